/*
 * Connects InvestInfoConfirmActivity to its layout. The constructor looks up every view the
 * activity reads by id and stores each one in the activity's matching field. Taps on seven views
 * all go to the activity's single click(View) method. References to those clickable views are also
 * kept here, because unbind() needs them to detach the listeners after it has nulled the
 * activity's fields. One binding serves one activity for one layout. After unbind() the object is
 * spent, and a second call throws.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lanvevo.R;
import com.lanvevo.widgets.RushBuyCountDownTimerView;

/**
 * Binds InvestInfoConfirmActivity's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class InvestInfoConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() clears this first, so a null here marks a released binding
   * and makes any second unbind() fail.
   */
  private InvestInfoConfirmActivity target;

  /**
   * Each clickable view is kept here as well as in the activity. Four of them (confirm_invest,
   * invest_give_up, agreement_unchecked_layout, back) have no activity field, and unbind() must
   * still reach them to remove their listeners.
   */
  private View viewinvest_activity_confirm_invest_button;
  private View viewloading_data_progress_layout;
  private View viewnews_loan_agreement;
  private View viewconfirm_invest;
  private View viewinvest_give_up;
  private View viewagreement_unchecked_layout;
  private View viewback;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The activity must have called setContentView before binding, or the required lookups
   * find nothing and throw.
   */
  @UiThread
  public InvestInfoConfirmActivity_ViewBinding(InvestInfoConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills fields in the order listed. A required id missing from the tree, or a view of the wrong
   * class, throws from the Utils call at that line, and every field after it stays unset.
   */
  @UiThread
  public InvestInfoConfirmActivity_ViewBinding(final InvestInfoConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View, so these container fields accept any view class at
    // the id. The quoted text only names the field in the error thrown when the id is missing.
    target.invest_info_confirm_content_layout = Utils.findRequiredView(source, R.id.invest_info_confirm_content_layout, "field 'invest_info_confirm_content_layout'");
    target.invest_confirm_activity_content = Utils.findRequiredView(source, R.id.invest_confirm_activity_content, "field 'invest_confirm_activity_content'");
    // findRequiredViewAsType also casts, so the layout's view at this id must be a TextView or a
    // subclass of it.
    target.invest_info_confirm_text_1 = Utils.findRequiredViewAsType(source, R.id.invest_info_confirm_text_1, "field 'invest_info_confirm_text_1'", TextView.class);
    target.invest_info_confirm_text_2 = Utils.findRequiredViewAsType(source, R.id.invest_info_confirm_text_2, "field 'invest_info_confirm_text_2'", TextView.class);
    target.invest_info_confirm_text_3 = Utils.findRequiredViewAsType(source, R.id.invest_info_confirm_text_3, "field 'invest_info_confirm_text_3'", TextView.class);
    target.invest_info_confirm_text_4 = Utils.findRequiredViewAsType(source, R.id.invest_info_confirm_text_4, "field 'invest_info_confirm_text_4'", TextView.class);
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    // Views that are both a field and a click target are looked up once as View and then cast for
    // the field. The same object then gets the listener. The description names both uses, so a
    // lookup error says which binding needed the view.
    view = Utils.findRequiredView(source, R.id.invest_activity_confirm_invest_button, "field 'invest_activity_confirm_invest_button' and method 'click'");
    target.invest_activity_confirm_invest_button = Utils.castView(view, R.id.invest_activity_confirm_invest_button, "field 'invest_activity_confirm_invest_button'", TextView.class);
    viewinvest_activity_confirm_invest_button = view;
    // DebouncingOnClickListener forwards to doClick only while its shared gate is open, then
    // closes the gate until the main thread's next pass. A rapid second tap on this view, or on
    // any other debounced view, is therefore dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener hands the tapped view to the same click method, so the activity must tell
        // the seven sources apart by the view's id.
        target.click(p0);
      }
    });
    // Setting a listener also makes the loading overlay clickable, so taps on it are consumed and
    // routed to click like the buttons.
    view = Utils.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    target.loading_data_progress_layout = view;
    viewloading_data_progress_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.loading_data_progress = Utils.findRequiredViewAsType(source, R.id.loading_data_progress, "field 'loading_data_progress'", ImageView.class);
    // Cast to ImageView, like loading_data_progress above, so the layout must hold an ImageView at
    // this id.
    target.loading_data_progress_text = Utils.findRequiredViewAsType(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'", ImageView.class);
    target.news_invest_confirm_tips_layout = Utils.findRequiredView(source, R.id.news_invest_confirm_tips_layout, "field 'news_invest_confirm_tips_layout'");
    target.invest_activity_order_info_layout = Utils.findRequiredView(source, R.id.invest_activity_order_info_layout, "field 'invest_activity_order_info_layout'");
    target.invest_activity_order_invest_amount = Utils.findRequiredViewAsType(source, R.id.invest_activity_order_invest_amount, "field 'invest_activity_order_invest_amount'", TextView.class);
    target.invest_activity_order_info_ticket_layout = Utils.findRequiredView(source, R.id.invest_activity_order_info_ticket_layout, "field 'invest_activity_order_info_ticket_layout'");
    target.invest_activity_order_avails = Utils.findRequiredViewAsType(source, R.id.invest_activity_order_avails, "field 'invest_activity_order_avails'", TextView.class);
    target.invest_activity_order_ticket_text1 = Utils.findRequiredViewAsType(source, R.id.invest_activity_order_ticket_text1, "field 'invest_activity_order_ticket_text1'", TextView.class);
    target.invest_activity_order_ticket_text2 = Utils.findRequiredViewAsType(source, R.id.invest_activity_order_ticket_text2, "field 'invest_activity_order_ticket_text2'", TextView.class);
    target.agreement_unchecked_pic = Utils.findRequiredViewAsType(source, R.id.agreement_unchecked_pic, "field 'agreement_unchecked_pic'", ImageView.class);
    target.invest_info_confirm_use_ticket_layout = Utils.findRequiredView(source, R.id.invest_info_confirm_use_ticket_layout, "field 'invest_info_confirm_use_ticket_layout'");
    target.invest_info_confirm_use_ticket = Utils.findRequiredViewAsType(source, R.id.invest_info_confirm_use_ticket, "field 'invest_info_confirm_use_ticket'", TextView.class);
    target.invest_info_confirm_use_ticket_text = Utils.findRequiredViewAsType(source, R.id.invest_info_confirm_use_ticket_text, "field 'invest_info_confirm_use_ticket_text'", TextView.class);
    target.invest_info_confirm_reality_pay = Utils.findRequiredViewAsType(source, R.id.invest_info_confirm_reality_pay, "field 'invest_info_confirm_reality_pay'", TextView.class);
    target.invest_info_confirm_invest_amount = Utils.findRequiredViewAsType(source, R.id.invest_info_confirm_invest_amount, "field 'invest_info_confirm_invest_amount'", TextView.class);
    target.invest_info_confirm_income_until_deadline = Utils.findRequiredViewAsType(source, R.id.invest_info_confirm_income_until_deadline, "field 'invest_info_confirm_income_until_deadline'", TextView.class);
    target.invest_count_down_timer_layout = Utils.findRequiredView(source, R.id.invest_count_down_timer_layout, "field 'invest_count_down_timer_layout'");
    // The view at this id must be the app's own RushBuyCountDownTimerView class, or the cast
    // throws here.
    target.invest_count_down_timer = Utils.findRequiredViewAsType(source, R.id.invest_count_down_timer, "field 'invest_count_down_timer'", RushBuyCountDownTimerView.class);
    target.invest_confirm_activity_pay = Utils.findRequiredViewAsType(source, R.id.invest_confirm_activity_pay, "field 'invest_confirm_activity_pay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.news_loan_agreement, "field 'news_loan_agreement' and method 'click'");
    target.news_loan_agreement = Utils.castView(view, R.id.news_loan_agreement, "field 'news_loan_agreement'", TextView.class);
    viewnews_loan_agreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Click-only bindings: the view is kept in this class alone. The activity holds no reference
    // to these four views and reacts to them only through click.
    view = Utils.findRequiredView(source, R.id.confirm_invest, "method 'click'");
    viewconfirm_invest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invest_give_up, "method 'click'");
    viewinvest_give_up = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_unchecked_layout, "method 'click'");
    viewagreement_unchecked_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    viewback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears target first, then nulls every view field in the activity, then detaches each listener.
   * The anonymous listeners capture target, so detaching them stops the views from keeping the
   * activity reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    InvestInfoConfirmActivity target = this.target;
    // The first call nulled this.target, so any repeat call stops at this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invest_info_confirm_content_layout = null;
    target.invest_confirm_activity_content = null;
    target.invest_info_confirm_text_1 = null;
    target.invest_info_confirm_text_2 = null;
    target.invest_info_confirm_text_3 = null;
    target.invest_info_confirm_text_4 = null;
    target.current_activity_name = null;
    target.invest_activity_confirm_invest_button = null;
    target.loading_data_progress_layout = null;
    target.loading_data_progress = null;
    target.loading_data_progress_text = null;
    target.news_invest_confirm_tips_layout = null;
    target.invest_activity_order_info_layout = null;
    target.invest_activity_order_invest_amount = null;
    target.invest_activity_order_info_ticket_layout = null;
    target.invest_activity_order_avails = null;
    target.invest_activity_order_ticket_text1 = null;
    target.invest_activity_order_ticket_text2 = null;
    target.agreement_unchecked_pic = null;
    target.invest_info_confirm_use_ticket_layout = null;
    target.invest_info_confirm_use_ticket = null;
    target.invest_info_confirm_use_ticket_text = null;
    target.invest_info_confirm_reality_pay = null;
    target.invest_info_confirm_invest_amount = null;
    target.invest_info_confirm_income_until_deadline = null;
    target.invest_count_down_timer_layout = null;
    target.invest_count_down_timer = null;
    target.invest_confirm_activity_pay = null;
    target.news_loan_agreement = null;

    // Listeners are removed through the references held in this class, because the activity's
    // fields for these views are already null at this point.
    viewinvest_activity_confirm_invest_button.setOnClickListener(null);
    viewinvest_activity_confirm_invest_button = null;
    viewloading_data_progress_layout.setOnClickListener(null);
    viewloading_data_progress_layout = null;
    viewnews_loan_agreement.setOnClickListener(null);
    viewnews_loan_agreement = null;
    viewconfirm_invest.setOnClickListener(null);
    viewconfirm_invest = null;
    viewinvest_give_up.setOnClickListener(null);
    viewinvest_give_up = null;
    viewagreement_unchecked_layout.setOnClickListener(null);
    viewagreement_unchecked_layout = null;
    viewback.setOnClickListener(null);
    viewback = null;
  }
}
