/*
 * Exercises the login screen from each place that opens it: the account tab, the settings tab, the
 * home's message button and a loan that needs a user. Each origin is checked for the result code
 * and extras the login returns, on success and on cancel. Every test starts from backend() with
 * PHONE registered. logIn fills in and submits the form and waits for the screen to close.
 * returnResult then hands the closed screen's result back to the screen that started it, which
 * Robolectric does not do by itself. The last test covers the form's own checks and the banner the
 * login screen loads.
 */
package com.lanvevo.ui;

import static com.lanvevo.AppDriver.backend;
import static com.lanvevo.AppDriver.click;
import static com.lanvevo.AppDriver.next;
import static com.lanvevo.AppDriver.shows;
import static com.lanvevo.AppDriver.start;
import static com.lanvevo.AppDriver.text;
import static com.lanvevo.AppDriver.type;
import static com.lanvevo.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.lanvevo.R;
import com.lanvevo.service.SessionService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.BackendServer;

/** The login job: from the account and settings tabs, from a loan that needs a user, and its routes. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private static final String PHONE = "13800000002";
    private static final String PASSWORD = "abc12345";

    @Before
    public void setUp() {
        backend();
        // Registration is repeated for every test, so each test finds the account in the stub
        // backend without signing in first.
        BackendServer.register(PHONE, PASSWORD);
    }

    @Test
    public void firstLoginFromTheAccountTabShowsTheAccountAndSettings() {
        final IndexActivity home = start(IndexActivity.class, new Intent());
        click(home, R.id.bottom_bar_account);
        LoginActivity login = next(home, LoginActivity.class);
        logIn(login, PHONE, PASSWORD);
        // From the account tab a successful login closes with result code 40012. This is a
        // different code from the one used when the login is opened from the message button.
        assertEquals(40012, shadowOf(login).getResultCode());
        // Without this, home would never see the login result and would not load the account.
        returnResult(home, login);
        // the account's answer fills its grid of entries
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The account tab counts as loaded once its grid has an adapter. No particular
                // entries are checked.
                return ((GridView) home.findViewById(R.id.my_account_frag_gridview)).getAdapter() != null;
            }
        });

        // settings greet the user and show the risk level read at login
        click(home, R.id.bottom_bar_setting);
        // The greeting masks the middle digits of 13800000002 as 138****0002. The login button now
        // carries the logout label, where a signed-out user sees the login label.
        waitUntil(shows(home, R.id.setting_page_greetings, "您好,138****0002"));
        assertEquals("保守型", text(home, R.id.setting_page_risk_assessment_text));
        assertEquals("退出登录", text(home, R.id.setting_page_login_button));
    }

    @Test
    public void theAccountTabOpensLoginOnce() {
        IndexActivity home = start(IndexActivity.class, new Intent());
        click(home, R.id.bottom_bar_account);
        next(home, LoginActivity.class);
        // After next has taken the login screen, nothing more may be queued. A second start from
        // the same tap fails here.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void loginFromALoanThatNeedsAUserReturnsToTheLoan() {
        final IndexActivity home = start(IndexActivity.class, new Intent());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The loan grid is only used once the home content layout is visible, that is,
                // after the home's data has arrived.
                return home.findViewById(R.id.index_frag_content_layout).getVisibility() == View.VISIBLE;
            }
        });
        GridView loans = (GridView) home.findViewById(R.id.gridview);
        // The first visible child is tapped with position 0 and id 0.
        loans.performItemClick(loans.getChildAt(0), 0, 0);
        final LoanDetailsActivity loan = next(home, LoanDetailsActivity.class);
        waitUntil(shows(loan, R.id.loan_detail_activity_button, "立即投资"));
        click(loan, R.id.loan_detail_activity_button);
        LoginActivity login = next(loan, LoginActivity.class);
        logIn(login, PHONE, PASSWORD);
        // the loan reloads for the user: a new user is sent to the risk questionnaire first
        waitUntil(shows(loan, R.id.loan_detail_activity_button, "立即投资"));
        click(loan, R.id.loan_detail_activity_button);
        // The second tap, made as the signed-in new user, starts a web screen whose REFER_URL ends
        // with the questionnaire path, instead of the login screen.
        Intent next = shadowOf(loan).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("REFER_URL").endsWith("/account-label/mobile-questionnaire-confirm"));
    }

    @Test
    public void cancelReturnsWhatEachOriginReads() {
        IndexActivity home = start(IndexActivity.class, new Intent());
        // from the home's message button
        click(home, R.id.index_msg_center);
        LoginActivity login = next(home, LoginActivity.class);
        click(login, R.id.login_page_cancel);
        assertTrue(login.isFinishing());
        // Cancelling a login opened from the message button returns 4014 and carries no TOKEN
        // extra at all.
        assertEquals(4014, shadowOf(login).getResultCode());
        assertNull(shadowOf(login).getResultIntent().getStringExtra("TOKEN"));
        // from the settings tab
        click(home, R.id.bottom_bar_setting);
        click(home, R.id.setting_page_login_button);
        login = next(home, LoginActivity.class);
        click(login, R.id.login_page_cancel);
        // From the settings tab, cancel instead returns LoginActivity.RESULT_CODE, with an empty
        // TOKEN and CLOSE set to "close".
        assertEquals(LoginActivity.RESULT_CODE, shadowOf(login).getResultCode());
        assertEquals("", shadowOf(login).getResultIntent().getStringExtra("TOKEN"));
        assertEquals("close", shadowOf(login).getResultIntent().getStringExtra("CLOSE"));
        // from the account tab
        click(home, R.id.bottom_bar_account);
        login = next(home, LoginActivity.class);
        click(login, R.id.login_page_cancel);
        assertTrue(login.isFinishing());
        // Cancelling from the account tab only has to close the screen and leave the stored token
        // empty.
        assertEquals("", new SessionService(home.getSharedPreferences("lanvevo", 0)).getToken());
    }

    @Test
    public void laterLoginFromHomeReturnsTheTokenAndReloadsHome() {
        // the user logged in on this install before
        final IndexActivity home = start(IndexActivity.class, new Intent());
        home.getSharedPreferences("lanvevo", 0).edit().putBoolean("FIRST_LOGIN", false).commit();
        click(home, R.id.index_msg_center);
        LoginActivity login = next(home, LoginActivity.class);
        logIn(login, PHONE, PASSWORD);
        // With FIRST_LOGIN false, a successful login from the message button returns 4014, the
        // same code the cancel test reads from this origin.
        assertEquals(4014, shadowOf(login).getResultCode());
        returnResult(home, login);
        click(home, R.id.index_msg_center);
        // Once the result is handed back, home counts as signed in, and the same button now opens
        // the message center instead of the login.
        assertEquals(MsgCenterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordIsRefusedAndTheLoginBannerLoads() {
        final LoginActivity login = start(LoginActivity.class, new Intent());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The banner entry is only tapped once the view has become visible, after the
                // login screen's banner data has loaded.
                return login.findViewById(R.id.phone_register_get_fund).getVisibility() == View.VISIBLE;
            }
        });
        click(login, R.id.phone_register_get_fund);
        Intent banner = shadowOf(login).getNextStartedActivity();
        assertEquals(IndexBannerActivity.class.getName(), banner.getComponent().getClassName());
        assertTrue(banner.getStringExtra("URL").length() > 0);

        // an empty password sends nothing; a wrong one is refused with the server's message
        type(login, R.id.login_activity_phone_num, PHONE);
        click(login, R.id.login_activity_login_button);
        // With the password left empty, the tap sends nothing and shows no toast at all, so the
        // latest toast is still null.
        assertNull(ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_activity_password, "wrong123");
        click(login, R.id.login_activity_login_button);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The server's refusal arrives asynchronously, so the test polls for its message
                // instead of asserting right after the tap.
                return "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(login.isFinishing());
        // After a refused login the stored token is still null, as it was before any login; it
        // does not become the empty string.
        assertNull(new SessionService(login.getSharedPreferences("lanvevo", 0)).getToken());
    }

    /** Logs in on the login screen and waits until it closes. */
    private static void logIn(final LoginActivity login, String phone, String password) {
        type(login, R.id.login_activity_phone_num, phone);
        type(login, R.id.login_activity_password, password);
        click(login, R.id.login_activity_login_button);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The screen finishes itself only after a successful login, so closing is the
                // signal that the login went through.
                return login.isFinishing();
            }
        });
    }

    /** Hands the closed screen's result to the screen that started it for a result. */
    private static void returnResult(Activity to, Activity from) {
        // The request intent is read from the starting screen's queue of results-for-start, and
        // the code and intent the closed screen set are delivered with it.
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent,
                shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        // Delivering the result only queues the starting screen's reaction; draining the main
        // looper runs that reaction before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
