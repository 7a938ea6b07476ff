/*
 * Holds typed references to the views of item_order_layout: four action views typed as TextView,
 * an image, and texts for model, name, number, order state and price. inflate builds the tree from
 * the layout and bind resolves the ten children by ID, creating the binding only if every lookup
 * succeeds. The first missing child triggers a NullPointerException naming its resource. Callers
 * then read the final fields directly.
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

public final class ItemOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the lookup accepts any TextView subclass under btnBuy; the same holds
   * for the other three action fields.
   */
  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnDeleteOrder;

  @NonNull
  public final TextView btnDelivery;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView orderState;

  @NonNull
  public final TextView price;

  private ItemOrderLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBuy,
      @NonNull TextView btnConfirm, @NonNull TextView btnDeleteOrder,
      @NonNull TextView btnDelivery, @NonNull ImageView image, @NonNull TextView model,
      @NonNull TextView name, @NonNull TextView number, @NonNull TextView orderState,
      @NonNull TextView price) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnConfirm = btnConfirm;
    this.btnDeleteOrder = btnDeleteOrder;
    this.btnDelivery = btnDelivery;
    this.image = image;
    this.model = model;
    this.name = name;
    this.number = number;
    this.orderState = orderState;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root itself; attachment, if requested, is done
    // by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before findViewById, so a break leaves id pointing at the view that was
    // not found. Checks run in field order from btnBuy to price.
    missingId: {
      id = R.id.btnBuy;
      TextView btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The resource ID is btn_delete_order while the field is btnDeleteOrder, so searching the
      // layout for the field name will not find this ID.
      id = R.id.btn_delete_order;
      TextView btnDeleteOrder = rootView.findViewById(id);
      if (btnDeleteOrder == null) {
        break missingId;
      }

      id = R.id.btnDelivery;
      TextView btnDelivery = rootView.findViewById(id);
      if (btnDelivery == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = rootView.findViewById(id);
      if (model == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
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

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new ItemOrderLayoutBinding((LinearLayout) rootView, btnBuy, btnConfirm,
          btnDeleteOrder, btnDelivery, image, model, name, number, orderState, price);
    }
    // The message carries the full resource name, so a missing orderState reports its
    // id/orderState entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
