/*
 * Shows the user's stored goods in a paged list where rows can be picked one by one or all at
 * once, sums the prices of the picked rows into a colored footer line, and opens a transform store
 * with the picked goods. Data flows from the view model's refresh and load-more LiveData into the
 * adapter, and each pick flips a row's isSelected flag while keeping selectedItems in step. A
 * result from the depot screen or a navigation bundle carrying a goods id preselects matching
 * rows. A RefreshTransformEvent delivered on the main thread triggers a delayed reload, which
 * clears the selection.
 */
package com.zenmelix.mystery.box.ui.transform

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.adapter.AppHolderFactory
import com.zenmelix.mystery.box.base.RefreshFragment
import com.zenmelix.mystery.box.databinding.FragmentTransformBinding
import com.zenmelix.mystery.box.databinding.LayoutTransformEmptyBinding
import com.zenmelix.mystery.box.enums.TrackEventEnum
import com.zenmelix.mystery.box.event.RefreshTransformEvent
import com.zenmelix.mystery.box.network.bean.RepositoryGoods
import com.zenmelix.mystery.box.network.bean.TransformGoods
import com.zenmelix.mystery.box.ui.depot.DepotActivity
import com.zenmelix.mystery.box.ui.empty.EmptyViewInflater
import com.zenmelix.mystery.box.ui.transform.vm.TransformViewModel
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.XRouter
import com.reyun.tracking.sdk.Tracking
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belroto.dev.adapter.EasyAdapter
import com.belroto.dev.ui.context.AppContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TransformFragment : RefreshFragment() {

    /**
     * Mirrors the select-all toggle; it is true when every loaded row is picked, and it is reset
     * on each full reload.
     */
    private var isSelectAll = false
    private val adapter = EasyAdapter<RepositoryGoods>(AppHolderFactory.TRANSFORM_ITEM)
    private val handler = Handler(Looper.getMainLooper())

    private lateinit var emptyViewInflater: EmptyViewInflater

    private val binding by lazy { FragmentTransformBinding.bind(findViewById(R.id.transform_root)) }
    private val transformViewModel by viewModels<TransformViewModel>()
    /**
     * Holds the same objects the adapter shows, so a row's isSelected flag and its presence here
     * are always changed together.
     */
    private val selectedItems = mutableListOf<RepositoryGoods>()

    override fun layoutId(): Int = R.layout.fragment_transform

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // EventBus throws when the same subscriber registers twice, so a second initView call on
        // this instance would fail without this check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Both observers use the fragment as lifecycle owner, and a null emission is ignored
        // rather than clearing the list.
        transformViewModel.refreshLiveData.observe(this) { it?.let { onRefreshData(it) } }
        transformViewModel.loadMoreLiveData.observe(this) { it?.let { onFetchMoreData(it) } }

        emptyViewInflater = EmptyViewInflater(binding.transformEmptyView)
        emptyViewInflater.setInflateListener { stub, insetView ->
            val binding = LayoutTransformEmptyBinding.bind(insetView)
            binding.transformOpenBox.click {
                navigationController.navigateLocation(0, null)
            }
        }
        // The empty view starts visible and is hidden only once a non-empty page arrives.
        emptyViewInflater.showEmptyView()

        binding.transformGotoRepository.click {
            XRouter.getInstance().depotActivity()
                .setRequestCode(DepotActivity.REQUEST_CODE)
                .launch(this)
        }

        // Pull-to-refresh is off, which is why onRefresh stays empty; reloads come only from the
        // initial fetch and the transform-success event, and paging comes from load-more.
        mRefreshLayout.setEnableRefresh(false)
        adapter.setControllerFactory(AppHolderFactory::class.java)
        adapter.setOnItemClickListener { _, position, data ->
            data.isSelected = !data.isSelected
            // Passing a payload lets the row holder do a partial rebind of the selection state
            // instead of a full one.
            adapter.notifyItemChanged(position, 1)
            if (data.isSelected) {
                selectedItems.add(data)
            } else {
                selectedItems.remove(data)
            }
            // With 3 rows loaded, picking the third makes the count 3 and turns select-all on;
            // unpicking any row turns it off again.
            isSelectAll = selectedItems.size == adapter.getItemCount()
            binding.transformSelectedAll.isSelected = isSelectAll
            updateBottomText()
        }

        // 全选
        binding.transformSelectedAllContainer.click {
            // Turning it off unflags only the picked rows; turning it on replaces the selection
            // with every row loaded now, so rows paged in later are not included. Either way one
            // full notify then rebinds all rows.
            if (isSelectAll) {
                // 取消全选
                binding.transformSelectedAll.isSelected = false
                // 把已经选着的项取消掉
                for (item in selectedItems) item.isSelected = false
                selectedItems.clear()
            } else {
                // 全选
                binding.transformSelectedAll.isSelected = true
                selectedItems.clear()
                selectedItems.addAll(adapter.dataList)
                for (item in selectedItems) item.isSelected = true
            }
            adapter.notifyDataSetChanged()
            isSelectAll = !isSelectAll
            updateBottomText()
        }

        // 开始前往换商城
        binding.transformGotoStore.click {
            if (CollectionUtils.isEmpty(selectedItems)) {
                for (item in adapter.dataList) {
                    if (item.isSelected) selectedItems.add(item)
                }
                ToastUtils.showShort("请选择物品后前往置换商城")
            } else {
                // The selected rows are handed to the store screen as TransformGoods.
                XRouter.getInstance().transformStoreActivity()
                    .setTransformGoods(TransformGoods(selectedItems))
                    .launch(this)
            }
        }

        binding.includeLayout.refreshList.setBackgroundColor(AppContext.getColor(R.color.f7f8f9))
        binding.includeLayout.refreshList.layoutManager = LinearLayoutManager(context)
        binding.includeLayout.refreshList.adapter = adapter

        updateBottomText()

        // Initial load; its result arrives through refreshLiveData and onRefreshData.
        transformViewModel.refreshRepositoryGoods()

        // 前往置换列表
        Tracking.setEvent(TrackEventEnum.GOTO_TRANSFORE_LIST.eventName)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        transformViewModel.loadMoreRepositoryGoods()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    /**
     * A full reload replaces every row object, so the old selection is dropped and the footer
     * reset to zero before the new rows are added.
     */
    private fun onRefreshData(repositoryGoodsList: List<RepositoryGoods>) {
        isSelectAll = false
        selectedItems.clear()
        updateBottomText()
        adapter.clear()
        if (CollectionUtils.isNotEmpty(repositoryGoodsList)) {
            emptyViewInflater.hideEmptyView()
            adapter.addItems(repositoryGoodsList)
        } else {
            emptyViewInflater.showEmptyView()
        }
    }

    /**
     * An empty page means there is nothing more: a toast is shown and the existing rows remain;
     * otherwise rows are appended and the current selection is left as is.
     */
    private fun onFetchMoreData(repositoryGoodsList: List<RepositoryGoods>) {
        finishRefreshAndLoadMore()
        if (CollectionUtils.isEmpty(repositoryGoodsList)) {
            ToastUtils.showShort("已经到底了~")
        } else {
            emptyViewInflater.hideEmptyView()
            adapter.addItems(repositoryGoodsList)
        }
    }

    private fun updateBottomText() {
        val textSpan = generateTextSpan(selectedItems)
        binding.transformPriceHint.text = textSpan
    }

    /**
     * For prices 1.5 and 2.25 this builds 共2个，可置换3.75元: the prefix is 8 chars, so markIndex is 8,
     * the total length is 13, and the span covers 8 to 12, exactly the digits of 3.75. The %.2f
     * format rounds the float sum to two decimals in the default locale.
     */
    private fun generateTextSpan(selectedItems: List<RepositoryGoods>): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append("共").append(selectedItems.size.toString()).append("个，可置换")

        val markIndex = builder.length
        var totalPrice = 0.00f
        for (item in selectedItems) totalPrice += item.price
        val priceStr = String.format("%.2f", totalPrice)
        builder.append(priceStr)
        builder.append("元")

        // 只给价格数字上色，不包括最后的“元”
        val colorSpan = ForegroundColorSpan(AppContext.getColor(R.color.box_detail_header_price_color))
        builder.setSpan(colorSpan, markIndex, builder.length - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        return builder
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result carrying a non-empty goods id under key_of_goods is passed on,
        // together with its whole extras bundle.
        if (resultCode == Activity.RESULT_OK && data != null && !data.getStringExtra("key_of_goods").isNullOrEmpty()) {
            onNavigation(data.extras)
        }
    }

    override fun onNavigation(extra: Bundle?) {
        extra?.let {
            val goodsId = it.getString("key_of_goods")
            if (!goodsId.isNullOrEmpty()) {
                // Every loaded row whose id matches is marked selected and rebound; a row already
                // selected stays counted once.
                for ((position, repository) in adapter.dataList.withIndex()) {
                    if (repository.id == goodsId && !selectedItems.contains(repository)) {
                        repository.isSelected = true
                        selectedItems.add(repository)
                        updateBottomText()
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransformSuccess(event: RefreshTransformEvent) {
        // The reload waits 200 ms on the main looper; onDestroy clears pending callbacks, so it
        // cannot run after the fragment is destroyed.
        handler.postDelayed({ transformViewModel.refreshRepositoryGoods() }, 200L)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }
}
