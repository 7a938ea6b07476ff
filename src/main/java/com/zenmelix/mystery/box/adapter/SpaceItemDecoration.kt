package com.zenmelix.mystery.box.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] pixels below every item and between the cells of a grid row; the row's outer edges
 * get none, so a full-width item (a span as wide as the grid) keeps its whole width.
 */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager
        val params = view.layoutParams
        if (manager is GridLayoutManager && params is GridLayoutManager.LayoutParams) {
            val spanCount = manager.spanCount
            // Two columns of a 10px space: the left cell gets 0 | 5, the right one 5 | 0.
            outRect.left = space * params.spanIndex / spanCount
            outRect.right = space - space * (params.spanIndex + params.spanSize) / spanCount
        }
        outRect.bottom = space
    }
}
