/*
 * Drives the settings tab of IndexActivity under Robolectric against the stub backend, checking
 * what the signed-in and logged-out page shows and which screen each entry starts. Each test signs
 * in or only registers through AppDriver, then uses settings() to open the tab and wait until it
 * has drawn before clicking. started() takes the next start Robolectric recorded for an activity,
 * so every click that starts a screen is checked right after it, or later checks read the wrong
 * intent. The risk test posts the questionnaire form itself and then calls the page's JavaScript
 * bridge by hand, doing the page script's part.
 */
package com.lanvevo.ui;

import static com.lanvevo.AppDriver.backend;
import static com.lanvevo.AppDriver.click;
import static com.lanvevo.AppDriver.next;
import static com.lanvevo.AppDriver.served;
import static com.lanvevo.AppDriver.signIn;
import static com.lanvevo.AppDriver.start;
import static com.lanvevo.AppDriver.text;
import static com.lanvevo.AppDriver.texts;
import static com.lanvevo.AppDriver.waitForToast;
import static com.lanvevo.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.lanvevo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

/** Settings: its entries, about with the version check, feedback and about us, the service call. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    /**
     * The greeting checked in the first test shows this number masked, keeping its first three and
     * last four digits.
     */
    private static final String PHONE = "13800000017";

    @Before
    public void setUp() {
        backend();
        // openCount is a static counter on FeedbackAPI that lives across tests in one JVM, so it
        // is zeroed here for the feedback tests to compare against 0 and 1.
        FeedbackAPI.openCount = 0;
    }

    /** The 设置 tab, once it has drawn the user's state (or the logged-out one). */
    private static IndexActivity settings() {
        final IndexActivity home = start(IndexActivity.class, null);
        click(home, R.id.bottom_bar_setting);
        final TextView login = (TextView) home.findViewById(R.id.setting_page_login_button);
        // The lambda reads the views on every poll, so it sees later updates; only the signed-in
        // greeting holds a comma, and the logged-out page shows the quick-login label on the
        // button instead.
        waitUntil(() -> "快速登录".contentEquals(login.getText())
                || ((TextView) home.findViewById(R.id.setting_page_greetings)).getText().toString().contains(","));
        return home;
    }

    /**
     * Gives the class name relative to the app package, with its leading dot as the entries map
     * expects, or null when nothing was started; getNextStartedActivity removes the intent it
     * returns, so each call consumes one start.
     */
    private static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    @Test
    public void settingsEntriesOpenTheScreensOfTheOtherJobs() {
        signIn(PHONE, "abc12345");
        IndexActivity home = settings();
        // Passing the list of all texts as the message shows the whole page when one label is
        // missing.
        assertTrue(texts(home).toString(), texts(home).containsAll(Arrays.asList(
                "您好,138****0017", "未开通", "保守型", "添加", "退出登录")));
        // the experience-fund tip over the page is closed first
        click(home, R.id.close_tips);
        assertEquals(View.GONE, home.findViewById(R.id.settings_frag_experience_fund_tips).getVisibility());

        // A LinkedHashMap keeps the click order, so each started() call pairs with the click just
        // before it.
        Map<Integer, String> entries = new LinkedHashMap<>();
        entries.put(R.id.setting_page_certification_phone, ".ui.CertificationPhoneActivity");
        entries.put(R.id.setting_page_login_password, ".ui.SafetyVerificationActivity");
        entries.put(R.id.setting_page_fund_deposit, ".ui.FundTrusAccountOpen");
        entries.put(R.id.setting_page_risk_assessment, ".ui.CommonWebActivity");
        entries.put(R.id.setting_page_reward_address, ".ui.AddRewardAddressActivity");
        entries.put(R.id.setting_page_gesture_password, ".ui.GesturePasswordActivity");
        entries.put(R.id.setting_page_about, ".ui.AboutActivity");
        for (Map.Entry<Integer, String> entry : entries.entrySet()) {
            click(home, entry.getKey());
            assertEquals(entry.getValue(), started(home));
        }
        // the pay password row only once the bank deposit account is open
        assertEquals(View.GONE, home.findViewById(R.id.setting_page_pay_password).getVisibility());

        // While signed in, the login button opens a logout confirmation dialog rather than the
        // login screen; its confirm button logs out, and the label flip is awaited because logging
        // out does not finish at once.
        click(home, R.id.setting_page_login_button);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_logout).performClick();
        final TextView login = (TextView) home.findViewById(R.id.setting_page_login_button);
        waitUntil(() -> "快速登录".contentEquals(login.getText()));
        // Once logged out the first group of setting rows is hidden, and the same button now
        // starts LoginActivity.
        assertEquals(View.GONE, home.findViewById(R.id.setting_page_setting_layout_1).getVisibility());
        click(home, R.id.setting_page_login_button);
        assertEquals(".ui.LoginActivity", started(home));
    }

    /** The questionnaire's form posted as the page posts it, with the cookie the app set for the page. */
    private static String postForm(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        // The cookie the app stored for the page's URL goes on the request, so the backend sees
        // the same session the page would.
        c.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The "\\A" delimiter makes next() return the whole body as one token; an empty body would
        // make next() throw NoSuchElementException.
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void riskAssessmentOnItsPageChangesTheLevelInSettings() throws Exception {
        signIn(PHONE, "abc12345");
        IndexActivity home = settings();
        click(home, R.id.setting_page_risk_assessment);
        CommonWebActivity web = next(home, CommonWebActivity.class);
        WebView page = (WebView) web.findViewById(R.id.common_web_view);
        // Answering level 3 must bring back a page that calls the bridge with that level and its
        // label.
        String done = postForm(shadowOf(page).getLastLoadedUrl(), "level=3");
        assertTrue(done, done.contains("jsCallback.completeAssessment(3, \"平衡型\")"));
        ((CommonWebActivity.JavaScriptInterface) shadowOf(page).getJavascriptInterface("jsCallback")).completeAssessment(3, "平衡型");
        // completeAssessment finishes the web screen and writes the new label into the settings
        // row.
        assertTrue(web.isFinishing());
        assertEquals("平衡型", text(home, R.id.setting_page_risk_assessment_text));
        // settings() starts a fresh IndexActivity, so this checks the level is still shown after
        // the page is built again, not only on the old view.
        assertEquals("平衡型", text(settings(), R.id.setting_page_risk_assessment_text));
    }

    @Test
    public void aboutChecksTheVersionOpensFeedbackAndAboutUs() throws Exception {
        signIn(PHONE, "abc12345");
        IndexActivity home = settings();
        click(home, R.id.setting_page_about);
        AboutActivity about = next(home, AboutActivity.class);
        assertTrue(texts(about).toString(), texts(about).contains("当前版本 V1.0"));
        click(about, R.id.about_check_update);
        // waitForToast blocks until the up-to-date toast appears after the version check.
        waitForToast("已是最新版本");

        click(about, R.id.about_feedback);
        AliFeedBackActivity feedback = next(about, AliFeedBackActivity.class);
        // The feedback screen opens the feedback API exactly once and then finishes itself
        // straight away.
        assertEquals(1, FeedbackAPI.openCount);
        assertTrue(feedback.isFinishing());

        click(about, R.id.about_us);
        AboutUsActivity us = next(about, AboutUsActivity.class);
        String url = shadowOf((WebView) us.findViewById(R.id.about_us_view)).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:8089/about-us", url);
        assertTrue(served(url).contains("关于我们"));
    }

    @Test
    public void feedbackAsksALoggedOutUserToLogInFirst() {
        // The account is only registered, not signed in, so the app is logged out and feedback has
        // to go through login first.
        BackendServer.register(PHONE, "abc12345");
        IndexActivity home = settings();
        click(home, R.id.setting_page_about);
        AboutActivity about = next(home, AboutActivity.class);
        click(about, R.id.about_feedback);
        LoginActivity login = next(about, LoginActivity.class);
        assertEquals(0, FeedbackAPI.openCount);
        ((EditText) login.findViewById(R.id.login_activity_phone_num)).setText(PHONE);
        ((EditText) login.findViewById(R.id.login_activity_password)).setText("abc12345");
        click(login, R.id.login_activity_login_button);
        // Login answers asynchronously, so the test polls until the login screen has started
        // something before taking it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, AliFeedBackActivity.class);
        assertEquals(1, FeedbackAPI.openCount);
    }

    @Test
    public void customerServiceIsCalledOnlyWhenConfirmed() {
        // No sign-in is needed; the service-phone row works for guests too.
        IndexActivity home = settings();
        click(home, R.id.customer_service_phone);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel_a_call).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        click(home, R.id.customer_service_phone);
        // The dialog from the first click is used again, so this relies on the page showing the
        // same Dialog instance a second time.
        dialog.findViewById(R.id.make_a_call).performClick();
        Intent call = shadowOf(home).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; nothing is called until the
        // user confirms there.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
        assertFalse(dialog.isShowing());
    }
}
