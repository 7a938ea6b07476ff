/*
 * Holds the views of the view_bubble layout: a FrameLayout root with an inner FrameLayout
 * container, an image and a text view. The inflate overloads inflate the layout without attaching
 * it, attach it to the parent when asked and pass the root to bind. bind finds
 * animation_container, goods_logo and position by id in that order and throws on the first one
 * missing, so the returned holder has no null field.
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

public final class ViewBubbleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout animationContainer;

  @NonNull
  public final ImageView goodsLogo;

  @NonNull
  public final TextView position;

  private ViewBubbleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout animationContainer, @NonNull ImageView goodsLogo,
      @NonNull TextView position) {
    this.rootView = rootView;
    this.animationContainer = animationContainer;
    this.goodsLogo = goodsLogo;
    this.position = position;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, with the parent used only for layout params; attachToParent true needs a
    // non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.view_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBubbleBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its id.
    int id;
    missingId: {
      id = R.id.animation_container;
      FrameLayout animationContainer = rootView.findViewById(id);
      if (animationContainer == null) {
        break missingId;
      }

      id = R.id.goods_logo;
      ImageView goodsLogo = rootView.findViewById(id);
      if (goodsLogo == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a FrameLayout.
      return new ViewBubbleBinding((FrameLayout) rootView, animationContainer, goodsLogo,
          position);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
