/*
 * Binds the fragment_my_profile layout, whose root is a FrameLayout, to final typed fields so
 * callers can read and update its views directly. inflate creates the tree and delegates to bind,
 * and bind can also be called on a tree the caller already inflated. bind resolves each child by
 * ID in sequence and constructs the binding only when every lookup succeeds; otherwise it throws,
 * naming the first ID it could not find. All fields are set once in the private constructor, so
 * one binding describes exactly one inflated tree.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;
import com.zenmelix.mystery.box.widget.title.AppTitle;

/**
 * 我的
 */
public final class FragmentMyProfileBinding implements ViewBinding {
  /**
   * Same object as profileRoot; getRoot hands it out typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout depotLayout;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final LinearLayout profileAboutUs;

  @NonNull
  public final LinearLayout profileAddress;

  @NonNull
  public final TextView profileAtBottom;

  @NonNull
  public final TextView profileBadgeCount;

  @NonNull
  public final TextView profileBoxCount;

  @NonNull
  public final LinearLayout profileCollection;

  @NonNull
  public final TextView profileGoodsCount;

  @NonNull
  public final LinearLayout profileHeader;

  @NonNull
  public final LinearLayout profileInviteCode;

  @NonNull
  public final TextView profileLogout;

  @NonNull
  public final RelativeLayout profileMyOrder;

  @NonNull
  public final ImageView profileOrderArrow;

  @NonNull
  public final LinearLayout profileQuestions;

  /**
   * Filled by casting the root passed to bind rather than by a lookup, so it can never be a
   * different view from getRoot().
   */
  @NonNull
  public final FrameLayout profileRoot;

  @NonNull
  public final TextView profileTextOrder;

  @NonNull
  public final TextView profileTextOrdering;

  @NonNull
  public final LinearLayout profileTicket;

  /**
   * bind assigns the profile_title lookup to this AppTitle type, so that view in the layout must
   * be an AppTitle or the assignment throws ClassCastException.
   */
  @NonNull
  public final AppTitle profileTitle;

  @NonNull
  public final LinearLayout profileTransformHistory;

  @NonNull
  public final TextView profileUserId;

