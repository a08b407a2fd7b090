/*
 * Robolectric tests that drive the app's invite screen, banner activity pages and plain web
 * screens against the local backend at SITE, then check what reaches the WeChat and QQ share SDKs.
 * Most tests follow the same path. invite() or an activity page opens the page. pageShares() calls
 * the page's JavaScript bridge, which opens the share sheet. share() taps one target in that
 * sheet, and weChatAnswers() plays back the callback. Each share needs the sheet open, so
 * pageShares() or a tap on the share button comes before every share() unless the sheet is still
 * showing. setUp clears the recorded requests so each test sees only its own shares.
 */
package com.lanvevo.ui;

import static com.lanvevo.AppDriver.backend;
import static com.lanvevo.AppDriver.click;
import static com.lanvevo.AppDriver.next;
import static com.lanvevo.AppDriver.pass;
import static com.lanvevo.AppDriver.served;
import static com.lanvevo.AppDriver.signIn;
import static com.lanvevo.AppDriver.start;
import static com.lanvevo.AppDriver.text;
import static com.lanvevo.AppDriver.type;
import static com.lanvevo.AppDriver.waitStarted;
import static com.lanvevo.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;

import com.lanvevo.R;
import com.lanvevo.bean.BannerBean;
import com.lanvevo.bean.MyAccountFragItemBean;
import com.lanvevo.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.BackendServer;

