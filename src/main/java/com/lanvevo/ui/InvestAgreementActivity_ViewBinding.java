/*
 * Binds InvestAgreementActivity's title text and WebView fields and sends taps on the back view to
 * its click method; unbind undoes this and may run only once. Both fields are required, so a
 * layout lacking either id, or holding the wrong view type there, makes the constructor throw
 * before the back listener is set.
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

public class InvestAgreementActivity_ViewBinding implements Unbinder {
  private InvestAgreementActivity target;

  /**
   * Kept only so unbind can detach the back listener; the activity has no field for this view.
   */
  private View view2131428528;

  @UiThread
  public InvestAgreementActivity_ViewBinding(InvestAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestAgreementActivity_ViewBinding(final InvestAgreementActivity target, View source) {
    this.target = target;

    View view;
    // The field is currentActivityName while the id is current_activity_name; the string argument
    // uses the field name for error messages.
    target.currentActivityName = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'currentActivityName'", TextView.class);
    target.investAgreementView = Utils.findRequiredViewAsType(source, R.id.invest_agreement_view, "field 'investAgreementView'", WebView.class);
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
    InvestAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second unbind throws instead of touching the
    // cleared activity.
    this.target = null;

    target.currentActivityName = null;
    target.investAgreementView = null;

    view2131428528.setOnClickListener(null);
    view2131428528 = null;
  }
}
