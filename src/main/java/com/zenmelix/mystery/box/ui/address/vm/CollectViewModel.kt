/*
 * Pages through the current user's collected goods. A refresh resets to page 1 and posts to
 * refreshLiveData, while a load-more requests the next page and posts to loadMoreLiveData. Both
 * paths share one fetch, which wraps the service result for doResponse.
 */
package com.zenmelix.mystery.box.ui.address.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenmelix.mystery.box.network.ApiResponse
import com.zenmelix.mystery.box.network.BaseViewModel
import com.zenmelix.mystery.box.network.RetrofitClient
import com.zenmelix.mystery.box.network.bean.store.GoodsBean
import com.zenmelix.mystery.box.network.preference.UserPreference
import kotlinx.coroutines.launch

class CollectViewModel : BaseViewModel() {
    companion object {
        const val TAG = "CollectViewModel"
    }

    val refreshLiveData = MutableLiveData<List<GoodsBean>>()
    val loadMoreLiveData = MutableLiveData<List<GoodsBean>>()
    private var page = 1
    private val collectService = RetrofitClient.userService()

    fun refreshCollectGoods(status: Int = 1, type: Int = 0) {
        page = 1
        fetchCollectGoods(page, refreshLiveData)
    }

    fun loadMoreCollectGoods(status: Int = 1, type: Int = 0) {
        // Advanced before the request, so the first load-more asks for page 2; a failed request
        // steps it back.
        page++
        fetchCollectGoods(page, loadMoreLiveData)
    }

    private fun fetchCollectGoods(page: Int, liveData: MutableLiveData<List<GoodsBean>>) {
        viewModelScope.launch {
            val res = call {
                collectService.fetcherCollectGoodsList(UserPreference.getUser().id, page)
            }
            val data = res.result?.data
            // A response with no result or no data is treated as a failure, and the call's
            // exception is passed on in its place.
            val netWorkRes = if (res.result != null && data != null) {
                ApiResponse<List<GoodsBean>>(data, null)
            } else null
            // Only a failed load-more rolls the shared counter back: page 3 failing sets page to
            // 2, so the next load-more asks for page 3 again.
            if (netWorkRes == null && liveData == loadMoreLiveData) this@CollectViewModel.page = page - 1
            doResponse(netWorkRes ?: ApiResponse<List<GoodsBean>>(null, res.exception), liveData)
        }
    }

}
