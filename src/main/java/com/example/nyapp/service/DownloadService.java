/*
 * Started with a url extra, it downloads that file as nyapp.apk into the app's external Downloads
 * directory, or into the cache directory when that is unavailable. It reports through EventBus:
 * first progress events filtered by postProgress, then the File itself on success.
 * START_NOT_STICKY means the system does not restart it after it is killed.
 */
package com.example.nyapp.service;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import com.example.nyapp.classes.BaseEventBean;
import com.example.nyapp.data.FileCallBack;
import com.example.nyapp.util.MyToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 下载新版本安装包：进度（0-100）以 BaseEventBean("progress") 发出，下载完成后发出文件
 */
public class DownloadService extends Service {
    private static final String APK_NAME = "nyapp.apk";
    private int mLastProgress = -1;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("url");
        // Without a url there is nothing to fetch, so the service stops at once.
        if (url == null || url.isEmpty()) {
            stopSelf();
            return START_NOT_STICKY;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getCacheDir();
        }
        postProgress(0);
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new FileCallBack(dir.getAbsolutePath(), APK_NAME) {
            @Override
            public void inProgress(float progress, long total) {
                // The callback's progress is scaled by 100 and truncated, so 0.456 becomes 45.
                postProgress((int) (progress * 100));
            }

            @Override
            public void onError(Call call, Exception e) {
                MyToastUtil.showShortMessage("下载失败，请稍后重试");
                stopSelf();
            }

            @Override
            public void onSuccess(File file) {
                postProgress(100);
                EventBus.getDefault().post(file);
            }
        });
        return START_NOT_STICKY;
    }

    private void postProgress(int progress) {
        // Drops repeats and out-of-range values. mLastProgress starts at -1, so the first 0 is
        // posted; later, 0.451 and then 0.459 both give 45, which posts once.
        if (progress != mLastProgress && progress >= 0 && progress <= 100) {
            mLastProgress = progress;
            EventBus.getDefault().post(new BaseEventBean("progress", String.valueOf(progress)));
        }
    }
}
