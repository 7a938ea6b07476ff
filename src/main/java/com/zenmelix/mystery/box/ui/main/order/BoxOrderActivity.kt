/*
 * Shows an order confirmation for one box and starts payment through the home view model, using
 * the box and boxPrice fields that the data binder copies from the intent. When payBoxLiveData
 * brings a non-empty order string, tryPay passes it to PaymentManager. Success posts paySuccess on
 * the main handler one second later, which closes this screen and opens the result screen. A first
 * failure offers one retry dialog, and a second failure just closes the screen.
 */
package com.zenmelix.mystery.box.ui.main.order

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.base.AppViewModelActivity
import com.zenmelix.mystery.box.databinding.ActivityBoxOrderBinding
import com.zenmelix.mystery.box.enums.TrackEventEnum
import com.zenmelix.mystery.box.network.bean.Box
import com.zenmelix.mystery.box.network.bean.BoxCount
import com.zenmelix.mystery.box.network.bean.BoxPrice
import com.zenmelix.mystery.box.ui.main.vm.MainHomeViewModel
import com.zenmelix.mystery.box.ui.payment.PaymentManager
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.XRouter
import com.brivotec.xrouter.annotation.Parcelable
import com.brivotec.xrouter.annotation.XPath
import com.reyun.tracking.sdk.Tracking
import com.belroto.dev.ui.context.AppContext
import com.belroto.dev.ui.utils.DialogUtils

@XPath
class BoxOrderActivity : AppViewModelActivity() {

    /**
     * Starts as a default box and is replaced from the intent; checkArgument closes the screen
     * unless box is legal and boxPrice.count is above zero.
     */
    @Parcelable
    var box = Box()

    @Parcelable
    var boxPrice = BoxPrice()

    private val homeViewModel by viewModels<MainHomeViewModel>()
    /**
     * Lazy so findViewById runs on first use, not at construction, when the activity has no views
     * yet.
     */
    private val binding: ActivityBoxOrderBinding by lazy {
        ActivityBoxOrderBinding.bind(findViewById(R.id.box_order_root))
    }

    /**
     * Holds the delayed paySuccess call so onDestroy can drop it.
     */
    internal val handler = Handler(Looper.getMainLooper())

    override fun layoutId(): Int {
        return R.layout.activity_box_order
    }

    override fun initView(savedInstanceState: Bundle?) {
        // finish does not return from initView, so the setup below still runs after a rejection.
        checkArgument()

        setupError(homeViewModel.errorLiveData)
        setupLoadingState(homeViewModel.loadingLiveData)

        // On API 23 and up, the bar gets dark icons. Older versions get a colored bar instead, and
        // the title moves down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            BarUtils.setStatusBarColor(this, AppContext.getColor(R.color.color_fe5203))
            BarUtils.addMarginTopEqualStatusBarHeight(binding.boxOrderTitle)
        }

        binding.boxOrderTitle.leftIcon.click {
            finish()
        }

        homeViewModel.payBoxLiveData.observe(this) {
            // A null result or an empty order string starts no payment.
            if (null != it && it.orderInfo.isNotEmpty()) {
                tryPay(orderInfo = it.orderInfo)
            }
        }

        Glide.with(this)
            .load(box.image)
            .error(R.drawable.icon_profile_gift)
            .placeholder(R.drawable.icon_profile_gift)
            .into(binding.submitOrderGoodsImg)
        binding.submitOrderGoodsName.text = box.name
        binding.submitOrderPrice.text = String.format(PRICE_FORMAT, box.priceOneBox)
        binding.submitOrderGoodsCount.text = String.format(COUNT_FORMAT, boxPrice.count)

        binding.submitOrderTicketContainer.click {
            XRouter.getInstance().couponActivity().launch(this)
        }

        // discountPrice is the amount charged, e.g. total 30.00 and discountPrice 25.50 give "-
        // ￥4.50" and a button reading "确认提交 ￥25.50"; only an exact 0f hides the discount row.
        val discount = boxPrice.totalPrice - boxPrice.discountPrice
        binding.submitOrderDiscountContainer.visibility = if (0f == discount) View.GONE else View.VISIBLE
        binding.submitOrderDiscount.text = String.format(DISCOUNT_FORMAT, discount)
        binding.submitOrderPay.text = String.format(CONFIRM_TEXT_FORMAT, boxPrice.discountPrice)
        // Each tap asks for a new order and logs BOX_BUY with the box id and count.
        binding.submitOrderPay.click {
            homeViewModel.payBox(box, boxPrice.count)

            val params = mutableMapOf<String, Any?>()
            params["param1"] = box.id
            params["param2"] = boxPrice.count
            Tracking.setEvent(TrackEventEnum.BOX_BUY.eventName, params)
        }
    }

    private fun checkArgument() {
        if (!box.isLegal() || boxPrice.count <= 0) {
            finish()
        }
    }

    /**
     * The result screen gets the box, a BoxCount for the box id, and the purchased quantity as its
     * image count.
     */
    fun paySuccess() {
        finish()
        XRouter.getInstance().resultAnimateActivity()
            .setBox(box)
            .setBoxCount(BoxCount(box.id, boxPrice.count))
            .setImageCount(boxPrice.count)
            .launch(this)
    }

    /**
     * dialog is the retry dialog when called from payAgain and is dismissed once the result
     * arrives; isSecond marks that retry.
     */
    private fun tryPay(orderInfo: String, dialog: DialogInterface? = null, isSecond: Boolean = false) {
        PaymentManager.payOrder(orderInfo, this) {
            // "9000" is the status of a successful payment
            if ("9000" == it.resultStatus) {
                DialogUtils.safeDismiss(dialog)
                handler.postDelayed({ paySuccess() }, 1000)
            } else {
                DialogUtils.safeDismiss(dialog)
                if (isSecond) {
                    finish()
                } else {
                    payAgain(orderInfo)
                }
            }
        }
    }

    /**
     * Retrying calls tryPay with isSecond true, so at most two payment attempts use one order
     * string.
     */
    private fun payAgain(orderInfo: String) {
        AlertDialog.Builder(this)
            .setTitle("支付失败")
            .setMessage("支付失败，请重试！")
            .setPositiveButton("再试试") { dialog, _ ->
                tryPay(orderInfo, dialog, true)
            }
            .setNegativeButton("残忍离开") { dialog, _ ->
                DialogUtils.safeDismiss(dialog)
                finish()
            }
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A result screen still pending after a payment is not opened once the user has left.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * For example, PRICE_FORMAT turns 12.5 into "12.50" and COUNT_FORMAT turns 3 into "X3".
     */
    companion object {
        const val CONFIRM_TEXT_FORMAT = "确认提交 ￥%.2f"
        const val DISCOUNT_FORMAT = "- ￥%.2f"
        const val PRICE_FORMAT = "%.2f"
        const val COUNT_FORMAT = "X%d"
    }
}
