/*
 * Binds the nine TextViews of InvestRecordProjectDetailsActivity and routes taps on back to its
 * click method. Each text view is looked up and cast in one step, so a missing id or a view of
 * another class fails at construction. The back view is held only here, so unbind() can still
 * detach its listener after the activity's fields are cleared.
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
 * Binds InvestRecordProjectDetailsActivity's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class InvestRecordProjectDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind(), where a null marks a binding that has
   * already been released.
   */
  private InvestRecordProjectDetailsActivity target;

  private View viewback;

  /**
   * Searches the whole window from the decor view, so the activity's content view must be set
   * before binding.
   */
  @UiThread
  public InvestRecordProjectDetailsActivity_ViewBinding(InvestRecordProjectDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestRecordProjectDetailsActivity_ViewBinding(final InvestRecordProjectDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.currentActivityName = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'currentActivityName'", TextView.class);
    target.detailsTitle = Utils.findRequiredViewAsType(source, R.id.invest_record_details_title, "field 'detailsTitle'", TextView.class);
    target.detailsAmount = Utils.findRequiredViewAsType(source, R.id.invest_record_details_amount, "field 'detailsAmount'", TextView.class);
    target.detailsRate = Utils.findRequiredViewAsType(source, R.id.invest_record_details_rate, "field 'detailsRate'", TextView.class);
    target.detailsInterest = Utils.findRequiredViewAsType(source, R.id.invest_record_details_interest, "field 'detailsInterest'", TextView.class);
    target.detailsReceived = Utils.findRequiredViewAsType(source, R.id.invest_record_details_received, "field 'detailsReceived'", TextView.class);
    target.detailsUnreceived = Utils.findRequiredViewAsType(source, R.id.invest_record_details_unreceived, "field 'detailsUnreceived'", TextView.class);
    target.detailsMaturity = Utils.findRequiredViewAsType(source, R.id.invest_record_details_maturity, "field 'detailsMaturity'", TextView.class);
    target.detailsPaymentType = Utils.findRequiredViewAsType(source, R.id.invest_record_details_payment_type, "field 'detailsPaymentType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    viewback = view;
    // The debouncing listener drops a repeat tap that arrives before the main thread's next pass.
    // Otherwise it calls click, which finishes the activity.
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
    InvestRecordProjectDetailsActivity target = this.target;
    // A second unbind() finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentActivityName = null;
    target.detailsTitle = null;
    target.detailsAmount = null;
    target.detailsRate = null;
    target.detailsInterest = null;
    target.detailsReceived = null;
    target.detailsUnreceived = null;
    target.detailsMaturity = null;
    target.detailsPaymentType = null;

    // back has no activity field, so its listener is removed through the reference kept at
    // construction. This also releases the listener's captured target.
    viewback.setOnClickListener(null);
    viewback = null;
  }
}
