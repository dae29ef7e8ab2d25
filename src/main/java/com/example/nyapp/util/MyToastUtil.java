/*
 * Shows toasts through the application context, so callers need no activity. The short and long
 * variants share one custom layout whose text view gets the message. The error and centred
 * variants use the standard toast view instead.
 */
package com.example.nyapp.util;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.nyapp.R;
import com.example.nyapp.application.MyApplication;

public class MyToastUtil {

    /**
     * 显示OK样式的短时间Toast
     *
     * @param shortMsg 显示的消息
     */
    public static void showShortMessage(String shortMsg) {
        showCustomMsg(shortMsg, Toast.LENGTH_SHORT);
    }

    /**
     * 显示OK样式的长时间Toast
     *
     * @param longMsg 显示的消息
     */
    public static void showLongMessage(String longMsg) {
        showCustomMsg(longMsg, Toast.LENGTH_LONG);

    }

    /**
     * 显示服务器错误
     */
    public static void showErrorMessage() {
        // A fixed server-connection-failure text, shown for a short time.
        Toast.makeText(MyApplication.sContext, "服务器连接失败!", Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * 显示OK样式的居中Toast
     *
     * @param msg 显示的消息
     */
    public static void showCenterMsg(String msg) {
        Toast toast = Toast.makeText(MyApplication.sContext, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 显示自定义的toast消息
     *
     * @param msg      显示的消息
     * @param duration 显示的时长
     */
    private static void showCustomMsg(String msg, int duration) {
        @SuppressLint("InflateParams")
        View customLayout = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.view_custom_toast, null);
        TextView tvMsg = customLayout.findViewById(R.id.tv_msg);
        tvMsg.setText(msg);
        Toast toast = new Toast(MyApplication.sContext);
        // CENTER already covers horizontal centring, so the toast appears in the screen centre
        // with no offset.
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.setView(customLayout);
        toast.show();
    }
}
