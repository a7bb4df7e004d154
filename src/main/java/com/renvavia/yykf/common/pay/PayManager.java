package com.renvavia.yykf.common.pay;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.bean.AliPayResultBean;
import com.renvavia.yykf.bean.WxOrder;
import com.renvavia.yykf.common.UrlManager;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.MHHttpExceptionion;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.widget.PayPsdInputView;
import com.renvavia.yykf.widget.dialog.InputPasswordDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order by pay code (1 WeChat, 2 Alipay, 4 balance with the pay password) and reports
 * the outcome to an OnPayListener. Success is only reported on the payment's own answer: the
 * server for balance, the SDK for Alipay.
 */
public class PayManager {

    public void pay(final Activity activity, int payCode, String orderId, float payMoney, final OnPayListener listener) {
        switch (payCode) {
            case 1:
                // The server signs the WeChat order for this order id.
                ApiHelp.wxOrder(orderId, new DialogCallback<BaseResponseBean<WxOrder>>(activity) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<WxOrder>> response) {
                        WxOrder order = response.body().data;
                        if (order == null) {
                            listener.onPayFailure("订单信息为空");
                            return;
                        }
                        wxPay(activity, order.appid, order, listener);
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<WxOrder>> response) {
                        super.onError(response);
                        listener.onPayFailure(errorMessage(response));
                    }
                });
                break;
            case 2:
                // The answer's data is the signed Alipay order string.
                ApiHelp.alipayOrder(orderId, new DialogCallback<BaseResponseBean<String>>(activity) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<String>> response) {
                        aliPay(activity, response.body().data, listener);
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<String>> response) {
                        super.onError(response);
                        listener.onPayFailure(errorMessage(response));
                    }
                });
                break;
            case 4:
                balancePay(activity, orderId, payMoney, listener);
                break;
            default:
                listener.onPayFailure("暂不支持该支付方式");
                break;
        }
    }

    /**
     * Opens WeChat with the signed order. Fails at once when WeChat is not installed or cannot be
     * opened. The app has no WeChat pay entry activity, so WeChat's answer is not reported.
     */
    public void wxPay(Activity activity, String appId, WxOrder order, OnPayListener listener) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        if (!api.isWXAppInstalled()) {
            listener.onPayFailure("未安装微信");
            return;
        }
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = order.partnerid;
        req.prepayId = order.prepayid;
        req.packageValue = order.packageValue;
        req.nonceStr = order.noncestr;
        req.timeStamp = order.timestamp;
        req.sign = order.sign;
        if (!api.sendReq(req)) {
            listener.onPayFailure("无法打开微信支付");
        }
    }

    private void aliPay(Activity activity, String orderInfo, final OnPayListener listener) {
        new SDKFactoryImpl().aliPay(activity).orderInfo(orderInfo)
                .setPayResult(new AliPayHelp.PayResultCallBack() {
                    @Override
                    public void paySuccess(AliPayResultBean resultBean) {
                        listener.onPaySuccess();
                    }

                    @Override
                    public void payFail(AliPayResultBean errorBean) {
                        // 6001 is the user backing out of Alipay.
                        if ("6001".equals(errorBean.getResultStatus())) {
                            listener.onPayCancel();
                        } else {
                            listener.onPayFailure(errorBean.getMemo());
                        }
                    }
                }).pay();
    }

    /**
     * Asks for the pay password, then lets the server pay the order from the balance. The server
     * checks the password.
     */
    private void balancePay(final Activity activity, final String orderId, float payMoney, final OnPayListener listener) {
        new InputPasswordDialog(activity)
                .setPayMoney(payMoney)
                .setonPasswordListener(new PayPsdInputView.onPasswordListener() {
                    @Override
                    public void inputFinished(String inputPsd) {
                        Map<String, String> map = new HashMap<>();
                        map.put("orderId", orderId);
                        map.put("payPassword", inputPsd);
                        ApiHelp.getEmptyResultApi(map, UrlManager.URL_PAYORDER_BALANCE, new DialogCallback<BaseResponseBean>(activity) {
                            @Override
                            public void onSuccess(Response<BaseResponseBean> response) {
                                listener.onPaySuccess();
                            }

                            @Override
                            public void onError(Response<BaseResponseBean> response) {
                                super.onError(response);
                                listener.onPayFailure(errorMessage(response));
                            }
                        });
                    }
                })
                .show();
    }

    /** The server's tip for a refused request, otherwise a network message. */
    private static String errorMessage(Response<?> response) {
        Throwable e = response.getException();
        if (e instanceof MHHttpExceptionion) {
            return ((MHHttpExceptionion) e).getTip();
        }
        return "网络异常，请稍后重试";
    }

    public interface OnPayListener {
        void onPaySuccess();

        void onPayFailure(String msg);

        void onPayCancel();
    }
}
