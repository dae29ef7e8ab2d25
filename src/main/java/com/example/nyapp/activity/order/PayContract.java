/*
 * Declares what the pay screens and their presenter exchange. View receives order details, the
 * balance-check result, the payment result and the total balance. WebPayView receives either
 * server pay data or its own request parameters. Presenter lists the requests that feed both
 * views.
 */
package com.example.nyapp.activity.order;

import com.example.nyapp.base.BaseView;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.OrderPayBean;

import java.util.List;
import java.util.Map;

/**
 * 类描述：支付约束类
 */
public class PayContract {

    interface View extends BaseView {
        void setOrderDetail(List<OrderPayBean.DataBean> result);

        void checkBalanceMoneyResult(BaseBean result);

        void toPayResult(BaseBean result);

        void setAllBalanceMoney(BaseBean result);
    }

    interface WebPayView extends BaseView {
        void setPayData(String data);

        /**
         * Receives the view's own parameter map rather than server data. The presenter calls it
         * instead of making a request when the pay type is 1 or 12.
         */
        void getPayData(Map<String, String> mPayData);
    }


    interface Presenter {
        void getAllBalanceMoney();

        void getOrderDetail();

        void checkBalanceMoney();

        void toPay();

        void getPayData();
    }
}
