/*
 * Binds a store goods row from a StoreHomeBean. It loads the goods icon with Glide into a
 * rounded-corner image, fills in the name and price, and leaves click handling to the holder. The
 * class is open, and binding and context are protected, so subclasses can call super.onBindItem
 * and then restyle the same views. initView must run first to set both lateinit fields.
 */
package com.zenmelix.mystery.box.adapter.holder.store

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.databinding.ItemStoreGoodsBinding
import com.zenmelix.mystery.box.network.bean.store.StoreHomeBean
import com.belroto.dev.adapter.EasyHolder
import com.belroto.dev.adapter.HolderController

open class StoreGoodsHolderController : HolderController<StoreHomeBean> {

    protected lateinit var binding: ItemStoreGoodsBinding

    protected lateinit var context: Context

    override fun initView(itemView: View, holder: EasyHolder) {
        binding = ItemStoreGoodsBinding.bind(itemView)
        context = itemView.context
    }

    override fun onBindItem(item: StoreHomeBean, position: Int, holder: EasyHolder, payloads: MutableList<Any>?) {
        val goodsBean = item.goodsBean
        // When goodsBean is null, the image, name and price are left as they are and only the
        // click wiring below runs.
        goodsBean?.let {
            Glide.with(context).load(it.icon)
                .placeholder(R.drawable.bg_goods_placeholder)
                .error(R.drawable.bg_goods_placeholder)
                .transform(RoundedCorners(ConvertUtils.dp2px(6f)))
                .into(binding.ivGoodsImg)

            binding.tvGoodsName.text = it.name
            // The format uses the default locale, so a price of 12.5 gives ￥12.50 where the
            // decimal mark is a dot.
            binding.tvGoodsPrice.text = String.format(PRICE_FORMAT, it.price)

        }
        // This runs whether or not goodsBean is null.
        holder.setOnClickListener(binding.goodsItem)
    }

    override fun layoutId(): Int {
        return R.layout.item_store_goods
    }

    companion object {

        const val PRICE_FORMAT = "￥%.2f"
    }
}
