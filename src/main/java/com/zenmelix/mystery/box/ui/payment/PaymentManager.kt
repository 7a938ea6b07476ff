/*
 * Runs an Alipay payment through one PaymentFragment, tagged PaymentFragment.TAG, in the activity.
 * The first call adds a new fragment, and its onCreate starts the payment. Later calls find that
 * fragment, replace its order and callback, and call payOrder directly.
 */
package com.zenmelix.mystery.box.ui.payment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * @description:支付管理Manager
 */
object PaymentManager {

    const val SUCCESS_FLAG = "9000"

    /**
     * If the fragment has no activity, nothing happens and block is never called.
     */
    fun payOrder(orderInfo: String, fragment: Fragment, block: (PayResult) -> Unit) {
        fragment.activity?.let {
            payOrder(orderInfo, it, block)
        }
    }

    fun payOrder(orderInfo: String, fragmentActivity: FragmentActivity, block: (PayResult) -> Unit) {
        //先根据fragment Tag找到Fragment，如果有，就调用payOrder()，如果没有，就用fragmentTransaction 创建一个add 进去，由fragment在onCreate中调用payOrder()
        val findFragment =
            fragmentActivity.supportFragmentManager.findFragmentByTag(
                PaymentFragment.TAG
            )
        if (findFragment == null) {
            //创建+支付
            val paymentFragment = PaymentFragment().apply {
                this.orderInfo = orderInfo
                this.payResultListener = block
            }
            val fragmentManager = fragmentActivity.supportFragmentManager
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state. The commit is not immediate, so payment starts later, from onCreate.
            fragmentManager.beginTransaction().add(paymentFragment, PaymentFragment.TAG).commitAllowingStateLoss()
        } else {
            // If a fragment under this tag is not a PaymentFragment, the call does nothing.
            if (findFragment is PaymentFragment) {
                findFragment.orderInfo = orderInfo
                findFragment.payResultListener = block
                findFragment.payOrder()
            }
        }

    }


}
