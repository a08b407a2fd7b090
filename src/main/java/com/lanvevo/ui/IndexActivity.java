/*
 * Hosts the four main tabs as fragments in one container. Each tab is added once under a tag made
 * of INDEX_TAB_ plus its index, and is afterwards only shown or hidden, so its state survives
 * switching. The bottom RadioGroup drives showTab through onCheckedChanged, while otto events, the
 * login result and the account-opening result rebuild the current tab via reloadCurrentTab. The
 * unread count on the message-center label is refreshed from HomeService whenever the first tab is
 * on screen.
 */
package com.lanvevo.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.RuiApplication;
import com.lanvevo.app.App;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.bean.UnReadMsgResponseBean;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.fragment.AllProjectIFrag;
import com.lanvevo.fragment.IndexFrag;
import com.lanvevo.fragment.MyAccountFrag;
import com.lanvevo.fragment.SettingFrag;
import com.lanvevo.service.AuthService;
import com.lanvevo.service.HomeService;
import com.lanvevo.service.SessionService;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 首页框架：底部四个tab（首页、项目、我的账户、设置）切换IndexFrag、AllProjectIFrag、MyAccountFrag、SettingFrag。
 * 也承载IndexFrag用到的体验金引导层和新手通知条，以及消息中心入口。
 */
public class IndexActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        View.OnClickListener, IndexFrag.RefreshMsgCountCallBack {
    /**
     * The suffix is the tab index from 0 to 3; showTab, setShowNewLoan and reloadCurrentTab all
     * find the same fragments this way.
     */
    private static final String TAB_TAG = "INDEX_TAB_";
    /**
     * 登录页以INDEX_BOTTOM_ACCOUNT打开时返回4014（首次登录40012），带TOKEN即登录成功
     */
    private static final int REQUEST_LOGIN = 4013;
    /**
     * 开户页以IndexActivity打开时，开户成功返回40014
     */
    private static final int REQUEST_FUND_OPEN = 4015;

    @Inject
    HomeService homeService;
    @Inject
    SessionService sessionService;
    @Inject
    AuthService authService;

    private RadioGroup bottomBar;
    private RadioButton bottomBarAll;
    private TextView msgCenter;
    private View guideLayout;
    private View notificationBar;

