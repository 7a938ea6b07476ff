/*
 * Binds one SecondCategory into a list row, shown as an image and a title inside a clickable item.
 * initView runs first: it binds the layout, keeps the view's context and sizes the title to a
 * fifth of the screen. onBindItem then loads the image, hides the divider on the first row, sets
 * the name and makes a tap open goods search for that category. Both binding and context are
 * lateinit, so onBindItem depends on initView having already run for the same controller.
 */
package com.zenmelix.mystery.box.adapter

import android.content.Context
import android.util.TypedValue
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.brivotec.xrouter.XRouter
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.databinding.ItemRecordChildLayoutBinding
import com.zenmelix.mystery.box.network.bean.store.SecondCategory
import com.zenmelix.mystery.box.utils.click
import com.belroto.dev.adapter.EasyHolder
import com.belroto.dev.adapter.HolderController

class RecordChildItemHolderController: HolderController<SecondCategory> {
    /**
     * Set only in initView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemRecordChildLayoutBinding
    lateinit var context: Context
    override fun layoutId(): Int = R.layout.item_record_child_layout

    override fun initView(itemView: View, holder: EasyHolder) {
        binding = ItemRecordChildLayoutBinding.bind(itemView)
        context = itemView.context
        // getItemWidth returns dp, and applyDimension turns it into pixels. For example, 72dp at
        // density 2.75 gives 198px.
        binding.tvCategoryTitle.width = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getItemWidth(), context.resources.displayMetrics)).toInt()

    }

    // Width in dp of one of five items across the screen, less 32dp
    private fun getItemWidth(): Float{
        // The width comes from the top activity's display in pixels and is converted to whole dp.
        val screenWidth = ConvertUtils.px2dp(ActivityUtils.getTopActivity().windowManager.defaultDisplay.width.toFloat())
        // px2dp yields an Int, so the division truncates. For example, a 393dp screen gives (393 -
        // 32) / 5 = 72dp.
        return ((screenWidth - 32) / 5).toFloat()
    }
    override fun onBindItem(
        item: SecondCategory,
        position: Int,
        holder: EasyHolder,
        payloads: MutableList<Any>?
    ) {
        // Glide uses the context saved in initView, and the placeholder drawable shows until the
        // image arrives.
        Glide.with(context).load(item.img).placeholder(R.drawable.bg_goods_placeholder).into(binding.ivCategoryImg)
        // Position 0 has no divider, so no separator sits before the first row.
        binding.divider.visibility = if (position == 0) View.GONE else View.VISIBLE
        binding.tvCategoryTitle.text = item.name
        binding.categoryItem.click {
            // The search screen receives this row's id as its second category and is launched from
            // whichever activity is on top at click time.
            XRouter.getInstance().goodsSearchActivity().setSecondCategory(item.id).setKeyWords("").launch(ActivityUtils.getTopActivity())
        }
    }

}
