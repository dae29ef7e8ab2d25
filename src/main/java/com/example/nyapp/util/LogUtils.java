/*
 * Forwards messages to the Logger library at five levels, either untagged or under a tag through
 * Logger.t. It logs only when MyApplication.sVersionType is false. When the flag is true, every
 * method returns without logging. The flag is read on each call, so changing it takes effect at
 * once.
 */
package com.example.nyapp.util;

import com.example.nyapp.application.MyApplication;
import com.orhanobut.logger.Logger;

public class LogUtils {

    public static void i(String s) {
        if (!MyApplication.sVersionType) {
            Logger.i(s);
        }
    }

    public static void d(String s) {
        if (!MyApplication.sVersionType) {
            Logger.d(s);
        }
    }

    public static void e(String s) {
        if (!MyApplication.sVersionType) {
            Logger.e(s);
        }
    }

    public static void v(String s) {
        if (!MyApplication.sVersionType) {
            Logger.v(s);
        }
    }

    public static void w(String s) {
        if (!MyApplication.sVersionType) {
            Logger.w(s);
        }
    }

    public static void i(String t, String s) {
        if (!MyApplication.sVersionType) {
            // Logger.t applies tag t to this one message only; the untagged overloads use Logger's
            // default tag.
            Logger.t(t).i(s);
        }
    }

    public static void d(String t, String s) {
        if (!MyApplication.sVersionType) {
            Logger.t(t).d(s);
        }
    }

    public static void e(String t, String s) {
        if (!MyApplication.sVersionType) {
            Logger.t(t).e(s);
        }
    }

    public static void v(String t, String s) {
        if (!MyApplication.sVersionType) {
            Logger.t(t).v(s);
        }
    }

    public static void w(String t, String s) {
        if (!MyApplication.sVersionType) {
            Logger.t(t).w(s);
        }
    }

}
