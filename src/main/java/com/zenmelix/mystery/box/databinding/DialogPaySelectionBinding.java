/*
 * Holds typed references to the views of the dialog_pay_selection layout, so callers can reach
 * them without their own findViewById calls. Both inflate overloads build the view tree and pass
 * it to bind. bind can also be called directly on a tree that is already inflated. It looks up
 * each required child by ID and hands them all to the private constructor. The children form four
 * parallel groups (one, three, five and ten), each a RelativeLayout with three TextViews, plus a
 * CheckBox, a close ImageView and one more TextView. All fields are final and set once, so a
 * binding keeps pointing at the views it was built from.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;

public final class DialogPaySelectionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object as paymentDialogRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox paymentAgreeUserAgreement;

  @NonNull
  public final ImageView paymentDialogClose;

  /**
   * Never looked up by ID: bind casts the root view itself, so this and getRoot() return one
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout paymentDialogRoot;

  /**
   * The one, three, five and ten groups share a pattern: a box plus current price, original price
   * and text views. Adding a group means adding four fields, four constructor parameters and four
   * lookups in bind.
   */
  @NonNull
  public final RelativeLayout paymentFiveBox;

  @NonNull
  public final TextView paymentFiveCurrentPrice;

  @NonNull
  public final TextView paymentFiveOriginalPrice;

  @NonNull
  public final TextView paymentFiveText;

  @NonNull
  public final RelativeLayout paymentOneBox;

  @NonNull
  public final TextView paymentOneCurrentPrice;

  @NonNull
  public final TextView paymentOneOriginalPrice;

  @NonNull
  public final TextView paymentOneText;

  @NonNull
  public final RelativeLayout paymentTenBox;

  @NonNull
  public final TextView paymentTenCurrentPrice;

  @NonNull
  public final TextView paymentTenOriginalPrice;

  @NonNull
  public final TextView paymentTenText;

  @NonNull
  public final RelativeLayout paymentThreeBox;

  @NonNull
  public final TextView paymentThreeCurrentPrice;

  @NonNull
  public final TextView paymentThreeOriginalPrice;

  @NonNull
  public final TextView paymentThreeText;

  @NonNull
  public final TextView paymentUserAgreement;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private DialogPaySelectionBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox paymentAgreeUserAgreement, @NonNull ImageView paymentDialogClose,
      @NonNull FrameLayout paymentDialogRoot, @NonNull RelativeLayout paymentFiveBox,
      @NonNull TextView paymentFiveCurrentPrice, @NonNull TextView paymentFiveOriginalPrice,
      @NonNull TextView paymentFiveText, @NonNull RelativeLayout paymentOneBox,
      @NonNull TextView paymentOneCurrentPrice, @NonNull TextView paymentOneOriginalPrice,
      @NonNull TextView paymentOneText, @NonNull RelativeLayout paymentTenBox,
      @NonNull TextView paymentTenCurrentPrice, @NonNull TextView paymentTenOriginalPrice,
      @NonNull TextView paymentTenText, @NonNull RelativeLayout paymentThreeBox,
      @NonNull TextView paymentThreeCurrentPrice, @NonNull TextView paymentThreeOriginalPrice,
      @NonNull TextView paymentThreeText, @NonNull TextView paymentUserAgreement) {
    this.rootView = rootView;
    this.paymentAgreeUserAgreement = paymentAgreeUserAgreement;
    this.paymentDialogClose = paymentDialogClose;
    this.paymentDialogRoot = paymentDialogRoot;
    this.paymentFiveBox = paymentFiveBox;
    this.paymentFiveCurrentPrice = paymentFiveCurrentPrice;
    this.paymentFiveOriginalPrice = paymentFiveOriginalPrice;
    this.paymentFiveText = paymentFiveText;
    this.paymentOneBox = paymentOneBox;
    this.paymentOneCurrentPrice = paymentOneCurrentPrice;
    this.paymentOneOriginalPrice = paymentOneOriginalPrice;
    this.paymentOneText = paymentOneText;
    this.paymentTenBox = paymentTenBox;
    this.paymentTenCurrentPrice = paymentTenCurrentPrice;
    this.paymentTenOriginalPrice = paymentTenOriginalPrice;
    this.paymentTenText = paymentTenText;
    this.paymentThreeBox = paymentThreeBox;
    this.paymentThreeCurrentPrice = paymentThreeCurrentPrice;
    this.paymentThreeOriginalPrice = paymentThreeOriginalPrice;
    this.paymentThreeText = paymentThreeText;
    this.paymentUserAgreement = paymentUserAgreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build LayoutParams from, and the root
    // element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the parent is used only to build LayoutParams. With true, inflate
    // would return the parent rather than the new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_pay_selection, parent, false);
    // Attaching needs a real parent: attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaySelectionBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Any missing view breaks out of this labeled block and skips the constructor. Lookups run in
    // a fixed order, so when several views are absent only the first in that order is reported.
    missingId: {
      id = R.id.payment_agree_user_agreement;
      CheckBox paymentAgreeUserAgreement = rootView.findViewById(id);
      if (paymentAgreeUserAgreement == null) {
        break missingId;
      }

      id = R.id.payment_dialog_close;
      ImageView paymentDialogClose = rootView.findViewById(id);
      if (paymentDialogClose == null) {
        break missingId;
      }

      // Not searched: the root is cast directly, which throws ClassCastException if the layout's
      // top element is not a FrameLayout.
      FrameLayout paymentDialogRoot = (FrameLayout) rootView;

      id = R.id.payment_five_box;
      RelativeLayout paymentFiveBox = rootView.findViewById(id);
      if (paymentFiveBox == null) {
        break missingId;
      }

      id = R.id.payment_five_current_price;
      TextView paymentFiveCurrentPrice = rootView.findViewById(id);
      if (paymentFiveCurrentPrice == null) {
        break missingId;
      }

      id = R.id.payment_five_original_price;
      TextView paymentFiveOriginalPrice = rootView.findViewById(id);
      if (paymentFiveOriginalPrice == null) {
        break missingId;
      }

      id = R.id.payment_five_text;
      TextView paymentFiveText = rootView.findViewById(id);
      if (paymentFiveText == null) {
        break missingId;
      }

      id = R.id.payment_one_box;
      RelativeLayout paymentOneBox = rootView.findViewById(id);
      if (paymentOneBox == null) {
        break missingId;
      }

      id = R.id.payment_one_current_price;
      TextView paymentOneCurrentPrice = rootView.findViewById(id);
      if (paymentOneCurrentPrice == null) {
        break missingId;
      }

      id = R.id.payment_one_original_price;
      TextView paymentOneOriginalPrice = rootView.findViewById(id);
      if (paymentOneOriginalPrice == null) {
        break missingId;
      }

      id = R.id.payment_one_text;
      TextView paymentOneText = rootView.findViewById(id);
      if (paymentOneText == null) {
        break missingId;
      }

      id = R.id.payment_ten_box;
      RelativeLayout paymentTenBox = rootView.findViewById(id);
      if (paymentTenBox == null) {
        break missingId;
      }

      id = R.id.payment_ten_current_price;
      TextView paymentTenCurrentPrice = rootView.findViewById(id);
      if (paymentTenCurrentPrice == null) {
        break missingId;
      }

      id = R.id.payment_ten_original_price;
      TextView paymentTenOriginalPrice = rootView.findViewById(id);
      if (paymentTenOriginalPrice == null) {
        break missingId;
      }

      id = R.id.payment_ten_text;
      TextView paymentTenText = rootView.findViewById(id);
      if (paymentTenText == null) {
        break missingId;
      }

      id = R.id.payment_three_box;
      RelativeLayout paymentThreeBox = rootView.findViewById(id);
      if (paymentThreeBox == null) {
        break missingId;
      }

      id = R.id.payment_three_current_price;
      TextView paymentThreeCurrentPrice = rootView.findViewById(id);
      if (paymentThreeCurrentPrice == null) {
        break missingId;
      }

      id = R.id.payment_three_original_price;
      TextView paymentThreeOriginalPrice = rootView.findViewById(id);
      if (paymentThreeOriginalPrice == null) {
        break missingId;
      }

      id = R.id.payment_three_text;
      TextView paymentThreeText = rootView.findViewById(id);
      if (paymentThreeText == null) {
        break missingId;
      }

      id = R.id.payment_user_agreement;
      TextView paymentUserAgreement = rootView.findViewById(id);
      if (paymentUserAgreement == null) {
        break missingId;
      }

      // Reached only when all nineteen findViewById calls returned a view.
      return new DialogPaySelectionBinding((FrameLayout) rootView, paymentAgreeUserAgreement,
          paymentDialogClose, paymentDialogRoot, paymentFiveBox, paymentFiveCurrentPrice,
          paymentFiveOriginalPrice, paymentFiveText, paymentOneBox, paymentOneCurrentPrice,
          paymentOneOriginalPrice, paymentOneText, paymentTenBox, paymentTenCurrentPrice,
          paymentTenOriginalPrice, paymentTenText, paymentThreeBox, paymentThreeCurrentPrice,
          paymentThreeOriginalPrice, paymentThreeText, paymentUserAgreement);
    }
    // getResourceName gives the "package:type/entry" form. For example, a missing close icon
    // yields "Missing required view with ID: <package>:id/payment_dialog_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
