/*
 * Copies the "box" and "boxPrice" extras from the activity's intent into its fields through the
 * given wrapper; a null activity or intent leaves them unchanged, and releaseData does nothing.
 */
package com.zenmelix.mystery.box.ui.main.order

import com.zenmelix.mystery.box.network.bean.Box
import com.zenmelix.mystery.box.network.bean.BoxPrice
import com.brivotec.xrouter.core.IntentWrapper

class `BoxOrderActivity$$DataBinder` {
    fun bindData(activity: BoxOrderActivity?, wrapper: IntentWrapper) {
        if (activity != null && activity.intent != null) {
            val intent = activity.intent
            activity.box = wrapper.getParcelable(intent, "box") as Box
            activity.boxPrice = wrapper.getParcelable(intent, "boxPrice") as BoxPrice
        }
    }

    fun releaseData(activity: BoxOrderActivity?, wrapper: IntentWrapper) {}
}
