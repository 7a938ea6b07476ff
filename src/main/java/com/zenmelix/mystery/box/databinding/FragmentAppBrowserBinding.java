/*
 * Binds the fragment_app_browser layout: a FrameLayout root and a LinearLayout found by the
 * web_container ID. Both inflate overloads end in bind, the one place where that required child is
 * checked. If it is absent, bind throws a NullPointerException with its resource name.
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

public final class FragmentAppBrowserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root view cast in bind; it is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout fragmentAppBrowserRoot;

  @NonNull
  public final LinearLayout webContainer;

  private FragmentAppBrowserBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentAppBrowserRoot, @NonNull LinearLayout webContainer) {
    this.rootView = rootView;
    this.fragmentAppBrowserRoot = fragmentAppBrowserRoot;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned rather than the parent because false is passed. The parent
    // contributes only LayoutParams unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.fragment_app_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a FrameLayout throws ClassCastException before
      // web_container is searched.
      FrameLayout fragmentAppBrowserRoot = (FrameLayout) rootView;

      id = R.id.web_container;
      LinearLayout webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      return new FragmentAppBrowserBinding((FrameLayout) rootView, fragmentAppBrowserRoot,
          webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
