/*
 * Gives typed access to the activity_share layout: a RelativeLayout root, three LinearLayout rows,
 * three TextViews and three image views. inflate builds the tree and hands its root to bind. bind
 * finds each child by id in a fixed order and throws on the first one missing, so a returned
 * binding has all its view fields set.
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

public final class ActivityShareBinding implements ViewBinding {
  /**
   * Backing field for getRoot; the public rootView field below holds the same RelativeLayout
   * object.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llMoment;

  @NonNull
  public final LinearLayout llWechat;

  /**
   * Public alias of the root layout, set from the same cast as rootLayout, so callers can reach
   * the root either way.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView shareBottomText;

  @NonNull
  public final ImageView shareCenterIcon;

  @NonNull
  public final ImageView shareTopText;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvMoment;

  @NonNull
  public final TextView tvWechat;

  private ActivityShareBinding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout llCopy,
      @NonNull LinearLayout llMoment, @NonNull LinearLayout llWechat,
      @NonNull RelativeLayout rootView, @NonNull ImageView shareBottomText,
      @NonNull ImageView shareCenterIcon, @NonNull ImageView shareTopText,
      @NonNull TextView tvCopy, @NonNull TextView tvMoment, @NonNull TextView tvWechat) {
    this.rootLayout = rootLayout;
    this.llCopy = llCopy;
    this.llMoment = llMoment;
    this.llWechat = llWechat;
    this.rootView = rootView;
    this.shareBottomText = shareBottomText;
    this.shareCenterIcon = shareCenterIcon;
    this.shareTopText = shareTopText;
    this.tvCopy = tvCopy;
    this.tvMoment = tvMoment;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only and is not attached here. With attachToParent true
    // and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in order: ll_copy, ll_moment, ll_wechat, share_bottom_text,
    // share_center_icon, share_top_text, tv_copy, tv_moment, tv_wechat. id is updated before each
    // one, so a break leaves it naming the first absent view, and later views are not searched.
    missingId: {
      id = R.id.ll_copy;
      LinearLayout llCopy = (LinearLayout) rootView.findViewById(id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_moment;
      LinearLayout llMoment = (LinearLayout) rootView.findViewById(id);
      if (llMoment == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = (LinearLayout) rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      // The parameter already holds the name rootView, so this local takes a trailing underscore.
      // It is the root itself cast to RelativeLayout, not a child lookup, so it needs no null
      // check.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.share_bottom_text;
      ImageView shareBottomText = (ImageView) rootView.findViewById(id);
      if (shareBottomText == null) {
        break missingId;
      }

      id = R.id.share_center_icon;
      ImageView shareCenterIcon = (ImageView) rootView.findViewById(id);
      if (shareCenterIcon == null) {
        break missingId;
      }

      id = R.id.share_top_text;
      ImageView shareTopText = (ImageView) rootView.findViewById(id);
      if (shareTopText == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = (TextView) rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_moment;
      TextView tvMoment = (TextView) rootView.findViewById(id);
      if (tvMoment == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = (TextView) rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      return new ActivityShareBinding((RelativeLayout) rootView, llCopy, llMoment, llWechat,
          rootView_, shareBottomText, shareCenterIcon, shareTopText, tvCopy, tvMoment, tvWechat);
    }
    // Converts the numeric id to its full resource name so the exception message shows which
    // layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
