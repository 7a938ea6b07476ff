/*
 * Inflates or wraps item_store_goods and caches its root LinearLayout together with five children:
 * an inner LinearLayout, an image and three text views. The inflate overloads only create the view
 * tree and optionally attach it. bind does every lookup in declaration order and builds the
 * holder, so each field is set once and is never null afterwards.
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

public final class ItemStoreGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout goodsItem;

  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final TextView transformDiffPrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  private ItemStoreGoodsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout goodsItem,
      @NonNull ImageView ivGoodsImg, @NonNull TextView transformDiffPrice,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.goodsItem = goodsItem;
    this.ivGoodsImg = ivGoodsImg;
    this.transformDiffPrice = transformDiffPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent is used only for layout params. addView below
    // attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_store_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run goodsItem, ivGoodsImg, transform_diff_price, tvGoodsName, tvGoodsPrice, and the
    // first missing one ends the block. If two are absent, only the earlier is reported, for
    // instance transform_diff_price before tvGoodsPrice.
    missingId: {
      id = R.id.goodsItem;
      LinearLayout goodsItem = rootView.findViewById(id);
      if (goodsItem == null) {
        break missingId;
      }

      id = R.id.ivGoodsImg;
      ImageView ivGoodsImg = rootView.findViewById(id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.transform_diff_price;
      TextView transformDiffPrice = rootView.findViewById(id);
      if (transformDiffPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed. A root that is not a
      // LinearLayout then throws ClassCastException instead of the missing-view error.
      return new ItemStoreGoodsBinding((LinearLayout) rootView, goodsItem, ivGoodsImg,
          transformDiffPrice, tvGoodsName, tvGoodsPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
