/*
 * Cycles through a list of strings in a TextSwitcher: each new line slides up from below while the
 * old one slides out at the top. Subclasses supply the line views. setTextList shows the first
 * entry without animation, and startAutoScroll schedules a step every INTERVAL. The loop wraps
 * back to the start and ends on stopAutoScroll or on detach.
 */
package com.example.nyapp.view.autoscrolltextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚动的文字列表：每隔几秒向上滚出下一行，行的样式由子类的 makeTextView 决定
 */
public abstract class BaseScrollTextView extends TextSwitcher {
    /**
     * The delay between lines in milliseconds; the 400 ms slide runs within it.
     */
    private static final long INTERVAL = 3000;
    private final List<String> mTextList = new ArrayList<>();
    private int mIndex;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mTextList.isEmpty()) {
                return;
            }
            // The index wraps back to the first entry, so with three lines it runs 1, 2, 0, 1.
            mIndex = (mIndex + 1) % mTextList.size();
            setText(mTextList.get(mIndex));
            postDelayed(this, INTERVAL);
        }
    };

    public BaseScrollTextView(Context context) {
        this(context, null);
    }

    public BaseScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory creates both switcher children immediately, so makeTextView runs during this
        // base constructor, before any subclass fields are assigned.
        setFactory(this::makeTextView);
        // Measured in the view's own height, the incoming line moves from one height below to its
        // place, and the outgoing line moves from its place to one height above.
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(400);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(400);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public abstract MarqueeTextView makeTextView();

    public void setTextList(List<String> list) {
        mTextList.clear();
        if (list != null) {
            mTextList.addAll(list);
        }
        // Reset so that the next step shows index 1.
        mIndex = 0;
        // setCurrentText changes the text without playing the slide animation.
        setCurrentText(mTextList.isEmpty() ? "" : mTextList.get(0));
    }

    public void startAutoScroll() {
        stopAutoScroll();
        // A list of one line or none never scrolls.
        if (mTextList.size() > 1) {
            postDelayed(mNext, INTERVAL);
        }
    }

    public void stopAutoScroll() {
        removeCallbacks(mNext);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }
}
