/*
 * Registers the lambda as a click handler through SmoothClick, passing 300L and forwarding the
 * clicked view.
 */
package com.zenmelix.mystery.box.utils

import android.view.View
import com.belroto.dev.ui.widget.view.SmoothClick

fun View.click(onClickListener: (view: View) -> Unit) {
    SmoothClick.set(this, 300L) { v ->
        onClickListener(v)
    }
}
