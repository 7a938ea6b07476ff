/*
 * Fills one tag tile in a selection grid. The tile's height is fixed once in initView from the
 * screen width, so every tile has the same proportions. The selected or unselected badge is
 * refreshed on every bind. The background image and the name are loaded only on a full bind with
 * no payloads, so a partial update just toggles the badge without reloading Glide.
 */
package com.zenmelix.mystery.box.adapter.holder

import android.view.View
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.databinding.ItemSetupTagBinding
import com.zenmelix.mystery.box.network.bean.UserTag
import com.belroto.dev.adapter.EasyHolder
import com.belroto.dev.adapter.HolderController

class SetupTagHolderController : HolderController<UserTag> {

    private lateinit var binding: ItemSetupTagBinding

    override fun initView(itemView: View, holder: EasyHolder) {
        binding = ItemSetupTagBinding.bind(itemView)
        // The height is set once when the view is created, not on each bind, because it depends
        // only on the screen width.
        binding.root.layoutParams.height = calculateHeight()
    }

    override fun onBindItem(item: UserTag, position: Int, holder: EasyHolder, payloads: MutableList<Any>) {
        val imageResource = if (item.selected) {
            R.drawable.biaoqian_xuanzhong
        } else {
            R.drawable.biaoqian_xinzeng
        }
        binding.tagItemSelectImage.setImageResource(imageResource)

        if (CollectionUtils.isEmpty(payloads)) {
            // 刷新所有数据
            Glide.with(binding.root.context)
                .load(item.image)
                .error(R.color.purple_200)
                .placeholder(R.color.purple_200)
                .into(binding.tagItemBackground)
            binding.tagItemName.text = String.format(TAG_NAME_FORMAT, item.name)
        }
    }

    override fun layoutId(): Int {
        return R.layout.item_setup_tag
    }

    companion object {
        const val TAG_NAME_FORMAT = "# %s"
        fun calculateHeight(): Int {
            // Subtracts 88dp from the screen width, splits the rest into three columns and scales
            // height to width by 120:96. For example, a 1080px screen at density 3 gives 1080 −
            // 264 = 816, then 816 / 3 = 272, then 272 × 120 / 96 = 340px.
            val width = ScreenUtils.getScreenWidth()
            val itemWidth = width - ConvertUtils.dp2px(88f)
            val itemSingleWidth = 1f * itemWidth / 3
            return (itemSingleWidth * 120 / 96).toInt()
        }
    }

}
