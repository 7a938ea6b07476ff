/*
 * Shows the user's addresses in a paged pull-to-refresh list and lets them create or edit an
 * address, or pick one and return it to the caller. initView connects the view model's error,
 * loading, refresh and load-more LiveData to the screen. The refresh layout's callbacks ask the
 * view model for the first or next page, and the lists it delivers either replace or extend the
 * adapter's rows and toggle an empty placeholder. The list reloads on each onStart, so coming back
 * from the create or edit screen shows current data.
 */
package com.zenmelix.mystery.box.ui.address

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.adapter.StoreHolderFactory
import com.zenmelix.mystery.box.base.AppViewModelActivity
import com.zenmelix.mystery.box.base.SafeRefreshListener
import com.zenmelix.mystery.box.databinding.ActivityAddressLayoutBinding
import com.zenmelix.mystery.box.databinding.LayoutTransformEmptyBinding
import com.zenmelix.mystery.box.network.ErrorObserver
import com.zenmelix.mystery.box.network.bean.AddressBean
import com.zenmelix.mystery.box.ui.address.vm.AddressViewModel
import com.zenmelix.mystery.box.ui.empty.EmptyViewInflater
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.XRouter
import com.brivotec.xrouter.annotation.XParam
import com.brivotec.xrouter.annotation.XPath
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.belroto.dev.adapter.EasyAdapter
import com.belroto.dev.ui.context.AppContext

@XPath
class AddressActivity : AppViewModelActivity(), OnRefreshLoadMoreListener {

    private var currentPage = 1
    private val adapter = EasyAdapter<AddressBean>(StoreHolderFactory.SEARCH_ADDRESS_HOLDER_CONTROLLER)

    /**
     * Filled by the data binder from the launching intent; only the value 1 makes a row tap return
     * the address, and the default -1 leaves row taps without effect.
     */
    @JvmField
    @XParam
    var fromPayFragment: Int = -1
    /**
     * Bound on first use to the view under R.id.rootView, so it can only be read once the layout
     * from layoutId is in place.
     */
    private val binding by lazy {
        ActivityAddressLayoutBinding.bind(findViewById(R.id.rootView))
    }
    /**
     * Assigned in initView and used by both data handlers, so it must be set before any list is
     * delivered.
     */
    private lateinit var emptyViewInflater: EmptyViewInflater
    private val addressViewModel: AddressViewModel by viewModels()
    private var addressList: java.util.ArrayList<AddressBean>? = null

    override fun initView(savedInstanceState: Bundle?) {
        setupError(addressViewModel.errorLiveData, ErrorObserver.Toast)
        setupLoadingState(addressViewModel.loadingLiveData)
        binding.addressTitle.leftIcon.click {
            finish()
        }
        // Null lists are ignored, so neither the rows nor the placeholder change for them.
        addressViewModel.refreshLiveData.observe(this) { list ->
            list?.let {
                onRefreshData(it)
            }
        }
        addressViewModel.loadMoreLiveData.observe(this) { list ->
            list?.let { onFetchMoreData(it) }
        }

        // The listener styles the placeholder when it is inflated; its open-box button is hidden
        // and given empty text, although it still gets a handler that opens the create screen.
        emptyViewInflater = EmptyViewInflater(binding.addressEmptyView).apply {
            setInflateListener { stub, view ->
                val emptyBinding = LayoutTransformEmptyBinding.bind(view)
                emptyBinding.ivEmpty.setBackgroundDrawable(getDrawable(R.drawable.icon_address_null))
                emptyBinding.transformOpenBox.text = ""
                emptyBinding.tvEmpty.text = "这里什么都没有"
                emptyBinding.transformOpenBox.visibility = View.GONE
                binding.includeLayout.refreshList.setBackgroundColor(AppContext.getColor(R.color.f7f8f9))
                emptyBinding.transformOpenBox.click {
                    XRouter.getInstance().createAddressActivity()
                        .launch(this@AddressActivity)
                }
            }
        }

        binding.createAddress.click {
            XRouter.getInstance().createAddressActivity().launch(this)
        }
        // Shown at once, so the placeholder is visible until the first non-empty page arrives.
        emptyViewInflater.showEmptyView()
        SafeRefreshListener(this, this).also {
            binding.includeLayout.refreshLayout.setOnRefreshLoadMoreListener(it)
        }
        initRecycleView()
    }

    private fun initRecycleView() {

        adapter.apply {
            setControllerFactory(StoreHolderFactory::class.java)
            setOnItemClickListener { _, _, data: AddressBean ->
                if (fromPayFragment == 1) {//如果从支付页面跳转到地址页面选择地址，直接跳转到支付页面的选择地址界面
                    val intent = Intent()
                    intent.putExtra("selAddress", data)
                    setResult(100, intent)
                    this@AddressActivity.finish()
                }

            }
            // A tap on the edit icon opens the create screen with that row's address.
            setOnClickListener { v, position, data ->
                when (v.id) {
                    R.id.IvEditAddress -> {
                        XRouter.getInstance().createAddressActivity().setAddressBean(data).launch(this@AddressActivity)
                    }
                }
            }
        }
        binding.includeLayout.refreshList.apply {
            adapter = this@AddressActivity.adapter
            layoutManager = LinearLayoutManager(this@AddressActivity)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        addressViewModel.refreshAddressList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.addressViewModel.loadMoreAddressList()
    }

    private fun onRefreshData(addressList: List<AddressBean>) {
        // Cleared first, so an empty refresh leaves no old rows behind and shows only the
        // placeholder.
        adapter.clear()
        finishRefreshAndLoadMore()
        if (CollectionUtils.isNotEmpty(addressList)) {
            emptyViewInflater.hideEmptyView()
            adapter.addItems(addressList)
        } else {
            emptyViewInflater.showEmptyView()
        }
    }

    private fun onFetchMoreData(addressList: List<AddressBean>) {
        finishRefreshAndLoadMore()
        // An empty page keeps the existing rows and only shows an end-of-list toast.
        if (CollectionUtils.isEmpty(addressList)) {
            ToastUtils.showShort("已经到底了~")
        } else {
            emptyViewInflater.hideEmptyView()
            adapter.addItems(addressList)
        }
    }

    /**
     * Stops both the refresh and the load-more indicators, each with a 2000 ms argument, so it
     * works for either gesture.
     */
    fun finishRefreshAndLoadMore() {
        binding.includeLayout.refreshLayout.finishRefresh(2000)
        binding.includeLayout.refreshLayout.finishLoadMore(2000)
    }

    override fun onStart() {
        super.onStart()
        // Runs on the first start and again after each return from another screen.
        addressViewModel.refreshAddressList()
    }

    override fun layoutId(): Int {
        return R.layout.activity_address_layout
    }
}
