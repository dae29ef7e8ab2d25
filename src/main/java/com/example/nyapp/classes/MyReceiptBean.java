/*
 * Wraps a result flag, a message and a list of DataBean records. Each record holds order
 * identifiers, dates, a tracking number, two state strings, a paid amount, a colour string and two
 * booleans. Apart from RealPayment and the two booleans, every record field is a string copied in
 * and out unchanged. Both booleans default to false for every new record.
 */
package com.example.nyapp.classes;

import java.util.List;

public class MyReceiptBean {

    private boolean Result;
    private String Message;
    private List<DataBean> Data;

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Independent of ClickButton, so setting one leaves the other unchanged.
         */
        private boolean click;
        /**
         * OrderId and Order_No are separate string fields with no link enforced between them, so
         * updating one leaves the other as it was.
         */
        private String OrderId;
        private String Invoice_Date;
        private String Tracking_No;
        /**
         * State and OrderState are likewise independent strings; nothing here derives one from the
         * other.
         */
        private String State;
        private String Order_No;
        private String OrderState;
        private String Receive_Date;
        /**
         * Held as a double defaulting to 0.0, so an unset payment cannot be told apart from a zero
         * one.
         */
        private double RealPayment;
        private String IosColour;
        private boolean ClickButton;

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getInvoice_Date() {
            return Invoice_Date;
        }

        public void setInvoice_Date(String Invoice_Date) {
            this.Invoice_Date = Invoice_Date;
        }

        public String getTracking_No() {
            return Tracking_No;
        }

        public void setTracking_No(String Tracking_No) {
            this.Tracking_No = Tracking_No;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getOrder_No() {
            return Order_No;
        }

        public void setOrder_No(String Order_No) {
            this.Order_No = Order_No;
        }

        public String getOrderState() {
            return OrderState;
        }

        public void setOrderState(String OrderState) {
            this.OrderState = OrderState;
        }

        public String getReceive_Date() {
            return Receive_Date;
        }

        public void setReceive_Date(String Receive_Date) {
            this.Receive_Date = Receive_Date;
        }

        public double getRealPayment() {
            return RealPayment;
        }

        public void setRealPayment(double RealPayment) {
            this.RealPayment = RealPayment;
        }

        public String getIosColour() {
            return IosColour;
        }

        public void setIosColour(String IosColour) {
            this.IosColour = IosColour;
        }

        public boolean isClickButton() {
            return ClickButton;
        }

        public void setClickButton(boolean ClickButton) {
            this.ClickButton = ClickButton;
        }
    }
}
