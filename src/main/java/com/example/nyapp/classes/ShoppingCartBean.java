/*
 * Maps the server's priced cart: Result and Message report the call, and IsSeckillPro is a string
 * flag. Data splits items into Product and InvalidProduct, both lists of the same ProductBean
 * type, plus an optional Special_offer notice. Only Is_Submit has a setter; every other field is
 * set by parsing alone.
 */
package com.example.nyapp.classes;

import java.util.List;

/**
 * 服务器按本地购物车计算的价格：有效商品、失效商品（PriceList 为空）
 */
public class ShoppingCartBean {
    private boolean Result;
    private String Message;
    /** "1" 表示含秒杀商品，不能结算 */
    private String IsSeckillPro;
    private DataBean Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * Compare with "1" as a string; null means the key was absent.
     */
    public String getIsSeckillPro() {
        return IsSeckillPro;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * Either list is null when the server omits it, so check before iterating.
         */
        private List<ProductBean> Product;
        private List<ProductBean> InvalidProduct;
        /** 不为空时提交订单前提示 */
        private String Special_offer;

        public List<ProductBean> getProduct() {
            return Product;
        }

        public List<ProductBean> getInvalidProduct() {
            return InvalidProduct;
        }

        public String getSpecial_offer() {
            return Special_offer;
        }

        public static class ProductBean {
            private int Pro_Id;
            private int Count;
            /**
             * This is the one field with a setter, so the client can change it per item after
             * parsing, without a new request.
             */
            private boolean Is_Submit;
            /**
             * Prices are parsed as double, so sums of them can carry binary rounding; format
             * totals before showing them.
             */
            private double Price;
            /**
             * May be null or empty; code reading the tiers must handle both.
             */
            private List<PriceListBean> PriceList;
            /** 1 批发，其他为零售 */
            private int Sales_Type;
            private double Free_Price;
            private double Earn_Price;
            private String Pic_Url;
            private String Pro_Name;
            private String Total_Content;
            private String Common_Name;
            private String Dosageform;
            private String Spec;
            private int Marketing_Type;

            public int getPro_Id() {
                return Pro_Id;
            }

            public int getCount() {
                return Count;
            }

            public boolean is_Submit() {
                return Is_Submit;
            }

            public void setIs_Submit(boolean is_Submit) {
                Is_Submit = is_Submit;
            }

            public double getPrice() {
                return Price;
            }

            public List<PriceListBean> getPriceList() {
                return PriceList;
            }

            /**
             * Compare with 1 only. Every other value counts as retail, including 0 when the key is
             * missing and the int keeps its default.
             */
            public int getSales_Type() {
                return Sales_Type;
            }

            public double getFree_Price() {
                return Free_Price;
            }

            public double getEarn_Price() {
                return Earn_Price;
            }

            public String getPic_Url() {
                return Pic_Url;
            }

            public String getPro_Name() {
                return Pro_Name;
            }

            public String getTotal_Content() {
                return Total_Content;
            }

            public String getCommon_Name() {
                return Common_Name;
            }

            public String getDosageform() {
                return Dosageform;
            }

            public String getSpec() {
                return Spec;
            }

            public int getMarketing_Type() {
                return Marketing_Type;
            }

            /**
             * 阶梯价：购买数量达到 Count 时的单价
             */
            public static class PriceListBean {
                private int Count;
                private double Price;
            }
        }
    }
}
