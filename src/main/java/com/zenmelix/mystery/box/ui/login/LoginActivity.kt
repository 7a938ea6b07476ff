/*
 * Runs SMS-code login. The send button asks LoginViewModel for a code. The RequestId returned by a
 * successful send is kept and passed back with the phone and code on login. A legal token sends
 * the user to the main screen or to tag setup, and then this activity finishes. The view model's
 * countdown sets the send button's enabled state and label. On open, tracking starts if agreement
 * support is already on and phone-state permission is held. Otherwise the agreement dialog is
 * shown, and accepting it requests that permission.
 */
package com.zenmelix.mystery.box.ui.login

import android.Manifest
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.app.BoxApp
import com.zenmelix.mystery.box.base.AppViewModelActivity
import com.zenmelix.mystery.box.config.AppLocalConfig
import com.zenmelix.mystery.box.databinding.ActivityLoginBinding
import com.zenmelix.mystery.box.network.ApiResult
import com.zenmelix.mystery.box.network.ErrorObserver
import com.zenmelix.mystery.box.network.bean.ApiToken
import com.zenmelix.mystery.box.network.bean.RequestId
import com.zenmelix.mystery.box.network.preference.UserPreference
import com.zenmelix.mystery.box.ui.login.dialog.AppAgreementDialog
import com.zenmelix.mystery.box.ui.login.vm.LoginViewModel
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.XRouter
import com.brivotec.xrouter.annotation.XPath
import com.belroto.dev.permission.Sudo
import com.belroto.dev.ui.utils.DialogUtils

@XPath
class LoginActivity : AppViewModelActivity() {

    private val binding: ActivityLoginBinding by lazy {
        ActivityLoginBinding.bind(findViewById(R.id.login_root))
    }

    private val loginViewModel: LoginViewModel by viewModels()

    /**
     * Each successful SMS send replaces this value; until then it is an empty RequestId, so
     * logging in without sending passes that default.
     */
    private var requestId: RequestId = RequestId()

    override fun layoutId(): Int = R.layout.activity_login

    override fun initView(savedInstanceState: Bundle?) {
        setupError(loginViewModel.errorLiveData, ErrorObserver.Toast)
        setupLoadingState(loginViewModel.loadingLiveData)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.barPoint)

        // 绑定倒计时按钮
        loginViewModel.countDownLiveData.observe(this) {
            // The button is enabled only when the countdown is 0; a value of 30, for example,
            // shows "30 S" through COUNT_DOWN_TEXT_FORMAT.
            binding.loginSendSms.isEnabled = it == 0
            binding.loginSendSms.text = if (it == 0) {
                "获取验证码"
            } else {
                String.format(COUNT_DOWN_TEXT_FORMAT, it)
            }
        }

        loginViewModel.sendSmsLiveData.observe(this) { onSmsSend(it) }

        loginViewModel.loginLiveData.observe(this) { onReceiveToken(it) }

        binding.loginSendSms.click {
            val phone = binding.loginPhone.text?.toString() ?: ""
            loginViewModel.sendSms(phone)
        }

        binding.loginBtn.click {
            // Login stops here until the agreement checkbox is ticked, before either field is
            // read.
            if (!binding.loginAgreement.isChecked) {
                ToastUtils.showLong("请先同意用户协议和隐私协议后再登录应用")
                return@click
            }
            val phone = binding.loginPhone.text?.toString() ?: ""
            val smsCode = binding.loginCode.text?.toString() ?: ""
            loginViewModel.userLogin(phone, smsCode, requestId)
        }

        binding.loginUserAgreement.click {
            XRouter.getInstance().appBrowser()
                .setUrl("http://agreement.example/index.php/Agreement/agreement?type=2")
                .launch(this)
        }

        binding.loginPrivateAgreement.click {
            XRouter.getInstance().appBrowser()
                .setUrl("http://agreement.example/index.php/Agreement/agreement?type=3")
                .launch(this)
        }

        if (AppLocalConfig.hasAgreementSupport()) {
            // Tracking needs phone-state access, so here it starts only when that permission was
            // already granted.
            if (Sudo.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
                BoxApp.initTrack(application)
            }
        } else {
            val dialog = AppAgreementDialog(this) { onAgreementAllowed() }
            DialogUtils.safeShow(dialog)
        }
    }

    private fun onAgreementAllowed() {
        // Tracking and push both start only in the granted callback; if the permission is denied,
        // neither is set up here.
        Sudo.getInstance()
            .prepare()
            .setPermission(Manifest.permission.READ_PHONE_STATE)
            .setGranted {
                BoxApp.initTrack(application)
                BoxApp.initJPush(this)
            }
            .request(this)
    }

    private fun onReceiveToken(token: ApiToken) {
        // An illegal token leaves the user on this screen. finish runs after the next screen is
        // launched, so pressing back does not return to login.
        if (token.isLegal()) {
            if (UserPreference.hasSelectedTag()) {
                XRouter.getInstance().mainActivity().launch(this)
            } else {
                XRouter.getInstance().setupTagActivity().launch(this)
            }
            finish()
        }
    }

    private fun onSmsSend(apiResult: ApiResult<RequestId>) {
        // Only code 0 counts as sent; a null data payload falls back to an empty RequestId.
        if (apiResult.code == 0) {
            ToastUtils.showShort("发送成功")
            requestId = apiResult.data ?: RequestId()
        }
    }


    companion object {
        const val COUNT_DOWN_TEXT_FORMAT = "%d S"
    }
}
