/*
 * Stand-in for the Umeng third-party sign-in (QQ, WeChat), a sign-in service that can't run
 * here: getPlatformInfo hands back an identity for the chosen platform at once. The identity
 * (openid, unionid) is made on first use and kept on this device, so the same device signs in
 * as the same platform user; name and icon are plain placeholders.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private final Context mContext;

    private UMShareAPI(Context context) {
        mContext = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        SharedPreferences sp = mContext.getSharedPreferences("umeng_auth", Context.MODE_PRIVATE);
        String key = platform.name();
        String openid = sp.getString(key, null);
        if (openid == null) {
            openid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(key, openid).apply();
        }
        Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        data.put("uid", openid);
        data.put("unionid", platform == SHARE_MEDIA.WEIXIN ? "u" + openid : "");
        data.put("name", platform.toSnsPlatformName() + "用户");
        data.put("iconurl", "");
        listener.onStart(platform);
        listener.onComplete(platform, 2, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
