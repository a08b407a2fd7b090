/*
 * Wires InvestActivity's investment form. It looks up each required view under the source root,
 * stores it in the matching activity field and routes taps on ten views to the activity's one
 * click method. Seven of those ten are also stored in activity fields; the back view, the
 * agreement toggle and the agreement link are kept only in private fields here so unbind can
 * remove their listeners. unbind may run once: it nulls all twenty-eight activity fields and
 * detaches all ten listeners.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;
import com.lanvevo.widgets.RushBuyCountDownTimerView;

public class InvestActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private InvestActivity target;

  /**
   * Each of the ten view fields is written once in the constructor and read only in unbind, to
   * clear that view's click listener.
   */
  private View view2131428528;

  private View view2131427874;

  private View view2131427878;

  private View view2131427884;

  private View view2131427880;

  private View view2131427475;

  private View view2131427882;

  private View view2131427875;

  private View view2131427895;

  private View view2131427887;

  @UiThread
  public InvestActivity_ViewBinding(InvestActivity target) {
    // Searches the activity's whole window from its decor view, so setContentView must already
    // have run or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups only see descendants of source, and each required one throws if its id is missing.
   */
  @UiThread
  public InvestActivity_ViewBinding(final InvestActivity target, View source) {
    this.target = target;

    // Temporary reused for each clickable view: it is found, cast into its field if it has one,
    // recorded in a private field and given its listener.
    View view;
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    // The amount input must be an EditText; a plain TextView with this id would fail the type
    // check.
    target.investAmount = Utils.findRequiredViewAsType(source, R.id.invest_amount, "field 'investAmount'", EditText.class);
    // The description names both the field and the click method, so a missing id reports both uses
    // at once.
    view = Utils.findRequiredView(source, R.id.invest_clear_amount, "field 'investClearAmount' and method 'click'");
    // castView checks the class of the view already found instead of searching again.
    target.investClearAmount = Utils.castView(view, R.id.invest_clear_amount, "field 'investClearAmount'", ImageView.class);
    view2131427874 = view;
    // Every listener calls the same target.click, so the View argument is the only thing telling
    // click which control was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Layout containers are fetched with findRequiredView and no cast, so their fields hold a
    // plain View.
    target.investContent = Utils.findRequiredView(source, R.id.invest_content, "field 'investContent'");
    target.loan_can_invest_amount = Utils.findRequiredViewAsType(source, R.id.loan_can_invest_amount, "field 'loan_can_invest_amount'", TextView.class);
    target.invest_account_amount = Utils.findRequiredViewAsType(source, R.id.invest_account_amount, "field 'invest_account_amount'", TextView.class);
    target.agreement_unchecked_pic = Utils.findRequiredViewAsType(source, R.id.agreement_unchecked_pic, "field 'agreement_unchecked_pic'", ImageView.class);
    target.invest_confirm_activity_interest = Utils.findRequiredViewAsType(source, R.id.invest_confirm_activity_interest, "field 'invest_confirm_activity_interest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invest_confirm_use_reward, "field 'invest_confirm_use_reward' and method 'click'");
    // This click target keeps no narrower type, so the found view is stored directly without
    // castView.
    target.invest_confirm_use_reward = view;
    view2131427878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invest_activity_cancel_use_reward, "field 'invest_activity_cancel_use_reward' and method 'click'");
    // If a cast throws, the constructor stops here and every view after this one stays unbound and
    // without a listener.
    target.invest_activity_cancel_use_reward = Utils.castView(view, R.id.invest_activity_cancel_use_reward, "field 'invest_activity_cancel_use_reward'", TextView.class);
    view2131427880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.invest_confirm_use_reward_text = Utils.findRequiredViewAsType(source, R.id.invest_confirm_use_reward_text, "field 'invest_confirm_use_reward_text'", TextView.class);
    target.invest_confirm_activity_pay = Utils.findRequiredViewAsType(source, R.id.invest_confirm_activity_pay, "field 'invest_confirm_activity_pay'", TextView.class);
    target.invest_activity_order_info_layout = Utils.findRequiredView(source, R.id.invest_activity_order_info_layout, "field 'invest_activity_order_info_layout'");
    target.invest_activity_order_info_ticket_layout = Utils.findRequiredView(source, R.id.invest_activity_order_info_ticket_layout, "field 'invest_activity_order_info_ticket_layout'");
    target.invest_activity_order_invest_amount = Utils.findRequiredViewAsType(source, R.id.invest_activity_order_invest_amount, "field 'invest_activity_order_invest_amount'", TextView.class);
    target.invest_activity_order_ticket_text1 = Utils.findRequiredViewAsType(source, R.id.invest_activity_order_ticket_text1, "field 'invest_activity_order_ticket_text1'", TextView.class);
    target.invest_activity_order_ticket_text2 = Utils.findRequiredViewAsType(source, R.id.invest_activity_order_ticket_text2, "field 'invest_activity_order_ticket_text2'", TextView.class);
    target.invest_activity_order_avails = Utils.findRequiredViewAsType(source, R.id.invest_activity_order_avails, "field 'invest_activity_order_avails'", TextView.class);
    // Typed as a TextView, so any TextView subclass such as Button passes the cast.
    view = Utils.findRequiredView(source, R.id.invest_activity_confirm_invest_button, "field 'invest_activity_confirm_invest_button' and method 'click'");
    target.invest_activity_confirm_invest_button = Utils.castView(view, R.id.invest_activity_confirm_invest_button, "field 'invest_activity_confirm_invest_button'", TextView.class);
    view2131427895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invest_uninvest_amount, "field 'invest_uninvest_amount' and method 'click'");
    target.invest_uninvest_amount = Utils.castView(view, R.id.invest_uninvest_amount, "field 'invest_uninvest_amount'", TextView.class);
    view2131427875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.invest_info_content_layout = Utils.findRequiredView(source, R.id.invest_info_content_layout, "field 'invest_info_content_layout'");
    target.invest_count_down_timer_layout = Utils.findRequiredView(source, R.id.invest_count_down_timer_layout, "field 'invest_count_down_timer_layout'");
    // The countdown must be a RushBuyCountDownTimerView; a view of any other class with this id
    // fails here.
    target.timerView = Utils.findRequiredViewAsType(source, R.id.invest_count_down_timer, "field 'timerView'", RushBuyCountDownTimerView.class);
    view = Utils.findRequiredView(source, R.id.invest_give_up, "field 'invest_give_up' and method 'click'");
    target.invest_give_up = Utils.castView(view, R.id.invest_give_up, "field 'invest_give_up'", TextView.class);
    view2131427887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.invest_confirm_activity_content = Utils.findRequiredView(source, R.id.invest_confirm_activity_content, "field 'invest_confirm_activity_content'");
    // The loading overlay is itself a click target, so taps on it also reach click.
    view = Utils.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    target.loading_data_progress_layout = view;
    view2131427475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.loading_data_progress = Utils.findRequiredViewAsType(source, R.id.loading_data_progress, "field 'loading_data_progress'", ImageView.class);
    target.loading_data_progress_text = Utils.findRequiredViewAsType(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'", ImageView.class);
    // Back, the agreement toggle and the agreement link have no activity field; only the private
    // field keeps them reachable for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view2131428528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Only a listener is attached here; the agreement_unchecked_pic field refers to a different
    // view found earlier.
    view = Utils.findRequiredView(source, R.id.agreement_unchecked_layout, "method 'click'");
    view2131427882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invest_activity_agreement, "method 'click'");
    view2131427884 = view;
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
    InvestActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the null listener fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the old view tree.
    target.current_activity_name = null;
    target.investAmount = null;
    target.investClearAmount = null;
    target.investContent = null;
    target.loan_can_invest_amount = null;
    target.invest_account_amount = null;
    target.agreement_unchecked_pic = null;
    target.invest_confirm_activity_interest = null;
    target.invest_confirm_use_reward = null;
    target.invest_activity_cancel_use_reward = null;
    target.invest_confirm_use_reward_text = null;
    target.invest_confirm_activity_pay = null;
    target.invest_activity_order_info_layout = null;
    target.invest_activity_order_info_ticket_layout = null;
    target.invest_activity_order_invest_amount = null;
    target.invest_activity_order_ticket_text1 = null;
    target.invest_activity_order_ticket_text2 = null;
    target.invest_activity_order_avails = null;
    target.invest_activity_confirm_invest_button = null;
    target.invest_uninvest_amount = null;
    target.invest_info_content_layout = null;
    target.invest_count_down_timer_layout = null;
    target.timerView = null;
    target.invest_give_up = null;
    target.invest_confirm_activity_content = null;
    target.loading_data_progress_layout = null;
    target.loading_data_progress = null;
    target.loading_data_progress_text = null;

    // Each listener captured the final target, so removing it drops that view's reference to the
    // activity; each view field is then nulled.
    view2131427874.setOnClickListener(null);
    view2131427874 = null;
    view2131427878.setOnClickListener(null);
    view2131427878 = null;
    view2131427880.setOnClickListener(null);
    view2131427880 = null;
    view2131427895.setOnClickListener(null);
    view2131427895 = null;
    view2131427875.setOnClickListener(null);
    view2131427875 = null;
    view2131427887.setOnClickListener(null);
    view2131427887 = null;
    view2131427475.setOnClickListener(null);
    view2131427475 = null;
    view2131428528.setOnClickListener(null);
    view2131428528 = null;
    view2131427882.setOnClickListener(null);
    view2131427882 = null;
    view2131427884.setOnClickListener(null);
    view2131427884 = null;
  }
}
