/*
 * Wires the activity's layout to its fields and handlers. The constructor looks up each view in
 * the source hierarchy and stores it in the activity. It attaches text watchers and click
 * listeners that forward to the activity's onTextChanged and click. It keeps its own references to
 * each view that got a listener, so that unbind can detach them and null the activity's view
 * fields. The binding is single-use: unbind clears target, and a second unbind throws.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class LoginSafetyRealNameVerifiActivity_ViewBinding implements Unbinder {
  private LoginSafetyRealNameVerifiActivity target;

  private View view2131428099;

  private TextWatcher view2131428099TextWatcher;

  private View view2131428101;

  private TextWatcher view2131428101TextWatcher;

  private View view2131428103;

  private View view2131428528;

  private View view2131428104;

  @UiThread
  public LoginSafetyRealNameVerifiActivity_ViewBinding(LoginSafetyRealNameVerifiActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSafetyRealNameVerifiActivity_ViewBinding(final LoginSafetyRealNameVerifiActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the source or the view has another type;
    // the quoted text names the field in that message.
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    target.realNameVerifyPhone = Utils.findRequiredViewAsType(source, R.id.real_name_verify_phone, "field 'realNameVerifyPhone'", EditText.class);
    target.realNameVerifyClearPhone = Utils.findRequiredViewAsType(source, R.id.real_name_verify_clear_phone, "field 'realNameVerifyClearPhone'", ImageView.class);
    target.realNameVerifyName = Utils.findRequiredViewAsType(source, R.id.real_name_verify_name, "field 'realNameVerifyName'", EditText.class);
    target.realNameVerifyClearName = Utils.findRequiredViewAsType(source, R.id.real_name_verify_clear_name, "field 'realNameVerifyClearName'", ImageView.class);
    // The ID card view is both a field and a text-change source, so it is also kept in
    // view2131428099 for unbind to remove its watcher.
    view = Utils.findRequiredView(source, R.id.real_name_verify_id_card, "field 'realNameVerifyIdCard' and method 'onTextChanged'");
    target.realNameVerifyIdCard = Utils.castView(view, R.id.real_name_verify_id_card, "field 'realNameVerifyIdCard'", EditText.class);
    view2131428099 = view;
    // Only onTextChanged forwards; the before and after callbacks are empty, so the activity hears
    // each change once.
    view2131428099TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131428099TextWatcher);
    target.realNameVerifyClearIdCard = Utils.findRequiredViewAsType(source, R.id.real_name_verify_clear_id_card, "field 'realNameVerifyClearIdCard'", ImageView.class);
    // Same pattern for the auth code field; both watchers call the one onTextChanged method, which
    // picks the icon by focus.
    view = Utils.findRequiredView(source, R.id.real_name_verify_auth_code, "field 'realNameVerifyAuthCode' and method 'onTextChanged'");
    target.realNameVerifyAuthCode = Utils.castView(view, R.id.real_name_verify_auth_code, "field 'realNameVerifyAuthCode'", EditText.class);
    view2131428101 = view;
    view2131428101TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131428101TextWatcher);
    target.realNameVerifyClearAuthCode = Utils.findRequiredViewAsType(source, R.id.real_name_verify_clear_auth_code, "field 'realNameVerifyClearAuthCode'", ImageView.class);
    target.realNameVerifyContent = Utils.findRequiredViewAsType(source, R.id.real_name_verify_content, "field 'realNameVerifyContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.real_name_verify_get_auth_code, "field 'real_name_verify_get_auth_code' and method 'click'");
    target.real_name_verify_get_auth_code = Utils.castView(view, R.id.real_name_verify_get_auth_code, "field 'real_name_verify_get_auth_code'", TextView.class);
    view2131428103 = view;
    // Debouncing listeners ignore a click that follows another too quickly, which keeps a double
    // tap from firing two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Back and next have no field, only a click listener, so they are found with findRequiredView
    // and kept just for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view2131428528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safety_verification_next, "method 'click'");
    view2131428104 = view;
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
    LoginSafetyRealNameVerifiActivity target = this.target;
    // A second call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references; the kept views then have their
    // watchers removed and click listeners cleared, so they no longer call into the activity.
    target.current_activity_name = null;
    target.realNameVerifyPhone = null;
    target.realNameVerifyClearPhone = null;
    target.realNameVerifyName = null;
    target.realNameVerifyClearName = null;
    target.realNameVerifyIdCard = null;
    target.realNameVerifyClearIdCard = null;
    target.realNameVerifyAuthCode = null;
    target.realNameVerifyClearAuthCode = null;
    target.realNameVerifyContent = null;
    target.real_name_verify_get_auth_code = null;

    ((TextView) view2131428099).removeTextChangedListener(view2131428099TextWatcher);
    view2131428099TextWatcher = null;
    view2131428099 = null;
    ((TextView) view2131428101).removeTextChangedListener(view2131428101TextWatcher);
    view2131428101TextWatcher = null;
    view2131428101 = null;
    // Passing null removes the click listener set in the constructor.
    view2131428103.setOnClickListener(null);
    view2131428103 = null;
    view2131428528.setOnClickListener(null);
    view2131428528 = null;
    view2131428104.setOnClickListener(null);
    view2131428104 = null;
  }
}
