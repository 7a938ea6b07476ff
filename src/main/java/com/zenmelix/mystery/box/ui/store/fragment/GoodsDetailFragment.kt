/*
 * Loads one goods item by the id in its arguments, shows it, and lets the user favourite it or go
 * on to order it. initView registers the StoreViewModel observers and then requests the detail.
 * showGoodsDetail keeps the answer in goodsDetail, and every later step works on that one object.
 * A favourite answer writes its flag back into it. The spec dialog's callback writes the chosen
 * count and spec into it before it is routed to the submit-order screen, together with
 * transformGoods.
 */
package com.zenmelix.mystery.box.ui.store.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.base.AppViewModelFragment
import com.zenmelix.mystery.box.databinding.FragmentGoodsDetailBinding
import com.zenmelix.mystery.box.network.ErrorObserver
import com.zenmelix.mystery.box.network.bean.TransformGoods
import com.zenmelix.mystery.box.network.bean.store.GoodsDetailBean
import com.zenmelix.mystery.box.network.bean.store.GoodsSpecBean
import com.zenmelix.mystery.box.ui.store.dialog.SelectSpecDialog
import com.zenmelix.mystery.box.ui.store.vm.StoreViewModel
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.XRouter
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

/**
 * Goods detail: banner images, name, price, the images body, the favourite switch and buy. Buy
 * picks a spec in SelectSpecDialog and goes on to the submit-order screen; with transform goods
 * (exchange mode) that screen makes the exchange instead of a purchase.
 */
class GoodsDetailFragment : AppViewModelFragment() {

    companion object {
        const val KEY_GOODS_ID = "goodsId"
        const val KEY_FROM_TRANSFORM = "isFromTransform"
        const val KEY_TRANSFORM_GOODS = "transformGoods"

        /**
         * Sets only the goods id, so isFromTransform falls back to false and transformGoods to an
         * empty TransformGoods.
         */
        fun newInstance(goodsId: Int): GoodsDetailFragment {
            return GoodsDetailFragment().apply { arguments = bundleOf(KEY_GOODS_ID to goodsId) }
        }
    }

    private val storeViewModel: StoreViewModel by viewModels()
    /**
     * Falls back to -1 without an argument, and that value is still sent to getGoodsDetail and
     * collectGoods.
     */
    private val goodsId: Int by lazy { arguments?.getInt(KEY_GOODS_ID, -1) ?: -1 }
    private val isFromTransform: Boolean by lazy { arguments?.getBoolean(KEY_FROM_TRANSFORM) ?: false }
    /**
     * Never read here except to forward it unchanged to the submit-order screen on buy.
     */
    private val transformGoods: TransformGoods by lazy {
        arguments?.getParcelable<TransformGoods>(KEY_TRANSFORM_GOODS) ?: TransformGoods()
    }

    /**
     * Null until the detail has arrived; buy does nothing before that.
     */
    private var goodsDetail: GoodsDetailBean? = null
    /**
     * Built lazily on the first buy for each loaded detail, then reused by later buys.
     */
    private val goodsSpecList = ArrayList<GoodsSpecBean>()

    /**
     * Resolved on first access from the detail_root view, so it is only touched from initView
     * onward.
     */
    private val binding by lazy { FragmentGoodsDetailBinding.bind(findViewById(R.id.detail_root)) }

    override fun layoutId() = R.layout.fragment_goods_detail

    override fun initView(savedInstanceState: Bundle?) {
        setupError(storeViewModel.errorLiveData, ErrorObserver.Toast)
        setupLoadingState(storeViewModel.loadingLiveData)
        binding.boxOrderTitle.leftIcon.click { activity?.finish() }
        binding.buyNow.setText(if (isFromTransform) R.string.goods_detail_transform else R.string.goods_detail_buy)

        // Answers without data are ignored, and whatever detail was shown before stays on screen.
        storeViewModel.goodsDetailLiveData.observe(this) {
            it.data?.let { detail -> showGoodsDetail(detail) }
        }
        // A favorite of 1 means collected. If the detail has not arrived yet, goodsDetail is null
        // and only the views change. The toast shows the answer's own message.
        storeViewModel.goodsCollectLiveData.observe(this) {
            val collect = it.data ?: return@observe
            goodsDetail?.favorite = collect.favorite
            updateCollect(collect.favorite == 1)
            ToastUtils.showShort(it.msg)
        }

        // The shown state follows the server's answer in the observer above, not the tap itself.
        binding.collectGroup.click { storeViewModel.collectGoods(goodsId) }
        binding.buyNow.click { showSpecDialog() }

        storeViewModel.getGoodsDetail(goodsId)
    }

