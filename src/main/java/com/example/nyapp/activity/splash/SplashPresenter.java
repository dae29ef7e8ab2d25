/*
 * Drives splash startup for SplashContract.View. It checks storage permission, fetches the
 * boot-page ad image URL and compares the server version with the installed one. Results go back
 * to the view through setPermissionsType, setAd, setVersionUrl, showUpdateDialog and
 * startMainActivity. Each network error moves on to the next step, so startup does not stop on a
 * failed request.
 */
package com.example.nyapp.activity.splash;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.HomePageBean;
import com.example.nyapp.classes.HomePageBeanUtil;
import com.example.nyapp.classes.HomePageList;
import com.example.nyapp.classes.VersionBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LogUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.PermissionUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

public class SplashPresenter implements SplashContract.Presenter {
    private SplashContract.View mView;

    SplashPresenter(SplashContract.View view) {
        mView = view;
    }

    @Override
    public void initPermissions(final Activity activity) {
        // Below Android M, permissions are granted at install time, so the ad request starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permission = PermissionUtils.getPermission(
                    PermissionUtils.STORAGE
            );
            if (EasyPermissions.hasPermissions(activity, permission)) {
                LogUtils.i("SplashActivity.class", "已获取权限");
                getAdData();
            } else {
                // The type is set before the request so the activity's callbacks know which flow
                // to resume.
                mView.setPermissionsType(1);
                EasyPermissions.requestPermissions(activity, "APP正常运行必须的权限", 0, permission);
            }
        } else {
            getAdData();
        }
    }

    @Override
    public void checkUpdatePermissions(Activity activity) {
        String[] permission = PermissionUtils.getPermission(
                PermissionUtils.STORAGE
        );
        // The download needs storage access. If it is already granted, the dialog closes and the
        // download starts without a request.
        if (EasyPermissions.hasPermissions(activity, permission)) {
            mView.dismissUpdateDialog();
            mView.startDownloadService();
        } else {
            mView.setPermissionsType(2);
            EasyPermissions.requestPermissions(activity, "APP下载更新所必须的权限", 0, permission);
        }
    }

    @Override
    public void getAdData() {
        // result本地判空
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", "启动页");
        // Timeouts of 5000 ms on this request override the shared client's, so a slow ad server
        // holds the splash only briefly.
        MyOkHttpUtils.getData(UrlContact.getAdResourceUrl(),map)
                .build()
                .connTimeOut(5000)
                .readTimeOut(5000)
                .writeTimeOut(5000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // 没有图片就直接进入首页
                        mView.setAd(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // 没有图片数据就直接进入首页
                        String url = null;
                        // url stays null unless every level is present and result is true. Only
                        // the first boot-page entry is used: with three entries, the first one's
                        // Pic_Path is shown.
                        if (response != null) {
                            HomePageList homePageList = HomePageBeanUtil.getHomePageBeanList(response);
                            if (homePageList != null) {
                                if (homePageList.isResult()) {
                                    HomePageList.DataBean dataBean = homePageList.getData();
                                    if (dataBean != null) {
                                        List<HomePageBean> data = dataBean.getBootPage();
                                        if (data != null && data.size() > 0) {
                                            HomePageBean homePageBean = data.get(0);
                                            if (homePageBean != null) {
                                                url = homePageBean.getPic_Path();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        mView.setAd(url);
                    }
                });
    }

    @Override
    public void checkVersionCode() {
        // TreeMap keeps the request parameters ordered by key.
        Map<String, String> params = new TreeMap<>();
        params.put("deviceId", MyApplication.sUdid);

        MyOkHttpUtils.getData(UrlContact.getVersionUrl(), params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("SplashActivity.class", "onError: " + e.toString());
                        mView.startMainActivity();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            VersionBean versionBean = GsonUtils.getInstance().fromJson(response, VersionBean.class);
                            // 空的应答或不是数字的版本号：没有可更新的版本
                            String version = versionBean == null ? null : versionBean.getVersion();
                            // The digits-only check lets parseInt succeed. With sVersionCode 12, a
                            // version "13" shows the dialog, while "12" or "1.3" goes to the main
                            // screen.
                            if (version != null && version.matches("\\d+") && MyApplication.sVersionCode < Integer.parseInt(version)) {
                                // The URL is set before the dialog so that startDownloadService
                                // has it once the user confirms.
                                mView.setVersionUrl(versionBean.getUrl());
                                // isFlag decides whether the update is forced, which removes the
                                // cancel option.
                                mView.showUpdateDialog(versionBean.isFlag());
                            } else {
                                mView.startMainActivity();
                            }
                        } else {
                            mView.startMainActivity();
                        }
                    }
                });
    }
}
