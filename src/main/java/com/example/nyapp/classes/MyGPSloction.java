/*
 * Stores a province, city and county name as three independent strings with getters and setters.
 */
package com.example.nyapp.classes;

//当前gps的定位地址
public class MyGPSloction {
    //省
    private  String ProvinceName;

    //市
    private  String CityName;

    //区
    private  String CountyName;

    public String getProvinceName() {
        return ProvinceName;
    }

    /**
     * The assignment needs no this. because the parameter's lower-case first letter keeps it
     * distinct from the field; renaming the parameter to match the field would turn this line into
     * a self-assignment.
     */
    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getCountyName() {
        return CountyName;
    }

    public void setCountyName(String countyName) {
        CountyName = countyName;
    }
}
