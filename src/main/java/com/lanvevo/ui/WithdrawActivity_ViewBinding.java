/*
 * Binds the views of a WithdrawActivity's layout to its fields with ButterKnife and sends clicks
 * on eight of them to the activity's click method. The constructor looks up each view under a
 * source view, casts it to the field's type and assigns it. For each clickable view it also keeps
 * a private reference and installs a debouncing listener. unbind reverses this: it nulls the
 * activity's fields and detaches every stored listener. A binding can be cleared only once,
 * because unbind sets target to null and a second call throws.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding sets; null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private WithdrawActivity target;

  /**
   * Each of these eight fields holds one view that got a click listener, so unbind can detach it
   * after the activity's own field is cleared. Two of them, back and make-a-call, have no activity
   * field at all.
   */
  private View view2131428531;

  private View view2131428621;

  private View view2131428627;

  private View view2131428613;

  private View view2131427475;

  private View view2131428625;

  private View view2131428528;

  private View view2131428628;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Searches from the window's decor view, so each id must be found somewhere in the activity's
    // whole window hierarchy; if the layout is not in place yet, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text only names the field in that error.
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    // The raw view is fetched first because it is needed twice: cast for the activity field, and
    // uncast as the click source stored in the view field.
    view = Utils.findRequiredView(source, R.id.right_text_button, "field 'ticket_instruction' and method 'click'");
    target.ticket_instruction = Utils.castView(view, R.id.right_text_button, "field 'ticket_instruction'", TextView.class);
    view2131428531 = view;
    // Every listener here forwards to the same target.click with the clicked view, so click has to
    // tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.withdrawActivityAmount = Utils.findRequiredViewAsType(source, R.id.withdraw_activity_amount, "field 'withdrawActivityAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.withdraw_activity_clear_amount, "field 'withdrawActivityClearAmount' and method 'click'");
    target.withdrawActivityClearAmount = Utils.castView(view, R.id.withdraw_activity_clear_amount, "field 'withdrawActivityClearAmount'", ImageView.class);
    view2131428621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // No type is given, so this field receives a plain View with no cast check.
    target.withdraw_activity_content = Utils.findRequiredView(source, R.id.withdraw_activity_content, "field 'withdraw_activity_content'");
    target.account_amount = Utils.findRequiredViewAsType(source, R.id.account_amount, "field 'account_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_activity_submit_button, "field 'withdraw_activity_submit_button' and method 'click'");
    target.withdraw_activity_submit_button = Utils.castView(view, R.id.withdraw_activity_submit_button, "field 'withdraw_activity_submit_button'", Button.class);
    view2131428627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.withdraw_activity_tips = Utils.findRequiredViewAsType(source, R.id.withdraw_activity_tips, "field 'withdraw_activity_tips'", TextView.class);
    target.withdraw_content = Utils.findRequiredView(source, R.id.withdraw_content, "field 'withdraw_content'");
    // Assigned without castView, so withdrawTips is typed as a plain View yet still gets a click
    // listener.
    view = Utils.findRequiredView(source, R.id.withdraw_tips, "field 'withdrawTips' and method 'click'");
    target.withdrawTips = view;
    view2131428613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The progress overlay is clickable like the buttons, so taps on it also go to click.
    view = Utils.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    target.loading_data_progress_layout = view;
    view2131427475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.loading_data_progress_text = Utils.findRequiredViewAsType(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'", ImageView.class);
    target.loading_data_progress = Utils.findRequiredViewAsType(source, R.id.loading_data_progress, "field 'loading_data_progress'", ImageView.class);
    target.withdrawActivityBankCard = Utils.findRequiredViewAsType(source, R.id.withdraw_activity_bank_card, "field 'withdrawActivityBankCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.withdraw_activity_bank_card_tips_pic, "field 'withdrawActivityBankCardTipsPic' and method 'click'");
    target.withdrawActivityBankCardTipsPic = Utils.castView(view, R.id.withdraw_activity_bank_card_tips_pic, "field 'withdrawActivityBankCardTipsPic'", ImageView.class);
    view2131428625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.withdrawActivityBankCardLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_activity_bank_card_layout, "field 'withdrawActivityBankCardLayout'", LinearLayout.class);
    target.withdraw_activity_bank_car_layout = Utils.findRequiredView(source, R.id.withdraw_activity_bank_car_layout, "field 'withdraw_activity_bank_car_layout'");
    target.withdraw_activity_fast_pay = Utils.findRequiredViewAsType(source, R.id.withdraw_activity_fast_pay, "field 'withdraw_activity_fast_pay'", ImageView.class);
    target.withdraw_activity_card_name = Utils.findRequiredViewAsType(source, R.id.withdraw_activity_card_name, "field 'withdraw_activity_card_name'", TextView.class);
    target.withdraw_activity_card_info = Utils.findRequiredViewAsType(source, R.id.withdraw_activity_card_info, "field 'withdraw_activity_card_info'", TextView.class);
    target.withdraw_activity_card_pic = Utils.findRequiredViewAsType(source, R.id.withdraw_activity_card_pic, "field 'withdraw_activity_card_pic'", ImageView.class);
    target.withdraw_activity_line = Utils.findRequiredView(source, R.id.withdraw_activity_line, "field 'withdraw_activity_line'");
    // Bound for its click only: no activity field is set, and the stored view field is the sole
    // reference kept.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view2131428528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_activity_make_a_call, "method 'click'");
    view2131428628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, or the activity's fields and listeners
   * stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before target is cleared, so the rest of the method works on the local
    // while any later unbind sees null and throws.
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields read as null, so activity code that runs after
    // unbind must not use them.
    target.current_activity_name = null;
    target.ticket_instruction = null;
    target.withdrawActivityAmount = null;
    target.withdrawActivityClearAmount = null;
    target.withdraw_activity_content = null;
    target.account_amount = null;
    target.withdraw_activity_submit_button = null;
    target.withdraw_activity_tips = null;
    target.withdraw_content = null;
    target.withdrawTips = null;
    target.loading_data_progress_layout = null;
    target.loading_data_progress_text = null;
    target.loading_data_progress = null;
    target.withdrawActivityBankCard = null;
    target.withdrawActivityBankCardTipsPic = null;
    target.withdrawActivityBankCardLayout = null;
    target.withdraw_activity_bank_car_layout = null;
    target.withdraw_activity_fast_pay = null;
    target.withdraw_activity_card_name = null;
    target.withdraw_activity_card_info = null;
    target.withdraw_activity_card_pic = null;
    target.withdraw_activity_line = null;

    // Each anonymous listener captures target, so detaching them stops the views from keeping the
    // activity reachable through those listeners.
    view2131428531.setOnClickListener(null);
    view2131428531 = null;
    view2131428621.setOnClickListener(null);
    view2131428621 = null;
    view2131428627.setOnClickListener(null);
    view2131428627 = null;
    view2131428613.setOnClickListener(null);
    view2131428613 = null;
    view2131427475.setOnClickListener(null);
    view2131427475 = null;
    view2131428625.setOnClickListener(null);
    view2131428625 = null;
    view2131428528.setOnClickListener(null);
    view2131428528 = null;
    view2131428628.setOnClickListener(null);
    view2131428628 = null;
  }
}
