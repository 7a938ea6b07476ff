/*
 * Router binder for MainActivity: bindData reaches the target's intent without reading anything
 * from it, and releaseData does nothing.
 */
package com.zenmelix.mystery.box.ui.main

import com.brivotec.xrouter.core.IntentWrapper

class `MainActivity$$DataBinder` {

    fun bindData(target: MainActivity?, wrapper: IntentWrapper?) {
        target?.run {
            intent?.let {
            }
        }
    }

    fun releaseData(target: MainActivity?, wrapper: IntentWrapper?) {
    }

}
