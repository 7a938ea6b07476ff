/*
 * Shows a paged, refreshable list of Box items loaded through TransformViewModel, with a
 * horizontal row of three status filters above it. initView sets up error handling and the two
 * LiveData observers before the lists are built, so the result of the first refreshBox(0, 1) call
 * in initRecycleView reaches onRefreshData. The chosen filter's value is kept in status and reused
 * by pull-to-refresh and load-more; a refresh replaces the rows, while load-more appends to them.
 * An empty view is shown from the start and shown or hidden again by each result.
 */
package com.zenmelix.mystery.box.ui.depot.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.adapter.StoreHolderFactory
import com.zenmelix.mystery.box.base.RefreshFragment
import com.zenmelix.mystery.box.base.SafeRefreshListener
import com.zenmelix.mystery.box.databinding.DepotCommodityFragmentLayoutBinding
import com.zenmelix.mystery.box.databinding.LayoutTransformEmptyBinding
import com.zenmelix.mystery.box.enums.DepotCommodityEnum
import com.zenmelix.mystery.box.event.OpenBoxFragmentEvent
import com.zenmelix.mystery.box.network.bean.Box
import com.zenmelix.mystery.box.ui.depot.adapter.DepotStateBean
import com.zenmelix.mystery.box.ui.empty.EmptyViewInflater
import com.zenmelix.mystery.box.ui.transform.vm.TransformViewModel
import com.zenmelix.mystery.box.utils.click
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belroto.dev.adapter.EasyAdapter
import com.belroto.dev.ui.context.AppContext
import org.greenrobot.eventbus.EventBus

/**
 * 定义坦白局仓库
 */
class DepotTribeFragment : RefreshFragment() {

    /**
     * Holds the Box rows; onRefreshData clears and refills it, and onFetchMoreData appends to it.
     */
    private val adapter = EasyAdapter<Box>(StoreHolderFactory.SEARCH_TRIBE_HOLDER_CONTROLLER)
    /**
     * Holds the three filter entries built in initStatusRecycleView.
     */
    private val depotStatusAdapter = EasyAdapter<DepotStateBean>(StoreHolderFactory.SEARCH_DEPOT_STATUS_HOLDER_CONTROLLER)

    private val transformViewModel: TransformViewModel by viewModels()
    /**
     * Assigned in initView before initRecycleView makes the first refreshBox call.
     */
    private lateinit var emptyViewInflater: EmptyViewInflater

    /**
     * Filter value passed to every refreshBox and loadMoreBox call; starts at 0, the value the
     * first load uses, and changes only when a filter entry is tapped.
     */
    private var status = 0

    /**
     * View Binding
     */
    private val binding by lazy {
        // Lazily binds to the view with id rootView, so it must not be read before the layout from
        // layoutId has been inflated.
        DepotCommodityFragmentLayoutBinding.bind(
            findViewById(R.id.rootView)
        )
    }

    companion object {

        fun newFragment(): DepotTribeFragment {
            return DepotTribeFragment()
        }
    }

    override fun layoutId(): Int {
        return R.layout.depot_commodity_fragment_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // On a view-model error, stops both the refresh and load-more indicators so the list does
        // not stay in a loading state, then shows a short toast.
        setupError(transformViewModel.errorLiveData) {
            finishRefreshAndLoadMore()
            ToastUtils.showShort("服务异常")
        }

        // Null emissions are ignored; a non-null list replaces the current rows.
        transformViewModel.refreshBoxLiveData.observe(this) {
            it?.let { onRefreshData(it) }
        }
        transformViewModel.loadMoreBoxLiveData.observe(this) {
            it?.let { onFetchMoreData(it) }
        }

        emptyViewInflater = EmptyViewInflater(binding.depotEmptyView)
        // Runs once the empty layout is inflated: sets its text and makes its button call
        // navigateLocation(0, null) and then finish the activity.
        emptyViewInflater.setInflateListener { _, layout ->
            LayoutTransformEmptyBinding.bind(layout).apply {
                tvEmpty.text = "这里什么都没有"
                transformOpenBox.click {
                    navigationController.navigateLocation(0, null)
                    activity?.finish()
                }
            }
        }
        // Shown before any data arrives; onRefreshData hides it once a non-empty list comes back.
        emptyViewInflater.showEmptyView()
        binding.includeLayout.refreshLayout.setOnRefreshLoadMoreListener(SafeRefreshListener(this, this))
        initRecycleView()
        initStatusRecycleView()
    }

