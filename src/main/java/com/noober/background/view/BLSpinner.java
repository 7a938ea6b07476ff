/*
 * A spinner that hands its XML attributes to BackgroundFactory.setViewBackground so it can style
 * itself. Each constructor that takes an AttributeSet runs this step after super, whatever its
 * mode or popup theme. The two constructors without attributes, one with a mode and one without,
 * leave the background to the normal spinner setup.
 */
package com.noober.background.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import com.noober.background.BackgroundFactory;

public class BLSpinner extends AppCompatSpinner
{
    public BLSpinner(Context context)
    {
        super(context);
    }

    public BLSpinner(Context context, int mode)
    {
        // No attributes are given here, so init is not called.
        super(context, mode);
    }

    public BLSpinner(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public BLSpinner(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public BLSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode)
    {
        super(context, attrs, defStyleAttr, mode);
        init(context, attrs);
    }

    public BLSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode, Resources.Theme popupTheme)
    {
        // The popup theme goes only to the parent, and background styling still comes from attrs
        // alone.
        super(context, attrs, defStyleAttr, mode, popupTheme);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        BackgroundFactory.setViewBackground(context, attrs, this);
    }
}
