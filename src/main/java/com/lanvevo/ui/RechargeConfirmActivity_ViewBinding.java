/*
 * Connects views in an activity's layout to fields of that activity and routes their clicks and
 * text edits to two activity methods, click and onTextChanged. The constructor looks up each view
 * by id and casts it where the field needs a concrete type. For interactive views it also attaches
 * a debouncing click listener, a text watcher or both, and keeps the view and watcher in this
 * object's own fields. unbind reverses that work: it clears the activity's fields and detaches
 * every listener through the kept references. It may run only once per binding, and a second call
 * throws IllegalStateException.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class RechargeConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it stays non-null from construction until unbind, and null
   * afterwards marks this binding as already cleared.
   */
  private RechargeConfirmActivity target;

  /**
   * Kept here as well as in the activity field so that unbind can still reach the view after it
   * has nulled the activity's fields.
   */
  private View boundPhoneNum;

  /**
   * The exact watcher instance has to be kept, because removeTextChangedListener only detaches the
   * same object that was added.
   */
  private TextWatcher boundPhoneNumWatcher;

  private View boundClearPhoneNum;

  private View boundAuthCode;

  private TextWatcher boundAuthCodeWatcher;

  private View boundClearAuthCode;

  /**
   * Each bound* View field holds a view that received a listener, so unbind can reset that
   * listener to null.
   */
  private View boundGetAuthCode;

  private View boundPassword;

  private TextWatcher boundPasswordWatcher;

  private View boundClearPassword;

  private View boundConfirm;

  private View boundSelectProvince;

  private View boundSelectCity;

  private View boundShowPassword;

  private View boundBack;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or every required lookup fails.
   */
  @UiThread
  public RechargeConfirmActivity_ViewBinding(RechargeConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Callers can pass any root view; all ids below are resolved under source, and a missing one
   * throws from the Utils lookup instead of leaving a null field.
   */
  @UiThread
  public RechargeConfirmActivity_ViewBinding(final RechargeConfirmActivity target, View source) {
    this.target = target;

    // Reused scratch reference for every view that needs a listener as well as a field.
    View view;
    // The quoted description appears only in the error thrown when the id is absent or the view
    // has the wrong class.
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    // app_title is stored as a plain View, so no cast check is made for it.
    target.app_title = Utils.findRequiredView(source, R.id.app_title, "field 'app_title'");
    target.byhtRechargeBindCardUsername = Utils.findRequiredViewAsType(source, R.id.byht_recharge_bind_card_username, "field 'byhtRechargeBindCardUsername'", TextView.class);
    target.byhtRechargeBindCardIdCard = Utils.findRequiredViewAsType(source, R.id.byht_recharge_bind_card_id_card, "field 'byhtRechargeBindCardIdCard'", TextView.class);
    target.byhtRechargeBindCardBankCard = Utils.findRequiredViewAsType(source, R.id.byht_recharge_bind_card_bank_card, "field 'byhtRechargeBindCardBankCard'", TextView.class);
    target.byhtRechargeBindCardBankName = Utils.findRequiredViewAsType(source, R.id.byht_recharge_bind_card_bank_name, "field 'byhtRechargeBindCardBankName'", TextView.class);
    // The description names both the field and the method, so a lookup failure reports everything
    // that depended on this view.
    view = Utils.findRequiredView(source, R.id.byht_recharge_bind_card_phone_num, "field 'byhtRechargeBindCardPhoneNum' and method 'onTextChanged'");
    target.byhtRechargeBindCardPhoneNum = Utils.castView(view, R.id.byht_recharge_bind_card_phone_num, "field 'byhtRechargeBindCardPhoneNum'", EditText.class);
    boundPhoneNum = view;
      // Only onTextChanged is forwarded; the before/after callbacks are deliberately empty. All
      // three text fields share the same target method, so it must tell them apart itself.
      boundPhoneNumWatcher = new TextWatcher() {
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
      ((TextView) view).addTextChangedListener(boundPhoneNumWatcher);
    // The clear button is bound both to a field and to the shared click handler.
    view = Utils.findRequiredView(source, R.id.byht_recharge_bind_card_clear_phone_num, "field 'byhtRechargeBindCardClearPhoneNum' and method 'click'");
    target.byhtRechargeBindCardClearPhoneNum = Utils.castView(view, R.id.byht_recharge_bind_card_clear_phone_num, "field 'byhtRechargeBindCardClearPhoneNum'", ImageView.class);
    boundClearPhoneNum = view;
    // Butter Knife's debouncing listener ignores a repeated click that arrives before it
    // re-enables itself on the main thread, so rapid double taps reach click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding calls the same click method, so click must branch
        // on p0, for example by its id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.byht_recharge_bind_card_auth_code, "field 'byhtRechargeBindCardAuthCode' and method 'onTextChanged'");
    target.byhtRechargeBindCardAuthCode = Utils.castView(view, R.id.byht_recharge_bind_card_auth_code, "field 'byhtRechargeBindCardAuthCode'", EditText.class);
    boundAuthCode = view;
      boundAuthCodeWatcher = new TextWatcher() {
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
      ((TextView) view).addTextChangedListener(boundAuthCodeWatcher);
    view = Utils.findRequiredView(source, R.id.byht_recharge_bind_card_clear_auth_code, "field 'byhtRechargeBindCardClearAuthCode' and method 'click'");
    target.byhtRechargeBindCardClearAuthCode = Utils.castView(view, R.id.byht_recharge_bind_card_clear_auth_code, "field 'byhtRechargeBindCardClearAuthCode'", ImageView.class);
    boundClearAuthCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The get-auth-code control is a TextView and not a Button, but it still receives the shared
    // click listener.
    view = Utils.findRequiredView(source, R.id.byht_recharge_bind_card_get_auth_code, "field 'byhtRechargeBindCardGetAuthCode' and method 'click'");
    target.byhtRechargeBindCardGetAuthCode = Utils.castView(view, R.id.byht_recharge_bind_card_get_auth_code, "field 'byhtRechargeBindCardGetAuthCode'", TextView.class);
    boundGetAuthCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The password field takes both a click listener and a text watcher, which is why unbind
    // clears both on it.
    view = Utils.findRequiredView(source, R.id.byht_recharge_bind_card_password, "field 'byhtRechargeBindCardPassword', method 'click', and method 'onTextChanged'");
    target.byhtRechargeBindCardPassword = Utils.castView(view, R.id.byht_recharge_bind_card_password, "field 'byhtRechargeBindCardPassword'", EditText.class);
    boundPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
      boundPasswordWatcher = new TextWatcher() {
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
      ((TextView) view).addTextChangedListener(boundPasswordWatcher);
    view = Utils.findRequiredView(source, R.id.byht_recharge_bind_card_clear_password, "field 'byhtRechargeBindCardClearPassword' and method 'click'");
    target.byhtRechargeBindCardClearPassword = Utils.castView(view, R.id.byht_recharge_bind_card_clear_password, "field 'byhtRechargeBindCardClearPassword'", ImageView.class);
    boundClearPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.byht_recharge_bind_card_confirm, "field 'byhtRechargeBindCardConfirm' and method 'click'");
    target.byhtRechargeBindCardConfirm = Utils.castView(view, R.id.byht_recharge_bind_card_confirm, "field 'byhtRechargeBindCardConfirm'", Button.class);
    boundConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // rechargeConfirm1Content is only looked up and stored; it receives no listener.
    target.rechargeConfirm1Content = Utils.findRequiredView(source, R.id.recharge_confirm_1_content, "field 'rechargeConfirm1Content'");
    // Province and city are EditText fields used as click targets, so a tap on them reaches click
    // like a button press.
    view = Utils.findRequiredView(source, R.id.recharge_confirm_1_select_province, "field 'recharge_confirm_1_select_province' and method 'click'");
    target.recharge_confirm_1_select_province = Utils.castView(view, R.id.recharge_confirm_1_select_province, "field 'recharge_confirm_1_select_province'", EditText.class);
    boundSelectProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_confirm_1_select_city, "field 'recharge_confirm_1_select_city' and method 'click'");
    target.recharge_confirm_1_select_city = Utils.castView(view, R.id.recharge_confirm_1_select_city, "field 'recharge_confirm_1_select_city'", EditText.class);
    boundSelectCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.byht_recharge_bind_card_show_password, "field 'byhtRechargeBindCardShowPassword' and method 'click'");
    target.byhtRechargeBindCardShowPassword = Utils.castView(view, R.id.byht_recharge_bind_card_show_password, "field 'byhtRechargeBindCardShowPassword'", ImageView.class);
    boundShowPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The scroll view and its inner view are stored only as fields, without listeners.
    target.recharge_confirm_1_scrollview = Utils.findRequiredViewAsType(source, R.id.recharge_confirm_1_scrollview, "field 'recharge_confirm_1_scrollview'", ScrollView.class);
    target.recharge_confirm_1_inner = Utils.findRequiredView(source, R.id.recharge_confirm_1_inner, "field 'recharge_confirm_1_inner'");
    // Back is bound only to the click method, with no activity field, so boundBack is the only
    // reference that lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    boundBack = view;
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
    RechargeConfirmActivity target = this.target;
    // This guard turns a double unbind into an explicit error instead of a NullPointerException
    // further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the remaining work means any later call fails at the guard above.
    this.target = null;

    // Nulling every field set by the constructor lets the activity release its view references.
    target.current_activity_name = null;
    target.app_title = null;
    target.byhtRechargeBindCardUsername = null;
    target.byhtRechargeBindCardIdCard = null;
    target.byhtRechargeBindCardBankCard = null;
    target.byhtRechargeBindCardBankName = null;
    target.byhtRechargeBindCardPhoneNum = null;
    target.byhtRechargeBindCardClearPhoneNum = null;
    target.byhtRechargeBindCardAuthCode = null;
    target.byhtRechargeBindCardClearAuthCode = null;
    target.byhtRechargeBindCardGetAuthCode = null;
    target.byhtRechargeBindCardPassword = null;
    target.byhtRechargeBindCardClearPassword = null;
    target.byhtRechargeBindCardConfirm = null;
    target.rechargeConfirm1Content = null;
    target.recharge_confirm_1_select_province = null;
    target.recharge_confirm_1_select_city = null;
    target.byhtRechargeBindCardShowPassword = null;
    target.recharge_confirm_1_scrollview = null;
    target.recharge_confirm_1_inner = null;

      ((TextView) boundPhoneNum).removeTextChangedListener(boundPhoneNumWatcher);
      // After removal the watcher is dropped so that neither it nor the activity it captures stays
      // reachable from this binding.
      boundPhoneNumWatcher = null;
    boundPhoneNum = null;
    boundClearPhoneNum.setOnClickListener(null);
    boundClearPhoneNum = null;
      ((TextView) boundAuthCode).removeTextChangedListener(boundAuthCodeWatcher);
      boundAuthCodeWatcher = null;
    boundAuthCode = null;
    boundClearAuthCode.setOnClickListener(null);
    boundClearAuthCode = null;
    boundGetAuthCode.setOnClickListener(null);
    boundGetAuthCode = null;
    // The password view's click listener is cleared first and its watcher second, while
    // boundPassword still points at the view.
    boundPassword.setOnClickListener(null);
      ((TextView) boundPassword).removeTextChangedListener(boundPasswordWatcher);
      boundPasswordWatcher = null;
    boundPassword = null;
    boundClearPassword.setOnClickListener(null);
    boundClearPassword = null;
    boundConfirm.setOnClickListener(null);
    boundConfirm = null;
    boundSelectProvince.setOnClickListener(null);
    boundSelectProvince = null;
    boundSelectCity.setOnClickListener(null);
    boundSelectCity = null;
    boundShowPassword.setOnClickListener(null);
    boundShowPassword = null;
    // The back view is the last listener to be detached; after this, no view holds a callback that
    // reaches the target.
    boundBack.setOnClickListener(null);
    boundBack = null;
  }
}
