/*
 * Copies the launch intent's "box" and "boxDetail" extras into a BoxDetailActivity's fields, and
 * returns without changes if the activity or its intent is null.
 */
package com.zenmelix.mystery.box.ui.main.box

import com.zenmelix.mystery.box.network.bean.Box
import com.zenmelix.mystery.box.network.bean.BoxDetail
import com.brivotec.xrouter.core.IntentWrapper

class `BoxDetailActivity$$DataBinder` {
    fun bindData(activity: BoxDetailActivity?, intentWrapper: IntentWrapper) {
		val intent = activity?.intent ?: return
		activity.box = intentWrapper.getParcelable(intent,"box") as Box
		// The detail may come out null, which tells the activity to fetch it.
		activity.boxDetail = intentWrapper.getParcelable(intent,"boxDetail") as BoxDetail?

    }

    fun releaseData(activity: BoxDetailActivity?, intentWrapper: IntentWrapper) {
		
    }

}
