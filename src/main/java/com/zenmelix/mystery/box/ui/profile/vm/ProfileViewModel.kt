/*
 * Runs the profile screen's two user requests in viewModelScope, each keyed by the stored user id.
 * Each call goes through the inherited call helper, is converted to an ApiResponse, and is passed
 * to doResponse with the LiveData that observers watch.
 */
package com.zenmelix.mystery.box.ui.profile.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenmelix.mystery.box.network.ApiResponse
import com.zenmelix.mystery.box.network.BaseViewModel
import com.zenmelix.mystery.box.network.RetrofitClient
import com.zenmelix.mystery.box.network.api.UserApi
import com.zenmelix.mystery.box.network.preference.UserPreference
import kotlinx.coroutines.launch

/**
 * @className: ProfileViewModel
 * @packageName: com.zenmelix.mystery.box.ui.profile.vm
 * @description: 个人中心ViewModel
 */
class ProfileViewModel : BaseViewModel() {

    internal val userService: UserApi = RetrofitClient.userService()

    val inviteCodeLiveData: MutableLiveData<String> = MutableLiveData()
    fun bindInviteCode(inviteCode: String) {
        viewModelScope.launch {
            val response =
                call { userService.bindInviteCode(UserPreference.user.id, inviteCode) }
            // A server message, if present, is the payload; otherwise a fixed fallback text is
            // paired with response.exception.
            val result = response.result?.msg?.run {
                ApiResponse(this, null)
            } ?: ApiResponse("服务异常", response.exception)
            doResponse(result, inviteCodeLiveData)
        }
    }

    val destroyAccountLiveData = MutableLiveData<Boolean>()
    fun destroyAccount() {
        viewModelScope.launch {
            val response = call { userService.destroyAccount(UserPreference.user.id) }
            // The result is true only when the code is 0. A null result or any other code gives
            // false, and no exception is passed on.
            val result = ApiResponse(response.result?.code == 0, null)
            doResponse(result, destroyAccountLiveData)
        }
    }
}
