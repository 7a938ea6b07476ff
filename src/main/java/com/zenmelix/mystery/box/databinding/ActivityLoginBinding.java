/*
 * Wraps the activity_login layout in a binding with a final field per view. The layout is a
 * LinearLayout root holding two EditText fields, a CheckBox, four TextView children and a plain
 * View. inflate creates the tree and defers to bind. bind resolves eight ids in a fixed order and
 * either returns a binding with every field filled or throws on the first missing one.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;

/**
 * 登录
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View barPoint;

  @NonNull
  public final CheckBox loginAgreement;

  /**
   * Typed TextView, so any TextView subclass with id login_btn satisfies bind, and only TextView
   * methods are visible without a cast.
   */
  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final EditText loginCode;

  @NonNull
  public final EditText loginPhone;

  @NonNull
  public final TextView loginPrivateAgreement;

  /**
   * Holds the root itself, assigned by cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout loginRoot;

  @NonNull
  public final TextView loginSendSms;

  @NonNull
  public final TextView loginUserAgreement;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull View barPoint,
      @NonNull CheckBox loginAgreement, @NonNull TextView loginBtn, @NonNull EditText loginCode,
      @NonNull EditText loginPhone, @NonNull TextView loginPrivateAgreement,
      @NonNull LinearLayout loginRoot, @NonNull TextView loginSendSms,
      @NonNull TextView loginUserAgreement) {
    this.rootView = rootView;
    this.barPoint = barPoint;
    this.loginAgreement = loginAgreement;
    this.loginBtn = loginBtn;
    this.loginCode = loginCode;
    this.loginPhone = loginPhone;
    this.loginPrivateAgreement = loginPrivateAgreement;
    this.loginRoot = loginRoot;
    this.loginSendSms = loginSendSms;
    this.loginUserAgreement = loginUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, the root is added to
    // parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the exception reports the first absent view. If
    // login_code and login_phone were both absent, the break at login_code stops the search, and
    // only login_code appears.
    int id;
    missingId: {
      id = R.id.bar_point;
      View barPoint = rootView.findViewById(id);
      if (barPoint == null) {
        break missingId;
      }

      id = R.id.login_agreement;
      CheckBox loginAgreement = rootView.findViewById(id);
      if (loginAgreement == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_code;
      EditText loginCode = rootView.findViewById(id);
      if (loginCode == null) {
        break missingId;
      }

      id = R.id.login_phone;
      EditText loginPhone = rootView.findViewById(id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.login_private_agreement;
      TextView loginPrivateAgreement = rootView.findViewById(id);
      if (loginPrivateAgreement == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the first six ids were found.
      LinearLayout loginRoot = (LinearLayout) rootView;

      id = R.id.login_send_sms;
      TextView loginSendSms = rootView.findViewById(id);
      if (loginSendSms == null) {
        break missingId;
      }

      id = R.id.login_user_agreement;
      TextView loginUserAgreement = rootView.findViewById(id);
      if (loginUserAgreement == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, barPoint, loginAgreement, loginBtn,
          loginCode, loginPhone, loginPrivateAgreement, loginRoot, loginSendSms, loginUserAgreement);
    }
    // getResourceName gives the package:type/name string of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
