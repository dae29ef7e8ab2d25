/*
 * Stand-in for the Qiyu customer-service chat, a service that can't run here: opening a chat
 * shows a plain dialog that names the session and where it was opened from.
 */
package com.qiyukf.unicorn.api;

import android.app.AlertDialog;
import android.content.Context;

public class Unicorn {

    public static boolean isServiceAvailable() {
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage("客服会话（替身，无真实客服）\n" + source.title)
                .setPositiveButton("关闭", null)
                .show();
    }
}
