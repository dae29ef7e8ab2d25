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
    final List<JsonObject> products = new ArrayList<>();
    final List<JsonObject> users = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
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
        }
        for (JsonElement e : seed.getAsJsonArray("Orders")) {
            orders.add(e.getAsJsonObject());
        }
    }

    /** Offers a new app version (the update dialog shows when it is above the app's). */
    public void setVersion(int versionCode, boolean flag) {
        version.addProperty("Version", String.valueOf(versionCode));
        version.addProperty("Flag", flag);
    }

    /** Replaces one ad section (keyword) with no entries. */
    public void clearAds(String keyword) {
        seed.getAsJsonObject("Ads").add(keyword, new JsonArray());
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

    /** The mobile whose last code of this purpose is the given code. */
    String mobileOfCode(String purpose, String code) {
        for (Map.Entry<String, String[]> e : codes.entrySet()) {
            if (e.getValue()[0].equals(code) && e.getValue()[1].equals(purpose)) {
                return e.getKey();
            }
        }
        return null;
    }
}
