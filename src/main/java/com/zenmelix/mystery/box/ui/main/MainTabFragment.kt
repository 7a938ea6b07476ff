/*
 * Shows a pager of boxes from MainHomeViewModel, lets the user pay for the box on the current
 * page, and opens the depot and customer service screens. initView wires error and loading state,
 * LiveData observers, click handlers and the page listener before calling fetchBoxList, so the
 * first result already reaches onFetchBoxList. The page listener and onFetchBoxList both write
 * selectedItem, and the pay button reads it. A looping scale animation starts in initView and is
 * torn down in onDestroy.
 */
package com.zenmelix.mystery.box.ui.main

import android.animation.ValueAnimator
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.base.AppViewModelFragment
import com.zenmelix.mystery.box.databinding.FragmentMainHomeBinding
import com.zenmelix.mystery.box.network.bean.Box
import com.zenmelix.mystery.box.network.bean.BoxGoods
import com.zenmelix.mystery.box.network.bean.OrderResult
import com.zenmelix.mystery.box.ui.im.JxManager
import com.zenmelix.mystery.box.ui.main.dialog.BoxPaymentDialog
import com.zenmelix.mystery.box.ui.main.pager.HomePagerAdapter
import com.zenmelix.mystery.box.ui.main.pager.SimplePageChangeListener
import com.zenmelix.mystery.box.ui.main.tab.HomeTabInitialize
import com.zenmelix.mystery.box.ui.main.vm.MainHomeViewModel
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.XRouter
import com.belroto.dev.ui.utils.DialogUtils
import com.belroto.dev.ui.widget.tab.TabRes

/**
 * 首页 Fragment
 * 功能 ： 盒子列表、盒子内容、支付、仓库
 */
@Deprecated("备用效果")
class MainTabFragment : AppViewModelFragment() {
    private val homePagerAdapter = HomePagerAdapter()
    /**
     * Scoped to this fragment through viewModels, so the observers and the payment dialog share
     * one instance.
     */
    private val mainHomeViewModel by viewModels<MainHomeViewModel>()

    /**
     * Bound on first access, which happens in initView, after the layout from layoutId exists.
     */
    private val binding by lazy {
        FragmentMainHomeBinding.bind(findViewById(R.id.home_page_root))
    }

    override fun layoutId(): Int = R.layout.fragment_main_home

    override fun initView(savedInstanceState: Bundle?) {
        setupError(mainHomeViewModel.errorLiveData)
        setupLoadingState(mainHomeViewModel.loadingLiveData)

        // 设置 margin Top
        BarUtils.addMarginTopEqualStatusBarHeight(binding.homePageTipsContainer)

        mainHomeViewModel.run {
            boxListLiveData.observe(this@MainTabFragment) { list -> onFetchBoxList(list) }
            goodsListLiveData.observe(this@MainTabFragment) { list -> onFetchGoodsList(list) }
            payBoxLiveData.observe(this@MainTabFragment) { result -> onReceiveOrderInfo(result) }
        }

        binding.homePagePayBox.click {
            // Reads selectedItem once; when it is null the dialog is skipped and the Elvis below
            // shows the prompt instead.
            val selectedBox = selectedItem
            if (selectedBox != null &&
                selectedItem != null &&
                context != null
            ) {
                DialogUtils.safeShow(
                    BoxPaymentDialog(requireContext(), selectedItem!!, mainHomeViewModel)
                )
            }
            selectedBox ?: ToastUtils.showShort("请选盒子")
        }
        // 跳转仓库
        binding.homePageRepository.click {
            XRouter.getInstance()
                .depotActivity()
                .launch(this)
        }
        // 跳转联系客服
        binding.homePageOnlineService.click {
            JxManager.launch(this)
        }
        binding.homePageLeftArrow.setOnClickListener {
        }
        binding.homePageRightArrow.setOnClickListener {
        }

        // 开盒按钮循环缩放动效
        longClickAnimate()
        binding.homePager.addOnPageChangeListener(object : SimplePageChangeListener() {
            override fun onPageSelected(position: Int) {
                // getOrNull yields null for a position past the list, e.g. position 3 with three
                // boxes, so the pay button then asks for a box.
                selectedItem = homePagerAdapter.boxList.getOrNull(position)
            }
        })

        binding.homePager.adapter = homePagerAdapter
        // 加载盒子列表
        mainHomeViewModel.fetchBoxList()
    }

    private var scaleAnimate: ValueAnimator? = null
    private fun longClickAnimate() {
        // Scales from 1 to 1.12 over 800 ms and back, so one grow and shrink cycle takes 1.6 s,
        // repeated without end.
        scaleAnimate = ValueAnimator.ofFloat(1f, 1.12f).apply {
            addUpdateListener { animator ->
                binding.homePageOpenImg.let {
                    it.scaleX = animator.animatedValue as Float
                    it.scaleY = animator.animatedValue as Float
                }
            }
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    private var selectedItem: Box? = null
    private fun onFetchBoxList(boxList: List<Box>) {
        // Clearing first makes a repeated fetch replace the pages instead of appending to them.
        homePagerAdapter.clear()
        homePagerAdapter.addBoxList(boxList)

        // One tab per box in list order, so tab i matches pager page i.
        val tabList = boxList.map {
            TabRes().setTabText(it.name)
                .setTabTextColor(R.color.color_white)
        }

        HomeTabInitialize(tabList).setupTabLayout(
            binding.homePageTabLayout, binding.homePager, 1
        )
        // The page shown now is the selected box, also when no page change was reported.
        selectedItem = boxList.getOrNull(binding.homePager.currentItem)
    }

    /**
     * Update listeners are removed before cancel, so no callback touches the binding afterwards;
     * cancel stops the otherwise endless animator.
     */
    override fun onDestroy() {
        super.onDestroy()
        scaleAnimate?.removeAllUpdateListeners()
        scaleAnimate?.removeAllListeners()
        scaleAnimate?.cancel()
    }

    private fun onFetchGoodsList(goodsList: List<BoxGoods>) {
    }

    private fun onReceiveOrderInfo(result: OrderResult) {
    }

    companion object {
        const val TAG = "MainHomeFragment"
        /**
         * Two decimal places, e.g. 9.5 formats as ￥9.50/个.
         */
        const val PRICE_FORMAT = "￥%.2f/个"
    }
}
