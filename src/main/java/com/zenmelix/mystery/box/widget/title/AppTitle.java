package com.zenmelix.mystery.box.widget.title;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelix.mystery.box.R;
import com.zenmelix.mystery.box.databinding.LayoutAppTitleBinding;

/**
 * The screens' title bar: a back icon on the left, the title in the middle and an optional text
 * action on the right. The title comes from {@code app:appTitleText} or is set through {@link #getTitle()}.
 */
public class AppTitle extends FrameLayout {

    private final ImageView leftIcon;
    private final TextView title;
    private final TextView rightText;

    public AppTitle(Context context) {
        this(context, null);
    }

    public AppTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutAppTitleBinding binding = LayoutAppTitleBinding.inflate(LayoutInflater.from(context), this, true);
        leftIcon = binding.titleLeftIcon;
        title = binding.titleText;
        rightText = binding.tvRight;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AppTitle);
        title.setText(array.getString(R.styleable.AppTitle_appTitleText));
        String right = array.getString(R.styleable.AppTitle_appTitleRightText);
        if (right != null) showRightText(right);
        array.recycle();
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getRightText() {
        return rightText;
    }

    public void showRightText(String text) {
        rightText.setText(text);
        rightText.setVisibility(View.VISIBLE);
    }
}
