/*
 * Binds the views of the fragment_submit_order layout to typed fields. The two inflate methods
 * create the view hierarchy and pass it to bind, and bind can also be called on a view that was
 * inflated elsewhere. bind resolves twenty-four views by ID, one after another, then builds the
 * instance through the private constructor. The first missing view stops the process with a
 * NullPointerException naming that ID. An instance therefore exists only when the whole layout
 * matched.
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

public final class FragmentSubmitOrderBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot. bind also passes it as submitOrderRoot, so the two
   * always refer to the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TvPayPrice;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final AppTitle boxOrderTitle;

  @NonNull
  public final TextView buyNow;

  @NonNull
  public final LinearLayout goodsCountGroup;

  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final ImageView jia;

  @NonNull
  public final ImageView jian;

  @NonNull
  public final LinearLayout logisticsMoney;

  @NonNull
  public final LinearLayout noAddress;

  @NonNull
  public final LinearLayout orderHintGroup;

  @NonNull
  public final LinearLayout packGoodsCount;

  @NonNull
  public final LinearLayout payType;

  /**
   * Filled by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout submitOrderRoot;

  @NonNull
  public final TextView submitOrderTicket;

  @NonNull
  public final LinearLayout submitOrderTicketContainer;

  @NonNull
  public final LinearLayout submitPriceContainer;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvLogisticsMoney;

  @NonNull
  public final TextView tvReceiveName;

  @NonNull
  public final TextView tvReceivePhone;

  /**
   * Takes the root plus twenty-four views, matched by position. Many parameters share the type
   * TextView or LinearLayout, so swapping two of them in the bind call would still compile. A new
   * view needs a field, a parameter, an assignment and an argument in bind, all kept in step.
   */
  private FragmentSubmitOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView TvPayPrice,
      @NonNull TextView addressDetail, @NonNull LinearLayout addressLayout,
      @NonNull AppTitle boxOrderTitle, @NonNull TextView buyNow,
      @NonNull LinearLayout goodsCountGroup, @NonNull ImageView ivGoodsImg, @NonNull ImageView jia,
      @NonNull ImageView jian, @NonNull LinearLayout logisticsMoney,
      @NonNull LinearLayout noAddress, @NonNull LinearLayout orderHintGroup,
      @NonNull LinearLayout packGoodsCount, @NonNull LinearLayout payType,
      @NonNull LinearLayout submitOrderRoot, @NonNull TextView submitOrderTicket,
      @NonNull LinearLayout submitOrderTicketContainer, @NonNull LinearLayout submitPriceContainer,
      @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvLogisticsMoney, @NonNull TextView tvReceiveName,
      @NonNull TextView tvReceivePhone) {
    this.rootView = rootView;
    this.TvPayPrice = TvPayPrice;
    this.addressDetail = addressDetail;
    this.addressLayout = addressLayout;
    this.boxOrderTitle = boxOrderTitle;
    this.buyNow = buyNow;
    this.goodsCountGroup = goodsCountGroup;
    this.ivGoodsImg = ivGoodsImg;
    this.jia = jia;
    this.jian = jian;
    this.logisticsMoney = logisticsMoney;
    this.noAddress = noAddress;
    this.orderHintGroup = orderHintGroup;
    this.packGoodsCount = packGoodsCount;
    this.payType = payType;
    this.submitOrderRoot = submitOrderRoot;
    this.submitOrderTicket = submitOrderTicket;
    this.submitOrderTicketContainer = submitOrderTicketContainer;
    this.submitPriceContainer = submitPriceContainer;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvLogisticsMoney = tvLogisticsMoney;
    this.tvReceiveName = tvReceiveName;
    this.tvReceivePhone = tvReceivePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. Passing the parent lets the inflater create suitable
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_submit_order, parent, false);
    // The view is added only after a successful inflate. A true flag with a null parent fails here
    // with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that was not
    // found.
    missingId: {
      id = R.id.TvPayPrice;
      // The generic findViewById result is cast to the declared type. If a view with this ID
      // exists but has another type, a ClassCastException is thrown instead of the missing-view
      // message.
      TextView TvPayPrice = rootView.findViewById(id);
      if (TvPayPrice == null) {
        break missingId;
      }

      id = R.id.addressDetail;
      TextView addressDetail = rootView.findViewById(id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.address_layout;
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.box_order_title;
      // The lookup is typed to the app's AppTitle class, so the view with this ID must be that
      // type.
      AppTitle boxOrderTitle = rootView.findViewById(id);
      if (boxOrderTitle == null) {
        break missingId;
      }

      id = R.id.buyNow;
      TextView buyNow = rootView.findViewById(id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.goodsCountGroup;
      LinearLayout goodsCountGroup = rootView.findViewById(id);
      if (goodsCountGroup == null) {
        break missingId;
      }

      id = R.id.ivGoodsImg;
      ImageView ivGoodsImg = rootView.findViewById(id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.jia;
      ImageView jia = rootView.findViewById(id);
      if (jia == null) {
        break missingId;
      }

      id = R.id.jian;
      ImageView jian = rootView.findViewById(id);
      if (jian == null) {
        break missingId;
      }

      id = R.id.logisticsMoney;
      LinearLayout logisticsMoney = rootView.findViewById(id);
      if (logisticsMoney == null) {
        break missingId;
      }

      id = R.id.no_address;
      LinearLayout noAddress = rootView.findViewById(id);
      if (noAddress == null) {
        break missingId;
      }

      id = R.id.orderHintGroup;
      LinearLayout orderHintGroup = rootView.findViewById(id);
      if (orderHintGroup == null) {
        break missingId;
      }

      id = R.id.packGoodsCount;
      LinearLayout packGoodsCount = rootView.findViewById(id);
      if (packGoodsCount == null) {
        break missingId;
      }

      id = R.id.payType;
      LinearLayout payType = rootView.findViewById(id);
      if (payType == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // LinearLayout. id is not updated because no lookup happens.
      LinearLayout submitOrderRoot = (LinearLayout) rootView;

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

      id = R.id.tvGoodsCount;
      TextView tvGoodsCount = rootView.findViewById(id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvLogisticsMoney;
      TextView tvLogisticsMoney = rootView.findViewById(id);
      if (tvLogisticsMoney == null) {
        break missingId;
      }

      id = R.id.tvReceiveName;
      TextView tvReceiveName = rootView.findViewById(id);
      if (tvReceiveName == null) {
        break missingId;
      }

      id = R.id.tvReceivePhone;
      TextView tvReceivePhone = rootView.findViewById(id);
      if (tvReceivePhone == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as submitOrderRoot, because both
      // fields hold the same view.
      return new FragmentSubmitOrderBinding((LinearLayout) rootView, TvPayPrice, addressDetail,
          addressLayout, boxOrderTitle, buyNow, goodsCountGroup, ivGoodsImg, jia, jian,
          logisticsMoney, noAddress, orderHintGroup, packGoodsCount, payType, submitOrderRoot,
          submitOrderTicket, submitOrderTicketContainer, submitPriceContainer, tvGoodsCount,
          tvGoodsName, tvGoodsPrice, tvLogisticsMoney, tvReceiveName, tvReceivePhone);
    }
    // getResourceName turns the stored int back into a readable package:type/entry name, so the
    // error names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
