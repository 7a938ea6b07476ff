/*
 * Fills SubmitOrderActivity's two parcelable fields from its intent through the router's
 * IntentWrapper, using the field names as keys. The transformGoods extra must be present, because
 * the non-null cast fails on null. goodsDetailBean may be absent.
 */
package com.zenmelix.mystery.box.ui.store

import android.content.Intent
import com.zenmelix.mystery.box.network.bean.TransformGoods
import com.zenmelix.mystery.box.network.bean.store.GoodsDetailBean
import com.brivotec.xrouter.core.IntentWrapper

class `SubmitOrderActivity$$DataBinder` {
    fun bindData(activity: SubmitOrderActivity?, wrapper: IntentWrapper?) {
        val intent : Intent?
        if (activity != null && activity.intent != null) {
            intent = activity.intent
            activity.transformGoods = wrapper!!.getParcelable(intent, "transformGoods") as TransformGoods
            activity.goodsDetailBean = wrapper.getParcelable(intent, "goodsDetailBean") as GoodsDetailBean?
        }
    }
    fun releaseData(activity: SubmitOrderActivity?, wrapper: IntentWrapper?) {
    }
}
