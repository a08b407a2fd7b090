/*
 * Connects ConfirmInvestDialogActivity's annotated fields and its click method to the inflated
 * views; ButterKnife.bind(this) in the activity's onCreate constructs it. The constructor looks up
 * each required view by id and stores it on the target. It fails with an exception naming the
 * field if a view is missing or of the wrong type. It also attaches debouncing listeners that all
 * route into target.click. The three clickable views are kept so that unbind can detach their
 * listeners and null every bound field; unbind may run only once.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class ConfirmInvestDialogActivity_ViewBinding implements Unbinder {
  private ConfirmInvestDialogActivity target;

  /**
   * Kept only so that unbind can remove the listeners from these views.
   */
  private View cancelInvestButtonView;
  private View confirmInvestButtonView;
  private View forgetPasswordView;

  @UiThread
  public ConfirmInvestDialogActivity_ViewBinding(ConfirmInvestDialogActivity target) {
    // This constructor searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmInvestDialogActivity_ViewBinding(final ConfirmInvestDialogActivity target,
      View source) {
    this.target = target;

    View view;
    target.invest_amount_to_show = Utils.findRequiredViewAsType(source, R.id.invest_amount_to_show, "field 'invest_amount_to_show'", TextView.class);
    target.rechargePassword = Utils.findRequiredViewAsType(source, R.id.recharge_password, "field 'rechargePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_invest_button, "field 'cancelInvestButton' and method 'click'");
    target.cancelInvestButton = Utils.castView(view, R.id.cancel_invest_button, "field 'cancelInvestButton'", TextView.class);
    cancelInvestButtonView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks before they reach
    // target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_invest_button, "field 'confirmInvestButton' and method 'click'");
    target.confirmInvestButton = Utils.castView(view, R.id.confirm_invest_button, "field 'confirmInvestButton'", TextView.class);
    confirmInvestButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.confirm_invest_pay_dialog_tips_layout = Utils.findRequiredView(source, R.id.confirm_invest_pay_dialog_tips_layout, "field 'confirm_invest_pay_dialog_tips_layout'");
    target.confirm_invest_pay_dialog_tips1 = Utils.findRequiredViewAsType(source, R.id.confirm_invest_pay_dialog_tips1, "field 'confirm_invest_pay_dialog_tips1'", TextView.class);
    target.confirm_invest_pay_dialog_tips2 = Utils.findRequiredViewAsType(source, R.id.confirm_invest_pay_dialog_tips2, "field 'confirm_invest_pay_dialog_tips2'", TextView.class);
    target.deduct_pay_tips = Utils.findRequiredViewAsType(source, R.id.deduct_pay_tips, "field 'deduct_pay_tips'", TextView.class);
    // The forgot-password link is bound only for clicks; it has no field on the activity.
    view = Utils.findRequiredView(source, R.id.invest_dialog_forget_password, "method 'click'");
    forgetPasswordView = view;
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
    ConfirmInvestDialogActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invest_amount_to_show = null;
    target.rechargePassword = null;
    target.cancelInvestButton = null;
    target.confirmInvestButton = null;
    target.confirm_invest_pay_dialog_tips_layout = null;
    target.confirm_invest_pay_dialog_tips1 = null;
    target.confirm_invest_pay_dialog_tips2 = null;
    target.deduct_pay_tips = null;

    // Detaching the listeners drops their references to the activity through target.click.
    cancelInvestButtonView.setOnClickListener(null);
    cancelInvestButtonView = null;
    confirmInvestButtonView.setOnClickListener(null);
    confirmInvestButtonView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
