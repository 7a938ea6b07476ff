/*
 * Router data binder for DepotActivity: releaseData does nothing, and bindData returns early when
 * the target or its intent is null.
 */
package com.zenmelix.mystery.box.ui.depot

import com.brivotec.xrouter.core.IntentWrapper

class `DepotActivity$$DataBinder` {

    fun releaseData(
        target: DepotActivity?,
        wrapper: IntentWrapper?
    ) {
    }

    fun bindData(
        target: DepotActivity?,
        wrapper: IntentWrapper?
    ) {
        if (target?.intent == null) {
            return
        } else {
            target.getIntent()
        }
    }
}
