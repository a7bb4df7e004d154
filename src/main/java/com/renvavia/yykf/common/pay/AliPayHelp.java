/*
 * Wraps one Alipay payment behind chained setters: orderInfo and setPayResult store their argument
 * and return this. Each pay() call starts a new thread that asks the SDK, copies two result keys
 * into an AliPayResultBean and posts that bean to the main looper. On the main thread the bean
 * goes to paySuccess or payFail.
 */
package com.renvavia.yykf.common.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.renvavia.yykf.bean.AliPayResultBean;

import java.util.Map;

/**
 * One Alipay payment: set the signed order string and the result callback, then pay(). The SDK
 * call runs on a worker thread; the callback runs on the main thread. Only resultStatus "9000"
 * counts as paid.
 */
public class AliPayHelp {
    /**
     * The constant is the receiver of equals, so a null resultStatus from the SDK map counts as a
     * failure instead of throwing.
     */
    private static final String STATUS_SUCCESS = "9000";

    private final Activity mActivity;
    private String mOrderInfo;
    private PayResultCallBack mCallBack;

    /**
     * The activity is kept and handed to PayTask when pay() runs.
     */
    public AliPayHelp(Activity activity) {
        mActivity = activity;
    }

    public AliPayHelp orderInfo(String orderInfo) {
        mOrderInfo = orderInfo;
        return this;
    }

    public AliPayHelp setPayResult(PayResultCallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    public void pay() {
        // The handler is bound to the main looper rather than to the calling thread, so the result
        // reaches the main thread whichever thread called pay().
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until Alipay returns, which is why it runs on this worker thread.
                // The true argument asks the SDK to show its loading view.
                Map<String, String> result = new PayTask(mActivity).payV2(mOrderInfo, true);
                final AliPayResultBean bean = new AliPayResultBean();
                // Only resultStatus and memo are copied, and any other keys in the map are
                // dropped.
                bean.setResultStatus(result.get("resultStatus"));
                bean.setMemo(result.get("memo"));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // mCallBack is read only when the result arrives; with no callback set,
                        // the result is dropped silently.
                        if (mCallBack == null) {
                            return;
                        }
                        if (STATUS_SUCCESS.equals(bean.getResultStatus())) {
                            mCallBack.paySuccess(bean);
                        } else {
                            mCallBack.payFail(bean);
                        }
                    }
                });
            }
        }).start();
    }

    public interface PayResultCallBack {
        void paySuccess(AliPayResultBean resultBean);

        void payFail(AliPayResultBean errorBean);
    }
}
