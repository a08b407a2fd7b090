/*
 * Binds the views of LoginPasswordResetActivity's layout to its fields and forwards their events
 * to its methods. Views that carry a text watcher or a click listener are also kept in this
 * binding's own fields. Text changes on the password field go to onTextChanged, and clicks on the
 * clear, show, confirm and back views go to click. unbind nulls the activity's fields, detaches
 * every listener, and throws if it is called again.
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

public class LoginPasswordResetActivity_ViewBinding implements Unbinder {
  private LoginPasswordResetActivity target;

  private View backView;
  private TextWatcher resetLoginPasswordTextWatcher;
  private View resetLoginPasswordView;
  private View resetLoginClearPasswordView;
  private View resetLoginShowPasswordView;
  private View resetLoginPasswordConfirmView;

  @UiThread
  public LoginPasswordResetActivity_ViewBinding(LoginPasswordResetActivity target) {
    // Looks views up under the window's decor view, which holds them only after the content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPasswordResetActivity_ViewBinding(final LoginPasswordResetActivity target,
      View source) {
    this.target = target;

    View view;
    // Utils throws with this description when the id is absent or the view has the wrong type, so
    // a layout change shows up here at construction time.
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reset_login_password, "field 'resetLoginPassword' and method 'onTextChanged'");
    target.resetLoginPassword = Utils.castView(view, R.id.reset_login_password, "field 'resetLoginPassword'", EditText.class);
    // Stored so that unbind removes exactly the watcher added below.
    resetLoginPasswordView = view;
    // Forwards onTextChanged with its arguments untouched; beforeTextChanged and afterTextChanged
    // are left empty.
    resetLoginPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(resetLoginPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.reset_login_clear_password, "field 'resetLoginClearPassword' and method 'click'");
    target.resetLoginClearPassword = Utils.castView(view, R.id.reset_login_clear_password, "field 'resetLoginClearPassword'", ImageView.class);
    resetLoginClearPasswordView = view;
    // The debouncing listener drops repeat clicks until its posted reset runs, so a quick double
    // tap calls target.click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // A field binding only, with no event, so nothing is stored for unbind to detach.
    target.resetLoginPasswordContent = Utils.findRequiredViewAsType(source, R.id.reset_login_password_content, "field 'resetLoginPasswordContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reset_login_show_password, "field 'reset_login_show_password' and method 'click'");
    target.reset_login_show_password = Utils.castView(view, R.id.reset_login_show_password, "field 'reset_login_show_password'", ImageView.class);
    resetLoginShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_login_password_confirm, "field 'reset_login_password_confirm' and method 'click'");
    target.reset_login_password_confirm = Utils.castView(view, R.id.reset_login_password_confirm, "field 'reset_login_password_confirm'", Button.class);
    resetLoginPasswordConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // No activity field exists for back; the reference kept here is what lets unbind remove its
    // listener.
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
    LoginPasswordResetActivity target = this.target;
    // A null target marks the binding as cleared. Nulling it before the other work makes a
    // repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current_activity_name = null;
    target.resetLoginPassword = null;
    target.resetLoginClearPassword = null;
    target.resetLoginPasswordContent = null;
    target.reset_login_show_password = null;
    target.reset_login_password_confirm = null;

    ((TextView) resetLoginPasswordView).removeTextChangedListener(resetLoginPasswordTextWatcher);
    resetLoginPasswordTextWatcher = null;
    resetLoginPasswordView = null;
    // The click listeners capture target. Removing them keeps the views from calling into the
    // activity once the binding is gone.
    resetLoginClearPasswordView.setOnClickListener(null);
    resetLoginClearPasswordView = null;
    resetLoginShowPasswordView.setOnClickListener(null);
    resetLoginShowPasswordView = null;
    resetLoginPasswordConfirmView.setOnClickListener(null);
    resetLoginPasswordConfirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
