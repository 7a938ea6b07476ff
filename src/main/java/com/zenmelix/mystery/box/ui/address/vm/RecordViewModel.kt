package com.zenmelix.mystery.box.ui.address.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenmelix.mystery.box.network.ApiResponse
import com.zenmelix.mystery.box.network.BaseViewModel
import com.zenmelix.mystery.box.network.RetrofitClient
import com.zenmelix.mystery.box.network.bean.RecordBean
import com.zenmelix.mystery.box.network.preference.UserPreference
import kotlinx.coroutines.launch

/**
 * Pages through the current user's transform records. Refresh always requests page 1 and load-more
 * requests the next page.
 */
class RecordViewModel : BaseViewModel() {

    companion object {
        const val TAG = "RecordViewModel"
    }

    private var page = 1
    val refreshLiveData: MutableLiveData<List<RecordBean>?> = MutableLiveData()
    val loadMoreLiveData: MutableLiveData<List<RecordBean>?> = MutableLiveData()


    fun refreshRecordList(status: Int = 1, type: Int = 0) {
        page = 1
        fetcherTransformRecordList(status, page, refreshLiveData)
    }

    fun loadMoreRecordList(status: Int = 1, type: Int = 0) {
        // Pre-increment: after a refresh, the first load-more asks for page 2. The counter has
        // already moved by the time the request is sent; a failed request steps it back.
        fetcherTransformRecordList(status, ++page, loadMoreLiveData)
    }

    private val userService = RetrofitClient.userService()

    /**
     * The user id is read when the coroutine runs. The launch is cancelled when the ViewModel is
     * cleared.
     */
    fun fetcherTransformRecordList(status: Int, page: Int, liveData: MutableLiveData<List<RecordBean>?>) {
        viewModelScope.launch {
            val recordListResponse = call {
                userService.fetcherTransformRecordList(
                    UserPreference.getUser().id,
                    page,
                    status
                )
            }
            if (recordListResponse.result?.data == null && liveData == loadMoreLiveData) this@RecordViewModel.page = page - 1
            // Unwrap the data; without it only the exception is passed on
            doResponse(recordListResponse.result?.data?.let { ApiResponse(it, null) }
                ?: ApiResponse(null, recordListResponse.exception), liveData)
        }
    }
}
