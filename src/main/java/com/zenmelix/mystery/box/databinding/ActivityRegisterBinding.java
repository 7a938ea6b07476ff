/*
 * Binds the register layout, a LinearLayout root holding two text inputs and two clickable texts,
 * to typed fields. Both inflate methods end in bind, which looks up each view by id in a fixed
 * order and casts the root partway through. A missing view produces a NullPointerException naming
 * the first absent id, so any binding that is returned has every field set.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView registerLogin;

  @NonNull
  public final EditText registerPhone;

  /**
   * The same object as the private rootView. bind obtains it by casting the root, not by looking
   * up an id.
   */
  @NonNull
  public final LinearLayout registerRoot;

  @NonNull
  public final TextView registerSendSms;

  @NonNull
  public final EditText registerSms;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull TextView registerLogin,
      @NonNull EditText registerPhone, @NonNull LinearLayout registerRoot,
      @NonNull TextView registerSendSms, @NonNull EditText registerSms) {
    this.rootView = rootView;
    this.registerLogin = registerLogin;
    this.registerPhone = registerPhone;
    this.registerRoot = registerRoot;
    this.registerSendSms = registerSendSms;
    this.registerSms = registerSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout parameters. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.register_login;
      TextView registerLogin = rootView.findViewById(id);
      if (registerLogin == null) {
        break missingId;
      }

      id = R.id.register_phone;
      // The lookup is typed as EditText, so a view with this id of an unrelated class fails here
      // with ClassCastException instead of the missing-view message.
      EditText registerPhone = rootView.findViewById(id);
      if (registerPhone == null) {
        break missingId;
      }

      // The cast comes after the register_login and register_phone lookups. A root of another
      // class fails only once those two ids are found.
      LinearLayout registerRoot = (LinearLayout) rootView;

      id = R.id.register_send_sms;
      TextView registerSendSms = rootView.findViewById(id);
      if (registerSendSms == null) {
        break missingId;
      }

      id = R.id.register_sms;
      EditText registerSms = rootView.findViewById(id);
      if (registerSms == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as registerRoot, so getRoot and registerRoot
      // return the same view.
      return new ActivityRegisterBinding((LinearLayout) rootView, registerLogin, registerPhone,
          registerRoot, registerSendSms, registerSms);
    }
    // Reached only through a break, with id set to the lookup that failed. Its resource name makes
    // up the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
