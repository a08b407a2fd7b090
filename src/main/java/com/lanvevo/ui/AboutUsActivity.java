package com.lanvevo.ui;

import android.os.Bundle;
import android.view.View;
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
 * 关于我们：显示网站的 site_url + "/about-us" 页面
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.current_activity_name)
    TextView currentActivityName;
    @BindView(R.id.about_us_view)
    WebView aboutUsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us_activity);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        currentActivityName.setText("关于我们");
        aboutUsView.getSettings().setJavaScriptEnabled(true);
        aboutUsView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        aboutUsView.loadUrl(getResources().getString(R.string.site_url) + "/about-us");
    }

    @OnClick(R.id.back)
    void click(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AboutUsActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AboutUsActivity");
        MobclickAgent.onPause(this);
    }
}
