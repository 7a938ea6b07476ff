/*
 * Base dialog that wraps a subclass layout in a transparent FrameLayout, dismisses on taps around
 * the content, and sizes the window from the layout's own width and height. The constructor
 * inflates and wraps layoutId(). The first show runs onCreate, which hands over to initView, and
 * attaching the window then picks its size from the saved layout params.
 */
package com.belroto.dev.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.ActivityUtils;
import com.belroto.dev.ui.R;
import com.belroto.dev.ui.utils.WindowUtils;
import com.belroto.dev.ui.widget.view.SmoothClick;

/**
 * DESC：所有dialog的基类，通过内容view设置相应的点击即可退出dialog，默认背景为ui_base_dialog_background
 */
public abstract class BaseDialog extends Dialog {

    protected final LayoutInflater mInflater;

    private final FrameLayout mContentView;
    private final ViewGroup.LayoutParams mRootLayoutParams;

    public BaseDialog(Context context) {
        this(context, R.style.base_dialog_theme);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        mInflater = LayoutInflater.from(context);
        mContentView = new FrameLayout(context);
        mContentView.setBackgroundColor(Color.TRANSPARENT);
        // layoutId() is called during construction, before subclass fields are set, so it must not
        // depend on them; inflating against mContentView without attaching keeps the XML width,
        // height and margins.
        View view = mInflater.inflate(layoutId(), mContentView, false);
        // Clickable content consumes its own taps, so only taps on the surrounding transparent
        // area reach the wrapper's dismiss listener.
        view.setClickable(true);
        mRootLayoutParams = view.getLayoutParams();
        adjustParams(mRootLayoutParams);
        if (view.getBackground() == null) {
            view.setBackgroundResource(R.drawable.ui_base_dialog_background);
        }
        mContentView.addView(view);
        setContentView(mContentView);
        // Calling setCanceledOnTouchOutside replaces this listener.
        SmoothClick.set(mContentView, v->dismiss());
    }

    private void adjustParams(ViewGroup.LayoutParams params) {
        int width = params.width;
        int height = params.height;
        // Margins are cleared only when both dimensions wrap content.
        if (ViewGroup.LayoutParams.WRAP_CONTENT == width && ViewGroup.LayoutParams.WRAP_CONTENT == height && params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(0, 0, 0, 0);
            ((ViewGroup.MarginLayoutParams) params).setMarginStart(0);
            ((ViewGroup.MarginLayoutParams) params).setMarginEnd(0);
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        SmoothClick.set(mContentView, view->{
            if (cancel) {
                dismiss();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        ViewGroup.LayoutParams rootLayoutParams = mRootLayoutParams;
        WindowUtils.WindowHolder holder = WindowUtils.config(getWindow());
        // Both MATCH_PARENT gives a screen-sized window and MATCH_PARENT width alone gives full
        // width; any other pair, such as wrap width with MATCH_PARENT height, wraps both.
        if (rootLayoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT && rootLayoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            holder.fullScreen();
        } else if (rootLayoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            holder.fullWidth();
        } else {
            holder.wrapContent();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view was set in the constructor, so initView can already find the inflated
        // views.
        initView();
    }

    @Override
    public void show() {
        try {
            // Dropped silently when the context does not resolve to an Activity; exceptions are
            // printed, not thrown.
            if (ActivityUtils.getActivityByContext(getContext()) != null) {
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化view
     */
    public abstract void initView();

    /**
     * 视图id
     *
     * @return 布局id
     */
    @LayoutRes
    public abstract int layoutId();
}
