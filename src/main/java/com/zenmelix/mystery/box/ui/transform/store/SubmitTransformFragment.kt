/*
 * Lets the user exchange the goods items selected elsewhere for one target item. The target's
 * detail and the selected goods arrive as Parcelable fragment arguments. initView draws the
 * target, adds one row per selected item, loads the address list and wires the picker and submit
 * buttons. The address is chosen from the loaded list or from the picker result in
 * onActivityResult, and it is kept in orderAddress until submit sends it with both arguments. A
 * successful submit posts a refresh event, leaves only MainActivity open, opens the result screen
 * and records a tracking event.
 */
package com.zenmelix.mystery.box.ui.transform.store

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.base.AppViewModelFragment
import com.zenmelix.mystery.box.databinding.FragmentSubmitTransformBinding
import com.zenmelix.mystery.box.databinding.ItemSubmitTransformBinding
import com.zenmelix.mystery.box.enums.TrackEventEnum
import com.zenmelix.mystery.box.event.RefreshTransformEvent
import com.zenmelix.mystery.box.network.ErrorObserver
import com.zenmelix.mystery.box.network.bean.AddressBean
import com.zenmelix.mystery.box.network.bean.TransformGoods
import com.zenmelix.mystery.box.network.bean.store.GoodsDetailBean
import com.zenmelix.mystery.box.ui.address.vm.AddressViewModel
import com.zenmelix.mystery.box.ui.main.MainActivity
import com.zenmelix.mystery.box.ui.transform.vm.SubmitTransformViewModel
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.XRouter
import com.reyun.tracking.sdk.Tracking
import org.greenrobot.eventbus.EventBus

/**
 * 提交置换
 */
class SubmitTransformFragment : AppViewModelFragment() {

    companion object {
        const val TAG = "SubmitTransformFragment";
        /**
         * Callers must store the goods detail and the selected goods under these keys for the lazy
         * properties below to find them.
         */
        const val KEY_GOODS_DETAIL = "goodsDetail"
        const val KEY_TRANSFORM_GOODS = "transform_goods"

    }

    /**
     * The binding is bound lazily from the fragment's root view, so it must not be used before the
     * layout exists; initView is where it is first touched.
     */
    private val binding by lazy {
        FragmentSubmitTransformBinding.bind(findViewById(R.id.submit_transform_root))
    }
    private val addressViewModel by viewModels<AddressViewModel>()
    private val submitTransformViewModel by viewModels<SubmitTransformViewModel>()
    /**
     * Stays null until the address list or the picker supplies an address, and the buy button
     * checks it before submitting.
     */
    private var orderAddress: AddressBean? = null
    /**
     * If the argument is missing, an empty TransformGoods is used, so the screen still opens with
     * no rows.
     */
    private val transformGoods: TransformGoods by lazy {
        arguments?.getParcelable(KEY_TRANSFORM_GOODS) ?: TransformGoods()
    }
    private val goodsDetail: GoodsDetailBean by lazy {
        arguments?.getParcelable(KEY_GOODS_DETAIL) ?: GoodsDetailBean()
    }


    override fun layoutId() = R.layout.fragment_submit_transform

