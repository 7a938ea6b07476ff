package com.zenmelix.mystery.box.widget.bubble;

import android.animation.Animator;

import androidx.annotation.NonNull;

/**
 * An {@link Animator.AnimatorListener} whose callbacks all do nothing, so a subclass overrides
 * only the ones it needs.
 */
public abstract class SimpleAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(@NonNull Animator animation) {
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
    }

    @Override
    public void onAnimationCancel(@NonNull Animator animation) {
    }

    @Override
    public void onAnimationRepeat(@NonNull Animator animation) {
    }
}
