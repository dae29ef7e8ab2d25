/*
 * Finds SearchActivity's views by id inside a source view and stores them in the activity's
 * fields. It also routes clicks on three views (the clear-history text, the back button and the
 * search text) to the activity's onViewClicked through debouncing listeners. The one-argument
 * constructor uses the window's decor view as the source. unbind reverses all of this, and calling
 * it a second time throws IllegalStateException.
 */
package com.example.nyapp.activity.product;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;
import com.example.nyapp.view.MyFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Holds the back-button view only so unbind can detach its listener, because the activity keeps
   * no field for it.
   */
  private View view7f090254;

  /**
   * Holds the clear-history view, which is both an activity field and a click target, so unbind
   * can detach its listener.
   */
  private View view7f090456;

  /**
   * Holds the search-text view, which has only a click binding, so unbind can detach its listener.
   */
  private View view7f090510;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searching the whole decor view means this must run after the activity's content view is set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // that no longer matches fails here at bind time rather than later with a null field.
    target.mEtSearchWord = Utils.findRequiredViewAsType(source, R.id.et_searchWord, "field 'mEtSearchWord'", EditText.class);
    target.mFlKeyword = Utils.findRequiredViewAsType(source, R.id.fl_keyword, "field 'mFlKeyword'", MyFlowLayout.class);
    target.mFlSearchHistory = Utils.findRequiredViewAsType(source, R.id.fl_Search_History, "field 'mFlSearchHistory'", MyFlowLayout.class);
    // The view is looked up once and cast afterwards, so the same instance backs both the field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_clearSearchHistory, "field 'mTvClearSearchHistory' and method 'onViewClicked'");
    target.mTvClearSearchHistory = Utils.castView(view, R.id.tv_clearSearchHistory, "field 'mTvClearSearchHistory'", TextView.class);
    view7f090456 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three targets call the same onViewClicked, which has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.mLlKeyword = Utils.findRequiredViewAsType(source, R.id.ll_keyword, "field 'mLlKeyword'", LinearLayout.class);
    target.mRvKeyword = Utils.findRequiredViewAsType(source, R.id.rv_keyword, "field 'mRvKeyword'", RecyclerView.class);
    target.mRlKeywordList = Utils.findRequiredViewAsType(source, R.id.rl_keywordList, "field 'mRlKeywordList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search_back, "method 'onViewClicked'");
    view7f090254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f090510 = view;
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
    SearchActivity target = this.target;
    // target doubles as the bound flag, so the guard makes a second unbind fail loudly instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearchWord = null;
    target.mFlKeyword = null;
    target.mFlSearchHistory = null;
    target.mTvClearSearchHistory = null;
    target.mLlKeyword = null;
    target.mRvKeyword = null;
    target.mRlKeywordList = null;

    // The anonymous listeners capture the activity, so they are removed before the held views are
    // dropped.
    view7f090456.setOnClickListener(null);
    view7f090456 = null;
    view7f090254.setOnClickListener(null);
    view7f090254 = null;
    view7f090510.setOnClickListener(null);
    view7f090510 = null;
  }
}
