/*
 * Clips the ImageView's drawing to a rounded rectangle the size of the view. The radius is read
 * once in the constructor, and the clip path is rebuilt on every draw so it follows size changes.
 */
package com.belroto.dev.ui.widget.rounded;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.belroto.dev.ui.R;

/**
 * An ImageView whose content is clipped to rounded corners of radius {@code riv_corner_radius}
 * (0, the default, draws square corners).
 */
public class RoundedImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();
    private final RectF mBounds = new RectF();
    /**
     * Stays 0 when the view is built without attributes, which makes onDraw skip clipping.
     */
    private float mCornerRadius;

    public RoundedImageView(@NonNull Context context) {
        this(context, null);
    }

    public RoundedImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // The TypedArray is handed back with recycle right after the one value is read.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0);
            mCornerRadius = typedArray.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0f);
            typedArray.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero or negative radius skips the save and the clip entirely.
        if (mCornerRadius <= 0f) {
            super.onDraw(canvas);
            return;
        }
        mBounds.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mBounds, mCornerRadius, mCornerRadius, Path.Direction.CW);
        // Saving before the clip and restoring to that count afterwards keeps the clip from
        // reaching whatever draws after this view's content.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
