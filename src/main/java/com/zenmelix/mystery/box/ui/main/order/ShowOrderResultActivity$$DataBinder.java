/*
 * Copies the values under "box", "boxCount" and "boxGoods" from the activity's launching Intent
 * into its fields through the given IntentWrapper; releaseData does nothing.
 */
package com.zenmelix.mystery.box.ui.main.order;

import android.content.Intent;

import com.brivotec.xrouter.core.IntentWrapper;

public final class ShowOrderResultActivity$$DataBinder {

    public final void bindData(ShowOrderResultActivity target, IntentWrapper wrapper) {
        // A null target or Intent leaves the fields at their defaults.
        if (target != null && target.getIntent() != null) {
            Intent intent = target.getIntent();
            target.box = wrapper.getParcelable(intent, "box");
            target.boxCount = wrapper.getParcelable(intent, "boxCount");
            target.boxGoods = wrapper.getParcelable(intent, "boxGoods");
        }
    }

    public final void releaseData(ShowOrderResultActivity target, IntentWrapper wrapper) {
    }
}
