/*
 * Shows one order's details. initView subscribes to the detail, confirm and delete LiveData of
 * OrderViewModel, then fetches the detail for orderBean. Each detail emission fills the views,
 * shows or hides the action buttons by status, rebinds click handlers to that detail, and starts a
 * countdown for unpaid orders. Successful payment and countdown expiry both post RefreshOrderEvent
 * and close the screen. A confirmed receipt posts the event and refetches the detail. onDestroy
 * cancels the countdown.
 */
package com.zenmelix.mystery.box.ui.order

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.adapter.holder.OrderHolderController
import com.zenmelix.mystery.box.base.AppViewModelActivity
import com.zenmelix.mystery.box.databinding.ActivityOrderDetailLayoutBinding
import com.zenmelix.mystery.box.enums.OrderStateEnum
import com.zenmelix.mystery.box.event.RefreshOrderEvent
import com.zenmelix.mystery.box.network.bean.OrderBean
import com.zenmelix.mystery.box.network.bean.OrderDetail
import com.zenmelix.mystery.box.res.TextFormat
import com.zenmelix.mystery.box.ui.order.vm.OrderViewModel
import com.zenmelix.mystery.box.ui.payment.PaymentManager
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.XRouter
import com.brivotec.xrouter.annotation.Parcelable
import com.brivotec.xrouter.annotation.XPath
import com.belroto.dev.ui.context.AppContext
import com.belroto.dev.ui.utils.DialogUtils
import java.text.SimpleDateFormat
import java.util.Locale
import org.greenrobot.eventbus.EventBus

@XPath
class OrderDetailActivity : AppViewModelActivity() {

    /**
     * Set only by tryCountDown and cancelled in onDestroy, so its ticks stop writing to the views
     * once the activity is gone.
     */
    private var countDownTimer: CountDownTimer? = null

    @Parcelable
    var orderBean: OrderBean? = OrderBean()

    private val leftTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    /**
     * Binds lazily through findViewById, so its first access must come after the layout containing
     * rootView has been set.
     */
    private val binding by lazy {
        ActivityOrderDetailLayoutBinding.bind(findViewById(R.id.rootView))
    }


    override fun initView(savedInstanceState: Bundle?) {

        binding.orderDetailTitle.leftIcon.click { finish() }
        binding.orderDetailTitle.leftIcon.setColorFilter(AppContext.getColor(R.color.color_white))

        setupLoadingState(orderViewModel.loadingLiveData)

        // Null emissions are ignored, so the screen keeps the last detail it rendered.
        orderViewModel.orderDetailLiveData.observe(this) { orderDetail ->
            if (orderDetail != null) {
                setupOrderDetailInfo(orderDetail)
            }
        }

        orderViewModel.orderConfirmLiveData.observe(this) { result ->
            if (result != null) {
                onConfirmGoods(result)
            }
        }

        // The result is always passed to OrderFragment.onDeleteOrder, but the screen closes only
        // when its first value is true.
        orderViewModel.orderDeleteLiveData.observe(this) { result ->
            if (result != null) {
                OrderFragment.onDeleteOrder(result)
                if (result.first) {
                    finish()
                }
            }
        }

        // Because the field defaults to a non-null OrderBean, finish() here runs only if binding
        // replaced it with null.
        orderBean.let {
            if (it == null) {
                finish()
            } else {
                orderViewModel.fetchOrderDetail(it)
            }
        }
    }

