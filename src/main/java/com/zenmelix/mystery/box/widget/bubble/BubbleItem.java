/*
 * Holds the up to three icon views of one rising wave in fixed left, center and right slots, any
 * of which may be null. BoxBubbleView fills the slots and calls attachRoot to put the views into
 * its animation container. BubbleValueAnimator moves them and, when the wave ends or is cancelled,
 * release hands each non-null view back to the pool.
 */
package com.zenmelix.mystery.box.widget.bubble;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class BubbleItem {

    public final ImageView left;
    public final ImageView center;
    public final ImageView right;

    public BubbleItem(ImageView left, ImageView center, ImageView right) {
        this.left = left;
        this.center = center;
        this.right = right;
    }

    public void release(BubblePool<ImageView> pool) {
        if (left != null) {
            pool.release(left);
        }
        if (center != null) {
            pool.release(center);
        }
        if (right != null) {
            pool.release(right);
        }
    }

    public void reset() {
        if (left != null) {
            resetBubble(left);
        }
        if (center != null) {
            resetBubble(center);
        }
        if (right != null) {
            resetBubble(right);
        }
    }

    private void resetBubble(View bubble) {
        if (bubble != null) {
            bubble.setTranslationY(0);
            bubble.setTranslationX(0);
        }
    }

    /**
     * Center is added first, then left, then right, each at index 0, so the right icon sits
     * lowest. A new wave is drawn beneath views already in the container.
     */
    public void attachRoot(FrameLayout boxBubbleView) {
        if (left == null && center == null && right == null) {
            return;
        }
        if (center != null) {
            addView(boxBubbleView, center);
        }
        if (left != null) {
            addView(boxBubbleView, left);
        }
        if (right != null) {
            addView(boxBubbleView, right);
        }
    }

    /**
     * A view can have only one parent, and pooled views stay attached, so a reused view is removed
     * from its current parent before being added at index 0.
     */
    private void addView(ViewGroup parent, View child) {
        ViewParent vp = child.getParent();
        if (vp == null) {
            parent.addView(child, 0);
        } else if (vp instanceof ViewGroup) {
            ((ViewGroup) vp).removeView(child);
            parent.addView(child, 0);
        }
    }
}
