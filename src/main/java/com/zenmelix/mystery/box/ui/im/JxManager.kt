/*
 * Connects the app to the customer-service IM SDK. init starts the SDK with an app key and debug
 * mode on. launch first checks that the stored user is logged in and shows a toast if not.
 * Otherwise it turns on the SDK's robot and session options, builds the customer profile from
 * UserPreference, and opens the SDK's entry activity. The profile is rebuilt from the current user
 * on every launch.
 */
package com.zenmelix.mystery.box.ui.im

import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.zenmelix.mystery.box.base.AppViewModelFragment
import com.zenmelix.mystery.box.network.bean.User
import com.zenmelix.mystery.box.network.preference.UserPreference
import com.jxccp.im.chat.common.entity.JXCustomerConfig
import com.jxccp.im.chat.manager.JXImManager
import com.jxccp.ui.JXUiHelper
import com.jxccp.ui.view.JXInitActivity
import com.belroto.dev.ui.context.AppContext

object JxManager {
    fun init() {
        // 初始化客服 IM
        JXImManager.getInstance().init(AppContext.get(), "YOUR_JX_APP_KEY")
        JXImManager.getInstance().setDebugMode(true)

    }

    fun launch(fragment: AppViewModelFragment) {
        // Does nothing when the fragment is not attached to an activity.
        fragment.activity?.let { launch(it) }
    }

    fun launch(activity: FragmentActivity) {
        // 判断是否登录
        if (!UserPreference.user.isLegal()) {
            ToastUtils.showShort("请登录后在联系客服")
            return
        }

        configService()
        activity.startActivity(Intent(activity, JXInitActivity::class.java))
    }

    private fun configService() {
        JXUiHelper.getInstance().setSendImgToRobotEnable(true)
        JXUiHelper.getInstance().setShowEndSessionEnable(true)
        JXUiHelper.getInstance().setShowRobotTransferEnable(true)

        val config = JXCustomerConfig()
        config.cid = UserPreference.user.id.toString()
        config.name = findName()
        config.mobile = UserPreference.user.phone
        config.phone = UserPreference.user.phone
        JXImManager.Config.getInstance().setCustomerConfig(config)
    }

    /**
     * Picks the display name for the customer profile: the phone number, or the nickname when the
     * phone is null or empty.
     */
    private fun findName(): String? {
        val user: User = UserPreference.user
        return if (TextUtils.isEmpty(user.phone)) user.nickname else user.phone
    }
}
