/*
 * Loads the address passed in the "URL" intent extra into a WebView and keeps a looping progress
 * image in front of it until the WebView reports a finished page. onCreate binds the views and
 * injects dependencies, then initData configures the WebView, starts the animation and loads the
 * start page. Only when NetWorkUtil reports a connection does initData install the client and
 * download listener; the client is what hides the progress layout and routes links. Without a
 * connection the progress images switch to failure pictures and stay shown. Back presses step
 * through WebView history before leaving, and resume and pause report page start and end to
 * MobclickAgent.
 */
package com.lanvevo.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.ToastUtil;

/**
 * Shows the page given in the "URL" extra in a WebView. A spinning progress image stays in
 * front of it until a page finishes loading.
 */
public class IndexBannerActivity extends BaseActivity {

	@BindView(R.id.current_activity_name)
	TextView current_activity_name;
	@BindView(R.id.index_banner_activities_view)
	WebView index_banner_activities_view;
	@BindView(R.id.loan_frag_progress_layout)
	View loan_frag_progress_layout;
	@BindView(R.id.loan_frag_progress)
	ImageView loan_frag_progress;
	@BindView(R.id.loan_frag_progress_text)
	ImageView loan_frag_progress_text;

	private Animation animation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_banner_activities_view);
		// Binding has to come before initData, which dereferences every bound view field; without
		// it those fields would still be null.
		ButterKnife.bind(this);
		App.cmpt(this).inject(this);
		initData();
	}

	private void initData() {
		Intent intent = getIntent();
		current_activity_name.setText("示例理财");
		// Null when the extra is absent; isWebUrl then rejects it and no page is loaded.
		String referUrl = intent.getStringExtra("URL");
		animation = AnimationUtils.loadAnimation(this, R.anim.progress);
		LinearInterpolator lir = new LinearInterpolator();
		// A linear interpolator makes the animation advance at a constant rate instead of easing
		// in and out.
		animation.setInterpolator(lir);
		loan_frag_progress.setAnimation(animation);
		// startNow begins the animation at once rather than waiting for the view's next draw pass.
		animation.startNow();
		WebSettings webSettings = index_banner_activities_view.getSettings();
		webSettings.setUseWideViewPort(true); // enable browser supports
																					// viewport meta tag

		// Scale the screen to match the width and height of the webpage.
		webSettings.setLoadWithOverviewMode(true);
		//Enable zoom support
		webSettings.setSupportZoom(true);
		//Set screen zoom control
		webSettings.setBuiltInZoomControls(true);

		//Hide the on-screen zoom buttons
		webSettings.setDisplayZoomControls(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		if (isWebUrl(referUrl)) {
			index_banner_activities_view.loadUrl(referUrl);
		}
		// The client and download listener are attached only in this branch, so with no connection
		// onPageFinished never runs here and the progress layout is never hidden.
		if (NetWorkUtil.isNetOn(this)) {
			index_banner_activities_view.setWebViewClient(new WebViewClient() {
						@Override
						public boolean shouldOverrideUrlLoading(WebView view, String url) {
							// Returning true in every case keeps navigation inside this method:
							// web links are reloaded in the same view, and any other scheme, such
							// as tel: or mailto:, is dropped.
							if (isWebUrl(url)) {
								view.loadUrl(url);
							}
							return true;
						}

						@Override
						public void onPageStarted(WebView view, String url, Bitmap favicon) {
							super.onPageStarted(view, url, favicon);

						}

						@Override
						public void onPageFinished(WebView view, String url) {
							super.onPageFinished(view, url);
							// Cancelling stops the looping image before the layout that holds it
							// is removed.
							if (animation != null) {
								animation.cancel();
							}
							// Runs for every finished page, including later link loads; setting
							// GONE again has no further effect.
							loan_frag_progress_layout.setVisibility(View.GONE);
							index_banner_activities_view.setVisibility(View.VISIBLE);
						}
					}
			);

			index_banner_activities_view.setDownloadListener(new DownloadListener() {

				@Override
				public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
																		long contentLength) {
					// The match is case-sensitive and on the whole URL text, so "a.apk" matches
					// but "a.APK" or "a.apk?v=2" does not. Any other download is ignored.
					if (url.endsWith(".apk")) {
						Uri uri = Uri.parse(url);
						// ACTION_VIEW on the .apk URI lets the system choose an app to handle the
						// file.
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
					}
				}

			});
		} else {
			ToastUtil.showToast(this, "网络断开，请检查您的网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
			// The failure pictures replace the spinner images, and the progress layout stays
			// visible.
			loan_frag_progress.setImageResource(R.mipmap.loading_failure_pic);
			loan_frag_progress_text.setImageResource(R.mipmap.loading_failure_text);
		}
	}

	private static boolean isWebUrl(String url) {
		if (url == null) {
			return false;
		}
		String scheme = Uri.parse(url).getScheme();
		return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
	}

	@OnClick(R.id.back)
	void click(View v) {
		finish();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks WebView history first; once canGoBack is false, the default handling finishes
		// the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && index_banner_activities_view.canGoBack()) {
			index_banner_activities_view.goBack();   //goBack()表示返回WebView的上一页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onPageStart here pairs with onPageEnd in onPause, bracketing the time this screen is
		// visible under the fixed name "IndexBannerActivity".
		MobclickAgent.onPageStart("IndexBannerActivity"); 
		MobclickAgent.onResume(this); 
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd ("IndexBannerActivity"); 
		MobclickAgent.onPause(this);
	}
}
