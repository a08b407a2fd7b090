/*
 * Finds BankListActivity's views by id and assigns them to its fields. List item clicks go to
 * onItemClick, and clicks on the back view and the loading layout go to click, which switches on
 * the view id. Views that carry listeners are also kept in this binder's own fields, so unbind can
 * detach the listeners after clearing the activity's fields. The one-argument constructor searches
 * the activity window's decor view.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class BankListActivity_ViewBinding implements Unbinder {
  private BankListActivity target;

  private View bankListView;
  private View loadingDataProgressLayoutView;
  private View backView;

  @UiThread
  public BankListActivity_ViewBinding(BankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankListActivity_ViewBinding(final BankListActivity target, View source) {
    this.target = target;

    View view;
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    // The message names both the field and the method, so a missing id reports every binding that
    // needs it.
    view = Utils.findRequiredView(source, R.id.bank_list, "field 'bank_list' and method 'onItemClick'");
    target.bank_list = Utils.castView(view, R.id.bank_list, "field 'bank_list'", ListView.class);
    bankListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    // No type is given, so any View is accepted for app_title.
    target.app_title = Utils.findRequiredView(source, R.id.app_title, "field 'app_title'");
    target.loadingDataProgress = Utils.findRequiredViewAsType(source, R.id.loading_data_progress, "field 'loadingDataProgress'", ImageView.class);
    target.loadingDataProgressText = Utils.findRequiredViewAsType(source, R.id.loading_data_progress_text, "field 'loadingDataProgressText'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout' and method 'click'");
    target.loadingDataProgressLayout = Utils.castView(view, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'", LinearLayout.class);
    loadingDataProgressLayoutView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.bank_list_layout = Utils.findRequiredView(source, R.id.bank_list_layout, "field 'bank_list_layout'");
    // The back view has a handler but no field, so only this binder keeps a reference to it, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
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
    BankListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current_activity_name = null;
    target.bank_list = null;
    target.app_title = null;
    target.loadingDataProgress = null;
    target.loadingDataProgressText = null;
    target.loadingDataProgressLayout = null;
    target.bank_list_layout = null;

    ((AdapterView<?>) bankListView).setOnItemClickListener(null);
    bankListView = null;
    loadingDataProgressLayoutView.setOnClickListener(null);
    loadingDataProgressLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