/** Invite and share: the invite page and its share sheet, the activity page, the web pages. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {
    /**
     * Every expected URL and every served() lookup below is built from this base, so the asserts
     * compare against this host and port.
     */
    private static final String SITE = "http://127.0.0.1:8089";

    @Before
    public void setUp() {
        backend();
        // The recorded requests are reset before each test, so assertNull(WXAPIFactory.lastReq) in
        // weChatSharesNeedWeChatWhileQQDoesNot proves that no request was sent in that test.
        WXAPIFactory.lastReq = null;
        Tencent.lastShareTarget = null;
    }

    /**
     * Adds a package under WeChat's package name to Robolectric's package manager. Tests that skip
     * this, such as weChatSharesNeedWeChatWhileQQDoesNot, get the not-installed toast instead of a
     * request.
     */
    private static void weChatInstalled() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** 我的账户 → 邀请好友, once the share info has come. */
    private static InviteFriendWebActivity invite() {
        final IndexActivity home = start(IndexActivity.class, null);
        home.findViewById(R.id.bottom_bar_account).performClick();
        final GridView grid = (GridView) home.findViewById(R.id.my_account_frag_gridview);
        // The account grid fills in later, so this waits for at least one item; scanning straight
        // away could see an empty adapter and click nothing.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        // Every item is checked and the one titled 邀请好友 is clicked, using its position as both
        // position and id.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if ("邀请好友".equals(((MyAccountFragItemBean) grid.getAdapter().getItem(i)).getTitle())) {
                grid.performItemClick(null, i, i);
            }
        }
        final InviteFriendWebActivity invite = next(home, InviteFriendWebActivity.class);
        // The container only becomes visible once the share info has come, so returning earlier
        // would hand back a page with nothing loaded.
        waitUntil(() -> invite.findViewById(R.id.invite_web_view_container).getVisibility() == View.VISIBLE);
        return invite;
    }

    private static WebView page(InviteFriendWebActivity invite) {
        // The web view is the container's first child; the offline test relies on there being
        // exactly one.
        return (WebView) ((ViewGroup) invite.findViewById(R.id.invite_web_view_container)).getChildAt(0);
    }

    /** The page's own share button: it calls jsCallback.popupShareView(), on the web view's bridge thread as a browser does. */
    private static void pageShares(WebView page) throws Exception {
        // Gets the object registered under "jsCallback" and calls its method by reflection, so the
        // test does not depend on that object's class.
        final Object js = shadowOf(page).getJavascriptInterface("jsCallback");
        // A one-element array lets the lambda pass a throwable back to the test thread, because a
        // lambda cannot assign a local variable.
        final Throwable[] failed = new Throwable[1];
        Thread bridge = new Thread(() -> {
            try {
                js.getClass().getMethod("popupShareView").invoke(js);
            } catch (Throwable e) {
                failed[0] = e;
            }
        });
        bridge.start();
        // Joining before idling ensures that whatever the bridge call posted to the main looper is
        // already queued when idle() runs it.
        bridge.join();
        // Reflection wraps the method's own exception in InvocationTargetException, so the cause
        // chain keeps the real failure.
        if (failed[0] != null) throw new AssertionError("the bridge call failed", failed[0]);
        // Runs the main-thread work the bridge call posted, such as showing the share sheet that
        // share() then looks up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void share(int target) {
        // The latest popup window is taken to be the share sheet; target is the view id of one
        // share button inside it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(target).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SendMessageToWX.Req weChatReq() {
        // Null when no WeChat request was sent, so reading .scene then fails with a
        // NullPointerException rather than an assert.
        return (SendMessageToWX.Req) WXAPIFactory.lastReq;
    }

    /** WeChat's answer, opened as WeChat opens it. */
    private static WXEntryActivity weChatAnswers() {
        // Takes the next started intent and checks that it targets WXEntryActivity before starting
        // that activity with it.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        return start(WXEntryActivity.class, answer);
    }

    @Test
    public void inviteIsSharedToWeChatChatMomentsAndQQ() throws Exception {
        signIn("13800000017", "abc12345");
        weChatInstalled();
        InviteFriendWebActivity invite = invite();
        WebView page = page(invite);
        assertEquals(SITE + "/account/invite", shadowOf(page).getLastLoadedUrl());
        // The served HTML must hold the call that pageShares() stands in for, or the simulated tap
        // would prove nothing.
        assertTrue(served(SITE + "/account/invite").contains("jsCallback.popupShareView()"));
        // The invite link carries the signed-in phone number as refer, so it changes with the
        // account used in signIn.
        String link = SITE + "/invite/email?refer=13800000017";

        pageShares(page);
        share(R.id.loan_share_micro_msg);
        assertEquals(SendMessageToWX.Req.WXSceneSession, weChatReq().scene);
        assertEquals(link, ((WXWebpageObject) weChatReq().message.mediaObject).webpageUrl);
        WXEntryActivity answer = weChatAnswers();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(answer.isFinishing());

        // The sheet closes after a share, so it is opened again before each target.
        pageShares(page);
        share(R.id.loan_share_friend_circle);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, weChatReq().scene);
        weChatAnswers();

        pageShares(page);
        share(R.id.loan_share_qq);
        assertEquals("qq", Tencent.lastShareTarget);
        Bundle qq = Tencent.lastShareParams;
        assertEquals(link, qq.getString("targetUrl"));
        assertEquals(SITE + "/img/share.png", qq.getString("imageUrl"));
        assertEquals("邀请函：这可能是你成为理财达人的第一步！", qq.getString("title"));
        // The shared link must itself resolve to a registration page on the backend.
        assertTrue(served(link).contains("好友邀请您注册"));
    }

    @Test
    public void inviteOpenedOfflineShowsOnePageAfterARetry() throws Exception {
        signIn("13800000017", "abc12345");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the real network info so the same object can be restored before the retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app see no connection when it starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        final InviteFriendWebActivity invite = start(InviteFriendWebActivity.class, new Intent());
        assertEquals("网络断开，请检查您的网络连接", ShadowToast.getTextOfLatestToast());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Tapping the progress layout retries the load once the network is back.
        click(invite, R.id.loan_frag_progress_layout);
        waitUntil(() -> invite.findViewById(R.id.invite_web_view_container).getVisibility() == View.VISIBLE);
        // Exactly one child shows that the retry did not add a second web view beside the first.
        assertEquals(1, ((ViewGroup) invite.findViewById(R.id.invite_web_view_container)).getChildCount());
        assertEquals(SITE + "/account/invite", shadowOf(page(invite)).getLastLoadedUrl());
    }

    @Test
    public void weChatSharesNeedWeChatWhileQQDoesNot() throws Exception {
        signIn("13800000017", "abc12345");
        WebView page = page(invite());
        pageShares(page);
        share(R.id.loan_share_micro_msg);
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The sheet is not reopened here. The null request shows that neither WeChat target sent
        // anything without the app installed, while QQ below still goes through.
        share(R.id.loan_share_friend_circle);
        assertNull(WXAPIFactory.lastReq);
        share(R.id.loan_share_qq);
        assertEquals("qq", Tencent.lastShareTarget);
    }

    @Test
    public void activityPageOpensWithTheSessionAndReloadsAfterAShare() throws Exception {
        signIn("13800000017", "abc12345");
        weChatInstalled();
        // the home banner, as LoginActivity hands it on after a login from a banner
        BannerBean banner = new BannerBean();
        banner.setImage("/img/banner-newuser.png");
        banner.setRefer_url(SITE + "/activity/newuser");
        banner.setNav_title("新手福利");
        banner.setShare_title("新手福利");
        banner.setShare_content("新手福利，快来看看吧");
        banner.setShare_url(SITE + "/activity/newuser");
        ActiveActivity active = start(ActiveActivity.class, new Intent().putExtra("BANNER", banner));
        final WebView page = (WebView) active.findViewById(R.id.active_view);
        String url = shadowOf(page).getLastLoadedUrl();
        // Sign-in stores the token in the "lanvevo" preferences; the empty default would make the
        // URL check fail if none was stored.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("lanvevo", 0).getString("token", "");
        // The page opens through /app-to-h5 with the token, and the redirect path is the refer URL
        // with SITE removed, e.g. SITE + "/activity/newuser" gives redirect-url=/activity/newuser.
        assertEquals(SITE + "/app-to-h5?token=" + token + "&redirect-url=/activity/newuser", url);
        assertTrue(served(url).contains("/activity/newuser"));

        pageShares(page);
        share(R.id.loan_share_friend_circle);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, weChatReq().scene);
        // The request's transaction carries the page path.
        assertEquals("/activity/newuser", weChatReq().transaction);
        assertEquals("新手福利", weChatReq().message.title);
        weChatAnswers();
        // the backend took the share; the page reloads to show it
        waitUntil(() -> shadowOf(page).getReloadInvocations() == 1);
    }

    @Test
    public void homeBannerWithShareInfoOpensItsPageThroughLoginAndSharesIt() throws Exception {
        // The user is only registered, not signed in, so the banner page is first seen as a guest.
        BackendServer.register("13800000017", "abc12345");
        weChatInstalled();
        final IndexActivity home = start(IndexActivity.class, null);
        waitUntil(() -> home.findViewById(R.id.index_frag_content_layout).getVisibility() == View.VISIBLE);
        // the carousel's third banner: 新手福利, 邀请好友, 分享有礼
        pass(10);
        ((ViewGroup) home.findViewById(R.id.viewflow)).getChildAt(0).performClick();
        ActiveActivity active = next(home, ActiveActivity.class);
        // The title comes from the third banner's nav title.
        assertEquals("分享有礼", text(active, R.id.webview_title));

        // a guest: the page sends the web view to the site's login, the app to its login and back
        browse((WebView) active.findViewById(R.id.active_view));
        // Following the page's refreshes lands on the site's login, which makes the app open its
        // own LoginActivity.
        LoginActivity login = next(active, LoginActivity.class);
        type(login, R.id.login_activity_phone_num, "13800000017");
        type(login, R.id.login_activity_password, "abc12345");
        click(login, R.id.login_activity_login_button);
        waitStarted(login);
        active = next(login, ActiveActivity.class);
        assertEquals("分享有礼", text(active, R.id.webview_title));
        WebView page = (WebView) active.findViewById(R.id.active_view);
        browse(page);
        // After login, the reloaded page traced by browse() is the 分享有礼 page itself.
        assertTrue(served(shadowOf(page).getLastLoadedUrl()).contains("<h3>分享有礼</h3>"));

        // This page is shared through the screen's own share button, not the JavaScript bridge.
        click(active, R.id.share);
        share(R.id.loan_share_micro_msg);
        // The share title and URL differ from the banner's title, so they come from the banner's
        // share fields.
        assertEquals("送你新手福利，注册即领体验金", weChatReq().message.title);
        assertEquals(SITE + "/activity/newuser", ((WXWebpageObject) weChatReq().message.mediaObject).webpageUrl);
        click(active, R.id.share);
        share(R.id.loan_share_qq);
        assertEquals("送你新手福利，注册即领体验金", Tencent.lastShareParams.getString("title"));
        assertEquals(SITE + "/activity/newuser", Tencent.lastShareParams.getString("targetUrl"));
    }

    /** The web view opening its page and the pages it is sent on to (meta refresh), as a browser does. */
    private static void browse(WebView page) throws Exception {
        WebViewClient client = shadowOf(page).getWebViewClient();
        String url = shadowOf(page).getLastLoadedUrl();
        // Reports the current page as started, as a browser would before it loads the page.
        client.onPageStarted(page, url, null);
        // Matches a zero-delay meta refresh and captures its URL; only this exact attribute order
        // and quoting is recognised.
        Matcher refresh = Pattern.compile("http-equiv=\"refresh\" content=\"0;url=([^\"]+)\"").matcher(served(url));
        while (refresh.find()) {
            // The captured URL is relative and HTML-escaped, e.g. "/login?a=1&amp;b=2" becomes
            // SITE + "/login?a=1&b=2". The app's client then decides whether and where to load it.
            client.shouldOverrideUrlLoading(page, SITE + refresh.group(1).replace("&amp;", "&"));
            url = shadowOf(page).getLastLoadedUrl();
            client.onPageStarted(page, url, null);
            // Rebinds the matcher to the newly loaded page; the loop ends on the first page that
            // has no refresh.
            refresh = refresh.reset(served(url));
        }
    }

    @Test
    public void webPagesOfTheLoginBannerTheAgreementAndTheHomeBannerAreServed() throws Exception {
        final IndexActivity home = start(IndexActivity.class, null);
        home.findViewById(R.id.bottom_bar_setting).performClick();
        // Runs the tab switch so the settings page's login button exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.setting_page_login_button).performClick();
        final LoginActivity login = next(home, LoginActivity.class);
        // The banner entry on the login screen shows up later, so this waits for it before
        // clicking.
        waitUntil(() -> login.findViewById(R.id.phone_register_get_fund).getVisibility() == View.VISIBLE);
        login.findViewById(R.id.phone_register_get_fund).performClick();
        String banner = loaded(next(login, IndexBannerActivity.class), R.id.index_banner_activities_view);
        assertEquals(SITE + "/activity/newuser", banner);
        assertTrue(served(banner).contains("新手福利"));

        // Runs pending main-thread work before going back to the login screen for the register
        // link.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.login_page_register).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        register.findViewById(R.id.register_activity_use_agreement).performClick();
        String agreement = loaded(next(register, PrivacyAgreementActivity.class), R.id.privacy_agreement_view);
        assertEquals(SITE + "/activity/register-agreement", agreement);
        assertTrue(served(agreement).contains("注册协议"));

        // Returns to the home tab and waits for its content, so the carousel has children to
        // click.
        home.findViewById(R.id.bottom_bar_index).performClick();
        waitUntil(() -> home.findViewById(R.id.index_frag_content_layout).getVisibility() == View.VISIBLE);
        ((ViewGroup) home.findViewById(R.id.viewflow)).getChildAt(0).performClick();
        String homeBanner = loaded(next(home, CommonWebActivity.class), R.id.common_web_view);
        assertEquals(SITE + "/activity/newuser", homeBanner);
    }

    private static String loaded(Activity screen, int webView) {
        // Returns the last URL the web view loaded, or null if it never loaded one.
        return shadowOf((WebView) screen.findViewById(webView)).getLastLoadedUrl();
    }
}
