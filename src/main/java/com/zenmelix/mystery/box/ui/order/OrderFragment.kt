/*
 * Shows one order-status tab as a paged, pull-to-refresh list of OrderBean items. Refresh and
 * load-more requests go to OrderViewModel with the tab's status, and the results come back through
 * LiveData observers that replace or append adapter items and toggle an empty view. Buttons on
 * each row can confirm receipt, copy the tracking number and open a browser, start payment, or
 * delete the order. Confirm, delete and paid results post RefreshOrderEvent on EventBus so other
 * listeners can reload.
 */
package com.zenmelix.mystery.box.ui.order

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.adapter.StoreHolderFactory
import com.zenmelix.mystery.box.base.RefreshFragment
import com.zenmelix.mystery.box.base.SafeRefreshListener
import com.zenmelix.mystery.box.databinding.LayoutTransformEmptyBinding
import com.zenmelix.mystery.box.databinding.OrderFragmentLayoutBinding
import com.zenmelix.mystery.box.event.RefreshOrderEvent
import com.zenmelix.mystery.box.network.bean.OrderBean
import com.zenmelix.mystery.box.ui.empty.EmptyViewInflater
import com.zenmelix.mystery.box.ui.order.vm.OrderViewModel
import com.zenmelix.mystery.box.ui.payment.PaymentManager
import com.brivotec.xrouter.XRouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.belroto.dev.adapter.EasyAdapter
import com.belroto.dev.ui.context.AppContext
import com.belroto.dev.ui.utils.DialogUtils
import org.greenrobot.eventbus.EventBus

class OrderFragment : RefreshFragment(), OnRefreshLoadMoreListener {

    /**
     * Only a successful confirmation posts a RefreshOrderEvent. A failed one is ignored without
     * any message.
     */
    private fun onConfirmOrder(success: Boolean) {
        if (success) {
            EventBus.getDefault().post(RefreshOrderEvent())
        }
    }

    /**
     * Order state filter passed to every refresh and load-more request. It stays -1 until initView
     * reads the "state" argument.
     */
    private var status: Int = -1

