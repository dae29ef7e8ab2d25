/*
 * Joins any number of strings into one and skips null parts, so getString("a", null, "b") gives
 * "ab" and a call with no arguments gives an empty string.
 */
package com.example.nyapp.util;

/**
 * 字符串拼接，null 当作空串
 */
public class MyTextUtils {
    public static String getString(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
