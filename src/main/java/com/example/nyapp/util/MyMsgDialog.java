/*
 * Everything is set up in the constructor: the message, optional button texts, and each button,
 * shown only when its listener is given. The four-argument form takes confirm before cancel and
 * reorders them for the full constructor. It passes no button texts, so the layout's default texts
 * stay.
 */
package com.example.nyapp.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.nyapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 提示对话框：一段提示和左（取消）右（确定）两个按钮，事件为空的按钮不显示
 */
public class MyMsgDialog extends Dialog {
    @BindView(R.id.tvMsg)
    TextView mTvMsg;
    @BindView(R.id.tvCancel)
    TextView mTvCancel;
    @BindView(R.id.tvSubmit)
    TextView mTvSubmit;
    @BindView(R.id.view_linear)
    View mViewLinear;

    public interface ConfirmListener {
        void onClick();
    }

    public interface CancelListener {
        void onClick();
    }

    public MyMsgDialog(@NonNull Context context, String msg, ConfirmListener confirmListener, CancelListener cancelListener) {
        this(context, msg, null, null, cancelListener, confirmListener);
    }

    /**
     * @param cancelText      左边按钮的文字
     * @param confirmText     右边按钮的文字
     * @param cancelListener  左边按钮的事件
     * @param confirmListener 右边按钮的事件
     */
    public MyMsgDialog(@NonNull Context context, String msg, String cancelText, String confirmText, CancelListener cancelListener, ConfirmListener confirmListener) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_msg);
        ButterKnife.bind(this);
        mTvMsg.setText(msg);
        // A null text keeps the layout's default label.
        if (cancelText != null) {
            mTvCancel.setText(cancelText);
        }
        if (confirmText != null) {
            mTvSubmit.setText(confirmText);
        }
        // The shared divider is hidden when either button is missing, so it only shows between two
        // buttons.
        if (confirmListener == null) {
            mTvSubmit.setVisibility(View.GONE);
            mViewLinear.setVisibility(View.GONE);
        } else {
            // Clicks only call the listener; dismissing the dialog is left to it.
            mTvSubmit.setOnClickListener(v -> confirmListener.onClick());
        }
        if (cancelListener == null) {
            mTvCancel.setVisibility(View.GONE);
            mViewLinear.setVisibility(View.GONE);
        } else {
            mTvCancel.setOnClickListener(v -> cancelListener.onClick());
        }
    }
}
