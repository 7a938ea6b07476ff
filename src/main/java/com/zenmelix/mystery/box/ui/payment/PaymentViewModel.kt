/*
 * Runs the blocking PayTask.payV2 call off the main thread and publishes the wrapped result
 * through payResultLiveData for the fragment to observe.
 */
package com.zenmelix.mystery.box.ui.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.alipay.sdk.app.PayTask
import com.zenmelix.mystery.box.network.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @description:支付ViewModel
 */
class PaymentViewModel: BaseViewModel() {
    //支付结果
    val payResultLiveData: MutableLiveData<PayResult> = MutableLiveData()

    fun payOrder(orderInfo: String, payTask:PayTask) {
        viewModelScope.launch(Dispatchers.IO) {
            val payResultMap = payTask.payV2(orderInfo, true)
            val result = PayResult(payResultMap)

            // postValue is needed because this runs on an IO thread. Results posted in quick
            // succession can merge into the last one.
            payResultLiveData.postValue(result)
        }
    }
}
