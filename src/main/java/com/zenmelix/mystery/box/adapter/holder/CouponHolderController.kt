/*
 * Fills a coupon row from a CouponBean with the amount, usage rule, name and an end-time line,
 * then picks an expired or usable look from the coupon's status. initView binds the layout and
 * keeps the row's context. onBindItem needs that context to resolve colours and drawables, so
 * initView must run first.
 */
package com.zenmelix.mystery.box.adapter.holder

import android.content.Context
import android.view.View
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.databinding.ItemCouponLayoutBinding
import com.zenmelix.mystery.box.network.bean.CouponBean
import com.belroto.dev.adapter.EasyHolder
import com.belroto.dev.adapter.HolderController

class CouponHolderController : HolderController<CouponBean> {
    private lateinit var binding: ItemCouponLayoutBinding
    /**
     * Public and lateinit, so reading it before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun layoutId(): Int {
        return R.layout.item_coupon_layout
    }

    override fun initView(itemView: View, holder: EasyHolder) {
        binding = ItemCouponLayoutBinding.bind(itemView)
        context = itemView.context
    }

    override fun onBindItem(
        item: CouponBean,
        position: Int,
        holder: EasyHolder,
        payloads: MutableList<Any>?
    ) {
        // The amount is the price after a yuan sign, so a price of 10 shows ¥10.
        binding.amount.text = "¥${item.price}"
        // specification is placed inside a fixed phrase to form the usage rule.
        binding.rule.text = "满 ${item.specification} 可用"
        binding.name.text = item.name
        binding.endTime.text = "有效期: ${item.price}"


        // Status 2 gives the expired look: grey rule text, expired backgrounds and a disabled use
        // button. Any other status restores the layout's usable look on a recycled row.
        if (item.status == 2) {
            // Only status 2 reaches this branch. Every other value, including unknown ones, gets
            // the usable look below.
            binding.rule.setTextColor(context.getColor(R.color.color_dfdfdf))
            binding.rootLayout.background = context.getDrawable(R.drawable.icon_conpon_expired)
            binding.btnUse.background = context.getDrawable(R.drawable.shape_btn_bg_expired)
            binding.btnUse.isEnabled = false
        } else {
            binding.rule.setTextColor(context.getColor(R.color.color_4f4f4f))
            binding.rootLayout.background = context.getDrawable(R.drawable.adapters_coupon_bg)
            binding.btnUse.background = context.getDrawable(R.drawable.shape_btn_bg)
            binding.btnUse.isEnabled = true
        }
    }
}
