/*
 * Holds typed references to the views of the item_address_layout layout, so callers can reach the
 * edit icon, the default-address area and the name, phone and address texts without repeated
 * lookups. An instance comes only from the two inflate methods or from bind. inflate builds the
 * view tree and hands its root to bind. bind looks up each child by ID and either returns a fully
 * populated binding or throws. Every field is final and non-null once construction succeeds.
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

public final class ItemAddressLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; addressItemGroup holds this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IvEditAddress;

  @NonNull
  public final LinearLayout addressItemGroup;

  @NonNull
  public final RelativeLayout defaultLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDefaultAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ItemAddressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView IvEditAddress, @NonNull LinearLayout addressItemGroup,
      @NonNull RelativeLayout defaultLayout, @NonNull TextView tvAddress,
      @NonNull TextView tvDefaultAddress, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.IvEditAddress = IvEditAddress;
    this.addressItemGroup = addressItemGroup;
    this.defaultLayout = defaultLayout;
    this.tvAddress = tvAddress;
    this.tvDefaultAddress = tvDefaultAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so the parent only supplies layout params and the
    // inflater returns the layout's own root, which bind needs, rather than the parent. Attaching
    // happens separately below, so a true attachToParent requires a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource ID in id before searching, so breaking out of this labeled
    // block leaves id naming the first view that was not found; no later lookups run after that
    // miss.
    missingId: {
      id = R.id.IvEditAddress;
      ImageView IvEditAddress = rootView.findViewById(id);
      if (IvEditAddress == null) {
        break missingId;
      }

      // No lookup here: the group is the root view itself cast to LinearLayout, so it cannot be
      // missing, but a root of another type throws ClassCastException before the remaining lookups
      // run.
      LinearLayout addressItemGroup = (LinearLayout) rootView;

      id = R.id.defaultLayout;
      RelativeLayout defaultLayout = rootView.findViewById(id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDefaultAddress;
      TextView tvDefaultAddress = rootView.findViewById(id);
      if (tvDefaultAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ItemAddressLayoutBinding((LinearLayout) rootView, IvEditAddress, addressItemGroup,
          defaultLayout, tvAddress, tvDefaultAddress, tvName, tvPhone);
    }
    // getResourceName turns the numeric ID into its package:type/name string, so the exception
    // message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
