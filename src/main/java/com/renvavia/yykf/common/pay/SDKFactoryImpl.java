package com.renvavia.yykf.common.pay;

import android.app.Activity;

/**
 * Creates the helpers of the payment SDKs.
 */
public class SDKFactoryImpl {

    public AliPayHelp aliPay(Activity activity) {
        return new AliPayHelp(activity);
    }
}
