/*
 * Connects a LoginActivity to the views of its layout and detaches them again. The constructor
 * looks up each view by id, writes it into the activity's matching field, and attaches listeners.
 * Those listeners send text edits of the phone-number and password fields to target.onTextChanged,
 * and clicks on ten views to target.login. Every view that gets a listener is also kept in a view…
 * field of this class, so that unbind can remove exactly those listeners. unbind then nulls the
 * activity's fields and can run only once per binding.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set by the constructor and cleared by unbind, and a null value is
   * how unbind detects a second call.
   */
  private LoginActivity target;

  /**
   * Only views that received a listener are stored here, each paired with its watcher where one
   * exists. Views that are only assigned to activity fields are not kept, because there is nothing
   * to detach from them.
   */
  private View view2131428071;
  private TextWatcher view2131428071TextWatcher;
  private View view2131428073;
  private TextWatcher view2131428073TextWatcher;
  private View view2131428072;
  private View view2131428074;
  private View view2131428075;
  private View view2131428083;
  private View view2131428084;
  private View view2131428091;
  private View view2131428092;
  private View view2131428528;
  private View view2131428082;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's layout must
    // already be set before this runs. Otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and castView fails when the view has a
    // different type. In both cases the quoted description names the field or method that needed
    // the view.
    view = Utils.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = Utils.castView(view, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    // The description mentions both the field and the method, because this one view feeds the
    // login_activity_phone_num field and the text listener.
    view = Utils.findRequiredView(source, R.id.login_activity_phone_num, "field 'login_activity_phone_num' and method 'onTextChanged'");
    target.login_activity_phone_num = Utils.castView(view, R.id.login_activity_phone_num, "field 'login_activity_phone_num'", EditText.class);
    view2131428071 = view;
    // Only onTextChanged forwards anything; the before and after callbacks are left empty.
    view2131428071TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        // No view is passed, so the activity receives the identical call whether the phone-number
        // field or the password field changed.
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131428071TextWatcher);
    view = Utils.findRequiredView(source, R.id.login_activity_password, "field 'login_activity_password' and method 'onTextChanged'");
    target.login_activity_password = Utils.castView(view, R.id.login_activity_password, "field 'login_activity_password'", EditText.class);
    view2131428073 = view;
    view2131428073TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        // Same forwarding as the phone-number watcher, so target.onTextChanged also runs for every
        // password edit.
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131428073TextWatcher);
    // Assigned as a plain View with no cast, so any view type with this id is accepted.
    target.login_activity_content = Utils.findRequiredView(source, R.id.login_activity_content, "field 'login_activity_content'");
    view = Utils.findRequiredView(source, R.id.login_activity_clear_phone_num, "field 'login_activity_clear_phone_num' and method 'login'");
    target.login_activity_clear_phone_num = Utils.castView(view, R.id.login_activity_clear_phone_num, "field 'login_activity_clear_phone_num'", ImageView.class);
    view2131428072 = view;
    // Every click listener in this constructor calls the same target.login, which must tell the
    // clicked views apart by the view it receives. DebouncingOnClickListener suppresses rapid
    // repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_activity_clear_password, "field 'login_activity_clear_password' and method 'login'");
    target.login_activity_clear_password = Utils.castView(view, R.id.login_activity_clear_password, "field 'login_activity_clear_password'", ImageView.class);
    view2131428074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_activity_show_password, "field 'login_activity_show_password' and method 'login'");
    target.login_activity_show_password = Utils.castView(view, R.id.login_activity_show_password, "field 'login_activity_show_password'", ImageView.class);
    view2131428075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_activity_login_button, "field 'login_activity_login_button' and method 'login'");
    target.login_activity_login_button = Utils.castView(view, R.id.login_activity_login_button, "field 'login_activity_login_button'", Button.class);
    view2131428083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    target.login_activity_line = Utils.findRequiredView(source, R.id.login_activity_line, "field 'login_activity_line'");
    target.login_activity_auth_code_layout = Utils.findRequiredView(source, R.id.login_activity_auth_code_layout, "field 'login_activity_auth_code_layout'");
    // The auth-code field and its clear icon get no listeners, so edits or clicks on them reach
    // the activity only through code it attaches itself.
    view = Utils.findRequiredView(source, R.id.login_activity_auth_code, "field 'login_activity_auth_code'");
    target.login_activity_auth_code = Utils.castView(view, R.id.login_activity_auth_code, "field 'login_activity_auth_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_activity_clear_auth_code, "field 'login_activity_clear_auth_code'");
    target.login_activity_clear_auth_code = Utils.castView(view, R.id.login_activity_clear_auth_code, "field 'login_activity_clear_auth_code'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title1, "field 'title1'");
    target.title1 = Utils.castView(view, R.id.title1, "field 'title1'", View.class);
    view = Utils.findRequiredView(source, R.id.title2, "field 'title2'");
    target.title2 = Utils.castView(view, R.id.title2, "field 'title2'", View.class);
    view = Utils.findRequiredView(source, R.id.phone_register_get_fund, "field 'phone_register_get_fund' and method 'login'");
    // Stored uncast as a View, unlike the other clickable views, which are cast to ImageView or
    // Button.
    target.phone_register_get_fund = view;
    view2131428084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_banner, "field 'login_banner'");
    target.login_banner = Utils.castView(view, R.id.login_banner, "field 'login_banner'", ImageView.class);
    // Bound only for its click, so the activity gets no field for this view. Its reference is kept
    // here solely for unbind.
    view = Utils.findRequiredView(source, R.id.login_page_cancel, "method 'login'");
    view2131428091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_page_register, "method 'login'");
    view2131428092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'login'");
    view2131428528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_activity_forget_password, "method 'login'");
    view2131428082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the remaining steps means a failure partway through still marks this
    // binding as used.
    this.target = null;

    // The activity's view fields are cleared first. The listeners still attached to the stored
    // views are removed after that.
    target.current_activity_name = null;
    target.login_activity_phone_num = null;
    target.login_activity_password = null;
    target.login_activity_content = null;
    target.login_activity_clear_phone_num = null;
    target.login_activity_clear_password = null;
    target.login_activity_show_password = null;
    target.login_activity_login_button = null;
    target.login_activity_line = null;
    target.login_activity_auth_code_layout = null;
    target.login_activity_auth_code = null;
    target.login_activity_clear_auth_code = null;
    target.title1 = null;
    target.title2 = null;
    target.phone_register_get_fund = null;
    target.login_banner = null;

    ((TextView) view2131428071).removeTextChangedListener(view2131428071TextWatcher);
    // Nulled only after removeTextChangedListener has received this same instance, because a fresh
    // or null watcher would not remove the attached one.
    view2131428071TextWatcher = null;
    view2131428071 = null;
    ((TextView) view2131428073).removeTextChangedListener(view2131428073TextWatcher);
    view2131428073TextWatcher = null;
    view2131428073 = null;
    // Setting the listener to null drops the anonymous listener, which holds a reference to the
    // target activity.
    view2131428072.setOnClickListener(null);
    view2131428072 = null;
    view2131428074.setOnClickListener(null);
    view2131428074 = null;
    view2131428075.setOnClickListener(null);
    view2131428075 = null;
    view2131428083.setOnClickListener(null);
    view2131428083 = null;
    view2131428084.setOnClickListener(null);
    view2131428084 = null;
    view2131428091.setOnClickListener(null);
    view2131428091 = null;
    view2131428092.setOnClickListener(null);
    view2131428092 = null;
    view2131428528.setOnClickListener(null);
    view2131428528 = null;
    view2131428082.setOnClickListener(null);
    view2131428082 = null;
  }
}
