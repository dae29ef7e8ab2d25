/*
 * Binds the record page's title, summary and list views onto the activity's fields, and routes
 * taps on the back area to its click handler. unbind clears both and may run only once.
 */
package com.example.nyapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class RecordListActivity_ViewBinding implements Unbinder {
  private RecordListActivity target;

  private View viewLayoutBack;

  @UiThread
  public RecordListActivity_ViewBinding(RecordListActivity target) {
    // The decor view is used as the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordListActivity_ViewBinding(final RecordListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, so a layout
    // mismatch shows up at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'mTvSummary'", TextView.class);
    target.mRcyRecord = Utils.findRequiredViewAsType(source, R.id.rcy_record, "field 'mRcyRecord'", RecyclerView.class);
    // The back area is only a click source. It is kept here for unbinding and is not assigned to
    // any activity field.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    viewLayoutBack = view;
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
    RecordListActivity target = this.target;
    // A repeated unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Writes go through the local copy, which stays valid after this.target is nulled.
    target.mTvTitle = null;
    target.mTvSummary = null;
    target.mRcyRecord = null;

    // Removing the listener ends the view's reference to the activity through the captured target.
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
  }
}
