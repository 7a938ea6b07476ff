/*
 * Keeps one root view for the fragment's life: onCreateView reuses mRootView once built, so
 * inflation and initView run only the first time.
 */
package com.belroto.dev.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class BasePagerFragment extends BaseFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == mRootView) {
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            return mRootView;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mRootView) {
            ViewParent parent = mRootView.getParent();
            // A view that still has a parent cannot be added to a new container, so it is detached
            // here when the view is destroyed.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mRootView);
            }
        }
    }
}
