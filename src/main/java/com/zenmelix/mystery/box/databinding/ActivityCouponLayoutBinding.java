/*
 * Binds the coupon screen: a LinearLayout root with a TabLayout, an AppTitle and a ViewPager.
 * inflate creates the layout and hands it to bind, which casts the root, finds the three children
 * by ID and throws naming the first one that is absent. The root is held twice, as the private
 * rootView_ returned by getRoot and as the public rootView.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenmelix.mystery.box.R;
import com.zenmelix.mystery.box.widget.title.AppTitle;

public final class ActivityCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final AppTitle title;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Both root parameters receive the same view from bind.
   */
  private ActivityCouponLayoutBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout rootView,
      @NonNull TabLayout tab, @NonNull AppTitle title, @NonNull ViewPager viewPager) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tab = tab;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the root is added to it below when asked, so the
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException first.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title;
      AppTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCouponLayoutBinding((LinearLayout) rootView, rootView_, tab, title,
          viewPager);
    }
    // For example, a missing viewPager leaves id at R.id.viewPager for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
