/*
 * Wires the activity's views and listeners for ButterKnife. The constructor looks up each required
 * view under a root view and stores it in the activity's fields. It also forwards text changes and
 * clicks to the activity's onTextChanged and click methods. Views that carry listeners are kept in
 * fields so unbind can detach those listeners, and unbind clears the activity's view fields and
 * may be called only once.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class ResetPaymentPasswordActivity_ViewBinding implements Unbinder {
  private ResetPaymentPasswordActivity target;

  private View resetPasswordView;

  private TextWatcher resetPasswordTextWatcher;

  private View clearPasswordView;

  private View showPasswordView;

  private View resetPasswordStepView;

  private View backView;

  @UiThread
  public ResetPaymentPasswordActivity_ViewBinding(ResetPaymentPasswordActivity target) {
    // With only the activity given, lookups search the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPaymentPasswordActivity_ViewBinding(final ResetPaymentPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field or method if the id is missing
    // from the layout, so a layout change that drops an id fails here at bind time.
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    target.app_title = Utils.findRequiredView(source, R.id.app_title, "field 'app_title'");
    view = Utils.findRequiredView(source, R.id.reset_password, "field 'resetPassword' and method 'onTextChanged'");
    target.resetPassword = Utils.castView(view, R.id.reset_password, "field 'resetPassword'", EditText.class);
    resetPasswordView = view;
    // Only onTextChanged is forwarded; the before and after callbacks are left empty because the
    // activity handles just that one.
    resetPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(resetPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.reset_password_clear_password, "field 'resetPasswordClearPassword' and method 'click'");
    target.resetPasswordClearPassword = Utils.castView(view, R.id.reset_password_clear_password, "field 'resetPasswordClearPassword'", ImageView.class);
    clearPasswordView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so rapid repeated
    // taps reach click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_password_show_password, "field 'resetPasswordShowPassword' and method 'click'");
    target.resetPasswordShowPassword = Utils.castView(view, R.id.reset_password_show_password, "field 'resetPasswordShowPassword'", ImageView.class);
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_password_step, "field 'resetPasswordStep' and method 'click'");
    target.resetPasswordStep = Utils.castView(view, R.id.reset_password_step, "field 'resetPasswordStep'", Button.class);
    resetPasswordStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.resetPasswordContent = Utils.findRequiredView(source, R.id.reset_password_content, "field 'resetPasswordContent'");
    // The back button has no field in the activity and is bound only for its click, so just its
    // view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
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
    ResetPaymentPasswordActivity target = this.target;
    // A second call throws because the first one cleared target; target is nulled before any other
    // step so that this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current_activity_name = null;
    target.app_title = null;
    target.resetPassword = null;
    target.resetPasswordClearPassword = null;
    target.resetPasswordShowPassword = null;
    target.resetPasswordStep = null;
    target.resetPasswordContent = null;

    ((TextView) resetPasswordView).removeTextChangedListener(resetPasswordTextWatcher);
    resetPasswordTextWatcher = null;
    resetPasswordView = null;
    clearPasswordView.setOnClickListener(null);
    clearPasswordView = null;
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    resetPasswordStepView.setOnClickListener(null);
    resetPasswordStepView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
