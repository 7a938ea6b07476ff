/*
 * Binder for OrderActivity that stores no intent data, so binding and releasing leave the activity
 * unchanged.
 */
package com.zenmelix.mystery.box.ui.order

import com.brivotec.xrouter.core.IntentWrapper

class `OrderActivity$$DataBinder` {

    fun bindData(instance: OrderActivity?, intentWrapper: IntentWrapper?) {
        // No extras are bound for this activity
        instance?.run {
            if (this.intent == null) {

            } else {
                this.intent
            }
        }
    }

    /**
     * This is empty because bindData keeps nothing that needs releasing.
     */
    fun releaseData(instance: OrderActivity?, intentWrapper: IntentWrapper?) {

    }
}
