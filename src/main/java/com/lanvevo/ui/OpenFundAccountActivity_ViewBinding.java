/*
 * Binds OpenFundAccountActivity's five view fields and routes clicks on both the result button and
 * the cancel view to the activity's single click method. The result button is found once as a
 * plain view, cast to Button for its field, and reused as a click source. The cancel view has no
 * field and is kept only for its listener. unbind clears the fields and both listeners once and
 * throws on a second call.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class OpenFundAccountActivity_ViewBinding implements Unbinder {
  private OpenFundAccountActivity target;

  /**
   * Holds the result button so that unbind can remove its listener.
   */
  private View view2131428371;

  /**
   * Holds the cancel view, which is bound only for clicks, so that unbind can remove its listener.
   */
  private View view2131428091;

  @UiThread
  public OpenFundAccountActivity_ViewBinding(OpenFundAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenFundAccountActivity_ViewBinding(final OpenFundAccountActivity target, View source) {
    this.target = target;

    View view;
    target.login_page_register = Utils.findRequiredViewAsType(source, R.id.login_page_register, "field 'login_page_register'", TextView.class);
    target.current_activit_name = Utils.findRequiredViewAsType(source, R.id.login_page_title, "field 'current_activit_name'", TextView.class);
    target.registerSuccessContent = Utils.findRequiredViewAsType(source, R.id.register_success_content, "field 'registerSuccessContent'", LinearLayout.class);
    // The view is fetched untyped first because it serves as both a field and a click source;
    // castView then checks that it is a Button before assigning it.
    view = Utils.findRequiredView(source, R.id.register_result_activity_button, "field 'register_result_activity_button' and method 'click'");
    target.register_result_activity_button = Utils.castView(view, R.id.register_result_activity_button, "field 'register_result_activity_button'", Button.class);
    view2131428371 = view;
    // The debouncing listener ignores rapid repeat taps, so one tap starts the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.register_success_experience_fund = Utils.findRequiredViewAsType(source, R.id.register_success_experience_fund, "field 'register_success_experience_fund'", TextView.class);
    // No field receives this view, so the error text names only the click method.
    view = Utils.findRequiredView(source, R.id.login_page_cancel, "method 'click'");
    view2131428091 = view;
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
    OpenFundAccountActivity target = this.target;
    // Clearing target first makes any second unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_page_register = null;
    target.current_activit_name = null;
    target.registerSuccessContent = null;
    target.register_result_activity_button = null;
    target.register_success_experience_fund = null;

    // Both listeners are removed so the views no longer reach the activity through their handlers.
    view2131428371.setOnClickListener(null);
    view2131428371 = null;
    view2131428091.setOnClickListener(null);
    view2131428091 = null;
  }
}
