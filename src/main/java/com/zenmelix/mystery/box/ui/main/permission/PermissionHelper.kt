/*
 * Requests READ_PHONE_STATE through Sudo. It sets the AppLocalConfig flag on both grant and
 * refusal before calling the caller's optional callbacks. The fragment overload forwards to the
 * activity overload. allPermission builds a separate request that reports only grants.
 */
package com.zenmelix.mystery.box.ui.main.permission

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.zenmelix.mystery.box.base.AppViewModelFragment
import com.zenmelix.mystery.box.config.AppLocalConfig
import com.belroto.dev.permission.PermissionFragmentV4
import com.belroto.dev.permission.SettingInfo
import com.belroto.dev.permission.Sudo

object PermissionHelper {
    const val TAG = "PermissionHelper"

    fun readPhoneState(
        fragment: AppViewModelFragment,
        allow: ((List<String>) -> Unit)? = null,
        refused: ((List<String>) -> Unit)? = null,
        neverAsk: ((List<String>) -> Unit)? = null
    ) {
        // Does nothing when the fragment is not attached and activity is null.
        fragment.activity?.run {
            readPhoneState(this, allow, refused, neverAsk)
        }
    }

    fun readPhoneState(
        fragmentActivity: FragmentActivity,
        allow: ((List<String>) -> Unit)? = null,
        refused: ((List<String>) -> Unit)? = null,
        neverAsk: ((List<String>) -> Unit)? = null
    ) {
        val permission = Sudo.getInstance().prepare()
            .setPermission(Manifest.permission.READ_PHONE_STATE)
            .setGranted {
                AppLocalConfig.setReadPhoneState()
                allow?.invoke(it)
            }
            .setRefused {
                AppLocalConfig.setReadPhoneState()
                refused?.invoke(it)
            }

        // The never-ask handler is registered only when one is supplied, and it does not touch
        // AppLocalConfig.
        if (neverAsk != null) {
            permission.setNeverAsk {
                neverAsk.invoke(it)
            }
        }

        // A PermissionFragmentV4 already attached under this tag is pointed at the new request
        // object before the request is made.
        val fragment = fragmentActivity.supportFragmentManager.findFragmentByTag(
            "PermissionFragmentTag"
        )
        if (fragment is PermissionFragmentV4) {
            fragment.setPermission(permission)
        }

        val settingInfo = SettingInfo()
        // The message tells the user the phone permission identifies the device and asks them to
        // enable it before continuing.
        settingInfo.message = "当前功能需要电话权限，用于识别当前设备，请开启权限后再继续"
        permission.setSettingInfo(settingInfo)

        permission.request(fragmentActivity)
    }

    fun allPermission(
        fragment: AppViewModelFragment,
        block: ((List<String>) -> Unit)? = null
    ) {
        val permissions = arrayOf("")
        Sudo.getInstance().prepare()
            .setPermissions(*permissions)
            .setGranted {
                block?.invoke(it)
            }
            .request(fragment)
    }
}
