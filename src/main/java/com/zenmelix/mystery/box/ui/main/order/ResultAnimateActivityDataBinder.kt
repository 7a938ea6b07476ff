/*
 * Copies the four launch values from the intent into ResultAnimateActivity's fields, looked up by
 * field name through IntentWrapper. It returns early when either the target or its intent is null.
 */
package com.zenmelix.mystery.box.ui.main.order

import com.zenmelix.mystery.box.network.bean.Box
import com.zenmelix.mystery.box.network.bean.BoxCount
import com.zenmelix.mystery.box.network.bean.BoxGoods
import com.brivotec.xrouter.core.IntentWrapper

class `ResultAnimateActivity$$DataBinder` {
    fun bindData(target: ResultAnimateActivity?, wrapper: IntentWrapper) {
        target ?: return
        val intent = target.intent ?: return
        // The casts to Box and BoxCount do not accept null, while boxGoods may be null.
        target.box = wrapper.getParcelable(intent, "box") as Box
        target.boxCount = wrapper.getParcelable(intent, "boxCount") as BoxCount
        target.boxGoods = wrapper.getParcelable(intent, "boxGoods") as BoxGoods?
        target.imageCount = wrapper.getInt(intent, "imageCount")
    }

    fun releaseData(target: ResultAnimateActivity?, wrapper: IntentWrapper) {
    }
}
