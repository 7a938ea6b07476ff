/*
 * Exposes the store screens' network requests as LiveData streams. Each public method starts a
 * coroutine in viewModelScope, runs one or two StoreApi requests through the inherited call
 * wrapper, and passes each outcome to doResponse along with the MutableLiveData it targets.
 * Observers read the results from the fields, each typed as an ApiResult of the matching bean.
 * Three goods-listing methods share goodsLiveData, and both order methods share
 * createOrderLiveData. The listing methods pick a plain endpoint or an exchange endpoint depending
 * on whether TransformGoods yields a non-empty cid collection. Because the coroutines use
 * viewModelScope, any requests still running are cancelled when the ViewModel is cleared.
 */
package com.zenmelix.mystery.box.ui.store.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CollectionUtils
import com.zenmelix.mystery.box.network.ApiResult
import com.zenmelix.mystery.box.network.BaseViewModel
import com.zenmelix.mystery.box.network.RetrofitClient
import com.zenmelix.mystery.box.network.api.StoreApi
import com.zenmelix.mystery.box.network.bean.TransformGoods
import com.zenmelix.mystery.box.network.bean.store.BannerBean
import com.zenmelix.mystery.box.network.bean.store.GoodsBean
import com.zenmelix.mystery.box.network.bean.store.GoodsCollectBean
import com.zenmelix.mystery.box.network.bean.store.GoodsDetailBean
import com.zenmelix.mystery.box.network.bean.store.MainCategory
import com.zenmelix.mystery.box.network.bean.store.PayOrderBean
import com.zenmelix.mystery.box.network.bean.store.SecondCategory
import kotlinx.coroutines.launch

class StoreViewModel : BaseViewModel() {

    /**
     * The service is obtained once per ViewModel and reused by every request below.
     */
    private val storeService: StoreApi = RetrofitClient.storeService()
    val mainCategoryLiveData = MutableLiveData<ApiResult<List<MainCategory>>>()
    val secondCategoryLiveData = MutableLiveData<ApiResult<List<SecondCategory>>>()
    val bannerLiveData = MutableLiveData<ApiResult<List<BannerBean>>>()
    /**
     * Written by getStoreGoods, searchGoods and searchSecondCategoryGoods; their launches are not
     * serialized, so whichever request completes last sets the value seen by observers.
     */
    val goodsLiveData = MutableLiveData<ApiResult<List<GoodsBean>>>()
    val goodsDetailLiveData = MutableLiveData<ApiResult<GoodsDetailBean>>()
    val goodsCollectLiveData = MutableLiveData<ApiResult<GoodsCollectBean>>()
    /**
     * Shared by createOrder and createPickGoodsOrder, so observers cannot tell from this field
     * alone which kind of order produced the result.
     */
    val createOrderLiveData = MutableLiveData<ApiResult<PayOrderBean>>()

    fun getMainCategory() {
        viewModelScope.launch {
            val response = call { storeService.getMainCategory() }
            doResponse(response, mainCategoryLiveData)
        }
    }

    fun getSecondCategory(id: Int) {
        viewModelScope.launch {
            val response = call { storeService.getSecondCategory(id) }
            doResponse(response, secondCategoryLiveData)
        }
        // The banner request runs in its own coroutine alongside the category request and does not
        // use id; the two results can arrive in either order.
        viewModelScope.launch {
            val response = call { storeService.getStoreBanner() }
            doResponse(response, bannerLiveData)
        }
    }

    fun getStoreGoods(id: Int, page: Int,transformGoods: TransformGoods= TransformGoods()) {
        viewModelScope.launch {
            val cid = transformGoods.buildCid()
            // The negated isNotEmpty is true when cid is null or empty, so only a non-empty cid
            // selects the exchange endpoint, which takes cid ahead of the usual id and page.
            val response = if (!CollectionUtils.isNotEmpty(cid)) {
                call { storeService.getStoreGoodsList(id, page) }
            } else {
                call { storeService.fetchExchangeGoodsList(cid, id, page) }
            }
            doResponse(response, goodsLiveData)
        }
    }

    /**
     * The sort flags default to -1 and are forwarded unchanged in price, sale, time order; the
     * same cid rule as getStoreGoods picks between the plain and exchange search endpoints.
     */
    fun searchGoods(
        keywords: String,
        page: Int,
        priceSort: Int = -1,
        saleSort: Int = -1,
        timeSort: Int = -1,
        transformGoods: TransformGoods= TransformGoods()
    ) {
        viewModelScope.launch {
            val cid = transformGoods.buildCid()
            val response = if (!CollectionUtils.isNotEmpty(cid)) {
                call {
                    storeService.getSearchGoodsList(
                        keywords, page, priceSort, saleSort, timeSort
                    )
                }
            } else {
                call {
                    storeService.fetchExchangeSearchGoodsList(cid, keywords, page, priceSort, saleSort, timeSort)
                }
            }
            doResponse(response, goodsLiveData)
        }
    }

    fun searchSecondCategoryGoods(
        categoryId: Int,
        page: Int,
        priceSort: Int = -1,
        saleSort: Int = -1,
        timeSort: Int = -1,
        transformGoods: TransformGoods= TransformGoods()
    ) {
        viewModelScope.launch {
            val cid = transformGoods.buildCid()
            // A null or empty cid goes to getSecondGoodsList; otherwise
            // fetchExchangeSecondGoodsList receives cid first, then the category, page and sort
            // flags.
            val response = if (!CollectionUtils.isNotEmpty(cid)) {
                call {
                    storeService.getSecondGoodsList(
                        categoryId, page, priceSort, saleSort, timeSort
                    )
                }
            } else {
                call {
                    storeService.fetchExchangeSecondGoodsList(
                        cid, categoryId, page, priceSort, saleSort, timeSort
                    )
                }
            }
            doResponse(response, goodsLiveData)
        }
    }

    fun getGoodsDetail(goodsId: Int) {
        viewModelScope.launch {
            val response = call { storeService.getGoodsDetail(goodsId) }
            doResponse(response, goodsDetailLiveData)
        }
    }

    fun collectGoods(goodsId: Int) {
        viewModelScope.launch {
            val response = call { storeService.collectGoods(goodsId) }
            doResponse(response, goodsCollectLiveData)
        }
    }

    fun createOrder(goodsId: Int, aid: Int, goodsCount: Int, specification: String) {
        viewModelScope.launch {
            val response =
                call { storeService.createOrder(goodsId, aid, goodsCount, specification) }
            doResponse(response, createOrderLiveData)
        }
    }

    /**
     * Unlike createOrder, goodsId is a String here and createPickOrder is called, but the result
     * lands in the same createOrderLiveData.
     */
    fun createPickGoodsOrder(goodsId: String, aid: Int, goodsCount: Int, specification: String) {
        viewModelScope.launch {
            val response = call { storeService.createPickOrder(goodsId, aid, goodsCount, specification) }
            doResponse(response, createOrderLiveData)
        }
    }
}
