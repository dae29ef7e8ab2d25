/*
 * Result of re-pricing after a coupon is applied: free-gift and discount totals in two pairs, one
 * plain and one with an LS or Ls prefix.
 */
package com.example.nyapp.classes;

/**
 * 使用代金券后重新计算的赠送和优惠金额（批发 / 零售）
 */
public class CheckCouponItemBean {
    private boolean Result;
    private String Message;
    private DataBean Data;

    public boolean isResult() {
        return Result;
    }

    public DataBean getData() {
        return Data;
    }

    /**
     * All amounts are doubles. The prefixes differ in case, LSSumFree_Price against
     * LsSumGenerEarn_Price, so mapped key names must match each one exactly.
     */
    public static class DataBean {
        private double SumFree_Price;
        private double LSSumFree_Price;
        private double SumGenerEarn_Price;
        private double LsSumGenerEarn_Price;

        public double getSumFree_Price() {
            return SumFree_Price;
        }

        public double getLSSumFree_Price() {
            return LSSumFree_Price;
        }

        public double getSumGenerEarn_Price() {
            return SumGenerEarn_Price;
        }

        public double getLsSumGenerEarn_Price() {
            return LsSumGenerEarn_Price;
        }
    }
}
