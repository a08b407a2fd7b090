/*
 * Connects InvestResultActivity's annotated fields to the views in its layout and routes clicks on
 * back and on the confirm button to backToLastActivity. The constructor looks every view up in a
 * source view, and unbind later nulls those fields and removes the two click listeners. The two
 * View fields keep the clicked views only so that unbind can detach their listeners.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class InvestResultActivity_ViewBinding implements Unbinder {
  private InvestResultActivity target;

  private View view2131427934;

  private View view2131428528;

  @UiThread
  public InvestResultActivity_ViewBinding(InvestResultActivity target) {
    // With no source given, the activity window's decor view is searched, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestResultActivity_ViewBinding(final InvestResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that names the field if the id is missing
    // from the layout or the view has another type, so a layout change surfaces here rather than
    // as a later null.
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    target.invest_result_project_name = Utils.findRequiredViewAsType(source, R.id.invest_result_project_name, "field 'invest_result_project_name'", TextView.class);
    target.invest_result_invest_money = Utils.findRequiredViewAsType(source, R.id.invest_result_invest_money, "field 'invest_result_invest_money'", TextView.class);
    target.invest_result_earnings = Utils.findRequiredViewAsType(source, R.id.invest_result_earnings, "field 'invest_result_earnings'", TextView.class);
    target.invest_result_award = Utils.findRequiredViewAsType(source, R.id.invest_result_award, "field 'invest_result_award'", TextView.class);
    target.investResultProjectNameText = Utils.findRequiredViewAsType(source, R.id.invest_result_project_name_text, "field 'investResultProjectNameText'", TextView.class);
    target.investResultProjectLayout = Utils.findRequiredViewAsType(source, R.id.invest_result_project_layout, "field 'investResultProjectLayout'", RelativeLayout.class);
    target.investResultInvestMoneyText = Utils.findRequiredViewAsType(source, R.id.invest_result_invest_money_text, "field 'investResultInvestMoneyText'", TextView.class);
    target.investResultInvestMoneyLayout = Utils.findRequiredViewAsType(source, R.id.invest_result_invest_money_layout, "field 'investResultInvestMoneyLayout'", RelativeLayout.class);
    target.investResultEarningsText = Utils.findRequiredViewAsType(source, R.id.invest_result_earnings_text, "field 'investResultEarningsText'", TextView.class);
    target.investResultEarningsLayout = Utils.findRequiredViewAsType(source, R.id.invest_result_earnings_layout, "field 'investResultEarningsLayout'", RelativeLayout.class);
    target.investResultAwardText = Utils.findRequiredViewAsType(source, R.id.invest_result_award_text, "field 'investResultAwardText'", TextView.class);
    target.investResultAwardLayout = Utils.findRequiredViewAsType(source, R.id.invest_result_award_layout, "field 'investResultAwardLayout'", RelativeLayout.class);
    // This view is only shown or hidden, so it is looked up as a plain View with no cast.
    target.invest_result_earnings_line = Utils.findRequiredView(source, R.id.invest_result_earnings_line, "field 'invest_result_earnings_line'");
    target.first_invest_reward_pic = Utils.findRequiredViewAsType(source, R.id.first_invest_reward_pic, "field 'first_invest_reward_pic'", ImageView.class);
    target.first_invest_reward_text = Utils.findRequiredViewAsType(source, R.id.first_invest_reward_text, "field 'first_invest_reward_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'backToLastActivity'");
    view2131428528 = view;
    // A DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a double tap cannot start the record screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLastActivity(p0);
      }
    });
    // Both listeners call the same method, which tells the two buttons apart by view id.
    view = Utils.findRequiredView(source, R.id.news_invest_result_confirm_button, "method 'backToLastActivity'");
    view2131427934 = view;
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
    InvestResultActivity target = this.target;
    // unbind may run only once, and a second call fails at once instead of reaching listeners that
    // are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current_activity_name = null;
    target.invest_result_project_name = null;
    target.invest_result_invest_money = null;
    target.invest_result_earnings = null;
    target.invest_result_award = null;
    target.investResultProjectNameText = null;
    target.investResultProjectLayout = null;
    target.investResultInvestMoneyText = null;
    target.investResultInvestMoneyLayout = null;
    target.investResultEarningsText = null;
    target.investResultEarningsLayout = null;
    target.investResultAwardText = null;
    target.investResultAwardLayout = null;
    target.invest_result_earnings_line = null;
    target.first_invest_reward_pic = null;
    target.first_invest_reward_text = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the anonymous listener classes.
    view2131428528.setOnClickListener(null);
    view2131428528 = null;
    view2131427934.setOnClickListener(null);
    view2131427934 = null;
  }
}
