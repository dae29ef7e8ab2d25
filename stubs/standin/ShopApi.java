/*
 * Part of the backend stand-in (see BackendServer): the catalogue: the home page's products,
 * the floating picture, categories, search, product lists and details, and cart pricing.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ShopApi {

    static void register(BackendServer s) {
        Store st = s.store;
        s.api("Product/GetWorkStationPro", req -> {
            JsonObject u = st.user(req.get("loginKey"));
            if (u == null || !u.has("WorkStation")) {
                return Store.fail("没有绑定服务站");
            }
            JsonObject ws = u.getAsJsonObject("WorkStation");
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : new String[]{"WorkStationName", "WorkStationPrinCipal", "WorkStationPrinCipalPhone"}) {
                data.put(key, Store.str(ws, key));
            }
            List<Object> products = new ArrayList<>();
            ws.getAsJsonArray("Products").forEach(id -> products.add(productItem(st.product(id.getAsInt()))));
            data.put("pbExt", products);
            return Store.ok(data);
        });
        s.api("Product/GetCommendPro", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject p : st.products) {
                if (Store.flag(p, "Commend")) {
                    list.add(productItem(p));
                }
            }
            return Store.ok(list);
        });
        s.api("Ad/FloatIsShow", req -> {
            Map<String, Object> answer = Store.okMsg("");
            answer.put("Is_Show", !st.floatClosed.contains(viewer(req)));
            answer.put("Url", "{base}/img/rebate.png");
            return answer;
        });
        s.api("Ad/CloseFloat", req -> {
            st.floatClosed.add(viewer(req));
            return Store.okMsg("已关闭");
        });
        s.api("Product/GetCategory", req -> Store.ok(st.seed.getAsJsonArray("Categories")));
        s.api("Product/HotKeyword", req -> Store.ok(st.seed.getAsJsonArray("HotKeywords")));
        s.api("Product/Suggest", req -> {
            Set<String> names = new LinkedHashSet<>();
            String word = req.get("keyword").trim();
            for (JsonObject p : st.products) {
                for (String key : new String[]{"Pro_Name", "Common_Name"}) {
                    if (!word.isEmpty() && Store.str(p, key).contains(word)) {
                        names.add(Store.str(p, key));
                    }
                }
            }
            return Store.ok(names);
        });
        s.api("Product/List", req -> {
            // type: "" all, "大包装", a category of any level, else a word in the name
            String type = req.get("type").trim();
            List<Object> matches = new ArrayList<>();
            for (JsonObject p : st.products) {
                boolean match = type.isEmpty()
                        || ("大包装".equals(type) ? Store.flag(p, "Big")
                        : type.equals(Store.str(p, "Type")) || type.equals(Store.str(p, "Cate"))
                        || Store.str(p, "Pro_Name").contains(type) || Store.str(p, "Common_Name").contains(type));
                if (match) {
                    matches.add(productItem(p));
                }
            }
            int size = Math.max(req.getInt("pageSize", 10), 1);
            int from = (Math.max(req.getInt("pageIndex", 1), 1) - 1) * size;
            return Store.ok(matches.subList(Math.min(from, matches.size()), Math.min(from + size, matches.size())));
        });
        s.api("Product/Detail", req -> {
            JsonObject p = st.product(req.getInt("id", 0));
            if (p == null) {
                return Store.fail("商品不存在");
            }
            Map<String, Object> data = productItem(p);
            data.put("Stock", p.get("Stock").getAsInt());
            data.put("Status", Store.str(p, "Status"));
            data.put("Details", Store.str(p, "Details"));
            List<Object> specs = new ArrayList<>();
            for (JsonObject other : st.products) {
                if (p.has("Group") ? Store.str(p, "Group").equals(Store.str(other, "Group")) : other == p) {
                    specs.add(Map.of("ProSpec", Store.str(other, "Spec"), "ProductId", other.get("Id").getAsInt()));
                }
            }
            data.put("ProductSpecList", specs);
            data.put("Promotion", p.has("Promotion") ? p.get("Promotion") : new JsonArray());
            return Store.ok(data);
        });
        s.page("/Forum", req -> BackendServer.Raw.html(Pages.page("论坛", "<p>种植交流、病虫害防治经验分享。</p>")));
        s.page("/Page/Notice", req -> BackendServer.Raw.html(Pages.page("公告", "<p>春耕备货季，部分商品限时优惠。</p>")));
    }

    /** Who sees the floating picture: the user, or the device when nobody is logged in. */
    private static String viewer(Req req) {
        return req.get("loginKey").isEmpty() ? "device:" + req.get("deviceId") : req.get("loginKey");
    }

    /** A product in the list form the home page and product lists read. */
    static Map<String, Object> productItem(JsonObject p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", p.get("Id").getAsInt());
        for (String key : new String[]{"Type", "Pro_Name", "Total_Content", "Common_Name", "Dosageform", "Show_Price", "Pic_Url", "Spec", "Unit", "Manuf_Name"}) {
            m.put(key, Store.str(p, key));
        }
        m.put("Price", Store.num(p, "Price"));
        m.put("Deal", p.get("Deal").getAsInt());
        m.put("Marketing_Type", p.get("Marketing_Type").getAsInt());
        return m;
    }
}
