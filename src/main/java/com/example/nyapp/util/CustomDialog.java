/*
 * Builds the whole dialog in the constructor: it inflates the layout, binds the views, then shows
 * or hides the title row and button bar depending on which arguments are null. The two shorter
 * constructors pass no listeners, so they give a dialog with content only and no buttons.
 */
package com.example.nyapp.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.nyapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 自定义内容的对话框：可选标题，内容放在 rl_dialog_content，
 * 有确定事件时显示底部按钮，取消事件为空时只显示确定按钮
 */
public class CustomDialog extends Dialog {
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.rl_dialog_content)
    RelativeLayout mRlDialogContent;
    @BindView(R.id.tvCancel)
    TextView mTvCancel;
    @BindView(R.id.view_linear)
    View mViewLinear;
    @BindView(R.id.tvSubmit)
    TextView mTvSubmit;
    @BindView(R.id.view_top_linear)
    View mViewTopLinear;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.view_title_liner)
    View mViewTitleLiner;

    public interface ConfirmListener {
        void onClick();
    }

    public interface CancelListener {
        void onClick();
    }

    public CustomDialog(@NonNull Context context, View content) {
        this(context, null, content, null, null);
    }

    public CustomDialog(@NonNull Context context, String title, View content) {
        this(context, title, content, null, null);
    }

    public CustomDialog(@NonNull Context context, String title, View content, ConfirmListener confirmListener, CancelListener cancelListener) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_custom);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);

        if (title == null) {
            mRlTitle.setVisibility(View.GONE);
            mViewTitleLiner.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(title);
        }

        // A View can have only one parent, so an attached content view is detached first;
        // otherwise addView would throw. content must not be null.
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        mRlDialogContent.addView(content);

        // Without a confirm listener, both buttons and their dividers are hidden, even if a cancel
        // listener was given.
        if (confirmListener == null) {
            mViewTopLinear.setVisibility(View.GONE);
            mTvSubmit.setVisibility(View.GONE);
            mTvCancel.setVisibility(View.GONE);
            mViewLinear.setVisibility(View.GONE);
        } else {
            // The click only calls the listener; the dialog stays open unless the listener
            // dismisses it.
            mTvSubmit.setOnClickListener(v -> confirmListener.onClick());
            if (cancelListener == null) {
                mTvCancel.setVisibility(View.GONE);
                mViewLinear.setVisibility(View.GONE);
            } else {
                mTvCancel.setOnClickListener(v -> cancelListener.onClick());
            }
        }
    }
}
