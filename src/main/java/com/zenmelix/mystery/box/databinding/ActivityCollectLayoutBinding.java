/*
 * Binds the collection screen: a FrameLayout root containing a ViewStub, a FrameLayout around the
 * list area, a SmartRefreshLayout with its RecyclerView, and an AppTitle. inflate creates the
 * layout and passes it to bind, which finds each child by ID and throws, naming the ID, at the
 * first missing one. The root is stored twice, returned by getRoot and exposed as the public
 * rootView field.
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
import com.zenmelix.mystery.box.widget.title.AppTitle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCollectLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ViewStub collectEmptyView;

  @NonNull
  public final FrameLayout recyclerViewLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView refreshList;

  /**
   * Holds the same object as rootView_; only the field names differ.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppTitle title;

  private ActivityCollectLayoutBinding(@NonNull FrameLayout rootView_,
      @NonNull ViewStub collectEmptyView, @NonNull FrameLayout recyclerViewLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView refreshList,
      @NonNull FrameLayout rootView, @NonNull AppTitle title) {
    this.rootView_ = rootView_;
    this.collectEmptyView = collectEmptyView;
    this.recyclerViewLayout = recyclerViewLayout;
    this.refreshLayout = refreshLayout;
    this.refreshList = refreshList;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_collect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A ViewStub removes itself from the tree once it is inflated, so bind must run before the
      // stub is inflated or this lookup fails.
      id = R.id.collect_empty_view;
      ViewStub collectEmptyView = rootView.findViewById(id);
      if (collectEmptyView == null) {
        break missingId;
      }

      id = R.id.recyclerViewLayout;
      FrameLayout recyclerViewLayout = rootView.findViewById(id);
      if (recyclerViewLayout == null) {
        break missingId;
      }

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

      // The cast comes in the middle of the lookups, so a root that is not a FrameLayout throws
      // ClassCastException only after the four earlier children were found.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.title;
      AppTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityCollectLayoutBinding((FrameLayout) rootView, collectEmptyView,
          recyclerViewLayout, refreshLayout, refreshList, rootView_, title);
    }
    // For instance, a layout lacking refresh_list leaves id at R.id.refresh_list, which
    // getResourceName expands into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
