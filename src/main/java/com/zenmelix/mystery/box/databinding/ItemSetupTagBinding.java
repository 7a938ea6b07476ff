/*
 * Inflates or wraps the item_setup_tag layout and holds direct references to its root FrameLayout
 * and three child views, so callers need no repeated lookups. Either inflate overload leads into
 * bind, which resolves every child once and builds the immutable holder. A missing child, or a
 * root of another type, fails there rather than later.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;

public final class ItemSetupTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tagItemBackground;

  @NonNull
  public final TextView tagItemName;

  @NonNull
  public final ImageView tagItemSelectImage;

  private ItemSetupTagBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView tagItemBackground, @NonNull TextView tagItemName,
      @NonNull ImageView tagItemSelectImage) {
    this.rootView = rootView;
    this.tagItemBackground = tagItemBackground;
    this.tagItemName = tagItemName;
    this.tagItemSelectImage = tagItemSelectImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetupTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetupTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false, so the parent only supplies layout
    // params. Attaching happens below by hand, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_setup_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetupTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the resource that was not found. For example, if tag_item_name is absent, id equals
    // R.id.tag_item_name and the message names it.
    missingId: {
      id = R.id.tag_item_background;
      ImageView tagItemBackground = rootView.findViewById(id);
      if (tagItemBackground == null) {
        break missingId;
      }

      id = R.id.tag_item_name;
      TextView tagItemName = rootView.findViewById(id);
      if (tagItemName == null) {
        break missingId;
      }

      id = R.id.tag_item_select_image;
      ImageView tagItemSelectImage = rootView.findViewById(id);
      if (tagItemSelectImage == null) {
        break missingId;
      }

      return new ItemSetupTagBinding((FrameLayout) rootView, tagItemBackground, tagItemName,
          tagItemSelectImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
