/*
 * The payment reply: a list of DataBean, one for each order. Each carries the order ids,
 * Manuf_Name, a reminder, payment text and a remark, with every price part kept as its own double.
 */
package com.example.nyapp.classes;

import java.util.List;

/**
 * 订单的支付信息
 */
public class OrderPayBean {
    private boolean Result;
    private String Message;
    private List<DataBean> Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * Order_Id is a long, matching MyOrderBean.
         */
        private long Order_Id;
        private String Order_No;
        private String Manuf_Name;
        private String Reminder;
        /** 标题&内容1&内容2... */
        private String PayInfo;
        private String Remark;
        private double Total_price;
        private double WorkStation_Freight;
        private double Freight;
        private double Free_Price;
        private double GenerEarn_Price;
        private double Coupon_Price;
        /**
         * ToPay_Price is read as its own value from the reply. Nothing here works it out from the
         * other amounts.
         */
        private double ToPay_Price;
        /**
         * A missing NextButton key reads as false, the same as an explicit false.
         */
        private boolean NextButton;

        public long getOrder_Id() {
            return Order_Id;
        }

        public String getOrder_No() {
            return Order_No;
        }

        public String getManuf_Name() {
            return Manuf_Name;
        }

        public String getReminder() {
            return Reminder;
        }

        /**
         * Splitting on & turns "Title&A&B" into the title followed by two content lines.
         */
        public String getPayInfo() {
            return PayInfo;
        }

        public String getRemark() {
            return Remark;
        }

        public double getTotal_price() {
            return Total_price;
        }

        public double getWorkStation_Freight() {
            return WorkStation_Freight;
        }

        public double getFreight() {
            return Freight;
        }

        public double getFree_Price() {
            return Free_Price;
        }

        public double getGenerEarn_Price() {
            return GenerEarn_Price;
        }

        public double getCoupon_Price() {
            return Coupon_Price;
        }

        public double getToPay_Price() {
            return ToPay_Price;
        }

        public boolean isNextButton() {
            return NextButton;
        }
    }
}
