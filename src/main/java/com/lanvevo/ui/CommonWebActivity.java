package com.lanvevo.ui;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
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
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.domain.User;
import com.lanvevo.service.SessionService;

import javax.inject.Inject;

/**
 * 通用网页：显示intent extra "REFER_URL"（完整地址）的网页，标题取网页标题。
 * 本站页面带上会话cookie。风险测评页完成后通过 jsCallback.completeAssessment 通知：
 * 更新会话中用户的风险等级，发出 UPDATE_USER_LEVEL 与 COMPLETE_ASSESSMENT，
 * 从设置页（FROM_WHERE = "Setting_Fragment"）来时返回 RESULT_CODE_ASSESSMENT (4001)，然后关闭。
 */
public class CommonWebActivity extends BaseActivity {

    @Inject
    SessionService sessionService;
    @BindView(R.id.current_activity_name)
    TextView currentActivityName;
    @BindView(R.id.common_web_view)
    WebView commonWebView;

    /**
     * The result SettingFrag waits for (its RESULT_CODE_ASSESSMENT) after a finished assessment.
     */
    private static final int RESULT_CODE_ASSESSMENT = 4001;

    private String from_where;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_web_activity);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        String referUrl = getIntent().getStringExtra("REFER_URL");
        from_where = getIntent().getStringExtra("FROM_WHERE");
        if (referUrl == null) {
            referUrl = getResources().getString(R.string.site_url);
        }
        String token = sessionService.getToken();
        // The session cookie goes only to the configured site, never to a foreign host.
        if (!TextUtils.isEmpty(token) && token.contains(":") && isSiteUrl(referUrl)) {
            synCookies(referUrl, "rui-session=rui-session%3A" + token.split(":")[1]);
        }
        commonWebView.getSettings().setJavaScriptEnabled(true);
        commonWebView.getSettings().setLoadWithOverviewMode(true);
        commonWebView.addJavascriptInterface(new JavaScriptInterface(), "jsCallback");
        commonWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //隐藏页面中的 zr-header 导航栏
                view.loadUrl("javascript:(function(){" +
                        "var navs = document.getElementsByClassName('zr-header') ;" +
                        "for (var i=0;i<navs.length;i++) {navs[i].style.display = 'none';}" +
                        "})()");
            }
        });
        commonWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                currentActivityName.setText(title);
            }
        });
        commonWebView.loadUrl(referUrl);
    }

    private boolean isSiteUrl(String url) {
        Uri site = Uri.parse(getResources().getString(R.string.site_url));
        Uri target = Uri.parse(url);
        return site.getHost() != null && site.getHost().equalsIgnoreCase(target.getHost())
                && target.getScheme() != null && target.getScheme().equalsIgnoreCase(site.getScheme());
    }

    private boolean isSitePage() {
        String url = commonWebView.getUrl();
        return url != null && isSiteUrl(url);
    }

    private void synCookies(String url, String cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookies);
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(getApplicationContext());
            CookieSyncManager.getInstance().sync();
        } else {
            cookieManager.flush();
        }
    }

    /**
     * 风险测评完成：保存新的风险等级，通知其他页面，然后关闭
     */
    void completeAssessment(int riskLevel, String riskLevelDesc) {
        User user = sessionService.getUser();
        if (user != null) {
            user.setRisk_level(riskLevel);
            user.setRisk_level_desc(riskLevelDesc);
            sessionService.saveUser(user);
            bus.post(new ObjectEvent("UPDATE_USER_LEVEL", null));
        }
        bus.post(new ObjectEvent("COMPLETE_ASSESSMENT", null));
        if ("Setting_Fragment".equals(from_where)) {
            setResult(RESULT_CODE_ASSESSMENT);
        }
        finish();
    }

    /**
     * 返回键先在网页历史中后退，没有上一页时关闭
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && commonWebView.canGoBack()) {
            commonWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.back)
    void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (commonWebView.canGoBack()) {
                    commonWebView.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * 网页通过 "jsCallback" 调用；JS在后台线程调用，这里转到主线程（Otto总线只在主线程发送）
     */
    public class JavaScriptInterface {
        @JavascriptInterface
        public void close() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isSitePage()) {
                        finish();
                    }
                }
            });
        }

        @JavascriptInterface
        public void completeAssessment(final int riskLevel, final String riskLevelDesc) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isSitePage()) {
                        CommonWebActivity.this.completeAssessment(riskLevel, riskLevelDesc);
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CommonWebActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CommonWebActivity");
        MobclickAgent.onPause(this);
    }
}
