/*
 * Wraps the bubble_item layout, whose root is a single ImageView with no children to look up.
 * inflate creates the layout and hands it to bind, which only checks for null and casts.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;

import java.util.Objects;

public final class BubbleItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private BubbleItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the ImageView itself; a non-null parent still supplies layout
    // params until addView attaches it.
    View root = inflater.inflate(R.layout.bubble_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleItemBinding bind(@NonNull View rootView) {
    // With no child ids to search, this null check is the only validation; a null root fails here
    // with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other view type throws ClassCastException here.
    return new BubbleItemBinding((ImageView) rootView);
  }
}
