/*
 * Sends the pay screens' HTTP requests asynchronously and passes parsed results back to the view
 * it was built with. getAllBalanceMoney, getOrderDetail, checkBalanceMoney and toPay use mView,
 * while getPayData uses mWebPayView. Each constructor sets only one of these two fields, so an
 * instance serves only its own view type. Request parameters come from the view's getParams, with
 * a key naming the request. Most methods show a progress dialog first and dismiss it in both the
 * error and the response callbacks.
 */
package com.example.nyapp.activity.order;

import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.OrderPayBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * 类描述：支付P层
 */
public class PayPresenter implements PayContract.Presenter {
    /**
     * Exactly one of these two fields is non-null per instance, depending on which constructor
     * ran.
     */
    private PayContract.View mView;
    private PayContract.WebPayView mWebPayView;

    PayPresenter(PayContract.View view) {
        mView = view;
    }

    PayPresenter(PayContract.WebPayView webPayView) {
        mWebPayView = webPayView;
    }

    @Override
    public void getAllBalanceMoney() {
        // Unlike the other requests, this one shows no progress dialog, and on failure it shows
        // only the generic error toast.
        MyOkHttpUtils.getData(UrlContact.getPayBalanceUrl(), mView.getParams("AllBalance"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                // If parsing yields null, for example from an empty body, nothing is passed to the
                // view and no message is shown.
                BaseBean result = GsonUtils.getInstance().
                        fromJson(response, BaseBean.class);
                if (result != null) {
                    mView.setAllBalanceMoney(result);
                }
            }
        });
    }

    @Override
    public void getOrderDetail() {
        mView.showProgressDialog();
        MyOkHttpUtils.getData(UrlContact.getPayIndexUrl(), mView.getParams("OrderDetail"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.dismissProgressDialog();
                MyToastUtil.showShortMessage("服务器连接失败!");
            }

            @Override
            public void onResponse(String response, int id) {
                // The dialog is dismissed before the null check, so it closes even when nothing is
                // delivered.
                mView.dismissProgressDialog();
                if (response == null) {
                    return;
                }
                OrderPayBean result = GsonUtils.getInstance().
                        fromJson(response, OrderPayBean.class);
                // Details reach the view only when the result flag is true and the list holds at
                // least one entry; otherwise the screen is left unchanged without a message.
                if (result != null && result.isResult()) {
                    List<OrderPayBean.DataBean> data = result.getData();
                    if (data != null && data.size() > 0) {
                        //设置支付订单详情
                        mView.setOrderDetail(data);
                    }
                }

            }
        });
    }


    @Override
    public void checkBalanceMoney() {//判断余额是否足够
        mView.showProgressDialog();
        // This is the only request in the view path sent as a POST; the others are GETs.
        MyOkHttpUtils.postData(UrlContact.getUserMoneyFlagUrl(), mView.getParams("checkBalance"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.dismissProgressDialog();
                MyToastUtil.showShortMessage("服务器连接失败!");
            }

            @Override
            public void onResponse(String response, int id) {
                mView.dismissProgressDialog();
                BaseBean result = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                if (result != null) {
                    mView.checkBalanceMoneyResult(result);
                }
            }
        });
    }

    @Override
    public void toPay() {//支付
        mView.showProgressDialog();
        MyOkHttpUtils.getData(UrlContact.getPayStateUrl(), mView.getParams("pay"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.dismissProgressDialog();
                MyToastUtil.showShortMessage("服务器连接失败!");
            }

            @Override
            public void onResponse(String response, int id) {
                mView.dismissProgressDialog();
                // Any parsed BaseBean is passed on, whether the payment succeeded or not, so
                // toPayResult must read the result itself.
                if (response != null) {
                    BaseBean result = GsonUtils.getInstance().
                            fromJson(response, BaseBean.class);
                    if (result != null) {
                        mView.toPayResult(result);
                    }
                }
            }
        });
    }

    @Override
    public void getPayData() { //获取支付数据，支付方式1和12交由页面处理
        mWebPayView.showProgressDialog();
        // The TreeMap sorts the form fields by key, so they go out as LoginKey, OrderId,
        // PaySource, PayType, SessionId, TradeType.
        Map<String, String> mMap = new TreeMap<String, String>();
        // These parameters must hold the keys loginKey, orderid and paytype in that spelling; they
        // are copied into the capitalised form fields above.
        Map<String, String> params = mWebPayView.getParams("PayData");
        mMap.put("TradeType", "3");
        mMap.put("PaySource", "4");
        mMap.put("LoginKey", params.get("loginKey"));
        mMap.put("OrderId", params.get("orderid"));
        mMap.put("PayType", params.get("paytype"));
        mMap.put("SessionId", "");
        // paytype must be non-null or equals throws. For "1" or "12" no request is sent and the
        // dialog shown above stays open for the view to close.
        if (params.get("paytype").equals("1") || params.get("paytype").equals("12")) {
            mWebPayView.getPayData(params);
            return;
        }

        // Any other pay type is posted to the fixed PaySubmit path, and the raw response string is
        // handed to setPayData without parsing.
        MyOkHttpUtils.newPostData(UrlContact.URL_STRING +"/api/Pay/PaySubmit", mMap)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mWebPayView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                mWebPayView.dismissProgressDialog();
                if (response != null) {
                    mWebPayView.setPayData(response);
                }
            }
        });
    }
}
