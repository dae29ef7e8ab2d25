/*
 * Part of the backend stand-in (see BackendServer): the catalogue: the home page's products,
 * the floating picture, categories, search, product lists and details, and cart pricing.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
