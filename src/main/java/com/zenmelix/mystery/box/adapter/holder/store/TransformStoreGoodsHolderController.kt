/*
 * Extends the store goods row for transform listings. After the base bind, it reveals the
 * difference-price text and restyles the original price with middleLine at 14sp.
 */
package com.zenmelix.mystery.box.adapter.holder.store

import android.view.View
import com.zenmelix.mystery.box.network.bean.store.StoreHomeBean
import com.zenmelix.mystery.box.utils.middleLine
import com.belroto.dev.adapter.EasyHolder

class TransformStoreGoodsHolderController : StoreGoodsHolderController() {

    override fun onBindItem(item: StoreHomeBean, position: Int, holder: EasyHolder, payloads: MutableList<Any>?) {
        super.onBindItem(item, position, holder, payloads)
        binding.transformDiffPrice.visibility = View.VISIBLE
        // A missing goodsBean or a null diffPrice falls back to 0, so the line reads 置换补差价:￥0.00.
        val diffPrice = item.goodsBean?.diffPrice ?: 0f
        binding.transformDiffPrice.text = String.format(DIFF_PRICE_FORMAT, diffPrice)
        binding.tvGoodsPrice.middleLine()
        binding.tvGoodsPrice.textSize = 14f
    }

    companion object {
        /**
         * Also used by TransformSearchHolderController; for example, 3.5 formats as 置换补差价:￥3.50.
         */
        const val DIFF_PRICE_FORMAT = "置换补差价:￥%.2f"
    }
}
