/*
 * Base fragment that inflates layoutId() without attaching it to the container, stores it in
 * mRootView, then calls initView, so subclasses can look up views there through findViewById.
 */
package com.belroto.dev.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    protected View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(layoutId(), container, false);
        initView(savedInstanceState);
        return mRootView;
    }

    public <V extends View> V findViewById(@IdRes int viewId) {
        // Returns null until onCreateView has set mRootView.
        return mRootView == null ? null : mRootView.findViewById(viewId);
    }

    public abstract void initView(Bundle savedInstanceState);

    @LayoutRes
    public abstract int layoutId();
}
