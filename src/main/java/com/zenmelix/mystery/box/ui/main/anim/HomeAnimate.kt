/*
 * Drives two looping animations on a view: a pulse that scales it from 1 to 1.12 and back, and a
 * continuous full-turn spin. Each animator is created lazily on first use. Only the rotation can
 * be paused and resumed, and release strips the listeners from both and cancels them.
 */
package com.zenmelix.mystery.box.ui.main.anim

import android.animation.ValueAnimator
import android.view.View

class HomeAnimate {
    private val scale by lazy { ValueAnimator.ofFloat(1f, 1.12f) }
    private val rotation by lazy { ValueAnimator.ofFloat(0f, 360f) }

    fun applyScale(view: View) {
        scale.apply {
            addUpdateListener {
                view.scaleX = it.animatedValue as Float; view.scaleY = it.animatedValue as Float
            }
            // With REVERSE and 800 ms per leg, one grow-and-shrink cycle takes 1.6 s.
            duration = 800; repeatCount = ValueAnimator.INFINITE; repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    fun applyRotation(view: View) {
        rotation.apply {
            addUpdateListener { view.rotation = it.animatedValue as Float }
            duration = 3000; repeatCount = ValueAnimator.INFINITE; repeatMode =
            ValueAnimator.RESTART
            start()
        }
    }

    fun pauseRotation() {
        rotation.pause()
    }

    fun resumeRotation() {
        rotation.resume()
    }

    fun release() {
        releaseAnimator(scale)
        releaseAnimator(rotation)
    }

    private fun releaseAnimator(valueAnimator: ValueAnimator) {
        valueAnimator.removeAllUpdateListeners()
        valueAnimator.removeAllListeners()
        valueAnimator.cancel()
    }
}