    companion object {
        /**
         * Stores the state under the "state" key that initView reads back. Creating the fragment
         * any other way leaves that argument missing.
         */
        fun newFragment(state: Int): OrderFragment {
            val fragment = OrderFragment()
            val bundle = Bundle()
            bundle.putInt("state", state)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The message is shown whether or not the delete succeeded. Only when the pair's first
         * value is true is a RefreshOrderEvent posted.
         */
        fun onDeleteOrder(pair: Pair<Boolean, String>) {
            ToastUtils.showShort(pair.second)
            if (pair.first) {
                EventBus.getDefault().post(RefreshOrderEvent())
            }
        }

        /**
         * Asks before deleting. deleteOrder runs only from the OK button, and its outcome arrives
         * later through orderDeleteLiveData.
         */
        fun prepareDeleteOrder(
            orderBean: OrderBean,
            orderViewModel: OrderViewModel,
            context: Context
        ) {
            AlertDialog.Builder(context).setTitle("删除订单").setMessage("您的订单已完成，您确定要删除订单吗？")
                .setPositiveButton(android.R.string.ok) { dlg, _ ->
                    DialogUtils.safeDismiss(dlg)
                    orderViewModel.deleteOrder(orderBean)
                }.setNegativeButton(android.R.string.cancel) { dlg, _ ->
                    DialogUtils.safeDismiss(dlg)
                }.show()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Read before initRecycleView runs, because that method issues the first refresh using
        // status.
        status = arguments?.getInt("state")!!
        // Every observer is tied to this fragment's lifecycle, and null emissions are skipped.
        orderViewModel.refreshLiveData.observe(this) {
            it?.let { onRefreshData(it) }
        }

        orderViewModel.loadMoreLiveData.observe(this) {
            it?.let { onFetchMoreData(it) }
        }

        orderViewModel.orderConfirmLiveData.observe(this) {
            it?.let { onConfirmOrder(it) }
        }

        orderViewModel.orderDeleteLiveData.observe(this) {
            it?.let { onDeleteOrder(it) }
        }

        // Must be assigned here, before any observer can deliver data, because it is lateinit and
        // the data handlers use it.
        emptyViewInflater = EmptyViewInflater(binding.collectEmptyView)

        // Runs when the empty layout inflates: hides the open-box button and sets this tab's text
        // and icon.
        emptyViewInflater.setInflateListener { _, view ->
            val emptyBinding = LayoutTransformEmptyBinding.bind(view)
            emptyBinding.transformOpenBox.visibility = View.GONE
            emptyBinding.tvEmpty.text = "这里什么都没有"
            emptyBinding.ivEmpty.setBackgroundResource(R.drawable.icon_coupon_null)
        }
        // The empty view stays visible until a refresh returns a non-empty list.
        emptyViewInflater.showEmptyView()
        binding.includeLayout.refreshLayout.setOnRefreshLoadMoreListener(
            SafeRefreshListener(
                this,
                this
            )
        )
        initRecycleView()
    }

    /**
     * Replaces the whole list instead of appending. For example, if five orders are shown and a
     * refresh returns none, all five are cleared and the empty view appears.
     */
    private fun onRefreshData(orderList: List<OrderBean>) {
        // 处理刷新数据
        finishRefreshAndLoadMore()
        adapter.clear()
        // 如果列表为空，显示无数据提示
        if (CollectionUtils.isNotEmpty(orderList)) {
            emptyViewInflater.hideEmptyView()
            adapter.addItems(orderList)
        } else {
            // 显示无数据提示的视图
            emptyViewInflater.showEmptyView()
        }
    }

    /**
     * Appends a page. An empty page means there is nothing more, so a toast is shown and the
     * existing items are kept.
     */
    private fun onFetchMoreData(orderList: List<OrderBean>) {
        finishRefreshAndLoadMore()
        if (CollectionUtils.isEmpty(orderList)) {
            ToastUtils.showShort("已经到底了~")
        } else {
            emptyViewInflater.hideEmptyView()
            adapter.addItems(orderList)
        }
    }

    private val orderViewModel by viewModels<OrderViewModel>()

    /**
     * Bound lazily from rootView, so it is only usable once the fragment's view exists.
     */
    private val binding by lazy {
        OrderFragmentLayoutBinding.bind(findViewById(R.id.rootView))
    }
    private lateinit var emptyViewInflater: EmptyViewInflater
    /**
     * One adapter serves the fragment's whole life. initRecycleView later also sets its controller
     * factory.
     */
    private val adapter = EasyAdapter<OrderBean>(StoreHolderFactory.SEARCH_ORDER_HOLDER_CONTROLLER)

    /**
     * Wires the list and issues the first refresh, which is why status must already be set.
     */
    fun initRecycleView() {
        adapter.setControllerFactory(StoreHolderFactory::class.java)
        binding.includeLayout.refreshList.setBackgroundColor(AppContext.getColor(R.color.f7f8f9))
        binding.includeLayout.refreshList.layoutManager = LinearLayoutManager(context)
        binding.includeLayout.refreshList.adapter = adapter
        // 调用 ViewModel 方法获取数据
        orderViewModel.refreshOrderList(status)

        // A row tap opens the order detail screen with that row's bean.
        adapter.setOnItemClickListener { _, _, data ->
            XRouter.getInstance().orderDetailActivity().setOrderBean(data).launch(this)
        }

        adapter.setOnClickListener { view, _, data ->
            when (view.id) {
                // Confirmation happens only after the dialog's OK. The result comes back through
                // orderConfirmLiveData to onConfirmOrder.
                R.id.btnConfirm -> {
                    context?.let {
                        AlertDialog.Builder(it).setTitle("确认收货").setMessage("请确认已经收到商品")
                            .setPositiveButton(android.R.string.ok) { dlg, _ ->
                                orderViewModel.confirmOrder(data)
                                DialogUtils.safeDismiss(dlg)
                            }.setNegativeButton(android.R.string.cancel) { dlg, _ ->
                                DialogUtils.safeDismiss(dlg)
                            }.show()
                    }
                }

                // Copies the row's thirdOrder to the clipboard first, so the user can paste it
                // into the in-app browser opened next.
                R.id.btnDelivery -> {
                    ClipboardUtils.copyText(data.thirdOrder)
                    ToastUtils.showShort("物流单号已拷贝到您的剪贴板，可直接粘贴查询")
                    XRouter.getInstance().appBrowser().setTitle("物流查询").setUrl("https://m.kuaidi100.com")
                        .launch(this)
                }

                // Payment starts only with a non-empty transactionOrder. On a matching result
                // status it posts a refresh event and, 2000 ms later, reloads this tab through the
                // main-thread handler.
                R.id.btnBuy -> {
                    if (data.transactionOrder.isNotEmpty()) {
                        PaymentManager.payOrder(
                            data.transactionOrder,
                            this,
                        ) {
                            // "9000" 表示支付成功
                            if ("9000" == it.resultStatus) {
                                EventBus.getDefault().post(RefreshOrderEvent())
                                handler.postDelayed({
                                    refreshData()
                                }, 2000)
                            }
                        }
                    } else {
                        ToastUtils.showShort("订单数据为空,请联系客服")
                    }
                }

                // Deletion goes through the shared companion dialog, which needs a non-null
                // context.
                R.id.btn_delete_order -> {
                    context?.let {
                        prepareDeleteOrder(data, orderViewModel, it)
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Runs the delayed post-payment refresh on the main thread. Its pending callbacks are cleared
     * in onDestroy.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Any exception thrown while requesting the refresh is caught and dropped, so the delayed
     * callback cannot throw.
     */
    fun refreshData() {
        runCatching {
            orderViewModel.refreshOrderList(status)
        }
    }

    /**
     * Results of both pull actions arrive through the LiveData observers set up in initView, not
     * as return values.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        orderViewModel.refreshOrderList(status)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        orderViewModel.loadMoreOrderList(status)
    }

    /**
     * Removing queued callbacks stops a pending delayed refresh from running after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    override fun layoutId(): Int {
        return R.layout.order_fragment_layout
    }

}
