/*
 * Binder that inflates one fixed layout resource into a plain ViewHolder. Passing false for
 * attachToRoot leaves adding the view to the RecyclerView.
 */
package com.zenmelix.mystery.box.adapter.utils

import android.view.LayoutInflater
import android.view.ViewGroup

abstract class BaseLayoutBinder<T>(
    private val layout: Int,
) : BaseViewHolderLayoutBinder<T, ViewHolder<T>>() {

    override fun onCreateViewHolderImpl(inflater: LayoutInflater, parent: ViewGroup): ViewHolder<T> {
        return ViewHolder(inflater.inflate(layout, parent, false))
    }
}
