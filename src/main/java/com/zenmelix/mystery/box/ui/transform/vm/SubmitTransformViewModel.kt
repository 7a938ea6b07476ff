/*
 * Sends a transform request for the given goods and address, and reports the result through
 * transformGoodsLiveData. submit first builds the sku id list from the goods. If that list is
 * empty, it shows a toast and returns without a request or a posted value. Otherwise it calls
 * submitTransform through call in viewModelScope.
 */
package com.zenmelix.mystery.box.ui.transform.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenmelix.mystery.box.network.BaseViewModel
import com.zenmelix.mystery.box.network.RetrofitClient
import com.zenmelix.mystery.box.network.bean.AddressBean
import com.zenmelix.mystery.box.network.bean.TransformGoods
import kotlinx.coroutines.launch

class SubmitTransformViewModel : BaseViewModel() {

    val storeService = RetrofitClient.storeService()

    val transformGoodsLiveData = MutableLiveData<Boolean>()

    fun submit(goodsId: Int, addressBean: AddressBean, transformGoods: TransformGoods) {
        val skuIdCid = transformGoods.buildCid()
        if (!CollectionUtils.isNotEmpty(skuIdCid)) {
            ToastUtils.showShort("置换商品信息异常，请退出重试")
            return
        }
        viewModelScope.launch {
            val resp = call { storeService.submitTransform(goodsId, addressBean.id, skuIdCid) }
            // Only a result code of 0 posts true, and a null result counts as failure.
            val isSuccess = resp.result?.code == 0
            transformGoodsLiveData.postValue(isSuccess)
        }
    }

    companion object {
        const val TAG = "SubmitTransformViewModel"
    }

}
