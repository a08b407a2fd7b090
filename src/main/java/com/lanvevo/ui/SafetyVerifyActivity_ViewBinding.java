/*
 * Connects SafetyVerifyActivity's verification form to its layout. Four EditTexts (id card, name,
 * phone, auth code) all forward edits to one target.onTextChanged, and the id-card clear,
 * auth-code clear, get-code, next-step and back views all forward clicks to one target.click.
 * safetyClearName and safetyClearPhone are bound as fields but get no listener here. unbind nulls
 * every field, removes each watcher and click listener, and throws if called twice.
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

/**
 * Binds SafetyVerifyActivity's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class SafetyVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and a null value means the bindings are cleared.
   */
  private SafetyVerifyActivity target;

  /**
   * Each watched field keeps both the view and its watcher, because removeTextChangedListener
   * needs the exact watcher instance that was added.
   */
  private View viewsafety_idcard;
  private TextWatcher viewsafety_idcardTextWatcher;
  private View viewsafety_clear_idcard;
  private View viewsafety_name;
  private TextWatcher viewsafety_nameTextWatcher;
  private View viewsafety_phone_num;
  private TextWatcher viewsafety_phone_numTextWatcher;
  private View viewsafety_auth_code;
  private TextWatcher viewsafety_auth_codeTextWatcher;
  private View viewsafety_get_auth_code;
  private View viewsafety_clear_auth_code;
  private View viewsafety_next_step;
  private View viewback;

  @UiThread
  public SafetyVerifyActivity_ViewBinding(SafetyVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetyVerifyActivity_ViewBinding(final SafetyVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    // app_title and safetyContent are stored as plain View with no type check.
    target.app_title = Utils.findRequiredView(source, R.id.app_title, "field 'app_title'");
    target.safetyContent = Utils.findRequiredView(source, R.id.safety_content, "field 'safetyContent'");
    // Throws if the id is missing or not an EditText. The message names both the field and the
    // method bound to this view.
    view = Utils.findRequiredView(source, R.id.safety_idcard, "field 'safetyIdcard' and method 'onTextChanged'");
    target.safetyIdcard = Utils.castView(view, R.id.safety_idcard, "field 'safetyIdcard'", EditText.class);
    viewsafety_idcard = view;
    // Only onTextChanged forwards; the before and after callbacks do nothing. The target receives
    // just the text and the change range, not the view, so it cannot tell which of the four fields
    // changed from these arguments alone.
    viewsafety_idcardTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(viewsafety_idcardTextWatcher);
    // The id-card clear icon is an ImageView that routes into the shared click handler.
    view = Utils.findRequiredView(source, R.id.safety_clear_idcard, "field 'safetyClearIdcard' and method 'click'");
    target.safetyClearIdcard = Utils.castView(view, R.id.safety_clear_idcard, "field 'safetyClearIdcard'", ImageView.class);
    viewsafety_clear_idcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safety_name, "field 'safetyName' and method 'onTextChanged'");
    target.safetyName = Utils.castView(view, R.id.safety_name, "field 'safetyName'", EditText.class);
    viewsafety_name = view;
    // A separate watcher instance per field, so each one can be removed individually in unbind.
    viewsafety_nameTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(viewsafety_nameTextWatcher);
    // Bound as a field only, so no click on this icon reaches target.click through this binding.
    target.safetyClearName = Utils.findRequiredViewAsType(source, R.id.safety_clear_name, "field 'safetyClearName'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.safety_phone_num, "field 'safetyPhoneNum' and method 'onTextChanged'");
    target.safetyPhoneNum = Utils.castView(view, R.id.safety_phone_num, "field 'safetyPhoneNum'", EditText.class);
    viewsafety_phone_num = view;
    viewsafety_phone_numTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(viewsafety_phone_numTextWatcher);
    // Like safetyClearName, bound without any listener.
    target.safetyClearPhone = Utils.findRequiredViewAsType(source, R.id.safety_clear_phone, "field 'safetyClearPhone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.safety_auth_code, "field 'safetyAuthCode' and method 'onTextChanged'");
    target.safetyAuthCode = Utils.castView(view, R.id.safety_auth_code, "field 'safetyAuthCode'", EditText.class);
    viewsafety_auth_code = view;
    viewsafety_auth_codeTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(viewsafety_auth_codeTextWatcher);
    // The get-code control is a TextView but is handled through the same click method as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.safety_get_auth_code, "field 'safetyGetAuthCode' and method 'click'");
    target.safetyGetAuthCode = Utils.castView(view, R.id.safety_get_auth_code, "field 'safetyGetAuthCode'", TextView.class);
    viewsafety_get_auth_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safety_clear_auth_code, "field 'safetyClearAuthCode' and method 'click'");
    target.safetyClearAuthCode = Utils.castView(view, R.id.safety_clear_auth_code, "field 'safetyClearAuthCode'", ImageView.class);
    viewsafety_clear_auth_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safety_next_step, "field 'safetyNextStep' and method 'click'");
    target.safetyNextStep = Utils.castView(view, R.id.safety_next_step, "field 'safetyNextStep'", Button.class);
    viewsafety_next_step = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Plain field lookup, with no listener attached.
    target.verify_id_card_tips = Utils.findRequiredViewAsType(source, R.id.verify_id_card_tips, "field 'verify_id_card_tips'", TextView.class);
    // Back is bound only as a click source; the activity has no field for it, so viewback is its
    // only reference.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    viewback = view;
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
    SafetyVerifyActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners are detached. The order does not matter here, because
    // the listener removal below uses this class's own stored references.
    target.current_activity_name = null;
    target.app_title = null;
    target.safetyContent = null;
    target.safetyIdcard = null;
    target.safetyClearIdcard = null;
    target.safetyName = null;
    target.safetyClearName = null;
    target.safetyPhoneNum = null;
    target.safetyClearPhone = null;
    target.safetyAuthCode = null;
    target.safetyGetAuthCode = null;
    target.safetyClearAuthCode = null;
    target.safetyNextStep = null;
    target.verify_id_card_tips = null;

    ((TextView) viewsafety_idcard).removeTextChangedListener(viewsafety_idcardTextWatcher);
    // The watcher reference is dropped only after removal, since removal needed that same
    // instance.
    viewsafety_idcardTextWatcher = null;
    viewsafety_idcard = null;
    // Clears the click listener from the id-card clear icon.
    viewsafety_clear_idcard.setOnClickListener(null);
    viewsafety_clear_idcard = null;
    ((TextView) viewsafety_name).removeTextChangedListener(viewsafety_nameTextWatcher);
    viewsafety_nameTextWatcher = null;
    viewsafety_name = null;
    ((TextView) viewsafety_phone_num).removeTextChangedListener(viewsafety_phone_numTextWatcher);
    viewsafety_phone_numTextWatcher = null;
    viewsafety_phone_num = null;
    ((TextView) viewsafety_auth_code).removeTextChangedListener(viewsafety_auth_codeTextWatcher);
    viewsafety_auth_codeTextWatcher = null;
    viewsafety_auth_code = null;
    // The get-code, auth-code clear, next-step and back views each get their click listener
    // cleared.
    viewsafety_get_auth_code.setOnClickListener(null);
    viewsafety_get_auth_code = null;
    viewsafety_clear_auth_code.setOnClickListener(null);
    viewsafety_clear_auth_code = null;
    viewsafety_next_step.setOnClickListener(null);
    viewsafety_next_step = null;
    viewback.setOnClickListener(null);
    viewback = null;
  }
}
