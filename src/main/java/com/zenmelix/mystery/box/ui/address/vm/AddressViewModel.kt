/*
 * Lists, creates, updates and deletes the user's delivery addresses through the user service, each
 * call launched in viewModelScope. Every operation wraps the request in the inherited call,
 * reshapes the result into an ApiResponse holding either the payload or the exception, and passes
 * it to doResponse with the LiveData the screen observes. Refresh and load-more share the page
 * counter: refresh resets it to 1 and load-more advances it. Create and update check the form
 * fields locally before any request is sent.
 */
package com.zenmelix.mystery.box.ui.address.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ToastUtils
import com.zenmelix.mystery.box.network.ApiResponse
import com.zenmelix.mystery.box.network.BaseViewModel
import com.zenmelix.mystery.box.network.RetrofitClient
import com.zenmelix.mystery.box.network.bean.AddressBean
import com.zenmelix.mystery.box.network.preference.UserPreference
import com.belroto.dev.ui.widget.loading.LoadingState

import kotlinx.coroutines.launch

class AddressViewModel : BaseViewModel() {
    companion object {
        const val TAG = "AddressViewModel"
    }

    val addressListLiveData = MutableLiveData<List<AddressBean>>()

    /**
     * Current page of the address list, starting at 1.
     */
    private var page = 1

    val refreshLiveData = MutableLiveData<List<AddressBean>>()
    val loadMoreLiveData = MutableLiveData<List<AddressBean>>()
    val createAddressLiveData = MutableLiveData<String>()
    val updateAddressLiveData = MutableLiveData<String>()
    val delAddressLiveData = MutableLiveData<String>()

    /**
     * The service is fetched once, when the view model is constructed, and reused by every
     * request.
     */
    private val userService = RetrofitClient.userService()

    fun refreshAddressList() {
        page = 1
        fetchAddressList(page, refreshLiveData)
    }

    fun loadMoreAddressList() {
        // Pre-increment, so the first load-more after a refresh requests page 2. A failed call
        // steps the counter back, so the next load-more asks for that page again.
        fetchAddressList(++page, loadMoreLiveData)
    }

    /**
     * The page parameter shadows the field. The counter changes here only when a load-more fails,
     * back to the page before it.
     */
    private fun fetchAddressList(page: Int, liveData: MutableLiveData<List<AddressBean>>) {
        viewModelScope.launch {
            // The loading state is posted before the request and dismissed after it, whether the
            // request succeeded or failed.
            loadingLiveData.postValue(LoadingState.show("加载中..."))
            val response = call {
                // The user id comes from the stored user, not from a caller argument as in create
                // and update.
                userService.fetchAddressList(UserPreference.getUser().id, page)
            }
            // Unwrap the list from the API result, keeping the exception on failure
            val listResponse: ApiResponse<List<AddressBean>> =
                response.result?.data?.let { ApiResponse(it, null) }
                    ?: ApiResponse(null, response.exception)
            loadingLiveData.postValue(LoadingState.dismiss())
            // The two LiveData instances are compared by reference, so only load-more rolls the
            // counter back. For example, page 2 fails and the field returns to 1. A result whose
            // data is null counts as a failure here.
            if (listResponse.result == null && liveData == loadMoreLiveData) this@AddressViewModel.page = page - 1
            doResponse(listResponse, liveData)
        }
    }

    fun createAddress(
        uid: Int,
        area: String,
        address: String,
        name: String,
        phone: String,
        isDefault: Boolean
    ) {
        // The checks run in the order address, name, phone. Only the first empty field shows a
        // toast, and no request is made. Area is not checked.
        if (address.isEmpty()) {
            ToastUtils.showShort("请填写地址")
            return
        }

        if (name.isEmpty()) {
            ToastUtils.showShort("请填写姓名")
            return
        }

        if (phone.isEmpty()) {
            ToastUtils.showShort("请填写手机号")
            return
        }

        viewModelScope.launch {
            val response = call {
                // The default flag is sent as 1 or 0.
                userService.saveAddress(
                    uid,
                    area,
                    address,
                    name,
                    phone,
                    if (isDefault) 1 else 0
                )
            }
            // On success, observers get the server's msg text, not the saved address. If msg is
            // null, the response's exception is forwarded instead.
            val msgResponse: ApiResponse<String> =
                response.result?.msg?.let { ApiResponse(it, null) }
                    ?: ApiResponse(null, response.exception)
            doResponse(msgResponse, createAddressLiveData)
        }
    }

    fun delAddress(id: Int) {
        viewModelScope.launch {
            val response = call {
                // Deletes the address by its id, paired with the stored user's id.
                userService.delAddress(UserPreference.getUser().id, id)
            }
            val msgResponse: ApiResponse<String> =
                response.result?.msg?.let { ApiResponse(it, null) }
                    ?: ApiResponse(null, response.exception)
            doResponse(msgResponse, delAddressLiveData)
        }
    }

    fun updateAddress(
        uid: Int,
        area: String,
        address: String,
        name: String,
        phone: String,
        isDefault: Boolean,
        id: Int
    ) {
        // Uses the same validation as createAddress, so no request is made while any required
        // field is empty.
        if (address.isEmpty()) {
            ToastUtils.showShort("请填写地址")
            return
        }

        if (name.isEmpty()) {
            ToastUtils.showShort("请填写姓名")
            return
        }

        if (phone.isEmpty()) {
            ToastUtils.showShort("请填写手机号")
            return
        }

        viewModelScope.launch {
            val response = call {
                // The trailing id selects the record to overwrite, and uid is taken from the
                // caller.
                userService.updateAddress(
                    uid,
                    area,
                    address,
                    name,
                    phone,
                    if (isDefault) 1 else 0,
                    id
                )
            }
            val msgResponse: ApiResponse<String> =
                response.result?.msg?.let { ApiResponse(it, null) }
                    ?: ApiResponse(null, response.exception)
            doResponse(msgResponse, updateAddressLiveData)
        }
    }

}
