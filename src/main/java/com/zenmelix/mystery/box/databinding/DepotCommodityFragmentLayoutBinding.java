/*
 * Binds depot_commodity_fragment_layout, a FrameLayout root holding a ViewStub, an included
 * layout, a FrameLayout container and a RecyclerView. bind looks these up in a fixed order and
 * builds the holder only when all four are present. A failed lookup ends the search with a
 * NullPointerException naming the id. The included view is bound through
 * FragmentRefreshLayoutBinding.bind and held as a nested binding. The root is stored both in
 * rootView_, behind getRoot, and in the public rootView field.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;

public final class DepotCommodityFragmentLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot; it refers to the same FrameLayout as the public rootView field.
   */
  @NonNull
  private final FrameLayout rootView_;

  /**
   * A ViewStub reference; after the stub inflates, its place in the hierarchy is taken by the new
   * content, while this field still holds the stub.
   */
  @NonNull
  public final ViewStub depotEmptyView;

  /**
   * Nested holder, so the included layout's views are reached through this field.
   */
  @NonNull
  public final FragmentRefreshLayoutBinding includeLayout;

  @NonNull
  public final FrameLayout recyclerViewLayout;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView statusRecyclerView;

  private DepotCommodityFragmentLayoutBinding(@NonNull FrameLayout rootView_,
      @NonNull ViewStub depotEmptyView, @NonNull FragmentRefreshLayoutBinding includeLayout,
      @NonNull FrameLayout recyclerViewLayout, @NonNull FrameLayout rootView,
      @NonNull RecyclerView statusRecyclerView) {
    this.rootView_ = rootView_;
    this.depotEmptyView = depotEmptyView;
    this.includeLayout = includeLayout;
    this.recyclerViewLayout = recyclerViewLayout;
    this.rootView = rootView;
    this.statusRecyclerView = statusRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DepotCommodityFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepotCommodityFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.depot_commodity_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepotCommodityFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.depot_empty_view;
      ViewStub depotEmptyView = rootView.findViewById(id);
      if (depotEmptyView == null) {
        break missingId;
      }

      id = R.id.include_layout;
      // Found as a plain View because the included layout sets its type; here only its presence is
      // checked.
      View includeLayout = rootView.findViewById(id);
      if (includeLayout == null) {
        break missingId;
      }
      // Exceptions thrown by the nested bind are not caught and pass straight to the caller.
      FragmentRefreshLayoutBinding binding_includeLayout =
          FragmentRefreshLayoutBinding.bind(includeLayout);

      id = R.id.recyclerViewLayout;
      FrameLayout recyclerViewLayout = rootView.findViewById(id);
      if (recyclerViewLayout == null) {
        break missingId;
      }

      // This cast runs before the statusRecyclerView lookup, so a root that is not a FrameLayout
      // throws ClassCastException even when statusRecyclerView is also missing.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.statusRecyclerView;
      RecyclerView statusRecyclerView = rootView.findViewById(id);
      if (statusRecyclerView == null) {
        break missingId;
      }

      // The cast root and rootView_ are one object, filling both root fields.
      return new DepotCommodityFragmentLayoutBinding((FrameLayout) rootView, depotEmptyView,
          binding_includeLayout, recyclerViewLayout, rootView_, statusRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
