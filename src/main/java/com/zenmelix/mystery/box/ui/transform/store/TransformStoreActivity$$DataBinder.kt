/*
 * Copies the "transformGoods" parcelable from the activity's intent into its field through the
 * wrapper, and releaseData does nothing.
 */
package com.zenmelix.mystery.box.ui.transform.store

import com.zenmelix.mystery.box.network.bean.TransformGoods
import com.brivotec.xrouter.core.IntentWrapper

// 给属性赋值的文件类
class `TransformStoreActivity$$DataBinder` {

    fun bindData(target: TransformStoreActivity?, wrapper: IntentWrapper) {
        // With a null target or intent, the field keeps its default TransformGoods().
        if (target != null && target.intent != null) {
            target.transformGoods = wrapper.getParcelable(target.intent, "transformGoods") as TransformGoods?
        }
    }

    fun releaseData(target: TransformStoreActivity?, wrapper: IntentWrapper) {
    }

}
