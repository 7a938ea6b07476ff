/*
 * Binds the fragment_refresh_layout tree: a FrameLayout root containing a SmartRefreshLayout and a
 * RecyclerView. inflate creates the layout and passes its root to bind. bind finds refresh_layout
 * and then refresh_list, and throws a NullPointerException naming the first one that is absent.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRefreshLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView refreshList;

  private FragmentRefreshLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView refreshList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.refreshList = refreshList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView because inflate with attach true would return the parent
    // instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.fragment_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to FrameLayout only when the result is built, after both lookups succeed, so
   * a root of another type throws ClassCastException only at that point; a missing refresh_layout
   * is reported even when refresh_list is also absent.
   */
  @NonNull
  public static FragmentRefreshLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_list;
      RecyclerView refreshList = rootView.findViewById(id);
      if (refreshList == null) {
        break missingId;
      }

      return new FragmentRefreshLayoutBinding((FrameLayout) rootView, refreshLayout, refreshList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
