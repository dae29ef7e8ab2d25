/*
 * Connects MySignedActivity to its layout. The two-argument constructor looks up eight views by
 * id, casts each to its field's type and writes it into the activity. It then puts click listeners
 * on the back layout, the share text and the invitee-count row. All three pass the clicked view to
 * the same onViewClicked, which picks the action by the view's id, so adding a clickable view
 * needs both a listener here and a case there. unbind nulls every field, detaches each listener
 * and can run only once per binding.
 */
package com.example.nyapp.activity.inviter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class MySignedActivity_ViewBinding implements Unbinder {
    private MySignedActivity target;

    /**
     * These three fields hold the clickable views so that unbind can remove their listeners later.
     */
    private View view7f0902b9;
    private View view7f09061a;
    private View view7f090465;

    @UiThread
    public MySignedActivity_ViewBinding(MySignedActivity target) {
        // Uses the activity's decor view as the lookup root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySignedActivity_ViewBinding(final MySignedActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's required lookups throw if the id is missing or the view has another type.
        // Their message carries the quoted field or method description.
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalAmount, "field 'mTvTotalAmount'", TextView.class);
        target.mTvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_inviteNum, "field 'mTvInviteNum'", TextView.class);
        target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'mTvDeposit'", TextView.class);
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
        target.mTvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitationCode, "field 'mTvInvitationCode'", TextView.class);
        target.mLlInvitee = Utils.findRequiredViewAsType(source, R.id.ll_invitee, "field 'mLlInvitee'", LinearLayout.class);
        target.mTvEffectInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_effectInviteNum, "field 'mTvEffectInviteNum'", TextView.class);
        // Each click target is wrapped in a debouncing listener that drops rapid repeated clicks.
        view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
        view7f0902b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The view itself is passed on, because onViewClicked chooses its branch by the
                // view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_inviteShare, "method 'onViewClicked'");
        view7f09061a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_inviteNum, "method 'onViewClicked'");
        view7f090465 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MySignedActivity target = this.target;
        // target is cleared before anything else, so a second call throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the activity from holding views after unbinding.
        target.mTvTime = null;
        target.mTvTotalAmount = null;
        target.mTvInviteNum = null;
        target.mTvDeposit = null;
        target.mIvImg = null;
        target.mTvInvitationCode = null;
        target.mLlInvitee = null;
        target.mTvEffectInviteNum = null;

        // Each listener holds the final target reference, so detaching it lets the activity be
        // released.
        view7f0902b9.setOnClickListener(null);
        view7f0902b9 = null;
        view7f09061a.setOnClickListener(null);
        view7f09061a = null;
        view7f090465.setOnClickListener(null);
        view7f090465 = null;
    }
}
