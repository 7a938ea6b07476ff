/*
 * Binds the layout_store_second_category_item layout, whose LinearLayout root also serves as the
 * categoryItem field, to typed fields for its image and title. The inflate overloads produce the
 * root view and pass it to bind, which looks up only the two inner children by id. If either child
 * is missing, bind throws with that child's resource name instead of returning.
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

public final class LayoutStoreSecondCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object that getRoot returns, taken from the root by a cast rather than by a lookup.
   */
  @NonNull
  public final LinearLayout categoryItem;

  @NonNull
  public final ImageView ivCategoryImg;

  @NonNull
  public final TextView tvCategoryTitle;

  private LayoutStoreSecondCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryItem, @NonNull ImageView ivCategoryImg,
      @NonNull TextView tvCategoryTitle) {
    this.rootView = rootView;
    this.categoryItem = categoryItem;
    this.ivCategoryImg = ivCategoryImg;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreSecondCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreSecondCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only supplies layout params, and the root is added below when
    // that is requested.
    View root = inflater.inflate(R.layout.layout_store_second_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreSecondCategoryItemBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its id.
    int id;
    missingId: {
      // The root itself needs no lookup or null check. The cast throws ClassCastException if the
      // root is not a LinearLayout, before any child is searched.
      LinearLayout categoryItem = (LinearLayout) rootView;

      id = R.id.ivCategoryImg;
      ImageView ivCategoryImg = rootView.findViewById(id);
      if (ivCategoryImg == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = rootView.findViewById(id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      return new LayoutStoreSecondCategoryItemBinding((LinearLayout) rootView, categoryItem,
          ivCategoryImg, tvCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
