/*
 * Builds one share payload for the current user's invite link and offers it to WeChat chat or
 * WeChat Moments, or copies the link. JShare is initialized on every view setup. A bundled logo is
 * copied to a file and used as the share image. Both share buttons reuse the same params object.
 * The screen asks for phone-state permission and sets a settings prompt message for when that
 * permission is permanently denied.
 */
package com.zenmelix.mystery.box.share

import android.Manifest
import android.os.Bundle
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.ShareParams
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatMoments
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.base.AppViewModelActivity
import com.zenmelix.mystery.box.databinding.ActivityShareBinding
import com.zenmelix.mystery.box.network.preference.UserPreference
import com.zenmelix.mystery.box.utils.FileUtils
import com.brivotec.xrouter.annotation.XPath
import com.belroto.dev.permission.PermissionHandler
import com.belroto.dev.permission.SettingInfo

@XPath
class ShareActivity : AppViewModelActivity() {

    private val binding by lazy {
        ActivityShareBinding.bind(findViewById(R.id.rootView))
    }

    override fun requestPermissions(): Array<String?>? {
        return arrayOf(Manifest.permission.READ_PHONE_STATE)
    }

    override fun initView(savedInstanceState: Bundle?) {
        JShareInterface.init(this)
        JShareInterface.setDebugMode(false)
        hideStatusBar()
        // The link is SHARE_URL plus inviteCode, so code ABC gives the base URL ending in
        // code=ABC. It is built once here, so later invite-code changes are not seen until
        // initView runs again.
        val url = SHARE_URL + UserPreference.getUser().inviteCode
        // imagePath stays null when copyResources returns null.
        val imagePath = FileUtils.copyResources(this, "new_app_logo.png", "new_app_logo.png")?.absolutePath
        val params = ShareParams()
        params.shareType = 3
        params.title = "一盒惊喜，等你开启"
        params.text = "分享好友即可获得免费开盒抽好礼机会"
        params.url = url
        params.imagePath = imagePath
        // The share callback is null, so share results are not observed here.
        binding.llWechat.setOnClickListener { v ->
            JShareInterface.share(Wechat.Name, params, null)
        }
        binding.llMoment.setOnClickListener { v ->
            JShareInterface.share(WechatMoments.Name, params, null)
        }
        binding.llCopy.setOnClickListener { v ->
            ClipboardUtils.copyText(url)
            // The toast is shown right after copyText, without checking whether the copy
            // succeeded.
            ToastUtils.showShort("复制成功")
        }
    }


    override fun setupPermissionNeverAsk(permissionHandler: PermissionHandler) {
        val settingInfo = SettingInfo()
        settingInfo.message = "请授权后再继续使用免费开箱的功能!"
        permissionHandler.settingInfo = settingInfo
    }

    override fun layoutId() = R.layout.activity_share

    companion object {
        const val SHARE_URL = "http://share.example/index.html?code="
    }
}
