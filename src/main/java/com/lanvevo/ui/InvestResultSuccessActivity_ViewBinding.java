/*
 * Wires an InvestResultSuccessActivity to its views. The constructor looks up each view by id
 * under the source view, stores it in the matching activity field, and attaches debouncing click
 * listeners that forward to the activity's click method. Three views are kept in fields so that
 * unbind can detach their listeners later. unbind nulls the activity's view fields and these
 * listeners, and it may run only once per binding.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class InvestResultSuccessActivity_ViewBinding implements Unbinder {
  private InvestResultSuccessActivity target;

  private View view2131428528;

  private View view2131427952;

  private View view2131427953;

  @UiThread
  public InvestResultSuccessActivity_ViewBinding(InvestResultSuccessActivity target) {
    // The one-argument form searches the whole window decor view, so the content view must already
    // be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestResultSuccessActivity_ViewBinding(final InvestResultSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from the layout or the view has the wrong
    // type; the quoted text names the field in that error message.
    target.current_activity_mame = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_mame'", TextView.class);
    target.lastInvestRewardView = Utils.findRequiredView(source, R.id.last_invest_reward_view, "field 'lastInvestRewardView'");
    target.lastInvestRewardTextview = Utils.findRequiredViewAsType(source, R.id.last_invest_reward_textview, "field 'lastInvestRewardTextview'", TextView.class);
    target.lastInvestRewardContent = Utils.findRequiredViewAsType(source, R.id.last_invest_reward_content, "field 'lastInvestRewardContent'", LinearLayout.class);
    target.investSuccessLoanTitle = Utils.findRequiredViewAsType(source, R.id.invest_success_loan_title, "field 'investSuccessLoanTitle'", TextView.class);
    target.investSuccessInvestAmount = Utils.findRequiredViewAsType(source, R.id.invest_success_invest_amount, "field 'investSuccessInvestAmount'", TextView.class);
    target.investSuccessInterest = Utils.findRequiredViewAsType(source, R.id.invest_success_interest, "field 'investSuccessInterest'", TextView.class);
    // The banner is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and then given its listener.
    view = Utils.findRequiredView(source, R.id.invest_success_banner, "field 'invest_success_banner' and method 'click'");
    target.invest_success_banner = Utils.castView(view, R.id.invest_success_banner, "field 'invest_success_banner'", ImageView.class);
    view2131427953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back button and the record link get listeners only, because the activity has no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view2131428528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invest_success_goto_invest_record, "method 'click'");
    view2131427952 = view;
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
    InvestResultSuccessActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current_activity_mame = null;
    target.lastInvestRewardView = null;
    target.lastInvestRewardTextview = null;
    target.lastInvestRewardContent = null;
    target.investSuccessLoanTitle = null;
    target.investSuccessInvestAmount = null;
    target.investSuccessInterest = null;
    target.invest_success_banner = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listener classes hold.
    view2131427953.setOnClickListener(null);
    view2131427953 = null;
    view2131428528.setOnClickListener(null);
    view2131428528 = null;
    view2131427952.setOnClickListener(null);
    view2131427952 = null;
  }
}
