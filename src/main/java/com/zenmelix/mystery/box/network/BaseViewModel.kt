package com.zenmelix.mystery.box.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CancellationException

import com.belroto.dev.ui.widget.loading.LoadingState

open class BaseViewModel : ViewModel() {
    /**
     * 用于界面观察状态
     */
    val loadingLiveData = MutableLiveData<LoadingState>()
    val errorLiveData = MutableLiveData<ApiException>()

    /**
     * Any Throwable thrown by block comes back as an ApiException response instead of being
     * rethrown; only cancellation is rethrown, so a cancelled request ends without an error.
     */
    suspend fun <T> call(block: suspend () -> T): ApiResponse<T> =
        try {
            ApiResponse(block.invoke(), null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiException.build(e).toResponse()
        }

    /**
     * @param apiResponse 请求结果
     * @param success 请求成功
     * @param error 请求失败
     */
    protected fun <T> doResponse(
        apiResponse: ApiResponse<T>,
        success: LiveData<T>,
        error: LiveData<ApiException>? = errorLiveData
    ) {
        // postValue may be called from a background thread, and a null result posts nothing, so
        // success observers never receive null.
        apiResponse.result?.run {
            if (success is MutableLiveData<*>)
                (success as MutableLiveData<T>).postValue(this)
        }
        apiResponse.exception?.run {
            if (error != null) {
                // A null error target, or a LiveData that is not mutable, drops the exception.
                if (error is MutableLiveData<*>)
                    (error as MutableLiveData<ApiException>).postValue(this)
            }
        }
    }
}
