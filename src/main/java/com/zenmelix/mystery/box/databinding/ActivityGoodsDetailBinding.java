/*
 * Gives typed access to the activity_goods_detail layout, whose LinearLayout root contains a
 * FrameLayout with id frameGroup. inflate creates the tree and delegates to bind, which casts the
 * root and looks up that single child.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;

/**
 * 商品物品详情页布局
 */
public final class ActivityGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout detailRoot;

  @NonNull
  public final FrameLayout frameGroup;

  private ActivityGoodsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailRoot, @NonNull FrameLayout frameGroup) {
    this.rootView = rootView;
    this.detailRoot = detailRoot;
    this.frameGroup = frameGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. When attachToParent is true, the next step adds the
    // root itself, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // The cast comes before any id check, so a root of another type throws ClassCastException
    // rather than the missing-view error.
    LinearLayout detailRoot = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.frameGroup;
      FrameLayout frameGroup = rootView.findViewById(id);
      if (frameGroup == null) {
        break missingId;
      }

      return new ActivityGoodsDetailBinding((LinearLayout) rootView, detailRoot, frameGroup);
    }
    // Only frameGroup is looked up, so this message can only name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
