/*
 * Binds dialog_app_agreement, a LinearLayout root holding three TextViews: app_agreement_no,
 * app_agreement_yes and user_agreement_content. bind looks these up in order and throws a
 * NullPointerException naming the first absent id. appAgreementRoot is not looked up; it is the
 * root cast to LinearLayout, so it is the same view that getRoot returns.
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

public final class DialogAppAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appAgreementNo;

  /**
   * The same LinearLayout as getRoot.
   */
  @NonNull
  public final LinearLayout appAgreementRoot;

  @NonNull
  public final TextView appAgreementYes;

  @NonNull
  public final TextView userAgreementContent;

  private DialogAppAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appAgreementNo, @NonNull LinearLayout appAgreementRoot,
      @NonNull TextView appAgreementYes, @NonNull TextView userAgreementContent) {
    this.rootView = rootView;
    this.appAgreementNo = appAgreementNo;
    this.appAgreementRoot = appAgreementRoot;
    this.appAgreementYes = appAgreementYes;
    this.userAgreementContent = userAgreementContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the dialog's root for bind; a non-null parent only supplies
    // layout params until addView.
    View root = inflater.inflate(R.layout.dialog_app_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppAgreementBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // id is set before every search, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.app_agreement_no;
      TextView appAgreementNo = rootView.findViewById(id);
      if (appAgreementNo == null) {
        break missingId;
      }

      // This cast falls between the lookups, so a root that is not a LinearLayout throws
      // ClassCastException before the yes and content views are checked.
      LinearLayout appAgreementRoot = (LinearLayout) rootView;

      id = R.id.app_agreement_yes;
      TextView appAgreementYes = rootView.findViewById(id);
      if (appAgreementYes == null) {
        break missingId;
      }

      id = R.id.user_agreement_content;
      TextView userAgreementContent = rootView.findViewById(id);
      if (userAgreementContent == null) {
        break missingId;
      }

      // The root is passed twice: once for getRoot and once as appAgreementRoot.
      return new DialogAppAgreementBinding((LinearLayout) rootView, appAgreementNo,
          appAgreementRoot, appAgreementYes, userAgreementContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
