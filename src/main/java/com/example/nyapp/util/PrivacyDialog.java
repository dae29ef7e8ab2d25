/*
 * A privacy-policy dialog in a custom style whose layout is set in the constructor, so it cannot
 * be dismissed by back press or outside taps.
 */
package com.example.nyapp.util;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.example.nyapp.R;

/**
 * 用户隐私政策弹窗：内容在创建时就已设置，调用方可直接查找控件；只能通过按钮关闭
 */
public class PrivacyDialog extends Dialog {

    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
    }
}
