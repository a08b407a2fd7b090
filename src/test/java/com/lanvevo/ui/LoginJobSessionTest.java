/*
 * Robolectric tests drive the app's screens through the AppDriver helpers against BackendServer,
 * checking what happens to the stored session on logout, on an expired token at launch and
 * mid-flow, and when a push says the account logged in on another device. Each test starts from
 * backend() in setUp and usually signs in first. The session is read back through a new
 * SessionService over the "lanvevo" preferences, so assertions see what the app stored. Token
 * lifetime on BackendServer is set per test to force expiry, and validToken asks the server
 * directly through a Retrofit AuthService.
 */
package com.lanvevo.ui;

import static com.lanvevo.AppDriver.answer;
import static com.lanvevo.AppDriver.backend;
import static com.lanvevo.AppDriver.click;
import static com.lanvevo.AppDriver.login;
import static com.lanvevo.AppDriver.next;
import static com.lanvevo.AppDriver.pass;
import static com.lanvevo.AppDriver.shows;
import static com.lanvevo.AppDriver.signIn;
import static com.lanvevo.AppDriver.start;
import static com.lanvevo.AppDriver.text;
import static com.lanvevo.AppDriver.type;
import static com.lanvevo.AppDriver.waitForToast;
import static com.lanvevo.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.lanvevo.R;
import com.lanvevo.app.NetworkModule;
import com.lanvevo.ext.retrofit.CookieContainer;
import com.lanvevo.bean.TokenValidBean;
import com.lanvevo.service.AuthService;
import com.lanvevo.service.SessionService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import retrofit.RestAdapter;
import stubserver.BackendServer;

