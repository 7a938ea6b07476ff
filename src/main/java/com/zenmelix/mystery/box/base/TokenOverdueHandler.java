/*
 * Wraps an API-error observer and treats codes 400 and 401 as an expired login. If the login
 * screen is already on top, it only resets stored user data. Otherwise it finishes all activities
 * and shows a toast. After a short delay it resets user data and launches the login screen. Null
 * errors and every other code go to the wrapped observer.
 */
package com.zenmelix.mystery.box.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.zenmelix.mystery.box.network.ApiException;
import com.zenmelix.mystery.box.network.preference.UserPreference;
import com.zenmelix.mystery.box.ui.login.LoginActivity;
import com.brivotec.xrouter.XRouter;
import com.belroto.dev.ui.context.AppContext;

class TokenOverdueHandler implements Observer<ApiException> {
  private final Observer<ApiException> mObserverProxy;

  /**
   * Bound to the main looper, so the delayed relaunch runs on the UI thread whatever thread
   * delivers the error.
   */
  private Handler mHandler = new Handler(Looper.getMainLooper());

  public TokenOverdueHandler(Observer<ApiException> ob) {
    mObserverProxy = ob;
  }
  @Override
  public void onChanged(ApiException apiException) {
    if (apiException != null &&
            (apiException.getCode() == 400
                    || apiException.getCode() == 401)) {
      Activity topActivity = ActivityUtils.getTopActivity();
      // The user is already on the login screen, so there is no toast and no relaunch; stored data
      // is only cleared.
      if (topActivity instanceof LoginActivity) {
        UserPreference.INSTANCE.reset();
        return;
      }
      try {
        ActivityUtils.finishAllActivities();
      } catch (Exception e) {
        // A failure while finishing activities is swallowed here; the flow still goes on to the
        // toast and relaunch.
        apiException.printStackTrace();
      }
      Toast.makeText(AppContext.get(),"登录过期，请重新登录",Toast.LENGTH_SHORT).show();
      // Runs 200 ms after the activities were told to finish. The reset and launch use the
      // application context, since no activity remains.
      mHandler.postDelayed(() -> {
        UserPreference.INSTANCE.reset();
        XRouter.getInstance().loginActivity().launch(AppContext.get());
      }, 200L);
    } else {
      mObserverProxy.onChanged(apiException);
    }
  }
}
