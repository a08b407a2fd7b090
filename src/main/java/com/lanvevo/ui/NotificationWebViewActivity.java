/*
 * Loads the page named by the intent's "URL" extra into a WebView, copies each title the WebView
 * reports into the header text, and keeps every later link navigation inside the same WebView. The
 * hardware back key first walks the WebView's history. Only when there is nothing left to go back
 * to does it fall through to close(), the same path the on-screen back view takes. Resume and
 * pause report the page to MobclickAgent in matched start and end pairs.
 */
package com.lanvevo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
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

/**
 * 推送消息（rui_push）的网页：显示JPushReceiver或UnlockGestureActivity传来的"URL"，标题取网页标题。
 * 打开前应用的页面已全部关闭，所以关闭时若没有别的页面就回到首页。
 */
public class NotificationWebViewActivity extends BaseActivity {

    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    @BindView(R.id.notification_web_view)
    WebView notification_web_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_web_view_activity);
        // Views must be bound before initData runs, because initData uses notification_web_view
        // right away.
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        WebSettings webSettings = notification_web_view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Loading the url here and returning true keeps taps and redirects in this WebView instead
        // of passing them to another app.
        notification_web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        notification_web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                current_activity_name.setText(title);
            }
        });
        String url = getIntent().getStringExtra("URL");
        // Without the extra nothing is loaded and the page stays blank; trim drops surrounding
        // whitespace from the address.
        if (url != null) {
            notification_web_view.loadUrl(url.trim());
        }
    }

    @OnClick(R.id.back)
    void click(View v) {
        close();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (notification_web_view.canGoBack()) {
                notification_web_view.goBack();
            } else {
                close();
            }
            // Back is consumed in both branches, so the default finish never runs and close()
            // decides where the user lands.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void close() {
        // When nothing sits below this activity in its task, finishing alone would leave the app,
        // so IndexActivity is started first.
        if (isTaskRoot()) {
            startActivity(new Intent(this, IndexActivity.class));
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NotificationWebViewActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NotificationWebViewActivity");
        MobclickAgent.onPause(this);
    }
}
