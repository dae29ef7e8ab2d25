/*
 * A shared singleton holds the latest code: createBitmap replaces mCode and draws it, and
 * isEqualsIgnoreCase checks input against whichever code was drawn last. So a check must follow
 * the matching draw. Before any draw, mCode is null and every check fails.
 */
package com.example.nyapp.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图文验证码：画出4位随机字母数字并记住，再比较用户输入（不区分大小写）
 */
public class CodeUtils {
    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int WIDTH = 200;
    private static final int HEIGHT = 70;
    private static CodeUtils sInstance;
    private final Random mRandom = new Random();
    private String mCode;

    public static synchronized CodeUtils getInstance() {
        if (sInstance == null) {
            sInstance = new CodeUtils();
        }
        return sInstance;
    }

    public Bitmap createBitmap() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            sb.append(CHARS[mRandom.nextInt(CHARS.length)]);
        }
        mCode = sb.toString();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(44);
        paint.setFakeBoldText(true);
        for (int i = 0; i < mCode.length(); i++) {
            paint.setColor(Color.rgb(mRandom.nextInt(150), mRandom.nextInt(150), mRandom.nextInt(150)));
            // Characters sit 44 px apart starting at x 20, so at 20, 64, 108 and 152, each on a
            // baseline between 50 and 59. Colour channels below 150 keep them darker than the
            // background.
            canvas.drawText(String.valueOf(mCode.charAt(i)), 20 + i * 44, 50 + mRandom.nextInt(10), paint);
        }
        for (int i = 0; i < 4; i++) {
            paint.setColor(Color.rgb(mRandom.nextInt(255), mRandom.nextInt(255), mRandom.nextInt(255)));
            paint.setStrokeWidth(2);
            // Four noise lines of random colour, with both ends anywhere inside the 200 by 70
            // bitmap.
            canvas.drawLine(mRandom.nextInt(WIDTH), mRandom.nextInt(HEIGHT), mRandom.nextInt(WIDTH), mRandom.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    /** 当前验证码，用于界面以外的检查 */
    public String getCode() {
        return mCode;
    }

    public boolean isEqualsIgnoreCase(String code) {
        return code != null && !code.isEmpty() && code.equalsIgnoreCase(mCode);
    }
}
