/*
 * Binds the activity_transform_store layout: a FrameLayout root, also exposed as
 * transformStoreRoot, and a child FrameLayout with the id fragment_container. inflate builds the
 * tree from the layout. bind checks that child, throws if it is absent, and otherwise stores both
 * views in final fields.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;

public final class ActivityTransformStoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout transformStoreRoot;

  private ActivityTransformStoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout transformStoreRoot) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.transformStoreRoot = transformStoreRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransformStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransformStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; any attaching happens in the next step, before
    // bind runs.
    View root = inflater.inflate(R.layout.activity_transform_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransformStoreBinding bind(@NonNull View rootView) {
    // With a single lookup the check is inline rather than in a labeled block. The exception
    // message carries the full resource name of fragment_container.
    int id = R.id.fragment_container;
    FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
    if (fragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A cast of the root itself, so this field and getRoot return the same object.
    FrameLayout transformStoreRoot = (FrameLayout) rootView;

    return new ActivityTransformStoreBinding((FrameLayout) rootView, fragmentContainer,
        transformStoreRoot);
  }
}
