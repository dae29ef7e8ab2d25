/*
 * One voucher, made of two money amounts and an end date. It is the element type of
 * PayCouponBean's Data list.
 */
package com.example.nyapp.classes;

/**
 * 代金券：满 Low_Money 减 Coupon_Money
 */
public class CouponListBean {
    private String Id;
    private String Name;
    /**
     * For example, Low_Money 100 and Coupon_Money 10 means 10 off an order of at least 100.
     */
    private double Low_Money;
    private double Coupon_Money;
    private String End_Date;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public double getLow_Money() {
        return Low_Money;
    }

    public double getCoupon_Money() {
        return Coupon_Money;
    }

    public String getEnd_Date() {
        return End_Date;
    }
}
