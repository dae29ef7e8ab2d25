/*
 * Sets process-wide static values at startup: the application context, whether the build is a
 * release build, the version code and name, and a device id persisted in private preferences.
 * Other code reads these statics, so they hold real values only after onCreate has run.
 */
package com.example.nyapp.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.UUID;

public class MyApplication extends Application {
    public static Context sContext;
    /** 设备号：首次启动时生成并保存 */
    public static String sUdid;
    public static int sVersionCode;
    public static String sVersionName;
    /** true 正式版，false 测试版（可调试的构建） */
    public static boolean sVersionType;
    /** 网络请求超时（秒） */
    public long mTime = 120;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        // The build counts as a release build when the debuggable flag is clear.
        sVersionType = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            sVersionCode = info.versionCode;
            sVersionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, version code 0 and an empty version name are used
            // instead.
            sVersionCode = 0;
            sVersionName = "";
        }
        SharedPreferences sp = getSharedPreferences("NYAPP", MODE_PRIVATE);
        sUdid = sp.getString("udid", null);
        // On first launch a random UUID with its hyphens removed, 32 hex characters, is created
        // and saved with apply. Later launches reuse it for as long as the preferences are kept.
        if (sUdid == null) {
            sUdid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("udid", sUdid).apply();
        }
    }
}
