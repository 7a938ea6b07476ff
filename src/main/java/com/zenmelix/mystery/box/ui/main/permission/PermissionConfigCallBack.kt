/*
 * Records the phone-state flag in AppLocalConfig on every callback, then passes the permission
 * list to block only when both are non-null.
 */
package com.zenmelix.mystery.box.ui.main.permission

import com.zenmelix.mystery.box.config.AppLocalConfig
import com.belroto.dev.permission.PermissionCallBack

class PermissionConfigCallBack(
    private val block: ((List<String>) -> Unit)? = null
) : PermissionCallBack {
    override fun onCallBack(permission: MutableList<String>?) {
        AppLocalConfig.setReadPhoneState()
        if (block != null) {
            permission?.let { block.invoke(it) }
        }
    }
}
