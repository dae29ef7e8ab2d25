/*
 * A list of the user's orders. Each DataBean gives the order id and number, a state code and its
 * name, the price parts and the date the order was added.
 */
package com.example.nyapp.classes;

import java.util.List;

/**
 * 我的订单列表
 */
public class MyOrderBean {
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
         * Order_Id is a long, so ids beyond the int range still fit.
         */
        private long Order_Id;
        private String Order_No;
        /** 2 待付款，3 待发货，4 待收货，5 已完成 */
        private int State;
        private String StateName;
        /**
         * Total_Price, Freight and Free_Price are separate doubles, and this class does not
         * combine them into one amount.
         */
        private double Total_Price;
        private double Freight;
        private double Free_Price;
        private String Add_Date;
        /**
         * Products is a single string, not a list of beans, so any detail for each product has to
         * be parsed out by whoever reads it.
         */
        private String Products;

        public long getOrder_Id() {
            return Order_Id;
        }

        public String getOrder_No() {
            return Order_No;
        }

        public int getState() {
            return State;
        }

        public String getStateName() {
            return StateName;
        }

        public double getTotal_Price() {
            return Total_Price;
        }

        public double getFreight() {
            return Freight;
        }

        public double getFree_Price() {
            return Free_Price;
        }

        public String getAdd_Date() {
            return Add_Date;
        }

        public String getProducts() {
            return Products;
        }
    }
}
