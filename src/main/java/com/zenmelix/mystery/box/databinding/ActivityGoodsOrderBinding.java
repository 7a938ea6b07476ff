/*
 * Collects the views of the activity_goods_order layout into one object. The layout has a
 * LinearLayout root plus an AppTitle, one ImageView, seven TextView children, four LinearLayout
 * containers and two views typed only as View. Callers get an instance from inflate, which creates
 * the tree and delegates to bind, or from bind on an existing tree. bind checks fifteen child ids
 * in a fixed order and throws on the first one absent, so every public field of a returned
 * instance refers to a found view. The root is cast rather than looked up.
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

/**
 * 订购商品
 */
public final class ActivityGoodsOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id. bind assigns the root itself here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout boxOrderRoot;

  @NonNull
  public final AppTitle boxOrderTitle;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View submitOrderAnchor;

  @NonNull
  public final TextView submitOrderDiscount;

  @NonNull
  public final LinearLayout submitOrderDiscountContainer;

  /**
   * Also a plain View, so the lookup accepts whatever class carries the id.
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

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null.
   */
  private ActivityGoodsOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boxOrderRoot, @NonNull AppTitle boxOrderTitle,
      @NonNull View submitOrderAnchor, @NonNull TextView submitOrderDiscount,
      @NonNull LinearLayout submitOrderDiscountContainer, @NonNull View submitOrderDivider,
      @NonNull TextView submitOrderGoodsCount, @NonNull ImageView submitOrderGoodsImg,
      @NonNull TextView submitOrderGoodsName, @NonNull TextView submitOrderPay,
      @NonNull TextView submitOrderPrice, @NonNull TextView submitOrderText,
      @NonNull TextView submitOrderTicket, @NonNull LinearLayout submitOrderTicketContainer,
      @NonNull LinearLayout submitPriceContainer, @NonNull LinearLayout titleTextContainer) {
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
  public static ActivityGoodsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is inflated with no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. parent still lets the inflater build
    // layout params, and attaching happens in the next step. Passing attachToParent true with a
    // null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.activity_goods_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsOrderBinding bind(@NonNull View rootView) {
    // The cast happens before the labelled block, so a root that is not a LinearLayout throws
    // ClassCastException before any child id is checked.
    LinearLayout boxOrderRoot = (LinearLayout) rootView;

    // id is reassigned before each lookup and read after the block, so the exception names the id
    // that failed. If submit_order_pay and submit_order_price were both absent, the break happens
    // at submit_order_pay and only that id is reported.
    int id;
    missingId: {
      id = R.id.box_order_title;
      AppTitle boxOrderTitle = rootView.findViewById(id);
      if (boxOrderTitle == null) {
        break missingId;
      }

      id = R.id.submit_order_anchor;
      // findViewById searches the root and its descendants and returns the first view found with
      // the id.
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

      // Reached only when all fifteen lookups succeeded. The root is passed twice, as the private
      // root and as boxOrderRoot.
      return new ActivityGoodsOrderBinding((LinearLayout) rootView, boxOrderRoot, boxOrderTitle,
          submitOrderAnchor, submitOrderDiscount, submitOrderDiscountContainer, submitOrderDivider,
          submitOrderGoodsCount, submitOrderGoodsImg, submitOrderGoodsName, submitOrderPay,
          submitOrderPrice, submitOrderText, submitOrderTicket, submitOrderTicketContainer,
          submitPriceContainer, titleTextContainer);
    }
    // getResourceName converts the int id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
