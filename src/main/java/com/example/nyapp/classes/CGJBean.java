/*
 * Response for an activity page: a result flag, a message, and Data with six photo paths and two
 * product lists. FirstBean and TwoBean add nothing to ProductBean, so both lists share one item
 * shape and the separate types only tell the lists apart.
 */
package com.example.nyapp.classes;

import java.util.List;

/**
 * 活动页：六张活动图、特价商品（First）和热卖商品（Two）
 */
public class CGJBean {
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

    /**
     * The six photos are separate fields instead of a list, so each slot is read through its own
     * getter.
     */
    public static class DataBean {
        private String ActPhoto1;
        private String ActPhoto2;
        private String ActPhoto3;
        private String ActPhoto4;
        private String ActPhoto5;
        private String ActPhoto6;
        private List<FirstBean> First;
        private List<TwoBean> Two;

        public String getActPhoto1() {
            return ActPhoto1;
        }

        public String getActPhoto2() {
            return ActPhoto2;
        }

        public String getActPhoto3() {
            return ActPhoto3;
        }

        public String getActPhoto4() {
            return ActPhoto4;
        }

        public String getActPhoto5() {
            return ActPhoto5;
        }

        public String getActPhoto6() {
            return ActPhoto6;
        }

        public List<FirstBean> getFirst() {
            return First;
        }

        public List<TwoBean> getTwo() {
            return Two;
        }

        /**
         * 活动商品
         */
        public static class ProductBean {
            private int Id;
            /**
             * Marketing_Type is kept as a raw int. HomeHotProductsAdapter shows its special marker
             * when the same-named field on HomeProductBean is 6.
             */
            private int Marketing_Type;
            private String Pic_Url;
            private String Pro_Name;
            private String Total_Content;
            private String Common_Name;
            private String Dosageform;
            /** 规格，如 100ml/瓶 */
            private String Spec;
            /**
             * Price and Original_Price are strings, so display code can show them as sent but must
             * parse them for any arithmetic.
             */
            private String Price;
            private String Original_Price;

            public int getId() {
                return Id;
            }

            public int getMarketing_Type() {
                return Marketing_Type;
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

            public String getPrice() {
                return Price;
            }

            public String getOriginal_Price() {
                return Original_Price;
            }
        }

        /**
         * Empty subclass that gives the First list its own element type with the ProductBean
         * fields.
         */
        public static class FirstBean extends ProductBean {
        }

        /**
         * Empty subclass that gives the Two list its own element type, so it stays distinct from
         * First.
         */
        public static class TwoBean extends ProductBean {
        }
    }
}
