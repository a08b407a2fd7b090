/*
 * Looks up CommonWebActivity's title TextView and WebView by id and stores them on the activity,
 * and routes clicks on the back view to the activity's click method. unbind reverses this: it
 * clears both fields, detaches the listener and drops its own references, and it may run only
 * once.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lanvevo.R;

/**
 * Binds CommonWebActivity's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class CommonWebActivity_ViewBinding implements Unbinder {
  private CommonWebActivity target;

  private View viewback;

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    // Searching from the window's decor view means the ids must already be in the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebActivity_ViewBinding(final CommonWebActivity target, View source) {
    this.target = target;

    View view;
    target.currentActivityName = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'currentActivityName'", TextView.class);
    target.commonWebView = Utils.findRequiredViewAsType(source, R.id.common_web_view, "field 'commonWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    // The back view is kept only here, not on the activity, so that unbind can remove its listener
    // later.
    viewback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebActivity target = this.target;
    // A null target serves as the "already unbound" flag, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentActivityName = null;
    target.commonWebView = null;

    viewback.setOnClickListener(null);
    viewback = null;
  }
}
