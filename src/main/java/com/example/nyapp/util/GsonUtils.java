/*
 * Gson is thread-safe, so one default-configured instance serves every caller.
 */
package com.example.nyapp.util;

import com.google.gson.Gson;

/**
 * 全局共用的 Gson
 */
public class GsonUtils {
    private static final Gson sGson = new Gson();

    public static Gson getInstance() {
        return sGson;
    }
}
