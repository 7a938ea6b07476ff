/*
 * Binds item_home_page, a FrameLayout whose only looked-up child is the box_item_text text view;
 * the root itself is also exposed as homePageItemRoot. inflate builds the tree and passes it to
 * bind, which throws if the text view is absent.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;

public final class ItemHomePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView boxItemText;

  /**
   * The same object as rootView, obtained by casting in bind.
   */
  @NonNull
  public final FrameLayout homePageItemRoot;

  private ItemHomePageBinding(@NonNull FrameLayout rootView, @NonNull TextView boxItemText,
      @NonNull FrameLayout homePageItemRoot) {
    this.rootView = rootView;
    this.boxItemText = boxItemText;
    this.homePageItemRoot = homePageItemRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attaching is left to addView; a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.item_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.box_item_text;
      TextView boxItemText = rootView.findViewById(id);
      if (boxItemText == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout throws ClassCastException here, after the text
      // view has already been found.
      FrameLayout homePageItemRoot = (FrameLayout) rootView;

      return new ItemHomePageBinding((FrameLayout) rootView, boxItemText, homePageItemRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
