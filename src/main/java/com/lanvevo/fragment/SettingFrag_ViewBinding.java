/*
 * Connects a SettingFrag's layout to the fragment. The constructor looks up each required view by
 * resource id inside the source view and stores it in the fragment's fields. It also attaches a
 * debouncing click listener to ten of those views, and each listener forwards the click to the
 * fragment's single click(View) method. Views that get a listener are also kept in this object's
 * own fields, so unbind() can detach those listeners later. Construction runs on the UI thread
 * before the fragment uses its view fields, and unbind() may be called only once, after which the
 * fragment's fields are null again.
 */
package com.lanvevo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class SettingFrag_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and cleared by unbind(), which treats
   * null here as the sign of a second call.
   */
  private SettingFrag target;

  /**
   * Each of these fields holds a view that received a click listener, so unbind() can remove
   * exactly those listeners; views bound without a listener are not kept here.
   */
  private View loginButtonView;
  private View loginPasswordView;
  private View certificationPhoneView;
  private View customerServicePhoneView;
  private View fundDepositView;
  private View payPasswordView;
  private View riskAssessmentView;
  private View rewardAddressView;
  private View gesturePasswordView;
  private View closeTipsView;

  @UiThread
  public SettingFrag_ViewBinding(final SettingFrag target, View source) {
    this.target = target;

    // Reused for each view that is both stored and given a listener, so the same instance ends up
    // in the target field and in this object's listener field.
    View view;
    target.setting_page_greetings = Utils.findRequiredViewAsType(source, R.id.setting_page_greetings, "field 'setting_page_greetings'", TextView.class);
    target.setting_page_setting_layout_1 = Utils.findRequiredView(source, R.id.setting_page_setting_layout_1, "field 'setting_page_setting_layout_1'");
    target.setting_page_setting_layout_2 = Utils.findRequiredView(source, R.id.setting_page_gesture_password_layout
            , "field 'setting_page_setting_layout_2'");
    view = Utils.findRequiredView(source, R.id.setting_page_login_button, "field 'setting_page_login_button' and method 'click'");
    // castView checks that the found view is a Button before assigning it, so a mismatched widget
    // type in the layout throws here instead of failing at first use.
    target.setting_page_login_button = Utils.castView(view, R.id.setting_page_login_button, "field 'setting_page_login_button'", Button.class);
    loginButtonView = view;
    // The debouncing listener drops a click that arrives before the previous one has been let
    // through, so a quick double tap reaches click only once. Every clickable view shares
    // target.click, which receives the tapped view and can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_page_login_password, "field 'setting_page_login_password' and method 'click'");
    // Stored as a plain View with no type check, unlike the button above.
    target.setting_page_login_password = view;
    loginPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_page_certification_phone, "field 'setting_page_certification_phone' and method 'click'");
    target.setting_page_certification_phone = view;
    certificationPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service_phone, "field 'customer_service_phone' and method 'click'");
    target.customer_service_phone = view;
    customerServicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.setting_page_setting_layout_line = Utils.findRequiredView(source, R.id.setting_page_setting_layout_line, "field 'setting_page_setting_layout_line'");
    view = Utils.findRequiredView(source, R.id.setting_page_fund_deposit, "field 'setting_page_fund_deposit' and method 'click'");
    target.setting_page_fund_deposit = view;
    fundDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.setting_page_pay_password_bottom_line = Utils.findRequiredView(source, R.id.setting_page_reward_address_bottom_line, "field 'setting_page_pay_password_bottom_line'");
    target.setting_page_pay_password_line = Utils.findRequiredView(source, R.id.setting_page_pay_password_line, "field 'setting_page_pay_password_line'");
    view = Utils.findRequiredView(source, R.id.setting_page_pay_password, "field 'setting_page_pay_password' and method 'click'");
    target.setting_page_pay_password = view;
    payPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_page_risk_assessment, "field 'setting_page_risk_assessment' and method 'click'");
    target.setting_page_risk_assessment = view;
    riskAssessmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.setting_page_risk_assessment_text = Utils.findRequiredViewAsType(source, R.id.setting_page_risk_assessment_text, "field 'setting_page_risk_assessment_text'", TextView.class);
    target.setting_page_risk_assessment_bottom_line = Utils.findRequiredView(source, R.id.setting_page_risk_assessment_bottom_line, "field 'setting_page_risk_assessment_bottom_line'");
    target.setting_frag_accept_push = Utils.findRequiredView(source, R.id.setting_frag_accept_push, "field 'setting_frag_accept_push'");
    target.setting_page_fund_deposit_line = Utils.findRequiredView(source, R.id.setting_page_fund_deposit_line, "field 'setting_page_fund_deposit_line'");
    target.setting_page_fund_deposit_text = Utils.findRequiredViewAsType(source, R.id.setting_page_fund_deposit_text, "field 'setting_page_fund_deposit_text'", TextView.class);
    // findRequiredViewAsType checks that the view is a ToggleButton before it is assigned, so a
    // different widget under this id throws here.
    target.mTogBtn = Utils.findRequiredViewAsType(source, R.id.mTogBtn, "field 'mTogBtn'", ToggleButton.class);
    target.setting_frag_content = Utils.findRequiredView(source, R.id.setting_frag_content, "field 'setting_frag_content'");
    target.settings_frag_experience_fund_tips = Utils.findRequiredView(source, R.id.settings_frag_experience_fund_tips, "field 'settings_frag_experience_fund_tips'");
    target.tips_one = Utils.findRequiredViewAsType(source, R.id.tips_one, "field 'tips_one'", TextView.class);
    target.tips_two = Utils.findRequiredViewAsType(source, R.id.tips_two, "field 'tips_two'", TextView.class);
    target.settingPageRewardAddressText = Utils.findRequiredViewAsType(source, R.id.setting_page_reward_address_text, "field 'settingPageRewardAddressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_page_reward_address, "field 'settingPageRewardAddress' and method 'click'");
    // The reward address view is both a click target and cast to LinearLayout, so its layout
    // element must be a LinearLayout or one of its subclasses.
    target.settingPageRewardAddress = Utils.castView(view, R.id.setting_page_reward_address, "field 'settingPageRewardAddress'", LinearLayout.class);
    rewardAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.settingPageFundDepositBottomLine = Utils.findRequiredView(source, R.id.setting_page_fund_deposit_bottom_line, "field 'settingPageFundDepositBottomLine'");
    // The gesture password view and close_tips are bound for clicks only. The fragment gets no
    // field for them, so these listener fields are their only references here.
    view = Utils.findRequiredView(source, R.id.setting_page_gesture_password, "method 'click'");
    gesturePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_tips, "method 'click'");
    closeTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFrag target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once for
    // each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this binding stops holding the fragment even while
    // the rest of the method runs.
    this.target = null;

    // Nulling the fragment's view references lets the old view hierarchy be released while the
    // fragment instance itself lives on.
    target.setting_page_greetings = null;
    target.setting_page_setting_layout_1 = null;
    target.setting_page_setting_layout_2 = null;
    target.setting_page_login_button = null;
    target.setting_page_login_password = null;
    target.setting_page_certification_phone = null;
    target.customer_service_phone = null;
    target.setting_page_setting_layout_line = null;
    target.setting_page_fund_deposit = null;
    target.setting_page_pay_password_bottom_line = null;
    target.setting_page_pay_password_line = null;
    target.setting_page_pay_password = null;
    target.setting_page_risk_assessment = null;
    target.setting_page_risk_assessment_text = null;
    target.setting_page_risk_assessment_bottom_line = null;
    target.setting_frag_accept_push = null;
    target.setting_page_fund_deposit_line = null;
    target.setting_page_fund_deposit_text = null;
    target.mTogBtn = null;
    target.setting_frag_content = null;
    target.settings_frag_experience_fund_tips = null;
    target.tips_one = null;
    target.tips_two = null;
    target.settingPageRewardAddressText = null;
    target.settingPageRewardAddress = null;
    target.settingPageFundDepositBottomLine = null;

    // Each listener captures target, so detaching it from its view drops that reference to the
    // fragment. These fields are non-null here because the constructor either set all of them or
    // threw.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    loginPasswordView.setOnClickListener(null);
    loginPasswordView = null;
    certificationPhoneView.setOnClickListener(null);
    certificationPhoneView = null;
    customerServicePhoneView.setOnClickListener(null);
    customerServicePhoneView = null;
    fundDepositView.setOnClickListener(null);
    fundDepositView = null;
    payPasswordView.setOnClickListener(null);
    payPasswordView = null;
    riskAssessmentView.setOnClickListener(null);
    riskAssessmentView = null;
    rewardAddressView.setOnClickListener(null);
    rewardAddressView = null;
    gesturePasswordView.setOnClickListener(null);
    gesturePasswordView = null;
    closeTipsView.setOnClickListener(null);
    closeTipsView = null;
  }
}
