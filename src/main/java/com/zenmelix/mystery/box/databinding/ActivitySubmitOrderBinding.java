/*
 * Binds the activity_submit_order layout: the LinearLayout root, also exposed as detailRoot, and
 * one FrameLayout found by the id frameGroup. inflate creates the tree, and bind checks that
 * single lookup, throwing with the resource name if the view is absent.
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

public final class ActivitySubmitOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailRoot;

  @NonNull
  public final FrameLayout frameGroup;

  private ActivitySubmitOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailRoot, @NonNull FrameLayout frameGroup) {
    this.rootView = rootView;
    this.detailRoot = detailRoot;
    this.frameGroup = frameGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_submit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by a cast before any lookup, so it can never be the cause of the
      // missing-id error below.
      LinearLayout detailRoot = (LinearLayout) rootView;

      // The only lookup by id. If it returns null, control breaks out of the block with id still
      // set, and the code after the block reports frameGroup by name.
      id = R.id.frameGroup;
      FrameLayout frameGroup = (FrameLayout) rootView.findViewById(id);
      if (frameGroup == null) {
        break missingId;
      }

      return new ActivitySubmitOrderBinding((LinearLayout) rootView, detailRoot, frameGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
