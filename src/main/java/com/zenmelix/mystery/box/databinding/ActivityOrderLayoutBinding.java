/*
 * Binds the order screen layout, a LinearLayout root that contains a title widget, a tab strip and
 * a ViewPager, to typed fields. Both inflate methods end in bind, which finds each view by id and
 * casts the root. It throws a NullPointerException naming the first id it cannot find.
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

public final class ActivityOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTitle boxOrderTitle;

  @NonNull
  public final TabLayout tab;

  /**
   * The same object as the private rootView. bind obtains it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout tootView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityOrderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppTitle boxOrderTitle, @NonNull TabLayout tab, @NonNull LinearLayout tootView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.boxOrderTitle = boxOrderTitle;
    this.tab = tab;
    this.tootView = tootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand below. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.box_order_title;
      AppTitle boxOrderTitle = rootView.findViewById(id);
      if (boxOrderTitle == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      // The cast comes after the title and tab lookups. A missing one of those two ids is reported
      // first, and a root that is not a LinearLayout fails with ClassCastException only once both
      // are found.
      LinearLayout tootView = (LinearLayout) rootView;

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityOrderLayoutBinding((LinearLayout) rootView, boxOrderTitle, tab, tootView,
          viewPager);
    }
    // id still holds the value from the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
