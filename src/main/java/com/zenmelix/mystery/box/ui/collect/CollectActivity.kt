/*
 * Shows a two-column grid of goods from CollectViewModel, with pull-to-refresh and load-more.
 * Gestures and onStart ask the view model for data. The view model's refresh and load-more
 * LiveData then drive the adapter: a refresh result replaces the list, and a load-more result
 * appends to it. Every result, and every error, closes both indicators. An empty-state view is
 * shown at startup and again whenever a refresh returns no items.
 */
package com.zenmelix.mystery.box.ui.collect

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.adapter.StoreHolderFactory
import com.zenmelix.mystery.box.base.AppViewModelActivity
import com.zenmelix.mystery.box.base.SafeRefreshListener
import com.zenmelix.mystery.box.databinding.ActivityCollectLayoutBinding
import com.zenmelix.mystery.box.databinding.LayoutTransformEmptyBinding
import com.zenmelix.mystery.box.enums.TrackEventEnum
import com.zenmelix.mystery.box.network.ErrorObserver
import com.zenmelix.mystery.box.network.bean.store.GoodsBean
import com.zenmelix.mystery.box.ui.address.vm.CollectViewModel
import com.zenmelix.mystery.box.ui.empty.EmptyViewInflater
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.XRouter
import com.brivotec.xrouter.annotation.XPath
import com.reyun.tracking.sdk.Tracking
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.belroto.dev.adapter.EasyAdapter

@XPath
class CollectActivity : AppViewModelActivity(), OnRefreshLoadMoreListener {
  private val adapter = EasyAdapter<GoodsBean>(StoreHolderFactory.SEARCH_GOODS_HOLDER_CONTROLLER)

  private val collectViewModel by viewModels<CollectViewModel>()

  private lateinit var emptyViewInflater: EmptyViewInflater

  private var currentPage: Int = 1
  private var goodsList: ArrayList<GoodsBean>? = null

  /**
   * bind looks up R.id.rootView, so the first access needs that view already in the activity's
   * content.
   */
  private val binding: ActivityCollectLayoutBinding by lazy {
    ActivityCollectLayoutBinding.bind(findViewById(R.id.rootView))
  }


  override fun layoutId(): Int = R.layout.activity_collect_layout

  override fun initView(savedInstanceState: Bundle?) {
    binding.title.leftIcon.click { finish() }

    setupError(collectViewModel.errorLiveData, ErrorObserver.Toast)
    setupLoadingState(collectViewModel.loadingLiveData)
    // Null emissions are ignored, so neither handler ever sees null.
    collectViewModel.refreshLiveData.observe(this) { it?.run { onRefreshData(it) } }
    collectViewModel.loadMoreLiveData.observe(this) { it?.run { onFetchMoreData(it) } }
    // A failed request still closes the refresh and load-more indicators.
    collectViewModel.errorLiveData.observe(this) { finishRefreshAndLoadMore() }

    // The listener runs when the empty layout is inflated. It hides the open-box control and sets
    // this screen's text and icon.
    emptyViewInflater = EmptyViewInflater(binding.collectEmptyView).apply {
      setInflateListener { _, inflated ->
        LayoutTransformEmptyBinding.bind(inflated).apply {
          this.transformOpenBox.visibility = View.GONE
          this.tvEmpty.text = "这里什么都没有"
          this.ivEmpty.setBackgroundDrawable(getDrawable(R.drawable.icon_collect_null))
        }
      }
    }

    // The empty view stays visible until the first non-empty refresh hides it.
    emptyViewInflater.showEmptyView()

    binding.refreshLayout.setOnRefreshLoadMoreListener(
      SafeRefreshListener(this, this)
    )
    initRecycleView()

    Tracking.setEvent(TrackEventEnum.GOTO_UCENTER_FAV.eventName)
  }

  override fun onStart() {
    super.onStart()
    // Refreshing in onStart reloads the list each time the screen becomes visible again, for
    // example after returning from a goods detail page.
    collectViewModel.refreshCollectGoods()
  }

  private fun initRecycleView() {
    binding.refreshList.layoutManager = GridLayoutManager(this, 2)
    adapter.setControllerFactory(StoreHolderFactory::class.java)


    binding.refreshList.adapter = adapter

    // Only clicks on the goodsItem view open the detail screen, using the clicked item's id.
    adapter.setOnClickListener { v, _, t ->
      if (v.id == R.id.goodsItem) {
        XRouter.getInstance().goodsDetailActivity()
          .setGoodsId(t.id)
          .launch(this)
      }
    }
  }

  override fun onRefresh(refreshLayout: RefreshLayout) {
    collectViewModel.refreshCollectGoods()
  }

  override fun onLoadMore(refreshLayout: RefreshLayout) {
    collectViewModel.loadMoreCollectGoods()
  }

  private fun onRefreshData(goodsList: List<GoodsBean>) {
    // Clearing first makes a refresh replace the list rather than append to it.
    adapter.clear()
    finishRefreshAndLoadMore()
    if (CollectionUtils.isNotEmpty(goodsList)) {
      emptyViewInflater.hideEmptyView()
      adapter.addItems(goodsList)
    } else {
      emptyViewInflater.showEmptyView()
    }
  }

  private fun onFetchMoreData(goodsList: List<GoodsBean>) {
    finishRefreshAndLoadMore()
    // An empty page means nothing more to load, so the toast appears and the items already shown
    // stay.
    if (CollectionUtils.isEmpty(goodsList)) {
      ToastUtils.showShort("已经到底了~")
    } else {
      emptyViewInflater.hideEmptyView()
      adapter.addItems(goodsList)
    }
  }

  private fun finishRefreshAndLoadMore() {
    // Both indicators are finished whichever one is active, so one helper serves refresh,
    // load-more and error paths; 2000 is the delay in milliseconds.
    binding.refreshLayout.finishRefresh(2000)
    binding.refreshLayout.finishLoadMore(2000)
  }
}
