package com.zenmelix.mystery.box.ui.store

import com.zenmelix.mystery.box.network.bean.TransformGoods
import com.brivotec.xrouter.core.IntentWrapper

class `GoodsSearchActivity$$DataBinder` {
    fun bindData(xrouterActivity: GoodsSearchActivity?, inject: IntentWrapper) {

        val activity = xrouterActivity
        // With no activity or no intent, the fields keep their declared defaults.
        if (activity != null && activity.intent != null) {
            val intent = activity.intent
            activity.transformGoods = inject.getParcelable(intent, "transformGoods") as TransformGoods? ?: TransformGoods()
            activity.isFromTransform = inject.getBoolean(intent, "isFromTransform")
            activity.keyWords = inject.getString(intent, "keyWords")
            activity.secondCategory = inject.getInt(intent, "secondCategory")
        }
    }

    fun releaseData(xrouterActivity: GoodsSearchActivity?, inject: IntentWrapper) {

    }

}
