/*
 * Indexes rates by type once, at construction. A later rate with a duplicate type replaces the
 * earlier one.
 */
package com.zenmelix.mystery.box.network.bean

import android.util.SparseArray

class BoxDetailLabels(val rates: List<BoxRate>) : BoxDetailModel {
    val rateMap = SparseArray<BoxRate>()

    init {
        rates.forEach {
            rateMap.put(it.type, it)
        }
    }
}
