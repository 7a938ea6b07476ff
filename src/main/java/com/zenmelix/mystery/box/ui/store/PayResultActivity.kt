/*
 * Shows the payment result screen. The router fills the four fields from the intent, and initView
 * passes them to a new PayResultFragment, which replaces whatever is in frameGroup.
 */
package com.zenmelix.mystery.box.ui.store

import android.os.Bundle
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.base.AppViewModelActivity
import com.zenmelix.mystery.box.ui.store.fragment.PayResultFragment
import com.brivotec.xrouter.annotation.XParam
import com.brivotec.xrouter.annotation.XPath

@XPath
class PayResultActivity : AppViewModelActivity() {


    @JvmField
    @XParam
    var payPrice: String? = ""
    @JvmField
    @XParam
    var goodsCategory: Int = -1
    @JvmField
    @XParam
    var isFromTransform: Boolean = false

    @JvmField
    @XParam
    var isFromPackGoods: Boolean = false

    override fun layoutId() = R.layout.activity_pay_result

    override fun initView(savedInstanceState: Bundle?) {

        // A null payPrice becomes an empty string, so the fragment always receives a non-null
        // price.
        val fragment = PayResultFragment.newInstance(payPrice ?: "", goodsCategory, isFromTransform, isFromPackGoods)

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.frameGroup, fragment)
            // commitAllowingStateLoss lets the transaction run even after state has been saved,
            // but the change may not survive a state restore.
            commitAllowingStateLoss()
        }
    }
}
