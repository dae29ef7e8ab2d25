/*
 * Loads images into ImageViews through Glide. Each method first checks that the context is not a
 * destroyed Activity and otherwise does nothing. The variants differ only in their request
 * options: placeholders, GIF decoding, circle crop or rounded corners.
 */
package com.example.nyapp.util.img;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.nyapp.R;

/**
 * 图片加载
 */
public class MyGlideUtils {

    /**
     * Any non-Activity context passes. Glide.with refuses a destroyed Activity, so skipping the
     * load avoids that exception when a response arrives after the screen has closed.
     */
    private static boolean canLoad(Context context) {
        return !(context instanceof Activity) || !((Activity) context).isDestroyed();
    }

    /** 网络图片，加载中和失败时显示占位图 */
    public static void loadImage(Context context, String url, ImageView imageView) {
        if (canLoad(context)) {
            Glide.with(context).load(url).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder).into(imageView);
        }
    }

    /** 原图，不加占位图 */
    public static void loadNativeImage(Context context, String url, ImageView imageView) {
        if (canLoad(context)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    public static void loadGifImage(Context context, String url, ImageView imageView) {
        if (canLoad(context)) {
            Glide.with(context).asGif().load(url).into(imageView);
        }
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        if (canLoad(context)) {
            // For both the loading and the error state this uses the head drawable instead of the
            // general placeholder.
            Glide.with(context).load(url).apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.img_head).error(R.drawable.img_head).into(imageView);
        }
    }

    public static void loadRoundCornerImage(Context context, String url, int radius, ImageView imageView) {
        if (canLoad(context)) {
            // RoundedCorners needs a radius greater than zero, so 0 or negative input is raised to
            // 1 pixel.
            Glide.with(context).load(url).transform(new RoundedCorners(Math.max(radius, 1)))
                    .placeholder(R.drawable.img_placeholder).into(imageView);
        }
    }
}
