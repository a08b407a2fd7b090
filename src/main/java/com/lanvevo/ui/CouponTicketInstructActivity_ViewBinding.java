/*
 * Connects CouponTicketInstructActivity's annotated fields and its click handler to views. The
 * constructor looks up each required view by id and throws if one is missing or has the wrong
 * type, then wires the back view to backToLastActivity. unbind reverses this by nulling the fields
 * and detaching the listener, and it may run only once.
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

public class CouponTicketInstructActivity_ViewBinding implements Unbinder {
  private CouponTicketInstructActivity target;

  private View view2131428528;

  @UiThread
  public CouponTicketInstructActivity_ViewBinding(CouponTicketInstructActivity target) {
    // The window's decor view is used as the root so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponTicketInstructActivity_ViewBinding(final CouponTicketInstructActivity target,
      View source) {
    this.target = target;

    View view;
    target.offset_cash_instruct_2 = Utils.findRequiredViewAsType(source, R.id.coupon_ticket_instruct_2, "field 'offset_cash_instruct_2'", TextView.class);
    target.offset_cash_instruct_3 = Utils.findRequiredViewAsType(source, R.id.coupon_ticket_instruct_3, "field 'offset_cash_instruct_3'", TextView.class);
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'backToLastActivity'");
    // The back view is kept so that unbind can remove its listener later.
    view2131428528 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before forwarding to
    // backToLastActivity, so a quick double tap calls finish only once.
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
    CouponTicketInstructActivity target = this.target;
    // A second call throws, because target is set to null just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offset_cash_instruct_2 = null;
    target.offset_cash_instruct_3 = null;
    target.current_activity_name = null;

    view2131428528.setOnClickListener(null);
    view2131428528 = null;
  }
}
