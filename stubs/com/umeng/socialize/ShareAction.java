/*
 * Stand-in for the Umeng share SDK's share panel, a service that can't run here: open() shows
 * the chosen platforms in a plain dialog; picking one reports the share as done to the
 * callback, and closing it as cancelled. Nothing leaves the device.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity mActivity;
    private UMWeb mWeb;
    private SHARE_MEDIA[] mPlatforms = SHARE_MEDIA.values();
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        mPlatforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void open() {
        String[] names = new String[mPlatforms.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = mPlatforms[i].toSnsPlatformName();
        }
        new AlertDialog.Builder(mActivity)
                .setTitle(mWeb == null ? "分享" : mWeb.getTitle())
                .setItems(names, (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onStart(mPlatforms[which]);
                        mListener.onResult(mPlatforms[which]);
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onCancel(null);
                    }
                })
                .show();
    }
}
