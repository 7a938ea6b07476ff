/*
 * Binds the activity_main layout, a LinearLayout root with a ViewPager2 and a Material TabLayout
 * as children, and exposes each as a final field. inflate creates the tree and passes it to bind.
 * bind finds main_pager2, casts the root, finds main_tab_layout, and then either builds the
 * instance or throws, naming the missing id.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenmelix.mystery.box.R;

/**
 * 首页
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 mainPager2;

  /**
   * Set by bind to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout mainRoot;

  @NonNull
  public final TabLayout mainTabLayout;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 mainPager2,
      @NonNull LinearLayout mainRoot, @NonNull TabLayout mainTabLayout) {
    this.rootView = rootView;
    this.mainPager2 = mainPager2;
    this.mainRoot = mainRoot;
    this.mainTabLayout = mainTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added to parent by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_pager2;
      ViewPager2 mainPager2 = rootView.findViewById(id);
      if (mainPager2 == null) {
        break missingId;
      }

      // The root cast sits between the two lookups, so a wrong root type shows up as
      // ClassCastException only after main_pager2 was found.
      LinearLayout mainRoot = (LinearLayout) rootView;

      id = R.id.main_tab_layout;
      TabLayout mainTabLayout = rootView.findViewById(id);
      if (mainTabLayout == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, mainPager2, mainRoot, mainTabLayout);
    }
    // id still holds the lookup that failed, so a missing main_tab_layout is named here even
    // though main_pager2 was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
