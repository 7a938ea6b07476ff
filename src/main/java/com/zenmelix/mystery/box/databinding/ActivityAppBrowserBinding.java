/*
 * Binds the in-app browser screen: a LinearLayout root holding a FrameLayout container and an
 * AppTitle. inflate builds the layout and defers to bind; bind casts the root, looks up the two
 * children by ID and throws naming the first one that is missing.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;
import com.zenmelix.mystery.box.widget.title.AppTitle;

public final class ActivityAppBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appBrowserRoot;

  @NonNull
  public final FrameLayout browserContainer;

  @NonNull
  public final AppTitle browserTitle;

  private ActivityAppBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appBrowserRoot, @NonNull FrameLayout browserContainer,
      @NonNull AppTitle browserTitle) {
    this.rootView = rootView;
    this.appBrowserRoot = appBrowserRoot;
    this.browserContainer = browserContainer;
    this.browserTitle = browserTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_app_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // appBrowserRoot is the root itself, so a root that is not a LinearLayout throws
      // ClassCastException before any lookup.
      LinearLayout appBrowserRoot = (LinearLayout) rootView;

      id = R.id.browser_container;
      FrameLayout browserContainer = rootView.findViewById(id);
      if (browserContainer == null) {
        break missingId;
      }

      id = R.id.browser_title;
      AppTitle browserTitle = rootView.findViewById(id);
      if (browserTitle == null) {
        break missingId;
      }

      // Both lookups succeeded; the same root fills the private field and appBrowserRoot.
      return new ActivityAppBrowserBinding((LinearLayout) rootView, appBrowserRoot, browserContainer,
          browserTitle);
    }
    // id still holds the last attempted ID, for example R.id.browser_title when only the title is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
