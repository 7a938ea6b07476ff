/*
 * Copies the intent values into PayResultActivity's injectable fields through the router's
 * IntentWrapper, using each field name as the key. When the activity has an intent, the wrapper
 * must be non-null. releaseData does nothing.
 */
package com.zenmelix.mystery.box.ui.store

import android.content.Intent
import com.brivotec.xrouter.core.IntentWrapper

class `PayResultActivity$$DataBinder` {
    fun bindData(activity: PayResultActivity?, wrapper: IntentWrapper?) {
        val intent : Intent?
        if (activity != null && activity.intent != null) {
            intent = activity.intent
            activity.payPrice = wrapper!!.getString(intent, "payPrice")
            activity.goodsCategory = wrapper.getInt(intent, "goodsCategory")
            activity.isFromTransform = wrapper.getBoolean(intent, "isFromTransform")
            activity.isFromPackGoods = wrapper.getBoolean(intent, "isFromPackGoods")
        }
    }
    fun releaseData(activity: PayResultActivity?, wrapper: IntentWrapper?) {
    }
}
