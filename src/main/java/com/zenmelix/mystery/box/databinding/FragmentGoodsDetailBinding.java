/*
 * Binds the fragment_goods_detail layout: a LinearLayout root holding a com.youth.banner Banner,
 * an AppTitle, a WebView, an ImageView, four TextViews and two nested LinearLayouts. bind resolves
 * ten children by ID in a fixed order and stops at the first one absent, throwing a
 * NullPointerException with its resource name. Only when all are found does it call the private
 * constructor. findViewById's generic result is assigned straight to each declared type, so a
 * layout element of another type throws ClassCastException.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;
import com.zenmelix.mystery.box.widget.title.AppTitle;
import com.youth.banner.Banner;

public final class FragmentGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppTitle boxOrderTitle;

  @NonNull
  public final TextView buyNow;

  @NonNull
  public final LinearLayout collectGroup;

  /**
   * Not looked up: bind casts the root to this LinearLayout, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout detailRoot;

  @NonNull
  public final LinearLayout goodsDetailBottomBar;

  /**
   * Typed as WebView, so the imageGroup element in the layout must be a WebView or a subclass of
   * it.
   */
  @NonNull
  public final WebView imageGroup;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  private FragmentGoodsDetailBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull AppTitle boxOrderTitle, @NonNull TextView buyNow,
      @NonNull LinearLayout collectGroup, @NonNull LinearLayout detailRoot,
      @NonNull LinearLayout goodsDetailBottomBar, @NonNull WebView imageGroup,
      @NonNull ImageView ivCollect, @NonNull TextView tvCollect, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.banner = banner;
    this.boxOrderTitle = boxOrderTitle;
    this.buyNow = buyNow;
    this.collectGroup = collectGroup;
    this.detailRoot = detailRoot;
    this.goodsDetailBottomBar = goodsDetailBottomBar;
    this.imageGroup = imageGroup;
    this.ivCollect = ivCollect;
    this.tvCollect = tvCollect;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind receives the new root. When attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup. If banner and a later view are both missing, the message names banner.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.box_order_title;
      AppTitle boxOrderTitle = rootView.findViewById(id);
      if (boxOrderTitle == null) {
        break missingId;
      }

      id = R.id.buyNow;
      TextView buyNow = rootView.findViewById(id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.collectGroup;
      LinearLayout collectGroup = rootView.findViewById(id);
      if (collectGroup == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a wrong root type is reported only after
      // banner, box_order_title, buyNow and collectGroup were found.
      LinearLayout detailRoot = (LinearLayout) rootView;

      id = R.id.goods_detail_bottom_bar;
      LinearLayout goodsDetailBottomBar = rootView.findViewById(id);
      if (goodsDetailBottomBar == null) {
        break missingId;
      }

      id = R.id.imageGroup;
      WebView imageGroup = rootView.findViewById(id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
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

      // The root is passed twice, once as rootView and once as detailRoot.
      return new FragmentGoodsDetailBinding((LinearLayout) rootView, banner, boxOrderTitle,
          buyNow, collectGroup, detailRoot, goodsDetailBottomBar, imageGroup, ivCollect,
          tvCollect, tvGoodsName, tvGoodsPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
