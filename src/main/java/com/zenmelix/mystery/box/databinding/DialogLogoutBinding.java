/*
 * Binds dialog_logout, a LinearLayout root holding two TextViews, btn_cancel_destroy and
 * btn_confirm_destroy. bind finds both by id, stopping at the first one missing with a
 * NullPointerException that carries its resource name. dialogLogoutRoot is not searched for; it is
 * the root itself cast to LinearLayout, so it matches getRoot.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancelDestroy;

  @NonNull
  public final TextView btnConfirmDestroy;

  /**
   * The same view that getRoot returns.
   */
  @NonNull
  public final LinearLayout dialogLogoutRoot;

  private DialogLogoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancelDestroy,
      @NonNull TextView btnConfirmDestroy, @NonNull LinearLayout dialogLogoutRoot) {
    this.rootView = rootView;
    this.btnCancelDestroy = btnCancelDestroy;
    this.btnConfirmDestroy = btnConfirmDestroy;
    this.dialogLogoutRoot = dialogLogoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the dialog's root; a non-null parent only supplies layout params
    // until addView attaches it.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each id is set before its search, so a break leaves id naming the button that was not found.
    missingId: {
      id = R.id.btn_cancel_destroy;
      TextView btnCancelDestroy = rootView.findViewById(id);
      if (btnCancelDestroy == null) {
        break missingId;
      }

      id = R.id.btn_confirm_destroy;
      TextView btnConfirmDestroy = rootView.findViewById(id);
      if (btnConfirmDestroy == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a missing button is reported before a wrong root type
      // throws ClassCastException.
      LinearLayout dialogLogoutRoot = (LinearLayout) rootView;

      // The first and last arguments are the same LinearLayout.
      return new DialogLogoutBinding((LinearLayout) rootView, btnCancelDestroy, btnConfirmDestroy,
          dialogLogoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
