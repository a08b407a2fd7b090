/*
 * onCreate binds the views before initData touches the WebView. initData enables scripts, keeps
 * navigation inside the view and registers the bridge, and only after that posts the form. The
 * bridge callback moves to the UI thread before acting. Without a form or url, the view stays
 * empty and only back closes the screen.
 */
package com.lanvevo.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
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
import com.lanvevo.bean.JDPayFormBean;
import com.lanvevo.bean.ObjectEvent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 京东支付页面：把RechargeActivity传来的表单（"JDPAY_FORM"）的参数POST到表单的url。
 * 支付页通过 jsCallback.paySuccess() 告知充值成功，此时发出RECHARGE_BY_JDPAY_SUCCESS并关闭。
 */
public class JDPayWebViewActivity extends BaseActivity {

    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    @BindView(R.id.jdpay_web_view)
    WebView jdpay_web_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jdpay_web_view_activity);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        current_activity_name.setText("京东支付");
        WebSettings webSettings = jdpay_web_view.getSettings();
        // Needed both for the page's own scripts and for the page to call the jsCallback bridge.
        webSettings.setJavaScriptEnabled(true);
        jdpay_web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Registered before postUrl, because a bridge object becomes visible to page scripts only
        // from the next page load onward.
        jdpay_web_view.addJavascriptInterface(new JDPayCallback(), "jsCallback");
        JDPayFormBean form = (JDPayFormBean) getIntent().getSerializableExtra("JDPAY_FORM");
        if (form != null && form.getUrl() != null) {
            jdpay_web_view.postUrl(form.getUrl(), postData(form.getParams()));
        }
    }

    /**
     * 表单参数编码成 application/x-www-form-urlencoded，例如 {a=1, b=x y} 为 "a=1&b=x+y"
     */
    static byte[] postData(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            try {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (sb.length() > 0) {
                        sb.append('&');
                    }
                    sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                // UTF-8 support is required on every Java platform; this wrap exists only to
                // satisfy the checked exception.
                throw new RuntimeException(e);
            }
        }
        // URLEncoder output is pure ASCII, so the default charset used by getBytes() cannot change
        // the bytes. A null map gives an empty body, and a null value is sent empty, so {a=null}
        // becomes a=.
        return sb.toString().getBytes();
    }

    class JDPayCallback {
        @JavascriptInterface
        public void paySuccess() {
            // Bridge methods run on a WebView worker thread, so posting the event and finishing
            // are moved onto the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bus.post(new ObjectEvent("RECHARGE_BY_JDPAY_SUCCESS", null));
                    finish();
                }
            });
        }
    }

    @OnClick(R.id.back)
    void click(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("JDPayWebViewActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("JDPayWebViewActivity");
        MobclickAgent.onPause(this);
    }
}
