/*
 * Shows the invite-friends web page inside the app and lets that page open a share sheet that
 * sends an invite link to a WeChat chat, the WeChat timeline or QQ. onCreate runs initData, which
 * builds a fresh WebView, sets the login session cookie for the site's own pages and prepares the
 * share popup. It then runs getDataByNetStatus, which fetches share info whose URL query becomes
 * the referral part of every shared link. The page calls back through the jsCallback bridge to
 * open the popup or close the screen. A failed fetch shows failure images and finishes the
 * activity half a second later through the handler, and tapping the loader area repeats both
 * steps.
 */
package com.lanvevo.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.lanvevo.bean.ShareBean;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.HomeService;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.ErrorUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.PhoneInfoUtil;
import com.lanvevo.util.PopupWindowUtil;
import com.lanvevo.util.ToastUtil;
import com.lanvevo.util.WXUtil;

import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class InviteFriendWebActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = InviteFriendWebActivity.class.getName();
    @Inject
    SessionService sessionService;
    @Inject
    HomeService homeService;
    @Inject
    MyAccountService myAccountService;
    @Inject
    SharedPreferences sharedPreferences;
    WebView invite_web_view;
    @BindView(R.id.loan_frag_progress)
    ImageView loanFragProgress;
    @BindView(R.id.loan_frag_progress_text)
    ImageView loanFragProgressText;
    @BindView(R.id.loan_frag_progress_layout)
    LinearLayout loanFragProgressLayout;
    @BindView(R.id.current_activity_name)
    TextView currentActivityName;
    @BindView(R.id.right_text_button)
    TextView rightTextButton;
    @BindView(R.id.invite_web_view_container)
    LinearLayout invite_web_view_container;
    @BindView(R.id.alpha_bg)
    View alpha_bg;
    /**
     * Created in initData with the app id; shareToQQ and onActivityResult both route QQ results to
     * iUiListener.
     */
    public Tencent mTencent;
    /**
     * Query string of the share URL returned by getData, such as "code=AB12"; it is appended after
     * "/invite/email?" in all three share links and stays null until getData succeeds.
     */
    private String referCodeParam;
    private Animation animation;
    /**
     * cancel share button click
     */
    private Button cancel_share;
    /**
     * share popup page
     */
    private PopupWindow popupwindow;
    /**
     * WeChat API handle created and registered in regToWx; shareWebToWx sends its requests through
     * it.
     */
    private IWXAPI api;
    private String wx_app_id;
    /**
     * Thumbnail URL from the share info, passed to QQ as imageUrl.
     */
    private String shareImageUrl;
    /**
     * Message code the handler answers by finishing the activity; getData posts it with a 500 ms
     * delay on failure and onDestroy removes any pending one.
     */
    public static final int FINISH_SELF = 0x0001;

    /**
     * Main-thread handler used only to close the screen after a delay, so the failure images and
     * toast can show before it goes.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == FINISH_SELF) {
                finish();
            }
        }
    };
    /**
     * Session token read in initData; the whole token goes to getShareInfo and its second
     * colon-separated segment feeds the session cookie.
     */
    private String token;
    /**
     * is login session value
     * format like rui-session=rui-session%3A&lt;token&gt;
     */
    private String cookies;

    /**
     * QQ share action listener
     */
    private IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            ToastUtil.showToast(InviteFriendWebActivity.this, "分享成功",
                    ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
        }

        @Override
        public void onError(UiError uiError) {
            // Each QQ outcome only shows a toast; on error the toast carries the SDK's error
            // detail text.
            ToastUtil.showToast(InviteFriendWebActivity.this, uiError.errorDetail,
                    ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
        }

        @Override
        public void onCancel() {
            ToastUtil.showToast(InviteFriendWebActivity.this, "取消分享",
                    ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_friends_web_activity);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        // Views must be bound and services injected before initData, which reads sessionService
        // and the bound title and container views.
        initData();
        getDataByNetStatus();
    }


    private void initData() {
        // A caller may pass its own page as REFER_URL; when it is null or empty the site's invite
        // page is used.
        String referUrl = getIntent().getStringExtra("REFER_URL");
        if (TextUtils.isEmpty(referUrl)) {
            referUrl = getResources().getString(R.string.site_url) + "/account/invite";
        }
        currentActivityName.setText("邀请好友一起赚");
        rightTextButton.setVisibility(View.INVISIBLE);
        mTencent = Tencent.createInstance(getResources().getString(R.string.tencent_app_id), this);
        wx_app_id = getResources().getString(R.string.wx_app_id);
        regToWx();
        //加载URL
        // A retry runs this again: the web view of the earlier try goes, so the new one shows.
        if (invite_web_view != null) {
            invite_web_view_container.removeView(invite_web_view);
            invite_web_view.destroy();
        }
        invite_web_view = new WebView(getApplicationContext());
        invite_web_view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        invite_web_view_container.addView(invite_web_view);
        token = sessionService.getToken();
        // The cookie is set only when a token exists and the page is on the site's own scheme and
        // host; otherwise the page loads without a session. The token must contain a colon, since
        // index 1 of the split is read. Example: token "abc:xyz" gives
        // rui-session=rui-session%3Axyz.
        if (!TextUtils.isEmpty(token) && isSiteUrl(referUrl)) {
            cookies = "rui-session=rui-session%3A" + token.split(":")[1];
            // Runs before loadUrl so the first page request already carries the session cookie.
            synCookies(this, referUrl);
        }
        invite_web_view.loadUrl(referUrl);
        invite_web_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // JavaScript must be on for both the header-hiding scripts and the jsCallback bridge.
        invite_web_view.getSettings().setJavaScriptEnabled(true);
        invite_web_view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        invite_web_view.getSettings().setLoadWithOverviewMode(true);
        String ua = invite_web_view.getSettings().getUserAgentString();
        // Appends the app version to the stock user agent, for example "...; lanvevo/2.1", so the
        // page can tell it runs inside the app.
        invite_web_view.getSettings().setUserAgentString(ua + "; lanvevo/" + PhoneInfoUtil.getVersion(this));
        // The page reaches JavaScriptInterface under the name "jsCallback". Changing that name breaks
        // every page script that calls it.
        invite_web_view.addJavascriptInterface(new JavaScriptInterface(this), "jsCallback");
        invite_web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Runs on every progress step rather than once at page end, so elements with class
                // zr-header or zr-foot are hidden as soon as they exist and again if later steps
                // add more.
                view.loadUrl("javascript:(function(){" +
                        "var navs = document.getElementsByClassName('zr-header') ;" +
                        "for (var i=0;i<navs.length;i++) {" +
                        "navs[i].style.display = 'none'" +
                        ";}})()");
                view.loadUrl("javascript:(function(){" +
                        "var footers = document.getElementsByClassName('zr-foot') ;" +
                        "for (var i=0;i<footers.length;i++) {" +
                        "footers[i].style.display = 'none'" +
                        ";}})()");
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        // The share sheet is rebuilt on each initData call; its four buttons report to this
        // activity's onClick, and any dismissal hides alpha_bg through the dismiss listener.
        View popupWindow = LayoutInflater.from(this).inflate(R.layout.loan_share_layout, null);
        View micro_msg = popupWindow.findViewById(R.id.loan_share_micro_msg);
        View friend_circle = popupWindow.findViewById(R.id.loan_share_friend_circle);
        View share_qq = popupWindow.findViewById(R.id.loan_share_qq);
        cancel_share = (Button) popupWindow.findViewById(R.id.cancel_share);
        popupwindow = PopupWindowUtil.showCamerPopupWindow(popupWindow);
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(false);
            }
        });
        micro_msg.setOnClickListener(this);
        friend_circle.setOnClickListener(this);
        share_qq.setOnClickListener(this);
        cancel_share.setOnClickListener(this);
    }

    /**
     * True when url has the same host and scheme as site_url, both compared ignoring case; port
     * and path are not checked. Example: the site's host written in upper case passes, an http
     * page against an https site fails, and a url with no host or scheme fails.
     */
    private boolean isSiteUrl(String url) {
        Uri site = Uri.parse(getResources().getString(R.string.site_url));
        Uri target = Uri.parse(url);
        return site.getHost() != null && site.getHost().equalsIgnoreCase(target.getHost())
                && target.getScheme() != null && target.getScheme().equalsIgnoreCase(site.getScheme());
    }

    /**
     * Starts the spinning loader and the fetch only when a network is up; offline it shows a toast
     * and the failure images and leaves the loader layout visible, whose tap retries through
     * click.
     */
    private void getDataByNetStatus() {
        if (NetWorkUtil.isNetOn(this)) {
            animation = AnimationUtils.loadAnimation(this, R.anim.progress);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            loanFragProgress.setImageResource(R.mipmap.loading);
            loanFragProgressText.setImageResource(R.mipmap.loading_text);
            loanFragProgress.setAnimation(animation);
            animation.startNow();
            getData();
        } else {
            ToastUtil.showToast(InviteFriendWebActivity.this, "网络断开，请检查您的网络连接",
                    ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
            loanFragProgress.setImageResource(R.mipmap.loading_failure_pic);
            loanFragProgressText.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    /**
     * 获取源数据
     */
    private void getData() {
        myAccountService.getShareInfo("android", token, OnResult.on(this, new OnResult.Success<ShareBean>() {
            @Override
            public void success(ShareBean model, Response response) {
                // A response with no error hides the loader and shows the page; one carrying an
                // error goes to ErrorUtil.tokenOut and the screen closes after 500 ms.
                if (model.error == null) {
                    if (animation != null) {
                        animation.cancel();
                    }
                    loanFragProgressLayout.setVisibility(View.GONE);
                    invite_web_view_container.setVisibility(View.VISIBLE);
                    // The returned URL must contain '?', because index 1 of the split is read; a
                    // URL ending in "?code=AB12" yields "code=AB12", and only the part up to a
                    // second '?' is kept.
                    referCodeParam = model.getUrl().split("\\?")[1];
                    shareImageUrl = model.getImage_url();
                } else {
                    ErrorUtil.tokenOut(model.error, InviteFriendWebActivity.this, sessionService);
                    handler.sendEmptyMessageDelayed(FINISH_SELF, 500);
                    loanFragProgress.clearAnimation();
                    loanFragProgressText.setImageResource(R.mipmap.loading_failure_pic);
                    loanFragProgressText.setImageResource(R.mipmap.loading_failure_text);
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                loanFragProgress.clearAnimation();
                handler.sendEmptyMessageDelayed(FINISH_SELF, 500);
                loanFragProgressText.setImageResource(R.mipmap.loading_failure_pic);
                loanFragProgressText.setImageResource(R.mipmap.loading_failure_text);
                ToastUtil.showToast(InviteFriendWebActivity.this, "网络断开，请检查网络连接",
                        ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
            }
        }));
    }

    /**
     * 生成一个IWXAPI类型的对象，并通过WXAPIFactory工厂，获取IWXAPI的实例
     */
    private void regToWx() {
        // The third argument asks the SDK to check the app signature; registerApp has to run
        // before any sendReq.
        api = WXAPIFactory.createWXAPI(this, wx_app_id, true);
        api.registerApp(wx_app_id);
    }

    /**
     * 同步cookie,保存用户登录信息(在加载邀请好友的web网页前执行)
     */
    public void synCookies(Context context, String message) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Every stored cookie is dropped first, so the session cookie set next is the only one
        // left.
        cookieManager.removeAllCookie();
        cookieManager.setCookie(message, cookies);
        cookieManager.getCookie(message);
        // Below API 21 the cookie store is persisted through CookieSyncManager; from 21 on
        // CookieManager.flush does the same.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(this.getApplicationContext());
            CookieSyncManager.getInstance().sync();
        } else {
            cookieManager.flush();
        }
    }


    /**
     * 重写返回键监听,点返回按钮时返回网页中的上一页,若无上一页则关闭此页面对象
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key with web history is consumed; in all other cases the default key
        // handling applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (invite_web_view.canGoBack()) {
                invite_web_view.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.loan_frag_progress_layout, R.id.back})
    void click(View view) {
        int id = view.getId();
        // Tapping the loader area retries: the WebView, share sheet and SDK objects are rebuilt
        // and the share info is fetched again.
        if (id == R.id.loan_frag_progress_layout) {
            initData();
            getDataByNetStatus();
        } else if (id == R.id.back) {
            // The title-bar back button mirrors the hardware back key: web history first, then
            // close the screen.
            if (invite_web_view.canGoBack()) {
                invite_web_view.goBack();
            } else {
                finish();
            }
        }
    }

    /**
     * 设置popup的背景透明度
     */
    public void setBackgroundAlpha(boolean backAlpha) {
        // true shows the alpha_bg view and false hides it; every path that dismisses the share
        // sheet passes false.
        if (backAlpha) {
            alpha_bg.setVisibility(View.VISIBLE);
        } else {
            alpha_bg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loan_share_micro_msg:
                /**分享到微信好友*/
                if (isWeixinAvilible(this)) {
                    // WeChat shares run only when the client is installed, otherwise a toast shows
                    // and the sheet stays open. Scene 0 sends to a chat with one friend, per the
                    // SDK's scene constants.
                    shareWebToWx(getResources().getString(R.string.site_url) + "/invite/email?" + referCodeParam,
                            "邀请函：这可能是你成为理财达人的第一步！",
                            "恒星金服，百亿上市公司背景，现在注册即送50元红包和5000元体验金，专享15%预期收益！",
                            R.mipmap.ic_launcher,
                            0);
                    popupwindow.dismiss();
                    setBackgroundAlpha(false);
                } else {
                    ToastUtil.showToast(InviteFriendWebActivity.this, "未安装微信客户端",
                            ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                }
                break;
            case R.id.loan_share_friend_circle:
                /**分享到微信朋友圈*/
                if (isWeixinAvilible(this)) {
                    // Same link and title as the chat share, but the longer description and scene
                    // 1, the timeline.
                    shareWebToWx(getResources().getString(R.string.site_url) + "/invite/email?" + referCodeParam,
                            "邀请函：这可能是你成为理财达人的第一步！",
                            "邀请函：这可能是你成为理财达人的第一步！恒星金服，百亿上市公司背景，现在注册即送50元红包和5000元体验金，专享15%预期收益！",
                            R.mipmap.ic_launcher,
                            1);
                    popupwindow.dismiss();
                    setBackgroundAlpha(false);
                } else {
                    ToastUtil.showToast(InviteFriendWebActivity.this, "未安装微信客户端",
                            ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                }
                break;
            case R.id.loan_share_qq:
                /**分享到QQ*/
                Bundle params = new Bundle();
                // QQ gets the same link, title and long summary plus the thumbnail URL from
                // getData; the sheet closes as soon as the request is posted, before QQ reports
                // back to iUiListener.
                params.putString("imageUrl", shareImageUrl);
                params.putString("appName", "恒星金服");
                params.putInt("req_type", 1);
                params.putString("targetUrl", getResources().getString(R.string.site_url) + "/invite/email?" + referCodeParam);
                params.putString("title", "邀请函：这可能是你成为理财达人的第一步！");
                params.putString("summary", "邀请函：这可能是你成为理财达人的第一步！恒星金服，百亿上市公司背景，现在注册即送50元红包和5000元体验金，专享15%预期收益！");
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

    /**
     * 点击微信分享
     */
    private void shareWebToWx(String webUrl, String shareTitle, String shareDescription, int bitmapResId, int flag) {
        // Builds a webpage message whose thumbnail is decoded from bitmapResId; flag becomes the
        // target scene.
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = webUrl;
        WXMediaMessage wxMediaMessage = new WXMediaMessage(webpageObject);
        wxMediaMessage.title = shareTitle;
        wxMediaMessage.description = shareDescription;
        Bitmap image = BitmapFactory.decodeResource(getResources(), bitmapResId);
        wxMediaMessage.thumbData = WXUtil.bmpToByteArray(image, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id that ties the SDK's reply
        // to this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        req.scene = flag;
        api.sendReq(req);

    }

    /**
     * 点击QQ分享
     */
    private void doShareToQQ(final Bundle params) {
        // 在主线程执行QQ分享
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // A null mTencent drops the share with no feedback.
                if (null != mTencent) {
                    mTencent.shareToQQ(InviteFriendWebActivity.this, params, iUiListener);
                }
            }
        });
    }

    /**
     * Scans every installed package for the WeChat client id; a null list or no match gives false.
     */
    public boolean isWeixinAvilible(Context context) {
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


    /**
     * QQ分享结果交给openSDK处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passing iUiListener here is what delivers QQ share results to its onComplete, onError
        // and onCancel toasts.
        Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
    }

    public class JavaScriptInterface {
        public Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        public JavaScriptInterface(Context c) {
            mContext = c;
        }

        /**
         * JS交互接口，供网页需要时调用
         * 弹出底部分享页面
         */
        @JavascriptInterface
        public void popupShareView() {
            // Bridge calls come on a background thread, so the popup is opened on the UI thread.
            // Opening an already visible popup again is skipped. The popup is anchored at the
            // bottom of the window, through cancel_share.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!popupwindow.isShowing()) {
                        popupwindow.setAnimationStyle(R.style.popupAnimation);
                        popupwindow.setOutsideTouchable(false);
                        popupwindow.showAtLocation(cancel_share, Gravity.BOTTOM, 0, 0);
                    }
                }
            });
        }

        /**
         * 关闭当前页面,需要时JS调用
         */
        @JavascriptInterface
        public void close() {
            // Lets the page end this screen once it has no more use for it.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("InviteFriendWebActivity");  //统计页面
        MobclickAgent.onResume(this);              //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InviteFriendWebActivity");  //保证 onPageEnd 在 onPause 之前调用
        //统计时长
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before it is destroyed.
        if (invite_web_view != null) {
            ViewGroup parent = (ViewGroup) invite_web_view
                    .getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            invite_web_view.removeAllViews();
            invite_web_view.destroy();
        }
        if (handler != null) {
            // Dropping the pending message keeps a delayed finish from firing after the activity
            // is destroyed.
            handler.removeMessages(FINISH_SELF);
            handler = null;
        }
    }
}
