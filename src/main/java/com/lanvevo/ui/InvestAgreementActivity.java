/*
 * Builds the agreement preview URL from the site_url string and the LOAN_ID extra. When a usable
 * token exists, it plants the session cookie for that URL, then loads the page in a WebView set up
 * to fit and zoom. Links are followed inside the same WebView, and the back view simply finishes
 * the activity.
 */
package com.lanvevo.ui;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.service.SessionService;

import javax.inject.Inject;

/**
 * 投资协议：在WebView中显示项目（intent extra "LOAN_ID"）的投资协议预览页
 * site_url + "/invest/agreement/preview?id=LOAN_ID"，登录时带上会话cookie。
 */
public class InvestAgreementActivity extends BaseActivity {

    @Inject
    SessionService sessionService;
    @BindView(R.id.current_activity_name)
    TextView currentActivityName;
    @BindView(R.id.invest_agreement_view)
    WebView investAgreementView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invest_agreement_activity);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        currentActivityName.setText("投资协议");
        // When the extra is missing this gives -1, so the URL ends in id=-1.
        long loanId = getIntent().getLongExtra("LOAN_ID", -1L);
        String url = getResources().getString(R.string.site_url) + "/invest/agreement/preview?id=" + loanId;
        String token = sessionService.getToken();
        // The page is the agreement filled in for the logged-in user, so the session goes along
        // as the rui-session cookie, as on the other site pages.
        if (!TextUtils.isEmpty(token) && token.contains(":")) {
            // Example: a token a:b produces rui-session=rui-session%3Ab, where %3A is the encoded
            // colon. Only the second colon-separated piece of the token is sent.
            synCookies(url, "rui-session=rui-session%3A" + token.split(":")[1]);
        }
        // Wide viewport together with overview mode fits the page to the screen width; pinch zoom
        // stays available while the on-screen zoom buttons are hidden.
        investAgreementView.getSettings().setJavaScriptEnabled(true);
        investAgreementView.getSettings().setUseWideViewPort(true);
        investAgreementView.getSettings().setLoadWithOverviewMode(true);
        investAgreementView.getSettings().setBuiltInZoomControls(true);
        investAgreementView.getSettings().setDisplayZoomControls(false);
        investAgreementView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        // The page loads only after synCookies has run, so the first request already carries the
        // cookie.
        investAgreementView.loadUrl(url);
    }

    private void synCookies(String url, String cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookies);
        // Below API 21, cookies are persisted through CookieSyncManager, which must be created
        // before getInstance is called; from API 21 on, CookieManager.flush does the same job.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(getApplicationContext());
            CookieSyncManager.getInstance().sync();
        } else {
            cookieManager.flush();
        }
    }

    @OnClick(R.id.back)
    void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("InvestAgreementActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InvestAgreementActivity");
        MobclickAgent.onPause(this);
    }
}
