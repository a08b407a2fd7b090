/*
 * Connects MyAccountActivity's annotated fields and click handler to views found under a root
 * view, and later undoes that. The one-argument constructor uses the window's decor view as the
 * root, so the content view must already be set when it runs. Each required lookup throws if its
 * id is missing or the view has the wrong type, so a layout that drops one of these ids fails at
 * bind time. Six views get a debouncing listener that forwards to backToLastActivity, and those
 * views are kept in fields only so unbind can detach them.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lanvevo.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there; unbind uses that null to detect a second call.
   */
  private MyAccountActivity target;

  /**
   * These fields exist only so unbind can remove the listeners; back, frozen_money,
   * invite_money_pic and the tips view have no field in the activity, so these are this class's
   * only references to them.
   */
  private View myPropertiesChargeClickView;
  private View myPropertiesWithdrawClickView;
  private View backClickView;
  private View frozenMoneyClickView;
  private View inviteMoneyPicClickView;
  private View availableMoneyTipsClickView;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in the message, when
    // the id is absent or the view is not a TextView.
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    target.my_account_details_available_money = Utils.findRequiredViewAsType(source, R.id.my_account_details_available_money, "field 'my_account_details_available_money'", TextView.class);
    target.my_account_details_available_reward = Utils.findRequiredViewAsType(source, R.id.my_account_details_available_reward, "field 'my_account_details_available_reward'", TextView.class);
    target.my_account_details_balance_total = Utils.findRequiredViewAsType(source, R.id.my_account_details_balance_total, "field 'my_account_details_balance_total'", TextView.class);
    target.my_account_details_frozen_money_withdraw = Utils.findRequiredViewAsType(source, R.id.my_account_details_frozen_money_withdraw, "field 'my_account_details_frozen_money_withdraw'", TextView.class);
    target.my_account_details_receivable_interest = Utils.findRequiredViewAsType(source, R.id.my_account_details_receivable_interest, "field 'my_account_details_receivable_interest'", TextView.class);
    target.my_account_details_receivable_principal = Utils.findRequiredViewAsType(source, R.id.my_account_details_receivable_principal, "field 'my_account_details_receivable_principal'", TextView.class);
    // The description names both the field and the method, so an error message shows which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.my_properties_charge, "field 'my_properties_charge' and method 'backToLastActivity'");
    target.my_properties_charge = view;
    myPropertiesChargeClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable posted after the
    // previous click has run, so a fast double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLastActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_properties_withdraw, "field 'my_properties_withdraw' and method 'backToLastActivity'");
    target.my_properties_withdraw = view;
    myPropertiesWithdrawClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLastActivity(p0);
      }
    });
    target.my_account_details_demand_money = Utils.findRequiredViewAsType(source, R.id.my_account_details_demand_money, "field 'my_account_details_demand_money'", TextView.class);
    target.my_account_details_invite_money = Utils.findRequiredViewAsType(source, R.id.my_account_details_invite_money, "field 'my_account_details_invite_money'", TextView.class);
    target.my_properties = Utils.findRequiredViewAsType(source, R.id.my_properties, "field 'my_properties'", PullToRefreshScrollView.class);
    // back has a click handler but no field in the activity, so the view is stored only here.
    view = Utils.findRequiredView(source, R.id.back, "method 'backToLastActivity'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLastActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frozen_money, "method 'backToLastActivity'");
    frozenMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLastActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_money_pic, "method 'backToLastActivity'");
    inviteMoneyPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLastActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_account_detail_available_money_tips, "method 'backToLastActivity'");
    availableMoneyTipsClickView = view;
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
    MyAccountActivity target = this.target;
    // The first call sets target to null, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity drop its references to the views; any later use of them in
    // the activity throws NullPointerException.
    target.current_activity_name = null;
    target.my_account_details_available_money = null;
    target.my_account_details_available_reward = null;
    target.my_account_details_balance_total = null;
    target.my_account_details_frozen_money_withdraw = null;
    target.my_account_details_receivable_interest = null;
    target.my_account_details_receivable_principal = null;
    target.my_properties_charge = null;
    target.my_properties_withdraw = null;
    target.my_account_details_demand_money = null;
    target.my_account_details_invite_money = null;
    target.my_properties = null;

    // Removing each listener breaks the view-to-listener-to-activity chain. These calls rely on
    // the constructor having set all six click views.
    myPropertiesChargeClickView.setOnClickListener(null);
    myPropertiesChargeClickView = null;
    myPropertiesWithdrawClickView.setOnClickListener(null);
    myPropertiesWithdrawClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    frozenMoneyClickView.setOnClickListener(null);
    frozenMoneyClickView = null;
    inviteMoneyPicClickView.setOnClickListener(null);
    inviteMoneyPicClickView = null;
    availableMoneyTipsClickView.setOnClickListener(null);
    availableMoneyTipsClickView = null;
  }
}
