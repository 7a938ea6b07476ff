/*
 * Copies the routed "fromPayFragment" int extra from the activity's own intent onto
 * AddressActivity.fromPayFragment; releaseData does nothing.
 */
package com.zenmelix.mystery.box.ui.address

import com.brivotec.xrouter.core.IntentWrapper

class `AddressActivity$$DataBinder` {
    fun bindData(activity: AddressActivity?, intent: IntentWrapper?) {
        if (activity != null) {
            if (activity.intent != null) {
                activity.fromPayFragment = intent!!.getInt(activity.intent, "fromPayFragment")
            }
        }
    }

    fun releaseData(activity: AddressActivity?, intent: IntentWrapper?) {
    }
}
