/*
 * Declares the contract between the splash screen and its presenter: the presenter handles
 * permissions, the ad and the version check, and calls back into View to show results or move on.
 */
package com.example.nyapp.activity.splash;

import android.app.Activity;

/**
 * 启动页约束类
 */
public interface SplashContract {

    interface View {
        void setAd(String url);

        void startMainActivity();

        void setPermissionsType(int type);

        void showUpdateDialog(boolean isforce);

        void dismissUpdateDialog();

        void startDownloadService();

        void setVersionUrl(String url);
    }

    interface Presenter {
        void initPermissions(Activity activity);

        void checkUpdatePermissions(Activity activity);

        void getAdData();

        void checkVersionCode();
    }
}
