/*
 * Wraps the activity_depot_layout tree in one object with a field per view. The tree is a
 * LinearLayout root holding a TabLayout, an AppTitle and a ViewPager. inflate builds the tree and
 * passes it to bind. bind resolves each id in turn and either returns a binding with every field
 * filled or throws, naming the first missing id.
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

/**
 * 我的仓库页面
 */
public final class ActivityDepotLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final AppTitle title;

  /**
   * Filled by bind with the root view itself, cast to LinearLayout, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout tootView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityDepotLayoutBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tab,
      @NonNull AppTitle title, @NonNull LinearLayout tootView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tab = tab;
    this.title = title;
    this.tootView = tootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, the view is added to
    // parent by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_depot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepotLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still holds the id that failed. A
    // missing title, for example, leaves id at R.id.title.
    int id;
    missingId: {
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

      // A root that is not a LinearLayout fails here with ClassCastException, but only after tab
      // and title have been found.
      LinearLayout tootView = (LinearLayout) rootView;

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDepotLayoutBinding((LinearLayout) rootView, tab, title, tootView,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
