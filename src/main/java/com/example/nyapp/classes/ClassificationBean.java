/*
 * Three-level category tree. Each DataBean is a top level with a name and a SubCate list of
 * SubCateBeanList. Each SubCateBeanList has a name and a SubCate list of SubCateBean leaves, which
 * carry a name and an image. The key SubCate is used at two levels with different element types.
 */
package com.example.nyapp.classes;

import java.util.List;

/**
 * 三级商品分类
 */
public class ClassificationBean {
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
        private String Name;
        private List<SubCateBeanList> SubCate;

        public String getName() {
            return Name;
        }

        public List<SubCateBeanList> getSubCate() {
            return SubCate;
        }

        public static class SubCateBeanList {
            private String Name;
            private List<SubCateBean> SubCate;

            public String getName() {
                return Name;
            }

            public List<SubCateBean> getSubCate() {
                return SubCate;
            }

            /**
             * Leaf level, and the only level whose entries carry an image.
             */
            public static class SubCateBean {
                private String Name;
                private String Cate_Img;

                public String getName() {
                    return Name;
                }

                public String getCate_Img() {
                    return Cate_Img;
                }
            }
        }
    }
}
