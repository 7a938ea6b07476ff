/*
 * Maps the views of the fragment_submit_transform layout onto typed final fields. Callers go
 * through inflate, which builds the hierarchy and calls bind, or call bind on their own view. bind
 * checks thirteen IDs in turn and builds the object with the root and the views it found. If any
 * ID is missing, no instance is returned and a NullPointerException names that ID. An instance
 * therefore exists only when the whole layout matched.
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

public final class FragmentSubmitTransformBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot with LinearLayout as its return type. bind also stores
   * it in submitTransformRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TvPayPrice;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final LinearLayout addressLayout;

  /**
   * Typed as the app's AppTitle view; bind requires the view with this ID to be that class.
   */
  @NonNull
  public final AppTitle boxOrderTitle;

  @NonNull
  public final TextView buyNow;

  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final LinearLayout noAddress;

  @NonNull
  public final LinearLayout submitPriceContainer;

  @NonNull
  public final LinearLayout submitTransformContainer;

  /**
   * Found by casting the root, not by ID, so it is always identical to getRoot.
   */
  @NonNull
  public final LinearLayout submitTransformRoot;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvReceiveName;

  @NonNull
  public final TextView tvReceivePhone;

  /**
   * Private, and it only assigns. Every check happens in bind before this runs, so the NonNull
   * marks hold for instances made that way.
   */
  private FragmentSubmitTransformBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TvPayPrice, @NonNull TextView addressDetail,
      @NonNull LinearLayout addressLayout, @NonNull AppTitle boxOrderTitle,
      @NonNull TextView buyNow, @NonNull ImageView ivGoodsImg, @NonNull LinearLayout noAddress,
      @NonNull LinearLayout submitPriceContainer,
      @NonNull LinearLayout submitTransformContainer,
      @NonNull LinearLayout submitTransformRoot, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvReceiveName,
      @NonNull TextView tvReceivePhone) {
    this.rootView = rootView;
    this.TvPayPrice = TvPayPrice;
    this.addressDetail = addressDetail;
    this.addressLayout = addressLayout;
    this.boxOrderTitle = boxOrderTitle;
    this.buyNow = buyNow;
    this.ivGoodsImg = ivGoodsImg;
    this.noAddress = noAddress;
    this.submitPriceContainer = submitPriceContainer;
    this.submitTransformContainer = submitTransformContainer;
    this.submitTransformRoot = submitTransformRoot;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvReceiveName = tvReceiveName;
    this.tvReceivePhone = tvReceivePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitTransformBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and its root carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitTransformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when asked to. The parent only shapes the root's layout
    // params, and attaching happens just below when requested.
    View root = inflater.inflate(R.layout.fragment_submit_transform, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitTransformBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each missing view jump to the error code below, and the last value
    // written to id is the one reported.
    missingId: {
      id = R.id.TvPayPrice;
      // A view found under this ID but of a different class throws ClassCastException at this
      // assignment, before any null check.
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
      AppTitle boxOrderTitle = rootView.findViewById(id);
      if (boxOrderTitle == null) {
        break missingId;
      }

      id = R.id.buyNow;
      TextView buyNow = rootView.findViewById(id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.ivGoodsImg;
      ImageView ivGoodsImg = rootView.findViewById(id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.no_address;
      LinearLayout noAddress = rootView.findViewById(id);
      if (noAddress == null) {
        break missingId;
      }

      id = R.id.submit_price_container;
      LinearLayout submitPriceContainer = rootView.findViewById(id);
      if (submitPriceContainer == null) {
        break missingId;
      }

      id = R.id.submit_transform_container;
      LinearLayout submitTransformContainer = rootView.findViewById(id);
      if (submitTransformContainer == null) {
        break missingId;
      }

      // The root is cast without a lookup. A root that is not a LinearLayout throws
      // ClassCastException, and id still holds the previous ID.
      LinearLayout submitTransformRoot = (LinearLayout) rootView;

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

      // The constructor gets the root both as rootView and as submitTransformRoot.
      return new FragmentSubmitTransformBinding((LinearLayout) rootView, TvPayPrice, addressDetail,
          addressLayout, boxOrderTitle, buyNow, ivGoodsImg, noAddress, submitPriceContainer,
          submitTransformContainer, submitTransformRoot, tvGoodsName, tvGoodsPrice, tvReceiveName,
          tvReceivePhone);
    }
    // Runs only after a break. For example, if tvReceivePhone were the missing view, id is
    // R.id.tvReceivePhone and the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
