/*
 * Binds item_depot_layout, a LinearLayout row with a divider, an image and five text views.
 * Callers obtain it either through inflate, which builds the tree from the layout and hands the
 * root to bind, or by calling bind directly on an existing view. bind resolves each child by ID in
 * field order and returns a binding only when none is missing.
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

public final class ItemDepotLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget carrying the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView end;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView packed;

  @NonNull
  public final TextView replace;

  @NonNull
  public final TextView tv;

  private ItemDepotLayoutBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView end, @NonNull ImageView image, @NonNull TextView name,
      @NonNull TextView packed, @NonNull TextView replace, @NonNull TextView tv) {
    this.rootView = rootView;
    this.divider = divider;
    this.end = end;
    this.image = image;
    this.name = name;
    this.packed = packed;
    this.replace = replace;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own, which keeps the returned view equal to the layout root
    // passed to bind; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_depot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepotLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order divider, end, image, name, packed, replace, tv. The first null
    // stops the sequence and leaves its ID in id for the error below.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = rootView.findViewById(id);
      if (end == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.packed;
      TextView packed = rootView.findViewById(id);
      if (packed == null) {
        break missingId;
      }

      id = R.id.replace;
      TextView replace = rootView.findViewById(id);
      if (replace == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // No lookup checks the root cast, so a root that is not a LinearLayout throws
      // ClassCastException here, after all children were found.
      return new ItemDepotLayoutBinding((LinearLayout) rootView, divider, end, image, name, packed,
          replace, tv);
    }
    // Converts the failed ID into its resource name for the message; for example, a layout without
    // tv produces a message ending in its :id/tv entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
