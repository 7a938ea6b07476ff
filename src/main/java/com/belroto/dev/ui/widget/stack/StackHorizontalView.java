/*
 * Overlaps up to maxCount item views in a FrameLayout, each shifted right by a fixed spacing and
 * lifted above the ones after it. init reads the item layout, spacing, maximum count and a preview
 * flag from XML; setStackAdapter then creates and binds views through the adapter in position
 * order.
 */
package com.belroto.dev.ui.widget.stack;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.belroto.dev.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 *  水平堆叠视图
 */
public class StackHorizontalView extends FrameLayout {

    private static final int DEFAULT_SHOW_SPACING = ConvertUtils.dp2px(30);
    private int mShowSpacing = DEFAULT_SHOW_SPACING;
    private int mItemLayout = 0;
    private int mMaxCount = 0;

    /**
     * Builds placeholder labels for preview mode, capped at 16 entries; a count of 0 or less
     * yields an empty list.
     */
    private static List<String> mockPreview(int count) {
        List<String> data = new ArrayList<>();
        if (count > 0) {
            int maxShowCount = Math.min(count, 16);
            for (int i = 0; i < maxShowCount; i++) {
                data.add("preview data " + i);
            }
        }
        return data;
    }

    public StackHorizontalView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public StackHorizontalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StackHorizontalView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Without attributes, maxCount stays 0, so setStackAdapter never adds views.
        if (attrs == null) return;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StackHorizontalView);
        mItemLayout = typedArray.getResourceId(R.styleable.StackHorizontalView_itemLayout, 0);
        mShowSpacing = typedArray.getDimensionPixelSize(R.styleable.StackHorizontalView_showSpacing, DEFAULT_SHOW_SPACING);
        mMaxCount = typedArray.getInteger(R.styleable.StackHorizontalView_maxCount, 0);
        final boolean preview = typedArray.getBoolean(R.styleable.StackHorizontalView_preview, false);
        typedArray.recycle();

        if (preview) {
            setStackAdapter(new SimpleStackAdapter<>(mockPreview(mMaxCount)));
        }
    }

    public void setStackAdapter(StackHorizontalAdapter adapter) {
        if (adapter == null) return;

        final int count = adapter.getCount();
        // The shown count is the smaller of the adapter count and maxCount; when it is 0 or less
        // the method returns before existing children are removed.
        final int realShowCount = Math.min(count, mMaxCount);
        if (realShowCount <= 0) return;

        removeAllViews();
        for (int i = 0; i < realShowCount; i++) {
            final View itemView = adapter.onCreateStackView(this, mItemLayout, i);
            if (itemView == null) {
                throw new IllegalArgumentException("The item of stack view must not be null");
            }
            adapter.bindData(itemView, i);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) itemView.getLayoutParams();
            // Item i gets a start margin of i times the spacing and an elevation of realShowCount
            // minus i: with three items at the 30dp default, margins are 0, 30 and 60dp and
            // elevations 3, 2 and 1, so item 0 is on top.
            lp.setMarginStart(mShowSpacing * i);
            ViewCompat.setElevation(itemView, realShowCount - i);
            itemView.setLayoutParams(lp);
            addView(itemView);
        }
    }
}
