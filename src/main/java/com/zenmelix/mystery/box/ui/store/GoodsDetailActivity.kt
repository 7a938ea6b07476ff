/*
 * Shows a goods detail screen by hosting a GoodsDetailFragment. The fields isFromTransform,
 * transformGoods and goodsId are filled by the data binder. initView copies these fields into the
 * fragment's arguments and swaps the fragment into the frameGroup container.
 */
package com.zenmelix.mystery.box.ui.store

import android.os.Bundle
import androidx.core.os.bundleOf
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.base.AppViewModelActivity
import com.zenmelix.mystery.box.network.bean.TransformGoods
import com.zenmelix.mystery.box.ui.store.fragment.GoodsDetailFragment
import com.brivotec.xrouter.annotation.Parcelable
import com.brivotec.xrouter.annotation.XParam
import com.brivotec.xrouter.annotation.XPath

@XPath
open class GoodsDetailActivity : AppViewModelActivity() {

    @JvmField
    @XParam
    var isFromTransform = false

    @JvmField
    @Parcelable
    var transformGoods: TransformGoods? = TransformGoods()

    @JvmField
    @XParam
    var goodsId: Int = -1
    override fun initView(savedInstanceState: Bundle?) {
        val goodsDetailFragment = GoodsDetailFragment.newInstance(goodsId)
        supportFragmentManager.beginTransaction().apply {
            // Assigning arguments replaces any Bundle that newInstance may have set, so all three
            // values are put in here.
            goodsDetailFragment.arguments = bundleOf(
                "isFromTransform" to isFromTransform,
                "transformGoods" to transformGoods,
                "goodsId" to goodsId,
            )

            replace(
                R.id.frameGroup,
                goodsDetailFragment,
                "GoodsDetailFragment"
            )

            // Lets the commit go through even after state is saved, at the cost of losing it on
            // restore.
            commitAllowingStateLoss()
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_goods_detail
    }

}
