/*
 * The reply listing coupons an order can use. Data holds CouponListBean items and is null when
 * absent.
 */
package com.example.nyapp.classes;

import java.util.List;

/**
 * 订单可用的代金券
 */
public class PayCouponBean {
    private boolean Result;
    private String Message;
    private List<CouponListBean> Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public List<CouponListBean> getData() {
        return Data;
    }
}
