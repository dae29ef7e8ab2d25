/*
 * Shows a prefix followed by a countdown in hours, minutes and seconds, stepping once per second
 * on the view's own message queue. init sets the value and draws it. start schedules the first
 * tick one second later, and each tick reschedules itself until it reaches zero or stop is called.
 * Detaching from the window also stops it.
 */
package com.example.nyapp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 倒计时文字：前缀 + 时:分:秒，每秒减一，到0停止
 */
public class CountdownTextView extends AppCompatTextView {
    private String mPrefix = "";
    private long mSeconds;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mSeconds > 0) {
                mSeconds--;
            }
            show();
            // Rescheduling needs both the running flag and a remaining value, so reaching zero
            // ends the loop and clears mRunning.
            if (mRunning && mSeconds > 0) {
                postDelayed(this, 1000);
            } else {
                mRunning = false;
            }
        }
    };

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(String prefix, long seconds) {
        mPrefix = prefix == null ? "" : prefix;
        mSeconds = Math.max(seconds, 0);
        show();
    }

    public void start() {
        // Any pending tick is cancelled first, so calling start again never runs two loops at
        // once.
        stop();
        if (mSeconds > 0) {
            mRunning = true;
            postDelayed(mTick, 1000);
        }
    }

    public void stop() {
        mRunning = false;
        removeCallbacks(mTick);
    }

    private void show() {
        // Hours are not capped at 24. For example, 90061 seconds shows as 25:01:01.
        setText(String.format(Locale.CHINA, "%s%02d:%02d:%02d", mPrefix, mSeconds / 3600, mSeconds % 3600 / 60, mSeconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
