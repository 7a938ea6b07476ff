/*
 * Shows depot goods in a paged list, filtered by a horizontal row of status tabs, and lets each
 * item be handed off for transfer or picked up through an order flow. Results from
 * TransformViewModel's refresh and load-more LiveData go to onRefreshData and onFetchMoreData,
 * which fill the list adapter and toggle the empty view. The chosen tab is held in status, and tab
 * clicks, pull-to-refresh, RefreshDepotEvent and a successful order result each re-request that
 * status. Picking up an item builds goodsDetail, derives its spec list, opens SelectSpecDialog and
 * launches the order screen, whose OK result triggers a reload.
 */
package com.zenmelix.mystery.box.ui.depot.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.adapter.StoreHolderFactory
import com.zenmelix.mystery.box.base.RefreshFragment
import com.zenmelix.mystery.box.base.SafeRefreshListener
import com.zenmelix.mystery.box.databinding.DepotCommodityFragmentLayoutBinding
import com.zenmelix.mystery.box.databinding.LayoutTransformEmptyBinding
import com.zenmelix.mystery.box.enums.DepotCommodityEnum
import com.zenmelix.mystery.box.event.RefreshDepotEvent
import com.zenmelix.mystery.box.event.TransferFragmentEvent
import com.zenmelix.mystery.box.network.bean.RepositoryGoods
import com.zenmelix.mystery.box.network.bean.TransformGoods
import com.zenmelix.mystery.box.network.bean.store.GoodsDetailBean
import com.zenmelix.mystery.box.network.bean.store.GoodsSpecBean
import com.zenmelix.mystery.box.ui.depot.adapter.DepotStateBean
import com.zenmelix.mystery.box.ui.empty.EmptyViewInflater
import com.zenmelix.mystery.box.ui.store.SubmitOrderActivity
import com.zenmelix.mystery.box.ui.store.dialog.SelectSpecDialog
import com.zenmelix.mystery.box.ui.transform.vm.TransformViewModel
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.XRouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belroto.dev.adapter.EasyAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DepotCommodityFragment : RefreshFragment() {

    /**
     * Holds the goods of the current status; it is cleared and refilled on refresh, and appended
     * to on load more.
     */
    private val adapter = EasyAdapter<RepositoryGoods>(StoreHolderFactory.SEARCH_DEPOT_HOLDER_CONTROLLER)

    private val depotStatusAdapter = EasyAdapter<DepotStateBean>(StoreHolderFactory.SEARCH_DEPOT_STATUS_HOLDER_CONTROLLER)

    private val transformViewModel: TransformViewModel by viewModels()
    /**
     * Spec options for the goods in goodsDetail; cleared when a new item is picked, so it is
     * rebuilt lazily in showSelDialog.
     */
    private val goodsSpecList = ArrayList<GoodsSpecBean>()

    private lateinit var emptyViewInflater: EmptyViewInflater

    /**
     * Binds on first access, so it needs the inflated root view and must not be touched before
     * initView.
     */
    private val binding: DepotCommodityFragmentLayoutBinding by lazy {
        DepotCommodityFragmentLayoutBinding.bind(findViewById(R.id.rootView))
    }

    private var status = DepotCommodityEnum.ALL

    /**
     * Set only by the pick-up click. The dialog callback later writes the chosen count and spec
     * into this same object before it is sent to the order screen.
     */
    private var goodsDetail: GoodsDetailBean? = null
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // EventBus throws if an already registered subscriber registers again, so the check keeps
        // a repeated initView from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Null emissions are ignored; each non-null list replaces or extends the adapter contents.
        transformViewModel.refreshLiveData.observe(this) {
            it?.let { onRefreshData(it) }
        }

        transformViewModel.loadMoreLiveData.observe(this) {
            it?.let { onFetchMoreData(it) }
        }
        emptyViewInflater = EmptyViewInflater(binding.depotEmptyView).apply {
            setInflateListener { _, view ->
                val emptyViewBinding = LayoutTransformEmptyBinding.bind(view)
                emptyViewBinding.tvEmpty.text = "这里什么都没有"
                // The empty state's button closes the host activity with RESULT_OK rather than
                // reloading here.
                emptyViewBinding.transformOpenBox.click {
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            }
        }
        // The empty view is shown until the first non-empty refresh result hides it.
        emptyViewInflater.showEmptyView()

        // The fragment is passed for both arguments, and onRefresh and onLoadMore below are the
        // overrides that reload the list.
        binding.includeLayout.refreshLayout.setOnRefreshLoadMoreListener(
            SafeRefreshListener(
                this, this
            )
        )

        initRecycleView()
        initStatusRecycleView()
    }

    private fun initRecycleView() {
        adapter.setControllerFactory(StoreHolderFactory::class.java)
        binding.includeLayout.refreshList.layoutManager = LinearLayoutManager(context)
        binding.includeLayout.refreshList.adapter = adapter
        // Initial load uses the view model's default arguments; later reloads pass status
        // explicitly.
        transformViewModel.refreshRepositoryGoods()
        adapter.setOnClickListener { view: View, position: Int, data: RepositoryGoods ->
            if (view.id == R.id.replace) {
                val activity = this.activity
                // The hand-off event is posted and the activity closed only while the fragment is
                // attached.
                if (activity != null) {
                    EventBus.getDefault().post(TransferFragmentEvent(data.id))
                    activity.finish()
                }
            } else if (view.id == R.id.packed) {
                // The banner list is built from the single icon, so banner[0] in showSelDialog
                // always exists for this object.
                goodsDetail = GoodsDetailBean(
                    arrayListOf(data.icon),
                    data.colors,
                    data.sizes,
                    name = data.name,
                    price = data.price.toString(),
                    category = data.category,
                    pickGoodsId = data.id,
                    logisticsPrice = data.logisticsPrice,
                    isPickGoods = true
                )
                // specs belong to the goods just picked, so drop the previous ones
                goodsSpecList.clear()
                showSelDialog()
            }
        }

    }

    private fun showSelDialog() {
        // Returns without a dialog if no item has been picked yet.
        goodsDetail ?: return
        if (goodsSpecList.size == 0) {
            initGoodsSpecList()
        }
        val dialog = SelectSpecDialog.newInstance(
            goodsSpecList, goodsDetail!!.banner[0], price = goodsDetail!!.price,
            is_pickgoods = true
        )
        dialog.setDialogCallback(object : SelectSpecDialog.DialogCallback {
            override fun buyNow(goodsSpecBean: GoodsSpecBean?, count: Int) {
                // The callback mutates the shared goodsDetail, so the values sent are those of the
                // latest buyNow call.
                goodsDetail!!.goodsCount = count
                goodsDetail!!.goodsSpecBean = goodsSpecBean
                // Launching from the fragment routes the result back to onActivityResult below
                // with REQUEST_SUBMIT_ORDER.
                XRouter.getInstance().submitOrderActivity()
                    .setGoodsDetailBean(goodsDetail)
                    .setTransformGoods(TransformGoods())
                    .setRequestCode(SubmitOrderActivity.REQUEST_SUBMIT_ORDER)
                    .launch(this@DepotCommodityFragment)
            }
        })
        dialog.showNow(requireActivity().supportFragmentManager, "DepotCommodityFragment")
    }

    private fun initGoodsSpecList() {
        // With both colors and sizes, every pair becomes one spec: colors [red, blue] and sizes
        // [S, M] give four specs, for example specs "red,S" and name "red S". With only one of the
        // lists, each entry is its own spec; with neither, the list stays empty.
        if (goodsDetail!!.colors.isNotEmpty() && goodsDetail!!.sizes.isNotEmpty()) {
            goodsDetail!!.colors.forEach { color ->
                goodsDetail!!.sizes.forEach { size ->
                    val goodsSpecBean = GoodsSpecBean(
                        color + "," + size,
                        "$color $size",
                        isSelect = false
                    )
                    goodsSpecList.add(goodsSpecBean)
                }
            }
        } else if (goodsDetail!!.colors.isNotEmpty()) {
            goodsDetail!!.colors.forEach { color ->
                val goodsSpecBean =
                    GoodsSpecBean(specs = color, name = color.toString(), isSelect = false)
                goodsSpecList.add(goodsSpecBean)
            }
        } else if (goodsDetail!!.sizes.isNotEmpty()) {
            goodsDetail!!.sizes.forEach { size ->
                val goodsSpecBean =
                    GoodsSpecBean(specs = size, name = size.toString(), isSelect = false)
                goodsSpecList.add(goodsSpecBean)
            }
        }
    }

    private fun initStatusRecycleView() {
        depotStatusAdapter.setControllerFactory(StoreHolderFactory::class.java)
        binding.statusRecyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        // The list starts with only ALL checked, matching the initial value of status, and the
        // click handler keeps exactly one entry checked.
        val list = ArrayList(
            mutableListOf<DepotStateBean>(
                DepotStateBean(DepotCommodityEnum.ALL, true),
                DepotStateBean(DepotCommodityEnum.EXTRACT, false),
                DepotStateBean(DepotCommodityEnum.REPLACEMENT, false),
                DepotStateBean(DepotCommodityEnum.EXCHANGE, false),
                DepotStateBean(DepotCommodityEnum.PRESENTED, false),
                DepotStateBean(DepotCommodityEnum.RECEIVE, false)
            )
        )
        depotStatusAdapter.addItems(list)
        binding.statusRecyclerView.adapter = depotStatusAdapter
        depotStatusAdapter.setOnItemClickListener { v: View?, position: Int, data: DepotStateBean ->
            status = data.status
            // The old check is cleared before the new one is set, so clicking the tab that is
            // already checked leaves it checked.
            list.firstOrNull { it.check }?.check = false
            list[position].check = true
            // A full notify is used because two rows change, the old and the new checked tab.
            depotStatusAdapter.notifyDataSetChanged()
            transformViewModel.refreshRepositoryGoods(status, 0)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        transformViewModel.refreshRepositoryGoods(status, 0)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        transformViewModel.loadMoreRepositoryGoods(status, 0)
    }


    /**
     * Ends both refresh and load-more indicators, since either may be running when a refresh
     * result arrives.
     */
    private fun onRefreshData(repositoryGoodsList: List<RepositoryGoods>) {
        finishRefreshAndLoadMore()
        // Clearing before the empty check means an empty result leaves no stale items behind the
        // empty view.
        adapter.clear()
        if (CollectionUtils.isNotEmpty(repositoryGoodsList)) {
            emptyViewInflater.hideEmptyView()
            adapter.addItems(repositoryGoodsList)
        } else {
            emptyViewInflater.showEmptyView()
        }
    }

    private fun onFetchMoreData(repositoryGoodsList: List<RepositoryGoods>) {
        finishRefreshAndLoadMore()
        // An empty page means there is nothing more to load, so existing items are kept and only a
        // toast is shown.
        if (CollectionUtils.isEmpty(repositoryGoodsList)) {
            ToastUtils.showShort("已经到底了~")
        } else {
            emptyViewInflater.hideEmptyView()
            adapter.addItems(repositoryGoodsList)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchTransfer(msg: RefreshDepotEvent) {
        transformViewModel.refreshRepositoryGoods(status, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops events from reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a completed order reloads; a cancelled one leaves the list as it is.
        if (requestCode == SubmitOrderActivity.REQUEST_SUBMIT_ORDER && resultCode == Activity.RESULT_OK) {
            transformViewModel.refreshRepositoryGoods(status, 0)
        }
    }

    override fun layoutId(): Int {
        return R.layout.depot_commodity_fragment_layout
    }

    companion object {
        fun newFragment() = DepotCommodityFragment()
    }

}
