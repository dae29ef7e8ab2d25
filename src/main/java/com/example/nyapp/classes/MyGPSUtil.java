/*
 * Builds a MyGPS from the location reply. Each id is read with optInt and each name with
 * optString, all from the Data object.
 */
package com.example.nyapp.classes;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析地址定位的返回：{"Result":true,"Data":{"ProId":..,"ProvinceName":..,...}}
 */
public class MyGPSUtil {

    /**
     * Throws JSONException when the text is not a JSON object, or when Data is missing or not an
     * object. Fields missing inside Data fall back to 0 or empty text instead of throwing.
     */
    public static MyGPS getGps(String json) throws JSONException {
        JSONObject data = new JSONObject(json).getJSONObject("Data");
        MyGPS gps = new MyGPS();
        gps.setProId(data.optInt("ProId"));
        gps.setCityId(data.optInt("CityId"));
        gps.setCouId(data.optInt("CouId"));
        gps.setTownId(data.optInt("TownId"));
        gps.setVillageId(data.optInt("VillageId"));
        gps.setProvinceName(data.optString("ProvinceName"));
        gps.setCityName(data.optString("CityName"));
        gps.setCountyName(data.optString("CountyName"));
        gps.setTownName(data.optString("TownName"));
        gps.setVillage(data.optString("Village"));
        return gps;
    }
}
