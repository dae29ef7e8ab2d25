/*
 * Builds OkHttp GET and POST form requests that carry common device parameters. getData and
 * postData add device id, version code, system type, a timestamp and the network IP to the
 * caller's map. They then sign the map with an MD5 of a sorted key string plus a constant salt,
 * and copy every entry into a request builder. newPostData adds only the IP and device id and no
 * signature. The caller's map is changed in place, so it must be mutable, and callers still build
 * and execute the returned builder.
 */
package com.example.nyapp.util;

import androidx.annotation.NonNull;

import com.example.nyapp.application.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class MyOkHttpUtils {

    /**
     * get方式工具类
     *
     * @param url    请求的url
     * @param params 请求参数
     * @return GetBuilder
     */
    public static GetBuilder getData(String url, Map<String, String> params) {
        params.put("deviceId", MyApplication.sUdid);
        params.put("versionNumber", String.valueOf(MyApplication.sVersionCode));
        params.put("systemType", "Android");
        params.put("nowTimestamp", String.valueOf(MyDateUtils.getGMTime()));
        String netIp = ConnectionWork.getNetIp(MyApplication.sContext);
        // A missing IP is sent as an empty string, which getMD5Key then leaves out of the
        // signature.
        params.put("myIp", netIp == null ? "" : netIp);
        String key = getMD5Key(params);
        String md5 = MyMD5Utils.StrToMd5(key);
        // The sign entry is added after hashing, so it is not part of its own input.
        params.put("sign", md5);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        for (String mapKey : params.keySet()) {
            getBuilder.addParams(mapKey, params.get(mapKey));
        }
        return getBuilder;
    }

    /**
     * post方式工具类
     *
     * @param url    请求的url
     * @param params 请求参数
     * @return PostFormBuilder
     */
    public static PostFormBuilder postData(String url, Map<String, String> params) {
        String netIp = ConnectionWork.getNetIp(MyApplication.sContext);
        params.put("deviceId", MyApplication.sUdid);
        params.put("versionNumber",  String.valueOf(MyApplication.sVersionCode));
        params.put("systemType", "Android");
        params.put("nowTimestamp", String.valueOf(MyDateUtils.getGMTime()));
        params.put("myIp", netIp == null ? "" : netIp);
        // Null values become empty strings in a sorted copy used only for the hash; the caller's
        // map, nulls included, is what gets sent.
        String key = getMD5Key(checkValueIsNull(params));
        String md5 = MyMD5Utils.StrToMd5(key);
        params.put("sign",md5);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        for (String mapKey : params.keySet()) {
            postFormBuilder.addParams(mapKey, params.get(mapKey));
        }
        return postFormBuilder;
    }

    public static PostFormBuilder newPostData(String url, Map<String, String> params) {

        String netIp = ConnectionWork.getNetIp(MyApplication.sContext);

        params.put("UserIp", netIp == null ? "" : netIp);
        params.put("DeviceId", MyApplication.sUdid);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        for (String mapKey : params.keySet()) {
            postFormBuilder.addParams(mapKey, params.get(mapKey));
        }
        return postFormBuilder;
    }

    /**
     * 生成MD5加密的密钥
     *
     * @param params 请求参数
     * @return 密钥
     */
    @NonNull
    private static String getMD5Key(Map<String, String> params) {
        // Keys are upper-cased and sorted by plain string order, and null or empty values are
        // skipped. For example {b=2, a=1, c=} gives A=1&B=2 followed directly by the salt. Two
        // keys differing only in case collapse to one, and the later one in iteration wins.
        Map<String, String> strMap = new TreeMap<>(String::compareTo);
        for (String mapKey : params.keySet()) {
            String s = params.get(mapKey);
            if(s!=null &&!"".equals(s)){
                strMap.put(mapKey.toUpperCase(), s);
            }
        }
        StringBuilder key = new StringBuilder();
        Set<Map.Entry<String, String>> entries = strMap.entrySet();
        Iterator<Map.Entry<String, String>> iterator1 = entries.iterator();
        while (iterator1.hasNext()) {
            Map.Entry<String, String> next = iterator1.next();
            key.append(next.getKey()).append("=").append(next.getValue());
            if (iterator1.hasNext()) {
                key.append("&");
            }
        }
        key.append("YOUR_SIGN_SALT");
        return key.toString();
    }

    private static Map<String, String> checkValueIsNull(Map<String, String> params) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        for (String mapKey : params.keySet()) {
            String s = params.get(mapKey);
            if (s != null) {
                treeMap.put(mapKey, s);
            } else {
                treeMap.put(mapKey, "");
            }
        }
        return treeMap;
    }
}
