/*
 * Wires an AddBankCard screen to its layout through Butter Knife. Each view is looked up by id
 * under the source view, cast when the activity field has a narrower type, and stored in that
 * field. Six text fields send every onTextChanged event to the activity's one onTextChanged
 * method, and eleven views send clicks to its one click method. Every view that gets a listener is
 * also kept in a private field, so unbind can detach that exact listener later and leave the
 * activity with null view fields.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class AddBankCard_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means this binding has already been
   * released.
   */
  private AddBankCard target;

  private View view2131755405;

  /**
   * The watcher object itself is kept, not just its view, because removeTextChangedListener needs
   * the same instance that was added.
   */
  private TextWatcher view2131755405TextWatcher;

  private View view2131755409;

  private TextWatcher view2131755409TextWatcher;

  private View view2131755414;

  private TextWatcher view2131755414TextWatcher;

  private View view2131755419;

  private TextWatcher view2131755419TextWatcher;

  private View view2131755327;

  private View view2131755320;

  private View view2131755413;

  private TextWatcher view2131755413TextWatcher;

  private View view2131755973;

  private View view2131755422;

  private TextWatcher view2131755422TextWatcher;

  private View view2131755406;

  private View view2131755408;

  private View view2131755417;

  private View view2131755421;

  private View view2131755423;

  /**
   * References to clickable views are kept only so unbind can clear their listeners. No listener
   * object is stored, because setOnClickListener(null) replaces whichever listener is set.
   */
  private View view2131755355;

  private View view2131755347;

  private View view2131758665;

  @UiThread
  public AddBankCard_ViewBinding(AddBankCard target) {
    // Searches from the window's decor view, so this form only works once the activity's content
    // view is set; before that, the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCard_ViewBinding(final AddBankCard target, View source) {
    this.target = target;

    // This variable is reused for each lookup that also needs a listener, and every block finishes
    // with it before the next lookup overwrites it.
    View view;
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    // app_title keeps the plain View type, so no cast is needed for it.
    target.app_title = Utils.findRequiredView(source, R.id.app_title, "field 'app_title'");
    // If the id is missing from the layout, the error reports this description string, so it names
    // both the field and the method the view feeds.
    view = Utils.findRequiredView(source, R.id.add_bank_card_name, "field 'addBankCardName' and method 'onTextChanged'");
    // castView checks the found view against EditText and fails with the field description if the
    // layout uses another view type.
    target.addBankCardName = Utils.castView(view, R.id.add_bank_card_name, "field 'addBankCardName'", EditText.class);
    view2131755405 = view;
    // Only onTextChanged is forwarded; the before and after callbacks are empty, so the activity
    // learns of each edit only through that one call.
    view2131755405TextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The call carries no reference to the field, so the arguments alone cannot tell the
        // activity which of the six watched fields changed.
        target.onTextChanged(p0, p1, p2, p3);
      }
    };
    ((TextView) view).addTextChangedListener(view2131755405TextWatcher);
    // Same pattern as the name field: required lookup, EditText cast, kept view, and a watcher
    // that forwards to onTextChanged.
    view = Utils.findRequiredView(source, R.id.add_bank_card_idcard_num, "field 'addBankCardIdcardNum' and method 'onTextChanged'");
    target.addBankCardIdcardNum = Utils.castView(view, R.id.add_bank_card_idcard_num, "field 'addBankCardIdcardNum'", EditText.class);
    view2131755409 = view;
    view2131755409TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131755409TextWatcher);
    view = Utils.findRequiredView(source, R.id.add_bank_card_phone_num, "field 'addBankCardPhoneNum' and method 'onTextChanged'");
    target.addBankCardPhoneNum = Utils.castView(view, R.id.add_bank_card_phone_num, "field 'addBankCardPhoneNum'", EditText.class);
    view2131755414 = view;
    view2131755414TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131755414TextWatcher);
    view = Utils.findRequiredView(source, R.id.add_bank_card_card_id, "field 'addBankCardCardId' and method 'onTextChanged'");
    target.addBankCardCardId = Utils.castView(view, R.id.add_bank_card_card_id, "field 'addBankCardCardId'", EditText.class);
    view2131755419 = view;
    view2131755419TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131755419TextWatcher);
    view = Utils.findRequiredView(source, R.id.add_bank_card_province, "field 'add_bank_card_province' and method 'click'");
    // The province field is typed EditText but gets a click listener instead of a watcher, so
    // typing into it sends nothing through this binding.
    target.add_bank_card_province = Utils.castView(view, R.id.add_bank_card_province, "field 'add_bank_card_province'", EditText.class);
    view2131755327 = view;
    // DebouncingOnClickListener drops a click that comes too soon after another debounced click,
    // so rapid taps reach click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener in this constructor calls this same method, so click has to branch
        // on the view it is passed.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bank_card_city, "field 'add_bank_card_city' and method 'click'");
    target.add_bank_card_city = Utils.castView(view, R.id.add_bank_card_city, "field 'add_bank_card_city'", EditText.class);
    view2131755320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bank_card_auth_code, "field 'addBankCardAuthCode' and method 'onTextChanged'");
    // The auth code field is watched like the other inputs, while the button beside it, bound
    // next, reacts to clicks.
    target.addBankCardAuthCode = Utils.castView(view, R.id.add_bank_card_auth_code, "field 'addBankCardAuthCode'", EditText.class);
    view2131755413 = view;
    view2131755413TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131755413TextWatcher);
    view = Utils.findRequiredView(source, R.id.add_bank_card_get_authcode, "field 'add_bank_card_get_authcode' and method 'click'");
    // Cast to TextView rather than EditText, unlike the input fields around it.
    target.add_bank_card_get_authcode = Utils.castView(view, R.id.add_bank_card_get_authcode, "field 'add_bank_card_get_authcode'", TextView.class);
    view2131755973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bank_card_pay_password, "field 'addBankCardPayPassword' and method 'onTextChanged'");
    target.addBankCardPayPassword = Utils.castView(view, R.id.add_bank_card_pay_password, "field 'addBankCardPayPassword'", EditText.class);
    view2131755422 = view;
    view2131755422TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131755422TextWatcher);
    // These container and scroll views are bound as fields only, with no listener, so unbind only
    // has to null their fields.
    target.add_bank_card_layout = Utils.findRequiredView(source, R.id.add_bank_card_layout, "field 'add_bank_card_layout'");
    target.key_board_perch_layout = Utils.findRequiredView(source, R.id.key_board_perch_layout, "field 'key_board_perch_layout'");
    target.add_bank_card_scrollview = Utils.findRequiredViewAsType(source, R.id.add_bank_card_scrollview, "field 'add_bank_card_scrollview'", ScrollView.class);
    target.add_bank_card_inner = Utils.findRequiredView(source, R.id.add_bank_card_inner, "field 'add_bank_card_inner'");
    // The name and idcard clear icons get fields but no click listener, while the phone, bank
    // number, auth code and password icons below do.
    target.add_bank_card_clear_name = Utils.findRequiredViewAsType(source, R.id.add_bank_card_clear_name, "field 'add_bank_card_clear_name'", ImageView.class);
    target.add_bank_card_clear_idcard = Utils.findRequiredViewAsType(source, R.id.add_bank_card_clear_idcard, "field 'add_bank_card_clear_idcard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_bank_card_clear_phone, "field 'add_bank_card_clear_phone' and method 'click'");
    target.add_bank_card_clear_phone = Utils.castView(view, R.id.add_bank_card_clear_phone, "field 'add_bank_card_clear_phone'", ImageView.class);
    view2131755406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bank_card_clear_bank_num, "field 'add_bank_card_clear_bank_num' and method 'click'");
    target.add_bank_card_clear_bank_num = Utils.castView(view, R.id.add_bank_card_clear_bank_num, "field 'add_bank_card_clear_bank_num'", ImageView.class);
    view2131755408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bank_card_clear_auth_code, "field 'add_bank_card_clear_auth_code' and method 'click'");
    target.add_bank_card_clear_auth_code = Utils.castView(view, R.id.add_bank_card_clear_auth_code, "field 'add_bank_card_clear_auth_code'", ImageView.class);
    view2131755417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bank_card_clear_password, "field 'add_bank_card_clear_password' and method 'click'");
    target.add_bank_card_clear_password = Utils.castView(view, R.id.add_bank_card_clear_password, "field 'add_bank_card_clear_password'", ImageView.class);
    view2131755421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The show-password icon also goes to click, so the activity has to handle switching the
    // password field's visibility itself.
    view = Utils.findRequiredView(source, R.id.add_bank_card_show_password, "field 'add_bank_card_show_password' and method 'click'");
    target.add_bank_card_show_password = Utils.castView(view, R.id.add_bank_card_show_password, "field 'add_bank_card_show_password'", ImageView.class);
    view2131755423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.own_which_bank_layout = Utils.findRequiredView(source, R.id.own_which_bank_layout, "field 'own_which_bank_layout'");
    // The bank selector needs both an EditText cast and a click listener, so a layout change to
    // another view type fails here when binding.
    view = Utils.findRequiredView(source, R.id.own_which_bank, "field 'own_which_bank' and method 'click'");
    target.own_which_bank = Utils.castView(view, R.id.own_which_bank, "field 'own_which_bank'", EditText.class);
    view2131755355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back and confirm views are bound only for their clicks and have no activity field, so
    // this binding holds the only reference to them.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view2131755347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The confirm button follows the same click-only pattern as back and is released the same way
    // in unbind.
    view = Utils.findRequiredView(source, R.id.add_bank_card_confirm_button, "method 'click'");
    view2131758665 = view;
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
    AddBankCard target = this.target;
    // A second call fails here because the first call clears target before doing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first. Listener removal below uses this class's own view
    // references, so it still works after those fields are gone.
    target.current_activity_name = null;
    target.app_title = null;
    target.addBankCardName = null;
    target.addBankCardIdcardNum = null;
    target.addBankCardPhoneNum = null;
    target.addBankCardCardId = null;
    target.add_bank_card_province = null;
    target.add_bank_card_city = null;
    target.addBankCardAuthCode = null;
    target.add_bank_card_get_authcode = null;
    target.addBankCardPayPassword = null;
    target.add_bank_card_layout = null;
    target.key_board_perch_layout = null;
    target.add_bank_card_scrollview = null;
    target.add_bank_card_inner = null;
    target.add_bank_card_clear_name = null;
    target.add_bank_card_clear_idcard = null;
    target.add_bank_card_clear_phone = null;
    target.add_bank_card_clear_bank_num = null;
    target.add_bank_card_clear_auth_code = null;
    target.add_bank_card_clear_password = null;
    target.add_bank_card_show_password = null;
    target.own_which_bank_layout = null;
    target.own_which_bank = null;

    ((TextView) view2131755405).removeTextChangedListener(view2131755405TextWatcher);
    // The watcher is nulled only after its removal, because removal needs both the view and the
    // same watcher instance.
    view2131755405TextWatcher = null;
    view2131755405 = null;
    ((TextView) view2131755409).removeTextChangedListener(view2131755409TextWatcher);
    view2131755409TextWatcher = null;
    view2131755409 = null;
    ((TextView) view2131755414).removeTextChangedListener(view2131755414TextWatcher);
    view2131755414TextWatcher = null;
    view2131755414 = null;
    ((TextView) view2131755419).removeTextChangedListener(view2131755419TextWatcher);
    view2131755419TextWatcher = null;
    view2131755419 = null;
    // Passing null replaces the debouncing listener, so later clicks on the province view no
    // longer reach the activity.
    view2131755327.setOnClickListener(null);
    view2131755327 = null;
    view2131755320.setOnClickListener(null);
    view2131755320 = null;
    ((TextView) view2131755413).removeTextChangedListener(view2131755413TextWatcher);
    view2131755413TextWatcher = null;
    view2131755413 = null;
    // The auth code button loses its click route here, after its neighbouring auth code watcher
    // has already been removed.
    view2131755973.setOnClickListener(null);
    view2131755973 = null;
    ((TextView) view2131755422).removeTextChangedListener(view2131755422TextWatcher);
    view2131755422TextWatcher = null;
    view2131755422 = null;
    view2131755406.setOnClickListener(null);
    view2131755406 = null;
    view2131755408.setOnClickListener(null);
    view2131755408 = null;
    view2131755417.setOnClickListener(null);
    view2131755417 = null;
    view2131755421.setOnClickListener(null);
    view2131755421 = null;
    view2131755423.setOnClickListener(null);
    view2131755423 = null;
    // The bank selector, back and confirm listeners are cleared last. After this, none of the
    // views this binding wired still calls into the activity.
    view2131755355.setOnClickListener(null);
    view2131755355 = null;
    view2131755347.setOnClickListener(null);
    view2131755347 = null;
    view2131758665.setOnClickListener(null);
    view2131758665 = null;
  }
}
