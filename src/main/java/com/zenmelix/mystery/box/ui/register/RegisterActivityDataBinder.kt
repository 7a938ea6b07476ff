/*
 * Router data binder for RegisterActivity. It returns early on a null activity or intent and
 * otherwise binds no values, and releaseData does nothing.
 */
package com.zenmelix.mystery.box.ui.register

import com.brivotec.xrouter.core.IntentWrapper

class `RegisterActivity$$DataBinder` {
    fun bindData(activity: RegisterActivity?, intentWrapper: IntentWrapper?) {
        if (activity == null || activity.intent == null) {
            return
        }
        activity.intent
    }

    fun releaseData(activity: RegisterActivity?, intentWrapper: IntentWrapper?) {}
}
