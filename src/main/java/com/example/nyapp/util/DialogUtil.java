/*
 * Builds AlertDialogs that all inflate the same loading layout and differ only in the picture
 * shown in its image view. Each factory inflates view_layout_loading with no parent and sets an
 * image. It wraps the view in a builder themed with the CustomDialog style and returns the created
 * dialog unshown, so callers show and dismiss it. None of the dialogs close on a touch outside.
 * The sold-out variant also finishes the host activity when its picture is tapped.
 */
package com.example.nyapp.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.example.nyapp.R;

public class DialogUtil {

    private static DialogUtil mInstance;

    /**
     * Created on first call and then reused. It holds no fields, so each factory call is
     * independent of earlier ones.
     */
    public static DialogUtil getInstance() {
        if (mInstance == null) {
            mInstance = new DialogUtil();
        }
        return mInstance;
    }

    /**
     * 创建加载Dialog
     */
    public AlertDialog createLoadingDialog(Context context) {
        //填充layout文件，获取view
        View view = LayoutInflater.from(context).inflate(R.layout.view_layout_loading, null);
        // Relies on the inflated layout containing iv_loading_pic; the loading variant shows the
        // snap-up picture.
        ImageView iv_loading_pic = view.findViewById(R.id.iv_loading_pic);
        iv_loading_pic.setImageResource(R.drawable.product_snap_up_in);
        //定义dialog
        final AlertDialog simpleDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialog);
        builder.setView(view);
        simpleDialog = builder.create();
        // Only outside touches are blocked here. The dialog stays cancelable by default, so the
        // back key can still close it.
        simpleDialog.setCanceledOnTouchOutside(false);
        return simpleDialog;
    }

    /**
     * 商品售罄
     */
    public AlertDialog createSoldOutDialog(final Activity activity, String status) {
        //填充layout文件，获取view
        View view = LayoutInflater.from(activity).inflate(R.layout.view_layout_loading, null);
        ImageView iv_loading_pic = view.findViewById(R.id.iv_loading_pic);
        //-1售罄，-2暂不符合资格
        if ("-1".equals(status)) {
            iv_loading_pic.setImageResource(R.drawable.product_sold_out);
        } else if ("-2".equals(status)) {
            iv_loading_pic.setImageResource(R.drawable.product_now_not_qualified);
        }
        iv_loading_pic.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the picture closes the whole activity, not just the dialog.
                        activity.finish();
                    }
                }
        );
        //定义dialog
        final AlertDialog simpleDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomDialog);
        builder.setView(view);
        simpleDialog = builder.create();
        simpleDialog.setCanceledOnTouchOutside(false);
        return simpleDialog;
    }

    /**
     * 数据错误
     */
    public AlertDialog createErrDialog(Context context) {
        //填充layout文件，获取view
        View view = LayoutInflater.from(context).inflate(R.layout.view_layout_loading, null);
        ImageView iv_loading_pic = view.findViewById(R.id.iv_loading_pic);
        // Same layout and settings as the loading dialog, with the error picture instead.
        iv_loading_pic.setImageResource(R.drawable.product_sold_err);
        //定义dialog
        final AlertDialog simpleDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialog);
        builder.setView(view);
        simpleDialog = builder.create();
        simpleDialog.setCanceledOnTouchOutside(false);
        return simpleDialog;
    }

    /**
     * 活动结束
     */
    public AlertDialog createEndDialog(Context context) {
        //填充layout文件，获取view
        View view = LayoutInflater.from(context).inflate(R.layout.view_layout_loading, null);
        ImageView iv_loading_pic = view.findViewById(R.id.iv_loading_pic);
        // Same layout and settings again, with the activity-ended picture.
        iv_loading_pic.setImageResource(R.drawable.product_seckill_out);
        //定义dialog
        final AlertDialog simpleDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialog);
        builder.setView(view);
        simpleDialog = builder.create();
        simpleDialog.setCanceledOnTouchOutside(false);
        return simpleDialog;
    }
}
