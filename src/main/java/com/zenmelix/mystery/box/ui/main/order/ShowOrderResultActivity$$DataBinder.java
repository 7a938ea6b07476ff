package com.zenmelix.mystery.box.ui.main.order;

import android.content.Intent;

import com.zenmelix.mystery.box.network.bean.Box;
import com.zenmelix.mystery.box.network.bean.BoxCount;
import com.zenmelix.mystery.box.network.bean.BoxGoods;
import com.brivotec.xrouter.core.IntentWrapper;

public final class ShowOrderResultActivity$$DataBinder {

    public final void bindData(ShowOrderResultActivity target, IntentWrapper wrapper) {
        // If there is no target or intent, the fields keep their defaults.
        if (target != null && target.getIntent() != null) {
            Intent intent = target.getIntent();
            // The keys must match the field names used when the screen is launched.
            target.box = (Box) wrapper.getParcelable(intent, "box");
            target.boxCount = (BoxCount) wrapper.getParcelable(intent, "boxCount");
            target.boxGoods = (BoxGoods) wrapper.getParcelable(intent, "boxGoods");
        }
    }

    public final void releaseData(ShowOrderResultActivity target, IntentWrapper wrapper) {
    }
}
