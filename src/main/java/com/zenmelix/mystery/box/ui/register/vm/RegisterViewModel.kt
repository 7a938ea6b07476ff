/*
 * Drives a phone registration screen. sendSms checks the number, restarts a countdown that feeds
 * countDownLiveData, and requests an SMS code whose result goes to sendSmsLiveData. registerUser
 * either refreshes a stored legal token or registers the account and then fetches a password-grant
 * token. Either way it stores the user and token in UserPreference and ends by posting to
 * registerLiveData. The single countDownTimer field is shared across sendSms calls and cancelled
 * in onCleared.
 */
package com.zenmelix.mystery.box.ui.register.vm

import android.os.CountDownTimer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ToastUtils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.network.ApiResponse
import com.zenmelix.mystery.box.network.ApiResult
import com.zenmelix.mystery.box.network.BaseViewModel
import com.zenmelix.mystery.box.network.RetrofitClient
import com.zenmelix.mystery.box.network.bean.ApiToken
import com.zenmelix.mystery.box.network.bean.RequestId
import com.zenmelix.mystery.box.network.bean.User
import com.zenmelix.mystery.box.network.preference.UserPreference

import kotlinx.coroutines.launch

class RegisterViewModel : BaseViewModel() {

    /**
     * Holds at most one running timer, replaced on each sendSms call.
     */
    private var countDownTimer: CountDownTimer? = null
    internal val userService = RetrofitClient.userService()
    internal val oauthService = RetrofitClient.oauthService()

    val countDownLiveData = MutableLiveData<Int>()
    val sendSmsLiveData = MutableLiveData<ApiResult<RequestId>>()
    val registerLiveData = MutableLiveData<ApiToken>()

    fun sendSms(phone: String) {
        if (phone.isEmpty()) {
            ToastUtils.showShort(R.string.please_input_phone)
            return
        }
        // Stops any earlier countdown so repeated taps never leave two timers posting to
        // countDownLiveData.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(COUNT_DOWN_DURING, 999) {
            override fun onTick(millisUntilFinished: Long) {
                // Floors to whole seconds, so 9500 ms left posts 9 and 400 ms posts 0.
                countDownLiveData.postValue((millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                countDownLiveData.postValue(0)
            }
        }
        countDownTimer?.start()

        viewModelScope.launch {
            val response = call {
                userService.sendSms(phone)
            }
            doResponse(response, sendSmsLiveData)
        }
    }

    fun registerUser(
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
        // Every value is sent as a string, including the fixed registerType and source.
        val params = mapOf(
            "account" to phone,
            "code" to code,
            "registerType" to "5",
            "reqid" to requestId.requestId,
            "source" to "0"
        )
        viewModelScope.launch {
            // A still valid stored token is refreshed instead of registering again
            if (UserPreference.token.isLegal()) {
                refreshToken()
            } else {
                val response: ApiResponse<ApiResult<User>> = call {
                    userService.registerUser(params)
                }
                // A token is requested only when registration returned user data.
                response.result?.data?.let {
                    fetchToken(phone, it)
                }
                // On failure only a toast is shown and registerLiveData receives nothing from this
                // branch.
                if (response.exception != null) {
                    ToastUtils.showShort("服务异常")
                }
            }
        }
    }

    /**
     * Runs in its own coroutine, so registerUser's coroutine does not wait for it. The user is
     * saved only when a token comes back, which keeps user and token stored together.
     */
    private fun fetchToken(phone: String, user: User) {
        viewModelScope.launch {
            val response: ApiResponse<ApiToken> = call {
                val grantType = "password"
                val tokenPassword = ApiToken.getTokenPassword(phone)
                oauthService.fetchToken(grantType, phone, tokenPassword)
            }
            response.result?.let {
                UserPreference.saveUser(user)
                UserPreference.saveToken(it)
            }
            doResponse(response, registerLiveData)
        }
    }

    private fun refreshToken() {
        viewModelScope.launch {
            val response: ApiResponse<ApiToken> = call {
                val refreshToken = UserPreference.token.refreshToken
                oauthService.refreshToken("refresh_token", refreshToken)
            }
            response.result?.let {
                UserPreference.saveToken(it)
            }
            // Publishes the stored token regardless of the refresh outcome
            doResponse(mockToken(), registerLiveData)
        }
    }

    /**
     * Reads UserPreference at call time, so it holds the refreshed token after a successful
     * saveToken and the earlier one otherwise.
     */
    private fun mockToken(): ApiResponse<ApiToken> {
        return ApiResponse(UserPreference.token, null)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops ticks from posting after the ViewModel is cleared.
        countDownTimer?.cancel()
    }

    companion object {
        /**
         * Countdown length in milliseconds, which is ten seconds.
         */
        const val COUNT_DOWN_DURING = 10 * 1000L
        const val TAG = "RegisterViewModel"
    }
}
