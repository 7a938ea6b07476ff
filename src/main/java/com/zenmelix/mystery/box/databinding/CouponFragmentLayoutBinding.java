/*
 * Binds coupon_fragment_layout, a FrameLayout root holding a ViewStub, an included layout and a
 * FrameLayout container. bind looks these up in order and builds the holder only when all three
 * are present. The included view is passed to FragmentRefreshLayoutBinding.bind, so its own
 * children are checked there and it is held as a nested binding. The root appears twice, privately
 * as rootView_ behind getRoot and publicly as rootView; both are the same object.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;

public final class CouponFragmentLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
   * holds the same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView_;

  /**
   * Stays a ViewStub reference; once the stub is inflated it is replaced in the hierarchy, and
   * this final field still points at the stub.
   */
  @NonNull
  public final ViewStub collectEmptyView;

  /**
   * Nested holder for the included layout, so that layout's views are reached through this field
   * rather than directly on this class.
   */
  @NonNull
  public final FragmentRefreshLayoutBinding includeLayout;

  @NonNull
  public final FrameLayout recyclerViewLayout;

  @NonNull
  public final FrameLayout rootView;

  private CouponFragmentLayoutBinding(@NonNull FrameLayout rootView_,
      @NonNull ViewStub collectEmptyView, @NonNull FragmentRefreshLayoutBinding includeLayout,
      @NonNull FrameLayout recyclerViewLayout, @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.collectEmptyView = collectEmptyView;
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
  public static CouponFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.collect_empty_view;
      ViewStub collectEmptyView = rootView.findViewById(id);
      if (collectEmptyView == null) {
        break missingId;
      }

      // Looked up as a plain View because the included layout decides its type; only its presence
      // is checked here.
      id = R.id.include_layout;
      View includeLayout = rootView.findViewById(id);
      if (includeLayout == null) {
        break missingId;
      }
      // An exception from the nested bind is not caught, so it reaches the caller instead of
      // becoming the missing-id error below.
      FragmentRefreshLayoutBinding binding_includeLayout =
          FragmentRefreshLayoutBinding.bind(includeLayout);

      id = R.id.recyclerViewLayout;
      FrameLayout recyclerViewLayout = rootView.findViewById(id);
      if (recyclerViewLayout == null) {
        break missingId;
      }

      // The same cast root fills both getRoot's field and the public rootView field.
      return new CouponFragmentLayoutBinding((FrameLayout) rootView, collectEmptyView,
          binding_includeLayout, recyclerViewLayout, (FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
