/*
 * Binds item_record_child_layout, a LinearLayout row with a divider, a category image and a
 * category title. bind first aliases the root as categoryItem, then resolves the three children by
 * ID and throws with the missing ID's name if one is absent. inflate builds the tree and routes
 * its root through bind.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;

public final class ItemRecordChildLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken by cast rather than by lookup.
   */
  @NonNull
  public final LinearLayout categoryItem;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivCategoryImg;

  @NonNull
  public final TextView tvCategoryTitle;

  private ItemRecordChildLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryItem, @NonNull View divider, @NonNull ImageView ivCategoryImg,
      @NonNull TextView tvCategoryTitle) {
    this.rootView = rootView;
    this.categoryItem = categoryItem;
    this.divider = divider;
    this.ivCategoryImg = ivCategoryImg;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_record_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordChildLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before id is assigned, which compiles because a cast cannot break out of the block. A
      // root that is not a LinearLayout throws ClassCastException before any lookup runs.
      LinearLayout categoryItem = (LinearLayout) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivCategoryImg;
      ImageView ivCategoryImg = rootView.findViewById(id);
      if (ivCategoryImg == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView tvCategoryTitle = rootView.findViewById(id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      return new ItemRecordChildLayoutBinding((LinearLayout) rootView, categoryItem, divider,
          ivCategoryImg, tvCategoryTitle);
    }
    // Only reached through a break, when id holds the divider, ivCategoryImg or tvCategoryTitle
    // ID, whichever was checked first and found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
