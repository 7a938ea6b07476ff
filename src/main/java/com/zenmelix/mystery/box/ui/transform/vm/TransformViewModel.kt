/*
 * Pages through two server lists, repository goods and boxes, each with its own page counter and
 * its own pair of refresh and load-more LiveData outputs. Refresh resets the counter to 1 and
 * load-more increments it. A private fetch then runs the request in viewModelScope through call
 * and unwraps the list. It passes doResponse either that list or, when the list is null, the
 * call's exception, targeting the LiveData it was given.
 */
package com.zenmelix.mystery.box.ui.transform.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenmelix.mystery.box.enums.DepotCommodityEnum
import com.zenmelix.mystery.box.network.ApiResponse
import com.zenmelix.mystery.box.network.BaseViewModel
import com.zenmelix.mystery.box.network.RetrofitClient
import com.zenmelix.mystery.box.network.api.HomeApi
import com.zenmelix.mystery.box.network.bean.Box
import com.zenmelix.mystery.box.network.bean.RepositoryGoods
import kotlinx.coroutines.launch

class TransformViewModel : BaseViewModel() {

    private val homeService: HomeApi = RetrofitClient.homeService()
    private var page = 1

    /**
     * Results go to separate LiveData so an observer can tell a fresh first page from an appended
     * one.
     */
    val refreshLiveData = MutableLiveData<List<RepositoryGoods>>()
    val loadMoreLiveData = MutableLiveData<List<RepositoryGoods>>()


    fun refreshRepositoryGoods(status: DepotCommodityEnum = DepotCommodityEnum.ALL, type: Int = 0) {
        page = 1
        fetchRepositoryGoods(page, status.value, type, refreshLiveData)
    }

    fun loadMoreRepositoryGoods(status: DepotCommodityEnum = DepotCommodityEnum.ALL, type: Int = 0) {
        // The counter moves forward before the request is made; a failed load steps it back, so the
        // next call asks for the same page again.
        page += 1
        fetchRepositoryGoods(page, status.value, type, loadMoreLiveData)
    }

    private fun fetchRepositoryGoods(page: Int, status: Int, type: Int, liveData: MutableLiveData<List<RepositoryGoods>>) {
        viewModelScope.launch {
            val response = call {
                homeService.fetchRepositoryGoods(page, status, type)
            }
            val repositoryGoods = response.result?.data?.repositoryGoods
            val apiResponse = if (repositoryGoods != null) {
                ApiResponse(repositoryGoods, null)
            } else {
                null
            }
            // The qualifier is needed because the parameter shadows the field. A failed load-more
            // at page 3 resets the field to 2, while a failed refresh leaves the counter at 1.
            if (apiResponse == null && liveData == loadMoreLiveData) this@TransformViewModel.page = page - 1
            doResponse(apiResponse ?: ApiResponse(null, response.exception), liveData)
        }
    }

    val refreshBoxLiveData = MutableLiveData<List<Box>>()
    val loadMoreBoxLiveData = MutableLiveData<List<Box>>()

    private var boxPage = 1

    fun refreshBox(status: Int = 0, type: Int = 1) {
        boxPage = 1
        fetchBoxList(boxPage, status, type, refreshBoxLiveData)
    }

    fun loadMoreBox(status: Int = 0, type: Int = 1) {
        boxPage += 1
        fetchBoxList(boxPage, status, type, loadMoreBoxLiveData)
    }

    private fun fetchBoxList(page: Int, status: Int, type: Int, liveData: MutableLiveData<List<Box>>) {
        viewModelScope.launch {
            val networkResponse = call {
                homeService.fetchBoxList(page, status, type)
            }
            val boxes = networkResponse.result?.data?.boxList
            val apiResponse = if (boxes != null) {
                // Boxes with an empty name are dropped after the null check, so a page of only
                // unnamed boxes is delivered as an empty list rather than treated as a failure.
                val boxList = boxes.filter { it.name.isNotEmpty() }
                ApiResponse(boxList, null)
            } else {
                null
            }
            // This is the same rollback as for goods: only a failed load-more steps boxPage back
            // to the requested page minus one.
            if (apiResponse == null && liveData == loadMoreBoxLiveData) boxPage = page - 1
            doResponse(apiResponse ?: ApiResponse(null, networkResponse.exception), liveData)
        }
    }
}
