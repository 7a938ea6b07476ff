/*
 * Binds dialog_add_shopcart, a RelativeLayout root holding a LinearLayout close, the ImageViews
 * ivGoodsImg, jia and jian, a MaxRecyclerView, the TextView ok, and TextViews for count and price.
 * bind looks up the children in a fixed order and stops at the first one missing, reporting its
 * resource name in a NullPointerException. specRoot is never looked up by id; it is the root
 * itself, cast partway through the sequence, so specRoot and getRoot return the same view.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;
import com.zenmelix.mystery.box.ui.store.dialog.MaxRecyclerView;

public final class DialogAddShopcartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final ImageView jia;

  @NonNull
  public final ImageView jian;

  /**
   * Because the field is typed MaxRecyclerView, the view under this id must be that class, or the
   * assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final MaxRecyclerView mRecycleView;

  @NonNull
  public final TextView ok;

  /**
   * The same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout specRoot;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsPrice;

  /**
   * Private, so only bind creates holders, and only after every argument has been found.
   */
  private DialogAddShopcartBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout close,
      @NonNull ImageView ivGoodsImg, @NonNull ImageView jia, @NonNull ImageView jian,
      @NonNull MaxRecyclerView mRecycleView, @NonNull TextView ok,
      @NonNull RelativeLayout specRoot, @NonNull TextView tvGoodsCount,
      @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.close = close;
    this.ivGoodsImg = ivGoodsImg;
    this.jia = jia;
    this.jian = jian;
    this.mRecycleView = mRecycleView;
    this.ok = ok;
    this.specRoot = specRoot;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddShopcartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddShopcartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the dialog's own root; a non-null parent still provides layout
    // params before addView.
    View root = inflater.inflate(R.layout.dialog_add_shopcart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddShopcartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // id tracks the current lookup; for example, with close, ivGoodsImg and jia found but jian
    // absent, the break leaves id at R.id.jian and the message names it.
    missingId: {
      id = R.id.close;
      LinearLayout close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ivGoodsImg;
      ImageView ivGoodsImg = rootView.findViewById(id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.jia;
      ImageView jia = rootView.findViewById(id);
      if (jia == null) {
        break missingId;
      }

      id = R.id.jian;
      ImageView jian = rootView.findViewById(id);
      if (jian == null) {
        break missingId;
      }

      id = R.id.mRecycleView;
      MaxRecyclerView mRecycleView = rootView.findViewById(id);
      if (mRecycleView == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      // The cast happens before tvGoodsCount and tvGoodsPrice are searched, so a root that is not
      // a RelativeLayout throws ClassCastException even if those views are missing.
      RelativeLayout specRoot = (RelativeLayout) rootView;

      id = R.id.tvGoodsCount;
      TextView tvGoodsCount = rootView.findViewById(id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      // specRoot and the first argument are the same view.
      return new DialogAddShopcartBinding((RelativeLayout) rootView, close, ivGoodsImg, jia, jian,
          mRecycleView, ok, specRoot, tvGoodsCount, tvGoodsPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
