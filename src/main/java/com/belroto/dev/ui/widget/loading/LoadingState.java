/*
 * Immutable value saying whether a loading indicator should be shown and with what hint; dismiss
 * states always carry an empty hint, and show() without arguments uses an empty hint too.
 */
package com.belroto.dev.ui.widget.loading;

public class LoadingState {

    private static final int STATE_DISMISS = 0;
    private static final int STATE_SHOW = 1;

    public static LoadingState show() {
        return show("");
    }

    public static LoadingState show(String hint) {
        return new LoadingState(STATE_SHOW, hint);
    }

    public static LoadingState dismiss() {
        return new LoadingState(STATE_DISMISS, "");
    }

    private final int mState;
    private final String mHint;

    private LoadingState(int state, String hint) {
        mState = state;
        mHint = hint;
    }

    public boolean isShow() {
        return STATE_SHOW == mState;
    }

    public String getHint() {
        return mHint;
    }
}