    /**
     *  仓库列表 初始化
     */
    private fun initRecycleView() {

        adapter.setControllerFactory(StoreHolderFactory::class.java)

        //设置样式
        binding.includeLayout.refreshList.setBackgroundColor(AppContext.getColor(R.color.f7f8f9))
        binding.includeLayout.refreshList.layoutManager = LinearLayoutManager(context)
        binding.includeLayout.refreshList.adapter = adapter

        // First load with filter 0 and 1 as the second argument; its result arrives through
        // refreshBoxLiveData.
        transformViewModel.refreshBox(0, 1)

        // Tapping a box finishes the activity and posts OpenBoxFragmentEvent with the item's id on
        // the default EventBus, for a subscriber elsewhere to handle.
        adapter.setOnItemClickListener { _, _, item ->

            // 关闭当前页面
            activity?.finish()
            EventBus.getDefault().post(OpenBoxFragmentEvent(item.id))
        }
    }

    private fun initStatusRecycleView(){
        depotStatusAdapter.setControllerFactory(StoreHolderFactory::class.java)
        val linearLayoutManager = LinearLayoutManager(context)

        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.statusRecyclerView.layoutManager = linearLayoutManager

        // Only one entry is checked at a time, and ALL starts checked.
        val list = mutableListOf<DepotStateBean>()
        list.add(DepotStateBean( DepotCommodityEnum.ALL,true))
        list.add(DepotStateBean( DepotCommodityEnum.PRESENTED,false))
        list.add(DepotStateBean( DepotCommodityEnum.RECEIVE,false))
        depotStatusAdapter.addItems(list)

        binding.statusRecyclerView.adapter = depotStatusAdapter
        // Moves the check mark: unchecks whichever entry is checked, checks the tapped position,
        // redraws the row, then reloads with the new status; for example, tapping RECEIVE at
        // position 2 unchecks ALL at 0 and calls refreshBox with RECEIVE's value and 1.
        depotStatusAdapter.setOnItemClickListener { _, pos, item ->
           status =  item.status.value!!
           list.find { it.check}?.apply {
              this.check = false
           }
           list[pos].check = true
           depotStatusAdapter.notifyDataSetChanged()
           transformViewModel.refreshBox(status,1)

        }
    }

    /**
     * Pull-to-refresh reloads with the current filter, so the rows are replaced rather than
     * appended.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        transformViewModel.refreshBox(status,1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        transformViewModel.loadMoreBox(status,1)
    }
    /**
     * Clearing before adding keeps a refresh from duplicating old rows; an empty result leaves no
     * rows and shows the empty view.
     */
    private fun onRefreshData(boxList: List<Box>) {
        finishRefreshAndLoadMore()
        adapter.clear()
        if (CollectionUtils.isNotEmpty(boxList)) {
            emptyViewInflater.hideEmptyView()
            adapter.addItems(boxList)
        } else {
            emptyViewInflater.showEmptyView()
        }
    }

    /**
     * An empty page keeps the existing rows and shows a toast instead of the empty view; a
     * non-empty page is appended.
     */
    private fun onFetchMoreData(boxList: List<Box>) {
        finishRefreshAndLoadMore()
        if (CollectionUtils.isEmpty(boxList)) {
            ToastUtils.showShort("已经到底了~")
        } else {
            emptyViewInflater.hideEmptyView()
            adapter.addItems(boxList)
        }
    }


}
