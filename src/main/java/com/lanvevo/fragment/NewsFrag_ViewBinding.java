/*
 * Binds the fields of a NewsFrag to views looked up by id under a root view, and sends clicks on
 * seven of those views to the fragment's invest method. The constructor does all lookups and
 * listener wiring at once, so the layout must hold every id it asks for. It also keeps each
 * clickable view in its own field so that unbind can detach the listeners later. unbind must be
 * called at most once: it clears the fragment's fields, drops its own reference to the fragment
 * and removes every listener it set.
 */
package com.lanvevo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lanvevo.R;
import com.lanvevo.widgets.RushBuyCountDownTimerView;

public class NewsFrag_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set in the constructor and cleared first in unbind, so a null here
   * means the bindings are already gone.
   */
  private NewsFrag target;

  /**
   * Holds the clickable view so unbind can remove its listener; each of the six view fields below
   * does the same for one more clickable view.
   */
  private View view2131428317;

  private View view2131428288;

  private View view2131428316;

  private View view2131428303;

  private View view2131428300;

  private View view2131428304;

  private View view2131428315;

  /**
   * Must run on the main thread. Each findRequiredView call throws at once with the quoted
   * description if source has no view with that id, so the fragment can treat every bound field as
   * non-null after this returns.
   */
  @UiThread
  public NewsFrag_ViewBinding(final NewsFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, so a view of another class under this id
    // fails here, not later in the fragment.
    target.new_user_loan_scrollview_content = Utils.findRequiredViewAsType(source, R.id.new_user_loan_scrollview_content, "field 'new_user_loan_scrollview_content'", PullToRefreshScrollView.class);
    // This view serves both as a plain View field and as a click source, so it is kept in both
    // target and view2131428317.
    view = Utils.findRequiredView(source, R.id.news_frag_progress_layout, "field 'news_frag_progress_layout' and method 'invest'");
    target.news_frag_progress_layout = view;
    view2131428317 = view;
    // DebouncingOnClickListener drops a further click that arrives before it has re-enabled itself
    // on the main thread, so a fast double tap calls invest once. The anonymous listener captures
    // target, which keeps the fragment reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same invest method, which receives only the clicked view,
        // so it can tell the sources apart only through that view.
        target.invest(p0);
      }
    });
    target.news_frag_progress = Utils.findRequiredViewAsType(source, R.id.news_frag_progress, "field 'news_frag_progress'", ImageView.class);
    target.news_frag_progress_text = Utils.findRequiredViewAsType(source, R.id.news_frag_progress_text, "field 'news_frag_progress_text'", ImageView.class);
    // Found without a cast because the fragment holds it as a plain View.
    target.news_frag_content = Utils.findRequiredView(source, R.id.news_frag_content, "field 'news_frag_content'");
    target.new_user_loan_seekbar1 = Utils.findRequiredViewAsType(source, R.id.new_user_loan_seekbar1, "field 'new_user_loan_seekbar1'", SeekBar.class);
    target.new_user_loan_input_money_layout = Utils.findRequiredView(source, R.id.new_user_loan_input_money_layout, "field 'new_user_loan_input_money_layout'");
    target.new_user_loan_down_timer_layout = Utils.findRequiredView(source, R.id.new_user_loan_down_timer_layout, "field 'new_user_loan_down_timer_layout'");
    target.new_user_loan_down_timer = Utils.findRequiredViewAsType(source, R.id.new_user_loan_down_timer, "field 'new_user_loan_down_timer'", RushBuyCountDownTimerView.class);
    target.has_no_new_user_loan_layout = Utils.findRequiredView(source, R.id.has_no_new_user_loan_layout, "field 'has_no_new_user_loan_layout'");
    view = Utils.findRequiredView(source, R.id.use_invest_ticket_layout, "field 'use_invest_ticket_layout' and method 'invest'");
    target.use_invest_ticket_layout = view;
    view2131428300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invest(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_friend_invest_new_loan, "field 'invite_friend_invest_new_loan' and method 'invest'");
    // The found view is cast separately because the field needs a TextView while the listener and
    // view2131428315 only need a View.
    target.invite_friend_invest_new_loan = Utils.castView(view, R.id.invite_friend_invest_new_loan, "field 'invite_friend_invest_new_loan'", TextView.class);
    view2131428315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invest(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_user_loan_invest_button, "field 'new_user_loan_invest_button' and method 'invest'");
    target.new_user_loan_invest_button = Utils.castView(view, R.id.new_user_loan_invest_button, "field 'new_user_loan_invest_button'", Button.class);
    view2131428316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invest(p0);
      }
    });
    target.new_user_loan_annualized_rate0 = Utils.findRequiredViewAsType(source, R.id.new_user_loan_annualized_rate0, "field 'new_user_loan_annualized_rate0'", TextView.class);
    target.new_user_loan_annualized_rate1 = Utils.findRequiredViewAsType(source, R.id.new_user_loan_annualized_rate1, "field 'new_user_loan_annualized_rate1'", TextView.class);
    target.new_user_loan_period1 = Utils.findRequiredViewAsType(source, R.id.new_user_loan_period1, "field 'new_user_loan_period1'", TextView.class);
    target.new_user_loan_period2 = Utils.findRequiredViewAsType(source, R.id.new_user_loan_period2, "field 'new_user_loan_period2'", TextView.class);
    target.news_user_can_invest_money1 = Utils.findRequiredViewAsType(source, R.id.news_user_can_invest_money1, "field 'news_user_can_invest_money1'", TextView.class);
    target.news_user_can_invest_money2 = Utils.findRequiredViewAsType(source, R.id.news_user_can_invest_money2, "field 'news_user_can_invest_money2'", TextView.class);
    target.new_user_loan_input_money = Utils.findRequiredViewAsType(source, R.id.new_user_loan_input_money, "field 'new_user_loan_input_money'", EditText.class);
    target.new_user_loan_seekbar = Utils.findRequiredViewAsType(source, R.id.new_user_loan_seekbar, "field 'new_user_loan_seekbar'", SeekBar.class);
    target.can_invest_min_amount = Utils.findRequiredViewAsType(source, R.id.can_invest_min_amount, "field 'can_invest_min_amount'", TextView.class);
    target.can_invest_max_amount = Utils.findRequiredViewAsType(source, R.id.can_invest_max_amount, "field 'can_invest_max_amount'", TextView.class);
    target.income_until_deadline = Utils.findRequiredViewAsType(source, R.id.income_until_deadline, "field 'income_until_deadline'", TextView.class);
    target.income_than_bank = Utils.findRequiredViewAsType(source, R.id.income_than_bank, "field 'income_than_bank'", TextView.class);
    // has_invest_full and the rest of this run are display-only bindings with no listener.
    target.has_invest_full = Utils.findRequiredViewAsType(source, R.id.has_invest_full, "field 'has_invest_full'", TextView.class);
    target.focus_on_other_loan = Utils.findRequiredViewAsType(source, R.id.focus_on_other_loan, "field 'focus_on_other_loan'", TextView.class);
    target.has_no_pay_person_count_layout = Utils.findRequiredView(source, R.id.has_no_pay_person_count_layout, "field 'has_no_pay_person_count_layout'");
    target.has_no_pay_person_count1 = Utils.findRequiredViewAsType(source, R.id.has_no_pay_person_count1, "field 'has_no_pay_person_count1'", TextView.class);
    target.has_no_pay_person_count2 = Utils.findRequiredViewAsType(source, R.id.has_no_pay_person_count2, "field 'has_no_pay_person_count2'", TextView.class);
    target.use_offset_cash_ticket_text = Utils.findRequiredViewAsType(source, R.id.use_offset_cash_ticket_text, "field 'use_offset_cash_ticket_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.use_offset_cash_ticket_button, "field 'use_offset_cash_ticket_button' and method 'invest'");
    target.use_offset_cash_ticket_button = Utils.castView(view, R.id.use_offset_cash_ticket_button, "field 'use_offset_cash_ticket_button'", TextView.class);
    view2131428303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invest(p0);
      }
    });
    target.use_offset_cash_ticket_more = Utils.findRequiredViewAsType(source, R.id.use_offset_cash_ticket_more, "field 'use_offset_cash_ticket_more'", ImageView.class);
    target.news_loan_input_under_line = Utils.findRequiredView(source, R.id.news_loan_input_under_line, "field 'news_loan_input_under_line'");
    target.news_loan_input_tips = Utils.findRequiredViewAsType(source, R.id.news_loan_input_tips, "field 'news_loan_input_tips'", TextView.class);
    target.news_loan_invest_no_pay_layout = Utils.findRequiredView(source, R.id.news_loan_invest_no_pay_layout, "field 'news_loan_invest_no_pay_layout'");
    target.news_loan_invest_no_pay_text = Utils.findRequiredViewAsType(source, R.id.news_loan_invest_no_pay_text, "field 'news_loan_invest_no_pay_text'", TextView.class);
    // The id with the trailing underscore is a different view from go_to_more_detail_info below;
    // both get invest as their click handler.
    view = Utils.findRequiredView(source, R.id.go_to_more_detail_info_, "field 'go_to_more_detail_info_' and method 'invest'");
    target.go_to_more_detail_info_ = Utils.castView(view, R.id.go_to_more_detail_info_, "field 'go_to_more_detail_info_'", TextView.class);
    view2131428288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invest(p0);
      }
    });
    target.news_loan_expectation_income_layout = Utils.findRequiredView(source, R.id.news_loan_expectation_income_layout, "field 'news_loan_expectation_income_layout'");
    target.alpha_bg = Utils.findRequiredView(source, R.id.alpha_bg, "field 'alpha_bg'");
    // This view gets a listener but no field on the fragment, so unbind nulls no fragment field
    // for it and only removes its listener through view2131428304.
    view = Utils.findRequiredView(source, R.id.go_to_more_detail_info, "method 'invest'");
    view2131428304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invest(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it. A second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewsFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the work is what makes a repeated unbind fail fast instead of
    // running twice.
    this.target = null;

    // Nulling every bound field lets the view tree be collected while the fragment object itself
    // lives on; fragment code must not touch these fields after unbind.
    target.new_user_loan_scrollview_content = null;
    target.news_frag_progress_layout = null;
    target.news_frag_progress = null;
    target.news_frag_progress_text = null;
    target.news_frag_content = null;
    target.new_user_loan_seekbar1 = null;
    target.new_user_loan_input_money_layout = null;
    target.new_user_loan_down_timer_layout = null;
    target.new_user_loan_down_timer = null;
    target.has_no_new_user_loan_layout = null;
    target.use_invest_ticket_layout = null;
    target.invite_friend_invest_new_loan = null;
    target.new_user_loan_invest_button = null;
    target.new_user_loan_annualized_rate0 = null;
    target.new_user_loan_annualized_rate1 = null;
    target.new_user_loan_period1 = null;
    target.new_user_loan_period2 = null;
    target.news_user_can_invest_money1 = null;
    target.news_user_can_invest_money2 = null;
    target.new_user_loan_input_money = null;
    target.new_user_loan_seekbar = null;
    target.can_invest_min_amount = null;
    target.can_invest_max_amount = null;
    target.income_until_deadline = null;
    target.income_than_bank = null;
    target.has_invest_full = null;
    target.focus_on_other_loan = null;
    target.has_no_pay_person_count_layout = null;
    target.has_no_pay_person_count1 = null;
    target.has_no_pay_person_count2 = null;
    target.use_offset_cash_ticket_text = null;
    target.use_offset_cash_ticket_button = null;
    target.use_offset_cash_ticket_more = null;
    target.news_loan_input_under_line = null;
    target.news_loan_input_tips = null;
    target.news_loan_invest_no_pay_layout = null;
    target.news_loan_invest_no_pay_text = null;
    target.go_to_more_detail_info_ = null;
    target.news_loan_expectation_income_layout = null;
    target.alpha_bg = null;

    // Removing the listeners breaks the link from each view back to the fragment held by the
    // anonymous listeners; the view fields are then nulled so this binding no longer holds the
    // views either.
    view2131428317.setOnClickListener(null);
    view2131428317 = null;
    view2131428300.setOnClickListener(null);
    view2131428300 = null;
    view2131428315.setOnClickListener(null);
    view2131428315 = null;
    view2131428316.setOnClickListener(null);
    view2131428316 = null;
    view2131428303.setOnClickListener(null);
    view2131428303 = null;
    view2131428288.setOnClickListener(null);
    view2131428288 = null;
    view2131428304.setOnClickListener(null);
    view2131428304 = null;
  }
}
