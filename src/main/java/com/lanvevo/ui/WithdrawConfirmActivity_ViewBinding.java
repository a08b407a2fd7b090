/*
 * Connects WithdrawConfirmActivity's fields and handlers to its layout. The constructor finds each
 * id under source and stores it in the matching field. The pay password and auth code fields each
 * get a TextWatcher whose onTextChanged forwards all four arguments to the activity's
 * onTextChanged. Seven clickable views get a debouncing listener that calls its click(). Every
 * view with a listener, and each watcher, is kept in a private field so unbind() can detach
 * exactly what was attached. unbind() clears the activity's fields, removes the watchers and
 * listeners, and fails if called twice.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lanvevo.R;

/**
 * Binds WithdrawConfirmActivity's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class WithdrawConfirmActivity_ViewBinding implements Unbinder {
  private WithdrawConfirmActivity target;

  private View viewwithdraw_pay_password;
  /**
   * The watcher is kept because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher viewwithdraw_pay_passwordTextWatcher;
  private View viewwithdraw_show_password;
  private View viewwithdraw_clear_password;
  private View viewwithdraw_auth_code;
  private TextWatcher viewwithdraw_auth_codeTextWatcher;
  private View viewwithdraw_get_auth_code;
  private View viewwithdraw_clear_auth_code;
  private View viewwithdraw_confirm_button;
  /**
   * back and withdraw_forget_password have listeners only and no field in the activity.
   */
  private View viewback;
  private View viewwithdraw_forget_password;

  @UiThread
  public WithdrawConfirmActivity_ViewBinding(WithdrawConfirmActivity target) {
    // Defaults source to the decor view, which holds the content view set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawConfirmActivity_ViewBinding(final WithdrawConfirmActivity target, View source) {
    this.target = target;

    View view;
    // app_title is bound as a plain View, so a view of any type with that id is accepted.
    target.app_title = Utils.findRequiredView(source, R.id.app_title, "field 'app_title'");
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    target.withdrawContent = Utils.findRequiredViewAsType(source, R.id.withdraw_content, "field 'withdrawContent'", LinearLayout.class);
    target.withdrawAmount = Utils.findRequiredViewAsType(source, R.id.withdraw_amount, "field 'withdrawAmount'", TextView.class);
    // The lookup message names both uses, so a missing id reports the field and the handler.
    view = Utils.findRequiredView(source, R.id.withdraw_pay_password, "field 'withdrawPayPassword' and method 'onTextChanged'");
    target.withdrawPayPassword = Utils.castView(view, R.id.withdraw_pay_password, "field 'withdrawPayPassword'", EditText.class);
    viewwithdraw_pay_password = view;
    // Only onTextChanged forwards anything; the before and after callbacks are empty, so the
    // activity sees each edit once, with start, before and count.
    viewwithdraw_pay_passwordTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }
    };
    ((TextView) view).addTextChangedListener(viewwithdraw_pay_passwordTextWatcher);
    view = Utils.findRequiredView(source, R.id.withdraw_show_password, "field 'withdrawShowPassword' and method 'click'");
    target.withdrawShowPassword = Utils.castView(view, R.id.withdraw_show_password, "field 'withdrawShowPassword'", ImageView.class);
    viewwithdraw_show_password = view;
    // Every click listener routes to the same click(), which must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_clear_password, "field 'withdrawClearPassword' and method 'click'");
    target.withdrawClearPassword = Utils.castView(view, R.id.withdraw_clear_password, "field 'withdrawClearPassword'", ImageView.class);
    viewwithdraw_clear_password = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_auth_code, "field 'withdrawAuthCode' and method 'onTextChanged'");
    target.withdrawAuthCode = Utils.castView(view, R.id.withdraw_auth_code, "field 'withdrawAuthCode'", EditText.class);
    viewwithdraw_auth_code = view;
    // This separate watcher for the auth code forwards to the same onTextChanged as the password
    // watcher; the handler receives the text but not which field it came from.
    viewwithdraw_auth_codeTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }
    };
    ((TextView) view).addTextChangedListener(viewwithdraw_auth_codeTextWatcher);
    view = Utils.findRequiredView(source, R.id.withdraw_get_auth_code, "field 'withdrawGetAuthCode' and method 'click'");
    target.withdrawGetAuthCode = Utils.castView(view, R.id.withdraw_get_auth_code, "field 'withdrawGetAuthCode'", TextView.class);
    viewwithdraw_get_auth_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_clear_auth_code, "field 'withdrawClearAuthCode' and method 'click'");
    target.withdrawClearAuthCode = Utils.castView(view, R.id.withdraw_clear_auth_code, "field 'withdrawClearAuthCode'", ImageView.class);
    viewwithdraw_clear_auth_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // withdrawConfirmButton is both a Button field and a click source.
    view = Utils.findRequiredView(source, R.id.withdraw_confirm_button, "field 'withdrawConfirmButton' and method 'click'");
    target.withdrawConfirmButton = Utils.castView(view, R.id.withdraw_confirm_button, "field 'withdrawConfirmButton'", Button.class);
    viewwithdraw_confirm_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // back has no field; the binding keeps the view only to remove its listener later.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    viewback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // withdraw_forget_password is also listener-only, and like the rest it is required in the
    // layout.
    view = Utils.findRequiredView(source, R.id.withdraw_forget_password, "method 'click'");
    viewwithdraw_forget_password = view;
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
    WithdrawConfirmActivity target = this.target;
    // target is nulled first, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are null after this, so its code must not use them once unbind has
    // run.
    target.app_title = null;
    target.current_activity_name = null;
    target.withdrawContent = null;
    target.withdrawAmount = null;
    target.withdrawPayPassword = null;
    target.withdrawShowPassword = null;
    target.withdrawClearPassword = null;
    target.withdrawAuthCode = null;
    target.withdrawGetAuthCode = null;
    target.withdrawClearAuthCode = null;
    target.withdrawConfirmButton = null;

    ((TextView) viewwithdraw_pay_password).removeTextChangedListener(viewwithdraw_pay_passwordTextWatcher);
    // The watcher reference is dropped only after the removal above has used it.
    viewwithdraw_pay_passwordTextWatcher = null;
    viewwithdraw_pay_password = null;
    viewwithdraw_show_password.setOnClickListener(null);
    viewwithdraw_show_password = null;
    viewwithdraw_clear_password.setOnClickListener(null);
    viewwithdraw_clear_password = null;
    ((TextView) viewwithdraw_auth_code).removeTextChangedListener(viewwithdraw_auth_codeTextWatcher);
    viewwithdraw_auth_codeTextWatcher = null;
    viewwithdraw_auth_code = null;
    viewwithdraw_get_auth_code.setOnClickListener(null);
    viewwithdraw_get_auth_code = null;
    viewwithdraw_clear_auth_code.setOnClickListener(null);
    viewwithdraw_clear_auth_code = null;
    viewwithdraw_confirm_button.setOnClickListener(null);
    viewwithdraw_confirm_button = null;
    viewback.setOnClickListener(null);
    viewback = null;
    viewwithdraw_forget_password.setOnClickListener(null);
    viewwithdraw_forget_password = null;
  }
}
