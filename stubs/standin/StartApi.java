/*
 * Part of the backend stand-in (see BackendServer): what the start and the home page ask for:
 * ad sections by keyword, guide pictures, the app version and its APK, configuration, regions.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StartApi {
    /** The home page's category blocks, by keyword and product type. */
    static final String[] TYPES = {"除草剂", "杀虫剂", "杀菌剂", "调节剂及其他", "肥料"};

    static void register(BackendServer s) {
        Store st = s.store;
        s.api("Ad/GetAdResource", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            for (String keyword : req.get("keyword").split(",")) {
                data.put(keyword, section(st, keyword.trim()));
            }
            return Store.ok(data);
        });
        s.api("Ad/GetAd", req -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("Guide")) {
                list.add(Map.of("Pic_Path", e.getAsString()));
            }
            return Store.ok(list);
        });
        s.api("App/GetVersion", req -> st.version);
        s.api("App/GetConfigure", req -> {
            JsonObject config = st.seed.getAsJsonObject("Config");
            return config.has(req.get("type")) ? Store.ok(config.get(req.get("type")).getAsString()) : Store.fail("没有该配置");
        });
        s.api("Area/GetArea", req -> {
            JsonObject area = findArea(st.seed.getAsJsonObject("Regions"), req.getInt("parentId", 1));
            List<Map<String, Object>> list = new ArrayList<>();
            if (area != null && area.has("Children")) {
                for (JsonElement e : area.getAsJsonArray("Children")) {
                    list.add(Map.of("Id", e.getAsJsonObject().get("Id").getAsLong(), "Name", Store.str(e.getAsJsonObject(), "Name")));
                }
            }
            return Store.ok(list);
        });
        s.api("Area/GetGps", req -> {
            // the deepest regions whose names the address contains, level by level
            String[] keys = {"ProId", "CityId", "CouId", "TownId", "VillageId"};
            String[] names = {"ProvinceName", "CityName", "CountyName", "TownName", "Village"};
            Map<String, Object> gps = new LinkedHashMap<>();
            JsonObject area = st.seed.getAsJsonObject("Regions");
            for (int level = 0; level < keys.length && area != null; level++) {
                JsonObject found = null;
                for (JsonElement e : area.has("Children") ? area.getAsJsonArray("Children") : new JsonArray()) {
                    if (req.get("addr").contains(Store.str(e.getAsJsonObject(), "Name"))) {
                        found = e.getAsJsonObject();
                    }
                }
                if (found != null) {
                    gps.put(keys[level], found.get("Id").getAsLong());
                    gps.put(names[level], Store.str(found, "Name"));
                }
                area = found;
            }
            return gps.isEmpty() ? Store.fail("无法识别该地址") : Store.ok(gps);
        });
        s.page("/apk/nyapp.apk", req -> {
            byte[] apk = new byte[64 * 1024];
            byte[] head = "PK\u0003\u0004 nyapp update".getBytes(StandardCharsets.ISO_8859_1);
            System.arraycopy(head, 0, apk, 0, head.length);
            return new BackendServer.Raw("application/vnd.android.package-archive", apk);
        });
    }

    static JsonObject findArea(JsonObject area, long id) {
        if (area.get("Id").getAsLong() == id) {
            return area;
        }
        if (area.has("Children")) {
            for (JsonElement e : area.getAsJsonArray("Children")) {
                JsonObject found = findArea(e.getAsJsonObject(), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** One ad section: the seeded entries, big packages, or a category block built from the catalogue. */
    static Object section(Store st, String keyword) {
        if ("大包装".equals(keyword)) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject p : st.products) {
                if (Store.flag(p, "Big") && "0".equals(Store.str(p, "Status"))) {
                    list.add(homeProduct(p));
                }
            }
            return list;
        }
        for (String type : TYPES) {
            if (type.equals(keyword)) {
                return typeBlock(st, type);
            }
        }
        JsonObject ads = st.seed.getAsJsonObject("Ads");
        return ads.has(keyword) ? ads.get(keyword) : new JsonArray();
    }

    /** A product as a home page entry (picture cell, big package). */
    static Map<String, Object> homeProduct(JsonObject p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Show_Type", 1);
        m.put("Pro_id", p.get("Id").getAsInt());
        m.put("Pro_Name", Store.str(p, "Pro_Name"));
        m.put("Pro_img", Store.str(p, "Pic_Url"));
        m.put("Pro_Spec", Store.str(p, "Spec"));
        m.put("Price", Store.num(p, "Price"));
        m.put("H_Price", Store.num(p, "Original_Price"));
        m.put("PriceCompany", "元/" + Store.str(p, "Unit"));
        m.put("Marketing_Type", p.get("Marketing_Type").getAsInt());
        m.put("Type", 0);
        m.put("Url", p.get("Id").getAsString());
        return m;
    }

    /** A category block: banner, up to four products, the sub-categories as links, then "see all". */
    private static List<Map<String, Object>> typeBlock(Store st, String type) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(link(3, type, type, "{base}/img/type_" + type.hashCode() + ".png"));
        int shown = 0;
        for (JsonObject p : st.products) {
            if (type.equals(Store.str(p, "Type")) && "0".equals(Store.str(p, "Status")) && shown < 4) {
                list.add(homeProduct(p));
                shown++;
            }
        }
        for (JsonElement c : st.seed.getAsJsonArray("Categories")) {
            if (type.equals(Store.str(c.getAsJsonObject(), "Name"))) {
                for (JsonElement sub : c.getAsJsonObject().getAsJsonArray("SubCate")) {
                    for (JsonElement leaf : sub.getAsJsonObject().getAsJsonArray("SubCate")) {
                        String name = Store.str(leaf.getAsJsonObject(), "Name");
                        list.add(link(2, name, name, ""));
                    }
                }
            }
        }
        list.add(link(2, "查看全部", type, ""));
        return list;
    }

    private static Map<String, Object> link(int showType, String name, String url, String pic) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Show_Type", showType);
        m.put("Name", name);
        m.put("Pic_Path", pic);
        m.put("Type", 1);
        m.put("Url", url);
        m.put("Owner", "");
        return m;
    }
}
