/*
 * Gives typed access to the views of the fragment_store layout. Both inflate methods end in bind,
 * and a caller can also pass an already inflated view straight to bind. bind looks up each
 * required view by ID in a fixed order and hands the results to the private constructor. If any
 * lookup fails, it throws instead of returning a partly filled object, so every public field of a
 * returned instance is set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStoreBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the same object stored in storeRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ivSearch;

  @NonNull
  public final LinearLayout layoutSearchTab;

  @NonNull
  public final EditText mEditSearch;

  @NonNull
  public final LinearLayout mainCategoryGroup;

  @NonNull
  public final ConstraintLayout mineGroup;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView refreshList;

  @NonNull
  public final LinearLayout searchPlace;

  /**
   * Not found by ID: bind fills this with the root view itself.
   */
  @NonNull
  public final LinearLayout storeRoot;

  @NonNull
  public final View topView;

  @NonNull
  public final ImageView transformBack;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private FragmentStoreBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ivSearch,
      @NonNull LinearLayout layoutSearchTab, @NonNull EditText mEditSearch,
      @NonNull LinearLayout mainCategoryGroup, @NonNull ConstraintLayout mineGroup,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView refreshList,
      @NonNull LinearLayout searchPlace, @NonNull LinearLayout storeRoot,
      @NonNull View topView, @NonNull ImageView transformBack) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.layoutSearchTab = layoutSearchTab;
    this.mEditSearch = mEditSearch;
    this.mainCategoryGroup = mainCategoryGroup;
    this.mineGroup = mineGroup;
    this.refreshLayout = refreshLayout;
    this.refreshList = refreshList;
    this.searchPlace = searchPlace;
    this.storeRoot = storeRoot;
    this.topView = topView;
    this.transformBack = transformBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, lets the inflater build layout params for the root. Attaching is
    // always false here and is done by addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed; only a run where every lookup succeeds reaches the return.
    missingId: {
      id = R.id.ivSearch;
      // findViewById searches the root and its descendants. The checks run in this order, so when
      // several views are missing, only the first in the sequence is reported.
      FrameLayout ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_tab;
      LinearLayout layoutSearchTab = rootView.findViewById(id);
      if (layoutSearchTab == null) {
        break missingId;
      }

      id = R.id.mEditSearch;
      EditText mEditSearch = rootView.findViewById(id);
      if (mEditSearch == null) {
        break missingId;
      }

      id = R.id.mainCategoryGroup;
      LinearLayout mainCategoryGroup = rootView.findViewById(id);
      if (mainCategoryGroup == null) {
        break missingId;
      }

      id = R.id.mineGroup;
      ConstraintLayout mineGroup = rootView.findViewById(id);
      if (mineGroup == null) {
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

      id = R.id.searchPlace;
      LinearLayout searchPlace = rootView.findViewById(id);
      if (searchPlace == null) {
        break missingId;
      }

      // The root needs no lookup. The cast throws ClassCastException if the layout root is not a
      // LinearLayout, and id is left as it was because this step cannot break out.
      LinearLayout storeRoot = (LinearLayout) rootView;

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.transform_back;
      ImageView transformBack = rootView.findViewById(id);
      if (transformBack == null) {
        break missingId;
      }

      return new FragmentStoreBinding((LinearLayout) rootView, ivSearch, layoutSearchTab, mEditSearch,
          mainCategoryGroup, mineGroup, refreshLayout, refreshList, searchPlace, storeRoot, topView,
          transformBack);
    }
    // Reached only through a break. For example, if layout_search_tab were missing, id equals
    // R.id.layout_search_tab, and the message ends with its name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
