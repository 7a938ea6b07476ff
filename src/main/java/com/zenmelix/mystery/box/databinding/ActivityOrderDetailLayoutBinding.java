/*
 * Binds the views of the order detail layout to typed, final fields so calling code can reach each
 * view without its own lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root to bind directly. bind looks
 * up every required view by id in a fixed order and builds the binding only once all of them are
 * found. The first absent id ends the lookup with a NullPointerException that names it, so a
 * binding never exists with a missing view. After construction the binding holds no state beyond
 * these view references.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;
import com.zenmelix.mystery.box.widget.title.AppTitle;

public final class ActivityOrderDetailLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it with the same FrameLayout instance as the public rootView
   * field, so both refer to one view.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView orderDelivery;

  @NonNull
  public final TextView orderDetailAddress;

  @NonNull
  public final LinearLayout orderDetailBottomBar;

  @NonNull
  public final TextView orderDetailBtnCopy;

  @NonNull
  public final TextView orderDetailBtnPay;

  @NonNull
  public final TextView orderDetailBtnThirdCopy;

  @NonNull
  public final TextView orderDetailConfirm;

  @NonNull
  public final TextView orderDetailCreateTime;

  @NonNull
  public final TextView orderDetailDelete;

  @NonNull
  public final TextView orderDetailFree;

  @NonNull
  public final TextView orderDetailFreight;

  @NonNull
  public final TextView orderDetailGlobalGoodsCount;

  @NonNull
  public final TextView orderDetailGlobalGoodsPrice;

  @NonNull
  public final TextView orderDetailGoodsName;

  @NonNull
  public final TextView orderDetailGoodsNum;

  @NonNull
  public final TextView orderDetailGoodsPrice;

  @NonNull
  public final TextView orderDetailGoodsSpec;

  @NonNull
  public final ImageView orderDetailImage;

  @NonNull
  public final TextView orderDetailLeftTime;

  @NonNull
  public final ImageView orderDetailLocationIcon;

  @NonNull
  public final TextView orderDetailOrderId;

  @NonNull
  public final TextView orderDetailOrderStatus;

  @NonNull
  public final TextView orderDetailPayType;

  @NonNull
  public final TextView orderDetailPhone;

  @NonNull
  public final LinearLayout orderDetailThirdContainer;

  @NonNull
  public final TextView orderDetailThirdOrder;

  /**
   * A custom title widget. bind looks it up typed as AppTitle, so a view with this id but another
   * class fails at that lookup instead of being stored.
   */
  @NonNull
  public final AppTitle orderDetailTitle;

  @NonNull
  public final TextView orderDetailUserName;

  /**
   * Public handle on the root: the identical object passed as root, cast a second time in bind
   * rather than found by an id.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor just stores each view, and root and rootView receive the same object.
   */
  private ActivityOrderDetailLayoutBinding(@NonNull FrameLayout root,
      @NonNull TextView orderDelivery, @NonNull TextView orderDetailAddress,
      @NonNull LinearLayout orderDetailBottomBar, @NonNull TextView orderDetailBtnCopy,
      @NonNull TextView orderDetailBtnPay, @NonNull TextView orderDetailBtnThirdCopy,
      @NonNull TextView orderDetailConfirm, @NonNull TextView orderDetailCreateTime,
      @NonNull TextView orderDetailDelete, @NonNull TextView orderDetailFree,
      @NonNull TextView orderDetailFreight, @NonNull TextView orderDetailGlobalGoodsCount,
      @NonNull TextView orderDetailGlobalGoodsPrice, @NonNull TextView orderDetailGoodsName,
      @NonNull TextView orderDetailGoodsNum, @NonNull TextView orderDetailGoodsPrice,
      @NonNull TextView orderDetailGoodsSpec, @NonNull ImageView orderDetailImage,
      @NonNull TextView orderDetailLeftTime, @NonNull ImageView orderDetailLocationIcon,
      @NonNull TextView orderDetailOrderId, @NonNull TextView orderDetailOrderStatus,
      @NonNull TextView orderDetailPayType, @NonNull TextView orderDetailPhone,
      @NonNull LinearLayout orderDetailThirdContainer, @NonNull TextView orderDetailThirdOrder,
      @NonNull AppTitle orderDetailTitle, @NonNull TextView orderDetailUserName,
      @NonNull FrameLayout rootView) {
    this.root = root;
    this.orderDelivery = orderDelivery;
    this.orderDetailAddress = orderDetailAddress;
    this.orderDetailBottomBar = orderDetailBottomBar;
    this.orderDetailBtnCopy = orderDetailBtnCopy;
    this.orderDetailBtnPay = orderDetailBtnPay;
    this.orderDetailBtnThirdCopy = orderDetailBtnThirdCopy;
    this.orderDetailConfirm = orderDetailConfirm;
    this.orderDetailCreateTime = orderDetailCreateTime;
    this.orderDetailDelete = orderDetailDelete;
    this.orderDetailFree = orderDetailFree;
    this.orderDetailFreight = orderDetailFreight;
    this.orderDetailGlobalGoodsCount = orderDetailGlobalGoodsCount;
    this.orderDetailGlobalGoodsPrice = orderDetailGlobalGoodsPrice;
    this.orderDetailGoodsName = orderDetailGoodsName;
    this.orderDetailGoodsNum = orderDetailGoodsNum;
    this.orderDetailGoodsPrice = orderDetailGoodsPrice;
    this.orderDetailGoodsSpec = orderDetailGoodsSpec;
    this.orderDetailImage = orderDetailImage;
    this.orderDetailLeftTime = orderDetailLeftTime;
    this.orderDetailLocationIcon = orderDetailLocationIcon;
    this.orderDetailOrderId = orderDetailOrderId;
    this.orderDetailOrderStatus = orderDetailOrderStatus;
    this.orderDetailPayType = orderDetailPayType;
    this.orderDetailPhone = orderDetailPhone;
    this.orderDetailThirdContainer = orderDetailThirdContainer;
    this.orderDetailThirdOrder = orderDetailThirdOrder;
    this.orderDetailTitle = orderDetailTitle;
    this.orderDetailUserName = orderDetailUserName;
    this.rootView = rootView;
  }

  /**
   * Meets the ViewBinding contract by returning the top view of the layout, which is the same
   * object as rootView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller attaches it.
   */
  @NonNull
  public static ActivityOrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static ActivityOrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters that suit
    // parent, while the attaching is left to the next step. With a null parent the root gets no
    // such parameters.
    View root = inflater.inflate(R.layout.activity_order_detail_layout, parent, false);
    // The view is attached by hand after inflation has finished. In either case bind then runs on
    // the same root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids, whether it was inflated here or
   * elsewhere. rootView itself must be a FrameLayout.
   */
  @NonNull
  public static ActivityOrderDetailLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code with id still
    // holding the failing id. Only a pass with no missing view reaches the return inside the
    // block.
    missingId: {
      id = R.id.order_delivery;
      // findViewById searches rootView and its descendants. The result is checked against the
      // local variable's type, so a view with this id but an incompatible class throws
      // ClassCastException before the null check is reached.
      TextView orderDelivery = rootView.findViewById(id);
      if (orderDelivery == null) {
        break missingId;
      }

      id = R.id.order_detail_address;
      TextView orderDetailAddress = rootView.findViewById(id);
      if (orderDetailAddress == null) {
        break missingId;
      }

      id = R.id.order_detail_bottom_bar;
      LinearLayout orderDetailBottomBar = rootView.findViewById(id);
      if (orderDetailBottomBar == null) {
        break missingId;
      }

      id = R.id.order_detail_btn_copy;
      TextView orderDetailBtnCopy = rootView.findViewById(id);
      if (orderDetailBtnCopy == null) {
        break missingId;
      }

      id = R.id.order_detail_btn_pay;
      TextView orderDetailBtnPay = rootView.findViewById(id);
      if (orderDetailBtnPay == null) {
        break missingId;
      }

      id = R.id.order_detail_btn_third_copy;
      TextView orderDetailBtnThirdCopy = rootView.findViewById(id);
      if (orderDetailBtnThirdCopy == null) {
        break missingId;
      }

      id = R.id.order_detail_confirm;
      TextView orderDetailConfirm = rootView.findViewById(id);
      if (orderDetailConfirm == null) {
        break missingId;
      }

      id = R.id.order_detail_create_time;
      TextView orderDetailCreateTime = rootView.findViewById(id);
      if (orderDetailCreateTime == null) {
        break missingId;
      }

      id = R.id.order_detail_delete;
      TextView orderDetailDelete = rootView.findViewById(id);
      if (orderDetailDelete == null) {
        break missingId;
      }

      id = R.id.order_detail_free;
      TextView orderDetailFree = rootView.findViewById(id);
      if (orderDetailFree == null) {
        break missingId;
      }

      id = R.id.order_detail_freight;
      TextView orderDetailFreight = rootView.findViewById(id);
      if (orderDetailFreight == null) {
        break missingId;
      }

      id = R.id.order_detail_global_goods_count;
      TextView orderDetailGlobalGoodsCount = rootView.findViewById(id);
      if (orderDetailGlobalGoodsCount == null) {
        break missingId;
      }

      id = R.id.order_detail_global_goods_price;
      TextView orderDetailGlobalGoodsPrice = rootView.findViewById(id);
      if (orderDetailGlobalGoodsPrice == null) {
        break missingId;
      }

      id = R.id.order_detail_goods_name;
      TextView orderDetailGoodsName = rootView.findViewById(id);
      if (orderDetailGoodsName == null) {
        break missingId;
      }

      id = R.id.order_detail_goods_num;
      TextView orderDetailGoodsNum = rootView.findViewById(id);
      if (orderDetailGoodsNum == null) {
        break missingId;
      }

      id = R.id.order_detail_goods_price;
      TextView orderDetailGoodsPrice = rootView.findViewById(id);
      if (orderDetailGoodsPrice == null) {
        break missingId;
      }

      id = R.id.order_detail_goods_spec;
      TextView orderDetailGoodsSpec = rootView.findViewById(id);
      if (orderDetailGoodsSpec == null) {
        break missingId;
      }

      id = R.id.order_detail_image;
      ImageView orderDetailImage = rootView.findViewById(id);
      if (orderDetailImage == null) {
        break missingId;
      }

      id = R.id.order_detail_left_time;
      TextView orderDetailLeftTime = rootView.findViewById(id);
      if (orderDetailLeftTime == null) {
        break missingId;
      }

      id = R.id.order_detail_location_icon;
      ImageView orderDetailLocationIcon = rootView.findViewById(id);
      if (orderDetailLocationIcon == null) {
        break missingId;
      }

      id = R.id.order_detail_order_id;
      TextView orderDetailOrderId = rootView.findViewById(id);
      if (orderDetailOrderId == null) {
        break missingId;
      }

      id = R.id.order_detail_order_status;
      TextView orderDetailOrderStatus = rootView.findViewById(id);
      if (orderDetailOrderStatus == null) {
        break missingId;
      }

      id = R.id.order_detail_pay_type;
      TextView orderDetailPayType = rootView.findViewById(id);
      if (orderDetailPayType == null) {
        break missingId;
      }

      // The checks run in this fixed order, so when several ids are absent only the earliest is
      // reported. For example, if both order_detail_phone and order_detail_title are absent, the
      // message names order_detail_phone.
      id = R.id.order_detail_phone;
      TextView orderDetailPhone = rootView.findViewById(id);
      if (orderDetailPhone == null) {
        break missingId;
      }

      id = R.id.order_detail_third_container;
      LinearLayout orderDetailThirdContainer = rootView.findViewById(id);
      if (orderDetailThirdContainer == null) {
        break missingId;
      }

      id = R.id.order_detail_third_order;
      TextView orderDetailThirdOrder = rootView.findViewById(id);
      if (orderDetailThirdOrder == null) {
        break missingId;
      }

      id = R.id.order_detail_title;
      AppTitle orderDetailTitle = rootView.findViewById(id);
      if (orderDetailTitle == null) {
        break missingId;
      }

      id = R.id.order_detail_user_name;
      TextView orderDetailUserName = rootView.findViewById(id);
      if (orderDetailUserName == null) {
        break missingId;
      }

      // The cast comes only after every lookup succeeds. A root that is not a FrameLayout
      // therefore passes all the id checks and then fails here with ClassCastException.
      FrameLayout rootView_ = (FrameLayout) rootView;

      // The root is passed twice, cast once as root and once as rootView_, which is why getRoot
      // and the public rootView field return the same view.
      return new ActivityOrderDetailLayoutBinding((FrameLayout) rootView, orderDelivery,
          orderDetailAddress, orderDetailBottomBar, orderDetailBtnCopy, orderDetailBtnPay,
          orderDetailBtnThirdCopy, orderDetailConfirm, orderDetailCreateTime, orderDetailDelete,
          orderDetailFree, orderDetailFreight, orderDetailGlobalGoodsCount,
          orderDetailGlobalGoodsPrice, orderDetailGoodsName, orderDetailGoodsNum,
          orderDetailGoodsPrice, orderDetailGoodsSpec, orderDetailImage, orderDetailLeftTime,
          orderDetailLocationIcon, orderDetailOrderId, orderDetailOrderStatus, orderDetailPayType,
          orderDetailPhone, orderDetailThirdContainer, orderDetailThirdOrder, orderDetailTitle,
          orderDetailUserName, rootView_);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, ending in something like id/order_delivery, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partially filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
