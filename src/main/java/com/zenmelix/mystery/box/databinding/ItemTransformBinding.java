/*
 * Inflates or wraps item_transform, a FrameLayout root holding two ImageViews and two TextViews,
 * and returns a holder with direct references to them. Both inflate overloads converge on bind.
 * bind looks up the four children in order and either builds the holder or throws, naming the
 * first absent view.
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

public final class ItemTransformBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView transformItemImage;

  @NonNull
  public final TextView transformItemName;

  @NonNull
  public final TextView transformItemPrice;

  @NonNull
  public final ImageView transformItemSelected;

  private ItemTransformBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView transformItemImage, @NonNull TextView transformItemName,
      @NonNull TextView transformItemPrice, @NonNull ImageView transformItemSelected) {
    this.rootView = rootView;
    this.transformItemImage = transformItemImage;
    this.transformItemName = transformItemName;
    this.transformItemPrice = transformItemPrice;
    this.transformItemSelected = transformItemSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater: the parent only contributes layout params.
    // addView attaches afterwards when requested, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_transform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransformBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Search order is image, name, price, selected. With only transform_item_selected missing, the
    // first three lookups succeed and the exception names that id.
    missingId: {
      id = R.id.transform_item_image;
      ImageView transformItemImage = rootView.findViewById(id);
      if (transformItemImage == null) {
        break missingId;
      }

      id = R.id.transform_item_name;
      TextView transformItemName = rootView.findViewById(id);
      if (transformItemName == null) {
        break missingId;
      }

      id = R.id.transform_item_price;
      TextView transformItemPrice = rootView.findViewById(id);
      if (transformItemPrice == null) {
        break missingId;
      }

      id = R.id.transform_item_selected;
      ImageView transformItemSelected = rootView.findViewById(id);
      if (transformItemSelected == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every child is found, so a root of another type fails
      // here with ClassCastException.
      return new ItemTransformBinding((FrameLayout) rootView, transformItemImage, transformItemName,
          transformItemPrice, transformItemSelected);
    }
    // The id's resource name, not its number, goes into the message. getResourceName itself throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
