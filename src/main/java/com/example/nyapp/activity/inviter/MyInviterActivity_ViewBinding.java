/*
 * Connects MyInviterActivity to its layout: the constructor finds the invitee RecyclerView by id
 * and stores it in mRcyInviter, then makes clicks on the back layout call onViewClicked. unbind
 * undoes both and can run only once.
 */
package com.example.nyapp.activity.inviter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class MyInviterActivity_ViewBinding implements Unbinder {
    private MyInviterActivity target;

    /**
     * Kept so that unbind can detach the back layout's listener.
     */
    private View view7f0902b9;

    @UiThread
    public MyInviterActivity_ViewBinding(MyInviterActivity target) {
        // Uses the activity's decor view as the lookup root, so the content layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInviterActivity_ViewBinding(final MyInviterActivity target, View source) {
        this.target = target;

        View view;
        target.mRcyInviter = Utils.findRequiredViewAsType(source, R.id.rcy_inviter, "field 'mRcyInviter'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
        view7f0902b9 = view;
        // Butter Knife's debouncing listener drops rapid repeated clicks before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInviterActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcyInviter = null;

        // The anonymous listener holds the activity, so detaching it drops that reference.
        view7f0902b9.setOnClickListener(null);
        view7f0902b9 = null;
    }
}
