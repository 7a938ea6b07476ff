package com.zenmelix.mystery.box.ui.splash

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.Observer

/**
 * Keeps the splash on screen for a fixed time: a value that arrives earlier than [fixTime] ms after
 * this observer was made is handed to [observer] only when that time is up; a later value passes
 * straight through.
 */
class FixTimeObserver<T>(
    private val observer: Observer<T>,
    private val fixTime: Long = FIX_TIME
) : Observer<T> {

    private val createTime = SystemClock.uptimeMillis()
    private val handler = Handler(Looper.getMainLooper())

    override fun onChanged(t: T) {
        val left = createTime + fixTime - SystemClock.uptimeMillis()
        if (left <= 0) {
            observer.onChanged(t)
        } else {
            handler.postDelayed({ observer.onChanged(t) }, left)
        }
    }

    companion object {
        // 闪屏最少显示时间
        const val FIX_TIME = 1500L
    }
}
