/*
 * Binds the activity_goods_search layout. Its LinearLayout root holds a CommonTabLayout, a
 * SmartRefreshLayout, a RecyclerView, an EditText, an ImageView, a FrameLayout, two LinearLayout
 * groups and a plain View. Either inflate creates the tree and calls bind, or bind is called on an
 * existing tree. bind resolves nine ids in order and returns a fully filled binding or throws,
 * naming the first missing id.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.zenmelix.mystery.box.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 商品搜索
 */
public final class ActivityGoodsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so the lookup succeeds for any view class carrying bar_point.
   */
  @NonNull
  public final View barPoint;

  @NonNull
  public final ImageView clearEdit;

  @NonNull
  public final LinearLayout emptyGroup;

  /**
   * Typed FrameLayout, so the view with id ivBack must be a FrameLayout, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout ivBack;

  @NonNull
  public final EditText mEditSearch;

  @NonNull
  public final CommonTabLayout mTopBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView refreshList;

  @NonNull
  public final LinearLayout searchPlace;

  /**
   * Not a child. bind stores the root view here as well, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout searchRoot;

  private ActivityGoodsSearchBinding(@NonNull LinearLayout rootView, @NonNull View barPoint,
      @NonNull ImageView clearEdit, @NonNull LinearLayout emptyGroup, @NonNull FrameLayout ivBack,
      @NonNull EditText mEditSearch, @NonNull CommonTabLayout mTopBar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView refreshList,
      @NonNull LinearLayout searchPlace, @NonNull LinearLayout searchRoot) {
    this.rootView = rootView;
    this.barPoint = barPoint;
    this.clearEdit = clearEdit;
    this.emptyGroup = emptyGroup;
    this.ivBack = ivBack;
    this.mEditSearch = mEditSearch;
    this.mTopBar = mTopBar;
    this.refreshLayout = refreshLayout;
    this.refreshList = refreshList;
    this.searchPlace = searchPlace;
    this.searchRoot = searchRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_goods_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar_point;
      View barPoint = rootView.findViewById(id);
      if (barPoint == null) {
        break missingId;
      }

      id = R.id.clear_edit;
      ImageView clearEdit = rootView.findViewById(id);
      if (clearEdit == null) {
        break missingId;
      }

      id = R.id.emptyGroup;
      LinearLayout emptyGroup = rootView.findViewById(id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.ivBack;
      FrameLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mEditSearch;
      EditText mEditSearch = rootView.findViewById(id);
      if (mEditSearch == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      CommonTabLayout mTopBar = rootView.findViewById(id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_list;
      // refresh_list is looked up from the root, not from refreshLayout, so it is found wherever
      // it sits in the tree.
      RecyclerView refreshList = rootView.findViewById(id);
      if (refreshList == null) {
        break missingId;
      }

      id = R.id.searchPlace;
      LinearLayout searchPlace = rootView.findViewById(id);
      if (searchPlace == null) {
        break missingId;
      }

      // The root cast comes after all nine lookups, so missing ids are reported before a wrong
      // root type would raise ClassCastException.
      LinearLayout searchRoot = (LinearLayout) rootView;

      return new ActivityGoodsSearchBinding((LinearLayout) rootView, barPoint, clearEdit,
          emptyGroup, ivBack, mEditSearch, mTopBar, refreshLayout, refreshList, searchPlace,
          searchRoot);
    }
    // Reached only by a break, and id still holds the failed lookup. For example, a missing
    // clear_edit leaves id at R.id.clear_edit, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