    private fun showGoodsDetail(detail: GoodsDetailBean) {
        goodsDetail = detail
        // Clearing makes the next buy rebuild the specs from this detail rather than a previous
        // one.
        goodsSpecList.clear()
        // Each banner entry is an image URL loaded by Glide, with a placeholder until it arrives.
        binding.banner.setAdapter(object : BannerImageAdapter<String>(detail.banner) {
            override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                Glide.with(holder.itemView).load(data)
                    .placeholder(R.drawable.bg_goods_placeholder)
                    .into(holder.imageView)
            }
        }).setIndicator(CircleIndicator(context))
        binding.tvGoodsName.text = detail.name
        binding.tvGoodsPrice.text = getString(R.string.goods_detail_price, detail.price)
        updateCollect(detail.favorite == 1)
        // Two URLs give two stacked full-width img blocks. The body margin of 0 lets them reach
        // the WebView's edges.
        val body = detail.images.joinToString("") { "<img src=\"$it\" style=\"width:100%;display:block\"/>" }
        binding.imageGroup.loadDataWithBaseURL(null, "<html><body style=\"margin:0\">$body</body></html>", "text/html", "utf-8", null)
    }

    private fun updateCollect(isCollected: Boolean) {
        binding.ivCollect.isSelected = isCollected
        binding.tvCollect.setText(if (isCollected) R.string.goods_detail_collected else R.string.goods_detail_collect)
    }

    private fun showSpecDialog() {
        val detail = goodsDetail ?: return
        // Only empty before the first buy after a detail arrives, or when the detail has neither
        // colours nor sizes, in which case it is rebuilt each time and stays empty.
        if (goodsSpecList.isEmpty()) {
            initGoodsSpecList(detail)
        }
        // The dialog shows the first banner image, or an empty string when the banner list is
        // empty.
        val dialog = SelectSpecDialog.newInstance(
            goodsSpecList, detail.banner.firstOrNull() ?: "", detail.price, isTransform = isFromTransform
        )
        dialog.setMDialogCallback(object : SelectSpecDialog.DialogCallback {
            // The dialog's choice is stored on the shared detail object, so the submit-order
            // screen receives count and spec with it. specBean may be null, and it is passed on as
            // null.
            override fun buyNow(specBean: GoodsSpecBean?, goodsCount: Int) {
                detail.goodsCount = goodsCount
                detail.goodsSpecBean = specBean
                XRouter.getInstance().submitOrderActivity()
                    .setGoodsDetailBean(detail)
                    .setTransformGoods(transformGoods)
                    .launch(this@GoodsDetailFragment)
            }
        })
        // showNow adds the dialog to the child fragment manager at once, rather than on a later
        // frame.
        dialog.showNow(childFragmentManager, "GoodsDetailFragment")
    }

    /**
     * Every colour and size pair ("red,S" named "red S"); with one dimension only, each value on
     * its own; with neither, no spec.
     */
    private fun initGoodsSpecList(detail: GoodsDetailBean) {
        // Colours [red, blue] with sizes [S] give ids "red,S" and "blue,S", named "red S" and
        // "blue S". Colours [red] with no sizes give id and name "red".
        if (detail.colors.isNotEmpty() && detail.sizes.isNotEmpty()) {
            detail.colors.forEach { color ->
                detail.sizes.forEach { size -> goodsSpecList.add(GoodsSpecBean("$color,$size", "$color $size")) }
            }
        } else {
            (detail.colors + detail.sizes).forEach { goodsSpecList.add(GoodsSpecBean(it, it)) }
        }
    }
}
