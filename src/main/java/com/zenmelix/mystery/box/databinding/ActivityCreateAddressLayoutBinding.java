/*
 * Holds typed references to the views of the activity_create_address_layout layout. That layout is
 * a LinearLayout root with one Switch, four EditText fields, one Button, an AppTitle and three
 * TextView children. Callers either call inflate, which builds the view tree and hands it to bind,
 * or call bind directly on a tree they already have. bind looks up each child by id and throws on
 * the first one it cannot find, so a returned instance has every field set. All fields are final
 * and are set once in the private constructor.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;
import com.zenmelix.mystery.box.widget.title.AppTitle;

/**
 * 添加地址
 */
public final class ActivityCreateAddressLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same root object here and to the public rootView field,
   * so both refer to one view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final Switch defaultSwitch;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAddressContent;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * This is not a child lookup. bind fills it with the root itself, cast to LinearLayout, so it is
   * the same object as rootView_.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button saveAddress;

  @NonNull
  public final AppTitle title;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ActivityCreateAddressLayoutBinding(@NonNull LinearLayout rootView_,
      @NonNull Switch defaultSwitch, @NonNull EditText etAddress,
      @NonNull EditText etAddressContent, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull LinearLayout rootView, @NonNull Button saveAddress, @NonNull AppTitle title,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView_ = rootView_;
    this.defaultSwitch = defaultSwitch;
    this.etAddress = etAddress;
    this.etAddressContent = etAddressContent;
    this.etName = etName;
    this.etPhone = etPhone;
    this.rootView = rootView;
    this.saveAddress = saveAddress;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityCreateAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so it can supply layout params, and the view is added by hand below. Passing
    // attachToParent true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.activity_create_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAddressLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id most recently looked up, so when a lookup fails and the block is
    // left, id names the missing view. For example, if both etName and etPhone were absent, the
    // break happens at etName and only that name is reported.
    int id;
    missingId: {
      id = R.id.default_switch;
      Switch defaultSwitch = rootView.findViewById(id);
      if (defaultSwitch == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etAddressContent;
      EditText etAddressContent = rootView.findViewById(id);
      if (etAddressContent == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, after the first five ids have already been checked.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.saveAddress;
      Button saveAddress = rootView.findViewById(id);
      if (saveAddress == null) {
        break missingId;
      }

      id = R.id.title;
      AppTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivityCreateAddressLayoutBinding((LinearLayout) rootView, defaultSwitch,
          etAddress, etAddressContent, etName, etPhone, rootView1, saveAddress, title, tvAddress,
          tvName, tvPhone);
    }
    // Reached only through a break. getResourceName turns the int id back into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
