/*
 * Takes the Data object out of the stock check reply and maps it onto OrderCheckStockBean with
 * Gson. The outer Result and Message are ignored.
 */
package com.example.nyapp.classes;

import com.example.nyapp.util.GsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 解析库存检查的返回：{"Result":true,"Message":"","Data":{"HasStockOut":..,"StockOutPro":[..],"ListStock":{..},"Logistics":[..],"AlertInviteTip":..}}
 */
public class OrderCheckStockJsonUtil {

    public static OrderCheckStockBean getStockOutPro(String json) {
        // Parse errors are not caught here, unlike in HomePageBeanUtil. Malformed text, or a root
        // that is not an object, throws to the caller.
        JsonObject obj = JsonParser.parseString(json).getAsJsonObject();
        JsonElement data = obj.get("Data");
        // A missing or non-object Data gives an empty bean: its lists and map are null and its
        // flags are false.
        if (data == null || !data.isJsonObject()) {
            return new OrderCheckStockBean();
        }
        return GsonUtils.getInstance().fromJson(data, OrderCheckStockBean.class);
    }
}
