/*
 * Wires RepresentCashActivity's title, right button, tab strip and pager fields to views found
 * under a root view. Clicks on the right button and on the back view are routed to target.click,
 * which tells them apart by id. The one-argument constructor uses the window's decor view as the
 * root. unbind reverses everything and may run only once.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lanvevo.R;
import com.lanvevo.widgets.CategoryTabStrip;

/**
 * Binds RepresentCashActivity's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class RepresentCashActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private RepresentCashActivity target;

  /**
   * Kept only so unbind can detach the listeners. The back view has no field in the activity and
   * is held solely here.
   */
  private View viewright_text_button;
  private View viewback;

  @UiThread
  public RepresentCashActivity_ViewBinding(RepresentCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepresentCashActivity_ViewBinding(final RepresentCashActivity target, View source) {
    this.target = target;

    View view;
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    // Throws if the id is absent from the layout, and the description string names what was
    // missing in that error.
    view = Utils.findRequiredView(source, R.id.right_text_button, "field 'right_text_button' and method 'click'");
    target.right_text_button = Utils.castView(view, R.id.right_text_button, "field 'right_text_button'", TextView.class);
    viewright_text_button = view;
    // The debouncing listener collapses rapid repeat taps before they reach target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.strip = Utils.findRequiredViewAsType(source, R.id.represent_cash_strip, "field 'strip'", CategoryTabStrip.class);
    target.represent_cash_container = Utils.findRequiredViewAsType(source, R.id.represent_cash_container, "field 'represent_cash_container'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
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
    RepresentCashActivity target = this.target;
    // A second unbind fails here instead of dereferencing the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current_activity_name = null;
    target.right_text_button = null;
    target.strip = null;
    target.represent_cash_container = null;

    // Detaching the listeners drops the anonymous classes' references to the activity from views
    // that may outlive it.
    viewright_text_button.setOnClickListener(null);
    viewright_text_button = null;
    viewback.setOnClickListener(null);
    viewback = null;
  }
}
