/*
 * Models one order with its line items. An outer wrapper carries login and result flags, a message
 * and a DataBean, and that DataBean holds the order's text fields, its money amounts and a list of
 * ProductsBean items. Values go in through setters and come out through getters with no
 * conversion. Some amounts are held as double and some as String, and nothing keeps the two kinds
 * consistent. Each getter returns its field as stored, including the product list reference.
 */
package com.example.nyapp.classes;

import java.util.List;

public class MyOrderDetailBean {

    /**
     * Null until setData runs; the flags are separate fields, so Result being true does not
     * guarantee Data is present.
     */
    private DataBean Data;
    private boolean IsLogin;
    private boolean Result;
    private String Message;

    public boolean isIsLogin() {
        return IsLogin;
    }

    public void setIsLogin(boolean IsLogin) {
        this.IsLogin = IsLogin;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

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

    /**
     * Static nested class for the order record; it holds no link to the outer bean, so a DataBean
     * passed on alone carries no login or result state.
     */
    public static class DataBean {

        private String OrderNo;
        private String PayState;
        private String UserName;
        private String ReceivePhone;
        /**
         * Stored as text with no parsing here, so any date comparison or arithmetic means parsing
         * it first.
         */
        private String AddDate;
        private String ReceiveName;
        private String Address;
        private String PayType;
        private String InvoiceTitle;
        private String InvoiceType;
        private String Remark;
        /**
         * TotalPrice, Freight, CouponPrice, Free_Price and GenerEarn_Price are doubles defaulting
         * to 0.0, so an unset amount looks the same as a real zero. Binary floating point cannot
         * hold most decimal fractions exactly (0.1 + 0.2 gives 0.30000000000000004), so sums built
         * from them carry that error unless rounded.
         */
        private double TotalPrice;
        private double Freight;
        private double CouponPrice;
        /**
         * Unlike its neighbours this total is a String, and no arithmetic here ties it to
         * TotalPrice, Freight or CouponPrice. Changing one of those does not update it, and
         * reading it as a number needs parsing that throws on null or non-numeric text.
         */
        private String OrderTotalPrice;
        private double Free_Price;
        private double GenerEarn_Price;
        /**
         * Null until setProducts runs; getProducts hands back this same list, so edits through it
         * change the order's items.
         */
        private List<ProductsBean> Products;

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public String getPayState() {
            return PayState;
        }

        public void setPayState(String PayState) {
            this.PayState = PayState;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getReceivePhone() {
            return ReceivePhone;
        }

        public void setReceivePhone(String ReceivePhone) {
            this.ReceivePhone = ReceivePhone;
        }

        public String getAddDate() {
            return AddDate;
        }

        public void setAddDate(String AddDate) {
            this.AddDate = AddDate;
        }

        public String getReceiveName() {
            return ReceiveName;
        }

        public void setReceiveName(String ReceiveName) {
            this.ReceiveName = ReceiveName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getPayType() {
            return PayType;
        }

        public void setPayType(String PayType) {
            this.PayType = PayType;
        }

        public String getInvoiceTitle() {
            return InvoiceTitle;
        }

        public void setInvoiceTitle(String InvoiceTitle) {
            this.InvoiceTitle = InvoiceTitle;
        }

        public String getInvoiceType() {
            return InvoiceType;
        }

        public void setInvoiceType(String InvoiceType) {
            this.InvoiceType = InvoiceType;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public double getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(double TotalPrice) {
            this.TotalPrice = TotalPrice;
        }

        public double getFreight() {
            return Freight;
        }

        public void setFreight(double Freight) {
            this.Freight = Freight;
        }

        public double getCouponPrice() {
            return CouponPrice;
        }

        public void setCouponPrice(double CouponPrice) {
            this.CouponPrice = CouponPrice;
        }

        public String getOrderTotalPrice() {
            return OrderTotalPrice;
        }

        public void setOrderTotalPrice(String OrderTotalPrice) {
            this.OrderTotalPrice = OrderTotalPrice;
        }

        public double getFree_Price() {
            return Free_Price;
        }

        public void setFree_Price(double Free_Price) {
            this.Free_Price = Free_Price;
        }

        public double getGenerEarn_Price() {
            return GenerEarn_Price;
        }

        public void setGenerEarn_Price(double GenerEarn_Price) {
            this.GenerEarn_Price = GenerEarn_Price;
        }

        public List<ProductsBean> getProducts() {
            return Products;
        }

        public void setProducts(List<ProductsBean> Products) {
            this.Products = Products;
        }

        /**
         * Static nested item record; Id and Item_Type are ints defaulting to 0, so an item never
         * given an id reads as 0 rather than null.
         */
        public static class ProductsBean {

            private int Item_Type;
            private int Id;
            private boolean IsRaw;
            private String PicUrl;
            private String Name;
            private String Spec;
            /**
             * Price and Count are strings, so a line total such as price 12.50 times count 3
             * giving 37.50 exists only after both are parsed, and Double.parseDouble or
             * Integer.parseInt throw on null or non-numeric text.
             */
            private String Price;
            private String Count;

            public int getItem_Type() {
                return Item_Type;
            }

            public void setItem_Type(int Item_Type) {
                this.Item_Type = Item_Type;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getPicUrl() {
                return PicUrl;
            }

            public void setPicUrl(String PicUrl) {
                this.PicUrl = PicUrl;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getSpec() {
                return Spec;
            }

            public void setSpec(String Spec) {
                this.Spec = Spec;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public String getCount() {
                return Count;
            }

            public void setCount(String Count) {
                this.Count = Count;
            }
        }
    }
}
