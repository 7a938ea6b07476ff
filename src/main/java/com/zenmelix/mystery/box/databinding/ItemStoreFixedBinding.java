/*
 * Inflates or wraps item_store_fixed, a LinearLayout root with one ImageView, and returns a holder
 * exposing both. Each inflate path delegates to bind, so view resolution and its failure rules
 * live in one place.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;

public final class ItemStoreFixedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoodsImg;

  private ItemStoreFixedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoodsImg) {
    this.rootView = rootView;
    this.ivGoodsImg = ivGoodsImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreFixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, which
    // is what bind expects. Attaching is done afterwards only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_store_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreFixedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findViewById searches the root and its descendants. If ivGoodsImg is absent, id stays set
      // and the exception text carries its resource name.
      id = R.id.ivGoodsImg;
      ImageView ivGoodsImg = rootView.findViewById(id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      return new ItemStoreFixedBinding((LinearLayout) rootView, ivGoodsImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
