/*
 * RecyclerView holder that caches child-view lookups by id and carries the item currently bound to
 * it. getOptional searches itemView once per found id and keeps hits in a SparseArray. get and
 * findViewById build on getOptional and require the view to exist.
 */
package com.zenmelix.mystery.box.adapter.utils

import android.content.Context
import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

open class ViewHolder<T> constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    open fun getContext(): Context {
        return itemView.context
    }

    private val cachedViews by lazy {
        SparseArray<View>()
    }

    fun <T : View?> getOptional(@IdRes id: Int): T? {
        var view = cachedViews[id]
        // Only hits are cached, so an id missing from itemView repeats findViewById on every call.
        if (view == null) {
            view = itemView.findViewById(id)
            if (view != null) {
                cachedViews.put(id, view)
            }
        }

        @Suppress("UNCHECKED_CAST")
        return view as T?
    }

    operator fun <T : View> get(@IdRes id: Int): T {
        // Throws NullPointerException when the id is not found under itemView.
        return getOptional<T>(id)!!
    }

    fun <T : View> findViewById(@IdRes id: Int): T {
        return get(id)
    }

    fun getString(@StringRes id: Int, vararg args: Any): String {
        return getContext().getString(id, *args)
    }

    /**
     * BaseViewHolderLayoutBinder sets this before each bind; it stays null until the first bind.
     */
    open var item: T? = null
}
