/*
 * Backs the home screen by loading the box list, loading each box's goods, and placing paid
 * orders, publishing each network result through its LiveData field via doResponse. Goods details
 * with a non-empty commodity list are cached by box id, so later fetchGoodsList and getBoxDetail
 * calls for that id skip the network. payBox shows loading, waits the given delay on a main-thread
 * Handler and only then launches the request. onCleared drops any pay request still waiting on
 * that Handler.
 */
package com.zenmelix.mystery.box.ui.main.vm

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CollectionUtils
import com.zenmelix.mystery.box.network.ApiResponse
import com.zenmelix.mystery.box.network.BaseViewModel
import com.zenmelix.mystery.box.network.RetrofitClient
import com.zenmelix.mystery.box.network.api.HomeApi
import com.zenmelix.mystery.box.network.bean.Box
import com.zenmelix.mystery.box.network.bean.BoxCount
import com.zenmelix.mystery.box.network.bean.BoxDetail
import com.zenmelix.mystery.box.network.bean.BoxGoods
import com.zenmelix.mystery.box.network.bean.BoxPrice
import com.zenmelix.mystery.box.network.bean.OrderResult
import com.belroto.dev.ui.widget.loading.LoadingState
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class MainHomeViewModel : BaseViewModel() {
    companion object {
        const val TAG = "MainHomeViewModel"

        val COUNT_TYPE_MAPPER = mapOf(1 to 0, 3 to 1, 5 to 2, 10 to 3)
    }

    /**
     * Only used to delay payBox, and emptied in onCleared so a pending pay never starts after the
     * ViewModel is cleared.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val homeService: HomeApi = RetrofitClient.homeService()

    /**
     * Keyed by box id and filled only when commodity is non-empty, so empty results are fetched
     * again on every call.
     */
    private val cachedGoodsDetails = SparseArray<BoxDetail>()

    val boxListLiveData = MutableLiveData<List<Box>>()

    val goodsListLiveData = MutableLiveData<List<BoxGoods>>()

    val payBoxLiveData = MutableLiveData<OrderResult>()

    val submitOrder: MutableLiveData<Pair<Box, BoxPrice>> = MutableLiveData()

    fun fetchBoxList() {
        viewModelScope.launch {
            val boxListResponse = call {
                homeService.fetchBoxList()
            }
            // A missing data field becomes an error-style response carrying the call's exception,
            // which may itself be null.
            val response = boxListResponse.result?.data?.let { ApiResponse(it, null) }
                ?: ApiResponse<List<Box>>(null, boxListResponse.exception)
            doResponse(
                response,
                boxListLiveData
            )
        }
    }

    fun fetchGoodsList(box: Box) {
        // A cache hit publishes the stored commodity list without starting a request.
        val cachedBoxDetail = cachedGoodsDetails.get(box.id)
        if (cachedBoxDetail != null && !CollectionUtils.isEmpty(cachedBoxDetail.commodity)) {
            Log.d(TAG, "fetchGoodsList: use cached list")
            doResponse(
                ApiResponse(cachedBoxDetail.commodity, null),
                goodsListLiveData
            )
            return
        }
        viewModelScope.launch {
            val goodsResponse = call {
                homeService.fetchGoodsList(box.id)
            }
            val response = goodsResponse.result?.data?.let {
                val commodities = it.commodity
                if (CollectionUtils.isNotEmpty(commodities)) {
                    cachedGoodsDetails.put(box.id, it)
                }
                ApiResponse(commodities, null)
            } ?: ApiResponse<List<BoxGoods>>(null, goodsResponse.exception)
            doResponse(
                response,
                goodsListLiveData
            )
        }
    }

    /**
     * Returns an empty BoxDetail instead of null while the box's goods have not been cached.
     */
    fun getBoxDetail(boxId: Int): BoxDetail {
        return cachedGoodsDetails.get(boxId) ?: BoxDetail()
    }

    fun startSubmitOrder(box: Box, price: BoxPrice) {
        // postValue may be called from any thread, but values posted in quick succession can
        // collapse so observers see only the last pair.
        submitOrder.postValue(box to price)
    }

    fun payBox(box: Box, payCount: Int, delay: Long = 0) {
        loadingLiveData.postValue(LoadingState.show())
        handler.postDelayed({
            viewModelScope.launch {
                val payResponse = call {
                    homeService.payBox(box.id, payCount)
                }
                val response = payResponse.result?.data?.let {
                    // A non-empty orderInfo rebuilds the result with BoxCount(box.id, 0),
                    // replacing the server's box count, while an empty one passes the server
                    // object through unchanged.
                    when {
                        it.orderInfo.length > 0 ->
                            ApiResponse(OrderResult(BoxCount(box.id, 0), it.orderInfo, it.goods), null)
                        else -> ApiResponse(it, null)
                    }
                } ?: ApiResponse<OrderResult>(null, payResponse.exception)
                // Dismissed before the result is handled, so loading closes on success and failure
                // alike.
                loadingLiveData.postValue(LoadingState.dismiss())
                // Only a box count that passes isValid is broadcast on the default EventBus.
                response.result?.boxCount?.takeIf {
                    it.isValid()
                }?.let {
                    EventBus.getDefault().post(it)
                }
                doResponse(
                    response,
                    payBoxLiveData
                )
            }
        }, delay)
    }

    override fun onCleared() {
        super.onCleared()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Clamps to the nearest end rather than wrapping: index 3, step 2 and adapterCount 4 give 5,
     * above maxIndex 3, so 3. Index 1 with step -3 gives -2, so 0, and adapterCount 0 makes
     * maxIndex 0.
     */
    fun calcTargetPosition(index: Int, step: Int, adapterCount: Int): Int {
        var result = index + step
        val maxIndex = 0.coerceAtLeast(adapterCount - 1)
        if (result !in 0..maxIndex) {
            result = if (result > index) maxIndex else 0
        }
        return result
    }

}
