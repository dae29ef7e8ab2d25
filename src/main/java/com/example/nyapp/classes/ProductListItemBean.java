/*
 * One product row in a list. It shares most fields with HomeProductBean, but it has no Unit and
 * adds Type, Deal and Manuf_Name.
 */
package com.example.nyapp.classes;

/**
 * 商品列表的一项
 */
public class ProductListItemBean {
    private int Id;
    /** 商品大类，显示在名称前 */
    private String Type;
    private String Pro_Name;
    private String Total_Content;
    private String Common_Name;
    private String Dosageform;
    /**
     * Price is a double. When it is 0 (a missing key also gives 0), Show_Price is the text to
     * show, as noted for HomeProductBean.
     */
    private double Price;
    private String Show_Price;
    private String Pic_Url;
    private String Spec;
    /** 销量 */
    private int Deal;
    private String Manuf_Name;
    /**
     * Marketing_Type is an int code that is 0 when the key is absent. This class does not define
     * its values.
     */
    private int Marketing_Type;

    public int getId() {
        return Id;
    }

    public String getType() {
        return Type;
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

    public double getPrice() {
        return Price;
    }

    public String getShow_Price() {
        return Show_Price;
    }

    public String getPic_Url() {
        return Pic_Url;
    }

    public String getSpec() {
        return Spec;
    }

    public int getDeal() {
        return Deal;
    }

    public String getManuf_Name() {
        return Manuf_Name;
    }

    public int getMarketing_Type() {
        return Marketing_Type;
    }
}
