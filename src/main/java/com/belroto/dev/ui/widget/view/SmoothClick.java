/*
 * Drops clicks that arrive within an interval, 600 ms by default, of the last accepted click on
 * the same view. The accepted time is stored as a view tag, so the limit is per view, not per
 * listener; the static set helpers wrap a plain listener with an empty click.
 */
package com.belroto.dev.ui.widget.view;

import android.view.View;

import com.belroto.dev.ui.R;

/**
 * 防止快速连续点击
 * <p>在XML中的Button标签增加onClick关键字，不能防止快速点击</p>
 */
public abstract class SmoothClick implements View.OnClickListener {

    public static final long DEFAULT_CLICK_DURING = 600L;

    public static void set(View view, View.OnClickListener onClickListener) {
        if (view != null) {
            view.setOnClickListener(new SmoothClick(onClickListener) {
                @Override
                public void click(View v) {
                    // Do nothing
                }
            });
        }
    }

    public static void set(View view, long during, View.OnClickListener onClickListener) {
        if (view != null) {
            view.setOnClickListener(new SmoothClick(during, onClickListener) {
                @Override
                public void click(View v) {
                    // Do nothing
                }
            });
        }
    }

    public SmoothClick() {
        this(null);
    }

    SmoothClick(View.OnClickListener onClickListener) {
        this(DEFAULT_CLICK_DURING, onClickListener);
    }

    SmoothClick(long during, View.OnClickListener onClickListener) {
        mDuring = during;
        mOnClickListener = onClickListener;
    }

    private final long mDuring;
    private final View.OnClickListener mOnClickListener;

    public abstract void click(View view);

    @Override
    public void onClick(View v) {
        final Object time = v.getTag(R.id.ui_view_click_time_tag);
        // A missing or non-Long tag means there was no earlier accepted click, so this click
        // passes.
        if (time == null || time.getClass() != Long.class) {
            realClick(v);
        } else {
            final long lastTime = (long) time;
            // With the default interval, a click at 1000 ms is accepted; one at 1500 ms is dropped
            // since 500 is not above 600; one at 1700 ms passes.
            if (System.currentTimeMillis() - lastTime > mDuring) {
                realClick(v);
            }
        }
    }

    private void realClick(View v) {
        if (mOnClickListener != null) {
            mOnClickListener.onClick(v);
        }
        v.setTag(R.id.ui_view_click_time_tag, System.currentTimeMillis());
        click(v);
    }
}
