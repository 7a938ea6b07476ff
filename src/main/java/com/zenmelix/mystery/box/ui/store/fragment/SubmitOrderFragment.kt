/*
 * Shows an order confirmation screen for one goods item passed in the arguments, lets the user
 * choose a shipping address and quantity, and submits the order through StoreViewModel. On start
 * it fills the goods views from the arguments, then loads the address list and picks an address.
 * Quantity changes run through updateGoodsCount into updatePayMoney, which keeps payPrice in step
 * with the shown total. Submitting calls one of two create methods depending on isPickGoods, and
 * the createOrderLiveData observer then either passes the returned order string to PaymentManager
 * or, for pick-goods orders without one, goes straight to the result screen. An address picked in
 * the address screen comes back through onActivityResult under REQUEST_CODE and replaces the
 * current one.
 */
package com.zenmelix.mystery.box.ui.store.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.base.AppViewModelFragment
import com.zenmelix.mystery.box.databinding.FragmentSubmitOrderBinding
import com.zenmelix.mystery.box.enums.TrackEventEnum
import com.zenmelix.mystery.box.event.RefreshDepotEvent
import com.zenmelix.mystery.box.network.ErrorObserver
import com.zenmelix.mystery.box.network.bean.AddressBean
import com.zenmelix.mystery.box.network.bean.store.GoodsDetailBean
import com.zenmelix.mystery.box.ui.address.vm.AddressViewModel
import com.zenmelix.mystery.box.ui.payment.PaymentManager
import com.zenmelix.mystery.box.ui.store.vm.StoreViewModel
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.XRouter
import com.reyun.tracking.sdk.Tracking
import com.belroto.dev.ui.widget.loading.LoadingState
import org.greenrobot.eventbus.EventBus

class SubmitOrderFragment : AppViewModelFragment() {

    companion object {
        /**
         * Request code used when launching the address screen; onActivityResult only accepts
         * results carrying this code, so both must stay equal.
         */
        const val REQUEST_CODE = 110
        const val SELECT_ADDRESS_BEAN = "selAddress"
        const val KEY_GOODS_DETAIL = "goodsDetail"
        const val TAG = "SubmitOrderFragment"
    }

    /**
     * 商品详情
     */
    private val goodsDetail: GoodsDetailBean by lazy {
        // With no argument, an empty GoodsDetailBean is used, so the fields read later come from
        // that bean's defaults.
        arguments?.getParcelable(KEY_GOODS_DETAIL) ?: GoodsDetailBean()
    }

    /**
     * 购买商品的数量
     */
    private var goodsCount: Int = 1

    /**
     * 需要支付的总金额
     */
    var payPrice: Float = 0F


    private val storeViewModel by viewModels<StoreViewModel>()
    private val addressViewModel by viewModels<AddressViewModel>()

    /**
     * 要发货的地址
     */
    private var orderAddress: AddressBean? = null

    /**
     * Bound lazily on first access, so it must not be touched before the layout containing
     * submit_order_root exists.
     */
    private val binding by lazy { FragmentSubmitOrderBinding.bind(findViewById(R.id.submit_order_root)) }

    override fun layoutId() = R.layout.fragment_submit_order

    override fun initView(savedInstanceState: Bundle?) {
        setupError(storeViewModel.errorLiveData, ErrorObserver.Toast)
        setupLoadingState(storeViewModel.loadingLiveData)
        initClick()
        // refreshUi runs before the address request so the goods section and price show while the
        // list loads.
        refreshUi()
        addressViewModel.refreshLiveData.observe(this) {
            dismissLoading()
            if (it.isNotEmpty()) {
                binding.noAddress.visibility = View.GONE
                binding.addressLayout.visibility = View.VISIBLE
                for (address in it) {
                    // The first address with a non-zero isDefault wins; if none has one, the first
                    // entry is used. orderAddress is not cleared first, so an address already set
                    // stays when no entry is marked default.
                    if (address.isDefault != 0) {
                        orderAddress = address
                        break
                    }
                }
                if (orderAddress == null) {
                    orderAddress = it[0]
                }
                updateAddress()

            } else {
                binding.noAddress.visibility = View.VISIBLE
                binding.addressLayout.visibility = View.GONE
            }

        }

        // An empty data field means order creation failed and only the server message is toasted.
        storeViewModel.createOrderLiveData.observe(this) {
            dismissLoading()
            if (it.data == null) {
                ToastUtils.showShort(it.msg)
            } else {
                val payOrderBean = it.data!!
                // A non-empty alipayOrder is handed to PaymentManager; on a result status of
                // exactly "9000" the result screen opens, and on any other status the user gets a
                // failure toast and is sent to the order list.
                if (payOrderBean.alipayOrder!!.isNotEmpty()){
                    PaymentManager.payOrder(it.data?.alipayOrder!!, this) {result ->
                        if ("9000" == result.resultStatus) {
                            toPayResultActivity()
                        } else {
                            ToastUtils.showShort("支付失败~")
                            XRouter.getInstance().orderActivity().launch(this)
                            activity?.finish()
                        }
                    }
                } else {
                    // With no payment string, only pick-goods orders count as done: the result
                    // screen opens and RefreshDepotEvent is posted so depot screens can reload.
                    if (goodsDetail.isPickGoods) {
                        toPayResultActivity()
                        EventBus.getDefault().post(RefreshDepotEvent())
                        activity?.finish()
                    } else {
                        ToastUtils.showShort("支付失败~")
                    }

                }





            }
        }
        showLoading(LoadingState.show("加载中..."))
        addressViewModel.refreshAddressList()
    }

