/*
 * Registers the push notification channel with default importance and vibration; call it before
 * posting notifications that use CHANNEL_ID.
 */
package com.example.nyapp.jpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * 推送通知的样式：推送消息使用的通知渠道
 */
public class JpushNotifictionUtil {
    public static final String CHANNEL_ID = "push";

    public static void customPushNotification(Context context) {
        // Channels exist only from Android 8.0; earlier versions skip registration entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "消息推送", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(true);
            manager.createNotificationChannel(channel);
        }
    }
}
