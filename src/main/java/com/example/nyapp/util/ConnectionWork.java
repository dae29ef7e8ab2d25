/*
 * Scans network interfaces for the first non-loopback IPv4 address and stores it in its own
 * preferences file, separate from SPUtil's. getNetIp then returns the last address saved by
 * setNetIp, or null if none was ever found.
 */
package com.example.nyapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 本机IP：setNetIp 取得并保存，getNetIp 读取（未取得时为 null）
 */
public class ConnectionWork {
    private static final String SP_NAME = "NYAPP";
    private static final String KEY_IP = "netIp";

    public static void setNetIp(Context context) {
        String ip = null;
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        ip = address.getHostAddress();
                        // Stops at the first match; the outer check below ends the interface loop
                        // too.
                        break;
                    }
                }
                if (ip != null) {
                    break;
                }
            }
        } catch (Exception ignored) {
        }
        // A failed or empty scan leaves any earlier saved address in place.
        if (ip != null) {
            prefs(context).edit().putString(KEY_IP, ip).apply();
        }
    }

    public static String getNetIp(Context context) {
        return prefs(context).getString(KEY_IP, null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
