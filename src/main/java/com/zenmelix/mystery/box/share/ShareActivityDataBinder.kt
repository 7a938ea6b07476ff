/*
 * Data binder for ShareActivity: bindData only checks that a target and intent exist, reads
 * nothing from them, and releaseData does nothing.
 */
package com.zenmelix.mystery.box.share

import com.brivotec.xrouter.core.IntentWrapper

class `ShareActivity$$DataBinder` {

    fun bindData(target: ShareActivity?, intentWrapper: IntentWrapper?) {
        if (target == null || target.intent == null) {
            return
        }
        val intent = target.intent
    }

    fun releaseData(target: ShareActivity?, intentWrapper: IntentWrapper?) {}
}
