/*
 * Drives a phone-and-SMS-code login screen. sendSms checks the phone, restarts a 30-second
 * countdown published through countDownLiveData, and requests a code whose result goes to
 * sendSmsLiveData. userLogin checks its inputs, then either refreshes a stored token that passes
 * isLegal or registers the user and fetches a password-grant token. Both token paths save to
 * UserPreference and hand the response to doResponse with loginLiveData. The timer is shared
 * state, replaced on every send and cancelled in onCleared.
 */
package com.zenmelix.mystery.box.ui.login.vm

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.network.ApiResponse
import com.zenmelix.mystery.box.network.ApiResult
import com.zenmelix.mystery.box.network.BaseViewModel
import com.zenmelix.mystery.box.network.RetrofitClient
import com.zenmelix.mystery.box.network.api.OauthApi
import com.zenmelix.mystery.box.network.api.UserApi
import com.zenmelix.mystery.box.network.bean.ApiToken
import com.zenmelix.mystery.box.network.bean.RequestId
import com.zenmelix.mystery.box.network.bean.User
import com.zenmelix.mystery.box.network.preference.UserPreference
import com.reyun.tracking.sdk.Tracking
import kotlinx.coroutines.launch

class LoginViewModel : BaseViewModel() {

    private var countDownTimer: CountDownTimer? = null

    private val userService: UserApi = RetrofitClient.userService()

    private val oauthService: OauthApi = RetrofitClient.oauthService()

    val countDownLiveData = MutableLiveData<Int>()

    val sendSmsLiveData = MutableLiveData<ApiResult<RequestId>>()

    val loginLiveData = MutableLiveData<ApiToken>()


    companion object {
        // 倒计时30秒
        const val COUNT_DOWN_DURING = 30 * 1000L
    }

    /**
     * 发送短信
     */
    fun sendSms(phone: String) {
        if (phone.isEmpty()) {
            ToastUtils.showShort(R.string.please_input_phone)
            return
        }

        // 开启倒计时
        countDownTimer?.cancel()
        // The old timer is cancelled just above, so repeated sends leave only one timer posting
        // values.
        countDownTimer = object : CountDownTimer(COUNT_DOWN_DURING, 999) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 29,500 ms left shows as 29; onFinish then posts
                // 0.
                countDownLiveData.postValue((millisUntilFinished / 1000L).toInt())
            }

            override fun onFinish() {
                // 结束
                countDownLiveData.postValue(0)
            }

        }
        countDownTimer?.start()

        // 请求验证码
        viewModelScope.launch {
            val response = call { userService.sendSms(phone) }
            doResponse(response, sendSmsLiveData)
        }
    }

    /**
     * 登录接口
     */
    fun userLogin(
        phone: String,
        code: String,
        requestId: RequestId
    ) {
        if (phone.isEmpty()) {
            ToastUtils.showShort(R.string.please_input_phone)
            return
        }
        if (code.isEmpty()) {
            ToastUtils.showShort(R.string.please_input_sms)
            return
        }
        // These params are used only on the registration path below.
        val params = mapOf(
            "account" to phone,
            "code" to code,
            "registerType" to "5",
            "reqid" to requestId.requestId,
            "source" to "0",
        )

        viewModelScope.launch {
            // token 存在刷新token
            if (UserPreference.token.isLegal()) {
                // With a legal stored token, registration is skipped and the phone and code are
                // not sent.
                refreshToken()
                return@launch
            }

            val response = call { userService.registerUser(params) }
            // The token fetch starts only when registration returns user data; with neither data
            // nor an exception, nothing is shown.
            response.result?.data?.let {
                fetchToken(phone, it)
            }
            if (response.exception != null)
                ToastUtils.showShort("服务异常")
        }
    }


    /**
     * 获取Token
     */
    private fun fetchToken(phone: String, user: User) {
        viewModelScope.launch {
            val response = call {
                val password = ApiToken.getTokenPassword(phone)
                oauthService.fetchToken("password", phone, password)
            }
            // The user and token are saved, and the login reported to Tracking, only when the
            // token call returned a result.
            response.result?.let {
                UserPreference.saveUser(user)
                UserPreference.saveToken(it)
                val loginID: String = String.format("%d", user.id)
                Tracking.setLoginSuccessBusiness(loginID)
            }
            doResponse(response, loginLiveData)
        }
    }

    /**
     * 刷新Token
     */
    private fun refreshToken() {
        viewModelScope.launch {
            val response = call {
                oauthService.refreshToken(
                    "refresh_token",
                    UserPreference.token.refreshToken
                )
            }
            // Only the token is replaced here; the saved user stays as it was.
            response.result?.let {
                UserPreference.saveToken(it)
            }
            doResponse(response, loginLiveData)
        }
    }

    private fun mockToken(): ApiResponse<ApiToken> {
        return ApiResponse(UserPreference.token, null)
    }

    /**
     * Cancelling stops a running countdown from posting after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
    }
}
