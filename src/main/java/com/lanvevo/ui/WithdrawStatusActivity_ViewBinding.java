/*
 * Finds the activity's title, status, amount, fee, card and time TextViews in a view tree and
 * stores them in its fields. It also wires the back view to the activity's click method through a
 * debouncing listener. unbind reverses both steps and may run only once per binding.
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

/**
 * Binds WithdrawStatusActivity's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class WithdrawStatusActivity_ViewBinding implements Unbinder {
  private WithdrawStatusActivity target;

  /**
   * Kept so that unbind can detach the listener that was set on the back view.
   */
  private View viewback;

  @UiThread
  public WithdrawStatusActivity_ViewBinding(WithdrawStatusActivity target) {
    // The activity form searches the whole window from its decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawStatusActivity_ViewBinding(final WithdrawStatusActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not a TextView; the quoted
    // name goes into that error message.
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    target.withdraw_status_text = Utils.findRequiredViewAsType(source, R.id.withdraw_status_text, "field 'withdraw_status_text'", TextView.class);
    target.withdraw_status_amount = Utils.findRequiredViewAsType(source, R.id.withdraw_status_amount, "field 'withdraw_status_amount'", TextView.class);
    target.withdraw_status_fee = Utils.findRequiredViewAsType(source, R.id.withdraw_status_fee, "field 'withdraw_status_fee'", TextView.class);
    target.withdraw_status_bank_card = Utils.findRequiredViewAsType(source, R.id.withdraw_status_bank_card, "field 'withdraw_status_bank_card'", TextView.class);
    target.withdraw_status_create_time = Utils.findRequiredViewAsType(source, R.id.withdraw_status_create_time, "field 'withdraw_status_create_time'", TextView.class);
    target.withdraw_status_finish_time = Utils.findRequiredViewAsType(source, R.id.withdraw_status_finish_time, "field 'withdraw_status_finish_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    viewback = view;
    // DebouncingOnClickListener ignores further clicks until the main looper has run after the
    // first one, so a quick double tap calls click only once.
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
    WithdrawStatusActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current_activity_name = null;
    target.withdraw_status_text = null;
    target.withdraw_status_amount = null;
    target.withdraw_status_fee = null;
    target.withdraw_status_bank_card = null;
    target.withdraw_status_create_time = null;
    target.withdraw_status_finish_time = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewback.setOnClickListener(null);
    viewback = null;
  }
}
