/*
 * The product detail reply. DataBean carries the names, content, dosage form, picture, price and
 * its display text, manufacturer, stock, sales count, status and a details text. It also holds the
 * other specs of the same product and the promotions, which reuse ProductCouponBean.DataBean.
 */
package com.example.nyapp.classes;

import java.util.List;

/**
 * 商品详情
 */
public class ProductDetailBean {
    private boolean Result;
    private String Message;
    private DataBean Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private int Id;
        private String Pro_Name;
        private String Total_Content;
        private String Common_Name;
        private String Dosageform;
        private String Pic_Url;
        private double Price;
        private String Show_Price;
        private String Spec;
        private String Unit;
        private String Manuf_Name;
        /**
         * Stock and Deal are ints that are 0 when absent, so a zero stock and a missing one look
         * the same.
         */
        private int Stock;
        private int Deal;
        private int Marketing_Type;
        /** 0 在售，-1 售罄，-2 暂不符合资格，-3 活动已结束 */
        private String Status;
        private String Details;
        /**
         * ProductSpecList and Promotion are null, not empty, when the reply leaves them out.
         */
        private List<ProductSpecListBean> ProductSpecList;
        private List<ProductCouponBean.DataBean> Promotion;

        public int getId() {
            return Id;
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

        public String getPic_Url() {
            return Pic_Url;
        }

        public double getPrice() {
            return Price;
        }

        public String getShow_Price() {
            return Show_Price;
        }

        public String getSpec() {
            return Spec;
        }

        public String getUnit() {
            return Unit;
        }

        public String getManuf_Name() {
            return Manuf_Name;
        }

        public int getStock() {
            return Stock;
        }

        public int getDeal() {
            return Deal;
        }

        public int getMarketing_Type() {
            return Marketing_Type;
        }

        /**
         * Status is text, so compare it with strings such as "-1", not with ints.
         */
        public String getStatus() {
            return Status;
        }

        public String getDetails() {
            return Details;
        }

        public List<ProductSpecListBean> getProductSpecList() {
            return ProductSpecList;
        }

        public List<ProductCouponBean.DataBean> getPromotion() {
            return Promotion;
        }

        /**
         * 同一商品的其他规格
         */
        public static class ProductSpecListBean {
            /**
             * Each entry pairs a spec text with the id of the product that has that spec.
             */
            private String ProSpec;
            private int ProductId;

            public String getProSpec() {
                return ProSpec;
            }

            public int getProductId() {
                return ProductId;
            }
        }
    }
}
