/* Stand-in for the Umeng share/login SDK's platforms (the service can't run here). */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"), WEIXIN_CIRCLE("朋友圈"), QQ("QQ"), QZONE("QQ空间");

    private final String mName;

    SHARE_MEDIA(String name) {
        mName = name;
    }

    public String toSnsPlatformName() {
        return mName;
    }
}
