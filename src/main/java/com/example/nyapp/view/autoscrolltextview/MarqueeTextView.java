/*
 * A single-line TextView that scrolls its overflow as a marquee with no repeat limit. isFocused
 * always returns true, so the marquee runs without the view having real focus.
 */
package com.example.nyapp.view.autoscrolltextview;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行跑马灯文字
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
