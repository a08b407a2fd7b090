/*
 * Shows a web page inside the app under a title supplied by the caller. initData reads the URL and
 * TITLE extras, loads the site_url resource followed by the relative URL, and enables wide
 * viewport, fit-to-screen, pinch zoom without on-screen buttons, and JavaScript. A WebViewClient
 * keeps followed links in the same view. A WebChromeClient runs a script on each progress update
 * to hide elements with the class zr-header. The back view closes the page.
 */
package com.lanvevo.ui;

import android.content.Intent;
import android.os.Bundle;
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
import com.lanvevo.service.SessionService;

import javax.inject.Inject;

public class PrivacyAgreementActivity extends BaseActivity {

    @Inject SessionService sessionService;
    @BindView(R.id.current_activity_name) TextView currentActivityName;
    @BindView(R.id.privacy_agreement_view) WebView privacy_agreement_view;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_agreement_activity);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
    }


    private void initData() {
        Intent intent = getIntent();
        // The URL extra is appended to the site address, so a missing extra yields null, which
        // string concatenation writes as the text "null".
        String url = intent.getStringExtra("URL");
        String title = intent.getStringExtra("TITLE");
        currentActivityName.setText(title);
        privacy_agreement_view.loadUrl(getResources().getString(R.string.site_url)+url);
        WebSettings webSettings = privacy_agreement_view.getSettings();
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView大小
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕大小
        webSettings.setSupportZoom(true);//设置可缩放
        webSettings.setBuiltInZoomControls(true);//设置内在缩放
        webSettings.setDisplayZoomControls(false);//设置不显示缩放按钮
        webSettings.setJavaScriptEnabled(true);//如果访问的页面中有JavaScript，则webView必须设置支持JavaScript。
        privacy_agreement_view.setWebViewClient(new WebViewClient(){

            // Returning true reports that the app has handled the navigation itself; loading the
            // URL here keeps it in this view.
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//使用自己的WebView組件來顯示，如果不使用這個，就會另開瀏覽器顯示
                return true;
            }
        });
        privacy_agreement_view.setWebChromeClient(new WebChromeClient(){
            // The script runs on every progress change, so headers added while the page is still
            // loading are hidden too; if no element has the class, the loop does nothing.
            @Override public void onProgressChanged(WebView view, int newProgress) {
                //隐藏页面中的 zr-header 导航栏
                view.loadUrl("javascript:" +
                        "(function(){" +
                        "var navs = document.getElementsByClassName('zr-header') ;" +
                        "for (var i=0;i<navs.length;i++) {navs[i].style.display = 'none';}" +
                        "})()");
            }
        });
    }

    @OnClick(R.id.back)void click(View view){
        // Only the back view is routed here, so this single case always finishes the page.
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PrivacyAgreementActivity");
        MobclickAgent.onResume(this);
    }
    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PrivacyAgreementActivity");
        MobclickAgent.onPause(this);
    }
}
