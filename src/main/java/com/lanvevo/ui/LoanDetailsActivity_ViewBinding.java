/*
 * Wires LoanDetailsActivity to its layout. The two-argument constructor finds each required view
 * under source, checks its type and stores it in the matching activity field. It also gives five
 * views a debouncing click listener that forwards to the activity's single click method. unbind
 * reverses both steps, nulling every field and removing every listener, and can run only once per
 * binding.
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
import com.lanvevo.widgets.CircleProgress;
import com.lanvevo.widgets.RushBuyCountDownTimerView;

/**
 * Binds LoanDetailsActivity's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class LoanDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where it also serves as the already-unbound flag.
   */
  private LoanDetailsActivity target;

  /**
   * These five references exist only so unbind can remove the listeners; three of the views also
   * live in activity fields, but back and right_image_button do not.
   */
  private View viewloan_detail_click_for_more_details;
  private View viewloan_frag_progress_layout;
  private View viewloan_detail_activity_button;
  private View viewback;
  private View viewright_image_button;

  @UiThread
  public LoanDetailsActivity_ViewBinding(LoanDetailsActivity target) {
    // The decor view contains what setContentView installed, so binding before that call leaves
    // the required views missing and the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanDetailsActivity_ViewBinding(final LoanDetailsActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener, or only a listener.
    View view;
    // Found first as a plain View so the same reference can receive the listener; castView then
    // checks that it is a LinearLayout before it goes into the field.
    view = Utils.findRequiredView(source, R.id.loan_detail_click_for_more_details, "field 'loanDetailClickForMoreDetails' and method 'click'");
    target.loanDetailClickForMoreDetails = Utils.castView(view, R.id.loan_detail_click_for_more_details, "field 'loanDetailClickForMoreDetails'", LinearLayout.class);
    viewloan_detail_click_for_more_details = view;
    // ButterKnife's debouncing listener drops clicks from any debounced view until a runnable
    // posted on the first click has run, so a quick double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, which has to tell the views apart by p0's id.
        target.click(p0);
      }
    });
    // Views that only need a field go through findRequiredViewAsType, which throws if the id is
    // absent or the view is not of the given class.
    target.loanDetailAnnualizedRate0 = Utils.findRequiredViewAsType(source, R.id.loan_detail_annualized_rate0, "field 'loanDetailAnnualizedRate0'", TextView.class);
    target.loanDetailAnnualizedRate1 = Utils.findRequiredViewAsType(source, R.id.loan_detail_annualized_rate1, "field 'loanDetailAnnualizedRate1'", TextView.class);
    target.loanDetailInfoLoanPeriod = Utils.findRequiredViewAsType(source, R.id.loan_detail_info_loan_period, "field 'loanDetailInfoLoanPeriod'", TextView.class);
    target.loanDetailInfoCircleProgressText3 = Utils.findRequiredViewAsType(source, R.id.loan_detail_info_circle_progress_text3, "field 'loanDetailInfoCircleProgressText3'", TextView.class);
    target.loanDetailInfoCircleProgressText2 = Utils.findRequiredViewAsType(source, R.id.loan_detail_info_circle_progress_text2, "field 'loanDetailInfoCircleProgressText2'", TextView.class);
    target.loanDetailInfoCircleProgressText1 = Utils.findRequiredViewAsType(source, R.id.loan_detail_info_circle_progress_text1, "field 'loanDetailInfoCircleProgressText1'", TextView.class);
    // circleProgress and loanDetailLoanCountDownTime are checked against the app's own widget
    // classes, so the layout must declare those types or a subclass.
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circleProgress'", CircleProgress.class);
    target.loanDetailLoanProperty1 = Utils.findRequiredViewAsType(source, R.id.loan_detail_loan_property1, "field 'loanDetailLoanProperty1'", TextView.class);
    target.loanDetailLoanProperty2 = Utils.findRequiredViewAsType(source, R.id.loan_detail_loan_property2, "field 'loanDetailLoanProperty2'", TextView.class);
    target.loanDetailLoanName = Utils.findRequiredViewAsType(source, R.id.loan_detail_loan_name, "field 'loanDetailLoanName'", TextView.class);
    target.loanDetailPublishDate = Utils.findRequiredViewAsType(source, R.id.loan_detail_publish_date, "field 'loanDetailPublishDate'", TextView.class);
    target.loanDetailRepayDate = Utils.findRequiredViewAsType(source, R.id.loan_detail_repay_date, "field 'loanDetailRepayDate'", TextView.class);
    target.loanDetailUnInvestAmountLayout = Utils.findRequiredViewAsType(source, R.id.loan_detail_un_invest_amount_layout, "field 'loanDetailUnInvestAmountLayout'", RelativeLayout.class);
    target.loanDetailLoanCountDownTime = Utils.findRequiredViewAsType(source, R.id.loan_detail_loan_count_down_time, "field 'loanDetailLoanCountDownTime'", RushBuyCountDownTimerView.class);
    target.loanDetailPreRelease = Utils.findRequiredViewAsType(source, R.id.loan_detail_pre_release, "field 'loanDetailPreRelease'", LinearLayout.class);
    target.loanDetailUnPreRelease = Utils.findRequiredViewAsType(source, R.id.loan_detail_un_pre_release, "field 'loanDetailUnPreRelease'", RelativeLayout.class);
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    // No class is given here, so the field holds a plain View and any view type in the layout is
    // accepted.
    target.loan_detail_content_view = Utils.findRequiredView(source, R.id.loan_detail_content_view, "field 'loan_detail_content_view'");
    // Both progress views, including loan_frag_progress_text, are checked as ImageView, so the
    // layout must declare each one as an ImageView or a subclass.
    target.loan_frag_progress = Utils.findRequiredViewAsType(source, R.id.loan_frag_progress, "field 'loan_frag_progress'", ImageView.class);
    target.loan_frag_progress_text = Utils.findRequiredViewAsType(source, R.id.loan_frag_progress_text, "field 'loan_frag_progress_text'", ImageView.class);
    // This field is a plain View, so unlike the other listener views it has no castView step.
    view = Utils.findRequiredView(source, R.id.loan_frag_progress_layout, "field 'loan_frag_progress_layout' and method 'click'");
    target.loan_frag_progress_layout = view;
    viewloan_frag_progress_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loan_detail_activity_button, "field 'loan_detail_activity_button' and method 'click'");
    // Stored in the activity field and in this binding, so unbind can still remove the listener
    // after the field is nulled.
    target.loan_detail_activity_button = Utils.castView(view, R.id.loan_detail_activity_button, "field 'loan_detail_activity_button'", Button.class);
    viewloan_detail_activity_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.button_line = Utils.findRequiredView(source, R.id.button_line, "field 'button_line'");
    // Bound as the pull-to-refresh wrapper itself, not as the scroll view it contains.
    target.loanDetailScrollViewContent = Utils.findRequiredViewAsType(source, R.id.loan_detail_scrollView_content, "field 'loanDetailScrollViewContent'", PullToRefreshScrollView.class);
    target.loanDetailsOrganizationAppoint = Utils.findRequiredViewAsType(source, R.id.loan_details_organization_appoint, "field 'loanDetailsOrganizationAppoint'", TextView.class);
    target.organizationAppointImageview = Utils.findRequiredViewAsType(source, R.id.organization_appoint_imageview, "field 'organizationAppointImageview'", ImageView.class);
    target.organizationAppointView = Utils.findRequiredView(source, R.id.organization_appoint_view, "field 'organizationAppointView'");
    target.loan_detail_info_hide_tips = Utils.findRequiredView(source, R.id.loan_detail_info_hide_tips, "field 'loan_detail_info_hide_tips'");
    target.loan_payback_text_1 = Utils.findRequiredViewAsType(source, R.id.loan_payback_text_1, "field 'loan_payback_text_1'", TextView.class);
    target.loan_payback_text_2 = Utils.findRequiredViewAsType(source, R.id.loan_payback_text_2, "field 'loan_payback_text_2'", TextView.class);
    target.loan_detail_info = Utils.findRequiredView(source, R.id.loan_detail_info, "field 'loan_detail_info'");
    target.alpha_bg = Utils.findRequiredView(source, R.id.alpha_bg, "field 'alpha_bg'");
    // back and right_image_button have click handling but no activity field, so the view found
    // here is kept only in this binding.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    viewback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_image_button, "method 'click'");
    viewright_image_button = view;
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
    LoanDetailsActivity target = this.target;
    // A second call throws because the first one cleared target; this binding instance cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were assigned, all 33 of them; a field added to the
    // constructor must also be cleared here, or the activity keeps a reference to the old view.
    target.loanDetailClickForMoreDetails = null;
    target.loanDetailAnnualizedRate0 = null;
    target.loanDetailAnnualizedRate1 = null;
    target.loanDetailInfoLoanPeriod = null;
    target.loanDetailInfoCircleProgressText3 = null;
    target.loanDetailInfoCircleProgressText2 = null;
    target.loanDetailInfoCircleProgressText1 = null;
    target.circleProgress = null;
    target.loanDetailLoanProperty1 = null;
    target.loanDetailLoanProperty2 = null;
    target.loanDetailLoanName = null;
    target.loanDetailPublishDate = null;
    target.loanDetailRepayDate = null;
    target.loanDetailUnInvestAmountLayout = null;
    target.loanDetailLoanCountDownTime = null;
    target.loanDetailPreRelease = null;
    target.loanDetailUnPreRelease = null;
    target.current_activity_name = null;
    target.loan_detail_content_view = null;
    target.loan_frag_progress = null;
    target.loan_frag_progress_text = null;
    target.loan_frag_progress_layout = null;
    target.loan_detail_activity_button = null;
    target.button_line = null;
    target.loanDetailScrollViewContent = null;
    target.loanDetailsOrganizationAppoint = null;
    target.organizationAppointImageview = null;
    target.organizationAppointView = null;
    target.loan_detail_info_hide_tips = null;
    target.loan_payback_text_1 = null;
    target.loan_payback_text_2 = null;
    target.loan_detail_info = null;
    target.alpha_bg = null;

    // Listeners are removed through the binding's own references, because the activity fields were
    // nulled above and back and right_image_button never had fields.
    viewloan_detail_click_for_more_details.setOnClickListener(null);
    viewloan_detail_click_for_more_details = null;
    viewloan_frag_progress_layout.setOnClickListener(null);
    viewloan_frag_progress_layout = null;
    viewloan_detail_activity_button.setOnClickListener(null);
    viewloan_detail_activity_button = null;
    viewback.setOnClickListener(null);
    viewback = null;
    viewright_image_button.setOnClickListener(null);
    viewright_image_button = null;
  }
}
