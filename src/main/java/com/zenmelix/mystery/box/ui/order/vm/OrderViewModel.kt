/*
 * Holds the order screens' state: a paged order list, confirming receipt, deleting an order and
 * loading one order's detail. Each request runs in viewModelScope through the inherited call
 * wrapper, is keyed by UserPreference.user.id, and reports its outcome through its own LiveData.
 * Refresh and load-more share the page counter. Refresh resets it to 1, and load-more advances it
 * before requesting.
 */
package com.zenmelix.mystery.box.ui.order.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenmelix.mystery.box.network.ApiResponse
import com.zenmelix.mystery.box.network.BaseViewModel
import com.zenmelix.mystery.box.network.RetrofitClient
import com.zenmelix.mystery.box.network.api.UserApi
import com.zenmelix.mystery.box.network.bean.OrderBean
import com.zenmelix.mystery.box.network.bean.OrderDetail
import com.zenmelix.mystery.box.network.preference.UserPreference
import com.belroto.dev.ui.widget.loading.LoadingState
import kotlinx.coroutines.launch

class OrderViewModel : BaseViewModel() {

    val orderService: UserApi = RetrofitClient.userService()

    /**
     * Last page requested for the list. Only refreshOrderList, loadMoreOrderList and the load-more
     * failure rollback in fetchOrderList change it.
     */
    private var page = 1

    val refreshLiveData = MutableLiveData<List<OrderBean>>()
    val loadMoreLiveData = MutableLiveData<List<OrderBean>>()

    val orderConfirmLiveData = MutableLiveData<Boolean>()  // 订单确认响应

    val orderDetailLiveData = MutableLiveData<OrderDetail>()    // 订单详情接口响应

    val orderDeleteLiveData = MutableLiveData<Pair<Boolean, String>>()    // 订单删除接口响应

    fun refreshOrderList(status: Int = 1, type: Int = 0) {
        // Resetting here makes the next load-more request page 2, whatever page the list had
        // reached.
        page = 1
        fetchOrderList(status, 1, refreshLiveData)
    }

    fun loadMoreOrderList(status: Int = 1, type: Int = 0) {
        // The page is bumped before the request, so the first load-more after a refresh asks for
        // page 2; a failed request steps it back, so the next load-more asks for that page again.
        fetchOrderList(status, ++page, loadMoreLiveData)
    }

    /**
     * 获取订单数据接口
     * @param orderStatus 订单状态
     * @param page 第几页
     * @param liveData 刷新还是加载更多
     */
    fun fetchOrderList(orderStatus: Int, page: Int, liveData: MutableLiveData<List<OrderBean>>) {
        viewModelScope.launch {
            LogUtils.i("id==>", UserPreference.user.id, ",page：${page},status:${orderStatus}")
            val orderListResponse =
                call { orderService.fetcherOderList(UserPreference.user.id, orderStatus, page) }
            // 只取接口结果中的数据，无数据时保留异常
            val response = orderListResponse.result?.data?.let { ApiResponse(it, null) }
                ?: ApiResponse<List<OrderBean>>(null, orderListResponse.exception)
            // A null result covers both a failed request and a response without data. The rollback
            // is keyed on loadMoreLiveData by identity, so a failed refresh leaves page at 1.
            // Example: load-more sets page to 3, the request fails, and page returns to 2.
            if (response.result == null && liveData == loadMoreLiveData) this@OrderViewModel.page = page - 1
            doResponse(response, liveData)
        }
    }

    /**
     * 确认收货接口
     */
    fun confirmOrder(orderBean: OrderBean) {
        // With an empty id, only a toast is shown and orderConfirmLiveData is not posted, so
        // observers receive nothing.
        if (orderBean.id.isEmpty()) {
            ToastUtils.showShort("订单ID为空")
            return
        }
        viewModelScope.launch {
            val confirmApiResponse = call {
                orderService.confirmReceivedGoods(
                    UserPreference.user.id,
                    orderBean.id
                )
            }
            // A failed request has a null result, so it posts false, just like a nonzero code.
            orderConfirmLiveData.postValue(confirmApiResponse.result?.code == 0)
        }
    }

    /**
     * 删除订单
     */
    fun deleteOrder(orderBean: OrderBean) {
        if (orderBean.id.isEmpty()) {
            ToastUtils.showShort("订单ID为空")
            return
        }
        viewModelScope.launch {
            val deleteApiResponse =
                call { orderService.deleteOrder(UserPreference.user.id, orderBean.id) }
            // When the request itself fails there is no server message, so the fixed fallback text
            // is posted with false.
            orderDeleteLiveData.postValue(
                Pair(
                    deleteApiResponse.result?.code == 0,
                    deleteApiResponse.result?.msg ?: "删除失败"
                )
            )
        }
    }

    /**
     * 获取订单详情信息
     */
    fun fetchOrderDetail(orderBean: OrderBean) {
        if (orderBean.id.isEmpty()) {
            ToastUtils.showShort("订单ID为空")
            return
        }
        // The loading state is shown only after the id check passes. It is dismissed before
        // doResponse runs, whether or not data arrived.
        loadingLiveData.postValue(LoadingState.show())
        viewModelScope.launch {
            val call = call { orderService.orderDetail(UserPreference.user.id, orderBean.id) }
            val response = call.result?.data?.let { ApiResponse(it, null) }
                ?: ApiResponse<OrderDetail>(null, call.exception)
            loadingLiveData.postValue(LoadingState.dismiss())
            doResponse(response, orderDetailLiveData)
        }
    }
}
