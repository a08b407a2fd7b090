/*
 * Robolectric tests walk the password flows screen by screen. The forgotten password goes from
 * login through SafetyVerificationActivity2, for an account holder VerifyIdCardActivity2, then
 * LoginPasswordResetActivity2; the change from settings goes through SafetyVerificationActivity,
 * optionally VerifyIdCardActivity, then LoginPasswordResetActivity, and the real-name check screen
 * leads there too. accountHolder opens a bank deposit account through the platform's form API and
 * the bank endpoint, which adds the ID card step. Each successful flow ends in assertLogsIn, where
 * the old password must fail and the new one log in; started waits for a screen to launch its next
 * one before next reads it.
 */
package com.lanvevo.ui;

import static com.lanvevo.AppDriver.backend;
import static com.lanvevo.AppDriver.click;
import static com.lanvevo.AppDriver.next;
import static com.lanvevo.AppDriver.pass;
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

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.lanvevo.R;
import com.lanvevo.service.SessionService;
import com.lanvevo.service.pay.Ruiapi;
import com.lanvevo.service.pay.Umbpay;
import com.lanvevo.service.pay.UmbpayResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.BackendServer;

/**
 * Resetting the login password: forgotten, from the login screen, or changed from settings; for a
 * user with a bank deposit account the ID card is checked too. Each ends in a login with the new
 * password.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetJobTest {
    /**
     * Shown masked as 138****0003 on the safety screen; SMS codes are looked up by this number.
     */
    private static final String PHONE = "13800000003";
    private static final String OLD = "old12345";
    private static final String NEW = "new12345";
    /**
     * The account is opened with this number, so only it passes the later ID card checks.
     */
    private static final String ID_CARD = "110101199003074477";

    @Before
    public void setUp() {
        backend();
    }

    @Test
    public void forgottenPasswordIsResetFromTheLoginScreen() {
        // register creates the account with OLD without signing in, as this flow starts logged
        // out.
        BackendServer.register(PHONE, OLD);
        IndexActivity home = start(IndexActivity.class, new Intent());
        click(home, R.id.bottom_bar_setting);
        // While signed out, the settings login button opens LoginActivity.
        click(home, R.id.setting_page_login_button);
        LoginActivity login = next(home, LoginActivity.class);
        click(login, R.id.login_activity_forget_password);
        SafetyVerificationActivity2 safety = next(login, SafetyVerificationActivity2.class);
        type(safety, R.id.safety_verification_phone_2, PHONE);
        click(safety, R.id.safety_verification_get_auth_code);
        // The forgotten-password screens use their own toast wording, different from the settings
        // flow's.
        waitForToast("校验码已发送到您的手机，10分钟内输入有效");
        // The code is read from what BackendServer sent to PHONE.
        type(safety, R.id.safety_verification_auth_code, BackendServer.lastSmsCode(PHONE));
        click(safety, R.id.safety_verification_next);
        // started waits until the safety screen has launched its next screen, which happens only
        // after the code check answers.
        LoginPasswordResetActivity2 reset = next(started(safety), LoginPasswordResetActivity2.class);
        setNewPassword2(reset);
        // Finishing the reset also closes the safety screen beneath it.
        assertTrue(safety.isFinishing());

        // The login screen is still open below the flow and is reused to check both passwords.
        assertLogsIn(login, OLD, NEW);
    }

    @Test
    public void forgottenPasswordOfAnAccountHolderNeedsTheIdCard() throws Exception {
        accountHolder();
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.login_activity_forget_password);
        SafetyVerificationActivity2 safety = next(login, SafetyVerificationActivity2.class);
        type(safety, R.id.safety_verification_phone_2, PHONE);
        click(safety, R.id.safety_verification_get_auth_code);
        waitForToast("校验码已发送到您的手机，10分钟内输入有效");
        type(safety, R.id.safety_verification_auth_code, BackendServer.lastSmsCode(PHONE));
        click(safety, R.id.safety_verification_next);
        VerifyIdCardActivity2 verify = next(started(safety), VerifyIdCardActivity2.class);
        // The two-character holder name is shown with its first character masked, leaving *三.
        assertEquals("*三", text(verify, R.id.verify_idcard_name));
        type(verify, R.id.verify_idcard_card_num, ID_CARD);
        click(verify, R.id.verify_idcard_next_step);
        LoginPasswordResetActivity2 reset = next(started(verify), LoginPasswordResetActivity2.class);
        setNewPassword2(reset);
        // Both screens of the flow are finished once the reset is done.
        assertTrue(safety.isFinishing() && verify.isFinishing());

        assertLogsIn(login, OLD, NEW);
    }

    @Test
    public void passwordIsChangedFromSettings() {
        signIn(PHONE, OLD);
        IndexActivity home = settings();
        // Without a deposit account, the verified code leads straight to the reset screen.
        LoginPasswordResetActivity reset = next(verifiedCode(home), LoginPasswordResetActivity.class);
        setNewPassword(reset);

        assertLogsIn(start(LoginActivity.class, new Intent()), OLD, NEW);
    }

    @Test
    public void passwordOfAnAccountHolderIsChangedFromSettingsWithTheIdCard() throws Exception {
        accountHolder();
        IndexActivity home = settings();
        VerifyIdCardActivity verify = next(verifiedCode(home), VerifyIdCardActivity.class);
        assertEquals("*三", text(verify, R.id.verify_idcard_name));
        // a malformed number is refused here; a well-formed other one by the platform
        type(verify, R.id.verify_idcard_card_num, "11010119900307447");
        click(verify, R.id.verify_idcard_next_step);
        // The 17-character number fails the local format check, so its toast is already there with
        // no wait.
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.verify_idcard_card_num, "11010519491231002x");
        click(verify, R.id.verify_idcard_next_step);
        // A well-formed but different number goes to the platform, whose refusal comes later,
        // hence waitForToast.
        waitForToast("请输入已验证的身份证号");
        type(verify, R.id.verify_idcard_card_num, ID_CARD);
        click(verify, R.id.verify_idcard_next_step);
        LoginPasswordResetActivity reset = next(started(verify), LoginPasswordResetActivity.class);
        setNewPassword(reset);

        assertLogsIn(start(LoginActivity.class, new Intent()), OLD, NEW);
    }

    @Test
    public void theRealNameCheckTakesOnlyTheAccountHoldersIdCard() throws Exception {
        accountHolder();
        SessionService session = new SessionService(RuntimeEnvironment.getApplication().getSharedPreferences("lanvevo", 0));
        // The check screen is given the token and user as extras instead of going through
        // settings.
        LoginSafetyRealNameVerifiActivity check = start(LoginSafetyRealNameVerifiActivity.class,
                new Intent().putExtra("TOKEN", session.getToken()).putExtra("USER", session.getUser()));
        click(check, R.id.real_name_verify_get_auth_code);
        waitForToast("短信验证码已发送，10分钟内有效");
        type(check, R.id.real_name_verify_auth_code, BackendServer.lastSmsCode(PHONE));
        type(check, R.id.real_name_verify_id_card, "11010519491231002x");
        click(check, R.id.safety_verification_next);
        waitForToast("请输入已验证的身份证号");
        // A refused ID card must not start the next screen.
        assertNull(shadowOf(check).getNextStartedActivity());
        type(check, R.id.real_name_verify_id_card, ID_CARD);
        click(check, R.id.safety_verification_next);
        setNewPassword(next(started(check), LoginPasswordResetActivity.class));

        assertLogsIn(start(LoginActivity.class, new Intent()), OLD, NEW);
    }

    @Test
    public void phoneCodeAndPasswordRulesOfTheForgottenPasswordScreens() {
        BackendServer.register(PHONE, OLD);
        // Started alone with an empty intent, since the field checks need no earlier screen.
        SafetyVerificationActivity2 safety = start(SafetyVerificationActivity2.class, new Intent());
        click(safety, R.id.safety_verification_get_auth_code);
        // An empty phone field is refused before any request.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(safety, R.id.safety_verification_phone_2, "1380000000");
        click(safety, R.id.safety_verification_get_auth_code);
        // Ten digits are one short of a phone number and refused locally.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(safety, R.id.safety_verification_phone_2, "13800000099");
        click(safety, R.id.safety_verification_get_auth_code);
        // A well-formed but unregistered number is refused by the server.
        waitForToast("该手机号未注册");

        type(safety, R.id.safety_verification_phone_2, PHONE);
        click(safety, R.id.safety_verification_next);
        // Next without a code is refused locally.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        pass(46);
        click(safety, R.id.safety_verification_get_auth_code);
        waitForToast("校验码已发送到您的手机，10分钟内输入有效");
        // A successful request turns the button into a countdown label.
        assertTrue(text(safety, R.id.safety_verification_get_auth_code).startsWith("重新获取("));
        type(safety, R.id.safety_verification_auth_code, "12345");
        click(safety, R.id.safety_verification_next);
        waitForToast("验证码错误");
        // A wrong code is refused by the server and no next screen starts.
        assertNull(shadowOf(safety).getNextStartedActivity());
        type(safety, R.id.safety_verification_auth_code, BackendServer.lastSmsCode(PHONE));
        click(safety, R.id.safety_verification_next);

        LoginPasswordResetActivity2 reset = next(started(safety), LoginPasswordResetActivity2.class);
        type(reset, R.id.reset_login_password, "abc12");
        click(reset, R.id.reset_login_password_confirm);
        // Five characters are under the 6 to 16 range.
        assertEquals("密码应为6-16位字符，空格除外", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.reset_login_password, "abc 12345");
        click(reset, R.id.reset_login_password_confirm);
        // A space is refused even though the length is within range.
        assertEquals("密码应为6-16位字符，空格除外", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
    }

    @Test
    public void newPasswordRulesOfTheSettingsScreen() {
        signIn(PHONE, OLD);
        LoginPasswordResetActivity reset = next(verifiedCode(settings()), LoginPasswordResetActivity.class);
        click(reset, R.id.reset_login_password_confirm);
        // On the settings screen an empty password gets its own toast.
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.reset_login_password, "abc12");
        click(reset, R.id.reset_login_password_confirm);
        assertEquals("密码长度为6-16位，空格除外", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.reset_login_password, "abcdefgh123456789");
        click(reset, R.id.reset_login_password_confirm);
        // abcdefgh123456789 has 17 characters, one over the 16 limit, and gets the same toast as
        // the 5-character one.
        assertEquals("密码长度为6-16位，空格除外", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
    }

    /** From settings, the login password row, then the code sent to the certified phone. */
    private static SafetyVerificationActivity verifiedCode(IndexActivity home) {
        click(home, R.id.setting_page_login_password);
        SafetyVerificationActivity safety = next(home, SafetyVerificationActivity.class);
        // The certified phone is masked to its first three and last four digits.
        assertEquals("138****0003", text(safety, R.id.safety_verification_phone));
        click(safety, R.id.safety_verification_get_auth_code);
        waitForToast("校验码已经发送到您的手机，10分钟内有效");
        type(safety, R.id.safety_verification_auth_code, BackendServer.lastSmsCode(PHONE));
        click(safety, R.id.safety_verification_next);
        // The safety screen is returned once it has started its next screen, so the caller's next
        // can read it.
        return started(safety);
    }

    private static void setNewPassword(LoginPasswordResetActivity reset) {
        type(reset, R.id.reset_login_password, NEW);
        click(reset, R.id.reset_login_password_confirm);
        waitForToast("设置成功");
        pass(3);
        // The reset screen must be finishing once pass(3) has returned after the success toast.
        assertTrue(reset.isFinishing());
    }

    private static void setNewPassword2(LoginPasswordResetActivity2 reset) {
        type(reset, R.id.reset_login_password, NEW);
        click(reset, R.id.reset_login_password_confirm);
        waitForToast("修改密码成功");
        pass(3);
        assertTrue(reset.isFinishing());
    }

    /** The old password is refused on the login screen and the new one logs in. */
    private static void assertLogsIn(final LoginActivity login, String oldPassword, String newPassword) {
        type(login, R.id.login_activity_phone_num, PHONE);
        type(login, R.id.login_activity_password, oldPassword);
        click(login, R.id.login_activity_login_button);
        // The old password must be refused before the new one is tried on the same screen.
        waitForToast("用户名或密码错误");
        type(login, R.id.login_activity_password, newPassword);
        click(login, R.id.login_activity_login_button);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        // The stored user's secure phone confirms that the new password logged in as PHONE.
        assertEquals(PHONE, new SessionService(login.getSharedPreferences("lanvevo", 0)).getUser().getSecure_phone());
    }

    /** Settings of the signed-in user, drawn. */
    private static IndexActivity settings() {
        final IndexActivity home = start(IndexActivity.class, new Intent());
        click(home, R.id.bottom_bar_setting);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the greeting's prefix is awaited, not the masked phone after it.
                return text(home, R.id.setting_page_greetings).startsWith("您好,");
            }
        });
        return home;
    }

    /**
     * A signed-in user who opened a bank deposit account as the app's forms do it: the platform's
     * form, the bank's answer to it, and the callback with that answer.
     */
    private static void accountHolder() throws Exception {
        signIn(PHONE, OLD);
        Context app = RuntimeEnvironment.getApplication();
        String token = new SessionService(app.getSharedPreferences("lanvevo", 0)).getToken();
        // Ruiapi talks to the platform under the same apiurl_ endpoint, with /mobileapi/ appended.
        Ruiapi api = new Ruiapi(app.getString(R.string.apiurl_) + "/mobileapi/");
        Map<String, Object> fields = new HashMap<String, Object>();
        fields.put("token", token);
        fields.put("idcard_name", "张三");
        fields.put("idcard_number", ID_CARD);
        // The platform answers with an encrypted form; its xml and mac go to the bank unchanged.
        Ruiapi.FormResult form = api.form("syncuser-tform", fields);
        Map<String, String> encrypt = new HashMap<String, String>();
        encrypt.put("xml", form.form.encrypt.xml);
        encrypt.put("mac", form.form.encrypt.mac);
        // The bank submission also needs a pay password and the latest SMS code sent to PHONE.
        encrypt.put("password", "pay12345");
        encrypt.put("verifycode", BackendServer.lastSmsCode(PHONE));
        UmbpayResult bank = new Umbpay(app.getString(R.string.umbpayurl))
                .submit(new Gson().toJson(encrypt), form.form.trancode, form.form.merchantno);
        // The map is reused for the callback, so the name and ID card are cleared first.
        fields.clear();
        fields.put("token", token);
        fields.put("xml", bank.xml);
        fields.put("mac", bank.mac);
        // Handing the bank's xml and mac back through the callback form completes the account on
        // the platform.
        api.form("callback", fields);
    }

    /** The screen, once it has started its next screen. */
    private static <A extends Activity> A started(final A activity) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peekNextStartedActivity leaves the started intent in place, so next can still
                // take it afterwards.
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return activity;
    }

}
