/*
 * Holds intent-binding hooks for AboutUsActivity; bindData reads no extras and releaseData does
 * nothing.
 */
package com.zenmelix.mystery.box.ui.about

import com.brivotec.xrouter.core.IntentWrapper

class `AboutUsActivity$$DataBinder` {
    fun bindData(activity: AboutUsActivity?, wrapper: IntentWrapper?) {
        if (activity == null || activity.intent == null) {
            return
        }

        activity.intent
    }

    fun releaseData(activity: AboutUsActivity?, wrapper: IntentWrapper?) {
    }
}
