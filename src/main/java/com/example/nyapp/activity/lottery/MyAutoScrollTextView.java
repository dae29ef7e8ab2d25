/*
 * Scrolling text view that overrides makeTextView to build each line as a centered MarqueeTextView
 * in the accent color.
 */
package com.example.nyapp.activity.lottery;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import com.example.nyapp.R;
import com.example.nyapp.view.autoscrolltextview.BaseScrollTextView;
import com.example.nyapp.view.autoscrolltextview.MarqueeTextView;

public class MyAutoScrollTextView extends BaseScrollTextView {

    public MyAutoScrollTextView(Context context) {
        super(context);
    }

    public MyAutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public MarqueeTextView makeTextView() {

        MarqueeTextView textView = new MarqueeTextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.colorAccent));//设置字体颜色
        // Alpha is 1 out of 255, so this background is almost fully transparent.
        textView.setBackgroundColor(Color.argb(1, 2, 250, 120));
        return textView;
    }

}
