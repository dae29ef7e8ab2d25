/*
 * The checkout reply: Result and IsLogin flags, then a DataBean with the invoice application
 * state, its messages and the default address as a UserAddressBean.
 */
package com.example.nyapp.classes;

/**
 * 结算信息：默认收货地址和发票信息
 */
public class OrderCheckOutBean {
    private boolean Result;
    /**
     * IsLogin is a flag separate from Result. Both are false when their key is absent.
     */
    private boolean IsLogin;
    private String Message;
    private DataBean Data;

    public boolean isResult() {
        return Result;
    }

    public boolean isIsLogin() {
        return IsLogin;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private boolean IsApplying;
        private String ApplyMessage;
        private String InvoiceMessage;
        /**
         * Address is null when the reply has no address object.
         */
        private UserAddressBean Address;

        public boolean isIsApplying() {
            return IsApplying;
        }

        public String getApplyMessage() {
            return ApplyMessage;
        }

        public String getInvoiceMessage() {
            return InvoiceMessage;
        }

        public UserAddressBean getAddress() {
            return Address;
        }
    }
}
