package com.zenmelix.mystery.box.ui.address.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenmelix.mystery.box.network.ApiResponse
import com.zenmelix.mystery.box.network.BaseViewModel
import com.zenmelix.mystery.box.network.RetrofitClient
import com.zenmelix.mystery.box.network.bean.CouponBean
import com.zenmelix.mystery.box.network.bean.RepositoryInfo
import com.zenmelix.mystery.box.network.preference.UserPreference
import kotlinx.coroutines.launch

/**
 * Pages through the current user's coupons. Page 1 comes from refresh and later pages from
 * load-more, each posted to its own LiveData.
 */
class CouponViewModel : BaseViewModel() {

    companion object {
        const val TAG = "CouponViewModel"
    }

    /**
     * Last page requested. Refresh resets it to 1, and each load-more raises it before the request
     * is sent.
     */
    private var page = 1
    val refreshLiveData: MutableLiveData<List<CouponBean>?> = MutableLiveData()
    val loadMoreLiveData: MutableLiveData<List<CouponBean>?> = MutableLiveData()
    val repositoryInfo: MutableLiveData<RepositoryInfo> = MutableLiveData()

    fun refreshCouponList(status: Int = 1, type: Int = 0) {
        page = 1
        fetchCouponList(status, page, refreshLiveData)
    }

    fun loadMoreCouponList(status: Int = 1, type: Int = 0) {
        // Pre-increment: the first load-more after a refresh requests page 2.
        fetchCouponList(status, ++page, loadMoreLiveData)
    }

    private val couponService = RetrofitClient.userService()

    fun refreshRepositoryInfo() {
        fetcherRepositoryInfo(repositoryInfo)
    }

    /**
     * The page argument shadows the field, which changes here only when a load-more fails, back to
     * the page before it. Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    fun fetchCouponList(status: Int, page: Int, liveData: MutableLiveData<List<CouponBean>?>) {
        viewModelScope.launch {
            val couponListResponse = call {
                couponService.fetcherCouponList(
                    UserPreference.getUser().id,
                    page,
                    status
                )
            }
            if (couponListResponse.result?.data == null && liveData == loadMoreLiveData) this@CouponViewModel.page = page - 1
            // Unwrap the data; without it only the exception is passed on
            doResponse(couponListResponse.result?.data?.let { ApiResponse(it, null) }
                ?: ApiResponse(null, couponListResponse.exception), liveData)
        }
    }

    fun fetcherRepositoryInfo(liveData: MutableLiveData<RepositoryInfo>) {
        viewModelScope.launch {
            val repositoryInfoResponse = call { couponService.fetcherRepositoryInfo(UserPreference.getUser().id) }
            // Unwrap the data; without it only the exception is passed on
            doResponse(repositoryInfoResponse.result?.data?.let { ApiResponse(it, null) }
                ?: ApiResponse(null, repositoryInfoResponse.exception), liveData)
        }
    }
}
