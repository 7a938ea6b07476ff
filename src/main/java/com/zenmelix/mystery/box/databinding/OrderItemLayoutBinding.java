/*
 * Exposes the order_item_layout layout as typed fields: two inner LinearLayouts, an ImageView and
 * two TextViews under a LinearLayout root. inflate inflates the layout, optionally attaches it to
 * the given parent and passes the root to bind. bind resolves the five children in field order and
 * returns a holder only when every one was found; otherwise it throws with the first missing id.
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

public final class OrderItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout logisticsLayout;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView orderState;

  private OrderItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull ImageView image,
      @NonNull LinearLayout logisticsLayout, @NonNull TextView number,
      @NonNull TextView orderState) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.image = image;
    this.logisticsLayout = logisticsLayout;
    this.number = number;
    this.orderState = orderState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. A caller passing
    // attachToParent true must also pass a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.order_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its id.
    int id;
    // Each lookup first stores its id so that the error path after the block can name it. For
    // example, if actionLayout and image exist but logisticsLayout does not, the message names
    // logisticsLayout, and number and orderState are never searched.
    missingId: {
      id = R.id.actionLayout;
      LinearLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.logisticsLayout;
      LinearLayout logisticsLayout = rootView.findViewById(id);
      if (logisticsLayout == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.orderState;
      TextView orderState = rootView.findViewById(id);
      if (orderState == null) {
        break missingId;
      }

      return new OrderItemLayoutBinding((LinearLayout) rootView, actionLayout, image,
          logisticsLayout, number, orderState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
