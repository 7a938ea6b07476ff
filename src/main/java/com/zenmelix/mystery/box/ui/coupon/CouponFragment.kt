/*
 * Shows a paged list of coupons filtered by the status given to newFragment. The view model
 * publishes first pages on refreshLiveData and later pages on loadMoreLiveData, and the fragment
 * observes both: a refresh replaces the adapter's items, while a load-more appends to them.
 * Pull-to-refresh and load-more gestures call the view model again with the same status. An empty
 * view, shown until data arrives, offers a way to navigate elsewhere when no coupons exist.
 */
package com.zenmelix.mystery.box.ui.coupon

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.adapter.StoreHolderFactory
import com.zenmelix.mystery.box.base.RefreshFragment
import com.zenmelix.mystery.box.base.SafeRefreshListener
import com.zenmelix.mystery.box.databinding.CouponFragmentLayoutBinding
import com.zenmelix.mystery.box.databinding.LayoutTransformEmptyBinding
import com.zenmelix.mystery.box.network.bean.CouponBean
import com.zenmelix.mystery.box.ui.address.vm.CouponViewModel
import com.zenmelix.mystery.box.ui.empty.EmptyViewInflater
import com.zenmelix.mystery.box.utils.click
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.belroto.dev.adapter.EasyAdapter

class CouponFragment: RefreshFragment(), OnRefreshLoadMoreListener {
    companion object {
        /**
         * Stores the status under "state" in the arguments, which initView reads back, so the
         * fragment should be created through this method.
         */
        fun newFragment(state: Int): CouponFragment {
            val couponFragment = CouponFragment()
            var bundle = Bundle()
            bundle.putInt("state", state)
            couponFragment.arguments = bundle
            return couponFragment
        }
    }

    private lateinit var emptyViewInflater: EmptyViewInflater
    /**
     * Coupon status filter passed on each refresh and load-more request; it is read from the
     * arguments in initView.
     */
    private var status = 0
    private val adapter = EasyAdapter<CouponBean>(StoreHolderFactory.SEARCH_COUPON_HOLDER_CONTROLLER)

    private val couponViewModel by viewModels<CouponViewModel>()

    private val binding: CouponFragmentLayoutBinding by lazy { CouponFragmentLayoutBinding.bind(findViewById(R.id.rootView)) }

    override fun layoutId(): Int {
        return R.layout.coupon_fragment_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The non-null assertion throws if the fragment has no arguments bundle at all; a bundle
        // without "state" gives 0 instead.
        status = arguments?.getInt("state")!!
        // Null emissions are skipped, so only real lists reach the handlers below.
        couponViewModel.refreshLiveData.observe(this) { couponList ->
            couponList?.let {
                onRefreshData(it)
            }
        }

        couponViewModel.loadMoreLiveData.observe(this) { couponList ->
            couponList?.let {
                onFetchMoreData(it)
            }
        }

        emptyViewInflater = EmptyViewInflater(binding.collectEmptyView)
        // The listener runs on the inflated empty layout, whose open-box button navigates to
        // location 0.
        emptyViewInflater.setInflateListener { _, view ->
            val layoutBinding = LayoutTransformEmptyBinding.bind(view)
            layoutBinding.transformOpenBox.click {
                navigationController.navigateLocation(0, null)
            }
        }
        // Shown up front so the screen is not blank before the first page arrives; onRefreshData
        // hides it when coupons come back.
        emptyViewInflater.showEmptyView()

        // The fragment is both the LiveData owner and the refresh callback, passed through
        // SafeRefreshListener.
        val listener = SafeRefreshListener(this, this)
        binding.includeLayout.refreshLayout.setOnRefreshLoadMoreListener(listener)
        initRecycleView()
    }

    private fun initRecycleView() {
        adapter.setControllerFactory(StoreHolderFactory::class.java)
        binding.includeLayout.refreshList.adapter = adapter
        // Initial load, requested only after the adapter is attached so the first page has a list
        // to fill.
        couponViewModel.refreshCouponList(status)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        couponViewModel.refreshCouponList(status)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        couponViewModel.loadMoreCouponList(status)
    }


    private fun onRefreshData(couponList: List<CouponBean>) {
        // Clearing first makes a refresh replace the list: a refresh returning 0 items leaves it
        // empty and shows the empty view.
        adapter.clear()
        // Called before branching, so the refresh layout is finished whether or not any coupons
        // came back.
        finishRefreshAndLoadMore()
        if (CollectionUtils.isNotEmpty(couponList)) {
            emptyViewInflater.hideEmptyView()
            adapter.addItems(couponList)
        } else {
            emptyViewInflater.showEmptyView()
        }
    }

    private fun onFetchMoreData(couponList: List<CouponBean>) {
        finishRefreshAndLoadMore()
        // An empty page here only shows a short toast and keeps the existing items; it never
        // brings back the empty view.
        if (CollectionUtils.isEmpty(couponList)) {
            ToastUtils.showShort("已经到底了~")
        } else {
            emptyViewInflater.hideEmptyView()
            adapter.addItems(couponList)
        }
    }


}
