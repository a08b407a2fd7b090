/*
 * Shows a promotional web page in a WebView and lets the user share it to WeChat chat, WeChat
 * Moments or QQ. initData sets up the WebView, the share popup and the JavaScript bridge. It takes
 * the target path and share fields either from a BannerBean in the intent or from a "lanvevo"
 * deep-link URI, starts MyAsyncTask to fetch the share thumbnail, then loads the page. token,
 * mTransaction and the share fields are shared state, read later by the share handlers, the QQ
 * callback and the event-bus handler, which rebuilds the URL after login. The first page start on
 * /login hands over to LoginActivity and closes this screen.
 */
package com.lanvevo.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.BannerBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.bean.ShareCallBack;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.HomeService;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.PopupWindowUtil;
import com.lanvevo.util.ToastUtil;
import com.lanvevo.util.WXUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 活动页面
 */
public class ActiveActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ActiveActivity";

    @BindView(R.id.active_view)
    WebView activeView;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.webview_title)
    TextView webviewTitle;
    @BindView(R.id.close)
    LinearLayout close;
    @BindView(R.id.share)
    LinearLayout share;
    @BindView(R.id.loading_data_progress)
    ImageView loadingDataProgress;
    @BindView(R.id.loading_data_progress_text)
    ImageView loadingDataProgressText;
    @BindView(R.id.loading_data_progress_layout)
    LinearLayout loadingDataProgressLayout;
    @BindView(R.id.webview_title_bar)
    RelativeLayout webviewTitleBar;
    @BindView(R.id.alpha_bg)
    View alpha_bg;

    /**
     * URL handed to the WebView; both branches of initData and the LOGIN event rebuild it as
     * site_url + "/app-to-h5?token=" + token + "&redirect-url=" + mTransaction.
     */
    private String refer_url;
    private String token;
    private Button cancel_share;
    private PopupWindow popupwindow;
    private BannerBean banner;
    public Tencent mTencent;
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String shareImageUrl;
    /**
     * Path of the target page. It is reused as the redirect-url parameter, as the WeChat request
     * transaction, and as the id sent to homeService.shareCallBack after a QQ share.
     */
    private String mTransaction;
    private IWXAPI api;
    private String wx_app_id;
    /**
     * Share thumbnail, set by MyAsyncTask.onPostExecute. It stays null if the download failed or
     * hasn't finished, in which case shareWebToWx fills it from a resource. It is recycled in
     * onDestroy.
     */
    private Bitmap bitmap;
    private int i = 0;

    @Inject
    HomeService homeService;
    @Inject
    SessionService sessionService;
    private byte[] bytes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.active_layout);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        // Binding and injection must come first, because initData reads the bound views and the
        // injected sessionService.
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Both app ids come from string resources. mTencent serves QQ sharing; regToWx registers
        // the WeChat api used by shareWebToWx.
        mTencent = Tencent.createInstance(getResources().getString(R.string.tencent_app_id), this);
        wx_app_id = getResources().getString(R.string.wx_app_id);
        regToWx();
        // Read once here; getEventBus reads it again after a LOGIN event so the rebuilt URL
        // carries the new token.
        token = sessionService.getToken();
        banner = (BannerBean) getIntent().getSerializableExtra("BANNER");
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.progress);
        // A linear interpolator keeps the progress spinner turning at a constant speed instead of
        // easing in and out.
        animation.setInterpolator(new LinearInterpolator());
        loadingDataProgress.setAnimation(animation);
        animation.startNow();
        WebSettings webSettings = activeView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // With LOAD_NO_CACHE every load, including reloads after a share, fetches the page from
        // the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(true);
        activeView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Every link is loaded inside this same WebView, and returning true stops the
                // system from opening it in an external browser.
                view.loadUrl(url);
                Log.v(TAG, "shouldOverrideUrlLoading===" + url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Uri uri = Uri.parse(url);
                Log.v(TAG + "====", uri.getPath());
                // When the page navigates to /login, the user is sent to LoginActivity with the
                // banner, the stored token and user are cleared, and this screen closes. The
                // counter is raised first, so a second /login page start arriving before finish
                // takes effect does not launch another login screen.
                if (uri.getPath().equals("/login") && i == 0) {
                    Intent intent = new Intent();
                    intent.setClass(ActiveActivity.this, LoginActivity.class);
                    intent.putExtra("FROM_WHERE", "ImagePagerAdapter");
                    intent.putExtra("BANNER",banner);
                    startActivity(intent);
                    sessionService.saveTokenAndUser("",null);
                    i++;
                    finish();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        activeView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A non-empty nav title from the banner wins; the page's own title is shown only
                // when there is no banner or its nav title is null or empty.
                if (banner == null || banner.getNav_title() == null || "".equals(banner.getNav_title())) {
                    webviewTitle.setText(title);
                }
                super.onReceivedTitle(view, title);
            }
        });

        // Exposes JavaScriptInterface to page scripts as "jsCallback", so the page can open the
        // share popup or close this screen.
        activeView.addJavascriptInterface(new JavaScriptInterface(this), "jsCallback");

        activeView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Only links ending in ".apk" are handled, by handing them to the system with
                // ACTION_VIEW; every other download is ignored.
                if (url.endsWith(".apk")) {           //如果下载链接以.apk结尾，则交给系统打开
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });

        // The share popup is inflated once and reused by both the share button and the JavaScript
        // bridge; this activity is the click listener for its four buttons.
        View contentView = LayoutInflater.from(this).inflate(R.layout.loan_share_layout, null);
        View shareToWechat = contentView.findViewById(R.id.loan_share_micro_msg);
        View shareToQuan = contentView.findViewById(R.id.loan_share_friend_circle);
        View shareToQq = contentView.findViewById(R.id.loan_share_qq);
        cancel_share = (Button) contentView.findViewById(R.id.cancel_share);
        popupwindow = PopupWindowUtil.showCamerPopupWindow(contentView);
        // However the popup is dismissed, the dimming overlay is hidden again.
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //popup隐藏后,设置alpha bg不可见,恢复原来的界面深亮度
                setBackgroundAlpha(false);
            }
        });

        shareToWechat.setOnClickListener(this);
        shareToQuan.setOnClickListener(this);
        shareToQq.setOnClickListener(this);
        cancel_share.setOnClickListener(this);
        if (banner != null) {
            webviewTitle.setText(banner.getNav_title());
            refer_url = banner.getRefer_url();
            shareUrl = banner.getShare_url();
            Uri uri = Uri.parse(refer_url);
            mTransaction = uri.getPath();
            refer_url = getResources().getString(R.string.site_url) + "/app-to-h5?token=" + token + "&redirect-url=" + mTransaction;
            shareImageUrl = banner.getImage();
            shareContent = banner.getShare_content();
            shareTitle = banner.getShare_title();
        } else {
            Intent intent = getIntent();
            String scheme = intent.getStringExtra("SCHEME");
            Uri uri = intent.getData();
            System.out.println("scheme:" + scheme);
            // The deep-link branch runs only when the SCHEME extra is "lanvevo" and the intent has
            // data; otherwise refer_url and the share fields remain unset.
            if ("lanvevo".equals(scheme)) {
                if (uri != null) {
                    String host = uri.getHost();
                    String dataString = intent.getDataString();
                    String id = uri.getQueryParameter("d");
                    String path = uri.getPath();
                    String path1 = uri.getEncodedPath();
                    String queryString = uri.getQuery();
                    System.out.println("host:" + host);
                    System.out.println("dataString:" + dataString);
                    System.out.println("id:" + id);
                    System.out.println("path:" + path);
                    System.out.println("path1:" + path1);
                    System.out.println("queryString:" + queryString);
                    System.out.println("dataString.substring(7):" + (dataString != null ? dataString.substring(7) : ""));
                    // This value is overwritten at the end of the branch; only path, stored in
                    // mTransaction, reaches the final URL.
                    refer_url = "http://" + host + path;
                    mTransaction = path;
                    if (dataString != null && dataString.contains("?")) {
                        String[] s = queryString.split("&");
                        for (int i = 0; i < s.length; i++) {
                            Log.v(TAG, s.length + "");
                            Log.v(TAG, s[i]);
                            if (s[i].contains("share-title")) {
                                shareTitle = s[i].substring(s[i].indexOf("=") + 1);
                            } else if (s[i].contains("share-content")) {
                                shareContent = s[i].substring(s[i].indexOf("=") + 1);
                            } else if (s[i].contains("share-image")) {
                                shareImageUrl = s[i].substring(s[i].indexOf("=") + 1);
                            } else if (s[i].contains("share-url")) {
                                shareUrl = s[i].substring(s[i].indexOf("=") + 1);
                            }
                        }
                        Log.v(TAG, shareTitle + "");
                        Log.v(TAG, shareContent + "");
                        Log.v(TAG, shareImageUrl + "");
                        Log.v(TAG, shareUrl + "");
                    }

                    // Same wrapping as in the banner branch, so the server receives the token and
                    // redirects to the deep-linked path.
                    refer_url = getResources().getString(R.string.site_url) + "/app-to-h5?token=" + token + "&redirect-url=" + mTransaction;
                }
            }
        }
        //下载分享图片
        new MyAsyncTask().execute();
        activeView.loadUrl(refer_url);
    }

    private void regToWx() {
        // Registration must happen before shareWebToWx calls api.sendReq.
        api = WXAPIFactory.createWXAPI(this, wx_app_id, true);
        api.registerApp(wx_app_id);
    }

    @OnClick({R.id.back, R.id.close, R.id.share, 2131427475})
    void click(View v) {
        // The back button steps back through WebView history and finishes the activity only when
        // there is no history left. close always finishes.
        switch (v.getId()) {
            case R.id.back:
                if (activeView.canGoBack()) {
                    Log.v(TAG, "Before Go Back=====" + activeView.getUrl());
                    activeView.goBack();
                    Log.v(TAG, "After Go Back ===" + activeView.getUrl());
                    Log.v(TAG, "~~~~~~~~~~~~~~~");
                } else {
                    finish();
                }
                break;
            case R.id.close:
                finish();
                break;
            case R.id.share:
                // The guard keeps a second tap from calling showAtLocation on a popup that is
                // already showing.
                if (!popupwindow.isShowing()) {
                    //设置popwindow显示位置
                    popupwindow.setAnimationStyle(R.style.popupAnimation);
                    popupwindow.setOutsideTouchable(false);
                    popupwindow.showAtLocation(cancel_share, Gravity.BOTTOM, 0, 0);
                    //popup显示后,设置alpha bg可见,深亮度
                    setBackgroundAlpha(true);
                }
                break;
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bkgAlpha 是否显示半透明背景
     */
    public void setBackgroundAlpha(boolean bkgAlpha) {
        // alpha_bg is the dimming layer shown behind the share popup; it is shown while the popup
        // is open and set to GONE when it closes.
        if (bkgAlpha) {
            alpha_bg.setVisibility(View.VISIBLE);
        } else {
            alpha_bg.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key first walks the WebView history, like the on-screen back button;
        // only with no history left does the default handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && activeView.canGoBack()) {
            activeView.goBack();
            Log.v(TAG, "~~~~~~~~~~~~~~~1111");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Scene 0 sends to a WeChat chat and scene 1 to Moments. The popup closes only when
            // the share is actually sent; if WeChat is missing, a toast appears and the popup
            // stays open.
            case R.id.loan_share_micro_msg:
                if (isWeixinAvilible(this)) {
                    shareWebToWx(shareUrl, shareTitle, shareContent, R.mipmap.ic_launcher, 0);
                    popupwindow.dismiss();
                    setBackgroundAlpha(false);
                } else {
                    ToastUtil.showToast(this, "未安装微信客户端", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                }
                break;
            case R.id.loan_share_friend_circle:
                if (isWeixinAvilible(this)) {
                    Log.v(TAG, "=============================");
                    Log.v(TAG, shareTitle + "");
                    Log.v(TAG, shareContent + "");
                    Log.v(TAG, shareImageUrl + "");
                    Log.v(TAG, shareUrl + "");
                    Log.v(TAG, "=============================");
                    shareWebToWx(shareUrl, shareTitle, shareContent, R.mipmap.ic_launcher, 1);
                    popupwindow.dismiss();
                    setBackgroundAlpha(false);
                } else {
                    ToastUtil.showToast(this, "未安装微信客户端", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                }
                break;
            case R.id.loan_share_qq:
                Log.v(TAG, "=============================");
                Log.v(TAG, shareTitle + "");
                Log.v(TAG, shareContent + "");
                Log.v(TAG, shareImageUrl + "");
                Log.v(TAG, shareUrl + "");
                Log.v(TAG, "=============================");
                // The image URL is BASE_URL plus shareImageUrl, the same address MyAsyncTask
                // downloads. Unlike the WeChat branches, this branch checks for no installed
                // client before sharing.
                Bundle params = new Bundle();
                params.putString("imageUrl", getResources().getString(R.string.BASE_URL) + shareImageUrl);
                params.putString("appName", "示例应用");
                params.putInt("req_type", 1);
                params.putString("targetUrl", shareUrl);
                params.putString("title", shareTitle);
                params.putString("summary", shareContent);
                doShareToQQ(params);
                popupwindow.dismiss();
                setBackgroundAlpha(false);
                break;
            case R.id.cancel_share:
                popupwindow.dismiss();
                setBackgroundAlpha(false);
                break;
        }
    }

    @Subscribe
    public void getEventBus(ObjectEvent event) {
        event.getObj();
        String str = event.getStr();
        if ("LOGIN".equals(str)) {
            token = sessionService.getToken();
            refer_url = getResources().getString(R.string.site_url) + "/app-to-h5?token=" + token + "&redirect-url=" + mTransaction;
            new MyAsyncTask().execute();
            activeView.loadUrl(refer_url);
        } else if("ACTIVEACTIVITY_CANCLE_LOGIN".equals(str)){
            finish();
        }else if("SHARE_SUCCESS".equals(str)){
            activeView.reload();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking is opened and closed under TAG, paired between onResume and onPause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the thumbnail's pixel memory, whether it came from the download or the resource
        // fallback.
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    public static final int THUMB_SIZE = 20;

    private void shareWebToWx(String url, String title, String description, int resId, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // If no downloaded thumbnail is available yet, the resource image is decoded and stored in
        // bitmap. Later shares reuse it, and onDestroy recycles it.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), resId);
        }
        msg.thumbData = WXUtil.bmpToByteArray(bitmap, false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the target path, the same value reported to the server after a QQ
        // share.
        req.transaction = mTransaction;
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * 通过QQ分享到好友
     *
     * @param params 分享参数
     */
    private void doShareToQQ(final Bundle params) {
        // Posted to the main handler so that shareToQQ runs on the UI thread; the null check skips
        // sharing if no Tencent instance was created.
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != mTencent) {
                    //分享到QQ
                    mTencent.shareToQQ(ActiveActivity.this, params, iUiListener);
                }
            }
        });
    }

    /**
     * 分享到QQ空间
     *
     * @param params 分享参数
     */
    private void doShareToQzone(final Bundle params) {
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != mTencent) {
                    //分享到Qzone
                    mTencent.shareToQzone(ActiveActivity.this, params, iUiListener);
                }
            }
        });
    }

    /**
     * 检查是否安装微信
     *
     * @param context 上下文
     * @return 已安装微信时返回true
     */
    public boolean isWeixinAvilible(Context context) {
        // Scans every installed package for the name "com.tencent.mm" and stops at the first
        // match. It returns false when the list is null or has no match.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to the Tencent SDK, which reports the QQ share outcome to
        // iUiListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
    }

    /**
     * WebView calls these methods on a background thread, so popupShareView moves to the UI thread
     * before it touches the popup. Unlike the share button, it does not show the dimming overlay.
     */
    public class JavaScriptInterface {
        public Context mContext;

        public JavaScriptInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void popupShareView() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!popupwindow.isShowing()) {
                        //设置popwindow显示位置
                        popupwindow.setAnimationStyle(R.style.popupAnimation);
                        popupwindow.setOutsideTouchable(false);
                        popupwindow.showAtLocation(cancel_share, Gravity.BOTTOM, 0, 0);
                    }
                }
            });
        }

        @JavascriptInterface
        public void close() {
            finish();
        }
    }

    /**
     * QQ分享回调
     */
    private IUiListener iUiListener = new IUiListener() {
        // Reports the share to the server only when a non-empty token is present, with channel
        // "qq" and mTransaction. On a successful response it shows a toast and reloads the page so
        // it can reflect the share. Request failures are ignored.
        @Override
        public void onComplete(Object o) {
            if (token != null && !"".equals(token)) {
                homeService.shareCallBack(token,mTransaction,"qq", OnResult.on(ActiveActivity.this, new OnResult.Success<ShareCallBack>() {
                    @Override
                    public void success(ShareCallBack back, Response response) {
                        if(back.isSuccess()){
                            ToastUtil.showToast(ActiveActivity.this, "分享成功", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            activeView.reload();
                        }
                    }
                }, new OnResult.Failure() {
                    @Override
                    public void failure(Context context, RetrofitError error) {

                    }
                }));
            }
        }

        @Override
        public void onError(UiError uiError) {
            // The SDK's error detail is shown to the user as given; onCancel shows a fixed message
            // instead.
            ToastUtil.showToast(ActiveActivity.this, uiError.errorDetail, ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
        }

        @Override
        public void onCancel() {
            ToastUtil.showToast(ActiveActivity.this, "取消分享", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
        }
    };

    /**
     * Downloads the share image from BASE_URL + shareImageUrl off the UI thread. An IOException,
     * or a stream that does not decode, yields null. onPostExecute runs on the UI thread and
     * replaces the activity's bitmap field with the result, which can be null.
     */
    public class MyAsyncTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(Void... params) {

            try {
                URL url = new URL(getResources().getString(R.string.BASE_URL) + shareImageUrl);
                InputStream input = url.openStream();
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                return bitmap;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            ActiveActivity.this.bitmap = bitmap;
        }
    }
}
