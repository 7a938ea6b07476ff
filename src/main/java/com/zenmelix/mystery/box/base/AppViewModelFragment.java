/*
 * Fragment counterpart of the activity base class. Loading-state LiveData shows or dismisses one
 * LoadingDialog built on the host activity. API errors go through TokenOverdueHandler, which
 * handles expired-login codes and forwards the rest to the given observer or, by default, prints
 * the stack trace. The dialog is dismissed on destroy.
 */
package com.zenmelix.mystery.box.base;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.zenmelix.mystery.box.network.ApiException;
import com.belroto.dev.ui.base.BaseFragment;
import com.belroto.dev.ui.utils.DialogUtils;
import com.belroto.dev.ui.widget.loading.LoadingDialog;
import com.belroto.dev.ui.widget.loading.LoadingState;

public abstract class AppViewModelFragment extends BaseFragment {
  private LoadingDialog mLoadingDialog;

  public void setupLoadingState(LiveData<LoadingState> loadingState) {
    // The fragment itself, not its view lifecycle, is the owner, so observation lasts until the
    // fragment is destroyed. Null states are skipped.
    loadingState.observe(this, new Observer<LoadingState>() {
      @Override
      public void onChanged(LoadingState state) {
        if (state == null) {
          return;
        }

        if (state.isShow()) {
          showLoading(state);
        } else {
          dismissLoading();
        }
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

  /**
   * Codes 400 and 401 never reach ob; the handler deals with them itself.
   */
  public void setupError(LiveData<ApiException> apiError, Observer<ApiException> ob) {
    apiError.observe(this, new TokenOverdueHandler(ob));
  }


  protected void dismissLoading() {
    DialogUtils.safeDismiss(mLoadingDialog);
  }


  protected void showLoading(LoadingState state) {
    FragmentActivity activity = getActivity();
    // When the fragment is detached, nothing is shown and no dialog is created.
    if (activity == null) {
      return;
    }
    // Built once on the activity attached at first show, then reused with only its hint updated.
    if (mLoadingDialog == null) {
      mLoadingDialog = new LoadingDialog(getActivity());
    }
    mLoadingDialog.setHint(state.getHint());
    DialogUtils.safeShow(mLoadingDialog);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Closes the dialog if it is still showing when the fragment goes away.
    dismissLoading();
  }
}
