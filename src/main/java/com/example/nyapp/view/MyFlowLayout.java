/*
 * Lays children out left to right in rows and starts a new row when the next child would cross the
 * right padding edge. The view sizes itself to the widest row and to the summed row heights.
 * onMeasure and onLayout repeat the same wrapping walk over every child that is not GONE, so their
 * wrap rules must stay identical, or children land outside the measured area. Children need
 * MarginLayoutParams, which the layout-params overrides supply.
 */
package com.example.nyapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子控件从左到右排列，放不下时换行
 */
public class MyFlowLayout extends ViewGroup {

    public MyFlowLayout(Context context) {
        super(context);
    }

    public MyFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This is the usable row width inside the horizontal padding. Here x counts from 0, not
        // from the left padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0, widthUsed = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The parent's specs are passed so each child is measured with its own margins and
            // this view's padding taken out.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The x > 0 check puts a child that is wider than the row on a line of its own instead
            // of wrapping before anything is placed. For example, with maxWidth 100 and widths 60,
            // 50 and 120, the rows are [60], [50] and [120].
            if (x + w > maxWidth && x > 0) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            x += w;
            // Tracks the longest row so the width can follow the content when the spec is not
            // exact.
            widthUsed = Math.max(widthUsed, x);
            lineHeight = Math.max(lineHeight, h);
        }
        // Only EXACTLY takes the spec size as it is. AT_MOST and UNSPECIFIED both use the widest
        // row plus the padding.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : widthUsed + getPaddingLeft() + getPaddingRight();
        // The last row is never added to y inside the loop, so its height is added here before
        // resolveSize applies the height spec.
        setMeasuredDimension(width, resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This right limit is in the view's own coordinates, so both it and x include the left
        // padding, which mirrors the 0-based check in onMeasure.
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap rule as in onMeasure, shifted by the left padding.
            if (x + w > maxWidth && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // The margins shift the child inside its slot, and the slot width w includes them.
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Plain LayoutParams passed to addView fail this check and are converted by
        // generateLayoutParams(LayoutParams), so the MarginLayoutParams casts in measure and
        // layout hold.
        return p instanceof MarginLayoutParams;
    }
}
