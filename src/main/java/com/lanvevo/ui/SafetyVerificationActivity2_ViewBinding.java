/*
 * Connects SafetyVerificationActivity2 to its layout. The constructor looks up each view by id,
 * stores it in the activity's fields and attaches listeners. Text changes in the phone and
 * auth-code fields go to target.onTextChanged, and taps on five views go to target.click. The
 * bound views and watchers are kept in this object so that unbind can detach exactly those
 * listener instances and null the activity's fields. Build it on the UI thread once the layout is
 * set, and call unbind at most once.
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

public class SafetyVerificationActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is how unbind detects a second call.
   */
  private SafetyVerificationActivity2 target;

  /**
   * Kept only so unbind can remove the watcher, since removeTextChangedListener needs the same
   * instance that was added.
   */
  private View safetyVerificationPhoneView;

  private TextWatcher safetyVerificationPhoneWatcher;

  private View authCodeView;

  private TextWatcher authCodeWatcher;

  private View clearAuthCodeView;

  private View getAuthCodeView;

  private View nextView;

  private View clearPhoneView;

  private View backView;

  @UiThread
  public SafetyVerificationActivity2_ViewBinding(SafetyVerificationActivity2 target) {
    // Searches from the window's decor view, so the content view must already be set; otherwise
    // each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetyVerificationActivity2_ViewBinding(final SafetyVerificationActivity2 target, View source) {
    this.target = target;

    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    View view;
    // The description string names the field and method in the exception thrown when the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.safety_verification_phone_2, "field 'safetyVerificationPhone' and method 'onTextChanged'");
    target.safetyVerificationPhone = Utils.castView(view, R.id.safety_verification_phone_2, "field 'safetyVerificationPhone'", EditText.class);
    safetyVerificationPhoneView = view;
    // Only onTextChanged is forwarded; the other two callbacks do nothing. The phone and auth-code
    // fields both call the same target method, and its arguments carry no reference to which field
    // changed.
    safetyVerificationPhoneWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(safetyVerificationPhoneWatcher);
    // A separate watcher instance is built for this field so each one can be removed from its own
    // view.
    view = Utils.findRequiredView(source, R.id.safety_verification_auth_code, "field 'safetyVerificationAuthCode' and method 'onTextChanged'");
    target.safetyVerificationAuthCode = Utils.castView(view, R.id.safety_verification_auth_code, "field 'safetyVerificationAuthCode'", EditText.class);
    authCodeView = view;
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
    // The debouncing listener ignores a click that arrives soon after the previous one, so a quick
    // double tap calls target.click only once; all five clickable views share the single click
    // method, which gets the tapped view.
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
    // Bound as a plain View with no listener, so it is not kept for unbind.
    target.safetyVerificationLayout = Utils.findRequiredView(source, R.id.safety_verification_layout, "field 'safetyVerificationLayout'");
    view = Utils.findRequiredView(source, R.id.safety_verification_clear_phone, "field 'safetyVerificationClearPhone' and method 'click'");
    target.safetyVerificationClearPhone = Utils.castView(view, R.id.safety_verification_clear_phone, "field 'safetyVerificationClearPhone'", ImageView.class);
    clearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The back button has no activity field; it is stored here only so its listener can be
    // cleared.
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
    SafetyVerificationActivity2 target = this.target;
    // A second unbind throws rather than failing on the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so the object counts as unbound even if a later step throws.
    this.target = null;

    // Nulling the activity's fields drops its references to views of a layout that is going away.
    target.current_activity_name = null;
    target.safetyVerificationPhone = null;
    target.safetyVerificationAuthCode = null;
    target.safetyVerificationClearAuthCode = null;
    target.safetyVerificationGetAuthCode = null;
    target.safetyVerificationNext = null;
    target.safetyVerificationLayout = null;
    target.safetyVerificationClearPhone = null;

    ((TextView) safetyVerificationPhoneView).removeTextChangedListener(safetyVerificationPhoneWatcher);
    // The watcher is removed before this reference is dropped, because the removal needs the same
    // object.
    safetyVerificationPhoneWatcher = null;
    safetyVerificationPhoneView = null;
    ((TextView) authCodeView).removeTextChangedListener(authCodeWatcher);
    authCodeWatcher = null;
    authCodeView = null;
    // Clearing click listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    clearAuthCodeView.setOnClickListener(null);
    clearAuthCodeView = null;
    getAuthCodeView.setOnClickListener(null);
    getAuthCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    clearPhoneView.setOnClickListener(null);
    clearPhoneView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
