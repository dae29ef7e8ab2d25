/*
 * Turns the ad resource reply into a HomePageList. Result and Message are read by hand. Each key
 * of the Data object is then checked, and when its value is a JSON array, Gson turns it into a
 * list of HomePageBean. put stores that list in the DataBean field that matches the keyword.
 * Unknown keywords and values that are not arrays are skipped, so their slots stay null. Any parse
 * failure returns null rather than a partly built object.
 */
package com.example.nyapp.classes;

import com.example.nyapp.util.GsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 解析广告资源：{"Result":true,"Message":"","Data":{"轮播":[...],"中部导航":[...]}}，
 * Data 中每个关键字的列表放入对应的广告位
 */
public class HomePageBeanUtil {
    /**
     * The generic list type has to be captured through an anonymous TypeToken subclass, because
     * List<HomePageBean>.class cannot be written. It is built once and reused for every array.
     */
    private static final Type LIST_TYPE = new TypeToken<List<HomePageBean>>() {
    }.getType();

    public static HomePageList getHomePageBeanList(String json) {
        try {
            JsonObject obj = JsonParser.parseString(json).getAsJsonObject();
            HomePageList list = new HomePageList();
            // A missing Result counts as false. A Result that is JSON null or an object makes
            // getAsBoolean throw, and the whole call then returns null.
            list.setResult(obj.has("Result") && obj.get("Result").getAsBoolean());
            // The isJsonNull check stops "Message": null from reaching getAsString, which would
            // throw on JsonNull.
            if (obj.has("Message") && !obj.get("Message").isJsonNull()) {
                list.setMessage(obj.get("Message").getAsString());
            }
            HomePageList.DataBean data = new HomePageList.DataBean();
            JsonElement dataElement = obj.get("Data");
            // When Data is missing or is not an object, every slot stays null. A list with Result,
            // Message and an empty DataBean is still returned.
            if (dataElement != null && dataElement.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : dataElement.getAsJsonObject().entrySet()) {
                    // Only arrays are converted, and an empty array gives an empty list. A JSON
                    // null, a string or an object under a keyword leaves that slot null.
                    if (entry.getValue() instanceof JsonArray) {
                        put(data, entry.getKey(), GsonUtils.getInstance().fromJson(entry.getValue(), LIST_TYPE));
                    }
                }
            }
            list.setData(data);
            return list;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Writes straight to DataBean's package-private fields, because DataBean has no setters. The
     * case labels must match the server's keywords character for character. Any other keyword
     * falls through to default and its list is dropped.
     */
    private static void put(HomePageList.DataBean data, String keyword, List<HomePageBean> beans) {
        switch (keyword) {
            case "启动页":
                data.BootPage = beans;
                break;
            case "菜单栏":
                data.MenuBar = beans;
                break;
            case "欢迎界面视频":
                data.WelcomeVideo = beans;
                break;
            case "欢迎界面背景图":
                data.WelcomePage = beans;
                break;
            case "轮播":
                data.LunboList = beans;
                break;
            case "中部导航":
                data.Zhongbudaohang = beans;
                break;
            case "中部通栏":
                data.ZhongbuList = beans;
                break;
            case "悬浮页":
                data.SuspendedPage = beans;
                break;
            case "大包装":
                data.BigPackage = beans;
                break;
            case "除草剂":
                data.ChucaoList = beans;
                break;
            case "杀虫剂":
                data.ShachongList = beans;
                break;
            case "杀菌剂":
                data.ShajunList = beans;
                break;
            case "调节剂及其他":
                data.TiaojieList = beans;
                break;
            case "肥料":
                data.FeiliaoList = beans;
                break;
            default:
                break;
        }
    }
}
