/*
 * Activity base that wires ViewModel LiveData to the screen. Loading-state updates show or dismiss
 * one lazily created LoadingDialog. API errors pass through TokenOverdueHandler, which deals with
 * expired-login codes and forwards the rest to a caller's observer, or by default prints the stack
 * trace. The dialog is dismissed when the activity is destroyed.
 */
package com.zenmelix.mystery.box.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.zenmelix.mystery.box.network.ApiException;
import com.belroto.dev.ui.utils.DialogUtils;
import com.belroto.dev.ui.widget.loading.LoadingDialog;
import com.belroto.dev.ui.widget.loading.LoadingState;

public abstract class AppViewModelActivity extends AppCompatActivity {
  private LoadingDialog mLoadingDialog;


  public void setupLoadingState(LiveData<LoadingState> loadingState) {
    // The activity is the lifecycle owner, so updates stop after destroy. Null states are ignored.
    loadingState.observe(this, state -> {
      if (state == null) {
        return;
      }

      if (state.isShow()) {
        showLoading(state);
      } else {
        dismissLoading();
      }
    });
  }

  public void setupError(LiveData<ApiException> apiError) {
    setupError(apiError, apiException -> {
      if (apiException != null) {
        apiException.printStackTrace();
      }
    });
  }

  public void setupError(LiveData<ApiException> apiError, Observer<ApiException> ob) {
    apiError.observe(this, new TokenOverdueHandler(ob));
  }

  protected void showLoading(LoadingState state) {
    // The dialog is built once and reused; later states only change its hint text.
    if (mLoadingDialog == null) {
      mLoadingDialog = new LoadingDialog(this);
    }
    mLoadingDialog.setHint(state.getHint());
    DialogUtils.safeShow(mLoadingDialog);
  }

  protected void dismissLoading() {
    DialogUtils.safeDismiss(mLoadingDialog);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Closes a dialog still showing so it does not outlast the activity.
    dismissLoading();
  }
}
