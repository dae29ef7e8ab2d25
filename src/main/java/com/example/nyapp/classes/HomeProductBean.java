/*
 * One product in the home recommendations or a workstation, as the server sends it. It has getters
 * only, so its values are read and never changed here.
 */
package com.example.nyapp.classes;

/**
 * 首页推荐、工作站的商品
 */
public class HomeProductBean {
    private int Id;
    private String Pro_Name;
    private String Total_Content;
    private String Common_Name;
    private String Dosageform;
    /**
     * A missing Price key also gives 0.0, which looks the same as a real zero price. That is when
     * Show_Price applies.
     */
    private double Price;
    /** 价格为0时显示的文字 */
    private String Show_Price;
    private String Pic_Url;
    private String Spec;
    private String Unit;
    /**
     * Marketing_Type is an int code whose values this class does not define. It is 0 when the key
     * is absent.
     */
    private int Marketing_Type;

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

    public String getUnit() {
        return Unit;
    }

    public int getMarketing_Type() {
        return Marketing_Type;
    }
}
