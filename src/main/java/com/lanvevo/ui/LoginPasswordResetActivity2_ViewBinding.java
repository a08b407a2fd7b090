/*
 * Connects the views of LoginPasswordResetActivity2's layout to its fields and routes their events
 * to its methods. The constructor looks up each id under a root view and assigns the matching
 * activity field. It keeps its own reference to every view that gets a listener, forwards text
 * changes to onTextChanged and forwards clicks on four views to click. unbind undoes this by
 * nulling the activity's fields and detaching each listener, and a second call throws.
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

public class LoginPasswordResetActivity2_ViewBinding implements Unbinder {
  private LoginPasswordResetActivity2 target;

  private View backView;
  private TextWatcher resetLoginPasswordTextWatcher;
  private View resetLoginPasswordView;
  private View resetLoginClearPasswordView;
  private View resetLoginShowPasswordView;
  private View resetLoginPasswordConfirmView;

  @UiThread
  public LoginPasswordResetActivity2_ViewBinding(LoginPasswordResetActivity2 target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPasswordResetActivity2_ViewBinding(final LoginPasswordResetActivity2 target,
      View source) {
    this.target = target;

    View view;
    // Each id is looked up on its own. The description string names the field or method in the
    // error Utils raises when the view is missing or has the wrong type.
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reset_login_password, "field 'resetLoginPassword' and method 'onTextChanged'");
    target.resetLoginPassword = Utils.castView(view, R.id.reset_login_password, "field 'resetLoginPassword'", EditText.class);
    // Kept so that unbind can remove this same watcher from this same view.
    resetLoginPasswordView = view;
    // Only onTextChanged is forwarded, with its four arguments unchanged; the before and after
    // callbacks do nothing.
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
    // DebouncingOnClickListener ignores further clicks until a posted reset runs, so rapid repeat
    // taps reach target.click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound as a field only; no listener is attached, so unbind has nothing to detach for it.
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
    // The back view has no field on the activity. This binding holds the only reference, so unbind
    // can clear its listener.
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
    LoginPasswordResetActivity2 target = this.target;
    // target doubles as the bound flag. It is nulled first, so a second unbind throws instead of
    // touching fields that are already cleared.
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
    // Each listener holds the target captured in the constructor. Detaching them stops the views
    // from forwarding clicks to the activity after unbind.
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
