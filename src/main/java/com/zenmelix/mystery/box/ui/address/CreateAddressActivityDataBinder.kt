/*
 * Copies the addressBean extra from the target activity's intent into its field, and does nothing
 * if the target or its intent is null.
 */
package com.zenmelix.mystery.box.ui.address

import com.zenmelix.mystery.box.network.bean.AddressBean
import com.brivotec.xrouter.core.IntentWrapper

class `CreateAddressActivity$$DataBinder` {
    fun bindData(target: CreateAddressActivity?, data: IntentWrapper) {
        if (target == null) return
        val intent = target.intent ?: return
        target.addressBean = data.getParcelable(intent, "addressBean") as AddressBean?
    }

    fun releaseData(target: CreateAddressActivity?, data: IntentWrapper) {
    }
}
