/*
 * Drives a phone-number registration screen. Tapping send asks RegisterViewModel for an SMS code,
 * and tapping login submits the phone, the code and the current requestId. The activity observes
 * the view model's countdown, SMS-send and registration LiveData. A successful send replaces
 * requestId, and the next registration call carries it. A legal token opens the main activity.
 * Error toasts and loading state are wired through base-class helpers before the observers attach.
 */
package com.zenmelix.mystery.box.ui.register

import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.base.AppViewModelActivity
import com.zenmelix.mystery.box.databinding.ActivityRegisterBinding
import com.zenmelix.mystery.box.network.ApiResult
import com.zenmelix.mystery.box.network.ErrorObserver
import com.zenmelix.mystery.box.network.bean.ApiToken
import com.zenmelix.mystery.box.network.bean.RequestId
import com.zenmelix.mystery.box.ui.register.vm.RegisterViewModel
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.XRouter
import com.brivotec.xrouter.annotation.XPath

@XPath
class RegisterActivity : AppViewModelActivity() {
    private val binding: ActivityRegisterBinding by lazy {
        ActivityRegisterBinding.bind(findViewById(R.id.register_root))
    }

    private val registerViewModel by viewModels<RegisterViewModel>()
    /**
     * Starts as a fixed id, and onSmsSend replaces it. A registration submitted before any
     * successful send uses this initial value.
     */
    private var requestId = RequestId("760A5FAB-81D9-5C15-8897-F738E864DE5D")

    override fun initView(savedInstanceState: Bundle?) {
        setupError(registerViewModel.errorLiveData, ErrorObserver.Toast)
        setupLoadingState(registerViewModel.loadingLiveData)

        val countDownLiveData = registerViewModel.countDownLiveData
        // The send button is only usable once the countdown has reached zero
        countDownLiveData.observe(this) {
            binding.registerSendSms.isEnabled = it == 0
            // Any nonzero value is shown through COUNT_DOWN_TEXT_FORMAT, so a countdown of 42
            // reads "42 S".
            binding.registerSendSms.text = if (it == 0) "发送" else COUNT_DOWN_TEXT_FORMAT.format(it)
        }

        registerViewModel.sendSmsLiveData.observe(this) {
            onSmsSend(it)
        }

        registerViewModel.registerLiveData.observe(this) {
            onReceiveToken(it)
        }

        binding.registerSendSms.click {
            // Null field text becomes an empty string, so the view model always receives a
            // non-null phone.
            val phone = binding.registerPhone.text?.toString() ?: ""
            registerViewModel.sendSms(phone)
        }

        binding.registerLogin.click {
            val phone = binding.registerPhone.text?.toString() ?: ""
            val verifyCode = binding.registerSms.text?.toString() ?: ""
            registerViewModel.registerUser(phone, verifyCode, requestId)
        }
    }

    private fun onReceiveToken(token: ApiToken) {
        // An illegal token leaves the user on this screen, and this method shows no message.
        if (token.isLegal()) {
            XRouter.getInstance().mainActivity().launch(this)
        }
    }

    private fun onSmsSend(apiResult: ApiResult<RequestId>) {
        if (apiResult.code == 0) {
            ToastUtils.showShort("发送成功")
            // Only a zero code updates requestId. Null data falls back to a default RequestId.
            requestId = apiResult.data ?: RequestId()
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_register
    }

    companion object {
        const val COUNT_DOWN_TEXT_FORMAT = "%d S"
    }
}