    /**
     * Index of the tab on screen. It stays -1 until the first showTab, which lets showTab tell the
     * initial display apart from a real switch.
     */
    private int current = -1;
    /**
     * Last new-loan flag reported by IndexFrag; it is read when the project tab is first created
     * and again each time it is selected.
     */
    private boolean isShowNewLoan;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_activity);
        App.cmpt(this).inject(this);

        bottomBar = (RadioGroup) findViewById(R.id.bottom_bar);
        bottomBarAll = (RadioButton) findViewById(R.id.bottom_bar_all);
        msgCenter = (TextView) findViewById(R.id.index_msg_center);
        guideLayout = findViewById(R.id.index_first_start_guide_layout1);
        notificationBar = findViewById(R.id.new_user_notification);

        msgCenter.setOnClickListener(this);
        guideLayout.setOnClickListener(this);
        findViewById(R.id.index_experience_fund_tips_button).setOnClickListener(this);
        findViewById(R.id.index_experience_fund_tips_goto_login).setOnClickListener(this);
        findViewById(R.id.notification_bar_text).setOnClickListener(this);
        findViewById(R.id.notification_bar_close).setOnClickListener(this);

        bottomBar.setOnCheckedChangeListener(this);
        // Checking the index button fires onCheckedChanged, which shows tab 0 and sets current to
        // 0. The listener has to be registered first, or no tab would appear.
        bottomBar.check(R.id.bottom_bar_index);
    }

    /**
     * IndexFrag每次加载后告知是否有新手标，项目页据此显示“新手”tab
     */
    public void setShowNewLoan(boolean isShowNewLoan) {
        this.isShowNewLoan = isShowNewLoan;
        // The flag is written into the arguments bundle of the project fragment that is already
        // added. If that tab has not been created yet, nothing is written here, and newTab reads
        // the field when it creates the tab.
        Fragment all = getSupportFragmentManager().findFragmentByTag(TAB_TAG + 1);
        if (all != null && all.getArguments() != null) {
            all.getArguments().putBoolean("IS_SHOW_NEW_LOAN", isShowNewLoan);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.bottom_bar_index) {
            showTab(0);
        } else if (checkedId == R.id.bottom_bar_all) {
            // IndexFrag的新手标卡片点击时先把tag设为true再选中本按钮
            boolean fromNewLoan = Boolean.TRUE.equals(bottomBarAll.getTag());
            // The tag is reset at once so that a later plain tap on the tab does not reuse the
            // new-loan request. The flag stored in the arguments is true if either IndexFrag
            // reported a new loan or this tap came from its card.
            bottomBarAll.setTag(false);
            Fragment all = getSupportFragmentManager().findFragmentByTag(TAB_TAG + 1);
            if (all != null && all.getArguments() != null) {
                all.getArguments().putBoolean("IS_SHOW_NEW_LOAN", isShowNewLoan || fromNewLoan);
            }
            showTab(1);
        } else if (checkedId == R.id.bottom_bar_account) {
            showTab(2);
        } else if (checkedId == R.id.bottom_bar_setting) {
            showTab(3);
        }
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new IndexFrag();
            case 1:
                AllProjectIFrag all = new AllProjectIFrag();
                Bundle args = new Bundle();
                args.putBoolean("IS_SHOW_NEW_LOAN", isShowNewLoan);
                all.setArguments(args);
                return all;
            case 2:
                return new MyAccountFrag();
            default:
                return new SettingFrag();
        }
    }

    /**
     * 显示第index个tab：第一次显示时创建并添加，其余已添加的隐藏
     */
    private void showTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Handles all four tags in one transaction: the chosen tab is added on first use or
        // otherwise shown, every other existing tab is hidden, and tabs never created are skipped.
        for (int i = 0; i < 4; i++) {
            Fragment f = fm.findFragmentByTag(TAB_TAG + i);
            if (i == index) {
                if (f == null) {
                    f = newTab(i);
                    ft.add(R.id.index_fragment_container, f, TAB_TAG + i);
                } else {
                    ft.show(f);
                }
                // IndexFrag is given this activity as its message-count callback every time it is
                // shown, whether it is new or re-shown.
                if (f instanceof IndexFrag) {
                    ((IndexFrag) f).setRefreshMsgCountCallBack(this);
                }
            } else if (f != null) {
                ft.hide(f);
            }
        }
        // The commit runs immediately, so the fragments are in place before the code below runs.
        // Allowing state loss keeps a switch made after onSaveInstanceState from throwing.
        ft.commitNowAllowingStateLoss();
        // Example: onCreate calls showTab(0) while current is -1, so switched is false and no
        // refresh runs there. Tapping tab 2 and then tab 0 gives switched true, so the count is
        // refreshed.
        boolean switched = current != -1;
        current = index;

        // Every child of the bottom bar is coloured by its position, which assumes the
        // RadioGroup's children are exactly the four tab buttons in tab order.
        for (int i = 0; i < bottomBar.getChildCount(); i++) {
            RadioButton button = (RadioButton) bottomBar.getChildAt(i);
            button.setTextColor(i == index ? Color.rgb(0xF5, 0x64, 0x31) : Color.rgb(0x66, 0x66, 0x66));
        }
        // 启动时由onResume刷新未读数，切换回首页时在这里刷新
        if (index == 0) {
            msgCenter.setVisibility(View.VISIBLE);
            if (switched) {
                refreshMsgCount();
            }
        } else {
            msgCenter.setVisibility(View.GONE);
        }
    }

    /**
     * 重新创建当前tab的fragment视图
     */
    private void reloadCurrentTab() {
        Fragment f = getSupportFragmentManager().findFragmentByTag(TAB_TAG + current);
        if (f != null) {
            // Detaching and then attaching tears down and recreates the fragment's view while
            // keeping the same instance and arguments. While current is -1 no tag matches, so
            // nothing happens.
            getSupportFragmentManager().beginTransaction().detach(f).attach(f).commitNowAllowingStateLoss();
        }
    }

    @Subscribe
    public void getEventBus(ObjectEvent event) {
        // Any other event string is ignored; a null string matches nothing because the constants
        // sit on the left of equals.
        String str = event.getStr();
        if ("RELOAD_ON_CURRENT_ACTIVITY".equals(str)) {
            // RuiApplication.removeAcitivty关闭了其它界面后发出
            reloadCurrentTab();
        } else if ("EXPERIENCE_FUND_OTHER_LOAN".equals(str) || "EXPERIENCE_INVEST_SUCCESS_OTHER_LOAN".equals(str)) {
            // 体验金页面选择投资普通标的，切换到项目tab
            bottomBar.check(R.id.bottom_bar_all);
        }
    }

    /**
     * 首页下拉刷新、回到首页时刷新未读消息数
     */
    @Override
    public void refreshMsgCount() {
        // Without a token the label is reset to plain text and no request is made. With a token,
        // the label shows the count only when it is above zero.
        String token = sessionService.getToken();
        if (TextUtils.isEmpty(token)) {
            msgCenter.setText("消息");
            return;
        }
        homeService.getUnreadMsgCount("android", token, OnResult.on(this, new OnResult.Success<UnReadMsgResponseBean>() {
            @Override
            public void success(UnReadMsgResponseBean bean, Response response) {
                int count = 0;
                // An error in the body or a missing info object counts as zero, so the label falls
                // back to plain text instead of showing an old count.
                if (bean.error == null && bean.getInfo() != null) {
                    count = bean.getInfo().getUnread_message_count();
                }
                msgCenter.setText(count > 0 ? "消息(" + count + ")" : "消息");
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context ctx, RetrofitError error) {
                // 失败时保持原显示
            }
        }));
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.index_msg_center:
                // Without a token, the message center opens login for a result instead, so a
                // successful login then reloads the current tab.
                if (TextUtils.isEmpty(sessionService.getToken())) {
                    gotoLogin();
                } else {
                    intent.setClass(this, MsgCenterActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.index_first_start_guide_layout1:
                guideLayout.setVisibility(View.GONE);
                break;
            case R.id.index_experience_fund_tips_button:
                // 按IndexFrag显示的提示：未登录去注册，未开户去开户，已开户看体验金
                guideLayout.setVisibility(View.GONE);
                User user = sessionService.getUser();
                if (TextUtils.isEmpty(sessionService.getToken())) {
                    intent.setClass(this, RegisterActivity.class);
                    startActivity(intent);
                } else if (user != null && !user.isHas_umbpay()) {
                    intent.setClass(this, FundTrusAccountOpen.class);
                    intent.putExtra("FROM_WHERE", "IndexActivity");
                    startActivityForResult(intent, REQUEST_FUND_OPEN);
                } else {
                    intent.setClass(this, MyExperienceFundActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.index_experience_fund_tips_goto_login:
                guideLayout.setVisibility(View.GONE);
                gotoLogin();
                break;
            case R.id.notification_bar_text:
                intent.setClass(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.notification_bar_close:
                // IndexFrag只在IS_SHOW_NOTIFICATION为true时显示通知条
                getSharedPreferences("lanvevo", MODE_PRIVATE).edit().putBoolean("IS_SHOW_NOTIFICATION", false).commit();
                notificationBar.setVisibility(View.GONE);
                break;
        }
    }

    private void gotoLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        intent.putExtra("FROM_WHERE", "INDEX_BOTTOM_ACCOUNT");
        // Started for a result so that onActivityResult can reload the current tab once a token
        // comes back.
        startActivityForResult(intent, REQUEST_LOGIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN) {
            // Success is judged only by the TOKEN extra, not by resultCode, so either return code
            // from the login page is accepted.
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("TOKEN"))) {
                reloadCurrentTab();
            }
        } else if (requestCode == REQUEST_FUND_OPEN && resultCode == 40014) {
            reloadCurrentTab();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count is refreshed only while the first tab is on screen. This also covers the first
        // resume after onCreate, where showTab skipped the refresh.
        if (current == 0) {
            refreshMsgCount();
        }
    }
}
