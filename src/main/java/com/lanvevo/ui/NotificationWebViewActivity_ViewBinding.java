/*
 * Fills NotificationWebViewActivity's title and WebView fields by id and forwards taps on the back
 * view to click(). unbind() undoes both exactly once: it clears the fields and the listener, and a
 * second call throws.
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
 * Binds NotificationWebViewActivity's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class NotificationWebViewActivity_ViewBinding implements Unbinder {
  private NotificationWebViewActivity target;

  private View viewback;

  @UiThread
  public NotificationWebViewActivity_ViewBinding(NotificationWebViewActivity target) {
    // Searches the activity's whole window, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationWebViewActivity_ViewBinding(final NotificationWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    target.notification_web_view = Utils.findRequiredViewAsType(source, R.id.notification_web_view, "field 'notification_web_view'", WebView.class);
    // The back view has no activity field; it is kept here only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    viewback = view;
    // A debouncing listener lets one tap through and ignores taps that follow before it
    // re-enables, so a quick double tap calls click() once.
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
    NotificationWebViewActivity target = this.target;
    // Nulling target first makes unbind one-shot; a repeat call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current_activity_name = null;
    target.notification_web_view = null;

    viewback.setOnClickListener(null);
    viewback = null;
  }
}
