/*
 * Binds an InvestmentRecordActivity's title text, ViewPager and CategoryTabStrip by id, and
 * forwards debounced clicks on the back view to backToLastActivity. The one-argument constructor
 * searches the window's decor view, and a missing or wrongly typed view makes the lookup throw.
 * unbind clears the three fields and the back listener; a second call throws IllegalStateException
 * because target is already null.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;
import com.lanvevo.widgets.CategoryTabStrip;

public class InvestmentRecordActivity_ViewBinding implements Unbinder {
  private InvestmentRecordActivity target;

  private View view2131428528;

  @UiThread
  public InvestmentRecordActivity_ViewBinding(InvestmentRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestmentRecordActivity_ViewBinding(final InvestmentRecordActivity target, View source) {
    this.target = target;

    View view;
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    target.investment_record_project_container = Utils.findRequiredViewAsType(source, R.id.investment_record_project_container, "field 'investment_record_project_container'", ViewPager.class);
    target.strip = Utils.findRequiredViewAsType(source, R.id.investment_record_category_strip, "field 'strip'", CategoryTabStrip.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'backToLastActivity'");
    // The back view is kept only so that unbind can remove its listener.
    view2131428528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLastActivity(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestmentRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a later unbind fails at the null check above.
    this.target = null;

    target.current_activity_name = null;
    target.investment_record_project_container = null;
    target.strip = null;

    view2131428528.setOnClickListener(null);
    view2131428528 = null;
  }
}
