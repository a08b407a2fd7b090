/*
 * Binds UseInvestTicketActivity's annotated fields to views found by id under a root view. Clicks
 * on back and use_ticket_button are routed to backToLastActivity through a
 * DebouncingOnClickListener. The one-argument constructor uses the window's decor view as the
 * root. unbind reverses all of this by clearing the fields and detaching both listeners.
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

public class UseInvestTicketActivity_ViewBinding implements Unbinder {
  private UseInvestTicketActivity target;

  /**
   * Kept so unbind can detach the listener from the back view.
   */
  private View view2131428528;

  /**
   * Kept so unbind can detach the listener from the use_ticket_button view.
   */
  private View view2131428593;

  @UiThread
  public UseInvestTicketActivity_ViewBinding(UseInvestTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseInvestTicketActivity_ViewBinding(final UseInvestTicketActivity target, View source) {
    this.target = target;

    View view;
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    target.strip = Utils.findRequiredViewAsType(source, R.id.represent_cash_ticket_strip, "field 'strip'", CategoryTabStrip.class);
    target.ticket_container = Utils.findRequiredViewAsType(source, R.id.represent_cash_ticket_container, "field 'ticket_container'", ViewPager.class);
    target.ticket_instruction = Utils.findRequiredViewAsType(source, R.id.right_text_button, "field 'ticket_instruction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'backToLastActivity'");
    view2131428528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLastActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_ticket_button, "method 'backToLastActivity'");
    view2131428593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLastActivity(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UseInvestTicketActivity target = this.target;
    // The target is cleared right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current_activity_name = null;
    target.strip = null;
    target.ticket_container = null;
    target.ticket_instruction = null;

    view2131428528.setOnClickListener(null);
    view2131428528 = null;
    view2131428593.setOnClickListener(null);
    view2131428593 = null;
  }
}
