/*
 * Holds the views of the me_title_layout layout, whose root is a RelativeLayout exposed both
 * through getRoot and as the titleLayout field. The inflate overloads inflate the layout
 * unattached, add it to the parent on request and pass the root to bind. bind finds back, back_img
 * and title by id in that order and throws on the first one missing, so a returned holder never
 * has a null field.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;

public final class MeTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView title;

  /**
   * Refers to the same RelativeLayout as rootView; it is set from the root by a cast, not by a
   * findViewById lookup.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  private MeTitleLayoutBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout back,
      @NonNull ImageView backImg, @NonNull TextView title, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.backImg = backImg;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.me_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeTitleLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its id.
    int id;
    missingId: {
      id = R.id.back;
      FrameLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This cast comes after the three lookups, so a root of the wrong type surfaces as a
      // ClassCastException only once all the children were found. The constructor call casts the
      // root again the same way.
      RelativeLayout titleLayout = (RelativeLayout) rootView;

      return new MeTitleLayoutBinding((RelativeLayout) rootView, back, backImg, title, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
