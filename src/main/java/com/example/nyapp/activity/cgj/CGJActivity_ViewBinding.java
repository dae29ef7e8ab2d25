/*
 * Connects the activity page's views to CGJActivity's fields, and sends taps from eleven views to
 * its single onViewClicked handler. The constructor fills the fields in layout order: the
 * pull-to-refresh layout, two lists, five countdown slots, then three images. Every view that gets
 * a listener is also kept in a private field here. unbind may run only once. It nulls the
 * activity's fields, then detaches each listener and drops the stored view.
 */
package com.example.nyapp.activity.cgj;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.nyapp.R;
import com.example.nyapp.view.CountdownTextView;

/**
 * Holds the target activity plus one reference per clickable view, so unbind can remove exactly
 * the listeners it added.
 */
public class CGJActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private CGJActivity target;

  /**
   * The refresh, search and back views have no activity field. These private references are the
   * only handle kept for unbinding them.
   */
  private View viewIvRefresh;

  private View viewLlHomeSearch;

  private View viewLayoutBack;

  /**
   * These images are also assigned to activity fields, but the listener is removed through this
   * separate copy.
   */
  private View viewIvCgj3;

  private View viewIvCgj4;

  private View viewIvCgj5;

  /**
   * The five countdown slot containers are kept here for unbinding, although the activity also
   * receives them as typed fields.
   */
  private View viewRlCgjCountdown1;

  private View viewRlCgjCountdown2;

  private View viewRlCgjCountdown3;

  private View viewRlCgjCountdown4;

  private View viewRlCgjCountdown5;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  @UiThread
  public CGJActivity_ViewBinding(CGJActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it.
   */
  @UiThread
  public CGJActivity_ViewBinding(final CGJActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class. A layout
    // change therefore fails here at bind time, not later as a null or a cast error.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    // Note the mixed case in rcy_cgj_hotSale and rcy_cgj_Special; each id must match the layout
    // exactly.
    target.mRcyCgjHotSale = Utils.findRequiredViewAsType(source, R.id.rcy_cgj_hotSale, "field 'mRcyCgjHotSale'", RecyclerView.class);
    target.mRcyCgjSpecial = Utils.findRequiredViewAsType(source, R.id.rcy_cgj_Special, "field 'mRcyCgjSpecial'", RecyclerView.class);
    // The refresh container and the first background image are plain fields with no click
    // handling.
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mIvCgjBg1 = Utils.findRequiredViewAsType(source, R.id.iv_cgj_bg1, "field 'mIvCgjBg1'", ImageView.class);
    // Five title views, one per countdown slot, are bound before the contents of the slots.
    target.mTvCgjCountdownTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_CountdownTitle1, "field 'mTvCgjCountdownTitle1'", TextView.class);
    target.mTvCgjCountdownTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_CountdownTitle2, "field 'mTvCgjCountdownTitle2'", TextView.class);
    target.mTvCgjCountdownTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_CountdownTitle3, "field 'mTvCgjCountdownTitle3'", TextView.class);
    target.mTvCgjCountdownTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_CountdownTitle4, "field 'mTvCgjCountdownTitle4'", TextView.class);
    target.mTvCgjCountdownTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_CountdownTitle5, "field 'mTvCgjCountdownTitle5'", TextView.class);
    // Slot 1 has a shape unlike slots 2 to 5: it has a name-label view and a name view, but no
    // spec or price view.
    target.mIvCgjCountdownProPic1 = Utils.findRequiredViewAsType(source, R.id.iv_cgj_Countdown_ProPic1, "field 'mIvCgjCountdownProPic1'", ImageView.class);
    target.mTvCgjCountdownProNameStr1 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProNameStr1, "field 'mTvCgjCountdownProNameStr1'", TextView.class);
    target.mTvCgjCountdownProName1 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProName1, "field 'mTvCgjCountdownProName1'", TextView.class);
    // CountdownTextView is the app's own class. The type check requires the layout to use it for
    // each slot's time view.
    target.mCtvCgjCountdownTime1 = Utils.findRequiredViewAsType(source, R.id.ctv_cgj_CountdownTime1, "field 'mCtvCgjCountdownTime1'", CountdownTextView.class);
    target.mLlCgjCountdown1 = Utils.findRequiredViewAsType(source, R.id.ll_cgj_Countdown1, "field 'mLlCgjCountdown1'", LinearLayout.class);
    // Each slot container is both a field and a click source. It is found once and then cast, not
    // looked up twice. The description names both uses for the error.
    view = Utils.findRequiredView(source, R.id.rl_cgj_Countdown1, "field 'mRlCgjCountdown1' and method 'onViewClicked'");
    // castView only checks and casts the view already found; its message names the field that
    // failed.
    target.mRlCgjCountdown1 = Utils.castView(view, R.id.rl_cgj_Countdown1, "field 'mRlCgjCountdown1'", RelativeLayout.class);
    // Stored before the listener is set, so unbind can reach every view that got a listener.
    viewRlCgjCountdown1 = view;
    // The debouncing listener drops taps on any debounced view until the main thread runs its
    // posted re-enable step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed in, so the one handler can tell the sources apart by id.
        target.onViewClicked(p0);
      }
    });
    // Slots 2 to 5 share one order: picture, name, spec, price, countdown time, inner layout, then
    // the clickable container.
    target.mIvCgjCountdownProPic2 = Utils.findRequiredViewAsType(source, R.id.iv_cgj_Countdown_ProPic2, "field 'mIvCgjCountdownProPic2'", ImageView.class);
    target.mTvCgjCountdownProName2 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProName2, "field 'mTvCgjCountdownProName2'", TextView.class);
    target.mTvCgjCountdownProSpec2 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProSpec2, "field 'mTvCgjCountdownProSpec2'", TextView.class);
    target.mTvCgjCountdownProPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProPrice2, "field 'mTvCgjCountdownProPrice2'", TextView.class);
    target.mCtvCgjCountdownTime2 = Utils.findRequiredViewAsType(source, R.id.ctv_cgj_CountdownTime2, "field 'mCtvCgjCountdownTime2'", CountdownTextView.class);
    target.mLlCgjCountdown2 = Utils.findRequiredViewAsType(source, R.id.ll_cgj_Countdown2, "field 'mLlCgjCountdown2'", LinearLayout.class);
    // Uses the same find-then-cast step as slot 1.
    view = Utils.findRequiredView(source, R.id.rl_cgj_Countdown2, "field 'mRlCgjCountdown2' and method 'onViewClicked'");
    target.mRlCgjCountdown2 = Utils.castView(view, R.id.rl_cgj_Countdown2, "field 'mRlCgjCountdown2'", RelativeLayout.class);
    viewRlCgjCountdown2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Slot 3 follows the slot 2 order view for view.
    target.mIvCgjCountdownProPic3 = Utils.findRequiredViewAsType(source, R.id.iv_cgj_Countdown_ProPic3, "field 'mIvCgjCountdownProPic3'", ImageView.class);
    target.mTvCgjCountdownProName3 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProName3, "field 'mTvCgjCountdownProName3'", TextView.class);
    target.mTvCgjCountdownProSpec3 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProSpec3, "field 'mTvCgjCountdownProSpec3'", TextView.class);
    target.mTvCgjCountdownProPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProPrice3, "field 'mTvCgjCountdownProPrice3'", TextView.class);
    target.mCtvCgjCountdownTime3 = Utils.findRequiredViewAsType(source, R.id.ctv_cgj_CountdownTime3, "field 'mCtvCgjCountdownTime3'", CountdownTextView.class);
    target.mLlCgjCountdown3 = Utils.findRequiredViewAsType(source, R.id.ll_cgj_Countdown3, "field 'mLlCgjCountdown3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_cgj_Countdown3, "field 'mRlCgjCountdown3' and method 'onViewClicked'");
    target.mRlCgjCountdown3 = Utils.castView(view, R.id.rl_cgj_Countdown3, "field 'mRlCgjCountdown3'", RelativeLayout.class);
    viewRlCgjCountdown3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Slot 4 follows the same order, with ids ending in 4.
    target.mIvCgjCountdownProPic4 = Utils.findRequiredViewAsType(source, R.id.iv_cgj_Countdown_ProPic4, "field 'mIvCgjCountdownProPic4'", ImageView.class);
    target.mTvCgjCountdownProName4 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProName4, "field 'mTvCgjCountdownProName4'", TextView.class);
    target.mTvCgjCountdownProSpec4 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProSpec4, "field 'mTvCgjCountdownProSpec4'", TextView.class);
    target.mTvCgjCountdownProPrice4 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProPrice4, "field 'mTvCgjCountdownProPrice4'", TextView.class);
    target.mCtvCgjCountdownTime4 = Utils.findRequiredViewAsType(source, R.id.ctv_cgj_CountdownTime4, "field 'mCtvCgjCountdownTime4'", CountdownTextView.class);
    target.mLlCgjCountdown4 = Utils.findRequiredViewAsType(source, R.id.ll_cgj_Countdown4, "field 'mLlCgjCountdown4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_cgj_Countdown4, "field 'mRlCgjCountdown4' and method 'onViewClicked'");
    target.mRlCgjCountdown4 = Utils.castView(view, R.id.rl_cgj_Countdown4, "field 'mRlCgjCountdown4'", RelativeLayout.class);
    viewRlCgjCountdown4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Slot 5 is the last countdown slot, bound in the same order.
    target.mIvCgjCountdownProPic5 = Utils.findRequiredViewAsType(source, R.id.iv_cgj_Countdown_ProPic5, "field 'mIvCgjCountdownProPic5'", ImageView.class);
    target.mTvCgjCountdownProName5 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProName5, "field 'mTvCgjCountdownProName5'", TextView.class);
    target.mTvCgjCountdownProSpec5 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProSpec5, "field 'mTvCgjCountdownProSpec5'", TextView.class);
    target.mTvCgjCountdownProPrice5 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProPrice5, "field 'mTvCgjCountdownProPrice5'", TextView.class);
    target.mCtvCgjCountdownTime5 = Utils.findRequiredViewAsType(source, R.id.ctv_cgj_CountdownTime5, "field 'mCtvCgjCountdownTime5'", CountdownTextView.class);
    target.mLlCgjCountdown5 = Utils.findRequiredViewAsType(source, R.id.ll_cgj_Countdown5, "field 'mLlCgjCountdown5'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_cgj_Countdown5, "field 'mRlCgjCountdown5' and method 'onViewClicked'");
    target.mRlCgjCountdown5 = Utils.castView(view, R.id.rl_cgj_Countdown5, "field 'mRlCgjCountdown5'", RelativeLayout.class);
    viewRlCgjCountdown5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Images 3 to 5 are both fields and click sources. The background image bound earlier is a
    // field only.
    view = Utils.findRequiredView(source, R.id.iv_cgj3, "field 'mIvCgj3' and method 'onViewClicked'");
    target.mIvCgj3 = Utils.castView(view, R.id.iv_cgj3, "field 'mIvCgj3'", ImageView.class);
    viewIvCgj3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as image 3: found once, cast to ImageView, stored, then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_cgj4, "field 'mIvCgj4' and method 'onViewClicked'");
    target.mIvCgj4 = Utils.castView(view, R.id.iv_cgj4, "field 'mIvCgj4'", ImageView.class);
    viewIvCgj4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last of the three clickable images.
    view = Utils.findRequiredView(source, R.id.iv_cgj5, "field 'mIvCgj5' and method 'onViewClicked'");
    target.mIvCgj5 = Utils.castView(view, R.id.iv_cgj5, "field 'mIvCgj5'", ImageView.class);
    viewIvCgj5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Refresh, search and back are click-only: they are found but not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onViewClicked'");
    viewIvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box reaches the same handler as every other source here.
    view = Utils.findRequiredView(source, R.id.ll_homeSearch, "method 'onViewClicked'");
    viewLlHomeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back is the last binding. All eleven listeners call the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    viewLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is read and cleared first, so a second call throws before touching anything.
   */
  @Override
  @CallSuper
  public void unbind() {
    CGJActivity target = this.target;
    // A repeated unbind always ends here with an exception; it is never ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, in the same order, so the activity keeps no view
    // references from this binding.
    target.mSwipeToLoadLayout = null;
    target.mRcyCgjHotSale = null;
    target.mRcyCgjSpecial = null;
    target.mLlRefresh = null;
    target.mIvCgjBg1 = null;
    target.mTvCgjCountdownTitle1 = null;
    target.mTvCgjCountdownTitle2 = null;
    target.mTvCgjCountdownTitle3 = null;
    target.mTvCgjCountdownTitle4 = null;
    target.mTvCgjCountdownTitle5 = null;
    target.mIvCgjCountdownProPic1 = null;
    target.mTvCgjCountdownProNameStr1 = null;
    target.mTvCgjCountdownProName1 = null;
    target.mCtvCgjCountdownTime1 = null;
    target.mLlCgjCountdown1 = null;
    // The container field is nulled here; its listener is removed below through the private copy.
    target.mRlCgjCountdown1 = null;
    target.mIvCgjCountdownProPic2 = null;
    target.mTvCgjCountdownProName2 = null;
    target.mTvCgjCountdownProSpec2 = null;
    target.mTvCgjCountdownProPrice2 = null;
    target.mCtvCgjCountdownTime2 = null;
    target.mLlCgjCountdown2 = null;
    target.mRlCgjCountdown2 = null;
    target.mIvCgjCountdownProPic3 = null;
    target.mTvCgjCountdownProName3 = null;
    target.mTvCgjCountdownProSpec3 = null;
    target.mTvCgjCountdownProPrice3 = null;
    target.mCtvCgjCountdownTime3 = null;
    target.mLlCgjCountdown3 = null;
    target.mRlCgjCountdown3 = null;
    target.mIvCgjCountdownProPic4 = null;
    target.mTvCgjCountdownProName4 = null;
    target.mTvCgjCountdownProSpec4 = null;
    target.mTvCgjCountdownProPrice4 = null;
    target.mCtvCgjCountdownTime4 = null;
    target.mLlCgjCountdown4 = null;
    target.mRlCgjCountdown4 = null;
    target.mIvCgjCountdownProPic5 = null;
    target.mTvCgjCountdownProName5 = null;
    target.mTvCgjCountdownProSpec5 = null;
    target.mTvCgjCountdownProPrice5 = null;
    target.mCtvCgjCountdownTime5 = null;
    target.mLlCgjCountdown5 = null;
    target.mRlCgjCountdown5 = null;
    // The three image fields are the last activity fields assigned, and the last ones cleared.
    target.mIvCgj3 = null;
    target.mIvCgj4 = null;
    target.mIvCgj5 = null;

    // Each listener is removed before its view reference is dropped. This ends the view's hold on
    // the activity through the captured target.
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
    viewLlHomeSearch.setOnClickListener(null);
    viewLlHomeSearch = null;
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
    viewIvCgj3.setOnClickListener(null);
    viewIvCgj3 = null;
    viewIvCgj4.setOnClickListener(null);
    viewIvCgj4 = null;
    viewIvCgj5.setOnClickListener(null);
    viewIvCgj5 = null;
    // The slot containers come last. Each stored reference is the same object as the activity's
    // mRl field nulled above.
    viewRlCgjCountdown1.setOnClickListener(null);
    viewRlCgjCountdown1 = null;
    viewRlCgjCountdown2.setOnClickListener(null);
    viewRlCgjCountdown2 = null;
    viewRlCgjCountdown3.setOnClickListener(null);
    viewRlCgjCountdown3 = null;
    viewRlCgjCountdown4.setOnClickListener(null);
    viewRlCgjCountdown4 = null;
    viewRlCgjCountdown5.setOnClickListener(null);
    viewRlCgjCountdown5 = null;
  }
}
