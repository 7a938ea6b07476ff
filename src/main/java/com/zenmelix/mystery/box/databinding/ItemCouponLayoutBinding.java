/*
 * Gives typed access to the views of item_coupon_layout, whose root is a RelativeLayout: the
 * amount text and its container, a use button, and the end time, name and rule texts. inflate
 * produces the view tree and bind resolves each child by ID. bind returns the binding only when
 * all children are present and otherwise throws a NullPointerException that names the first
 * missing ID.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;

public final class ItemCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final Button btnUse;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView name;

  /**
   * The same object as rootView, cast in bind rather than looked up.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView rule;

  private ItemCouponLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull LinearLayout amountLayout, @NonNull Button btnUse, @NonNull TextView endTime,
      @NonNull TextView name, @NonNull RelativeLayout rootLayout, @NonNull TextView rule) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLayout = amountLayout;
    this.btnUse = btnUse;
    this.endTime = endTime;
    this.name = name;
    this.rootLayout = rootLayout;
    this.rule = rule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the layout root; attaching happens afterwards
    // via addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id before searching, so the throw after the block can report
    // which view was absent.
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountLayout;
      LinearLayout amountLayout = rootView.findViewById(id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.btnUse;
      Button btnUse = rootView.findViewById(id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Taken from the root rather than found by ID, so it never breaks out of the block. It does
      // throw ClassCastException if the root is not a RelativeLayout, and that happens before rule
      // is looked up.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rule;
      TextView rule = rootView.findViewById(id);
      if (rule == null) {
        break missingId;
      }

      return new ItemCouponLayoutBinding((RelativeLayout) rootView, amount, amountLayout, btnUse,
          endTime, name, rootLayout, rule);
    }
    // Only reached through a break, when id holds the first missing view's ID; the message gives
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
