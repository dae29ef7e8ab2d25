package com.example.nyapp.util;

import android.content.Context;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

public class OnlineServiceUtils {
    /**
     * 商品咨询
     *
     * @param context     上下文对象
     * @param sessionName 会话标题
     * @param sTitle 咨询来源参数一
     * @param sDesc 咨询来源参数二
     * @param sPicUrl 咨询来源参数三
     */
    public static void showOnlineService(Context context,String sessionName,String sTitle,String sDesc,String sPicUrl) {
        ConsultSource source = new ConsultSource(sTitle, sDesc, sPicUrl);
        // If the service is unavailable the call returns silently; nothing opens and no error is
        // raised.
        if (Unicorn.isServiceAvailable()) {
            Unicorn.openServiceActivity(context, sessionName, source);
        }
    }
}
