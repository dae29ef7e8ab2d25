/*
 * Part of the backend stand-in (see BackendServer): the in-memory state, seeded from seed.json,
 * and the helpers the APIs share (answers, users, products, text codes).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Store {
    final String base;
    final JsonObject seed;
    final Gson gson = new Gson();
    final Random random = new Random();
    public final List<JsonObject> products = new ArrayList<>();
    public final List<JsonObject> users = new ArrayList<>();
    public final List<JsonObject> orders = new ArrayList<>();
    /** mobile -> [code, purpose] of the last text sent */
    private final Map<String, String[]> codes = new HashMap<>();
    /** deviceId -> mobile of the last registration code, and the mobile waiting to be bound per user */
    final Map<String, String> pendingMobile = new HashMap<>();
    /** users or devices that closed the floating picture */
    final Set<String> floatClosed = new HashSet<>();
    /** the version the server offers: Version (number as text), Url, Flag */
    JsonObject version;
    long nextId = 20000;

    Store(String base) {
        this.base = base;
        seed = JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        version = seed.getAsJsonObject("Version").deepCopy();
        version.addProperty("Url", "{base}/apk/nyapp.apk");
        for (JsonElement e : seed.getAsJsonArray("Products")) {
            products.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("Users")) {
            users.add(e.getAsJsonObject());
            seedRows(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("Orders")) {
            orders.add(e.getAsJsonObject());
        }
    }

    /** A user's history, made from the counts the seed gives: balance changes, invitees, earnings. */
    private static void seedRows(JsonObject u) {
        if (!u.has("SeedRows")) {
            return;
        }
        JsonObject counts = u.getAsJsonObject("SeedRows");
        JsonArray balance = new JsonArray(), invitees = new JsonArray(), earnings = new JsonArray();
        for (int i = 0; i < counts.get("BalanceRows").getAsInt(); i++) {
            balance.add(row(String.format("2026-%02d-%02dT10:%02d:00", 11 - i / 28, 28 - i % 28, i), i % 3 == 0 ? "订单支付" : "余额充值", (i % 3 == 0 ? "-" : "+") + money(20 + i)));
        }
        for (int i = 0; i < counts.get("Invitees").getAsInt(); i++) {
            JsonObject invitee = new JsonObject();
            invitee.addProperty("Invited_Name", String.format("138****%04d", 1000 + i));
            invitee.addProperty("Binding_Date", String.format("2026-%02d-%02dT09:00:00", 10 - i / 28, 28 - i % 28));
            invitee.addProperty("FirstOrderCompletion", i % 2 == 0 ? "已完成首单" : "未下单");
            invitees.add(invitee);
        }
        for (int i = 0; i < counts.get("EarnRows").getAsInt(); i++) {
            earnings.add(row(String.format("2026-11-%02dT12:00:00", 20 - i), "邀请好友首单", "+" + money(40)));
        }
        u.add("BalanceRows", balance);
        u.add("Invitees", invitees);
        u.add("EarnRows", earnings);
    }

    private static JsonObject row(String date, String type, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("Add_date", date);
        row.addProperty("Change_Type", type);
        row.addProperty("Change_Value", value);
        return row;
    }

    /** The user's orders in a state (2 to pay, 3 to deliver, 4 to receive, 5 done). */
    int orderCount(String loginKey, int state) {
        int n = 0;
        for (JsonObject o : orders) {
            n += loginKey.equals(str(o, "User")) && o.get("State").getAsInt() == state ? 1 : 0;
        }
        return n;
    }

    /** Offers a new app version (the update dialog shows when it is above the app's). */
    public void setVersion(int versionCode, boolean flag) {
        version.addProperty("Version", String.valueOf(versionCode));
        version.addProperty("Flag", flag);
    }

    /** Sets one lottery prize's chance (the chances are weights). */
    public void setPrizeChance(String prize, int chance) {
        for (JsonElement p : seed.getAsJsonObject("Lottery").getAsJsonArray("Prizes")) {
            if (prize.equals(str(p.getAsJsonObject(), "Name"))) {
                p.getAsJsonObject().addProperty("Chance", chance);
            }
        }
    }

    /** Replaces one ad section (keyword) with no entries. */
    public void clearAds(String keyword) {
        seed.getAsJsonObject("Ads").add(keyword, new JsonArray());
    }

    /** Keeps the first n entries of a seeded list, named by its path (fewer categories, an empty campaign list). */
    public void shorten(int n, String... path) {
        JsonObject parent = seed;
        for (int i = 0; i < path.length - 1; i++) {
            parent = parent.getAsJsonObject(path[i]);
        }
        JsonArray list = parent.getAsJsonArray(path[path.length - 1]);
        while (list.size() > n) {
            list.remove(n);
        }
    }

    /** Sets the guide pictures. */
    public void setGuide(String... urls) {
        JsonArray guide = new JsonArray();
        for (String url : urls) {
            guide.add(url);
        }
        seed.add("Guide", guide);
    }

    static Map<String, Object> ok(Object data) {
        return answer(true, "", data);
    }

    static Map<String, Object> okMsg(String message) {
        return answer(true, message, null);
    }

    static Map<String, Object> fail(String message) {
        return answer(false, message, null);
    }

    static Map<String, Object> answer(boolean result, String message, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("Result", result);
        map.put("Message", message);
        map.put("Data", data);
        return map;
    }

    JsonObject user(String loginKey) {
        for (JsonObject u : users) {
            if (u.get("User_Name").getAsString().equals(loginKey)) {
                return u;
            }
        }
        return null;
    }

    JsonObject userByMobile(String mobile) {
        for (JsonObject u : users) {
            if (!mobile.isEmpty() && mobile.equals(str(u, "Mobile"))) {
                return u;
            }
        }
        return null;
    }

    JsonObject product(int id) {
        for (JsonObject p : products) {
            if (p.get("Id").getAsInt() == id) {
                return p;
            }
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** Sends a text code: keeps it for the mobile and prints it, as the SMS gateway would deliver it. */
    String sendCode(String mobile, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, new String[]{code, purpose});
        System.out.println("[backend stand-in] 短信验证码 " + mobile + " (" + purpose + "): " + code);
        return code;
    }

    String lastCode(String mobile) {
        String[] c = codes.get(mobile);
        return c == null ? null : c[0];
    }

    /** A code is good only for the mobile and purpose it was sent for; a used code is gone. */
    boolean checkCode(String mobile, String purpose, String code, boolean use) {
        String[] c = codes.get(mobile);
        boolean good = c != null && c[0].equals(code) && c[1].equals(purpose);
        if (good && use) {
            codes.remove(mobile);
        }
        return good;
    }
}
