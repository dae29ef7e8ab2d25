/*
 * Returns Unix seconds, which are the same in every time zone.
 */
package com.example.nyapp.util;

/**
 * 时间工具
 */
public class MyDateUtils {
    /**
     * 当前格林尼治时间戳（秒）
     */
    public static long getGMTime() {
        // Integer division drops the milliseconds: 1999 ms gives 1.
        return System.currentTimeMillis() / 1000;
    }
}
