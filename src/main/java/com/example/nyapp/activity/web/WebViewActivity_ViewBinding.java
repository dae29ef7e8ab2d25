/*
 * Binds WebViewActivity's title and web view fields and its back-button click to views under a
 * root view, and unbind undoes that. The one-argument constructor uses the window's decor view as
 * the root. Each binding can be undone only once: a second unbind throws because the target has
 * already been cleared.
 */
package com.example.nyapp.activity.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View viewLayoutBack;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // Lookups name the field being bound, so a missing id or a wrong view type is reported with
    // that name.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    // The clicked view is kept so that unbind can remove its listener later.
    viewLayoutBack = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and passes one on to
    // onViewClicked.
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
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before releasing the views makes any later unbind call fail the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mWebView = null;

    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
  }
}
