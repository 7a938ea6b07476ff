/*
 * Loads a box's detail and its count from the home API in view-model coroutines, turning each
 * reply into an ApiResponse that holds either the data or the error before handing it to LiveData.
 * The count is polled: a count of zero or below schedules another request three seconds later, up
 * to three requests in all. A positive count is also posted to EventBus. Clearing the view model
 * drops any pending retry.
 */
package com.zenmelix.mystery.box.ui.main.box.vm

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenmelix.mystery.box.network.ApiResponse
import com.zenmelix.mystery.box.network.BaseViewModel
import com.zenmelix.mystery.box.network.RetrofitClient
import com.zenmelix.mystery.box.network.api.HomeApi
import com.zenmelix.mystery.box.network.bean.BoxCount
import com.zenmelix.mystery.box.network.bean.BoxDetail
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BoxDetailViewModel : BaseViewModel() {
    val boxDetailLiveData = MutableLiveData<BoxDetail?>()
    val boxCountLiveData = MutableLiveData<BoxCount?>()

    /**
     * Carries the delayed count retries so that onCleared can cancel them.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val homeService: HomeApi = RetrofitClient.homeService()

    fun fetchCount(boxId: Int, retryCount: Int = 0) {
        if (boxId <= 0) return

        // retryCount starts at 0, so requests go out at 0, 1 and 2, and the call scheduled with 3
        // stops here.
        if (retryCount >= 3) return;

        viewModelScope.launch {
            val apiResp = call(block = { homeService.fetchBoxCount(boxId) })
            val localApiResp: ApiResponse<BoxCount?> =
                apiResp.result?.data?.let { ApiResponse(it, null) } ?: ApiResponse(null, apiResp.exception)
            // A failed call or missing data ends here, with no retry and no LiveData update.
            val boxCount = localApiResp.result ?: return@launch
            if (boxCount.count > 0) {
                EventBus.getDefault().post(localApiResp.result)
                doResponse(localApiResp, boxCountLiveData)
            } else {
                // retry twice
                handler.postDelayed({
                    fetchCount(boxId, retryCount + 1)
                }, 3000)
            }
        }
    }

    fun fetchBoxDetail(boxId: Int) {
        viewModelScope.launch {
            val apiResp = call(block = { homeService.fetchGoodsList(boxId) })
            val localApiResp: ApiResponse<BoxDetail?> =
                apiResp.result?.data?.let { ApiResponse(it, null) } ?: ApiResponse(null, apiResp.exception)
            doResponse(localApiResp, boxDetailLiveData)
        }
    }

    override fun onCleared() {
        super.onCleared()
        handler.removeCallbacksAndMessages(null)
    }
}
