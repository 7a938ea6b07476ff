/*
 * Shows the store home banner carousel and handles taps on its slides. On each bind, onBindItem
 * builds a new image adapter from the bean's banner list, rounds the banner corners, adds a circle
 * indicator and registers this controller as the click listener. A tap then goes to OnBannerClick,
 * which picks an action by actionType: it opens a box through an EventBus event, opens a goods
 * detail page through the router, or views a web address.
 */
package com.zenmelix.mystery.box.adapter.holder.store

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.databinding.ItemStoreBannerBinding
import com.zenmelix.mystery.box.event.StoreBannerOpenBoxEvent
import com.zenmelix.mystery.box.network.bean.store.BannerBean
import com.zenmelix.mystery.box.network.bean.store.StoreHomeBean
import com.brivotec.xrouter.XRouter
import com.belroto.dev.adapter.EasyHolder
import com.belroto.dev.adapter.HolderController
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener

import org.greenrobot.eventbus.EventBus

class StoreBannerHolderController: HolderController<StoreHomeBean>, OnBannerListener<BannerBean> {
    private lateinit var binding: ItemStoreBannerBinding
    lateinit var context: Context

    override fun initView(itemView: View, holder: EasyHolder) {
        binding = ItemStoreBannerBinding.bind(itemView)
        context = itemView.context
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(
        item: StoreHomeBean,
        position: Int,
        holder: EasyHolder,
        payloads: MutableList<Any>
    ) {
        val bannerList = item.bannerList

        // The 10dp corner radius is converted to pixels and passed as a float.
        binding.banner.setBannerRound(ConvertUtils.dp2px(10f).toFloat())

        val adapter = object : BannerImageAdapter<BannerBean>(bannerList) {
            override fun onBindView(
                holder: BannerImageHolder?,
                data: BannerBean?,
                position: Int,
                size: Int
            ) {
                // A null holder is skipped, and the placeholder shows while each slide's image
                // loads.
                holder?.let { holder ->
                    Glide.with(holder.itemView).load(data?.imgUrl)
                        .placeholder(R.drawable.bg_banner_placeholder)
                        .into(holder.imageView)
                }
            }
        }
        // Registering this controller sends every slide tap to OnBannerClick below.
        adapter.setOnBannerListener(this)

        binding.banner.setAdapter(adapter).setIndicator(CircleIndicator(context))
    }

    override fun layoutId(): Int  = R.layout.item_store_banner

    override fun OnBannerClick(data: BannerBean?, position: Int) {
        // A null slide does nothing, and any actionType other than "0", "1" or "2" falls through
        // to the empty else branch.
        data?.let {
            when (data.actionType) {
                // 盒子
                "0" -> {
                    // 跳转盒子的某个详情
                    try {
                        // For boxes, clickUrl holds the box id as text, so "25" becomes 25. A
                        // value that is not a number makes toInt throw, and the catch shows a
                        // toast instead.
                        EventBus.getDefault().post(StoreBannerOpenBoxEvent(data.clickUrl.toInt()))
                    } catch (e: Exception) {
                        ToastUtils.showShort("盒子id错误~")
                    }
                }
                // 商品
                "1" -> {
                    // 跳转商品详情
                    try {
                        // The id follows the same rule as in the box branch, and the detail page
                        // is launched from the top activity, not from the item view's context.
                        XRouter.getInstance().goodsDetailActivity().setGoodsId(data.clickUrl.toInt()).launch(ActivityUtils.getTopActivity())
                    } catch (e : Exception) {
                        ToastUtils.showShort("商品id错误~")
                    }
                }
                // H5地址
                "2" -> {
                    // The web address is handed to whichever app handles ACTION_VIEW for that URI;
                    // with none, a toast is shown.
                    val uri = Uri.parse(data.clickUrl)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        ToastUtils.showShort("链接错误~")
                    }
                }
                else -> {
                }
            }
        }
    }
}
