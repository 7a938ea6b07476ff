/*
 * Binds the address list screen: inflate creates the layout and passes its root to bind, which
 * finds each required child by ID, wraps an included sub-layout in its own
 * FragmentRefreshLayoutBinding, and then builds the binding. A null lookup stops at once and
 * throws, naming the ID that was being searched. The root must be a FrameLayout and is exposed
 * twice, through getRoot and as the public rootView field.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;
import com.zenmelix.mystery.box.widget.title.AppTitle;

public final class ActivityAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ViewStub addressEmptyView;

  @NonNull
  public final AppTitle addressTitle;

  @NonNull
  public final Button createAddress;

  @NonNull
  public final FragmentRefreshLayoutBinding includeLayout;

  @NonNull
  public final FrameLayout recyclerViewLayout;

  /**
   * Same object as rootView_, because bind passes the cast root for both.
   */
  @NonNull
  public final FrameLayout rootView;

  private ActivityAddressLayoutBinding(@NonNull FrameLayout rootView_,
      @NonNull ViewStub addressEmptyView, @NonNull AppTitle addressTitle,
      @NonNull Button createAddress, @NonNull FragmentRefreshLayoutBinding includeLayout,
      @NonNull FrameLayout recyclerViewLayout, @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.addressEmptyView = addressEmptyView;
    this.addressTitle = addressTitle;
    this.createAddress = createAddress;
    this.includeLayout = includeLayout;
    this.recyclerViewLayout = recyclerViewLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added manually, so a true attachToParent with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.activity_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_empty_view;
      ViewStub addressEmptyView = rootView.findViewById(id);
      if (addressEmptyView == null) {
        break missingId;
      }

      id = R.id.address_title;
      AppTitle addressTitle = rootView.findViewById(id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.createAddress;
      Button createAddress = rootView.findViewById(id);
      if (createAddress == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View and then handed to
      // FragmentRefreshLayoutBinding.bind to build the nested binding stored in includeLayout.
      id = R.id.include_layout;
      View includeLayout = rootView.findViewById(id);
      if (includeLayout == null) {
        break missingId;
      }
      FragmentRefreshLayoutBinding binding_includeLayout = FragmentRefreshLayoutBinding.bind(includeLayout);

      id = R.id.recyclerViewLayout;
      FrameLayout recyclerViewLayout = rootView.findViewById(id);
      if (recyclerViewLayout == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up; a root of any other type fails with
      // ClassCastException.
      FrameLayout rootView_ = (FrameLayout) rootView;

      return new ActivityAddressLayoutBinding((FrameLayout) rootView, addressEmptyView, addressTitle,
          createAddress, binding_includeLayout, recyclerViewLayout, rootView_);
    }
    // Reached only through break, so id names the child that was not found, for example
    // R.id.createAddress when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
