/*
 * Copies the launch intent's extras into a GoodsSearchActivity's routed fields through the given
 * IntentWrapper, and writes nothing when the activity or its intent is null.
 */
package com.zenmelix.mystery.box.ui.store

import com.zenmelix.mystery.box.network.bean.TransformGoods
import com.brivotec.xrouter.core.IntentWrapper

class `GoodsSearchActivity$$DataBinder` {
    fun bindData(activity: GoodsSearchActivity?, wrapper: IntentWrapper) {

        if (activity != null && activity.intent != null) {
            val intent = activity.intent
            // A missing parcelable falls back to a new TransformGoods, so this non-null field is
            // never assigned null.
            activity.transformGoods = wrapper.getParcelable(intent, "transformGoods") as TransformGoods? ?: TransformGoods()
            activity.isFromTransform = wrapper.getBoolean(intent, "isFromTransform")
            activity.keyWords = wrapper.getString(intent, "keyWords")
            activity.secondCategory = wrapper.getInt(intent, "secondCategory")
        }
    }

    fun releaseData(activity: GoodsSearchActivity?, wrapper: IntentWrapper) {

    }

}
