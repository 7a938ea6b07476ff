/*
 * A tab item view that inflates layout_ui_tab into itself and exposes its icon and text views.
 * Each setter ignores a zero resource id or empty text, so an unset TabRes value keeps whatever
 * the layout already shows.
 */
package com.belroto.dev.ui.widget.tab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;

import com.belroto.dev.ui.R;

public class UiTabView extends FrameLayout {
    public static final String TAG = "UiTabView";

    public ImageView mIconView;
    public TextView mTextView;
    private final LayoutInflater mInflater;

    public UiTabView(@NonNull Context context) {
        this(context, null);
    }

    public UiTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UiTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mInflater = LayoutInflater.from(context);

        init();
    }

    protected void init() {
        // Inflating with this view as root attaches the layout's children here, so findViewById
        // finds them right after; init runs from the constructor, so both fields are set before
        // any setter is called.
        mInflater.inflate(R.layout.layout_ui_tab, this);

        mIconView = findViewById(R.id.ui_tab_icon);
        mTextView = findViewById(R.id.ui_tab_text);
    }

    public void setIcon(@DrawableRes int iconRes) {
        if (iconRes != 0) {
            mIconView.setImageResource(iconRes);
            // This is the only place in this class that makes the icon view visible, and it
            // happens only once a real drawable is set.
            mIconView.setVisibility(VISIBLE);
        }
    }

    public void setText(@StringRes int textRes) {
        if (textRes != 0) {
            setText(getResources().getString(textRes));
        }
    }

    public void setText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mTextView.setText(text);
        }
    }

    public void setTextColor(@ColorRes int colorRes) {
        if (colorRes != 0) {
            // Loading a ColorStateList rather than a single color lets a selector resource change
            // the text color with the view's state.
            ColorStateList fontColorStateList = AppCompatResources.getColorStateList(getContext(), colorRes);
            mTextView.setTextColor(fontColorStateList);
        }
    }
}
