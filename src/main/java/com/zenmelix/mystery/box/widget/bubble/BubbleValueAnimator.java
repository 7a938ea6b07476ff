/*
 * Moves one wave of bubble icons. As update listener on the short keep animator and the long rise
 * animator, it turns each animated value, a fraction of the host view's height, into translations
 * of the wave's views. As listener on the enclosing AnimatorSet it returns the views to the pool
 * when the set ends or is cancelled. The host view and its context are held weakly, so a running
 * animation does not keep them alive.
 */
package com.zenmelix.mystery.box.widget.bubble;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class BubbleValueAnimator extends SimpleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public static final String TAG = "BubbleValueAnimator";

    private final BubbleItem mBubbleItem;
    private final BubblePool<ImageView> mPool;
    private final WeakReference<Context> mContextRef;
    private final WeakReference<BoxBubbleView> mBubbleViewRef;

    private int mCenterTransform;//center气泡平移量
    private float mOffsetFactor;//偏移系数
    private float mScale;//缩放比

    public BubbleValueAnimator(BubbleItem bubbleItem, BubblePool<ImageView> pool, BoxBubbleView view) {
        mBubbleItem = bubbleItem;
        mPool = pool;
        mContextRef = new WeakReference<>(view.getContext());
        mBubbleViewRef = new WeakReference<>(view);
        resetOffset(view);
    }

    /**
     * All three factors are fixed at 1, so side offsets follow the spread unchanged and the center
     * is shifted by 1 px.
     */
    private void resetOffset(BoxBubbleView view) {
        mScale = 1;
        mOffsetFactor = 1;
        mCenterTransform = 1;
    }

    /**
     * Example: height 400, mSize 60 and value 0.5 give translationY -200 and spread 45, so left
     * moves to -45 and right to +45.
     */
    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        final Context context = mContextRef.get();
        final BoxBubbleView view = mBubbleViewRef.get();
        // Once the view or context is collected, updates are skipped and the icons stay where they
        // were.
        if (context == null || view == null) {
            return;
        }
        final float fraction = (float) animation.getAnimatedValue();
        final int viewHeight = view.getHeight();
        int translationY = (int) (viewHeight * -fraction);
        int spread = (int) (view.mSize * 1.5 * fraction);
        if (mBubbleItem.center != null) {
            animateBubble(mBubbleItem.center, translationY, mCenterTransform, 1.0f);
        }
        if (mBubbleItem.left != null) {
            animateBubble(mBubbleItem.left, translationY, (int) (-spread * mOffsetFactor), 1.0f);
        }
        if (mBubbleItem.right != null) {
            animateBubble(mBubbleItem.right, translationY, (int) (spread * mOffsetFactor), 1.0f);
        }
    }

    private void animateBubble(ImageView bubble, int y, int x, float fraction) {
        bubble.setTranslationY(y);
        bubble.setTranslationX(x);
    }

    /**
     * Both cancel and end release the icons; the pool's identity check keeps the second release
     * harmless.
     */
    @Override
    public void onAnimationCancel(@NonNull Animator animation) {
        releaseImages();
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
        releaseImages();
    }

    private void releaseImages() {
        mBubbleItem.release(mPool);
    }

    @Override
    public void onAnimationRepeat(@NonNull Animator animation) {
    }
}
