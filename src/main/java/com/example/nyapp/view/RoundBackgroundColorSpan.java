/*
 * Replaces the spanned characters with a fixed label, drawn in white on a rounded rectangle of the
 * given color. The corner radius is 3dp and the side padding 4dp, both converted by screen
 * density. getSize and draw use the same width formula, so the reserved space matches the painted
 * box.
 */
package com.example.nyapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

/**
 * 圆角背景色的文字标签，如商品名称前的分类
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {
    private final int mBgColor;
    private final String mText;
    private final float mRadius;
    private final float mPadding;

    public RoundBackgroundColorSpan(Context context, int bgColorRes, String text) {
        mBgColor = ContextCompat.getColor(context, bgColorRes);
        mText = text;
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mPadding = 4 * density;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width depends only on mText, not on the replaced range. fm is left unchanged, so the
        // line height stays the same.
        return (int) (paint.measureText(mText) + mPadding * 2);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the surrounding text, so its original color is saved here and
        // restored at the end.
        int color = paint.getColor();
        paint.setColor(mBgColor);
        // The box spans the line from top to bottom, and the text sits on the baseline y, shifted
        // right by the padding.
        canvas.drawRoundRect(new RectF(x, top, x + paint.measureText(mText) + mPadding * 2, bottom), mRadius, mRadius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(mText, x + mPadding, y, paint);
        paint.setColor(color);
    }
}
