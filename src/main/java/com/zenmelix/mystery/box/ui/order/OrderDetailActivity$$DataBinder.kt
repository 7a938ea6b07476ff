/*
 * Copies the "orderBean" parcelable extra from an OrderDetailActivity's intent into its orderBean
 * field, doing nothing when the activity or its intent is null.
 */
package com.zenmelix.mystery.box.ui.order

import com.zenmelix.mystery.box.network.bean.OrderBean
import com.brivotec.xrouter.core.IntentWrapper

class `OrderDetailActivity$$DataBinder` {
	fun bindData(instance: OrderDetailActivity?, intentWrapper: IntentWrapper) {
		if (instance == null || instance.intent == null) {
			return
		}
		instance.orderBean = intentWrapper.getParcelable(instance.intent, "orderBean")
	}

	fun releaseData(instance: OrderDetailActivity?, intentWrapper: IntentWrapper) {
	}
}