    private fun setupOrderDetailInfo(orderDetail: OrderDetail) {
        binding.orderDetailOrderStatus.text = OrderStateEnum.fromType(orderDetail.status).getName()
        binding.orderDetailUserName.text = orderDetail.name
        binding.orderDetailPhone.text = TextFormat.formatPhone(orderDetail.phone)
        binding.orderDetailAddress.text = orderDetail.address

        Glide.with(this)
            .load(orderDetail.img)
            .error(R.drawable.bg_goods_placeholder)
            .placeholder(R.drawable.bg_goods_placeholder)
            .into(binding.orderDetailImage)

        binding.orderDetailGoodsName.text = orderDetail.specification
        binding.orderDetailGoodsPrice.text =
            OrderHolderController.calcUnitPrice(orderDetail.price, orderDetail.num)
        // Example: num 3 shows "x3", and the total line shows 3 in GLOBAL_COUNT_FORMAT.
        binding.orderDetailGoodsNum.text = String.format("x%d", orderDetail.num)
        binding.orderDetailGlobalGoodsCount.text = String.format(GLOBAL_COUNT_FORMAT, orderDetail.num)
        // The total is formatted to two decimals, so a price of 12.5 shows as "￥12.50".
        binding.orderDetailGlobalGoodsPrice.text = String.format("￥%.2f", orderDetail.price)


        binding.orderDetailOrderId.text = orderDetail.id

        // The third-party order row is hidden when thirdOrder is empty.
        binding.orderDetailThirdContainer.visibility = if (orderDetail.thirdOrder.isNotEmpty()) View.VISIBLE else View.GONE
        binding.orderDetailThirdOrder.text = orderDetail.thirdOrder
        binding.orderDetailCreateTime.text = orderDetail.createTime
        // Shows payTime at first. For unpaid orders, tryCountDown overwrites it with the remaining
        // time on each tick.
        binding.orderDetailLeftTime.text = orderDetail.payTime
        // Any buyType outside the keys 1 to 4 falls back to "Unknown".
        binding.orderDetailPayType.text = ALL_BUY_TYPE[orderDetail.buyType] ?: "Unknown"

        // Only one status enables each button: UN_PAY shows pay, DELIVERY shows confirm and
        // logistics, COMPLETE shows delete.
        binding.orderDetailBtnPay.visibility = if (orderDetail.status == OrderStateEnum.UN_PAY.type) View.VISIBLE else View.GONE
        binding.orderDetailConfirm.visibility = if (orderDetail.status == OrderStateEnum.DELIVERY.type) View.VISIBLE else View.GONE
        binding.orderDelivery.visibility = if (orderDetail.status == OrderStateEnum.DELIVERY.type) View.VISIBLE else View.GONE

        binding.orderDetailDelete.visibility = if (orderDetail.status == OrderStateEnum.COMPLETE.type) View.VISIBLE else View.GONE

        binding.orderDetailFree.text = String.format("￥%.2f", orderDetail.postage)
        // Handlers are reassigned on every emission, so each click uses the most recently rendered
        // detail.
        binding.orderDelivery.click {
            ClipboardUtils.copyText(orderDetail.thirdOrder)
            ToastUtils.showShort("物流单号已拷贝到您的剪贴板，可直接粘贴查询")

            XRouter.getInstance()
                .appBrowser()
                .setTitle("物流查询")
                .setUrl("https://m.kuaidi100.com")
                .launch(this)
        }
        binding.orderDetailBtnCopy.click {
            ClipboardUtils.copyText(orderDetail.id)
            ToastUtils.showShort(R.string.order_detail_copyed_order_id)
        }
        binding.orderDetailBtnThirdCopy.click {
            ClipboardUtils.copyText(orderDetail.thirdOrder)
            ToastUtils.showShort(R.string.order_detail_copyed_third_order)
        }

        binding.orderDetailBtnPay.click {
            PaymentManager.payOrder(orderDetail.transactionOrder, this) {
                // Only a resultStatus of exactly "9000" refreshes and closes the screen. Any other
                // result leaves the screen open without feedback.
                if ("9000" == it.resultStatus) {
                    EventBus.getDefault().post(RefreshOrderEvent())
                    ToastUtils.showShort("支付成功")
                    finish()
                }
            }
        }

        binding.orderDetailConfirm.click {
            AlertDialog.Builder(this)
                .setTitle("确认收货")
                .setMessage("请确认已经收到商品")
                .setPositiveButton(android.R.string.ok) { dialogInterface, _ ->
                    orderBean?.let { orderViewModel.confirmOrder(it) }
                    DialogUtils.safeDismiss(dialogInterface)
                }
                .setNegativeButton(android.R.string.cancel) { dialogInterface, _ ->
                    DialogUtils.safeDismiss(dialogInterface)
                }
                .show()
        }

        binding.orderDetailDelete.click {
            orderBean?.let {
                OrderFragment.prepareDeleteOrder(it, orderViewModel, this)
            }

        }

        tryCountDown(orderDetail)
    }

    private fun tryCountDown(orderDetail: OrderDetail) {
        // Only unpaid orders get a countdown; every other status keeps the payTime text.
        if (orderDetail.status != OrderStateEnum.UN_PAY.type) {
            return
        }

        val now = TimeUtils.getNowMills()

        // Example: an endTime ten minutes ahead gives 600000 ms. An endTime already in the past
        // gives zero or less, which makes the timer finish at once, so the screen refreshes and
        // closes.
        val countDownTime = TimeUtils.string2Millis(orderDetail.endTime) - now
        // The 999 ms interval triggers roughly one tick per second to update the remaining-time
        // text.
        this.countDownTimer = object : CountDownTimer(countDownTime, 999) {
            override fun onTick(millisUntilFinished: Long) {
                binding.orderDetailLeftTime.text = TextFormat.formatLeftTime(millisUntilFinished)
            }

            // On expiry it shows endTime, tells listeners to reload their orders and closes the
            // detail screen.
            override fun onFinish() {
                binding.orderDetailLeftTime.text = orderDetail.endTime
                EventBus.getDefault().post(RefreshOrderEvent())
                finish()

            }
        }
        countDownTimer?.start()
    }

    /**
     * A false result is ignored. A true result triggers a reload so the view shows the new status
     * and button set.
     */
    private fun onConfirmGoods(flag: Boolean) {
        if (flag) {
            EventBus.getDefault().post(RefreshOrderEvent())
            orderBean?.let {
                orderViewModel.fetchOrderDetail(it)
            }
        }
    }

    override fun layoutId(): Int = R.layout.activity_order_detail_layout

    private val orderViewModel: OrderViewModel by viewModels()


    override fun onDestroy() {
        super.onDestroy()

        countDownTimer?.cancel()
    }

    companion object {
        /**
         * Maps buyType codes to display labels for the pay-type row.
         */
        private val ALL_BUY_TYPE = mapOf(
            1 to "开箱获得",
            2 to "商城购买",
            3 to "商品置换",
            4 to "好友赠送",
        )

        /**
         * Takes the item count as its single integer argument.
         */
        private const val GLOBAL_COUNT_FORMAT = "共%d件，合计:"

    }


}
