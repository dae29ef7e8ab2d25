/*
 * Binds the four view fields of ClassificationFragment from an inflated layout and clears them
 * again. The constructor looks up each id in source and fails if a required view is missing or has
 * the wrong type. unbind nulls the same fields and may run only once.
 */
package com.example.nyapp.activity.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.nyapp.R;

public class ClassificationFragment_ViewBinding implements Unbinder {
  private ClassificationFragment target;

  @UiThread
  public ClassificationFragment_ViewBinding(ClassificationFragment target, View source) {
    this.target = target;

    target.mRcyLeft = Utils.findRequiredViewAsType(source, R.id.rcy_left, "field 'mRcyLeft'", RecyclerView.class);
    target.mRcyRight = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRcyRight'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mViewTopBar = Utils.findRequiredView(source, R.id.view_topBar, "field 'mViewTopBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassificationFragment target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyLeft = null;
    target.mRcyRight = null;
    target.mSwipeToLoadLayout = null;
    target.mViewTopBar = null;
  }
}
