/*
 * Holds typed references to the box_detail_header layout: a LinearLayout root containing an arrow
 * image, four text views, an info LinearLayout, a BoxBubbleView and a FrameLayout. inflate builds
 * the tree, and bind looks up all eight children by id in declaration order. It stops at the first
 * one missing and throws a NullPointerException that names it. A returned binding therefore has
 * every field set, and the fields are final, so the references stay fixed for the binding's
 * lifetime.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;
import com.zenmelix.mystery.box.widget.bubble.BoxBubbleView;

public final class BoxDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView detailHeaderArrow;

  @NonNull
  public final TextView detailHeaderBoxExt;

  @NonNull
  public final LinearLayout detailHeaderBoxInfo;

  @NonNull
  public final TextView detailHeaderBoxName;

  @NonNull
  public final TextView detailHeaderBoxPrice;

  @NonNull
  public final TextView detailHeaderBtnOpen;

  /**
   * Typed as BoxBubbleView, so the view with this id must be that class, or the cast in bind
   * fails.
   */
  @NonNull
  public final BoxBubbleView detailHeaderBubble;

  @NonNull
  public final FrameLayout homePageOnlineService;

  private BoxDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView detailHeaderArrow, @NonNull TextView detailHeaderBoxExt,
      @NonNull LinearLayout detailHeaderBoxInfo, @NonNull TextView detailHeaderBoxName,
      @NonNull TextView detailHeaderBoxPrice, @NonNull TextView detailHeaderBtnOpen,
      @NonNull BoxBubbleView detailHeaderBubble, @NonNull FrameLayout homePageOnlineService) {
    this.rootView = rootView;
    this.detailHeaderArrow = detailHeaderArrow;
    this.detailHeaderBoxExt = detailHeaderBoxExt;
    this.detailHeaderBoxInfo = detailHeaderBoxInfo;
    this.detailHeaderBoxName = detailHeaderBoxName;
    this.detailHeaderBoxPrice = detailHeaderBoxPrice;
    this.detailHeaderBtnOpen = detailHeaderBtnOpen;
    this.detailHeaderBubble = detailHeaderBubble;
    this.homePageOnlineService = homePageOnlineService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The root is attached below when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.box_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this labeled block with id naming the absent view and skips
    // the remaining lookups. For example, if detail_header_box_price is missing, the arrow, ext,
    // info and name views are found first and the message names detail_header_box_price.
    missingId: {
      id = R.id.detail_header_arrow;
      ImageView detailHeaderArrow = (ImageView) rootView.findViewById(id);
      if (detailHeaderArrow == null) {
        break missingId;
      }

      id = R.id.detail_header_box_ext;
      TextView detailHeaderBoxExt = (TextView) rootView.findViewById(id);
      if (detailHeaderBoxExt == null) {
        break missingId;
      }

      id = R.id.detail_header_box_info;
      LinearLayout detailHeaderBoxInfo = (LinearLayout) rootView.findViewById(id);
      if (detailHeaderBoxInfo == null) {
        break missingId;
      }

      id = R.id.detail_header_box_name;
      TextView detailHeaderBoxName = (TextView) rootView.findViewById(id);
      if (detailHeaderBoxName == null) {
        break missingId;
      }

      id = R.id.detail_header_box_price;
      TextView detailHeaderBoxPrice = (TextView) rootView.findViewById(id);
      if (detailHeaderBoxPrice == null) {
        break missingId;
      }

      id = R.id.detail_header_btn_open;
      TextView detailHeaderBtnOpen = (TextView) rootView.findViewById(id);
      if (detailHeaderBtnOpen == null) {
        break missingId;
      }

      id = R.id.detail_header_bubble;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth. A matching id on a view of another class raises ClassCastException instead of the
      // missing-id error.
      BoxBubbleView detailHeaderBubble = (BoxBubbleView) rootView.findViewById(id);
      if (detailHeaderBubble == null) {
        break missingId;
      }

      id = R.id.home_page_online_service;
      FrameLayout homePageOnlineService = (FrameLayout) rootView.findViewById(id);
      if (homePageOnlineService == null) {
        break missingId;
      }

      return new BoxDetailHeaderBinding((LinearLayout) rootView, detailHeaderArrow,
          detailHeaderBoxExt, detailHeaderBoxInfo, detailHeaderBoxName, detailHeaderBoxPrice,
          detailHeaderBtnOpen, detailHeaderBubble, homePageOnlineService);
    }
    // getResourceName returns the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
