/*
 * Connects RechargeActivity to its layout. Thirty-two activity fields receive views looked up by
 * id, and twelve views forward taps to the activity's single click(View) method, which must branch
 * on the view id. Some views are both a field and a click source, while others are only one of the
 * two. Every clicked view is also kept in a private field here, so unbind() can detach its
 * listener after first nulling every activity field. Binding must follow setContentView, and
 * unbind may run at most once.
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

/**
 * Binds RechargeActivity's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it to reach the activity and treats null
   * as already cleared.
   */
  private RechargeActivity target;

  /**
   * These twelve views are kept only so unbind can remove their click listeners; some of them are
   * also activity fields and some are not.
   */
  private View viewloading_data_progress_layout;
  private View viewright_text_button;
  private View viewrecharge_activity_confirm;
  private View viewrecharge_activity_view2_bank_card_tips1;
  private View viewradiobutton_payway_one;
  private View viewradiobutton_payway_two;
  private View viewrecharge_activity_bank_card_change_card;
  private View viewrecharge_activity_clear_amount;
  private View viewrecharge_activity_select_pay_way_one;
  private View viewrecharge_activity_service_phone;
  private View viewback;
  private View viewrecharge_activity_select_pay_way_two;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Lookups start from the window's decor view, so setContentView must come first or every
    // required view is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view; its value is copied into a dedicated field right after
    // lookup, so overwriting it later is harmless.
    View view;
    // Giving the loading overlay a listener makes it clickable. While it is visible it takes taps
    // that would otherwise reach views beneath it, and click() receives them.
    view = Utils.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    // Stored as a plain View; the activity gets no narrower type for this layout.
    target.loading_data_progress_layout = view;
    viewloading_data_progress_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Both progress views must be ImageViews; findRequiredViewAsType throws IllegalStateException
    // when the view at the id has another class.
    target.loading_data_progress_text = Utils.findRequiredViewAsType(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'", ImageView.class);
    target.loading_data_progress = Utils.findRequiredViewAsType(source, R.id.loading_data_progress, "field 'loading_data_progress'", ImageView.class);
    // findRequiredView without a type accepts any view class, so these containers can change kind
    // in the layout without touching this code.
    target.recharge_activity_input_layout = Utils.findRequiredView(source, R.id.recharge_activity_input_layout, "field 'recharge_activity_input_layout'");
    target.recharge_activity_bank_card_layout = Utils.findRequiredView(source, R.id.recharge_activity_bank_card_layout, "field 'recharge_activity_bank_card_layout'");
    target.rechargeActivityContent = Utils.findRequiredViewAsType(source, R.id.recharge_activity_content, "field 'rechargeActivityContent'", LinearLayout.class);
    // The id and the field differ: right_text_button is the view found and ticket_instruction is
    // the field it lands in, so search by id when tracing the layout.
    view = Utils.findRequiredView(source, R.id.right_text_button, "field 'ticket_instruction' and method 'click'");
    // castView checks the type of the view already found instead of looking it up again, so one
    // lookup serves both the field and the listener.
    target.ticket_instruction = Utils.castView(view, R.id.right_text_button, "field 'ticket_instruction'", TextView.class);
    viewright_text_button = view;
    // Every listener calls the same target.click, so the tapped view's id is all that tells one
    // action from another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_activity_confirm, "field 'recharge_activity_confirm' and method 'click'");
    target.recharge_activity_confirm = Utils.castView(view, R.id.recharge_activity_confirm, "field 'recharge_activity_confirm'", Button.class);
    viewrecharge_activity_confirm = view;
    // The debouncing listener lets one tap through and drops taps that follow before it
    // re-enables, so a fast double tap on confirm calls click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rechargeActivitySelectPayWay = Utils.findRequiredViewAsType(source, R.id.recharge_activity_select_pay_way, "field 'rechargeActivitySelectPayWay'", LinearLayout.class);
    // The no-way tips layout is a plain View and its text is a TextView; both are required, so the
    // layout must keep them even when they are hidden.
    target.rechargePayWayNoWayTipsLayout = Utils.findRequiredView(source, R.id.recharge_pay_way_no_way_tips_layout, "field 'rechargePayWayNoWayTipsLayout'");
    target.rechargePayWayNoWayTipsText = Utils.findRequiredViewAsType(source, R.id.recharge_pay_way_no_way_tips_text, "field 'rechargePayWayNoWayTipsText'", TextView.class);
    // This tips view is both a TextView field and a click source, handled like the other dual
    // bindings.
    view = Utils.findRequiredView(source, R.id.recharge_activity_view2_bank_card_tips1, "field 'recharge_activity_view2_bank_card_tips1' and method 'click'");
    target.recharge_activity_view2_bank_card_tips1 = Utils.castView(view, R.id.recharge_activity_view2_bank_card_tips1, "field 'recharge_activity_view2_bank_card_tips1'", TextView.class);
    viewrecharge_activity_view2_bank_card_tips1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.recharge_activity_view2_bank_card_tips1_layout = Utils.findRequiredView(source, R.id.recharge_activity_view2_bank_card_tips1_layout, "field 'recharge_activity_view2_bank_card_tips1_layout'");
    target.recharge_activity_not_fast_tips = Utils.findRequiredViewAsType(source, R.id.recharge_activity_not_fast_tips, "field 'recharge_activity_not_fast_tips'", TextView.class);
    target.recharge_activity_bank_card_fast_pay = Utils.findRequiredViewAsType(source, R.id.recharge_activity_bank_card_fast_pay, "field 'recharge_activity_bank_card_fast_pay'", ImageView.class);
    target.rechargePayWayFirst = Utils.findRequiredViewAsType(source, R.id.recharge_pay_way_first, "field 'rechargePayWayFirst'", TextView.class);
    // This radiobutton image and the row recharge_activity_select_pay_way_one, bound further down,
    // both call click(), so a tap on either part arrives with a different id.
    view = Utils.findRequiredView(source, R.id.radiobutton_payway_one, "field 'radiobuttonPaywayOne' and method 'click'");
    target.radiobuttonPaywayOne = Utils.castView(view, R.id.radiobutton_payway_one, "field 'radiobuttonPaywayOne'", ImageView.class);
    viewradiobutton_payway_one = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rechargePayWayFirstLimit = Utils.findRequiredViewAsType(source, R.id.recharge_pay_way_first_limit, "field 'rechargePayWayFirstLimit'", TextView.class);
    target.rechargePayWayLine = Utils.findRequiredView(source, R.id.recharge_pay_way_line, "field 'rechargePayWayLine'");
    target.rechargePayWaySecond = Utils.findRequiredViewAsType(source, R.id.recharge_pay_way_second, "field 'rechargePayWaySecond'", TextView.class);
    // The second pay way has the same pairing: the image here and the row
    // recharge_activity_select_pay_way_two at the end of the constructor.
    view = Utils.findRequiredView(source, R.id.radiobutton_payway_two, "field 'radiobuttonPaywayTwo' and method 'click'");
    target.radiobuttonPaywayTwo = Utils.castView(view, R.id.radiobutton_payway_two, "field 'radiobuttonPaywayTwo'", ImageView.class);
    viewradiobutton_payway_two = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rechargePayWaySecondLimit = Utils.findRequiredViewAsType(source, R.id.recharge_pay_way_second_limit, "field 'rechargePayWaySecondLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_activity_bank_card_change_card, "field 'recharge_activity_bank_card_change_card' and method 'click'");
    target.recharge_activity_bank_card_change_card = Utils.castView(view, R.id.recharge_activity_bank_card_change_card, "field 'recharge_activity_bank_card_change_card'", TextView.class);
    viewrecharge_activity_bank_card_change_card = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.recharge_activity_bank_card_pic = Utils.findRequiredViewAsType(source, R.id.recharge_activity_bank_card_pic, "field 'recharge_activity_bank_card_pic'", ImageView.class);
    target.recharge_activity_bank_card_name = Utils.findRequiredViewAsType(source, R.id.recharge_activity_bank_card_name, "field 'recharge_activity_bank_card_name'", TextView.class);
    target.recharge_activity_bank_card_info = Utils.findRequiredViewAsType(source, R.id.recharge_activity_bank_card_info, "field 'recharge_activity_bank_card_info'", TextView.class);
    target.recharge_activity_tips = Utils.findRequiredViewAsType(source, R.id.recharge_activity_tips, "field 'recharge_activity_tips'", TextView.class);
    // current_activity_name is the header title id, which the other activities' bindings in this
    // package bind as well.
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    // The amount EditText gets no text watcher here; only the clear image is wired for taps.
    target.rechargeActivityAmount = Utils.findRequiredViewAsType(source, R.id.recharge_activity_amount, "field 'rechargeActivityAmount'", EditText.class);
    target.rechargePayWayNoBankCardTips = Utils.findRequiredViewAsType(source, R.id.recharge_pay_way_no_bank_card_tips, "field 'rechargePayWayNoBankCardTips'", TextView.class);
    // The field name and the id differ in style here: the id is recharge_activity_clear_amount and
    // the field is rechargeActivityClearAmount.
    view = Utils.findRequiredView(source, R.id.recharge_activity_clear_amount, "field 'rechargeActivityClearAmount' and method 'click'");
    target.rechargeActivityClearAmount = Utils.castView(view, R.id.recharge_activity_clear_amount, "field 'rechargeActivityClearAmount'", ImageView.class);
    viewrecharge_activity_clear_amount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.account_amount = Utils.findRequiredViewAsType(source, R.id.account_amount, "field 'account_amount'", TextView.class);
    // The four views from here on are click-only: the activity gets no field for them, and this
    // binding holds their only stored reference.
    view = Utils.findRequiredView(source, R.id.recharge_activity_select_pay_way_one, "method 'click'");
    viewrecharge_activity_select_pay_way_one = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_activity_service_phone, "method 'click'");
    viewrecharge_activity_service_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back id is also bound in the other activities' layouts; what a tap on it does depends
    // solely on RechargeActivity.click.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    viewback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_activity_select_pay_way_two, "method 'click'");
    viewrecharge_activity_select_pay_way_two = view;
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
    // Nulling target first makes unbind one-shot; a repeat call throws IllegalStateException
    // instead of touching views twice.
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared before listeners are removed; from here on, any use of a bound
    // field in the activity hits null.
    target.loading_data_progress_layout = null;
    target.loading_data_progress_text = null;
    target.loading_data_progress = null;
    target.recharge_activity_input_layout = null;
    target.recharge_activity_bank_card_layout = null;
    target.rechargeActivityContent = null;
    target.ticket_instruction = null;
    target.recharge_activity_confirm = null;
    target.rechargeActivitySelectPayWay = null;
    target.rechargePayWayNoWayTipsLayout = null;
    target.rechargePayWayNoWayTipsText = null;
    target.recharge_activity_view2_bank_card_tips1 = null;
    target.recharge_activity_view2_bank_card_tips1_layout = null;
    target.recharge_activity_not_fast_tips = null;
    target.recharge_activity_bank_card_fast_pay = null;
    target.rechargePayWayFirst = null;
    target.radiobuttonPaywayOne = null;
    target.rechargePayWayFirstLimit = null;
    target.rechargePayWayLine = null;
    target.rechargePayWaySecond = null;
    target.radiobuttonPaywayTwo = null;
    target.rechargePayWaySecondLimit = null;
    target.recharge_activity_bank_card_change_card = null;
    target.recharge_activity_bank_card_pic = null;
    target.recharge_activity_bank_card_name = null;
    target.recharge_activity_bank_card_info = null;
    target.recharge_activity_tips = null;
    target.current_activity_name = null;
    target.rechargeActivityAmount = null;
    target.rechargePayWayNoBankCardTips = null;
    target.rechargeActivityClearAmount = null;
    target.account_amount = null;

    // Each anonymous listener captured target, so detaching it and dropping the view reference
    // lets the views stop holding the activity.
    viewloading_data_progress_layout.setOnClickListener(null);
    viewloading_data_progress_layout = null;
    viewright_text_button.setOnClickListener(null);
    viewright_text_button = null;
    viewrecharge_activity_confirm.setOnClickListener(null);
    viewrecharge_activity_confirm = null;
    viewrecharge_activity_view2_bank_card_tips1.setOnClickListener(null);
    viewrecharge_activity_view2_bank_card_tips1 = null;
    viewradiobutton_payway_one.setOnClickListener(null);
    viewradiobutton_payway_one = null;
    viewradiobutton_payway_two.setOnClickListener(null);
    viewradiobutton_payway_two = null;
    viewrecharge_activity_bank_card_change_card.setOnClickListener(null);
    viewrecharge_activity_bank_card_change_card = null;
    viewrecharge_activity_clear_amount.setOnClickListener(null);
    viewrecharge_activity_clear_amount = null;
    viewrecharge_activity_select_pay_way_one.setOnClickListener(null);
    viewrecharge_activity_select_pay_way_one = null;
    viewrecharge_activity_service_phone.setOnClickListener(null);
    viewrecharge_activity_service_phone = null;
    viewback.setOnClickListener(null);
    viewback = null;
    viewrecharge_activity_select_pay_way_two.setOnClickListener(null);
    viewrecharge_activity_select_pay_way_two = null;
  }
}
