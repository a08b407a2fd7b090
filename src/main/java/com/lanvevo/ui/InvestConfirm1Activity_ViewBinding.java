/*
 * Connects InvestConfirm1Activity to its layout. The constructor looks up each view by resource
 * id, stores it in the matching activity field, and attaches listeners that forward edits to the
 * activity's onTextChanged and clicks to its click method. Views that get a listener are also kept
 * in this object's own fields, together with each TextWatcher, so unbind can detach exactly those
 * listeners later. unbind clears the activity fields, removes the listeners and drops the stored
 * target; it works once per binding, and a second call throws.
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

public class InvestConfirm1Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind reads null here as the sign that the
   * bindings are already cleared.
   */
  private InvestConfirm1Activity target;

  /**
   * Views that receive a listener are kept here, because unbind must still reach them after the
   * activity's own fields are set to null.
   */
  private View investConfirmBindUmbpayCardPhoneView;
  /**
   * The watcher object itself is stored because removeTextChangedListener only removes the
   * instance that was added; a newly created watcher would not match it.
   */
  private TextWatcher investConfirmBindUmbpayCardPhoneTextWatcher;
  private View investConfirmBindUmbpayClearPhoneView;
  private View investConfirmBindUmbpayCardAuthCodeView;
  private TextWatcher investConfirmBindUmbpayCardAuthCodeTextWatcher;
  private View investConfirmBindUmbpayCardClearAuthCodeView;
  private View investConfirmBindUmbpayCardGetAuthCodeView;
  private View investConfirmBindUmbpayCardPasswordView;
  private TextWatcher investConfirmBindUmbpayCardPasswordTextWatcher;
  private View investConfirmBindUmbpayCardClearPasswordView;
  private View investConfirmBindUmbpayCardConfirmView;
  private View inviestConfirmBindUmbpayCardProvinceView;
  private View inviestConfirmBindUmbpayCardCityView;
  private View inviestConfirmBindUmbpayCardShowPasswordView;

  /**
   * The back button has no activity field, so this reference is the only way unbind can clear its
   * click listener.
   */
  private View backView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found by id.
   */
  @UiThread
  public InvestConfirm1Activity_ViewBinding(InvestConfirm1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails at once if the id is absent under source, and each castView fails
   * if the view is not of the stated class; the quoted description strings name the field or
   * method in those error messages. A missing view therefore stops construction part way, with the
   * earlier fields already set.
   */
  @UiThread
  public InvestConfirm1Activity_ViewBinding(final InvestConfirm1Activity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener; it holds the uncast reference
    // that the listener is attached to.
    View view;
    target.currentActivityName = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'currentActivityName'", TextView.class);
    // Stored as a plain View, so no type check applies to this lookup.
    target.app_title = Utils.findRequiredView(source, R.id.app_title, "field 'app_title'");
    target.investConfirmBindUmbpayCardName = Utils.findRequiredViewAsType(source, R.id.invest_confirm_bind_umbpay_card_name, "field 'investConfirmBindUmbpayCardName'", TextView.class);
    target.investConfirmBindUmbpayCardIdCard = Utils.findRequiredViewAsType(source, R.id.invest_confirm_bind_umbpay_card_id_card, "field 'investConfirmBindUmbpayCardIdCard'", TextView.class);
    target.investConfirmBindUmbpayCardBankCard = Utils.findRequiredViewAsType(source, R.id.invest_confirm_bind_umbpay_card_bank_card, "field 'investConfirmBindUmbpayCardBankCard'", TextView.class);
    target.investConfirmBindUmbpayCardBankName = Utils.findRequiredViewAsType(source, R.id.invest_confirm_bind_umbpay_card_bank_name, "field 'investConfirmBindUmbpayCardBankName'", TextView.class);
    // Found as a generic view first, so the same reference can be cast for the field and kept
    // uncast for listener removal.
    view = Utils.findRequiredView(source, R.id.invest_confirm_bind_umbpay_card_phone, "field 'investConfirmBindUmbpayCardPhone' and method 'onTextChanged'");
    target.investConfirmBindUmbpayCardPhone = Utils.castView(view, R.id.invest_confirm_bind_umbpay_card_phone, "field 'investConfirmBindUmbpayCardPhone'", EditText.class);
    investConfirmBindUmbpayCardPhoneView = view;
    // Only onTextChanged is forwarded; the before and after callbacks do nothing. The phone, auth
    // code and password watchers all call the same activity method, and its arguments carry no
    // view, so the activity cannot tell from them alone which field changed.
    investConfirmBindUmbpayCardPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged(text, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(investConfirmBindUmbpayCardPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.invest_confirm_bind_umbpay_clear_phone, "field 'investConfirmBindUmbpayClearPhone' and method 'click'");
    target.investConfirmBindUmbpayClearPhone = Utils.castView(view, R.id.invest_confirm_bind_umbpay_clear_phone, "field 'investConfirmBindUmbpayClearPhone'", ImageView.class);
    investConfirmBindUmbpayClearPhoneView = view;
    // The debouncing base class drops clicks that arrive before its posted reset runs, so a quick
    // double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every click handler in this binding calls the same click method with the clicked view,
        // so the activity must tell the controls apart by that view, for example by its id.
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.invest_confirm_bind_umbpay_card_auth_code, "field 'investConfirmBindUmbpayCardAuthCode' and method 'onTextChanged'");
    target.investConfirmBindUmbpayCardAuthCode = Utils.castView(view, R.id.invest_confirm_bind_umbpay_card_auth_code, "field 'investConfirmBindUmbpayCardAuthCode'", EditText.class);
    investConfirmBindUmbpayCardAuthCodeView = view;
    investConfirmBindUmbpayCardAuthCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged(text, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(investConfirmBindUmbpayCardAuthCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.invest_confirm_bind_umbpay_card_clear_auth_code, "field 'investConfirmBindUmbpayCardClearAuthCode' and method 'click'");
    target.investConfirmBindUmbpayCardClearAuthCode = Utils.castView(view, R.id.invest_confirm_bind_umbpay_card_clear_auth_code, "field 'investConfirmBindUmbpayCardClearAuthCode'", ImageView.class);
    investConfirmBindUmbpayCardClearAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The get auth code control is cast to TextView, not Button, yet gets the same click
    // forwarding as the buttons.
    view = Utils.findRequiredView(source, R.id.invest_confirm_bind_umbpay_card_get_auth_code, "field 'investConfirmBindUmbpayCardGetAuthCode' and method 'click'");
    target.investConfirmBindUmbpayCardGetAuthCode = Utils.castView(view, R.id.invest_confirm_bind_umbpay_card_get_auth_code, "field 'investConfirmBindUmbpayCardGetAuthCode'", TextView.class);
    investConfirmBindUmbpayCardGetAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The password field gets a watcher like the phone and auth code fields, feeding the same
    // onTextChanged method.
    view = Utils.findRequiredView(source, R.id.invest_confirm_bind_umbpay_card_password, "field 'investConfirmBindUmbpayCardPassword' and method 'onTextChanged'");
    target.investConfirmBindUmbpayCardPassword = Utils.castView(view, R.id.invest_confirm_bind_umbpay_card_password, "field 'investConfirmBindUmbpayCardPassword'", EditText.class);
    investConfirmBindUmbpayCardPasswordView = view;
    investConfirmBindUmbpayCardPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged(text, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(investConfirmBindUmbpayCardPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.invest_confirm_bind_umbpay_card_clear_password, "field 'investConfirmBindUmbpayCardClearPassword' and method 'click'");
    target.investConfirmBindUmbpayCardClearPassword = Utils.castView(view, R.id.invest_confirm_bind_umbpay_card_clear_password, "field 'investConfirmBindUmbpayCardClearPassword'", ImageView.class);
    investConfirmBindUmbpayCardClearPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The confirm Button routes its clicks through click as well.
    view = Utils.findRequiredView(source, R.id.invest_confirm_bind_umbpay_card_confirm, "field 'investConfirmBindUmbpayCardConfirm' and method 'click'");
    target.investConfirmBindUmbpayCardConfirm = Utils.castView(view, R.id.invest_confirm_bind_umbpay_card_confirm, "field 'investConfirmBindUmbpayCardConfirm'", Button.class);
    investConfirmBindUmbpayCardConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // A plain View with no listener, so it is not kept in this object and unbind only clears the
    // activity field.
    target.investConfirmBindUmbpayCardContent = Utils.findRequiredView(source, R.id.invest_confirm_bind_umbpay_card_content, "field 'investConfirmBindUmbpayCardContent'");
    // Province and city are EditTexts bound to click rather than to a text watcher, so changes to
    // their text do not reach onTextChanged through this binding.
    view = Utils.findRequiredView(source, R.id.invest_confirm_bind_umbpay_card_province, "field 'invest_confirm_bind_umbpay_card_province' and method 'click'");
    target.invest_confirm_bind_umbpay_card_province = Utils.castView(view, R.id.invest_confirm_bind_umbpay_card_province, "field 'invest_confirm_bind_umbpay_card_province'", EditText.class);
    inviestConfirmBindUmbpayCardProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.invest_confirm_bind_umbpay_card_city, "field 'invest_confirm_bind_umbpay_card_city' and method 'click'");
    target.invest_confirm_bind_umbpay_card_city = Utils.castView(view, R.id.invest_confirm_bind_umbpay_card_city, "field 'invest_confirm_bind_umbpay_card_city'", EditText.class);
    inviestConfirmBindUmbpayCardCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The show password toggle is an ImageView whose clicks also go to click.
    view = Utils.findRequiredView(source, R.id.invest_confirm_bind_umbpay_card_show_password, "field 'invest_confirm_bind_umbpay_card_show_password' and method 'click'");
    target.invest_confirm_bind_umbpay_card_show_password = Utils.castView(view, R.id.invest_confirm_bind_umbpay_card_show_password, "field 'invest_confirm_bind_umbpay_card_show_password'", ImageView.class);
    inviestConfirmBindUmbpayCardShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The back view is looked up only for its listener; no activity field is assigned, so its
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  /**
   * CallSuper requires any override to call this method, so the fields and listeners held here are
   * still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still work on it.
    InvestConfirm1Activity target = this.target;
    // A second unbind throws instead of trying to detach listeners from views that were already
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity fields lets the views be released while the activity object lives on;
    // activity code that reads them after unbind sees null.
    target.currentActivityName = null;
    target.app_title = null;
    target.investConfirmBindUmbpayCardName = null;
    target.investConfirmBindUmbpayCardIdCard = null;
    target.investConfirmBindUmbpayCardBankCard = null;
    target.investConfirmBindUmbpayCardBankName = null;
    target.investConfirmBindUmbpayCardPhone = null;
    target.investConfirmBindUmbpayClearPhone = null;
    target.investConfirmBindUmbpayCardAuthCode = null;
    target.investConfirmBindUmbpayCardClearAuthCode = null;
    target.investConfirmBindUmbpayCardGetAuthCode = null;
    target.investConfirmBindUmbpayCardPassword = null;
    target.investConfirmBindUmbpayCardClearPassword = null;
    target.investConfirmBindUmbpayCardConfirm = null;
    target.investConfirmBindUmbpayCardContent = null;
    target.invest_confirm_bind_umbpay_card_province = null;
    target.invest_confirm_bind_umbpay_card_city = null;
    target.invest_confirm_bind_umbpay_card_show_password = null;

    ((TextView) investConfirmBindUmbpayCardPhoneView).removeTextChangedListener(investConfirmBindUmbpayCardPhoneTextWatcher);
    // Each watcher is removed using the instance added in the constructor, and then both
    // references are dropped.
    investConfirmBindUmbpayCardPhoneTextWatcher = null;
    investConfirmBindUmbpayCardPhoneView = null;
    // Setting a null click listener detaches the forwarding listener, so later clicks no longer
    // reach the activity.
    investConfirmBindUmbpayClearPhoneView.setOnClickListener(null);
    investConfirmBindUmbpayClearPhoneView = null;
    ((TextView) investConfirmBindUmbpayCardAuthCodeView).removeTextChangedListener(investConfirmBindUmbpayCardAuthCodeTextWatcher);
    investConfirmBindUmbpayCardAuthCodeTextWatcher = null;
    investConfirmBindUmbpayCardAuthCodeView = null;
    investConfirmBindUmbpayCardClearAuthCodeView.setOnClickListener(null);
    investConfirmBindUmbpayCardClearAuthCodeView = null;
    investConfirmBindUmbpayCardGetAuthCodeView.setOnClickListener(null);
    investConfirmBindUmbpayCardGetAuthCodeView = null;
    ((TextView) investConfirmBindUmbpayCardPasswordView).removeTextChangedListener(investConfirmBindUmbpayCardPasswordTextWatcher);
    investConfirmBindUmbpayCardPasswordTextWatcher = null;
    investConfirmBindUmbpayCardPasswordView = null;
    investConfirmBindUmbpayCardClearPasswordView.setOnClickListener(null);
    investConfirmBindUmbpayCardClearPasswordView = null;
    investConfirmBindUmbpayCardConfirmView.setOnClickListener(null);
    investConfirmBindUmbpayCardConfirmView = null;
    inviestConfirmBindUmbpayCardProvinceView.setOnClickListener(null);
    inviestConfirmBindUmbpayCardProvinceView = null;
    inviestConfirmBindUmbpayCardCityView.setOnClickListener(null);
    inviestConfirmBindUmbpayCardCityView = null;
    inviestConfirmBindUmbpayCardShowPasswordView.setOnClickListener(null);
    inviestConfirmBindUmbpayCardShowPasswordView = null;

    // Cleared last; backView has no counterpart among the activity fields cleared above.
    backView.setOnClickListener(null);
    backView = null;
  }
}
