/*
 * Holds typed references to the views of the fragment_main_home layout, whose root is a
 * LinearLayout, so callers reach them without repeated lookups. An instance comes either from
 * inflate, which builds the layout and hands its root to bind, or from bind on a tree that is
 * already inflated. bind looks up each required child by ID in a fixed sequence and calls the
 * private constructor only after every lookup succeeds. If any view is missing, no instance is
 * created and a NullPointerException names the first ID that failed.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenmelix.mystery.box.R;

public final class FragmentMainHomeBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot; it is the same object as homePageRoot,
   * since bind fills both from one cast of the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeHowToPlay;

  @NonNull
  public final ImageView homeNewPlayer;

  @NonNull
  public final RecyclerView homePageBoxList;

  @NonNull
  public final TextView homePageBoxPrice;

  @NonNull
  public final FrameLayout homePageFreeOpen;

  @NonNull
  public final ImageView homePageLeftArrow;

  @NonNull
  public final ImageView homePageMusicIcon;

  @NonNull
  public final FrameLayout homePageOnlineService;

  @NonNull
  public final TextView homePageOpenImg;

  @NonNull
  public final LinearLayout homePagePayBox;

  @NonNull
  public final ImageView homePageRepository;

  @NonNull
  public final ImageView homePageRightArrow;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field and getRoot() always
   * return one object.
   */
  @NonNull
  public final LinearLayout homePageRoot;

  @NonNull
  public final TabLayout homePageTabLayout;

  @NonNull
  public final ImageView homePageTicket;

  @NonNull
  public final FrameLayout homePageTipsContainer;

  @NonNull
  public final ViewPager homePager;

  /**
   * Private so that instances come only through bind, which has already checked that every
   * argument is non-null; the constructor just stores them.
   */
  private FragmentMainHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeHowToPlay,
      @NonNull ImageView homeNewPlayer, @NonNull RecyclerView homePageBoxList,
      @NonNull TextView homePageBoxPrice, @NonNull FrameLayout homePageFreeOpen,
      @NonNull ImageView homePageLeftArrow, @NonNull ImageView homePageMusicIcon,
      @NonNull FrameLayout homePageOnlineService, @NonNull TextView homePageOpenImg,
      @NonNull LinearLayout homePagePayBox, @NonNull ImageView homePageRepository,
      @NonNull ImageView homePageRightArrow, @NonNull LinearLayout homePageRoot,
      @NonNull TabLayout homePageTabLayout, @NonNull ImageView homePageTicket,
      @NonNull FrameLayout homePageTipsContainer, @NonNull ViewPager homePager) {
    this.rootView = rootView;
    this.homeHowToPlay = homeHowToPlay;
    this.homeNewPlayer = homeNewPlayer;
    this.homePageBoxList = homePageBoxList;
    this.homePageBoxPrice = homePageBoxPrice;
    this.homePageFreeOpen = homePageFreeOpen;
    this.homePageLeftArrow = homePageLeftArrow;
    this.homePageMusicIcon = homePageMusicIcon;
    this.homePageOnlineService = homePageOnlineService;
    this.homePageOpenImg = homePageOpenImg;
    this.homePagePayBox = homePagePayBox;
    this.homePageRepository = homePageRepository;
    this.homePageRightArrow = homePageRightArrow;
    this.homePageRoot = homePageRoot;
    this.homePageTabLayout = homePageTabLayout;
    this.homePageTicket = homePageTicket;
    this.homePageTipsContainer = homePageTipsContainer;
    this.homePager = homePager;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayout, so callers can use
   * LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to build layout parameters
   * from, so none are applied at inflation.
   */
  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters matching the
    // parent's type; LayoutInflater.inflate with attach true would return the parent instead of
    // the new root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Each findViewById result is assigned to a specifically typed local; the generic return is cast
   * at assignment, so a view with the right ID but the wrong class throws ClassCastException
   * before its null check.
   */
  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // id always holds the most recent ID tried, so after a break it names the missing view; for
    // example, if home_page_box_price is absent, lookups stop right after home_page_box_list
    // succeeds and id is R.id.home_page_box_price.
    int id;
    // A break out of this labeled block jumps straight to the error path below; the block never
    // completes normally because it ends in a return.
    missingId: {
      id = R.id.home_how_to_play;
      ImageView homeHowToPlay = rootView.findViewById(id);
      if (homeHowToPlay == null) {
        break missingId;
      }

      id = R.id.home_new_player;
      ImageView homeNewPlayer = rootView.findViewById(id);
      if (homeNewPlayer == null) {
        break missingId;
      }

      id = R.id.home_page_box_list;
      RecyclerView homePageBoxList = rootView.findViewById(id);
      if (homePageBoxList == null) {
        break missingId;
      }

      id = R.id.home_page_box_price;
      TextView homePageBoxPrice = rootView.findViewById(id);
      if (homePageBoxPrice == null) {
        break missingId;
      }

      id = R.id.home_page_free_open;
      FrameLayout homePageFreeOpen = rootView.findViewById(id);
      if (homePageFreeOpen == null) {
        break missingId;
      }

      id = R.id.home_page_left_arrow;
      ImageView homePageLeftArrow = rootView.findViewById(id);
      if (homePageLeftArrow == null) {
        break missingId;
      }

      id = R.id.home_page_music_icon;
      ImageView homePageMusicIcon = rootView.findViewById(id);
      if (homePageMusicIcon == null) {
        break missingId;
      }

      id = R.id.home_page_online_service;
      FrameLayout homePageOnlineService = rootView.findViewById(id);
      if (homePageOnlineService == null) {
        break missingId;
      }

      id = R.id.home_page_open_img;
      TextView homePageOpenImg = rootView.findViewById(id);
      if (homePageOpenImg == null) {
        break missingId;
      }

      id = R.id.home_page_pay_box;
      LinearLayout homePagePayBox = rootView.findViewById(id);
      if (homePagePayBox == null) {
        break missingId;
      }

      id = R.id.home_page_repository;
      ImageView homePageRepository = rootView.findViewById(id);
      if (homePageRepository == null) {
        break missingId;
      }

      id = R.id.home_page_right_arrow;
      ImageView homePageRightArrow = rootView.findViewById(id);
      if (homePageRightArrow == null) {
        break missingId;
      }

      // The root itself serves as homePageRoot, so no lookup or null check is needed; because this
      // cast runs before the remaining lookups, a root that is not a LinearLayout fails with
      // ClassCastException even when later views are also missing.
      LinearLayout homePageRoot = (LinearLayout) rootView;

      id = R.id.home_page_tab_layout;
      TabLayout homePageTabLayout = rootView.findViewById(id);
      if (homePageTabLayout == null) {
        break missingId;
      }

      id = R.id.home_page_ticket;
      ImageView homePageTicket = rootView.findViewById(id);
      if (homePageTicket == null) {
        break missingId;
      }

      id = R.id.home_page_tips_container;
      FrameLayout homePageTipsContainer = rootView.findViewById(id);
      if (homePageTipsContainer == null) {
        break missingId;
      }

      id = R.id.home_pager;
      ViewPager homePager = rootView.findViewById(id);
      if (homePager == null) {
        break missingId;
      }

      return new FragmentMainHomeBinding((LinearLayout) rootView, homeHowToPlay, homeNewPlayer,
          homePageBoxList, homePageBoxPrice, homePageFreeOpen, homePageLeftArrow, homePageMusicIcon,
          homePageOnlineService, homePageOpenImg, homePagePayBox, homePageRepository,
          homePageRightArrow, homePageRoot, homePageTabLayout, homePageTicket, homePageTipsContainer,
          homePager);
    }
    // This local String and the block label share the name missingId without conflict, since Java
    // keeps labels apart from variable names; getResourceName turns the failing int ID into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
