/*
 * Binding hooks for LoginActivity with the router's IntentWrapper; neither method reads the intent
 * or wrapper, so both leave the activity unchanged.
 */
package com.zenmelix.mystery.box.ui.login

import com.brivotec.xrouter.core.IntentWrapper

class `LoginActivity$$DataBinder` {

    fun bindData(activity: LoginActivity?, intentWrapper: IntentWrapper?) {
        if (activity == null) {
            return
        }

        val intent = activity.intent
        if (intent != null) {
            return
        }
    }

    fun releaseData(activity: LoginActivity?, intentWrapper: IntentWrapper?) {

    }
    
}
