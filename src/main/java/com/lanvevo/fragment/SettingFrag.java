/*
 * Settings screen that draws one of two layouts, depending on whether SessionService holds a
 * non-empty token. When a token exists, it first refreshes the profile and then the risk level
 * from the server, saves the merged user and redraws. Otherwise, or if either call fails, it draws
 * from the cached session. The token and user fields are reloaded from SessionService before each
 * redraw and click, and a private SharedPreferences file keeps a one-time tip flag. onCreateView
 * must bind the views and inject the services before initData runs, because initData reads
 * sessionService and writes to bound views. Later redraws come from activity results, Otto events
 * and onHiddenChanged.
 */
package com.lanvevo.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseFragment;
import com.lanvevo.R;
import com.lanvevo.RuiApplication;
import com.lanvevo.app.App;
import com.lanvevo.bean.LogoutResultBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.bean.RiskLevel;
import com.lanvevo.bean.TokenValidBean;
import com.lanvevo.bean.UpdateUserInfoResponse;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.AuthService;
import com.lanvevo.service.SessionService;
import com.lanvevo.ui.AboutActivity;
import com.lanvevo.ui.AddRewardAddressActivity;
import com.lanvevo.ui.CertificationPhoneActivity;
import com.lanvevo.ui.CommonWebActivity;
import com.lanvevo.ui.FundTrusAccountOpen;
import com.lanvevo.ui.FundTrusteeshipAccountActivity;
import com.lanvevo.ui.GesturePasswordActivity;
import com.lanvevo.ui.LoginActivity;
import com.lanvevo.ui.RewardAddressListActivity;
import com.lanvevo.ui.SafetyVerificationActivity;
import com.lanvevo.ui.SafetyVerifyActivity;
import com.lanvevo.util.DialogUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.ToastUtil;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SettingFrag extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "SettingFrag";
    /**
     * Preferences key of the experience-fund tip flag. It reads as true while absent, and is
     * written false once the tip is shown or closed, so the tip appears at most once.
     */
    public static final String SETTING_IS_SHOW_EXPERIENCE_FUND_TIPS = "SETTING_IS_SHOW_EXPERIENCE_FUND_TIPS";

    /**
     * Null until App.cmpt(...).inject(this) runs in onCreateView; every server call in this class
     * goes through it.
     */
    @Inject
    AuthService authService;

    /**
     * Source of truth for token and user. Every redraw and click re-reads both fields from here
     * instead of trusting the cached copies.
     */
    @Inject
    SessionService sessionService;

    @BindView(R.id.setting_page_greetings)
    TextView setting_page_greetings;
    @BindView(R.id.setting_page_certification_phone)
    View setting_page_certification_phone;
    @BindView(R.id.setting_page_login_password)
    View setting_page_login_password;
    @BindView(R.id.setting_page_pay_password)
    View setting_page_pay_password;
    @BindView(R.id.setting_page_fund_deposit)
    View setting_page_fund_deposit;
    @BindView(R.id.setting_page_risk_assessment)
    View setting_page_risk_assessment;
    @BindView(R.id.setting_page_risk_assessment_text)
    TextView setting_page_risk_assessment_text;
    @BindView(R.id.customer_service_phone)
    View customer_service_phone;
    @BindView(R.id.setting_page_fund_deposit_text)
    TextView setting_page_fund_deposit_text;
    @BindView(R.id.setting_page_pay_password_line)
    View setting_page_pay_password_line;
    @BindView(R.id.setting_page_setting_layout_line)
    View setting_page_setting_layout_line;
    @BindView(R.id.setting_page_setting_layout_1)
    View setting_page_setting_layout_1;
    @BindView(R.id.setting_page_risk_assessment_bottom_line)
    View setting_page_risk_assessment_bottom_line;
    /**
     * Bound to the gesture-password layout id despite the field name; shown and hidden together
     * with setting_page_setting_layout_1 by the login state.
     */
    @BindView(R.id.setting_page_gesture_password_layout)
    View setting_page_setting_layout_2;
    @BindView(R.id.mTogBtn)
    ToggleButton mTogBtn;   // jpush推送开关
    @BindView(R.id.setting_frag_content)
    View setting_frag_content;
    @BindView(R.id.setting_frag_accept_push)
    View setting_frag_accept_push;
    @BindView(R.id.setting_page_login_button)
    Button setting_page_login_button;
    @BindView(R.id.settings_frag_experience_fund_tips)
    View settings_frag_experience_fund_tips;
    @BindView(R.id.tips_one)
    TextView tips_one;
    @BindView(R.id.tips_two)
    TextView tips_two;
    @BindView(R.id.setting_page_fund_deposit_line)
    View setting_page_fund_deposit_line;

    @BindView(R.id.setting_page_reward_address)
    LinearLayout settingPageRewardAddress;
    @BindView(R.id.setting_page_reward_address_text)
    TextView settingPageRewardAddressText;
    /**
     * Bound to the reward-address bottom line despite the field name; hidden when logged out and
     * shown when logged in.
     */
    @BindView(R.id.setting_page_reward_address_bottom_line)
    View setting_page_pay_password_bottom_line;
    @BindView(R.id.setting_page_fund_deposit_bottom_line)
    View settingPageFundDepositBottomLine;
    /**
     * Both dialogs are built once in initData and reused; the logout dialog is dismissed only
     * after a successful logout or on cancel.
     */
    private Dialog logoutDialog;
    private User user;
    private Dialog dialog;
    private SharedPreferences sp;
    private String token;
    private int identification_type = 1;
    private int certification_phone_status = 1;

    /**
     * Assessment page answers with RESULT_CODE_ASSESSMENT to make onActivityResult switch the
     * host's bottom bar to the index tab.
     */
    public static final int REQUEST_CODE_ASSESSMENT = 4000;
    public static final int RESULT_CODE_ASSESSMENT = 4001;
    /**
     * Login request/result pair: only REQUEST_CODE returning RESULT_CODE triggers a redraw in
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 3000;
    public static final int RESULT_CODE = 1001;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_frag, container, false);
        // Binding must precede initData, which may call showViewByLoginStatus and touch the bound
        // views synchronously when there is no token or no network.
        ButterKnife.bind(this, view);
        // Injection must precede initData because initData reads sessionService at once.
        App.cmpt(getActivity()).inject(this);
        view.findViewById(R.id.setting_page_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AboutActivity.class));
            }
        });
        ((RuiApplication) getActivity().getApplication()).setIsShowAccountOrSetting(true);
        initData();
        return view;
    }

    private void initData() {
        // Both branches below end in showViewByLoginStatus, directly or from a network callback,
        // and that method finally makes setting_frag_content visible.
        token = sessionService.getToken();
        user = sessionService.getUser();
        // The private "lanvevo" prefs hold the tip flag and the EXPERIENCE_AMOUNT string read in
        // showViewByLoginStatus.
        sp = getActivity().getSharedPreferences("lanvevo", Context.MODE_PRIVATE);
        if (!TextUtils.isEmpty(token)) {
            updateUserInfo();
        } else {
            showViewByLoginStatus();
        }
        //设置是否接收推送开关按钮
        mTogBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    JPushInterface.resumePush(getActivity());
                } else {
                    JPushInterface.stopPush(getActivity());
                }
            }
        });
        //退出登录提示框
        View logoutView = LayoutInflater.from(getActivity()).inflate(R.layout.logout_dialog, null);
        TextView cancelLogoutView = (TextView) logoutView.findViewById(R.id.cancel_logout);
        TextView confirmLogoutView = (TextView) logoutView.findViewById(R.id.confirm_logout);
        logoutDialog = DialogUtil.getDialog(getActivity(), logoutView);
        //客服电话对话框
        View serviceCallView = LayoutInflater.from(getActivity()).inflate(R.layout.make_service_call_layout, null);
        dialog = DialogUtil.getDialog(getActivity(), serviceCallView);
        TextView cancelCallView = (TextView) serviceCallView.findViewById(R.id.cancel_a_call);
        TextView makeCallView = (TextView) serviceCallView.findViewById(R.id.make_a_call);
        // These four dialog buttons route to onClick(View) below, separate from the @OnClick
        // handler.
        cancelCallView.setOnClickListener(this);
        makeCallView.setOnClickListener(this);
        cancelLogoutView.setOnClickListener(this);
        confirmLogoutView.setOnClickListener(this);
    }

    /**
     * 更新用户信息
     */
    private void updateUserInfo() {
        // Offline, the page is drawn from the cached session without contacting the server.
        if (NetWorkUtil.isNetOn(getActivity())) {
            // Captured from the stored user before the request; on the risk-level success path
            // this value is copied onto the fresh user at the save.
            final boolean is_vip = sessionService.getUser().isIs_vip();
            authService.updateUserInfo("android", token, OnResult.on(getActivity(), new OnResult.Success<UpdateUserInfoResponse>() {
                @Override
                public void success(UpdateUserInfoResponse updateUserInfoResponse, Response response) {
                    if (updateUserInfoResponse.error == null) {
                        if (updateUserInfoResponse.getUser() != null) {
                            final User user = updateUserInfoResponse.getUser();
                            // Risk level is fetched only after a non-null user came back, so it
                            // can be merged into that user before it is saved.
                            authService.getRiskLevel("android", token, OnResult.on(getActivity(), new OnResult.Success<RiskLevel>() {
                                @Override
                                public void success(RiskLevel riskLevel, Response response) {
                                    // When the risk call reports an error, the user keeps whatever
                                    // risk fields the profile response had.
                                    if (riskLevel.error == null) {
                                        user.setRisk_level_desc(riskLevel.getRisk_level_desc());
                                        user.setRisk_level(riskLevel.getRisk_level());
                                    }
                                    setting_page_risk_assessment_text.setText(user.getRisk_level_desc() == null ? "" : user.getRisk_level_desc());
                                    user.setIs_vip(is_vip);
                                    sessionService.saveUser(user);
                                    showViewByLoginStatus();
                                }
                            }, new OnResult.Failure() {
                                @Override
                                public void failure(Context context, RetrofitError error) {
                                    // Risk call failed at transport level: the refreshed profile
                                    // is still saved and drawn, without the risk merge.
                                    Log.d(TAG, "failure: error" + error.getMessage());
                                    setting_page_risk_assessment_text.setText(user.getRisk_level_desc() == null ? "" : user.getRisk_level_desc());
                                    sessionService.saveUser(user);
                                    showViewByLoginStatus();
                                }
                            }));
                        } else {
                            // No error but no user in the response: the session is left untouched
                            // and redrawn as is.
                            showViewByLoginStatus();
                        }
                    } else {
                        // Only a SESSIONINVALID error clears the session. Any other error name
                        // keeps the session, and the page is drawn either way.
                        if ("SESSIONINVALID".equals(updateUserInfoResponse.error.name)) {
                            sessionService.saveTokenAndUser("", null);
                        }
                        showViewByLoginStatus();
                    }
                }
            }, new OnResult.Failure() {
                @Override
                public void failure(Context context, RetrofitError error) {
                    // Profile request failed at transport level: the cached session stays and is
                    // redrawn.
                    showViewByLoginStatus();
                }
            }));
        } else {
            showViewByLoginStatus();
        }
    }

    /**
     * Asks the server whether the current token is still valid. The session is cleared only when
     * the response carries no error and reports the token invalid; an error response, a transport
     * failure or no network all keep the session. Every path ends in a redraw.
     */
    private void isTokenOut() {
        if (NetWorkUtil.isNetOn(getActivity())) {
            authService.validToken("android", token, OnResult.on(getActivity(), new OnResult.Success<TokenValidBean>() {
                @Override
                public void success(TokenValidBean tokenValidBean, Response response) {
                    if (tokenValidBean.error == null) {
                        if (!tokenValidBean.isToken_valid()) {
                            sessionService.saveTokenAndUser("", null);
                        }
                    }
                    showViewByLoginStatus();
                }
            }, new OnResult.Failure() {
                @Override
                public void failure(Context context, RetrofitError error) {
                    showViewByLoginStatus();
                }
            }));
        } else {
            showViewByLoginStatus();
        }
    }

    /**
     * Greeting priority: a non-empty nickname first, then the masked ID-card name when a bank
     * depository account exists, else the masked phone. For example, nickname "" with has_umbpay
     * false gives the masked phone. Null user leaves the text unchanged.
     */
    private void setGreetings() {
        if (user != null) {
            if ((user.getNickname() != null) && (!"".equals(user.getNickname()))) {
                setting_page_greetings.setText("您好," + user.getNickname());
            } else {
                if (user.isHas_umbpay()) { // 是否开通银行存管
                    setting_page_greetings.setText("您好," + user.getMask_idcard_name());
                } else { // 未开通银行存管
                    if (!user.isHas_umbpay()) {
                        setting_page_greetings.setText("您好," + user.getMask_secure_phone());
                    }
                }
            }
        }
    }

    @OnClick({R.id.setting_page_fund_deposit, R.id.setting_page_login_password, R.id.setting_page_pay_password,
            R.id.setting_page_risk_assessment, R.id.setting_page_gesture_password, R.id.setting_page_login_button,
            R.id.setting_page_certification_phone, R.id.setting_page_reward_address, R.id.customer_service_phone,
            R.id.close_tips})
    void click(View view) {
        Intent intent = new Intent();
        // Reloaded before each click so the extras passed to the next screen carry the current
        // session state.
        user = sessionService.getUser();
        token = sessionService.getToken();
        switch (view.getId()) {
            case R.id.setting_page_certification_phone:
                intent.setClass(getActivity(), CertificationPhoneActivity.class);
                intent.putExtra("MASK_PHONE_NUM", user.getMask_secure_phone());
                startActivity(intent);
                break;
            case R.id.close_tips:
                settings_frag_experience_fund_tips.setVisibility(View.GONE);
                // commit() writes synchronously; closing the tip keeps it from ever being shown
                // again by showViewByLoginStatus.
                sp.edit().putBoolean(SETTING_IS_SHOW_EXPERIENCE_FUND_TIPS, false).commit();
                break;
            case R.id.customer_service_phone:
                // The check avoids calling show() on a dialog that is already on screen.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
            case R.id.setting_page_login_password:
                intent.setClass(getActivity(), SafetyVerificationActivity.class);
                intent.putExtra("USER", user);
                intent.putExtra("TOKEN", token);
                startActivity(intent);
                break;
            case R.id.setting_page_pay_password:
                intent.setClass(getActivity(), SafetyVerifyActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_page_fund_deposit:
                // 是否开通银行存管账户
                if ((null != user) && (user.isHas_umbpay())) {
                    intent.setClass(getActivity(), FundTrusteeshipAccountActivity.class);
                    intent.putExtra("USER", user);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), FundTrusAccountOpen.class);
                    intent.putExtra("FROM_WHERE", "SettingFragment");
                    // Started with 4005 so onActivityResult re-reads the session and updates the
                    // deposit rows whatever result code comes back.
                    startActivityForResult(intent, 4005);
                }
                break;
            case R.id.setting_page_risk_assessment:
                //风险测评
                intent.setClass(getActivity(), CommonWebActivity.class);
                // Assessment page URL is the site_url string resource plus a fixed path, shown in
                // the shared web activity.
                intent.putExtra("REFER_URL",getResources().getString(R.string.site_url)+"/mobile-account-label");
                intent.putExtra("FROM_WHERE", "Setting_Fragment");
                startActivityForResult(intent, REQUEST_CODE_ASSESSMENT);
                break;
            case R.id.setting_page_reward_address:
                // With a null user neither branch runs, so the click does nothing.
                if (user != null && user.isHas_address()) {
                    intent.setClass(getActivity(), RewardAddressListActivity.class);
                    startActivity(intent);
                } else if (user != null && !user.isHas_address()) {
                    intent.setClass(getActivity(), AddRewardAddressActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.setting_page_gesture_password:
                intent.setClass(getActivity(), GesturePasswordActivity.class);
                intent.putExtra("USER", user);
                intent.putExtra("TOKEN", token);
                getActivity().startActivity(intent);
                break;
            case R.id.setting_page_login_button:

                // The button's label doubles as its state: showViewByLoginStatus and the
                // OFFLINE/TOKEN_OUT events set it, and this compares against those exact strings.
                if ("退出登录".equals(setting_page_login_button.getText().toString())) {
                    // Logout dialog opens unless the token is exactly the empty string.
                    if (!"".equals(token)) {
                        logoutDialog.show();
                    }
                } else if ("快速登录".equals(setting_page_login_button.getText().toString())) {
                    gotoLoginActivity();
                }

                break;
        }
    }

    @Override
    public void onDestroy() {
        // The service-call dialog is dismissed here so it is not left attached to a finishing
        // window.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }


    /**
     * 登录页面
     */
    private void gotoLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), LoginActivity.class);
        // The page is redrawn only when the login screen returns RESULT_CODE (1001).
        intent.putExtra("FROM_WHERE", "SettingFrag");
        // The page is redrawn only when the login screen returns RESULT_CODE (1001).
        startActivityForResult(intent, REQUEST_CODE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((RuiApplication) getActivity().getApplication()).setIsShowAccountOrSetting(true);
        if ((REQUEST_CODE == requestCode) && (RESULT_CODE == resultCode)) {
            showViewByLoginStatus();
        }

        // The deposit-account result is handled for any result code, redrawing only the deposit
        // and pay-password rows, not the whole page.
        if (requestCode == 4005) {
            setGreetings();
            // Re-read because the account-opening screen may have updated the stored user.
            user = sessionService.getUser();
            if ((null != user) && (user.isHas_umbpay())) {
                setting_page_pay_password.setVisibility(View.VISIBLE);
                setting_page_fund_deposit_text.setText("已开通");
                setting_page_fund_deposit_text.setTextColor(Color.rgb(0X99, 0X99, 0X99));
                setting_page_pay_password_line.setVisibility(View.VISIBLE);
            } else {
                setting_page_pay_password.setVisibility(View.GONE);
                setting_page_fund_deposit_text.setText("未开通");
                setting_page_fund_deposit_text.setTextColor(Color.rgb(0XFF, 0X6C, 0X68));
                setting_page_pay_password_line.setVisibility(View.GONE);
            }
        }
        // Assessment finished with its own result code: the host activity's bottom bar is switched
        // to the index tab.
        if (requestCode == REQUEST_CODE_ASSESSMENT && resultCode == RESULT_CODE_ASSESSMENT) {
            // The bottom bar belongs to the host activity's layout, so it is looked up through
            // getActivity(), not this fragment's view.
            RadioGroup radioGroup = (RadioGroup) getActivity().findViewById(R.id.bottom_bar);
            radioGroup.check(R.id.bottom_bar_index);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ((RuiApplication) getActivity().getApplication()).setIsShowAccountOrSetting(true);
        // Each time the fragment becomes visible, the tip is hidden first and the same token check
        // as initData refreshes the page; a hidden fragment does nothing.
        if (!hidden) {
            settings_frag_experience_fund_tips.setVisibility(View.GONE);
            token = sessionService.getToken();
            if (!TextUtils.isEmpty(token)) {
                updateUserInfo();
            } else {
                showViewByLoginStatus();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_logout: //取消退出登录
                logoutDialog.dismiss();
                break;
            case R.id.confirm_logout: //确认退出登录
                // Logout completes only when the response has no error and isSuccess() is true;
                // then analytics sign-off, session clearing, redraw and dialog dismissal happen in
                // that order. With no error and success false, nothing happens and the dialog
                // stays open.
                authService.logout("android", token, OnResult.on(getActivity(), new OnResult.Success<LogoutResultBean>() {
                    @Override
                    public void success(LogoutResultBean logoutResultBean, Response response) {
                        if (logoutResultBean.error == null) {
                            if (logoutResultBean.isSuccess()) {
                                MobclickAgent.onProfileSignOff();
                                sessionService.saveTokenAndUser("", null);
                                showViewByLoginStatus();
                                logoutDialog.dismiss();
                            }
                        } else {
                            // A server error shows its message and leaves the session and dialog
                            // as they are.
                            ToastUtil.showToast(getActivity(), logoutResultBean.error.msg, ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                        }
                    }
                }, new OnResult.Failure() {
                    @Override
                    public void failure(Context context, RetrofitError error) {
                        // Transport failure shows a fixed network message; the user stays logged
                        // in.
                        ToastUtil.showToast(getActivity(), "网络无法连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    }
                }));
                break;
            case R.id.cancel_a_call:
                //取消对话框
                dialog.dismiss();
                break;
            case R.id.make_a_call:
                //拨打电话
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000")));
                dialog.dismiss();
                break;
        }
    }

    /**
     * Otto subscriber; the event's string tag picks the reaction, and unknown tags are ignored.
     * registerSuccess, LOGIN and both address tags trigger a full redraw from the session.
     */
    @Subscribe
    public void getEventBust(ObjectEvent object) {
        String str = object.getStr();
        object.getObj();
        ((RuiApplication) getActivity().getApplication()).setIsShowAccountOrSetting(true);
        if ("registerSuccess".equals(str)) {
            showViewByLoginStatus();
        } else if ("OFFLINE".equals(str)) {
            // OFFLINE and TOKEN_OUT switch only the greeting, the settings layouts, the push row
            // and the login button to the logged-out look; they neither read nor clear the session
            // and leave the other rows as they were.
            setting_page_greetings.setVisibility(View.GONE);
            setting_page_setting_layout_1.setVisibility(View.GONE);
            setting_page_setting_layout_2.setVisibility(View.GONE);
            setting_frag_accept_push.setVisibility(View.GONE);
            setting_page_login_button.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
            setting_page_login_button.setText("快速登录");
            setting_page_login_button.setTextColor(getResources().getColor(R.color.white));
        } else if ("TOKEN_OUT".equals(str)) {
            setting_page_greetings.setVisibility(View.GONE);
            setting_page_setting_layout_1.setVisibility(View.GONE);
            setting_page_setting_layout_2.setVisibility(View.GONE);
            setting_frag_accept_push.setVisibility(View.GONE);
            setting_page_login_button.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
            setting_page_login_button.setText("快速登录");
            setting_page_login_button.setTextColor(getResources().getColor(R.color.white));
        } else if ("DELETE_LAST_ADDRESS_SUCCESS".equals(str)) {
            showViewByLoginStatus();
        } else if ("ADD_ADDRESS_SUCCESS".equals(str)) {
            showViewByLoginStatus();
        } else if ("UPDATE_USER_LEVEL".equals(str)) {
            // Only the risk-level label is refreshed, from the user already stored by whoever
            // posted the event.
            user = sessionService.getUser();
            setting_page_risk_assessment_text.setText(user.getRisk_level_desc());
        } else if ("LOGIN".equals(str)) {
            showViewByLoginStatus();
        }
    }

    /**
     * 根据用户登录状态显示不同的界面
     */
    private void showViewByLoginStatus() {
        // Reloaded so the layout always matches the stored session, even after callbacks that just
        // saved or cleared it.
        token = sessionService.getToken();
        user = sessionService.getUser();
        // Both null and "" count as logged out, matching saveTokenAndUser("", null) used on logout
        // and invalid sessions.
        if ((token == null) || ("".equals(token))) {//未登录状态
            setting_page_fund_deposit_line.setVisibility(View.GONE);
            setting_page_greetings.setVisibility(View.GONE);
            setting_page_setting_layout_1.setVisibility(View.GONE);
            setting_page_setting_layout_2.setVisibility(View.GONE);
            setting_frag_accept_push.setVisibility(View.GONE);
            settingPageFundDepositBottomLine.setVisibility(View.GONE);
            setting_page_login_button.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
            setting_page_login_button.setText("快速登录");
            setting_page_login_button.setTextColor(this.getResources().getColor(R.color.white));

            setting_page_fund_deposit.setVisibility(View.GONE);
            setting_page_pay_password_line.setVisibility(View.GONE);
            setting_page_pay_password_bottom_line.setVisibility(View.GONE);
            setting_page_setting_layout_line.setVisibility(View.GONE);
            settings_frag_experience_fund_tips.setVisibility(View.GONE);

            setting_page_risk_assessment.setVisibility(View.GONE);
            setting_page_risk_assessment_bottom_line.setVisibility(View.GONE);
            settingPageRewardAddress.setVisibility(View.GONE);
        } else {//已登录
            //显示问候语
            setGreetings();
            setting_page_greetings.setVisibility(View.VISIBLE);
            //显示所有设置项
            setting_page_setting_layout_1.setVisibility(View.VISIBLE);
            setting_page_setting_layout_2.setVisibility(View.VISIBLE);
            //显示接收推送
            setting_frag_accept_push.setVisibility(View.VISIBLE);
            settingPageFundDepositBottomLine.setVisibility(View.VISIBLE);
            //统一设置logout按钮属性
            setting_page_login_button.setBackgroundResource(R.drawable.logout_button_bg);
            setting_page_login_button.setText("退出登录");
            setting_page_login_button.setTextColor(Color.rgb(0XFF, 0X6C, 0X68));

            settingPageRewardAddress.setVisibility(View.VISIBLE);
            // The "add" hint shows when the user has no address or is null; a user with an address
            // gets no hint.
            if (user != null && user.isHas_address()) {
                settingPageRewardAddressText.setVisibility(View.GONE);
            } else {
                settingPageRewardAddressText.setVisibility(View.VISIBLE);
                settingPageRewardAddressText.setText("添加");
            }
            // 是否开通银行存管账户
            if ((null != user) && (user.isHas_umbpay())) {
                setting_page_pay_password.setVisibility(View.VISIBLE);
                setting_page_fund_deposit_text.setText("已开通");
                setting_page_fund_deposit_text.setTextColor(Color.rgb(0X99, 0X99, 0X99));
                setting_page_pay_password_line.setVisibility(View.VISIBLE);
            } else {
                setting_page_pay_password.setVisibility(View.GONE);
                setting_page_fund_deposit_text.setText("未开通");
                setting_page_fund_deposit_text.setTextColor(Color.rgb(0XFF, 0X6C, 0X68));
                setting_page_pay_password_line.setVisibility(View.GONE);
            }
            setting_page_fund_deposit.setVisibility(View.VISIBLE);
            setting_page_pay_password_bottom_line.setVisibility(View.VISIBLE);
            setting_page_setting_layout_line.setVisibility(View.VISIBLE);
            //风险测评
            setting_page_risk_assessment.setVisibility(View.VISIBLE);
            setting_page_risk_assessment_bottom_line.setVisibility(View.VISIBLE);
            setting_page_risk_assessment_text.setText(user.getRisk_level_desc() == null ? "" : user.getRisk_level_desc());

            // Tip shows only when the flag is still true, the user exists and has no depository
            // account. The flag is set false right away, so for example the first logged-in draw
            // of a user without an account shows it and every later draw hides it.
            if ((sp.getBoolean(SETTING_IS_SHOW_EXPERIENCE_FUND_TIPS, true)) && (user != null) && (!user.isHas_umbpay())) {
                Log.v("SettingFrag", sp.getBoolean(SETTING_IS_SHOW_EXPERIENCE_FUND_TIPS, true) + "=======");
                sp.edit().putBoolean(SETTING_IS_SHOW_EXPERIENCE_FUND_TIPS, false).commit();
                // Amount is stored elsewhere under EXPERIENCE_AMOUNT; when absent, the tip prints
                // the currency sign with no number.
                String amount = sp.getString("EXPERIENCE_AMOUNT", "");
                settings_frag_experience_fund_tips.setVisibility(View.VISIBLE);
                // Html.fromHtml renders the font tag, so only the amount is drawn in the highlight
                // colour.
                tips_one.setText(Html.fromHtml("开通银行存管账户，领取<font color='#FFED08'>¥" + amount + "</font>体验金"));
                tips_two.setText("零门槛使用，收益全归你");
            } else {
                Log.v("SettingFrag", sp.getBoolean(SETTING_IS_SHOW_EXPERIENCE_FUND_TIPS, true) + "-------");
                settings_frag_experience_fund_tips.setVisibility(View.GONE);
            }
            Log.v("SettingFrag", "" + sp.getBoolean(SETTING_IS_SHOW_EXPERIENCE_FUND_TIPS, true));
            setting_page_fund_deposit_line.setVisibility(View.VISIBLE);
        }
        // Runs after either branch, so the content appears only once a layout state has been
        // applied.
        setting_frag_content.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SettingFrag");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SettingFrag");
        // Hiding on pause is final for the tip, since its flag was already set false when it was
        // shown.
        settings_frag_experience_fund_tips.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
