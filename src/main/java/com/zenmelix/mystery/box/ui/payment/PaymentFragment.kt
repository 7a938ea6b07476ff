/*
 * A fragment with no view that runs an Alipay app payment for orderInfo and hands the result to
 * payResultListener. When it is added, onCreate subscribes to the view model's result LiveData and
 * then calls payOrder, which builds a PayTask from the host activity and passes it to
 * PaymentViewModel. With no activity, the listener gets an "inner error" result at once.
 */
package com.zenmelix.mystery.box.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.alipay.sdk.app.PayTask
import com.zenmelix.mystery.box.base.AppViewModelFragment

/**
 * @description 支付Fragment，此页面只是单纯的接收一个orderInfo，然后调用PayTask::payV2方法完成支付宝APP支付
 */
class PaymentFragment : AppViewModelFragment() {

    companion object {
        const val TAG = "PaymentFragment"
    }

    //获取PaymentViewModel
    private val paymentViewModel: PaymentViewModel by viewModels()

    //orderInfo，需要客户端输入
    var orderInfo: String = ""

    //支付结果回调
    var payResultListener: ((PayResult) -> Unit)? = null

    override fun layoutId(): Int = 0

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // payResultListener is read when each result arrives, so a listener swapped in later by
        // PaymentManager gets the next result.
        paymentViewModel.payResultLiveData.observe(this) {
            payResultListener?.invoke(it)
        }
        payOrder()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning null gives the fragment no view, so layoutId and initView have nothing to set
        // up.
        return null
    }

    /**
     * @description 完成支付宝APP支付
     */
    fun payOrder() {
        activity?.let {
            val payTask = PayTask(it)
            // An empty orderInfo starts no payment and sends no callback.
            if (orderInfo.isNotEmpty()) {
                paymentViewModel.payOrder(orderInfo, payTask)
            }

        } ?: run {
            //没有Activity时回调内部错误
            payResultListener?.invoke(
                PayResult(
                    mapOf(
                        "resultStatus" to "inner error"
                    )
                )
            )
        }
    }


}