/** The session around login: logout, the token check, token expiry and the login on another device. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobSessionTest {
    /**
     * The masked greeting is derived from this number, so it must stay 11 digits: settings()
     * builds 138****0004 from its first three and last four digits.
     */
    private static final String PHONE = "13800000004";
    private static final String PASSWORD = "abc12345";

    @Before
    public void setUp() {
        backend();
    }

    @Test
    public void logoutFromSettings() {
        signIn(PHONE, PASSWORD);
        // The token is kept before logout so the server can be asked afterwards whether it still
        // accepts it.
        String token = session().getToken();
        IndexActivity home = settings();
        click(home, R.id.setting_page_login_button);
        // Logout asks for confirmation in a dialog; clickInDialog taps its confirm button and
        // idles the main looper.
        clickInDialog(R.id.confirm_logout);
        // The button going back to its login label is the sign that the logout has reached the
        // screen.
        waitUntil(shows(home, R.id.setting_page_login_button, "快速登录"));
        // After logout the token is an empty string, not null, while the user is null.
        assertEquals("", session().getToken());
        assertNull(session().getUser());
        // The server must have dropped the old token too, not only the app.
        assertFalse(validToken(token));
    }

    @Test
    public void anExpiredTokenIsDroppedAtStart() {
        // A 1 ms lifetime makes the token issued by the sign-in below already expired when the
        // launch screen checks it.
        BackendServer.setTokenLifetimeMillis(1);
        signIn(PHONE, PASSWORD);
        LaunchPageActivity launch = start(LaunchPageActivity.class, null);
        // The launch screen's check clears the token later than start returns, so the test polls
        // until the stored token is empty.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "".equals(session().getToken());
            }
        });
        pass(2);
        // next expects the launch screen to have started the guide once pass(2) has returned.
        GuideActivity guide = next(launch, GuideActivity.class);
        click(guide, R.id.guide_start);
        IndexActivity home = next(guide, IndexActivity.class);
        click(home, R.id.bottom_bar_setting);
        // With the token dropped, settings show the login label instead of a greeting.
        assertEquals("快速登录", text(home, R.id.setting_page_login_button));
    }

    @Test
    public void aCookieOneServiceReceivesIsSentByTheOthers() {
        // Both containers are built over the same preferences file, as the module provides them
        // for each service.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("lanvevo", 0);
        NetworkModule network = new NetworkModule();
        CookieContainer auth = network.provideCookieContainer(prefs);
        CookieContainer home = network.provideCookieContainer(prefs);
        auth.setCookie("rui-session=first");
        // A cookie set on one container is read from the other, so the two share their storage
        // rather than holding it per instance.
        assertEquals("rui-session=first", home.getCookie());
        // a new session: the other service sends the new cookie, not the one it sent before
        auth.setCookie("rui-session=second");
        assertEquals("rui-session=second", home.getCookie());
    }

    @Test
    public void aScreenMeetingAnExpiredTokenClearsTheSessionAndOpensLogin() {
        signIn(PHONE, PASSWORD);
        IndexActivity home = settings();
        // The login password row opens SafetyVerificationActivity, whose next step calls the
        // server with the token.
        click(home, R.id.setting_page_login_password);
        SafetyVerificationActivity safety = next(home, SafetyVerificationActivity.class);
        // from now on the token lapses as soon as it is used
        BackendServer.setTokenLifetimeMillis(1);
        click(safety, R.id.safety_verification_get_auth_code);
        // The code request still goes through; the expired token is met at the next step.
        waitForToast("校验码已经发送到您的手机，10分钟内有效");
        type(safety, R.id.safety_verification_auth_code, BackendServer.lastSmsCode(PHONE));
        click(safety, R.id.safety_verification_next);
        // Pressing next meets the expiry: the screen must show this toast, clear the token and
        // start LoginActivity.
        waitForToast("登录已失效，请重新登录");
        assertEquals("", session().getToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(safety).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoginOnAnotherDeviceShowsTheOfflineDialogAndReloginClosesIt() {
        signIn(PHONE, PASSWORD);
        // The offline notice below is built for this token, so it is read before the other-device
        // login.
        String token = session().getToken();
        IndexActivity home = settings();
        // FIRST_LOGIN is set to false in the preferences before the relogin that comes later in
        // this test.
        home.getSharedPreferences("lanvevo", 0).edit().putBoolean("FIRST_LOGIN", false).commit();
        click(home, R.id.setting_page_login_password);
        SafetyVerificationActivity safety = next(home, SafetyVerificationActivity.class);
        // The same account logs in from a second device named OtherPhone; the dialog text quotes
        // that name.
        login(PHONE, PASSWORD, "other-device", "OtherPhone");

        // the platform pushes its notice to this device
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to this app's receivers.
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName());
        // EXTRA_EXTRA carries the notice BackendServer builds for the old token.
        app.sendBroadcast(push.putExtra(JPushInterface.EXTRA_EXTRA, BackendServer.offlineNotice(token)));
        // Idling the main looper delivers the broadcast, so the receiver has started the dialog
        // before its intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is started from the intent the receiver launched, so it gets the same extras.
        OfflineDialogActivity dialog = start(OfflineDialogActivity.class, shadowOf(app).getNextStartedActivity());
        assertTrue(text(dialog, R.id.offline_dialog_content).contains("在OtherPhone上登录，您已被迫下线"));
        // Receiving the notice alone clears the token and puts the settings button back to its
        // login label.
        assertEquals("", session().getToken());
        assertEquals("快速登录", text(home, R.id.setting_page_login_button));

        // while the dialog shows, a screen meeting the dead token leaves the login to the dialog
        click(safety, R.id.safety_verification_get_auth_code);
        // The code button returning to its idle label shows the request ended without starting a
        // countdown.
        waitUntil(shows(safety, R.id.safety_verification_get_auth_code, "获取验证码"));
        // The safety screen starts no LoginActivity, because the open offline dialog owns the
        // relogin.
        assertNull(shadowOf(safety).getNextStartedActivity());

        click(dialog, R.id.offline_dialog_relogin);
        LoginActivity login = next(dialog, LoginActivity.class);
        type(login, R.id.login_activity_phone_num, PHONE);
        type(login, R.id.login_activity_password, PASSWORD);
        click(login, R.id.login_activity_login_button);
        // A successful relogin finishes the dialog.
        waitUntil(dialog::isFinishing);
        assertTrue(session().getToken().length() > 0);
        // The relogin also finishes the safety and login screens but leaves home open.
        assertTrue(safety.isFinishing() && login.isFinishing() && !home.isFinishing());
    }

    @Test
    public void settingsShowTheRiskLevelAndTheCertifiedPhone() {
        signIn(PHONE, PASSWORD);
        IndexActivity home = settings();
        assertEquals("保守型", text(home, R.id.setting_page_risk_assessment_text));

        click(home, R.id.setting_page_certification_phone);
        CertificationPhoneActivity phone = next(home, CertificationPhoneActivity.class);
        // The certified phone is masked to its first three and last four digits, and its field is
        // disabled so it can't be edited.
        assertEquals("138****0004", text(phone, R.id.certification_phone_num));
        assertFalse(phone.findViewById(R.id.certification_phone_num).isEnabled());
    }

    /** Home on the settings tab, drawn for the signed-in user. */
    private static IndexActivity settings() {
        IndexActivity home = start(IndexActivity.class, new Intent());
        click(home, R.id.bottom_bar_setting);
        // For PHONE 13800000004: substring(0, 3) is 138 and substring(7) is 0004, so the awaited
        // greeting ends in 138****0004.
        waitUntil(shows(home, R.id.setting_page_greetings, "您好," + PHONE.substring(0, 3) + "****" + PHONE.substring(7)));
        return home;
    }

    private static boolean validToken(String token) {
        // answer hands the lambda a callback and returns what the server answered; the platform
        // argument is the string android.
        TokenValidBean valid = answer(callback -> api().validToken("android", token, callback));
        return valid.isToken_valid();
    }

    private static AuthService api() {
        // A new RestAdapter on the same apiurl_ endpoint the app uses, so the token is checked
        // without going through a screen.
        return new RestAdapter.Builder().setEndpoint(getString(R.string.apiurl_)).build().create(AuthService.class);
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static SessionService session() {
        // A new SessionService over the preferences on each call, so no state from an earlier read
        // carries over.
        return new SessionService(RuntimeEnvironment.getApplication().getSharedPreferences("lanvevo", 0));
    }

    /** A tap on a view of the dialog shown last. */
    private static void clickInDialog(int id) {
        // Only the most recently shown dialog is searched, so this must run while the confirm
        // dialog is still the latest.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // Idling the looper runs the click's effects before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
