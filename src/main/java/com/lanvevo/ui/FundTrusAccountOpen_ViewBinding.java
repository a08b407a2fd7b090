/*
 * Wires the account-opening screen's views into the fields of a FundTrusAccountOpen and routes
 * user input back to it. The constructor looks up each required view under source, checks its type
 * and stores it on target. It gives five EditTexts a TextWatcher that forwards only onTextChanged
 * to target.onTextChanged, and ten views a debouncing click listener that calls target.click.
 * Every view that gets a listener is also kept in a field of this binding, so unbind can later
 * detach exactly those listeners. unbind may run only once, after construction; it nulls both the
 * target's view fields and the binding's own references.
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

public class FundTrusAccountOpen_ViewBinding implements Unbinder {
  /**
   * Screen whose fields are filled. unbind sets it to null and treats null as the sign that
   * bindings are already cleared.
   */
  private FundTrusAccountOpen target;

  /**
   * Each of these view fields is paired with the watcher added to it. A TextWatcher can only be
   * removed by passing the same instance that was added, so that instance is kept until unbind.
   */
  private View view2131427576;
  private TextWatcher view2131427576TextWatcher;
  private View view2131427578;
  private TextWatcher view2131427578TextWatcher;
  private View view2131427581;
  private TextWatcher view2131427581TextWatcher;
  private View view2131427584;
  private TextWatcher view2131427584TextWatcher;
  private View view2131427587;
  private TextWatcher view2131427587TextWatcher;
  /**
   * The remaining view fields hold the views that got a click listener, so unbind can reach them
   * again to clear it.
   */
  private View view2131427589;
  private View view2131427591;
  private View view2131427577;
  private View view2131427579;
  private View view2131427582;
  private View view2131427585;
  private View view2131427588;
  private View view2131427583;
  private View view2131427586;
  private View view2131428528;

  @UiThread
  public FundTrusAccountOpen_ViewBinding(FundTrusAccountOpen target) {
    // Searches the activity's whole window, so the layout must already be set. Otherwise the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundTrusAccountOpen_ViewBinding(final FundTrusAccountOpen target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws with the given description when the id is absent, so a layout
    // that lacks any of these views fails at bind time rather than leaving a null field.
    target.account_open_layout = Utils.findRequiredView(source, R.id.account_open_layout, "field 'account_open_layout'");
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    target.app_title = Utils.findRequiredView(source, R.id.app_title, "field 'app_title'");
    // One lookup serves both the field and the listener. castView throws with the description if
    // the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.account_open_name, "field 'accountOpenName' and method 'onTextChanged'");
    target.accountOpenName = Utils.castView(view, R.id.account_open_name, "field 'accountOpenName'", EditText.class);
    // Kept so unbind can remove this exact watcher from this exact view.
    view2131427576 = view;
    // Only onTextChanged forwards; the other two callbacks are empty. The forwarded call carries
    // the text and the three offsets but no reference to the field, and all five watchers call the
    // same target method.
    view2131427576TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131427576TextWatcher);
    view = Utils.findRequiredView(source, R.id.account_open_idcard_num, "field 'accountOpenIdcardNum' and method 'onTextChanged'");
    target.accountOpenIdcardNum = Utils.castView(view, R.id.account_open_idcard_num, "field 'accountOpenIdcardNum'", EditText.class);
    view2131427578 = view;
    view2131427578TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131427578TextWatcher);
    // The same watcher pattern repeats for the password, repeat-password and auth-code fields,
    // each with its own kept watcher.
    view = Utils.findRequiredView(source, R.id.account_open_password, "field 'accountOpenPassword' and method 'onTextChanged'");
    target.accountOpenPassword = Utils.castView(view, R.id.account_open_password, "field 'accountOpenPassword'", EditText.class);
    view2131427581 = view;
    view2131427581TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131427581TextWatcher);
    view = Utils.findRequiredView(source, R.id.account_open_repassword, "field 'accountOpenRepassword' and method 'onTextChanged'");
    target.accountOpenRepassword = Utils.castView(view, R.id.account_open_repassword, "field 'accountOpenRepassword'", EditText.class);
    view2131427584 = view;
    view2131427584TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131427584TextWatcher);
    view = Utils.findRequiredView(source, R.id.account_open_auth_code, "field 'accountOpenAuthCode' and method 'onTextChanged'");
    target.accountOpenAuthCode = Utils.castView(view, R.id.account_open_auth_code, "field 'accountOpenAuthCode'", EditText.class);
    view2131427587 = view;
    view2131427587TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131427587TextWatcher);
    // From here, views get a click listener instead of a watcher. Each listener forwards the
    // clicked view to target.click, which has to tell the views apart by id.
    view = Utils.findRequiredView(source, R.id.account_open_get_auto_code, "field 'accountOpenGetAutoCode' and method 'click'");
    target.accountOpenGetAutoCode = Utils.castView(view, R.id.account_open_get_auto_code, "field 'accountOpenGetAutoCode'", TextView.class);
    view2131427589 = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables on a later
    // main-thread pass, and that guard is shared by all such listeners. Rapid taps on one button,
    // or on two buttons, reach target.click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Looked up for the field only; no listener is attached, so the binding keeps no reference to
    // it.
    target.ownWhichBank = Utils.findRequiredViewAsType(source, R.id.own_which_bank, "field 'ownWhichBank'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.account_open_next_step, "field 'accountOpenNextStep' and method 'click'");
    target.accountOpenNextStep = Utils.castView(view, R.id.account_open_next_step, "field 'accountOpenNextStep'", Button.class);
    view2131427591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The two error-tip views are display-only fields with no listener.
    target.account_open_error_tips_1 = Utils.findRequiredViewAsType(source, R.id.account_open_error_tips_1, "field 'account_open_error_tips_1'", TextView.class);
    target.account_open_error_tips_2 = Utils.findRequiredViewAsType(source, R.id.account_open_error_tips_2, "field 'account_open_error_tips_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_open_clear_name, "field 'account_open_clear_name' and method 'click'");
    target.account_open_clear_name = Utils.castView(view, R.id.account_open_clear_name, "field 'account_open_clear_name'", ImageView.class);
    view2131427577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_open_clear_idcard, "field 'account_open_clear_idcard' and method 'click'");
    target.account_open_clear_idcard = Utils.castView(view, R.id.account_open_clear_idcard, "field 'account_open_clear_idcard'", ImageView.class);
    view2131427579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_open_clear_password, "field 'account_open_clear_password' and method 'click'");
    target.account_open_clear_password = Utils.castView(view, R.id.account_open_clear_password, "field 'account_open_clear_password'", ImageView.class);
    view2131427582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_open_clear_repassword, "field 'account_open_clear_repassword' and method 'click'");
    target.account_open_clear_repassword = Utils.castView(view, R.id.account_open_clear_repassword, "field 'account_open_clear_repassword'", ImageView.class);
    view2131427585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_open_clear_auth_code, "field 'account_open_clear_auth_code' and method 'click'");
    target.account_open_clear_auth_code = Utils.castView(view, R.id.account_open_clear_auth_code, "field 'account_open_clear_auth_code'", ImageView.class);
    view2131427588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_open_show_password, "field 'account_open_show_password' and method 'click'");
    target.account_open_show_password = Utils.castView(view, R.id.account_open_show_password, "field 'account_open_show_password'", ImageView.class);
    view2131427583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_open_show_repassword, "field 'account_open_show_repassword' and method 'click'");
    target.account_open_show_repassword = Utils.castView(view, R.id.account_open_show_repassword, "field 'account_open_show_repassword'", ImageView.class);
    view2131427586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back view gets a listener but no target field, so this binding holds its only reference
    // here.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view2131428528 = view;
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
    // Reads into a local and then nulls the field, so a second unbind call hits the null check and
    // throws instead of detaching twice.
    FundTrusAccountOpen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields lets the views be collected even if the target outlives its
    // layout. Any later use of these fields inside target sees null.
    target.account_open_layout = null;
    target.current_activity_name = null;
    target.app_title = null;
    target.accountOpenName = null;
    target.accountOpenIdcardNum = null;
    target.accountOpenPassword = null;
    target.accountOpenRepassword = null;
    target.accountOpenAuthCode = null;
    target.accountOpenGetAutoCode = null;
    target.ownWhichBank = null;
    target.accountOpenNextStep = null;
    target.account_open_error_tips_1 = null;
    target.account_open_error_tips_2 = null;
    target.account_open_clear_name = null;
    target.account_open_clear_idcard = null;
    target.account_open_clear_password = null;
    target.account_open_clear_repassword = null;
    target.account_open_clear_auth_code = null;
    target.account_open_show_password = null;
    target.account_open_show_repassword = null;

    ((TextView) view2131427576).removeTextChangedListener(view2131427576TextWatcher);
    view2131427576TextWatcher = null;
    view2131427576 = null;
    ((TextView) view2131427578).removeTextChangedListener(view2131427578TextWatcher);
    view2131427578TextWatcher = null;
    view2131427578 = null;
    ((TextView) view2131427581).removeTextChangedListener(view2131427581TextWatcher);
    view2131427581TextWatcher = null;
    view2131427581 = null;
    ((TextView) view2131427584).removeTextChangedListener(view2131427584TextWatcher);
    view2131427584TextWatcher = null;
    view2131427584 = null;
    ((TextView) view2131427587).removeTextChangedListener(view2131427587TextWatcher);
    view2131427587TextWatcher = null;
    view2131427587 = null;
    // Clearing the listener drops the anonymous listener, which holds a reference to target, from
    // each view.
    view2131427589.setOnClickListener(null);
    view2131427589 = null;
    view2131427591.setOnClickListener(null);
    view2131427591 = null;
    view2131427577.setOnClickListener(null);
    view2131427577 = null;
    view2131427579.setOnClickListener(null);
    view2131427579 = null;
    view2131427582.setOnClickListener(null);
    view2131427582 = null;
    view2131427585.setOnClickListener(null);
    view2131427585 = null;
    view2131427588.setOnClickListener(null);
    view2131427588 = null;
    view2131427583.setOnClickListener(null);
    view2131427583 = null;
    view2131427586.setOnClickListener(null);
    view2131427586 = null;
    // The back view has no target field, so this is the only place its listener is cleared.
    view2131428528.setOnClickListener(null);
    view2131428528 = null;
  }
}
