/*
 * Fills one order row from an OrderBean: the product image goes through Glide, the text fields
 * come from the bean, and four action buttons are shown or hidden by the order status. initView
 * must run before onBindItem because the lateinit binding and context are assigned there. Button
 * clicks are not handled here; each button is registered with the EasyHolder so the owning adapter
 * receives the click.
 */
package com.zenmelix.mystery.box.adapter.holder

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.databinding.ItemOrderLayoutBinding
import com.zenmelix.mystery.box.enums.OrderStateEnum
import com.zenmelix.mystery.box.network.bean.OrderBean
import com.belroto.dev.adapter.EasyHolder
import com.belroto.dev.adapter.HolderController

class OrderHolderController : HolderController<OrderBean> {

    private lateinit var binding: ItemOrderLayoutBinding

    lateinit var context: Context

    override fun initView(itemView: View, holder: EasyHolder) {
        binding = ItemOrderLayoutBinding.bind(itemView)
        context = itemView.context
    }

    override fun onBindItem(item: OrderBean, position: Int, holder: EasyHolder, payloads: MutableList<Any>) {
        Glide.with(context)
            .load(item.img)
            .error(R.drawable.bg_goods_placeholder)
            .placeholder(R.drawable.bg_goods_placeholder)
            .into(binding.image)
        binding.orderState.text = OrderStateEnum.fromType(item.status).getName()
        binding.name.text = item.name
        // An empty specification hides the model line, but its text is still set, so a hidden view
        // holds "型号: " with nothing after it.
        binding.model.visibility = if (0 < item.specification.length) View.VISIBLE else View.GONE
        binding.model.text = String.format(SPECIFICATION_FORMAT, item.specification)
        // The price is divided by the quantity to give a per-unit price: a price of 30.0 with a
        // num of 3 shows "￥10.00".
        binding.price.text = calcUnitPrice(item.price, item.num)
        binding.number.text = String.format(COUNT_FORMAT, item.num)

        // 显示按键
        binding.btnConfirm.visibility = if (item.status == OrderStateEnum.DELIVERY.type) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // This uses the same DELIVERY test as the confirm button, so the confirm and delivery
        // buttons always appear or disappear together.
        binding.btnDelivery.visibility = if (item.status == OrderStateEnum.DELIVERY.type) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.btnBuy.visibility = if (item.status == OrderStateEnum.UN_PAY.type) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.btnDeleteOrder.visibility = if (item.status == OrderStateEnum.COMPLETE.type) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // 设置点击监听器
        holder.setOnClickListener(binding.btnConfirm)
        // Listeners are registered on all four buttons on every bind, whether each one is shown or
        // not.
        holder.setOnClickListener(binding.btnDelivery)
        holder.setOnClickListener(binding.btnBuy)
        holder.setOnClickListener(binding.btnDeleteOrder)
    }

    override fun layoutId(): Int {
        return R.layout.item_order_layout
    }

    companion object {
        const val COUNT_FORMAT = "数量x%d"
        const val SPECIFICATION_FORMAT = "型号: %s"

        fun calcUnitPrice(price: Double, count: Int): String {
            // A zero or negative count returns the literal "Error" instead of dividing, so no
            // Infinity or NaN price is shown.
            if (count <= 0) {
                return "Error"
            }
            // Two decimals with a yen/yuan sign, for example 25.0 / 2 gives "￥12.50".
            return String.format("￥%.2f", price / count);
        }
    }
}
