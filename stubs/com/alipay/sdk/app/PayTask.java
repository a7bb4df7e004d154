/* Plain stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), written for this project from its call sites. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * There is no Alipay client behind this stand-in, so no payment is ever made: every order
 * answers resultStatus "4000" (payment failed).
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers like the real payV2: a map with resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付宝支付不可用");
        return result;
    }
}
