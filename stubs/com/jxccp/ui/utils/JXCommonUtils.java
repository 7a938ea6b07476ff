// Stand-in for the JX IM SDK's JXCommonUtils (not served by any registry): dip2px converts dp to
// pixels with the display density (MaxRecyclerView: 300dp -> 900px at density 3).
package com.jxccp.ui.utils;

import android.content.Context;

public final class JXCommonUtils {

    private JXCommonUtils() {
    }

    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
