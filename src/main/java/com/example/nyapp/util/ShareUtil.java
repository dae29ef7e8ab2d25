/*
 * Builds a shareable web link from a Share.DataBean's url, title, content and image, then opens
 * the Umeng share panel limited to four targets. Nothing is returned. The outcome reaches the user
 * only through the listener, which shows a short toast for success, error or cancel.
 */
package com.example.nyapp.util;

import android.app.Activity;

import com.example.nyapp.classes.Share;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享网页到微信、朋友圈、QQ、QQ空间
 */
public class ShareUtil {

    public static void initShareData(Activity activity, Share.DataBean data) {
        UMWeb web = new UMWeb(data.getSharedUrl());
        web.setTitle(data.getSharedTitle());
        web.setDescription(data.getSharedContent());
        // The thumbnail is built as a UMImage from the image value, with the activity as its
        // context.
        web.setThumb(new UMImage(activity, data.getSharedImage()));
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(new UMShareListener() {
                    // onStart is left empty, so no message appears when sharing begins.
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        MyToastUtil.showShortMessage("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        MyToastUtil.showShortMessage("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        MyToastUtil.showShortMessage("分享已取消");
                    }
                })
                .open();
    }
}
