/*
 * Wires the views of an InvestConfirm2Activity layout into the activity's fields and routes their
 * events back to it. The constructor looks up each view under a root view, casts it to its field's
 * widget type and assigns it to the activity. Views that get a listener are also kept in private
 * fields of this object. Six EditTexts get a TextWatcher that forwards only onTextChanged to
 * target.onTextChanged, and nine views get a DebouncingOnClickListener that forwards to
 * target.click. unbind may be called only once: it clears every target field, then removes each
 * watcher and click listener from the stored views.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class InvestConfirm2Activity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null, which is how a second
   * unbind call is detected and rejected.
   */
  private InvestConfirm2Activity target;

  /**
   * Each view field keeps a view that received a listener, and each matching TextWatcher field
   * keeps the exact watcher instance, because removeTextChangedListener must be given the same
   * object that was added; views with only a click listener have no watcher field.
   */
  private View view2131493036;

  private TextWatcher view2131493036TextWatcher;

  private View view2131493038;

  private TextWatcher view2131493038TextWatcher;

  private View view2131493040;

  private TextWatcher view2131493040TextWatcher;

  private View view2131493042;

  private TextWatcher view2131493042TextWatcher;

  private View view2131493043;

  private View view2131493044;

  private TextWatcher view2131493044TextWatcher;

  private View view2131493045;

  private View view2131493047;

  private View view2131493048;

  private TextWatcher view2131493048TextWatcher;

  private View view2131493049;

  private View view2131493050;

  private View view2131493053;

  private View view2131493051;

  private View view2131493054;

  private View view2131493031;

  /**
   * Binds against the window's decor view, so ids are searched in the whole window content; it
   * must run after the activity's layout is set, or the required lookups find nothing and throw.
   */
  @UiThread
  public InvestConfirm2Activity_ViewBinding(InvestConfirm2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: findRequiredView throws if the id is absent under source, and
   * castView throws if the widget is not of the named class, with the quoted text naming the field
   * or method in the error. Steps run in order, so a failure partway leaves the earlier fields
   * already set on target.
   */
  @UiThread
  public InvestConfirm2Activity_ViewBinding(final InvestConfirm2Activity target, View source) {
    this.target = target;

    // Reused as a temporary for each view that also needs a listener, before it is copied into its
    // own stored field.
    View view;
    target.currentActivityName = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'currentActivityName'", TextView.class);
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", RelativeLayout.class);
    // The description names both the field and the handler, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.invest_confirm_2_name, "field 'investConfirm2Name' and method 'onTextChanged'");
    target.investConfirm2Name = Utils.castView(view, R.id.invest_confirm_2_name, "field 'investConfirm2Name'", EditText.class);
    view2131493036 = view;
    // Only onTextChanged is forwarded, with its four arguments unchanged (text, start, replaced
    // count, added count); the other two callbacks do nothing. No view is passed along, so from
    // these arguments alone the activity cannot tell which of the six fields changed.
    view2131493036TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131493036TextWatcher);
    // Bound as a plain View, with no cast and no listener, so unbind only has to null the field.
    target.ownWhichBank = Utils.findRequiredView(source, R.id.own_which_bank, "field 'ownWhichBank'");
    view = Utils.findRequiredView(source, R.id.invest_confirm_2_idcard, "field 'investConfirm2Idcard' and method 'onTextChanged'");
    target.investConfirm2Idcard = Utils.castView(view, R.id.invest_confirm_2_idcard, "field 'investConfirm2Idcard'", EditText.class);
    view2131493038 = view;
    view2131493038TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131493038TextWatcher);
    view = Utils.findRequiredView(source, R.id.invest_confirm_2_bank_card, "field 'investConfirm2BankCard' and method 'onTextChanged'");
    target.investConfirm2BankCard = Utils.castView(view, R.id.invest_confirm_2_bank_card, "field 'investConfirm2BankCard'", EditText.class);
    view2131493040 = view;
    view2131493040TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131493040TextWatcher);
    view = Utils.findRequiredView(source, R.id.invest_confirm_2_phone, "field 'investConfirm2Phone' and method 'onTextChanged'");
    target.investConfirm2Phone = Utils.castView(view, R.id.invest_confirm_2_phone, "field 'investConfirm2Phone'", EditText.class);
    view2131493042 = view;
    view2131493042TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131493042TextWatcher);
    // Clicks pass through DebouncingOnClickListener, which calls doClick only for clicks it
    // accepts, so rapid repeated taps do not each reach the activity.
    view = Utils.findRequiredView(source, R.id.invest_confirm_2_clear_phone, "field 'investConfirm2ClearPhone' and method 'click'");
    target.investConfirm2ClearPhone = Utils.castView(view, R.id.invest_confirm_2_clear_phone, "field 'investConfirm2ClearPhone'", ImageView.class);
    view2131493043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click handler in this binding calls the same target.click with the tapped view, so
        // the activity has to tell the sources apart by the view itself, for example by its id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invest_confirm_2_auth_code, "field 'investConfirm2AuthCode' and method 'onTextChanged'");
    target.investConfirm2AuthCode = Utils.castView(view, R.id.invest_confirm_2_auth_code, "field 'investConfirm2AuthCode'", EditText.class);
    view2131493044 = view;
    view2131493044TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131493044TextWatcher);
    view = Utils.findRequiredView(source, R.id.invest_confirm_2_clear_auth_code, "field 'investConfirm2ClearAuthCode' and method 'click'");
    target.investConfirm2ClearAuthCode = Utils.castView(view, R.id.invest_confirm_2_clear_auth_code, "field 'investConfirm2ClearAuthCode'", ImageView.class);
    view2131493045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invest_confirm_2_get_auth_code, "field 'investConfirm2GetAuthCode' and method 'click'");
    target.investConfirm2GetAuthCode = Utils.castView(view, R.id.invest_confirm_2_get_auth_code, "field 'investConfirm2GetAuthCode'", TextView.class);
    view2131493047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invest_confirm_2_password, "field 'investConfirm2Password' and method 'onTextChanged'");
    target.investConfirm2Password = Utils.castView(view, R.id.invest_confirm_2_password, "field 'investConfirm2Password'", EditText.class);
    view2131493048 = view;
    view2131493048TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131493048TextWatcher);
    view = Utils.findRequiredView(source, R.id.invest_confirm_2_clear_password, "field 'investConfirm2ClearPassword' and method 'click'");
    target.investConfirm2ClearPassword = Utils.castView(view, R.id.invest_confirm_2_clear_password, "field 'investConfirm2ClearPassword'", ImageView.class);
    view2131493049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invest_confirm_2_show_password, "field 'investConfirm2ShowPassword' and method 'click'");
    target.investConfirm2ShowPassword = Utils.castView(view, R.id.invest_confirm_2_show_password, "field 'investConfirm2ShowPassword'", ImageView.class);
    view2131493050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invest_confirm_2_confirm, "field 'investConfirm2Confirm' and method 'click'");
    target.investConfirm2Confirm = Utils.castView(view, R.id.invest_confirm_2_confirm, "field 'investConfirm2Confirm'", Button.class);
    view2131493053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound without a cast or listener, like ownWhichBank.
    target.investConfirm2Content = Utils.findRequiredView(source, R.id.invest_confirm_2_content, "field 'investConfirm2Content'");
    // Province and city are EditTexts but get only a click listener, so typing in them never
    // reaches target.onTextChanged.
    view = Utils.findRequiredView(source, R.id.invest_confirm_2_province, "field 'investConfirm2Province' and method 'click'");
    target.investConfirm2Province = Utils.castView(view, R.id.invest_confirm_2_province, "field 'investConfirm2Province'", EditText.class);
    view2131493051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invest_confirm_2_city, "field 'investConfirm2City' and method 'click'");
    target.investConfirm2City = Utils.castView(view, R.id.invest_confirm_2_city, "field 'investConfirm2City'", EditText.class);
    view2131493054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.invest_confirm_2_scrollview = Utils.findRequiredViewAsType(source, R.id.invest_confirm_2_scrollview, "field 'invest_confirm_2_scrollview'", ScrollView.class);
    target.invest_confirm_2_inner = Utils.findRequiredView(source, R.id.invest_confirm_2_inner, "field 'invest_confirm_2_inner'");
    // Bound only for its click; no field on target holds it, so unbind has no target field to
    // clear for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view2131493031 = view;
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
    InvestConfirm2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the references are cleared; the widgets and their contents are left as they are.
    target.currentActivityName = null;
    target.appTitle = null;
    target.investConfirm2Name = null;
    target.ownWhichBank = null;
    target.investConfirm2Idcard = null;
    target.investConfirm2BankCard = null;
    target.investConfirm2Phone = null;
    target.investConfirm2ClearPhone = null;
    target.investConfirm2AuthCode = null;
    target.investConfirm2ClearAuthCode = null;
    target.investConfirm2GetAuthCode = null;
    target.investConfirm2Password = null;
    target.investConfirm2ClearPassword = null;
    target.investConfirm2ShowPassword = null;
    target.investConfirm2Confirm = null;
    target.investConfirm2Content = null;
    target.investConfirm2Province = null;
    target.investConfirm2City = null;
    target.invest_confirm_2_scrollview = null;
    target.invest_confirm_2_inner = null;

    ((TextView) view2131493036).removeTextChangedListener(view2131493036TextWatcher);
    view2131493036TextWatcher = null;
    view2131493036 = null;
    ((TextView) view2131493038).removeTextChangedListener(view2131493038TextWatcher);
    view2131493038TextWatcher = null;
    view2131493038 = null;
    ((TextView) view2131493040).removeTextChangedListener(view2131493040TextWatcher);
    view2131493040TextWatcher = null;
    view2131493040 = null;
    ((TextView) view2131493042).removeTextChangedListener(view2131493042TextWatcher);
    view2131493042TextWatcher = null;
    view2131493042 = null;
    // Replacing the listener with null drops the anonymous listener, which itself references
    // target.
    view2131493043.setOnClickListener(null);
    view2131493043 = null;
    ((TextView) view2131493044).removeTextChangedListener(view2131493044TextWatcher);
    view2131493044TextWatcher = null;
    view2131493044 = null;
    view2131493045.setOnClickListener(null);
    view2131493045 = null;
    view2131493047.setOnClickListener(null);
    view2131493047 = null;
    ((TextView) view2131493048).removeTextChangedListener(view2131493048TextWatcher);
    view2131493048TextWatcher = null;
    view2131493048 = null;
    view2131493049.setOnClickListener(null);
    view2131493049 = null;
    view2131493050.setOnClickListener(null);
    view2131493050 = null;
    view2131493053.setOnClickListener(null);
    view2131493053 = null;
    view2131493051.setOnClickListener(null);
    view2131493051 = null;
    view2131493054.setOnClickListener(null);
    view2131493054 = null;
    view2131493031.setOnClickListener(null);
    view2131493031 = null;
  }
}
