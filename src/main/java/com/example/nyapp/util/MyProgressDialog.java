/*
 * Shows and hides a single app-wide loading dialog held in a static field. show does nothing while
 * the current dialog is visible. Otherwise it inflates the loading layout, attaches the loading
 * animation to its image and shows a new dialog, replacing any dismissed one. cancel dismisses
 * only a showing dialog, so extra calls are harmless.
 */
package com.example.nyapp.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.example.nyapp.R;

public class MyProgressDialog {

    /**
     * 正在加载的对话框
     */
    @SuppressLint("StaticFieldLeak")
    private static CustomDialog sProgressDialog;

    /**
     * 显示加载框
     *
     * @param context    上下文对象
     * @param cancelable 能否点击取消
     */
    public static void show(Context context, boolean cancelable) {
        createProgressDialog(context, cancelable);
    }

    /**
     * 创建加载的对话框
     *
     * @param context    上下文本对象
     * @param cancelable 能否点击取消
     */
    private static void createProgressDialog(Context context, boolean cancelable) {
        if (sProgressDialog != null) {
            if (sProgressDialog.isShowing()) {
                return;
            }
        }
        View view = LayoutInflater.from(context).inflate(R.layout.view_progress_dialog, null);
        ImageView ivLoading = view.findViewById(R.id.iv_loading);
        Animation inAnim = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        ivLoading.setAnimation(inAnim);
        sProgressDialog = new CustomDialog(context, view);
        sProgressDialog.setCancelable(cancelable);
        sProgressDialog.show();
    }

    /**
     * 隐藏加载框
     */
    public static void cancel() {
        if (sProgressDialog != null) {
            if (sProgressDialog.isShowing()) {
                sProgressDialog.dismiss();
            }
        }
    }

}
