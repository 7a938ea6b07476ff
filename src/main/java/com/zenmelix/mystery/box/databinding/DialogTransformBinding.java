/*
 * Gives typed access to the views of the dialog_transform layout: a close ImageView, a nested
 * ConstraintLayout and three TextViews. The root is exposed twice, through getRoot and
 * transformDialogRoot. inflate builds the tree and forwards it to bind, which resolves each child
 * by ID. If a child is absent, bind throws a NullPointerException naming the first missing one.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;

public final class DialogTransformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Set by casting the root in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout transformDialogRoot;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogTransformBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout layoutContent, @NonNull ConstraintLayout transformDialogRoot,
      @NonNull TextView tvBtn, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.transformDialogRoot = transformDialogRoot;
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflated root, not the parent, is returned. The parent only supplies
    // LayoutParams, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.dialog_transform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransformBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order iv_close, layout_content, tv_btn, tv_content, tv_title. If
    // tv_btn and tv_title are both absent, only tv_btn appears in the exception.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, and does so before the
      // remaining lookups run.
      ConstraintLayout transformDialogRoot = (ConstraintLayout) rootView;

      id = R.id.tv_btn;
      TextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTransformBinding((ConstraintLayout) rootView, ivClose, layoutContent,
          transformDialogRoot, tvBtn, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
