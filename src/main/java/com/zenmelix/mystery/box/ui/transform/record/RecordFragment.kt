/*
 * Shows a paged, pull-to-refresh list of RecordBean items for one status value, with an
 * empty-state view. The status comes from the fragment arguments and is passed to every
 * RecordViewModel request. The view model answers through two LiveData streams: refresh results
 * replace the adapter contents, and load-more results are appended. The status must be read before
 * initRecycleView runs, because that method issues the first request.
 */
package com.zenmelix.mystery.box.ui.transform.record

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.adapter.StoreHolderFactory
import com.zenmelix.mystery.box.base.RefreshFragment
import com.zenmelix.mystery.box.base.SafeRefreshListener
import com.zenmelix.mystery.box.databinding.LayoutTransformEmptyBinding
import com.zenmelix.mystery.box.databinding.RecordFragmentLayoutBinding
import com.zenmelix.mystery.box.network.bean.RecordBean
import com.zenmelix.mystery.box.ui.address.vm.RecordViewModel
import com.zenmelix.mystery.box.ui.empty.EmptyViewInflater
import com.zenmelix.mystery.box.utils.click
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.belroto.dev.adapter.EasyAdapter

class RecordFragment : RefreshFragment(), OnRefreshLoadMoreListener {

    companion object {
        /**
         * The value is stored under the key "state", which initView reads back; a fragment created
         * without arguments keeps status at 0.
         */
        fun newFragment(state: Int): RecordFragment = RecordFragment().apply {
            arguments = Bundle().apply {
                putInt("state", state)
            }
        }
    }

    /**
     * Lazy binding defers the lookup until initView first uses it, after the root view exists.
     */
    private val binding by lazy {
        RecordFragmentLayoutBinding.bind(findViewById(R.id.rootView))
    }

    private lateinit var emptyViewInflater: EmptyViewInflater
    private var status: Int = 0
    private val adapter = EasyAdapter<RecordBean>(StoreHolderFactory.SEARCH_RECORD_HOLDER_CONTROLLER)
    private val recordViewModel: RecordViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // This must run before initRecycleView (called at the end of this method), which sends the
        // first request with status.
        arguments?.let {
            status = it.getInt("state")
        }
        // Both observers skip null values, so a null emission neither clears the list nor stops
        // the refresh indicators.
        recordViewModel.refreshLiveData.observe(this) {
            it?.let {
                onRefreshData(it)
            }
        }
        recordViewModel.loadMoreLiveData.observe(this) {
            it?.let {
                onFetchMoreData(it)
            }
        }
        // The empty view starts out visible and stays visible until a refresh returns items; its
        // button navigates with location 0 and no extra data.
        emptyViewInflater = EmptyViewInflater(binding.collectEmptyView).apply {
            setInflateListener { _, view ->
                val emptyBinding = LayoutTransformEmptyBinding.bind(view)
                emptyBinding.apply {
                    transformOpenBox.text = "立即开箱"
                    tvEmpty.text = "抱歉，暂无商品可用于置换"
                    ivEmpty.setBackgroundDrawable(this@RecordFragment.context?.getDrawable(R.drawable.icon_coupon_null))
                    transformOpenBox.click {
                        navigationController.navigateLocation(0, null)
                    }
                }
            }
            showEmptyView()
        }
        binding.includeLayout.refreshLayout.setOnRefreshLoadMoreListener(SafeRefreshListener(this, this))
        initRecycleView()
    }

    private fun initRecycleView() {
        // This is the initial load, so the list fills without a pull gesture.
        recordViewModel.refreshRecordList(status)
        adapter.setControllerFactory(StoreHolderFactory::class.java)
        binding.includeLayout.refreshList.apply {
            layoutManager = LinearLayoutManager(this@RecordFragment.context)
            adapter = this@RecordFragment.adapter
        }

    }
    override fun layoutId(): Int = R.layout.record_fragment_layout

    override fun onRefresh(refreshLayout: RefreshLayout) {
        recordViewModel.refreshRecordList(status)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        recordViewModel.loadMoreRecordList(status)
    }

    /**
     * Clearing first makes a refresh a full replacement; an empty result leaves the list blank and
     * shows the empty view.
     */
    private fun onRefreshData(recordList: List<RecordBean>) {
        finishRefreshAndLoadMore()
        adapter.clear()

        if (CollectionUtils.isNotEmpty(recordList)) {
            emptyViewInflater.hideEmptyView()
            adapter.addItems(recordList)
        } else {
            emptyViewInflater.showEmptyView()
        }
    }

    /**
     * An empty page keeps the loaded items and shows a short toast instead of the empty view.
     */
    private fun onFetchMoreData(recordList: List<RecordBean>) {
        finishRefreshAndLoadMore()

        if (CollectionUtils.isEmpty(recordList)) {
            ToastUtils.showShort("已经到底了~")
        } else {
            emptyViewInflater.hideEmptyView()
            adapter.addItems(recordList)
        }
    }

}
