/*
 * Renders the header of a box detail list from a BoxDetailHeader: the box name, the logo, a bubble
 * feed from the detail's commodity list, and either an owned count or a unit price. initView binds
 * the views and ties the HomeAnimate instance to the hosting activity's lifecycle. onBindItem then
 * refreshes the content on each bind using that binding, and hands the open button to the holder
 * for clicks. An online-service shortcut looks up the activity when it is tapped.
 */
package com.zenmelix.mystery.box.adapter.holder

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.ActivityUtils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.databinding.BoxDetailHeaderBinding
import com.zenmelix.mystery.box.network.bean.BoxDetailHeader
import com.zenmelix.mystery.box.ui.main.MainHomeFragment
import com.zenmelix.mystery.box.ui.main.anim.HomeAnimate
import com.zenmelix.mystery.box.utils.click
import com.belroto.dev.adapter.EasyHolder
import com.belroto.dev.adapter.HolderController
import com.belroto.dev.ui.context.AppContext

class BoxDetailHeaderController : HolderController<BoxDetailHeader> {

    /**
     * view binding
     */
    private lateinit var binding: BoxDetailHeaderBinding


    /**
     * 动画执行对象
     */
    private val animator = HomeAnimate()


    override fun layoutId(): Int = R.layout.box_detail_header

    override fun initView(itemView: View, holder: EasyHolder) {
        binding = BoxDetailHeaderBinding.bind(itemView)
        // 监听生命周期
        ActivityUtils.getActivityByContext(itemView.context)?.let {
            // When the context resolves to no activity, or to one that is not a LifecycleOwner, no
            // observer is added and the animator is not released from here.
            if (it is LifecycleOwner) {
                it.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        animator.release()
                    }
                })
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(
        item: BoxDetailHeader,
        position: Int,
        holder: EasyHolder,
        payloads: List<Any?>?
    ) {
        val context = binding.root.context
        val box = item.box
        val detail = item.detail
        val rates = detail.rates

        // 开启可触摸动画
        animator.applyScale(binding.detailHeaderBtnOpen)
        // Owned boxes take priority: a count of 3 hides the price and shows "已有3个". A count of 0
        // or less shows priceOneBox instead, so 9.9 appears as "￥9.90" followed by "/个".
        if (box.count > 0) {
            binding.detailHeaderBoxPrice.visibility = View.GONE
            binding.detailHeaderBoxExt.text = String.format(COUNT_FORMAT, box.count)
        } else {
            binding.detailHeaderBoxPrice.visibility = View.VISIBLE
            binding.detailHeaderBoxPrice.text = String.format(PRICE_FORMAT, box.priceOneBox)
            binding.detailHeaderBoxExt.text = "/个"
        }
        binding.detailHeaderBoxName.text = item.box.name
        binding.detailHeaderBubble.loadLogo(item.box)

        // 弹幕数据
        binding.detailHeaderBubble.start(detail.commodity)

        // 点击
        binding.homePageOnlineService.click {
            // The activity is looked up at tap time, and only a FragmentActivity can open the
            // online service; any other result makes the tap do nothing.
            ActivityUtils.getActivityByContext(context)?.let {
                if (it is FragmentActivity) {
                    MainHomeFragment.openOnlineService(fragmentActivity = it)
                }
            }
        }

        // 图标
        binding.detailHeaderArrow.setColorFilter(AppContext.getColor(R.color.color_ff9f51))

        // 设置点击
        holder.setOnClickListener(binding.detailHeaderBtnOpen)
    }


    companion object {
        /**
         * PRICE_FORMAT's %.2f always prints two decimals.
         */
        const val COUNT_FORMAT = "已有%d个"
        const val PRICE_FORMAT = "￥%.2f"
    }
}
