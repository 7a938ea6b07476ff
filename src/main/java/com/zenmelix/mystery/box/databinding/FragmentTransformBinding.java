/*
 * Binds the views of the fragment_transform layout, including a nested binding for an included
 * sub-layout. inflate builds the hierarchy and defers to bind, which looks up each view by ID in
 * order and binds the included view with FragmentRefreshLayoutBinding. The first missing ID aborts
 * the process with a NullPointerException naming it. The root must be a FrameLayout, because bind
 * casts it.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;

public final class FragmentTransformBinding implements ViewBinding {
  /**
   * Root view for getRoot; transformRoot holds the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding object rather than a view, made by FragmentRefreshLayoutBinding.bind on
   * the included root.
   */
  @NonNull
  public final FragmentRefreshLayoutBinding includeLayout;

  /**
   * Stored as the ViewStub itself. Once the stub is inflated it is removed from the hierarchy, so
   * this field still points to the detached stub.
   */
  @NonNull
  public final ViewStub transformEmptyView;

  @NonNull
  public final TextView transformGotoRepository;

  @NonNull
  public final TextView transformGotoStore;

  @NonNull
  public final TextView transformPriceHint;

  @NonNull
  public final FrameLayout transformRoot;

  @NonNull
  public final ImageView transformSelectedAll;

  @NonNull
  public final LinearLayout transformSelectedAllContainer;

  private FragmentTransformBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentRefreshLayoutBinding includeLayout,
      @NonNull ViewStub transformEmptyView, @NonNull TextView transformGotoRepository,
      @NonNull TextView transformGotoStore, @NonNull TextView transformPriceHint,
      @NonNull FrameLayout transformRoot, @NonNull ImageView transformSelectedAll,
      @NonNull LinearLayout transformSelectedAllContainer) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.transformEmptyView = transformEmptyView;
    this.transformGotoRepository = transformGotoRepository;
    this.transformGotoStore = transformGotoStore;
    this.transformPriceHint = transformPriceHint;
    this.transformRoot = transformRoot;
    this.transformSelectedAll = transformSelectedAll;
    this.transformSelectedAllContainer = transformSelectedAllContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransformBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here; a requested attach is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_transform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransformBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the ID of the first view that was not found.
    missingId: {
      id = R.id.include_layout;
      // Found as a plain View because only its ID is checked here; its contents are resolved by
      // the nested bind.
      View includeLayout = rootView.findViewById(id);
      if (includeLayout == null) {
        break missingId;
      }
      // Runs only after the include exists. Any exception from the nested bind passes straight out
      // of this method, since nothing here catches it.
      FragmentRefreshLayoutBinding binding_includeLayout = FragmentRefreshLayoutBinding.bind(includeLayout);

      id = R.id.transform_empty_view;
      ViewStub transformEmptyView = rootView.findViewById(id);
      if (transformEmptyView == null) {
        break missingId;
      }

      id = R.id.transform_goto_repository;
      TextView transformGotoRepository = rootView.findViewById(id);
      if (transformGotoRepository == null) {
        break missingId;
      }

      id = R.id.transform_goto_store;
      TextView transformGotoStore = rootView.findViewById(id);
      if (transformGotoStore == null) {
        break missingId;
      }

      id = R.id.transform_price_hint;
      TextView transformPriceHint = rootView.findViewById(id);
      if (transformPriceHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout. id is left unchanged
      // because no lookup happens.
      FrameLayout transformRoot = (FrameLayout) rootView;

      id = R.id.transform_selected_all;
      ImageView transformSelectedAll = rootView.findViewById(id);
      if (transformSelectedAll == null) {
        break missingId;
      }

      id = R.id.transform_selected_all_container;
      LinearLayout transformSelectedAllContainer = rootView.findViewById(id);
      if (transformSelectedAllContainer == null) {
        break missingId;
      }

      // The root fills both rootView and transformRoot.
      return new FragmentTransformBinding((FrameLayout) rootView, binding_includeLayout,
          transformEmptyView, transformGotoRepository, transformGotoStore, transformPriceHint,
          transformRoot, transformSelectedAll, transformSelectedAllContainer);
    }
    // For example, a missing transform_goto_store leaves id at R.id.transform_goto_store, and the
    // message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
