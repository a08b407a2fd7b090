/*
 * Connects SafetyVerificationActivity to its layout. The constructor finds each view by id, stores
 * it in the activity's fields and attaches listeners: typing in the auth-code field goes to
 * target.onTextChanged, and taps on four views go to target.click. Unlike the second screen's
 * binding, the phone field is bound without a watcher and there is no clear-phone button. The
 * views and the watcher are kept here so that unbind can remove the same listener objects, null
 * the activity's fields, and refuse a second call.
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

public class SafetyVerificationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null marks the bindings as cleared.
   */
  private SafetyVerificationActivity target;

  /**
   * Kept so unbind can pass the same watcher instance to removeTextChangedListener.
   */
  private View authCodeView;

  private TextWatcher authCodeWatcher;

  private View clearAuthCodeView;

  private View getAuthCodeView;

  private View nextView;

  private View backView;

  @UiThread
  public SafetyVerificationActivity_ViewBinding(SafetyVerificationActivity target) {
    // Uses the decor view as the search root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetyVerificationActivity_ViewBinding(final SafetyVerificationActivity target,
      View source) {
    this.target = target;

    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    // The phone field is looked up and type-checked but gets no listener, so typing in it does not
    // call onTextChanged.
    target.safetyVerificationPhone = Utils.findRequiredViewAsType(source, R.id.safety_verification_phone, "field 'safetyVerificationPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.safety_verification_auth_code, "field 'safetyVerificationAuthCode' and method 'onTextChanged'");
    target.safetyVerificationAuthCode = Utils.castView(view, R.id.safety_verification_auth_code, "field 'safetyVerificationAuthCode'", EditText.class);
    authCodeView = view;
    // Only onTextChanged forwards to the activity; beforeTextChanged and afterTextChanged are left
    // empty.
    authCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(authCodeWatcher);
    view = Utils.findRequiredView(source, R.id.safety_verification_clear_auth_code, "field 'safetyVerificationClearAuthCode' and method 'click'");
    target.safetyVerificationClearAuthCode = Utils.castView(view, R.id.safety_verification_clear_auth_code, "field 'safetyVerificationClearAuthCode'", ImageView.class);
    clearAuthCodeView = view;
    // A debouncing listener drops a click that follows the previous one too closely, so a double
    // tap reaches target.click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.safety_verification_get_auth_code, "field 'safetyVerificationGetAuthCode' and method 'click'");
    target.safetyVerificationGetAuthCode = Utils.castView(view, R.id.safety_verification_get_auth_code, "field 'safetyVerificationGetAuthCode'", TextView.class);
    getAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.safety_verification_next, "field 'safetyVerificationNext' and method 'click'");
    target.safetyVerificationNext = Utils.castView(view, R.id.safety_verification_next, "field 'safetyVerificationNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The layout container is a plain View field with no listener, so unbind only nulls it.
    target.safetyVerificationLayout = Utils.findRequiredView(source, R.id.safety_verification_layout, "field 'safetyVerificationLayout'");
    // Back has no activity field; it is kept only so unbind can clear its click listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyVerificationActivity target = this.target;
    // A second call throws instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set before the cleanup so the binding counts as cleared even if a later step throws.
    this.target = null;

    // Nulls every activity field set in the constructor, so the activity stops referring to these
    // views.
    target.current_activity_name = null;
    target.safetyVerificationPhone = null;
    target.safetyVerificationAuthCode = null;
    target.safetyVerificationClearAuthCode = null;
    target.safetyVerificationGetAuthCode = null;
    target.safetyVerificationNext = null;
    target.safetyVerificationLayout = null;

    ((TextView) authCodeView).removeTextChangedListener(authCodeWatcher);
    // Dropped only after removeTextChangedListener has used it, because removal needs the original
    // instance.
    authCodeWatcher = null;
    authCodeView = null;
    // Removing click listeners releases the anonymous listeners, each of which holds a reference
    // to the activity.
    clearAuthCodeView.setOnClickListener(null);
    clearAuthCodeView = null;
    getAuthCodeView.setOnClickListener(null);
    getAuthCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
