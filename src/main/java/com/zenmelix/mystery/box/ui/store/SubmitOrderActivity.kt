/*
 * Opens the order submission screen and picks its fragment from the parcelables the router
 * injects. If transformGoods builds a non-empty cid collection, SubmitTransformFragment gets both
 * the transform goods and the goods detail. Otherwise SubmitOrderFragment gets only the goods
 * detail. Either fragment replaces frameGroup's content under its own tag.
 */
package com.zenmelix.mystery.box.ui.store

import android.os.Bundle
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.base.AppViewModelActivity
import com.zenmelix.mystery.box.network.bean.TransformGoods
import com.zenmelix.mystery.box.network.bean.store.GoodsDetailBean
import com.zenmelix.mystery.box.ui.store.fragment.SubmitOrderFragment
import com.zenmelix.mystery.box.ui.transform.store.SubmitTransformFragment
import com.brivotec.xrouter.annotation.Parcelable
import com.brivotec.xrouter.annotation.XPath

@XPath
class SubmitOrderActivity : AppViewModelActivity() {

    @JvmField
    @Parcelable
    var transformGoods = TransformGoods()

    @JvmField
    @Parcelable
    var goodsDetailBean: GoodsDetailBean? = null

    companion object {
        const val REQUEST_SUBMIT_ORDER = 102
    }

    override fun layoutId() = R.layout.activity_submit_order
    override fun initView(savedInstanceState: Bundle?) {
        // If no goods detail was passed, the screen shows a short error toast and finishes.
        if (goodsDetailBean == null) {
            ToastUtils.showShort("商品数据异常~")
            finish()
        }
        supportFragmentManager.beginTransaction().apply {
            // The result of buildCid alone decides the branch: a non-empty collection means a
            // transform order.
            if (CollectionUtils.isNotEmpty(transformGoods.buildCid())) {
                replace(
                    R.id.frameGroup,
                    SubmitTransformFragment().apply {
                        arguments = bundleOf(
                            "transform_goods" to transformGoods,
                            "goodsDetail" to goodsDetailBean
                        )
                    },
                    "SubmitTransformFragment"
                )
            } else {
                replace(
                    R.id.frameGroup,
                    SubmitOrderFragment().apply {
                        arguments = bundleOf(
                            "goodsDetail" to goodsDetailBean,
                        )
                    },
                    "SubmitOrderFragment"
                )
            }
            // The commit is still allowed after state has been saved, at the risk of losing this
            // transaction on restore.
            commitAllowingStateLoss()
        }
    }
}
