/*
 * Inflates an empty-state layout from a ViewStub the first time it is shown, and after that only
 * toggles that view's visibility on show and hide calls.
 */
package com.zenmelix.mystery.box.ui.empty

import android.view.View
import android.view.ViewStub
import androidx.core.view.isVisible

class EmptyViewInflater(private val emptyStub: ViewStub) {
    private var emptyView: View? = null
    private var inflateListener: ViewStub.OnInflateListener? = null

    fun setInflateListener(listener: ViewStub.OnInflateListener) { inflateListener = listener }

    fun showEmptyView() {
        if (emptyView == null) {
            inflateListener?.let {
                // The listener is attached just before inflating so that it sees this single
                // inflation; a listener set after the first show is never attached.
                emptyStub.setOnInflateListener(it)
            }
            emptyView = emptyStub.inflate()
            emptyView?.isVisible = true
        } else {
            emptyView?.isVisible = true
        }
    }

    fun hideEmptyView() {
        emptyView?.isVisible = false
    }
}
