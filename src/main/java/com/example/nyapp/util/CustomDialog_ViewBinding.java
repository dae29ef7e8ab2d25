/*
 * Binds eight view fields of a CustomDialog to views looked up by id, and clears them again in
 * unbind. The one-argument constructor searches the dialog window's decor view, and the
 * two-argument one searches any given root. Each lookup throws through the ButterKnife Utils
 * helpers if the id is missing or the view has the wrong type, and the quoted string names the
 * field in that error. unbind may run only once, because it nulls target first and a second call
 * then throws.
 */
package com.example.nyapp.util;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class CustomDialog_ViewBinding implements Unbinder {
    private CustomDialog target;

    @UiThread
    public CustomDialog_ViewBinding(CustomDialog target) {
        // The dialog's window must already exist here, since its decor view is the root searched
        // for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomDialog_ViewBinding(CustomDialog target, View source) {
        this.target = target;

        // Fields are assigned straight into the target, so they must not be private in
        // CustomDialog.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mRlDialogContent = Utils.findRequiredViewAsType(source, R.id.rl_dialog_content, "field 'mRlDialogContent'", RelativeLayout.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'mTvCancel'", TextView.class);
        target.mViewLinear = Utils.findRequiredView(source, R.id.view_linear, "field 'mViewLinear'");
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'mTvSubmit'", TextView.class);
        target.mViewTopLinear = Utils.findRequiredView(source, R.id.view_top_linear, "field 'mViewTopLinear'");
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mViewTitleLiner = Utils.findRequiredView(source, R.id.view_title_liner, "field 'mViewTitleLiner'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing makes any later unbind fail fast instead of touching the
        // dialog again.
        this.target = null;

        // Dropping every view reference lets the views be released while the dialog object lives
        // on.
        target.mTvTitle = null;
        target.mRlDialogContent = null;
        target.mTvCancel = null;
        target.mViewLinear = null;
        target.mTvSubmit = null;
        target.mViewTopLinear = null;
        target.mRlTitle = null;
        target.mViewTitleLiner = null;
    }
}
