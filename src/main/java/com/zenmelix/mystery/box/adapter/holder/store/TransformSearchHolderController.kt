/*
 * Reuses the search goods row and, after the parent binds it, shows a price-difference line using
 * TransformStoreGoodsHolderController's pattern. It then calls middleLine on the price text and
 * sets its size to 14sp.
 */
package com.zenmelix.mystery.box.adapter.holder.store

import android.view.View
import com.zenmelix.mystery.box.network.bean.store.GoodsBean
import com.zenmelix.mystery.box.utils.middleLine
import com.belroto.dev.adapter.EasyHolder

class TransformSearchHolderController : SearchGoodsHolderController() {

    override fun onBindItem(
        goods: GoodsBean,
        position: Int,
        holder: EasyHolder,
        payloads: MutableList<Any>
    ) {
        // The parent binds first, so the changes below override whatever it set on these views.
        super.onBindItem(goods, position, holder, payloads)
        binding.transformDiffPrice.visibility = View.VISIBLE
        binding.transformDiffPrice.text = String.format(TransformStoreGoodsHolderController.DIFF_PRICE_FORMAT, goods.diffPrice)
        binding.tvGoodsPrice.middleLine()
        binding.tvGoodsPrice.textSize = 14f
    }
}
