/*
 * Connects the views of MyExperienceFundActivity's layout to the activity's fields and routes
 * clicks on eight of them to its click(View) method, implementing Butter Knife's Unbinder. The
 * constructor looks each view up by resource ID under a source root and casts it to the field's
 * type. For clickable views it also keeps a private reference and attaches a debouncing listener.
 * unbind undoes all of that once: it nulls every bound field on the activity and detaches each
 * stored listener. The object is meant for the UI thread, must be built after the layout is
 * inflated, and can be unbound only once.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lanvevo.R;
import com.lanvevo.widgets.ListViewForScrollView;

/**
 * Holds the activity only between construction and unbind; a null target is what marks the binding
 * as already cleared.
 */
public class MyExperienceFundActivity_ViewBinding implements Unbinder {
  private MyExperienceFundActivity target;

  /**
   * This field and the seven after it keep the clickable views only so that unbind can remove the
   * listeners set in the constructor; nothing else in this class reads them.
   */
  private View view2131428530;

  private View view2131428194;

  private View view2131428205;

  private View view2131428211;

  private View view2131428212;

  private View view2131428528;

  private View view2131428224;

  /**
   * The back view has no field on the activity, so this reference is the only handle on it.
   */
  private View view2131427702;

  /**
   * Convenience constructor for an activity that uses the window's decor view as the search root,
   * so setContentView must already have run or every required lookup fails.
   */
  @UiThread
  public MyExperienceFundActivity_ViewBinding(MyExperienceFundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. An ID that is absent under source, or a view whose class
   * does not match the field's type, throws at once with the quoted description in the message. A
   * layout change that drops or retypes a view therefore surfaces here rather than later as a null
   * field.
   */
  @UiThread
  public MyExperienceFundActivity_ViewBinding(final MyExperienceFundActivity target, View source) {
    this.target = target;

    // Scratch variable for views that need both a field and a click listener, so the same object
    // can be cast, stored and wired in three steps.
    View view;
    target.currentActivityName = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'currentActivityName'", TextView.class);
    // Clickable views are fetched untyped first because the listener goes on the plain View; the
    // cast on the next line fills the typed field from that same object.
    view = Utils.findRequiredView(source, R.id.right_image_button, "field 'shareButton' and method 'click'");
    target.shareButton = Utils.castView(view, R.id.right_image_button, "field 'shareButton'", ImageView.class);
    // Stored before the listener is attached so that unbind can later reach exactly this view.
    view2131428530 = view;
    // The listener captures the final target, so the view keeps the activity reachable until
    // unbind detaches it. DebouncingOnClickListener ignores a further tap, on this or any other
    // debounced view, that arrives before the main thread runs its next queued task, so a fast
    // double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners forward to the same click method, which receives the tapped view and
        // must tell the views apart by its ID.
        target.click(p0);
      }
    });
    // Lookups that need no listener go through findRequiredViewAsType, which does the find and the
    // cast in one call.
    target.myExperienceFundHasNotUsedScrollview = Utils.findRequiredViewAsType(source, R.id.my_experience_fund_has_not_used_scrollview, "field 'myExperienceFundHasNotUsedScrollview'", PullToRefreshScrollView.class);
    view = Utils.findRequiredView(source, R.id.my_experience_fund_has_not_used_popup_button, "field 'myExperienceFundHasNotUsedPopupButton' and method 'click'");
    target.myExperienceFundHasNotUsedPopupButton = Utils.castView(view, R.id.my_experience_fund_has_not_used_popup_button, "field 'myExperienceFundHasNotUsedPopupButton'", ImageView.class);
    view2131428194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.myExperienceFundHasNotUsedFund = Utils.findRequiredViewAsType(source, R.id.my_experience_fund_has_not_used_fund, "field 'myExperienceFundHasNotUsedFund'", TextView.class);
    target.myExperienceFundHasNotUsedExpectIncome = Utils.findRequiredViewAsType(source, R.id.my_experience_fund_has_not_used_expect_income, "field 'myExperienceFundHasNotUsedExpectIncome'", TextView.class);
    target.myExperienceFundHasNotUsedYield = Utils.findRequiredViewAsType(source, R.id.my_experience_fund_has_not_used_yield, "field 'myExperienceFundHasNotUsedYield'", TextView.class);
    target.myExperienceFundHasNotUsedPeriod = Utils.findRequiredViewAsType(source, R.id.my_experience_fund_has_not_used_period, "field 'myExperienceFundHasNotUsedPeriod'", TextView.class);
    target.myExperienceFundHasNotUsedRemainValidityDays = Utils.findRequiredViewAsType(source, R.id.my_experience_fund_has_not_used_remain_validity_days, "field 'myExperienceFundHasNotUsedRemainValidityDays'", TextView.class);
    target.myExperienceFundHasNotUsedUsageRuleOne = Utils.findRequiredViewAsType(source, R.id.my_experience_fund_has_not_used_usage_rule_one, "field 'myExperienceFundHasNotUsedUsageRuleOne'", TextView.class);
    target.myExperienceFundHasNotUsedUsageRuleTwo = Utils.findRequiredViewAsType(source, R.id.my_experience_fund_has_not_used_usage_rule_two, "field 'myExperienceFundHasNotUsedUsageRuleTwo'", TextView.class);
    target.myExperienceFundHasNotUsedUsageRuleThree = Utils.findRequiredViewAsType(source, R.id.my_experience_fund_has_not_used_usage_rule_three, "field 'myExperienceFundHasNotUsedUsageRuleThree'", TextView.class);
    target.myExperienceFundHasNotUsedUsageInstrumentTitle = Utils.findRequiredViewAsType(source, R.id.my_experience_fund_has_not_used_usage_instrument_title, "field 'myExperienceFundHasNotUsedUsageInstrumentTitle'", TextView.class);
    // The content list is typed as ListViewForScrollView rather than a plain ListView, so the
    // layout must declare that class or a subclass of it, or the cast fails.
    target.myExperienceFundHasNotUsedUsageInstrumentContent = Utils.findRequiredViewAsType(source, R.id.my_experience_fund_has_not_used_usage_instrument_content, "field 'myExperienceFundHasNotUsedUsageInstrumentContent'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.my_experience_fund_has_not_used_bottom_button, "field 'myExperienceFundHasNotUsedBottomButton' and method 'click'");
    target.myExperienceFundHasNotUsedBottomButton = Utils.castView(view, R.id.my_experience_fund_has_not_used_bottom_button, "field 'myExperienceFundHasNotUsedBottomButton'", Button.class);
    view2131428205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.myExperienceFundHasNotUsedLayout = Utils.findRequiredViewAsType(source, R.id.my_experience_fund_has_not_used_layout, "field 'myExperienceFundHasNotUsedLayout'", RelativeLayout.class);
    target.myExperienceFundHasUsedScrollview = Utils.findRequiredViewAsType(source, R.id.my_experience_fund_has_used_scrollview, "field 'myExperienceFundHasUsedScrollview'", PullToRefreshScrollView.class);
    view = Utils.findRequiredView(source, R.id.my_experience_fund_has_used_popup_button, "field 'myExperienceFundHasUsedPopupButton' and method 'click'");
    target.myExperienceFundHasUsedPopupButton = Utils.castView(view, R.id.my_experience_fund_has_used_popup_button, "field 'myExperienceFundHasUsedPopupButton'", ImageView.class);
    view2131428211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.myExperienceFundHasUsedIncomeTitle = Utils.findRequiredViewAsType(source, R.id.my_experience_fund_has_used_income_title, "field 'myExperienceFundHasUsedIncomeTitle'", TextView.class);
    target.myExperienceFundHasUsedIncome = Utils.findRequiredViewAsType(source, R.id.my_experience_fund_has_used_income, "field 'myExperienceFundHasUsedIncome'", TextView.class);
    target.myExperienceFundHasUsedIncomeState = Utils.findRequiredViewAsType(source, R.id.my_experience_fund_has_used_income_state, "field 'myExperienceFundHasUsedIncomeState'", TextView.class);
    target.myExperienceFundHasUsedIncomeRightArrow = Utils.findRequiredViewAsType(source, R.id.my_experience_fund_has_used_income_right_arrow, "field 'myExperienceFundHasUsedIncomeRightArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_experience_fund_has_used_income_layout, "field 'myExperienceFundHasUsedIncomeLayout' and method 'click'");
    target.myExperienceFundHasUsedIncomeLayout = Utils.castView(view, R.id.my_experience_fund_has_used_income_layout, "field 'myExperienceFundHasUsedIncomeLayout'", LinearLayout.class);
    view2131428212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This field, the divider line and alpha_bg have no specific widget type, so they are fetched
    // with findRequiredView and never cast, and any view class in the layout is accepted.
    target.myExperienceFundHasUsedDeadlineLayout = Utils.findRequiredView(source, R.id.my_experience_fund_has_used_deadline_layou, "field 'myExperienceFundHasUsedDeadlineLayout'");
    target.myExperienceFundHasUsedValidityDeadlineTitle = Utils.findRequiredViewAsType(source, R.id.my_experience_fund_has_used_validity_deadline_title, "field 'myExperienceFundHasUsedValidityDeadlineTitle'", TextView.class);
    target.myExperienceFundHasUsedValidityDeadline = Utils.findRequiredViewAsType(source, R.id.my_experience_fund_has_used_validity_deadline, "field 'myExperienceFundHasUsedValidityDeadline'", TextView.class);
    target.myExperienceFundHasUsedUseLimitTitle = Utils.findRequiredViewAsType(source, R.id.my_experience_fund_has_used_use_limit_title, "field 'myExperienceFundHasUsedUseLimitTitle'", TextView.class);
    target.myExperienceFundHasUsedUseLimit = Utils.findRequiredViewAsType(source, R.id.my_experience_fund_has_used_use_limit, "field 'myExperienceFundHasUsedUseLimit'", TextView.class);
    target.myExperienceFundHasUsedMinInvestAmount = Utils.findRequiredViewAsType(source, R.id.my_experience_fund_has_used_min_invest_amount, "field 'myExperienceFundHasUsedMinInvestAmount'", TextView.class);
    target.myExperienceFundHasUsedInvestPeriod = Utils.findRequiredViewAsType(source, R.id.my_experience_fund_has_used_invest_period, "field 'myExperienceFundHasUsedInvestPeriod'", TextView.class);
    target.myExperienceFundHasUsedYield = Utils.findRequiredViewAsType(source, R.id.my_experience_fund_has_used_yield, "field 'myExperienceFundHasUsedYield'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_experience_fund_has_used_bottom_button, "field 'myExperienceFundHasUsedBottomButton' and method 'click'");
    // This bottom button is cast to TextView, while the other bottom button is cast to Button.
    // Button extends TextView, so a Button in the layout passes either cast, but a plain TextView
    // would fail the Button cast.
    target.myExperienceFundHasUsedBottomButton = Utils.castView(view, R.id.my_experience_fund_has_used_bottom_button, "field 'myExperienceFundHasUsedBottomButton'", TextView.class);
    view2131428224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.myExperienceFundHasUsedLayout = Utils.findRequiredViewAsType(source, R.id.my_experience_fund_has_used_layout, "field 'myExperienceFundHasUsedLayout'", LinearLayout.class);
    // Both loading indicators, including the one named as text, are cast to ImageView, so the
    // layout must use an ImageView or a subclass for each.
    target.loadingDataProgress = Utils.findRequiredViewAsType(source, R.id.loading_data_progress, "field 'loadingDataProgress'", ImageView.class);
    target.loadingDataProgressText = Utils.findRequiredViewAsType(source, R.id.loading_data_progress_text, "field 'loadingDataProgressText'", ImageView.class);
    target.loadingDataProgressLayout = Utils.findRequiredViewAsType(source, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'", LinearLayout.class);
    target.my_experience_fund_has_not_used_bottom_button_above_line = Utils.findRequiredView(source, R.id.my_experience_fund_has_not_used_bottom_button_above_line, "field 'my_experience_fund_has_not_used_bottom_button_above_line'");
    target.myExperienceFundHasNotUsedTips = Utils.findRequiredViewAsType(source, R.id.my_experience_fund_has_not_used_tips, "field 'myExperienceFundHasNotUsedTips'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close_tips, "field 'closeTips' and method 'click'");
    target.closeTips = Utils.castView(view, R.id.close_tips, "field 'closeTips'", ImageView.class);
    view2131427702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tipsOne = Utils.findRequiredViewAsType(source, R.id.tips_one, "field 'tipsOne'", TextView.class);
    target.tipsTwo = Utils.findRequiredViewAsType(source, R.id.tips_two, "field 'tipsTwo'", TextView.class);
    target.alpha_bg = Utils.findRequiredView(source, R.id.alpha_bg, "field 'alpha_bg'");
    // Back is bound for its click only: the description names just the method, and nothing is
    // written onto the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view2131428528 = view;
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
    // The target is copied into a local so the field can be cleared before the rest of the work.
    // The binding then stays marked as done even if a later step throws, and a second call fails
    // on the check below.
    MyExperienceFundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds the views, and any code in it that
    // touches these fields after unbind reads null.
    target.currentActivityName = null;
    target.shareButton = null;
    target.myExperienceFundHasNotUsedScrollview = null;
    target.myExperienceFundHasNotUsedPopupButton = null;
    target.myExperienceFundHasNotUsedFund = null;
    target.myExperienceFundHasNotUsedExpectIncome = null;
    target.myExperienceFundHasNotUsedYield = null;
    target.myExperienceFundHasNotUsedPeriod = null;
    target.myExperienceFundHasNotUsedRemainValidityDays = null;
    target.myExperienceFundHasNotUsedUsageRuleOne = null;
    target.myExperienceFundHasNotUsedUsageRuleTwo = null;
    target.myExperienceFundHasNotUsedUsageRuleThree = null;
    target.myExperienceFundHasNotUsedUsageInstrumentTitle = null;
    target.myExperienceFundHasNotUsedUsageInstrumentContent = null;
    target.myExperienceFundHasNotUsedBottomButton = null;
    target.myExperienceFundHasNotUsedLayout = null;
    target.myExperienceFundHasUsedScrollview = null;
    target.myExperienceFundHasUsedPopupButton = null;
    target.myExperienceFundHasUsedIncomeTitle = null;
    target.myExperienceFundHasUsedIncome = null;
    target.myExperienceFundHasUsedIncomeState = null;
    target.myExperienceFundHasUsedIncomeRightArrow = null;
    target.myExperienceFundHasUsedIncomeLayout = null;
    target.myExperienceFundHasUsedDeadlineLayout = null;
    target.myExperienceFundHasUsedValidityDeadlineTitle = null;
    target.myExperienceFundHasUsedValidityDeadline = null;
    target.myExperienceFundHasUsedUseLimitTitle = null;
    target.myExperienceFundHasUsedUseLimit = null;
    target.myExperienceFundHasUsedMinInvestAmount = null;
    target.myExperienceFundHasUsedInvestPeriod = null;
    target.myExperienceFundHasUsedYield = null;
    target.myExperienceFundHasUsedBottomButton = null;
    target.myExperienceFundHasUsedLayout = null;
    target.loadingDataProgress = null;
    target.loadingDataProgressText = null;
    target.loadingDataProgressLayout = null;
    target.my_experience_fund_has_not_used_bottom_button_above_line = null;
    target.myExperienceFundHasNotUsedTips = null;
    target.closeTips = null;
    target.tipsOne = null;
    target.tipsTwo = null;
    target.alpha_bg = null;

    // Each listener holds a reference to the activity, so setting null on the view breaks that
    // link before the field itself is dropped. The order of these pairs does not matter, but every
    // view stored in the constructor must appear here.
    view2131428530.setOnClickListener(null);
    view2131428530 = null;
    view2131428194.setOnClickListener(null);
    view2131428194 = null;
    view2131428205.setOnClickListener(null);
    view2131428205 = null;
    view2131428211.setOnClickListener(null);
    view2131428211 = null;
    view2131428212.setOnClickListener(null);
    view2131428212 = null;
    view2131428224.setOnClickListener(null);
    view2131428224 = null;
    view2131427702.setOnClickListener(null);
    view2131427702 = null;
    view2131428528.setOnClickListener(null);
    view2131428528 = null;
  }
}
