/*
 * Binds the order submission screen. Its LinearLayout root holds fifteen child views: a title,
 * several order texts, an image, containers, a divider and an anchor. inflate creates the layout
 * and passes its root to bind; bind uses the root as boxOrderRoot, looks up the fifteen children
 * by ID one after another in constructor-parameter order, and throws on the first one that is
 * absent. getRoot and boxOrderRoot return the same view.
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
import com.zenmelix.mystery.box.widget.title.AppTitle;

public final class ActivityBoxOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boxOrderRoot;

  @NonNull
  public final AppTitle boxOrderTitle;

  /**
   * Declared as a plain View, so any view type with this ID is accepted, and callers can use only
   * View methods on it without a cast.
   */
  @NonNull
  public final View submitOrderAnchor;

  @NonNull
  public final TextView submitOrderDiscount;

  @NonNull
  public final LinearLayout submitOrderDiscountContainer;

  /**
   * Also a plain View, so no particular type is required here.
   */
  @NonNull
  public final View submitOrderDivider;

  @NonNull
  public final TextView submitOrderGoodsCount;

  @NonNull
  public final ImageView submitOrderGoodsImg;

  @NonNull
  public final TextView submitOrderGoodsName;

  @NonNull
  public final TextView submitOrderPay;

  @NonNull
  public final TextView submitOrderPrice;

  @NonNull
  public final TextView submitOrderText;

  @NonNull
  public final TextView submitOrderTicket;

  @NonNull
  public final LinearLayout submitOrderTicketContainer;

  @NonNull
  public final LinearLayout submitPriceContainer;

  @NonNull
  public final LinearLayout titleTextContainer;

  private ActivityBoxOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boxOrderRoot, @NonNull AppTitle boxOrderTitle,
      @NonNull View submitOrderAnchor, @NonNull TextView submitOrderDiscount,
      @NonNull LinearLayout submitOrderDiscountContainer, @NonNull View submitOrderDivider,
      @NonNull TextView submitOrderGoodsCount, @NonNull ImageView submitOrderGoodsImg,
      @NonNull TextView submitOrderGoodsName, @NonNull TextView submitOrderPay,
      @NonNull TextView submitOrderPrice, @NonNull TextView submitOrderText,
      @NonNull TextView submitOrderTicket, @NonNull LinearLayout submitOrderTicketContainer,
      @NonNull LinearLayout submitPriceContainer, @NonNull LinearLayout titleTextContainer) {
    // The fields are final and set only here, so a binding always refers to the views found when
    // it was built.
    this.rootView = rootView;
    this.boxOrderRoot = boxOrderRoot;
    this.boxOrderTitle = boxOrderTitle;
    this.submitOrderAnchor = submitOrderAnchor;
    this.submitOrderDiscount = submitOrderDiscount;
    this.submitOrderDiscountContainer = submitOrderDiscountContainer;
    this.submitOrderDivider = submitOrderDivider;
    this.submitOrderGoodsCount = submitOrderGoodsCount;
    this.submitOrderGoodsImg = submitOrderGoodsImg;
    this.submitOrderGoodsName = submitOrderGoodsName;
    this.submitOrderPay = submitOrderPay;
    this.submitOrderPrice = submitOrderPrice;
    this.submitOrderText = submitOrderText;
    this.submitOrderTicket = submitOrderTicket;
    this.submitOrderTicketContainer = submitOrderTicketContainer;
    this.submitPriceContainer = submitPriceContainer;
    this.titleTextContainer = titleTextContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoxOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added below, which throws
    // if parent is null.
    View root = inflater.inflate(R.layout.activity_box_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoxOrderBinding bind(@NonNull View rootView) {
    // Holds the ID being searched at each step, so after a break it identifies exactly which view
    // was missing.
    int id;
    missingId: {
      // The root is taken as boxOrderRoot without a search; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout boxOrderRoot = (LinearLayout) rootView;

      id = R.id.box_order_title;
      AppTitle boxOrderTitle = rootView.findViewById(id);
      if (boxOrderTitle == null) {
        break missingId;
      }

      // The anchor and divider lookups accept any View, so they fail only when the ID is absent
      // from the tree, never because of the view's type.
      id = R.id.submit_order_anchor;
      View submitOrderAnchor = rootView.findViewById(id);
      if (submitOrderAnchor == null) {
        break missingId;
      }

      id = R.id.submit_order_discount;
      TextView submitOrderDiscount = rootView.findViewById(id);
      if (submitOrderDiscount == null) {
        break missingId;
      }

      id = R.id.submit_order_discount_container;
      LinearLayout submitOrderDiscountContainer = rootView.findViewById(id);
      if (submitOrderDiscountContainer == null) {
        break missingId;
      }

      id = R.id.submit_order_divider;
      View submitOrderDivider = rootView.findViewById(id);
      if (submitOrderDivider == null) {
        break missingId;
      }

      id = R.id.submit_order_goods_count;
      TextView submitOrderGoodsCount = rootView.findViewById(id);
      if (submitOrderGoodsCount == null) {
        break missingId;
      }

      // A view with this ID but of another type throws ClassCastException at this assignment
      // rather than taking the missing-ID path.
      id = R.id.submit_order_goods_img;
      ImageView submitOrderGoodsImg = rootView.findViewById(id);
      if (submitOrderGoodsImg == null) {
        break missingId;
      }

      id = R.id.submit_order_goods_name;
      TextView submitOrderGoodsName = rootView.findViewById(id);
      if (submitOrderGoodsName == null) {
        break missingId;
      }

      // Checks run in order, so when several views are missing the message names only the
      // earliest, for example submit_order_pay before submit_order_price.
      id = R.id.submit_order_pay;
      TextView submitOrderPay = rootView.findViewById(id);
      if (submitOrderPay == null) {
        break missingId;
      }

      id = R.id.submit_order_price;
      TextView submitOrderPrice = rootView.findViewById(id);
      if (submitOrderPrice == null) {
        break missingId;
      }

      id = R.id.submit_order_text;
      TextView submitOrderText = rootView.findViewById(id);
      if (submitOrderText == null) {
        break missingId;
      }

      id = R.id.submit_order_ticket;
      TextView submitOrderTicket = rootView.findViewById(id);
      if (submitOrderTicket == null) {
        break missingId;
      }

      id = R.id.submit_order_ticket_container;
      LinearLayout submitOrderTicketContainer = rootView.findViewById(id);
      if (submitOrderTicketContainer == null) {
        break missingId;
      }

      id = R.id.submit_price_container;
      LinearLayout submitPriceContainer = rootView.findViewById(id);
      if (submitPriceContainer == null) {
        break missingId;
      }

      id = R.id.title_text_container;
      LinearLayout titleTextContainer = rootView.findViewById(id);
      if (titleTextContainer == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root goes in twice, as the private
      // root and as boxOrderRoot.
      return new ActivityBoxOrderBinding((LinearLayout) rootView, boxOrderRoot, boxOrderTitle,
          submitOrderAnchor, submitOrderDiscount, submitOrderDiscountContainer, submitOrderDivider,
          submitOrderGoodsCount, submitOrderGoodsImg, submitOrderGoodsName, submitOrderPay,
          submitOrderPrice, submitOrderText, submitOrderTicket, submitOrderTicketContainer,
          submitPriceContainer, titleTextContainer);
    }
    // For example, removing submit_order_ticket from the layout makes bind break out with id equal
    // to R.id.submit_order_ticket, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
