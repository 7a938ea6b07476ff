/*
 * Binds depot_child_commodity_fragment_layout, a LinearLayout root with a RecyclerView and a
 * TextView whose id is root. bind finds both by id and stops at the first one missing, throwing a
 * NullPointerException with its resource name. When both are found, the cast root is passed in
 * twice, once for getRoot and once for the public rootView field.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;

public final class DepotChildCommodityFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Despite its name, this is the TextView found by R.id.root, not the layout root returned by
   * getRoot.
   */
  @NonNull
  public final TextView root;

  /**
   * The same LinearLayout as rootView_ and getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  private DepotChildCommodityFragmentLayoutBinding(@NonNull LinearLayout rootView_,
      @NonNull RecyclerView recyclerView, @NonNull TextView root, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.recyclerView = recyclerView;
    this.root = root;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DepotChildCommodityFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepotChildCommodityFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.depot_child_commodity_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepotChildCommodityFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root;
      TextView root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported before a root of the
      // wrong type throws ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // The first and last LinearLayout arguments are the same view.
      return new DepotChildCommodityFragmentLayoutBinding((LinearLayout) rootView, recyclerView,
          root, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
