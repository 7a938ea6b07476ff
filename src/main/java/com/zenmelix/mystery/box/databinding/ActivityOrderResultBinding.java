/*
 * Binds the order result layout, whose root is a RelativeLayout, to typed fields for its texts,
 * images and title widget. Both inflate methods end in bind, which looks up each view by id in a
 * fixed order and builds the binding only when all of them are present. Otherwise bind throws a
 * NullPointerException naming the first missing id. One field, orderResultRoot, is the root itself
 * rather than a child found by id.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;
import com.zenmelix.mystery.box.widget.title.AppTitle;
import com.belroto.dev.ui.widget.rounded.RoundedImageView;

public final class ActivityOrderResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView boxResultPrice;

  @NonNull
  public final TextView boxResultTitle;

  /**
   * Typed as RoundedImageView from an outside widget library. A view with this id but a different
   * class makes the lookup in bind throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView goodsImage;

  @NonNull
  public final ImageView orderResultGif;

  @NonNull
  public final TextView orderResultGotoMyRepository;

  @NonNull
  public final TextView orderResultOpenAgain;

  /**
   * The same object as the private rootView. bind takes it by casting the root instead of
   * searching by id.
   */
  @NonNull
  public final RelativeLayout orderResultRoot;

  @NonNull
  public final AppTitle orderResultTitle;

  private ActivityOrderResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView boxResultPrice, @NonNull TextView boxResultTitle,
      @NonNull RoundedImageView goodsImage, @NonNull ImageView orderResultGif,
      @NonNull TextView orderResultGotoMyRepository, @NonNull TextView orderResultOpenAgain,
      @NonNull RelativeLayout orderResultRoot, @NonNull AppTitle orderResultTitle) {
    this.rootView = rootView;
    this.boxResultPrice = boxResultPrice;
    this.boxResultTitle = boxResultTitle;
    this.goodsImage = goodsImage;
    this.orderResultGif = orderResultGif;
    this.orderResultGotoMyRepository = orderResultGotoMyRepository;
    this.orderResultOpenAgain = orderResultOpenAgain;
    this.orderResultRoot = orderResultRoot;
    this.orderResultTitle = orderResultTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout parameters that suit parent
    // without attaching it. The manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.box_result_price;
      TextView boxResultPrice = rootView.findViewById(id);
      if (boxResultPrice == null) {
        break missingId;
      }

      id = R.id.box_result_title;
      TextView boxResultTitle = rootView.findViewById(id);
      if (boxResultTitle == null) {
        break missingId;
      }

      id = R.id.goods_image;
      // Besides the null check, this lookup requires the found view to be a RoundedImageView; any
      // other class throws ClassCastException here.
      RoundedImageView goodsImage = rootView.findViewById(id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.order_result_gif;
      ImageView orderResultGif = rootView.findViewById(id);
      if (orderResultGif == null) {
        break missingId;
      }

      id = R.id.order_result_goto_my_repository;
      TextView orderResultGotoMyRepository = rootView.findViewById(id);
      if (orderResultGotoMyRepository == null) {
        break missingId;
      }

      id = R.id.order_result_open_again;
      TextView orderResultOpenAgain = rootView.findViewById(id);
      if (orderResultOpenAgain == null) {
        break missingId;
      }

      // The cast sits between lookups. If the root is not a RelativeLayout, ClassCastException is
      // thrown only after the first six ids are found, and order_result_title is then never
      // checked.
      RelativeLayout orderResultRoot = (RelativeLayout) rootView;

      id = R.id.order_result_title;
      AppTitle orderResultTitle = rootView.findViewById(id);
      if (orderResultTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once through orderResultRoot, so getRoot
      // and orderResultRoot return the same view.
      return new ActivityOrderResultBinding((RelativeLayout) rootView, boxResultPrice, boxResultTitle,
          goodsImage, orderResultGif, orderResultGotoMyRepository, orderResultOpenAgain,
          orderResultRoot, orderResultTitle);
    }
    // id holds the id whose lookup broke out of the block, so its resource name identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
