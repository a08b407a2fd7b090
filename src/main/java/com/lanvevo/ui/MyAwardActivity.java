/*
 * Shows a reward menu whose entries open another screen only for a signed-in user. Each click
 * re-reads the session token. An empty token goes straight to LoginActivity; otherwise validToken
 * asks the server whether the token is still valid, then starts either the intended screen or the
 * login screen carrying the same extras. RepresentCashActivity learns which entry was chosen from
 * the CLICK_ID int extra.
 */
package com.lanvevo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.TokenValidBean;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.AuthService;
import com.lanvevo.service.SessionService;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyAwardActivity extends BaseActivity{

    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    @BindView(R.id.right_text_button)
    TextView mRightTextButton;
    @BindView(R.id.back)
    View back;

    @Inject
    SessionService sessionService;

    @Inject
    AuthService authService;

    /**
     * Read in onCreate and again on every click, so a login completed on another screen is picked
     * up when the user returns.
     */
    String token;

    /**
     * These values are sent as the CLICK_ID extra: reward_layout sends 1 through this constant,
     * and coupon_layout sends the literal 2.
     */
    public static final int REPRESENTCASH_DX = 0; //代兑现

    public static final int REPRESENTCASH_JX = 1; //代加息

    public static final int REWARDLIST = 2; //礼物列表

    public static final int EXCHANGECODE = 3; //兑换码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_award_activity);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        current_activity_name.setText("我的奖励");
        mRightTextButton.setText("我有兑换码");
        mRightTextButton.setVisibility(View.VISIBLE);
        token = sessionService.getToken();
    }

    @OnClick({R.id.back, R.id.reward_layout, R.id.coupon_layout, R.id.kind_reward_layout, R.id.right_text_button})
    void backToLastActivity(View view) {
        // TextUtils.isEmpty treats null and an empty string alike, so a missing token also leads
        // to the login screen in each branch below.
        token = sessionService.getToken();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.reward_layout:  //代兑现
                if (!TextUtils.isEmpty(token)) {
                    Intent intent = new Intent();
                    intent.putExtra("CLICK_ID", REPRESENTCASH_JX);
                    intent.setClass(this, RepresentCashActivity.class);
                    validToken(token, intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.coupon_layout: //代加息
                if (!TextUtils.isEmpty(token)) {
                    Intent intent = new Intent();
                    intent.putExtra("CLICK_ID", 2);
                    intent.setClass(this, RepresentCashActivity.class);
                    validToken(token, intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.kind_reward_layout: //实物奖励
                if (!TextUtils.isEmpty(token)) {
                    Intent intent = new Intent();
                    intent.setClass(this, RewardListActivity.class);
                    validToken(token, intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.right_text_button: //兑换码
                if (!TextUtils.isEmpty(token)) {
                    Intent intent = new Intent();
                    intent.setClass(this, ExchangeCodeActivity.class);
                    validToken(token, intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * The request returns at once and nothing opens until a callback runs; the intent is final so
     * both callbacks can capture it.
     */
    private void validToken(String token, final Intent intent) {
        authService.validToken("android", token, OnResult.on(this, new OnResult.Success<TokenValidBean>() {
            @Override
            public void success(TokenValidBean bean, Response response) {
                // When the server rejects the token, the same intent is retargeted to
                // LoginActivity, so extras such as CLICK_ID travel with it.
                if (bean.isToken_valid()) {
                    startActivity(intent);
                } else {
                    intent.setClass(MyAwardActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                // If the request fails, the intended screen opens unchanged, without a login
                // redirect.
                startActivity(intent);
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("MyAwardActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyAwardActivity");
        MobclickAgent.onPause(this);
    }
}