   /**
    * Passes payPrice as text, so the result screen shows the value last computed by
    * updatePayMoney, then marks the host activity RESULT_OK and closes it.
    */
   internal fun toPayResultActivity(){
       XRouter.getInstance().payResultActivity()
           .setPayPrice(payPrice.toString())
           .setGoodsCategory(goodsDetail.category)
           .setIsFromTransform(false)
           .setIsFromPackGoods(goodsDetail.isPickGoods)
           .launch(this)
       activity?.setResult(Activity.RESULT_OK)
       activity?.finish()
    }


    private fun updateAddress() {
        orderAddress?.let {
            binding.tvReceiveName.text = it.name
            binding.tvReceivePhone.text = it.phone
            binding.addressDetail.text = it.address
        }
    }

    private fun refreshUi() {
        // Pick-goods orders show the pack count and real logistics price but hide payment type,
        // hints, quantity stepper and coupon entry; other orders show the free-shipping text.
        binding.packGoodsCount.visibility = if (goodsDetail.isPickGoods) View.VISIBLE else View.GONE
        binding.payType.visibility = if (goodsDetail.isPickGoods) View.GONE else View.VISIBLE
        binding.orderHintGroup.visibility =
            if (goodsDetail.isPickGoods) View.GONE else View.VISIBLE
        binding.goodsCountGroup.visibility =
            if (goodsDetail.isPickGoods) View.GONE else View.VISIBLE
        binding.submitOrderTicketContainer.visibility = if (goodsDetail.isPickGoods) View.GONE else View.VISIBLE
        binding.tvLogisticsMoney.text =
            if (goodsDetail.isPickGoods) goodsDetail.logisticsPrice.toString() else "免运费"


        Glide.with(this)
            .load(goodsDetail.banner[0])
            .apply(RequestOptions.bitmapTransform(RoundedCorners(ConvertUtils.dp2px(2f))))
            .placeholder(R.drawable.bg_goods_placeholder)
            .into(binding.ivGoodsImg)

        binding.tvGoodsPrice.text = goodsDetail.price
        binding.tvGoodsName.text = goodsDetail.name

        // The starting quantity comes from the arguments rather than staying at the field default
        // of 1.
        goodsCount = goodsDetail.goodsCount
        updateGoodsCount()
    }

    private fun updateGoodsCount() {
        binding.tvGoodsCount.text = goodsCount.toString()
        updatePayMoney()
    }

    private fun updatePayMoney() {
        // Pick-goods orders pay only logistics, whatever the quantity; otherwise the total is
        // quantity times the parsed price, e.g. 3 × "12.5" gives 37.5 and the label "¥37.5".
        payPrice = if (goodsDetail.isPickGoods) {
            goodsDetail.logisticsPrice
        } else {
            goodsCount * goodsDetail.price.toFloat()
        }
        binding.TvPayPrice.text = "¥$payPrice"
    }

    private fun initClick() {
        binding.noAddress.click {
            XRouter.getInstance().addressActivity()
                .setFromPayFragment(1)
                .setRequestCode(REQUEST_CODE)
                .launch(this)
        }

        binding.addressLayout.click {
            XRouter.getInstance().addressActivity()
                .setFromPayFragment(1)
                .setRequestCode(REQUEST_CODE)
                .launch(this)
        }

        binding.submitOrderTicketContainer.click {
            XRouter.getInstance().couponActivity().launch(this)
        }

        binding.jia.click {
            ++goodsCount
            updateGoodsCount()
        }

        binding.jian.click {
            // The minus button stops at 1 and toasts instead of going lower.
            if (goodsCount != 1) {
                --goodsCount
                updateGoodsCount()
            } else {
                ToastUtils.showShort("商品数量不能小于1")
            }
        }

        binding.buyNow.click {
            // Without an address no request is sent, so loading is only shown once an address
            // exists.
            if (orderAddress == null) {
                ToastUtils.showShort("请先选择收货地址~")
                return@click
            }

            showLoading(LoadingState.show("加载中"))

            // A missing spec is sent as an empty string.
            val skuStr = if (goodsDetail.goodsSpecBean == null) "" else goodsDetail.goodsSpecBean!!.specification
            // Both branches log a tracking event keyed by the goods id, but pick-goods orders are
            // created from pickGoodsId while normal orders use the goods id.
            if (goodsDetail.isPickGoods) { //拼背包进来的 要发背包接口
                val params = mutableMapOf("param1" to goodsDetail.id)
                Tracking.setEvent(TrackEventEnum.PICKUP_GOODS.eventName, params)
                storeViewModel.createPickGoodsOrder(
                    goodsDetail.pickGoodsId,
                    orderAddress!!.id,
                    goodsCount,
                    skuStr
                )
            } else {
                val params = mutableMapOf("param1" to goodsDetail.id)
                Tracking.setEvent(TrackEventEnum.BUY_STORE_GOODS.eventName, params)
                storeViewModel.createOrder(
                    goodsDetail.id,
                    orderAddress!!.id,
                    goodsCount,
                    skuStr
                )
            }
        }
        binding.boxOrderTitle.leftIcon.click {
            activity?.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked; any result with this request code and an intent is read, and
        // views change only if the intent holds an address under SELECT_ADDRESS_BEAN.
        if (requestCode == REQUEST_CODE && data != null) {
            orderAddress = data.getParcelableExtra(SELECT_ADDRESS_BEAN)
            if (orderAddress != null) {
                binding.noAddress.visibility = View.GONE
                binding.addressLayout.visibility = View.VISIBLE
                updateAddress()
            }
        }
    }
}
