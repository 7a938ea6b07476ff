/*
 * Binds the pay result layout, a LinearLayout root that contains a FrameLayout with id frameGroup,
 * to typed fields. inflate builds the view tree and hands it to bind, which requires frameGroup
 * and throws a NullPointerException naming it when it is absent.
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

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameGroup;

  private ActivityPayResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameGroup) {
    this.rootView = rootView;
    this.frameGroup = frameGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so parent only supplies layout parameters. Attaching, when
    // requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frameGroup;
      FrameLayout frameGroup = rootView.findViewById(id);
      if (frameGroup == null) {
        break missingId;
      }

      // The root is cast only after frameGroup is found. A root of another class therefore fails
      // here with ClassCastException, not with the missing-view message.
      return new ActivityPayResultBinding((LinearLayout) rootView, frameGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
