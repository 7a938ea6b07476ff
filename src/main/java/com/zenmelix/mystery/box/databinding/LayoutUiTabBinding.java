/*
 * Maps the layout_ui_tab layout, a LinearLayout root with one icon and one label, to a holder
 * whose fields are all non-null. inflate builds the view tree, optionally attaches it, and passes
 * it to bind. bind resolves ui_tab_icon and then ui_tab_text, throwing with the name of the first
 * id it cannot find.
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

public final class LayoutUiTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView uiTabIcon;

  @NonNull
  public final TextView uiTabText;

  private LayoutUiTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView uiTabIcon,
      @NonNull TextView uiTabText) {
    this.rootView = rootView;
    this.uiTabIcon = uiTabIcon;
    this.uiTabText = uiTabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUiTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUiTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching, if asked for, is the addView call below.
    View root = inflater.inflate(R.layout.layout_ui_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUiTabBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its id.
    int id;
    // If ui_tab_icon is missing, the message names it even when ui_tab_text is missing too,
    // because the block is left at the first null.
    missingId: {
      id = R.id.ui_tab_icon;
      ImageView uiTabIcon = rootView.findViewById(id);
      if (uiTabIcon == null) {
        break missingId;
      }

      id = R.id.ui_tab_text;
      TextView uiTabText = rootView.findViewById(id);
      if (uiTabText == null) {
        break missingId;
      }

      return new LayoutUiTabBinding((LinearLayout) rootView, uiTabIcon, uiTabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
