/*
 * Signs request parameters for the network layer. Both entry points add the same device, version,
 * platform, timestamp and IP fields to the caller's map. They then hash a canonical string built
 * by getMD5Key and store the result under "sign". sign returns a URL carrying every parameter
 * URL-encoded, while signBody returns the map as a UTF-8 JSON request body. The caller's map is
 * changed in place, and "sign" is put last because its hash covers the entries already present.
 */
package com.example.nyapp.data;

import androidx.annotation.NonNull;

import com.example.nyapp.application.MyApplication;
import com.example.nyapp.util.ConnectionWork;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyDateUtils;
import com.example.nyapp.util.MyMD5Utils;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class ParamsUtils {

    /**
     * The argument to put("sign", ...) is evaluated before the entry is inserted, so the hash
     * covers only the other parameters. Null values, such as a missing IP, are left out of the
     * hash by getMD5Key.
     */
    static String sign(String url, Map<String, Object> map) {
        map.put("deviceId", MyApplication.sUdid);
        map.put("versionNumber", String.valueOf(MyApplication.sVersionCode));
        map.put("systemType", "Android");
        map.put("nowTimestamp", String.valueOf(MyDateUtils.getGMTime()));
        map.put("myIp", ConnectionWork.getNetIp(MyApplication.sContext));
        map.put("sign", MyMD5Utils.StrToMd5(getMD5Key(map)));
        StringBuilder sb = new StringBuilder();
        sb.append(url).append("?");
        for (Map.Entry<String, Object> it : map.entrySet()) {
            try {
                // Pairs follow the caller's map order and each is prefixed with &, so the result
                // reads url?&k=v&k2=v2. The signature does not depend on this order because
                // getMD5Key sorts the keys.
                sb.append("&").append(it.getKey()).append("=").append(URLEncoder.encode(String.valueOf(it.getValue()), "UTF-8"));
            } catch (Exception e) {
                // encode only declares an exception for an unsupported charset; if one is thrown,
                // the raw value is appended unencoded instead.
                e.printStackTrace();
                sb.append("&").append(it.getKey()).append("=").append(it.getValue());
            }
        }
        return sb.toString();
    }

    static RequestBody signBody(Map<String, Object> paramsMap) {
        String ip = ConnectionWork.getNetIp(MyApplication.sContext);
        paramsMap.put("deviceId", MyApplication.sUdid);
        paramsMap.put("versionNumber", String.valueOf(MyApplication.sVersionCode));
        paramsMap.put("systemType", "Android");
        paramsMap.put("nowTimestamp", String.valueOf(MyDateUtils.getGMTime()));
        paramsMap.put("myIp", ip == null ? "" : ip);
        // The null-to-empty copy is used only for hashing; the JSON body below is serialized from
        // paramsMap itself.
        paramsMap.put("sign", MyMD5Utils.StrToMd5(getMD5Key(checkValueIsNull(paramsMap))));
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.getInstance().toJson(paramsMap));
    }

    // Sorted, upper-cased, non-empty params joined as KEY=value&... followed by the signing salt
    @NonNull
    private static String getMD5Key(Map<String, Object> map) {
        // Keys are upper-cased before sorting, so {b=2, a=1, c=""} becomes "A=1&B=2" followed by
        // the salt. Two keys that differ only in case collapse into one entry.
        TreeMap<String, Object> tree = new TreeMap<>(String::compareTo);
        for (String key : map.keySet()) {
            Object value = map.get(key);
            if (value == null || "".equals(value)) continue;
            tree.put(key.toUpperCase(), value);
        }
        StringBuilder sb = new StringBuilder();
        for (Iterator<Map.Entry<String, Object>> it = tree.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Object> entry = it.next();
            sb.append(entry.getKey()).append("=").append(entry.getValue());
            if (it.hasNext()) {
                sb.append("&");
            }
        }
        return sb.append("SIGN_SALT_PLACEHOLDER").toString();
    }

    private static Map<String, Object> checkValueIsNull(Map<String, Object> regParam) {
        // Returns a sorted copy in which null values become "", leaving the caller's map
        // unchanged.
        Map<String, Object> params = new TreeMap<>();
        for (String key : regParam.keySet()) {
            Object str = regParam.get(key);
            if (str != null) {
                params.put(key, str);
            } else {
                params.put(key, "");
            }
        }
        return params;
    }
}
