/*
 * Exposes the views of the fragment_pay_result layout, which has a FrameLayout root, as final
 * typed fields. Callers either use inflate, which creates the tree and delegates to bind, or call
 * bind on a root they already have. bind checks each child ID in turn and builds the binding only
 * once all of them are found. The first missing ID stops the lookups and produces a
 * NullPointerException carrying that ID's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;

/**
 * 支付结果页面
 */
public final class FragmentPayResultBinding implements ViewBinding {
  /**
   * Same instance as payResRoot; both come from casting the view passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyGroup;

  @NonNull
  public final ImageView ivBack;

  /**
   * Bound to the root itself rather than to a descendant, so bind needs no lookup or null check
   * for it.
   */
  @NonNull
  public final FrameLayout payResRoot;

  @NonNull
  public final RecyclerView refreshList;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final TextView tvPayDesc;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayRes;

  @NonNull
  public final TextView tvShowOrder;

  private FragmentPayResultBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyGroup, @NonNull ImageView ivBack,
      @NonNull FrameLayout payResRoot, @NonNull RecyclerView refreshList,
      @NonNull TextView tvBackHome, @NonNull TextView tvPayDesc, @NonNull TextView tvPayPrice,
      @NonNull TextView tvPayRes, @NonNull TextView tvShowOrder) {
    this.rootView = rootView;
    this.emptyGroup = emptyGroup;
    this.ivBack = ivBack;
    this.payResRoot = payResRoot;
    this.refreshList = refreshList;
    this.tvBackHome = tvBackHome;
    this.tvPayDesc = tvPayDesc;
    this.tvPayPrice = tvPayPrice;
    this.tvPayRes = tvPayRes;
    this.tvShowOrder = tvShowOrder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it before bind runs;
   * if bind then throws, the root stays attached.
   */
  @NonNull
  public static FragmentPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach true the inflater would return the parent, not the new root, so attachment is
    // left to addView and bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and id keeps the last one tried; if tvPayDesc is the first
   * absent view, lookups stop there and the message names tvPayDesc.
   */
  @NonNull
  public static FragmentPayResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyGroup;
      LinearLayout emptyGroup = rootView.findViewById(id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast falls between the ivBack and refresh_list lookups, so a root that is not a
      // FrameLayout throws ClassCastException only after emptyGroup and ivBack were found.
      FrameLayout payResRoot = (FrameLayout) rootView;

      id = R.id.refresh_list;
      RecyclerView refreshList = rootView.findViewById(id);
      if (refreshList == null) {
        break missingId;
      }

      id = R.id.tvBackHome;
      TextView tvBackHome = rootView.findViewById(id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tvPayDesc;
      TextView tvPayDesc = rootView.findViewById(id);
      if (tvPayDesc == null) {
        break missingId;
      }

      id = R.id.tvPayPrice;
      TextView tvPayPrice = rootView.findViewById(id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tvPayRes;
      TextView tvPayRes = rootView.findViewById(id);
      if (tvPayRes == null) {
        break missingId;
      }

      id = R.id.tvShowOrder;
      TextView tvShowOrder = rootView.findViewById(id);
      if (tvShowOrder == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object already held in payResRoot.
      return new FragmentPayResultBinding((FrameLayout) rootView, emptyGroup, ivBack, payResRoot,
          refreshList, tvBackHome, tvPayDesc, tvPayPrice, tvPayRes, tvShowOrder);
    }
    // This local and the block label share the name missingId without conflict, because Java keeps
    // statement labels apart from variable names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
