/*
 * bindData copies three intent extras, read through an IntentWrapper, into the matching
 * GoodsDetailActivity fields; releaseData does nothing.
 */
package com.zenmelix.mystery.box.ui.store

import com.zenmelix.mystery.box.network.bean.TransformGoods
import com.brivotec.xrouter.core.IntentWrapper

// Copies the intent extras into the activity's router fields.
public class `GoodsDetailActivity$$DataBinder` {
  public fun bindData(activity: GoodsDetailActivity?, intentWrapper: IntentWrapper?) {
    // A null activity or intent leaves the fields unchanged, but a null intentWrapper past this
    // check throws.
    if (activity == null || activity.intent == null) return
    intentWrapper!!.run {
      activity.transformGoods = getParcelable(activity.intent, "transformGoods") as TransformGoods?
      activity.isFromTransform = getBoolean(activity.intent, "isFromTransform")
      activity.goodsId = getInt(activity.intent, "goodsId")
    }
  }

  public fun releaseData(activity: GoodsDetailActivity?, intentWrapper: IntentWrapper?) {
  }
}
