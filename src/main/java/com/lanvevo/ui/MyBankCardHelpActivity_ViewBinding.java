/*
 * Binds the help screen's title view and attaches debounced click listeners to back and to the
 * limit entry, both routed to the activity's click. unbind clears the title field and removes both
 * listeners. A second call to unbind throws.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class MyBankCardHelpActivity_ViewBinding implements Unbinder {
  private MyBankCardHelpActivity target;

  private View backView;

  private View bankLimitView;

  @UiThread
  public MyBankCardHelpActivity_ViewBinding(MyBankCardHelpActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankCardHelpActivity_ViewBinding(final MyBankCardHelpActivity target, View source) {
    this.target = target;

    View view;
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    // Neither clickable view is a field, so the references are kept only for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_limit, "method 'click'");
    bankLimitView = view;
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
    MyBankCardHelpActivity target = this.target;
    // The target is cleared first, so any later call fails here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current_activity_name = null;

    backView.setOnClickListener(null);
    backView = null;
    bankLimitView.setOnClickListener(null);
    bankLimitView = null;
  }
}