    override fun initView(savedInstanceState: Bundle?) {
        setupError(submitTransformViewModel.errorLiveData, ErrorObserver.Toast)
        setupLoadingState(submitTransformViewModel.loadingLiveData)
        binding.boxOrderTitle.leftIcon.click {
            activity?.finish()
        }
        refreshUi()
        // The LiveData carries a Boolean: true runs the whole success path, and false only shows a
        // failure toast.
        submitTransformViewModel.transformGoodsLiveData.observe(this) {
            if (it) {
                ToastUtils.showShort("置换成功")
                EventBus.getDefault().post(RefreshTransformEvent())
                // Every activity except MainActivity is closed before the result screen is
                // launched, so it stacks directly on the main screen.
                ActivityUtils.finishOtherActivities(MainActivity::class.java)
                XRouter.getInstance().payResultActivity()
                        .setPayPrice("")
                        .setGoodsCategory(goodsDetail.category)
                        .setIsFromTransform(true)
                        .setIsFromPackGoods(false)
                        .launch(this)
                // 打点
                val map = mutableMapOf("param1" to goodsDetail.id, "param2" to transformGoods.buildCid())
                Tracking.setEvent(TrackEventEnum.TRANSFORE_GOODS.eventName, map)
            } else {
                ToastUtils.showShort("提交失败")
            }
        }
        // The first entry with a nonzero isDefault wins, and otherwise the first entry is used.
        // For example, [A(0), B(1)] selects B and [A(0), C(0)] selects A.
        addressViewModel.refreshLiveData.observe((this)) {
            if (it.isNotEmpty()) {
                binding.noAddress.visibility = View.GONE
                binding.addressLayout.visibility = View.VISIBLE
                orderAddress = it.firstOrNull {
                    it.isDefault != 0
                } ?: it[0]
                updateAddress()
            } else {
                binding.noAddress.visibility = View.VISIBLE
                binding.addressLayout.visibility = View.GONE
            }
        }
        // The request is made only after the observer above is registered.
        addressViewModel.refreshAddressList()
        // Both address panels open the same picker with request code 110, which onActivityResult
        // matches.
        binding.noAddress.click {
            XRouter.getInstance().addressActivity()
                    .setFromPayFragment(1)
                    .setRequestCode(110)
                    .launch(this)
        }
        binding.addressLayout.click {
            XRouter.getInstance().addressActivity()
                    .setFromPayFragment(1)
                    .setRequestCode(110)
                    .launch(this)
        }
        // If an address is set it is submitted, and the labeled return skips the toast; without an
        // address only the toast appears.
        binding.buyNow.click {
            orderAddress?.let {
                submitTransformViewModel.submit(goodsDetail.id, it, transformGoods)
                return@click
            }
            ToastUtils.showShort("请选择地址后再置换")
        }
        inflateTransformGoodsList()
    }

    /**
     * Appends rows to the container in list order; calling it twice would duplicate the rows,
     * since nothing is cleared first.
     */
    private fun inflateTransformGoodsList() {
        transformGoods.selectedGoods.forEach {
            val itemBinding = ItemSubmitTransformBinding
                    .bind(
                            layoutInflater.inflate(
                                    R.layout.item_submit_transform, binding.submitTransformContainer, false
                            )
                    )
            Glide.with(this).load(it.icon)
                    .error(R.drawable.bg_goods_placeholder)
                    .placeholder(R.drawable.bg_goods_placeholder)
                    .into(itemBinding.ivGoodsImg)
            // Formats to two decimals with the default locale, so 12.5 shows as ￥12.50.
            itemBinding.tvGoodsPrice.text = "￥%.2f".format(it.price)
            itemBinding.tvGoodsName.text = it.name
            binding.submitTransformContainer.addView(itemBinding.root)
        }
    }

    /**
     * Expects banner to hold at least one image, because index 0 is read without a check.
     */
    private fun refreshUi() {
        Glide.with(this)
                .load(goodsDetail.banner[0])
                .placeholder(R.drawable.bg_goods_placeholder)
                .transform(RoundedCorners(ConvertUtils.dp2px(2f)))
                .into(binding.ivGoodsImg)
        // Unlike the row prices, the target price is shown as the string it arrives as.
        binding.tvGoodsPrice.text = goodsDetail.price
        binding.tvGoodsName.text = goodsDetail.name
    }

    /**
     * Does nothing while no address is set.
     */
    private fun updateAddress() {
        orderAddress?.let {
            binding.tvReceiveName.text = it.name
            binding.tvReceivePhone.text = it.phone
            binding.addressDetail.text = it.address
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 110 is the request code both address entry points pass, so only the address picker's
        // result is handled here. Backing out of the picker returns no data and keeps the address.
        if (requestCode == 110 && data != null) {
            // The address panel is shown only when the result's selAddress extra holds an address.
            orderAddress = data.getParcelableExtra("selAddress")
            orderAddress?.let {
                binding.noAddress.visibility = View.GONE
                binding.addressLayout.visibility = View.VISIBLE
                updateAddress()
            }
        }
    }
}
