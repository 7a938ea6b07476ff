/*
 * Works out the launch status from the stored user and token and posts it to splashLiveData;
 * separately, it refreshes the token through the OAuth service. The activity's observer receives
 * nothing until checkPreference is called, and refreshToken saves the new token only when the call
 * returns a result.
 */
package com.zenmelix.mystery.box.ui.splash.vm

import androidx.lifecycle.MutableLiveData
import com.zenmelix.mystery.box.network.BaseViewModel
import com.zenmelix.mystery.box.network.RetrofitClient
import com.zenmelix.mystery.box.network.api.OauthApi
import com.zenmelix.mystery.box.network.bean.LoginStatus
import com.zenmelix.mystery.box.network.preference.UserPreference
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SplashViewModel : BaseViewModel() {

    private val oauthService: OauthApi = RetrofitClient.oauthService()
    val splashLiveData = MutableLiveData<LoginStatus>()

    fun checkPreference() {
        val status = if (hasLegalUser()) {
            // Milliseconds left before the token expires. One day left (86400000) falls within
            // 1..REFRESH_TIME_BORDER and gives REFRESH_TOKEN, zero or less gives TOKEN_OVERDUE,
            // and more than two days gives LOGIN.
            val interval = UserPreference.token.timeLine - System.currentTimeMillis()
            when {
                interval in 1..REFRESH_TIME_BORDER -> LoginStatus.REFRESH_TOKEN
                interval <= 0 -> LoginStatus.TOKEN_OVERDUE
                else -> LoginStatus.LOGIN
            }
        } else {
            LoginStatus.NEW_USER
        }
        splashLiveData.value = status
    }

    fun refreshToken() {
        GlobalScope.launch {
            val response = call {
                oauthService.refreshToken("refresh_token", UserPreference.token.refreshToken)
            }
            // A response without a result leaves the stored token unchanged.
            response.result?.let { UserPreference.saveToken(it) }
        }
    }

    private fun hasLegalUser(): Boolean {
        val user = UserPreference.user
        val token = UserPreference.token
        return user.isLegal() && token.isLegal()
    }

    companion object {
        // Two days in milliseconds; tokens expiring within this window get refreshed
        const val REFRESH_TIME_BORDER: Long = 172800000L
    }

}
