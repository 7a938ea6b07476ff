/*
 * Holds typed references to the seven child views of the box_detail_item layout, whose root is a
 * RelativeLayout, so callers need no lookups of their own. Either inflate overload creates the
 * layout and passes its root to bind. bind finds each child by id in a fixed order and builds the
 * holder only when all seven are present. The first absent id ends the search, and its resource
 * name goes into a NullPointerException. All fields are final and set once in the private
 * constructor, so a holder keeps the views it was bound with.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;

public final class BoxDetailItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View boxDetailItemDivider;

  @NonNull
  public final ImageView boxDetailItemImage;

  @NonNull
  public final FrameLayout boxDetailItemImageContainer;

  @NonNull
  public final ImageView boxDetailItemLevel;

  @NonNull
  public final TextView boxDetailItemPrice;

  @NonNull
  public final TextView boxDetailItemRate;

  @NonNull
  public final TextView boxDetailItemTitle;

  /**
   * Private, so instances come only from bind, after every argument has been found; the
   * constructor itself checks nothing.
   */
  private BoxDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View boxDetailItemDivider, @NonNull ImageView boxDetailItemImage,
      @NonNull FrameLayout boxDetailItemImageContainer, @NonNull ImageView boxDetailItemLevel,
      @NonNull TextView boxDetailItemPrice, @NonNull TextView boxDetailItemRate,
      @NonNull TextView boxDetailItemTitle) {
    this.rootView = rootView;
    this.boxDetailItemDivider = boxDetailItemDivider;
    this.boxDetailItemImage = boxDetailItemImage;
    this.boxDetailItemImageContainer = boxDetailItemImageContainer;
    this.boxDetailItemLevel = boxDetailItemLevel;
    this.boxDetailItemPrice = boxDetailItemPrice;
    this.boxDetailItemRate = boxDetailItemRate;
    this.boxDetailItemTitle = boxDetailItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // caller attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while a
    // non-null parent still supplies layout params; attaching is then done by hand so that bind
    // always receives the new root.
    View root = inflater.inflate(R.layout.box_detail_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxDetailItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each step sets id before its search, so after a break id names the view that was missing;
    // for example, if the price TextView is absent, id holds R.id.box_detail_item_price and the
    // four lookups before it succeeded.
    missingId: {
      id = R.id.box_detail_item_divider;
      View boxDetailItemDivider = rootView.findViewById(id);
      if (boxDetailItemDivider == null) {
        break missingId;
      }

      id = R.id.box_detail_item_image;
      ImageView boxDetailItemImage = rootView.findViewById(id);
      if (boxDetailItemImage == null) {
        break missingId;
      }

      id = R.id.box_detail_item_image_container;
      FrameLayout boxDetailItemImageContainer = rootView.findViewById(id);
      if (boxDetailItemImageContainer == null) {
        break missingId;
      }

      id = R.id.box_detail_item_level;
      ImageView boxDetailItemLevel = rootView.findViewById(id);
      if (boxDetailItemLevel == null) {
        break missingId;
      }

      id = R.id.box_detail_item_price;
      TextView boxDetailItemPrice = rootView.findViewById(id);
      if (boxDetailItemPrice == null) {
        break missingId;
      }

      id = R.id.box_detail_item_rate;
      TextView boxDetailItemRate = rootView.findViewById(id);
      if (boxDetailItemRate == null) {
        break missingId;
      }

      id = R.id.box_detail_item_title;
      TextView boxDetailItemTitle = rootView.findViewById(id);
      if (boxDetailItemTitle == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a missing child is reported first;
      // a root that is not a RelativeLayout throws ClassCastException.
      return new BoxDetailItemBinding((RelativeLayout) rootView, boxDetailItemDivider,
          boxDetailItemImage, boxDetailItemImageContainer, boxDetailItemLevel, boxDetailItemPrice,
          boxDetailItemRate, boxDetailItemTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
