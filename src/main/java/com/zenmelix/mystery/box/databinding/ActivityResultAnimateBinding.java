/*
 * Holds typed references to the activity_result_animate layout: a FrameLayout root plus a text
 * view, three image views and an AppTitle. inflate builds the tree from the layout and passes the
 * root to bind. bind looks up each child by id, stops at the first absent one and throws an
 * exception that names it. Otherwise it fills the final fields once, so a returned binding never
 * carries a null view.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;
import com.zenmelix.mystery.box.widget.title.AppTitle;

public final class ActivityResultAnimateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView animateOpenBox;

  @NonNull
  public final ImageView animateView;

  @NonNull
  public final ImageView animateViewBg;

  /**
   * Same object that getRoot returns; bind takes it by casting the root view, not by a lookup by
   * id.
   */
  @NonNull
  public final FrameLayout resultAnimateRoot;

  @NonNull
  public final AppTitle resultAnimateTitle;

  @NonNull
  public final ImageView staticIvView;

  private ActivityResultAnimateBinding(@NonNull FrameLayout rootView,
      @NonNull TextView animateOpenBox, @NonNull ImageView animateView,
      @NonNull ImageView animateViewBg, @NonNull FrameLayout resultAnimateRoot,
      @NonNull AppTitle resultAnimateTitle, @NonNull ImageView staticIvView) {
    this.rootView = rootView;
    this.animateOpenBox = animateOpenBox;
    this.animateView = animateView;
    this.animateViewBg = animateViewBg;
    this.resultAnimateRoot = resultAnimateRoot;
    this.resultAnimateTitle = resultAnimateTitle;
    this.staticIvView = staticIvView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultAnimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultAnimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Attaching is
    // done by hand below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_result_animate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultAnimateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so after a break this holds the id of the
    // first view not found. The order is animate_open_box, animate_view, animate_view_bg,
    // result_animate_title, static_iv_view.
    int id;
    missingId: {
      id = R.id.animate_open_box;
      TextView animateOpenBox = (TextView) rootView.findViewById(id);
      if (animateOpenBox == null) {
        break missingId;
      }

      id = R.id.animate_view;
      ImageView animateView = (ImageView) rootView.findViewById(id);
      if (animateView == null) {
        break missingId;
      }

      id = R.id.animate_view_bg;
      ImageView animateViewBg = (ImageView) rootView.findViewById(id);
      if (animateViewBg == null) {
        break missingId;
      }

      FrameLayout resultAnimateRoot = (FrameLayout) rootView;

      id = R.id.result_animate_title;
      AppTitle resultAnimateTitle = (AppTitle) rootView.findViewById(id);
      if (resultAnimateTitle == null) {
        break missingId;
      }

      id = R.id.static_iv_view;
      ImageView staticIvView = (ImageView) rootView.findViewById(id);
      if (staticIvView == null) {
        break missingId;
      }

      return new ActivityResultAnimateBinding((FrameLayout) rootView, animateOpenBox, animateView,
          animateViewBg, resultAnimateRoot, resultAnimateTitle, staticIvView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
