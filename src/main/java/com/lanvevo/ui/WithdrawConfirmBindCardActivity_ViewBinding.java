/*
 * Connects every field WithdrawConfirmBindCardActivity uses, both its own and those inherited from
 * WithdrawConfirmActivity2, to the bind-card layout. This binding is looked up for the runtime
 * class and does not call the parent's binding. The province, city, get-code, back and confirm
 * views each get a debouncing listener that calls click(), which dispatches to the subclass
 * override. unbind() clears all eight fields and the five listeners, and may run only once.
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

/**
 * Binds WithdrawConfirmBindCardActivity's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class WithdrawConfirmBindCardActivity_ViewBinding implements Unbinder {
  private WithdrawConfirmBindCardActivity target;

  private View viewwithdraw_select_province;
  private View viewwithdraw_select_city;
  private View viewwithdraw_get_auth_code;
  private View viewback;
  private View viewwithdraw_confirm_button;

  @UiThread
  public WithdrawConfirmBindCardActivity_ViewBinding(WithdrawConfirmBindCardActivity target) {
    // Uses the decor view, so the bind-card layout must already be set; the parent's onCreate does
    // that before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawConfirmBindCardActivity_ViewBinding(final WithdrawConfirmBindCardActivity target, View source) {
    this.target = target;

    View view;
    // Parent fields are bound here too; without these lookups the inherited code would see null
    // views.
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    target.withdrawAmount = Utils.findRequiredViewAsType(source, R.id.withdraw_amount, "field 'withdrawAmount'", TextView.class);
    target.withdrawBankCard = Utils.findRequiredViewAsType(source, R.id.withdraw_bank_card, "field 'withdrawBankCard'", TextView.class);
    // Province and city are fields, read by click() and form(), and also click sources for the
    // pickers.
    view = Utils.findRequiredView(source, R.id.withdraw_select_province, "field 'withdrawSelectProvince' and method 'click'");
    target.withdrawSelectProvince = Utils.castView(view, R.id.withdraw_select_province, "field 'withdrawSelectProvince'", TextView.class);
    viewwithdraw_select_province = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_select_city, "field 'withdrawSelectCity' and method 'click'");
    target.withdrawSelectCity = Utils.castView(view, R.id.withdraw_select_city, "field 'withdrawSelectCity'", TextView.class);
    viewwithdraw_select_city = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The password and code fields have no listeners in this layout.
    target.withdrawPayPassword = Utils.findRequiredViewAsType(source, R.id.withdraw_pay_password, "field 'withdrawPayPassword'", EditText.class);
    target.withdrawAuthCode = Utils.findRequiredViewAsType(source, R.id.withdraw_auth_code, "field 'withdrawAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.withdraw_get_auth_code, "field 'withdrawGetAuthCode' and method 'click'");
    target.withdrawGetAuthCode = Utils.castView(view, R.id.withdraw_get_auth_code, "field 'withdrawGetAuthCode'", TextView.class);
    viewwithdraw_get_auth_code = view;
    // target.click resolves to the subclass override, which checks the card, province and city
    // before passing get-code on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    viewback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The confirm button is listener-only; its click reaches the parent's handler through the
    // override's default branch.
    view = Utils.findRequiredView(source, R.id.withdraw_confirm_button, "method 'click'");
    viewwithdraw_confirm_button = view;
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
    WithdrawConfirmBindCardActivity target = this.target;
    // Nulling target first makes a repeated unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current_activity_name = null;
    target.withdrawAmount = null;
    target.withdrawBankCard = null;
    target.withdrawSelectProvince = null;
    target.withdrawSelectCity = null;
    target.withdrawPayPassword = null;
    target.withdrawAuthCode = null;
    target.withdrawGetAuthCode = null;

    // Each stored view loses its listener so it no longer holds the activity.
    viewwithdraw_select_province.setOnClickListener(null);
    viewwithdraw_select_province = null;
    viewwithdraw_select_city.setOnClickListener(null);
    viewwithdraw_select_city = null;
    viewwithdraw_get_auth_code.setOnClickListener(null);
    viewwithdraw_get_auth_code = null;
    viewback.setOnClickListener(null);
    viewback = null;
    viewwithdraw_confirm_button.setOnClickListener(null);
    viewwithdraw_confirm_button = null;
  }
}
