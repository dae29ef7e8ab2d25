/*
 * One entry of an ad slot, a navigation list or a home product list. HomePageBeanUtil turns each
 * JSON array in the ad reply into a list of these through Gson, and HomePageList stores the lists
 * by slot.
 */
package com.example.nyapp.classes;

/**
 * 广告位、导航、首页商品的一项
 */
public class HomePageBean {
    private String Name;
    private String Pic_Path;
    /** 点击后打开的页面类型，见 MainActivity 的 HomeClickBean 处理 */
    private int Type;
    private String Url;
    private String Owner;
    /** 1 图片商品，2 文字链接，3 横幅 */
    private int Show_Type;
    /**
     * A missing key keeps its Java default: 0 for ids and numbers and null for strings. A Pro_id
     * of 0 therefore means the reply gave no product id.
     */
    private int Pro_id;
    private String Pro_Name;
    private String Pro_img;
    private String Pro_Spec;
    /**
     * Price and H_Price are doubles, so values such as 0.1 are not stored exactly. Format them
     * before you show or compare them.
     */
    private double Price;
    private double H_Price;
    private String PriceCompany;
    private int Marketing_Type;

    public String getName() {
        return Name;
    }

    public String getPic_Path() {
        return Pic_Path;
    }

    public int getType() {
        return Type;
    }

    public String getUrl() {
        return Url;
    }

    public String getOwner() {
        return Owner;
    }

    public int getShow_Type() {
        return Show_Type;
    }

    public int getPro_id() {
        return Pro_id;
    }

    public String getPro_Name() {
        return Pro_Name;
    }

    public String getPro_img() {
        return Pro_img;
    }

    public String getPro_Spec() {
        return Pro_Spec;
    }

    public double getPrice() {
        return Price;
    }

    public double getH_Price() {
        return H_Price;
    }

    public String getPriceCompany() {
        return PriceCompany;
    }

    public int getMarketing_Type() {
        return Marketing_Type;
    }
}
