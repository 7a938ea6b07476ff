/*
 * A toggle button that hands its XML attributes to BackgroundFactory.setViewBackground so it can
 * style itself. The Context-only constructor skips this step, since it has no attributes to read.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.noober.background.BackgroundFactory;

public class BLToggleButton extends AppCompatToggleButton
{
    public BLToggleButton(Context context)
    {
        super(context);
    }

    public BLToggleButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // init runs after super, so the view is fully built before its background is set.
        init(context, attrs);
    }

    public BLToggleButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        BackgroundFactory.setViewBackground(context, attrs, this);
    }
}
