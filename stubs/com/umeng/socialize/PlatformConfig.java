/*
 * Stand-in for the Umeng share/login SDK's platform keys, a service that can't run here: the
 * keys are only kept.
 */
package com.umeng.socialize;

public class PlatformConfig {
    static String sWeixinId, sQQId;

    public static void setWeixin(String id, String secret) {
        sWeixinId = id;
    }

    public static void setQQZone(String id, String key) {
        sQQId = id;
    }
}
