/*
 * Inflates or wraps item_submit_transform and caches its root LinearLayout with an image, a nested
 * LinearLayout and two text views. The inflate overloads only build and optionally attach the
 * tree. bind resolves the four children in a fixed order and fails on the first missing one.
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

public final class ItemSubmitTransformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final LinearLayout submitPriceContainer;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  private ItemSubmitTransformBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoodsImg, @NonNull LinearLayout submitPriceContainer,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.ivGoodsImg = ivGoodsImg;
    this.submitPriceContainer = submitPriceContainer;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmitTransformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmitTransformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the inflated root is returned and the parent only
    // supplies layout params. addView below attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_submit_transform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmitTransformBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so the break leaves id naming the missing view. If
    // submit_price_container is absent, tvGoodsName and tvGoodsPrice are never searched.
    missingId: {
      id = R.id.ivGoodsImg;
      ImageView ivGoodsImg = rootView.findViewById(id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.submit_price_container;
      LinearLayout submitPriceContainer = rootView.findViewById(id);
      if (submitPriceContainer == null) {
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

      // The LinearLayout cast is applied only after all lookups pass. A wrongly typed root
      // therefore throws ClassCastException rather than the missing-view error.
      return new ItemSubmitTransformBinding((LinearLayout) rootView, ivGoodsImg,
          submitPriceContainer, tvGoodsName, tvGoodsPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
