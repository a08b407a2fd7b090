/*
 * Binds PayPasswordSettingActivity's title view and routes taps on the back view to its click
 * method. The one-argument constructor uses the window's decor view as the root, and the
 * two-argument form searches any given root and throws if a required view is absent. unbind clears
 * the field and the listener, and it may be called only once.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class PayPasswordSettingActivity_ViewBinding implements Unbinder {
  private PayPasswordSettingActivity target;

  /**
   * Keeps the back view so that unbind can detach its listener.
   */
  private View view2131428528;

  @UiThread
  public PayPasswordSettingActivity_ViewBinding(PayPasswordSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPasswordSettingActivity_ViewBinding(final PayPasswordSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view2131428528 = view;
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
    PayPasswordSettingActivity target = this.target;
    // A null target signals an earlier unbind; this check makes a repeated call throw instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current_activity_name = null;

    view2131428528.setOnClickListener(null);
    view2131428528 = null;
  }
}