  /**
   * Receives views that bind has already checked for null; keeping it private forces callers to go
   * through bind or inflate.
   */
  private FragmentMyProfileBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout depotLayout, @NonNull ImageView ivBanner,
      @NonNull TextView orderNumber, @NonNull LinearLayout profileAboutUs,
      @NonNull LinearLayout profileAddress, @NonNull TextView profileAtBottom,
      @NonNull TextView profileBadgeCount, @NonNull TextView profileBoxCount,
      @NonNull LinearLayout profileCollection, @NonNull TextView profileGoodsCount,
      @NonNull LinearLayout profileHeader, @NonNull LinearLayout profileInviteCode,
      @NonNull TextView profileLogout, @NonNull RelativeLayout profileMyOrder,
      @NonNull ImageView profileOrderArrow, @NonNull LinearLayout profileQuestions,
      @NonNull FrameLayout profileRoot, @NonNull TextView profileTextOrder,
      @NonNull TextView profileTextOrdering, @NonNull LinearLayout profileTicket,
      @NonNull AppTitle profileTitle, @NonNull LinearLayout profileTransformHistory,
      @NonNull TextView profileUserId) {
    this.rootView = rootView;
    this.depotLayout = depotLayout;
    this.ivBanner = ivBanner;
    this.orderNumber = orderNumber;
    this.profileAboutUs = profileAboutUs;
    this.profileAddress = profileAddress;
    this.profileAtBottom = profileAtBottom;
    this.profileBadgeCount = profileBadgeCount;
    this.profileBoxCount = profileBoxCount;
    this.profileCollection = profileCollection;
    this.profileGoodsCount = profileGoodsCount;
    this.profileHeader = profileHeader;
    this.profileInviteCode = profileInviteCode;
    this.profileLogout = profileLogout;
    this.profileMyOrder = profileMyOrder;
    this.profileOrderArrow = profileOrderArrow;
    this.profileQuestions = profileQuestions;
    this.profileRoot = profileRoot;
    this.profileTextOrder = profileTextOrder;
    this.profileTextOrdering = profileTextOrdering;
    this.profileTicket = profileTicket;
    this.profileTitle = profileTitle;
    this.profileTransformHistory = profileTransformHistory;
    this.profileUserId = profileUserId;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout so callers can use FrameLayout APIs
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout
   * parameters at this point.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent fails on parent.addView with a
   * NullPointerException.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout parameters; attaching by
    // hand afterwards keeps root as the layout's own top view, which is what bind needs, whereas
    // attaching during inflation would return the parent.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so on a missing view the root stays attached to parent
    // when the exception propagates.
    return bind(root);
  }

  /**
   * Every findViewById result goes into a specifically typed local, and the cast at assignment
   * means a view with the right ID but the wrong class throws ClassCastException instead of
   * reaching its null check.
   */
  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, so only the first missing view is reported; for example, if
    // both orderNumber and profile_logout are absent, the message names orderNumber because its
    // lookup comes earlier.
    missingId: {
      id = R.id.depotLayout;
      LinearLayout depotLayout = rootView.findViewById(id);
      if (depotLayout == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = rootView.findViewById(id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.profile_about_us;
      LinearLayout profileAboutUs = rootView.findViewById(id);
      if (profileAboutUs == null) {
        break missingId;
      }

      id = R.id.profile_address;
      LinearLayout profileAddress = rootView.findViewById(id);
      if (profileAddress == null) {
        break missingId;
      }

      id = R.id.profile_at_bottom;
      TextView profileAtBottom = rootView.findViewById(id);
      if (profileAtBottom == null) {
        break missingId;
      }

      id = R.id.profile_badge_count;
      TextView profileBadgeCount = rootView.findViewById(id);
      if (profileBadgeCount == null) {
        break missingId;
      }

      id = R.id.profile_box_count;
      TextView profileBoxCount = rootView.findViewById(id);
      if (profileBoxCount == null) {
        break missingId;
      }

      id = R.id.profile_collection;
      LinearLayout profileCollection = rootView.findViewById(id);
      if (profileCollection == null) {
        break missingId;
      }

      id = R.id.profile_goods_count;
      TextView profileGoodsCount = rootView.findViewById(id);
      if (profileGoodsCount == null) {
        break missingId;
      }

      id = R.id.profile_header;
      LinearLayout profileHeader = rootView.findViewById(id);
      if (profileHeader == null) {
        break missingId;
      }

      id = R.id.profile_invite_code;
      LinearLayout profileInviteCode = rootView.findViewById(id);
      if (profileInviteCode == null) {
        break missingId;
      }

      id = R.id.profile_logout;
      TextView profileLogout = rootView.findViewById(id);
      if (profileLogout == null) {
        break missingId;
      }

      id = R.id.profile_my_order;
      RelativeLayout profileMyOrder = rootView.findViewById(id);
      if (profileMyOrder == null) {
        break missingId;
      }

      id = R.id.profile_order_arrow;
      ImageView profileOrderArrow = rootView.findViewById(id);
      if (profileOrderArrow == null) {
        break missingId;
      }

      id = R.id.profile_questions;
      LinearLayout profileQuestions = rootView.findViewById(id);
      if (profileQuestions == null) {
        break missingId;
      }

      // No lookup for the root: the layout's top-level view carries this ID, and this cast fails
      // early if the root is not a FrameLayout, before profile_text_order and the IDs after it are
      // checked.
      FrameLayout profileRoot = (FrameLayout) rootView;

      id = R.id.profile_text_order;
      TextView profileTextOrder = rootView.findViewById(id);
      if (profileTextOrder == null) {
        break missingId;
      }

      id = R.id.profile_text_ordering;
      TextView profileTextOrdering = rootView.findViewById(id);
      if (profileTextOrdering == null) {
        break missingId;
      }

      id = R.id.profile_ticket;
      LinearLayout profileTicket = rootView.findViewById(id);
      if (profileTicket == null) {
        break missingId;
      }

      id = R.id.profile_title;
      AppTitle profileTitle = rootView.findViewById(id);
      if (profileTitle == null) {
        break missingId;
      }

      id = R.id.profile_transform_history;
      LinearLayout profileTransformHistory = rootView.findViewById(id);
      if (profileTransformHistory == null) {
        break missingId;
      }

      id = R.id.profile_user_id;
      TextView profileUserId = rootView.findViewById(id);
      if (profileUserId == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is cast again for the
      // rootView parameter and yields the same object as profileRoot.
      return new FragmentMyProfileBinding((FrameLayout) rootView, depotLayout, ivBanner, orderNumber,
          profileAboutUs, profileAddress, profileAtBottom, profileBadgeCount, profileBoxCount,
          profileCollection, profileGoodsCount, profileHeader, profileInviteCode, profileLogout,
          profileMyOrder, profileOrderArrow, profileQuestions, profileRoot, profileTextOrder,
          profileTextOrdering, profileTicket, profileTitle, profileTransformHistory, profileUserId);
    }
    // id still holds whichever ID was being tried at the break; getResourceName turns it into the
    // full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
