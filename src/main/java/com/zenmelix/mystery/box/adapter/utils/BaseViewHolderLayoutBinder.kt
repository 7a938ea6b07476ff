/*
 * Template for multitype binders. Subclasses create the holder in onCreateViewHolderImpl, and the
 * base runs the onViewHolderCreated hook on the main thread and stores each bound item on the
 * holder.
 */
package com.zenmelix.mystery.box.adapter.utils

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import me.drakeet.multitype.ItemViewBinder

abstract class BaseViewHolderLayoutBinder<T, VH : ViewHolder<T>> : ItemViewBinder<T, VH>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        val viewHolder = onCreateViewHolderImpl(inflater, parent)

        // Off the main thread, the hook is posted instead, so it runs some time after the holder
        // has already been returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onViewHolderCreated(viewHolder)
        } else {
            Handler(Looper.getMainLooper()).post { onViewHolderCreated(viewHolder) }
        }
        return viewHolder
    }

    abstract fun onCreateViewHolderImpl(inflater: LayoutInflater, parent: ViewGroup): VH

    override fun onBindViewHolder(holder: VH, item: T, payloads: List<Any>) {
        // This is set before super so that the two-argument onBindViewHolder, which super
        // delegates to, can already read holder.item.
        holder.item = item
        super.onBindViewHolder(holder, item, payloads)
    }

    protected open fun onViewHolderCreated(holder: VH) {

    }
}
