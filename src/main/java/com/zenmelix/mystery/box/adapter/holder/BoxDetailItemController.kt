/*
 * Draws one BoxGoods row in the box detail list: a level badge picked by type, the goods image,
 * the name, the rate and the price. Rows are styled by their isFirst and isLast flags, so
 * consecutive items look like one rounded card. The ViewBinding is created in initView and reused
 * on every onBindItem.
 */
package com.zenmelix.mystery.box.adapter.holder

import android.annotation.SuppressLint
import android.util.SparseIntArray
import android.view.View

import com.bumptech.glide.Glide
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.databinding.BoxDetailItemBinding
import com.zenmelix.mystery.box.network.bean.BoxGoods
import com.belroto.dev.adapter.EasyHolder
import com.belroto.dev.adapter.HolderController

/**
 * 盲盒详情的列表控制器
 */
@SuppressLint("NonConstantResourceId")
class BoxDetailItemController : HolderController<BoxGoods> {

    /**
     * 格式化
     */
    companion object {

        // 等级图片
        val TYPE_IMAGES = SparseIntArray()

        // 格式化
        const val PRICE_FORMAT = "￥%.2f"
        const val RATE_FORMAT = "%s%%"

        /**
         * Types 0 to 4 map to lv1 to lv5. Any other type, such as 7, is absent, so the lookup
         * returns 0 and Glide falls back to the lv1 error image.
         */
        init {
            TYPE_IMAGES.put(0, R.drawable.icon_goods_lv1)
            TYPE_IMAGES.put(1, R.drawable.icon_goods_lv2)
            TYPE_IMAGES.put(2, R.drawable.icon_goods_lv3)
            TYPE_IMAGES.put(3, R.drawable.icon_goods_lv4)
            TYPE_IMAGES.put(4, R.drawable.icon_goods_lv5)
        }
    }

    /**
     * binding 对象
     */
    private lateinit var binding: BoxDetailItemBinding




    override fun layoutId(): Int {
        return R.layout.box_detail_item
    }


    override fun initView(itemView: View, holder: EasyHolder) {
        binding = BoxDetailItemBinding.bind(itemView)
    }

    override fun onBindItem(
        item: BoxGoods,
        position: Int,
        holder: EasyHolder,
        payloads: List<Any?>?
    ) {
        val context = binding.root.context

        // 改变背景
        binding.root.setBackgroundResource(
            if (item.isFirst && item.isLast)
                R.drawable.box_detail_item_all_corner
            else if (item.isFirst) R.drawable.box_detail_item_top_corner
            else if (item.isLast) R.drawable.box_detail_item_bottom_corner
            else R.color.white
        )

        // A lone row gets all four corners, the first row gets top corners, the last row gets
        // bottom corners and middle rows are plain white. Only the last row hides its divider.
        binding.boxDetailItemDivider.visibility = if (item.isLast) View.GONE else View.VISIBLE

        // 等级
        Glide.with(context)
            .load(TYPE_IMAGES[item.type])
            .error(R.drawable.icon_goods_lv1)
            .into(binding.boxDetailItemLevel)
        // 图片
        Glide.with(context)
            .load(item.icon)
            .error(R.drawable.icon_profile_gift)
            .into(binding.boxDetailItemImage)
        // %s takes the rate's text form and %% adds a literal percent sign, so 12.5 shows as
        // "12.5%".
        binding.boxDetailItemRate.text = String.format(RATE_FORMAT, item.rate)
        binding.boxDetailItemTitle.text = item.name
        binding.boxDetailItemPrice.text = String.format(PRICE_FORMAT, item.price)
    }



}
