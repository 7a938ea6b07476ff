/*
 * Holds typed references to the four child views of the layout_app_title layout and its
 * LinearLayout root. Both inflate overloads end in bind, and bind is also the entry point for a
 * view inflated elsewhere. bind looks each child up by id and builds the holder only when all of
 * them are found, so every field of an instance is non-null; otherwise it throws an exception
 * naming the missing id.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;

public final class LayoutAppTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView titleLeftIcon;

  @NonNull
  public final ImageView titleRightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvRight;

  private LayoutAppTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView titleLeftIcon,
      @NonNull ImageView titleRightIcon, @NonNull TextView titleText, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.titleLeftIcon = titleLeftIcon;
    this.titleRightIcon = titleRightIcon;
    this.titleText = titleText;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root that parent's layout params, but attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_app_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppTitleBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its id.
    int id;
    // Any failed lookup breaks out of the block with id still set to the missing view's id.
    // Lookups run in field order, so when several views are absent only the first is reported.
    missingId: {
      id = R.id.title_left_icon;
      ImageView titleLeftIcon = rootView.findViewById(id);
      if (titleLeftIcon == null) {
        break missingId;
      }

      id = R.id.title_right_icon;
      ImageView titleRightIcon = rootView.findViewById(id);
      if (titleRightIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      return new LayoutAppTitleBinding((LinearLayout) rootView, titleLeftIcon, titleRightIcon,
          titleText, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
