/*
 * Connects ConfirmRechargeDialogActivity's three view fields and its click method to the inflated
 * layout when ButterKnife.bind(this) runs in onCreate. Required views missing by id or of the
 * wrong type make the constructor throw. The confirm, cancel and forgot-password views are kept so
 * that unbind can remove their debouncing listeners and null the target's fields exactly once.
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

public class ConfirmRechargeDialogActivity_ViewBinding implements Unbinder {
  private ConfirmRechargeDialogActivity target;

  private View confirmInvestButtonView;
  private View cancelInvestButtonView;
  private View forgetPasswordView;

  @UiThread
  public ConfirmRechargeDialogActivity_ViewBinding(ConfirmRechargeDialogActivity target) {
    // This constructor searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmRechargeDialogActivity_ViewBinding(final ConfirmRechargeDialogActivity target,
      View source) {
    this.target = target;

    View view;
    target.recharge_password = Utils.findRequiredViewAsType(source, R.id.recharge_password, "field 'recharge_password'", EditText.class);
    target.invest_amount_to_show = Utils.findRequiredViewAsType(source, R.id.invest_amount_to_show, "field 'invest_amount_to_show'", TextView.class);
    target.recharge_password_tips = Utils.findRequiredViewAsType(source, R.id.recharge_password_tips, "field 'recharge_password_tips'", TextView.class);
    // The confirm and cancel buttons are bound only for clicks; the activity holds no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.confirm_invest_button, "method 'click'");
    confirmInvestButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_invest_button, "method 'click'");
    cancelInvestButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_password_dialog_forget_password, "method 'click'");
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
    ConfirmRechargeDialogActivity target = this.target;
    // Calling unbind twice throws rather than clearing already-null state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recharge_password = null;
    target.invest_amount_to_show = null;
    target.recharge_password_tips = null;

    confirmInvestButtonView.setOnClickListener(null);
    confirmInvestButtonView = null;
    cancelInvestButtonView.setOnClickListener(null);
    cancelInvestButtonView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
