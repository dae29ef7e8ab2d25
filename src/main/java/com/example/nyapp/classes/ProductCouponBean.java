/*
 * Promotion and coupon activities for a product. Each DataBean is a named rule text with a Flag
 * code. ProductDetailBean reuses DataBean for its Promotion list, so a change here also changes
 * that list.
 */
package com.example.nyapp.classes;

import java.util.List;

/**
 * 商品的促销和代金券活动
 */
public class ProductCouponBean {
    private boolean Result;
    private List<DataBean> Data;

    public boolean isResult() {
        return Result;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String Name;
        /** 1 使用规则，2 发放规则 */
        private int Flag;
        private String Rule;

        public String getName() {
            return Name;
        }

        public int getFlag() {
            return Flag;
        }

        public String getRule() {
            return Rule;
        }
    }
}
