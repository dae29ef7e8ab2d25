/*
 * The user's region at five levels, from province down to village, each with an id and a name.
 * MyGPSUtil fills it through the setters from the location reply. It implements Serializable, so
 * an instance can be written with Java serialization as long as its String and int fields are the
 * only state.
 */
package com.example.nyapp.classes;

import java.io.Serializable;

/**
 * 用户所在地区：省、市、县、镇、村的id和名称
 */
public class MyGPS implements Serializable {
    /**
     * MyGPSUtil reads the ids with optInt, so a level that is missing from the reply comes out as
     * 0.
     */
    private int ProId;
    private int CityId;
    private int CouId;
    private int TownId;
    private int VillageId;
    /**
     * MyGPSUtil reads the names with optString, so a missing name comes out as empty text rather
     * than null.
     */
    private String ProvinceName;
    private String CityName;
    private String CountyName;
    private String TownName;
    private String Village;

    public void setProId(int proId) {
        ProId = proId;
    }

    public void setCityId(int cityId) {
        CityId = cityId;
    }

    public void setCouId(int couId) {
        CouId = couId;
    }

    public void setTownId(int townId) {
        TownId = townId;
    }

    public void setVillageId(int villageId) {
        VillageId = villageId;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public void setCountyName(String countyName) {
        CountyName = countyName;
    }

    public void setTownName(String townName) {
        TownName = townName;
    }

    public void setVillage(String village) {
        Village = village;
    }

    public int getProId() {
        return ProId;
    }

    public int getCityId() {
        return CityId;
    }

    public int getCouId() {
        return CouId;
    }

    public int getTownId() {
        return TownId;
    }

    public int getVillageId() {
        return VillageId;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public String getCityName() {
        return CityName;
    }

    public String getCountyName() {
        return CountyName;
    }

    public String getTownName() {
        return TownName;
    }

    public String getVillage() {
        return Village;
    }
}
