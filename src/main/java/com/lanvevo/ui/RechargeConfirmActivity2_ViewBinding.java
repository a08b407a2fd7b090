/*
 * Wires the views of RechargeConfirmActivity2's layout into the activity's fields and sends their
 * events back to it. The constructor looks up each view by id, stores it in the matching target
 * field, and attaches either a debounced click listener that calls target.click or a TextWatcher
 * that calls target.onTextChanged. Every view that gets a listener is also kept in a field here so
 * unbind can detach it later. The constructor runs first, and unbind may run only once after it; a
 * second unbind throws.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;

/**
 * Butter Knife creates this as the Unbinder for the activity; the activity's own fields hold the
 * views, while this object holds only what is needed to undo the listeners.
 */
public class RechargeConfirmActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value marks bindings that were already
   * released.
   */
  private RechargeConfirmActivity2 target;

  /**
   * These view references exist only so unbind can remove the listeners; views that get no
   * listener are not stored here.
   */
  private View viewSelectCity;
  private View viewSelectProvince;
  /**
   * Each watcher instance is kept because removeTextChangedListener must be given the same object
   * that was added.
   */
  private TextWatcher viewPhoneTextWatcher;
  private View viewPhone;
  private View viewClearPhone;
  private TextWatcher viewAuthCodeTextWatcher;
  private View viewAuthCode;
  private View viewClearAuthCode;
  private View viewGetAuthCode;
  private TextWatcher viewPasswordTextWatcher;
  private View viewPassword;
  private View viewClearPassword;
  private View viewShowPassword;
  private View viewConfirm;
  private View viewBack;

  @UiThread
  public RechargeConfirmActivity2_ViewBinding(RechargeConfirmActivity2 target) {
    // Uses the window's decor view as the lookup root, so every id in the activity's window is
    // searchable; the layout must already be in place or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeConfirmActivity2_ViewBinding(final RechargeConfirmActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class; the
    // quoted text names the field in that error message.
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    target.app_title = Utils.findRequiredView(source, R.id.app_title, "field 'app_title'");
    // One lookup serves both the field and the click handler, which is why the description names
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.umbpay_recharge_verify_card_select_city, "field 'umbpayRechargeVerifyCardSelectCity' and method 'click'");
    target.umbpayRechargeVerifyCardSelectCity = Utils.castView(view, R.id.umbpay_recharge_verify_card_select_city, "field 'umbpayRechargeVerifyCardSelectCity'", EditText.class);
    viewSelectCity = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners and ignores
    // clicks until that flag is reset on the main thread, so a rapid double tap reaches
    // target.click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.umbpay_recharge_verify_card_select_province, "field 'umbpayRechargeVerifyCardSelectProvince' and method 'click'");
    target.umbpayRechargeVerifyCardSelectProvince = Utils.castView(view, R.id.umbpay_recharge_verify_card_select_province, "field 'umbpayRechargeVerifyCardSelectProvince'", EditText.class);
    viewSelectProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.umbpay_recharge_verify_card_phone, "field 'umbpayRechargeVerifyCardPhone' and method 'onTextChanged'");
    target.umbpayRechargeVerifyCardPhone = Utils.castView(view, R.id.umbpay_recharge_verify_card_phone, "field 'umbpayRechargeVerifyCardPhone'", EditText.class);
    viewPhone = view;
    // Only onTextChanged is forwarded; the other two callbacks do nothing. The phone, auth code
    // and password watchers all call the same target method without passing the view, so the
    // target cannot tell which field changed from these arguments alone.
    viewPhoneTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(viewPhoneTextWatcher);
    // The clear button shares the single click method with every other clickable view here; the
    // target has to tell them apart by the clicked view it receives.
    view = Utils.findRequiredView(source, R.id.umbpay_recharge_verify_card_clear_phone, "field 'umbpayRechargeVerifyCardClearPhone' and method 'click'");
    target.umbpayRechargeVerifyCardClearPhone = Utils.castView(view, R.id.umbpay_recharge_verify_card_clear_phone, "field 'umbpayRechargeVerifyCardClearPhone'", ImageView.class);
    viewClearPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.umbpay_recharge_verify_card_auth_code, "field 'umbpayRechargeVerifyCardAuthCode' and method 'onTextChanged'");
    target.umbpayRechargeVerifyCardAuthCode = Utils.castView(view, R.id.umbpay_recharge_verify_card_auth_code, "field 'umbpayRechargeVerifyCardAuthCode'", EditText.class);
    viewAuthCode = view;
    viewAuthCodeTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(viewAuthCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.umbpay_recharge_verify_card_clear_auth_code, "field 'umbpayRechargeVerifyCardClearAuthCode' and method 'click'");
    target.umbpayRechargeVerifyCardClearAuthCode = Utils.castView(view, R.id.umbpay_recharge_verify_card_clear_auth_code, "field 'umbpayRechargeVerifyCardClearAuthCode'", ImageView.class);
    viewClearAuthCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.umbpay_recharge_verify_card_get_auth_code, "field 'umbpayRechargeVerifyCardGetAuthCode' and method 'click'");
    target.umbpayRechargeVerifyCardGetAuthCode = Utils.castView(view, R.id.umbpay_recharge_verify_card_get_auth_code, "field 'umbpayRechargeVerifyCardGetAuthCode'", TextView.class);
    viewGetAuthCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.umbpay_recharge_verify_card_password, "field 'umbpayRechargeVerifyCardPassword' and method 'onTextChanged'");
    target.umbpayRechargeVerifyCardPassword = Utils.castView(view, R.id.umbpay_recharge_verify_card_password, "field 'umbpayRechargeVerifyCardPassword'", EditText.class);
    viewPassword = view;
    viewPasswordTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(viewPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.umbpay_recharge_verify_card_clear_password, "field 'umbpayRechargeVerifyCardClearPassword' and method 'click'");
    target.umbpayRechargeVerifyCardClearPassword = Utils.castView(view, R.id.umbpay_recharge_verify_card_clear_password, "field 'umbpayRechargeVerifyCardClearPassword'", ImageView.class);
    viewClearPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.umbpay_recharge_verify_card_show_password, "field 'umbpayRechargeVerifyCardShowPassword' and method 'click'");
    target.umbpayRechargeVerifyCardShowPassword = Utils.castView(view, R.id.umbpay_recharge_verify_card_show_password, "field 'umbpayRechargeVerifyCardShowPassword'", ImageView.class);
    viewShowPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.umbpay_recharge_verify_card_confirm, "field 'umbpayRechargeVerifyCardConfirm' and method 'click'");
    target.umbpayRechargeVerifyCardConfirm = Utils.castView(view, R.id.umbpay_recharge_verify_card_confirm, "field 'umbpayRechargeVerifyCardConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // These six views get no listener, so they are only assigned to the target and nothing is kept
    // here for unbind.
    target.umbpayRechargeVerifyCardContent = Utils.findRequiredViewAsType(source, R.id.umbpay_recharge_verify_card_content, "field 'umbpayRechargeVerifyCardContent'", LinearLayout.class);
    target.umbpayRechargeVerifyCardScrollview = Utils.findRequiredViewAsType(source, R.id.umbpay_recharge_verify_card_scrollview, "field 'umbpayRechargeVerifyCardScrollview'", ScrollView.class);
    target.umbpayRechargeVerifyCardUsername = Utils.findRequiredViewAsType(source, R.id.umbpay_recharge_verify_card_username, "field 'umbpayRechargeVerifyCardUsername'", TextView.class);
    target.umbpayRechargeVerifyCardIdCard = Utils.findRequiredViewAsType(source, R.id.umbpay_recharge_verify_card_id_card, "field 'umbpayRechargeVerifyCardIdCard'", TextView.class);
    target.umbpayRechargeVerifyCardBankCard = Utils.findRequiredViewAsType(source, R.id.umbpay_recharge_verify_card_bank_card, "field 'umbpayRechargeVerifyCardBankCard'", TextView.class);
    target.umbpayRechargeVerifyCardBankName = Utils.findRequiredViewAsType(source, R.id.umbpay_recharge_verify_card_bank_name, "field 'umbpayRechargeVerifyCardBankName'", TextView.class);
    // The back view has no target field, only a click handler, so it is stored solely for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  /**
   * CallSuper requires any override of unbind to call this version so the listeners are still
   * detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    RechargeConfirmActivity2 target = this.target;
    // Reading target into a local before clearing the field makes a second unbind fail fast with
    // IllegalStateException instead of nulling fields on a stale activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity stop referencing views from its released layout.
    target.current_activity_name = null;
    target.app_title = null;
    target.umbpayRechargeVerifyCardSelectCity = null;
    target.umbpayRechargeVerifyCardSelectProvince = null;
    target.umbpayRechargeVerifyCardPhone = null;
    target.umbpayRechargeVerifyCardClearPhone = null;
    target.umbpayRechargeVerifyCardAuthCode = null;
    target.umbpayRechargeVerifyCardClearAuthCode = null;
    target.umbpayRechargeVerifyCardGetAuthCode = null;
    target.umbpayRechargeVerifyCardPassword = null;
    target.umbpayRechargeVerifyCardClearPassword = null;
    target.umbpayRechargeVerifyCardShowPassword = null;
    target.umbpayRechargeVerifyCardConfirm = null;
    target.umbpayRechargeVerifyCardContent = null;
    target.umbpayRechargeVerifyCardScrollview = null;
    target.umbpayRechargeVerifyCardUsername = null;
    target.umbpayRechargeVerifyCardIdCard = null;
    target.umbpayRechargeVerifyCardBankCard = null;
    target.umbpayRechargeVerifyCardBankName = null;

    // The anonymous listeners capture the target, so removing them keeps views that outlive this
    // binding from holding the activity.
    viewSelectCity.setOnClickListener(null);
    viewSelectCity = null;
    viewSelectProvince.setOnClickListener(null);
    viewSelectProvince = null;
    ((TextView) viewPhone).removeTextChangedListener(viewPhoneTextWatcher);
    // The watcher was removed just above using the stored instance; only after that are the
    // watcher and view references dropped, since clearing them first would leave the watcher
    // attached.
    viewPhoneTextWatcher = null;
    viewPhone = null;
    viewClearPhone.setOnClickListener(null);
    viewClearPhone = null;
    ((TextView) viewAuthCode).removeTextChangedListener(viewAuthCodeTextWatcher);
    viewAuthCodeTextWatcher = null;
    viewAuthCode = null;
    viewClearAuthCode.setOnClickListener(null);
    viewClearAuthCode = null;
    viewGetAuthCode.setOnClickListener(null);
    viewGetAuthCode = null;
    ((TextView) viewPassword).removeTextChangedListener(viewPasswordTextWatcher);
    viewPasswordTextWatcher = null;
    viewPassword = null;
    viewClearPassword.setOnClickListener(null);
    viewClearPassword = null;
    viewShowPassword.setOnClickListener(null);
    viewShowPassword = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
