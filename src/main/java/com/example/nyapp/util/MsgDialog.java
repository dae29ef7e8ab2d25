/*
 * Shows a message dialog with an optional title and two buttons whose visibility depends on which
 * listeners are supplied. The constructors chain down to the full one, which only stores values.
 * The views are bound and filled in onCreate when the dialog is first shown. Clicks on either
 * button reach onViewClicked, which passes the dialog to the matching listener. The dialog never
 * dismisses itself, so each listener decides whether to close it.
 */
package com.example.nyapp.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.nyapp.R;

public class MsgDialog extends Dialog {

    private boolean mIsCancelable;
    private String mTitle;
    private String mMessage;
    private String mConfirmText;
    private String mCancelText;
    private ConfirmListener mConfirmListener;
    private CancelListener mCancelListener;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvMsg)
    TextView mTvMsg;
    @BindView(R.id.tvCancel)
    TextView mTvCancel;
    @BindView(R.id.view_linear)
    View mViewLinear;
    @BindView(R.id.tvSubmit)
    TextView mTvSubmit;

    /**
     * Not cancelable and untitled, and it keeps the layout's own button texts.
     */
    public MsgDialog(@NonNull Context context, String content, ConfirmListener confirmListener, CancelListener cancelListener) {
        this(context, false, content, null, null, confirmListener, cancelListener);
    }

    public MsgDialog(@NonNull Context context, boolean isCancelable, String content, String confirmText, String cancelText, ConfirmListener confirmListener, CancelListener cancelListener) {
        this(context, isCancelable, null, content, confirmText, cancelText, confirmListener, cancelListener);
    }

    public MsgDialog(@NonNull Context context, boolean isCancelable, String title, String content, String confirmText, String cancelText,
                     ConfirmListener confirmListener, CancelListener cancelListener) {
        super(context, R.style.CustomDialog);
        mIsCancelable = isCancelable;
        mTitle = title;
        mMessage = content;
        mConfirmText = confirmText;
        mCancelText = cancelText;
        mConfirmListener = confirmListener;
        mCancelListener = cancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_msg);
        // Binding must follow setContentView, because the annotated views are looked up in that
        // layout.
        ButterKnife.bind(this);

        // When false, both the back key and touches outside are ignored, so only the buttons
        // remain as a way out.
        setCancelable(mIsCancelable);


        // Only null hides the title; an empty string leaves an empty, visible title bar.
        if (mTitle == null) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(mTitle);
            mTvTitle.setVisibility(View.VISIBLE);
        }

        //如果确定文字不为空则加载
        if (mConfirmText != null) {
            mTvSubmit.setText(mConfirmText);
        }

        //如果取消文字不为空则加载
        if (mCancelText != null) {
            mTvCancel.setText(mCancelText);
        }

        //加载提示信息
        mTvMsg.setText(mMessage);

        //如果确定事件不为空则加载
        if (mConfirmListener != null) {
            mTvSubmit.setVisibility(View.VISIBLE);
        } else {
            mTvSubmit.setVisibility(View.GONE);
            mViewLinear.setVisibility(View.GONE);
        }

        //如果取消事件不为空则加载
        if (mCancelListener != null) {
            mTvCancel.setVisibility(View.VISIBLE);
        } else {
            mTvCancel.setVisibility(View.GONE);
            mViewLinear.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tvCancel, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                // A null listener's button is hidden, so the click that would call it cannot reach
                // here.
                mCancelListener.onClick(this);
                break;
            case R.id.tvSubmit:
                mConfirmListener.onClick(this);
                break;
        }

    }

    public interface ConfirmListener {
        void onClick(MsgDialog msgDialog);
    }

    public interface CancelListener {
        void onClick(MsgDialog msgDialog);
    }
}
