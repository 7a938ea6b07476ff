// Stand-in for Alipay's PayTask (com.alipay.sdk.app; billing, not served by any registry): payV2
// answers UNPAID, resultStatus "6001" (user cancelled), result "", memo "用户取消". Main code has no
// way to make it pay: only test code in package com.alipay.sdk.app can replace the answer through
// the package-private field `answer`.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class PayTask {

    /** The unpaid answer (a new map each time). */
    static final Function<String, Map<String, String>> UNPAID = orderInfo -> {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    };

    /**
     * Test seam (package-private): the answer payV2 gives for an order info. Tests in package
     * com.alipay.sdk.app may set it and should put UNPAID back afterwards.
     */
    static volatile Function<String, Map<String, String>> answer = UNPAID;

    private final Activity activity;

    /** PaymentFragment.payOrder: PayTask(activity). */
    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * PaymentViewModel.payOrder: payV2(orderInfo, true) on an IO thread; the map goes to
     * PayResult (keys "resultStatus", "result", "memo"). The caller gets its own copy.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = answer.apply(orderInfo);
        return result == null ? UNPAID.apply(orderInfo) : new HashMap<>(result);
    }
}
