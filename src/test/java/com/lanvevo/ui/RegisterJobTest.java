/*
 * Tests registration on Robolectric. setUp registers REFERRER on the backend, so it can refer a
 * new user and also counts as an already registered phone. The main test goes from the settings
 * tab through login to register, checks the saved session and the result the login screen returns,
 * then skips the gesture password to reach account opening. The other tests walk through each
 * refused input and the code button's countdown. requestCode types a phone and blocks until the
 * countdown label shows, which proves the backend accepted the request.
 */
package com.lanvevo.ui;

import static com.lanvevo.AppDriver.backend;
import static com.lanvevo.AppDriver.click;
import static com.lanvevo.AppDriver.next;
import static com.lanvevo.AppDriver.pass;
import static com.lanvevo.AppDriver.start;
import static com.lanvevo.AppDriver.text;
import static com.lanvevo.AppDriver.texts;
import static com.lanvevo.AppDriver.type;
import static com.lanvevo.AppDriver.waitForToast;
import static com.lanvevo.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanvevo.R;
import com.lanvevo.domain.User;
import com.lanvevo.service.SessionService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.BackendServer;

/** The register job: from the login screen, with the SMS code, to opening a fund account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {
    /**
     * Phone number that each test registers or requests codes for; it is not registered before the
     * tests.
     */
    private static final String PHONE = "13800000001";
    private static final String REFERRER = "13900000001";

    @Before
    public void setUp() {
        backend();
        // REFERRER is registered before every test, so it can refer the new user and is also
        // refused as a phone that is already taken.
        BackendServer.register(REFERRER, "refer123");
    }

    @Test
    public void registerWithCodeAndReferrerLeadsToOpenFundAccount() {
        IndexActivity home = start(IndexActivity.class, new Intent());
        click(home, R.id.bottom_bar_setting);
        click(home, R.id.setting_page_login_button);
        LoginActivity login = next(home, LoginActivity.class);
        click(login, R.id.login_page_register);
        final RegisterActivity register = next(login, RegisterActivity.class);

        requestCode(register, PHONE);
        // The real code is read from BackendServer; requestCode has already confirmed that it was
        // sent.
        type(register, R.id.register_activity_verification_code, BackendServer.lastSmsCode(PHONE));
        type(register, R.id.register_activity_password, "abc12345");
        // The referrer layout is tapped before the referrer phone is typed.
        click(register, R.id.register_activity_has_referrer_layout);
        type(register, R.id.register_activity_referrer_phone_num, REFERRER);
        click(register, R.id.register_activity_confirm_button);
        // The register screen finishing marks the end of the asynchronous registration.
        waitUntil(register::isFinishing);

        // logged in as the new user, referred by the referrer; the login screen closed with the token
        User user = new SessionService(register.getSharedPreferences("lanvevo", 0)).getUser();
        assertEquals(PHONE, user.getSecure_phone());
        assertNotEquals(0, user.getRefer_user_id());
        assertTrue(login.isFinishing());
        assertEquals(4014, shadowOf(login).getResultCode());
        assertTrue(shadowOf(login).getResultIntent().getStringExtra("TOKEN").length() > 0);
        // The settings button now offers logout, so home has received the login result.
        assertEquals("退出登录", text(home, R.id.setting_page_login_button));

        // skipping the gesture password leads on to opening the fund account
        CreateGesturePasswordActivity gesture = next(register, CreateGesturePasswordActivity.class);
        click(gesture, R.id.cancel_gesture_password);
        OpenFundAccountActivity open = next(gesture, OpenFundAccountActivity.class);
        assertTrue(texts(open).contains("恭喜您注册成功"));
    }

    @Test
    public void emptyFieldsBadPhoneShortPasswordWrongCodeAndRegisteredPhoneAreRefused() {
        RegisterActivity register = start(RegisterActivity.class, new Intent());
        click(register, R.id.register_activity_confirm_button);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits: a phone number one digit short is refused before any request is made.
        type(register, R.id.register_activity_phone_num, "1380000000");
        click(register, R.id.register_activity_get_auth_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_activity_phone_num, REFERRER);
        click(register, R.id.register_activity_get_auth_code);
        // REFERRER is already registered, so the backend refuses the code request.
        waitForToast("该手机号已注册");

        requestCode(register, PHONE);
        click(register, R.id.register_activity_confirm_button);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Any non-empty code passes the local check; 12345 fails only at the backend once a valid
        // password is typed.
        type(register, R.id.register_activity_verification_code, "12345");
        click(register, R.id.register_activity_confirm_button);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Five characters is below the 6-16 limit.
        type(register, R.id.register_activity_password, "abc12");
        click(register, R.id.register_activity_confirm_button);
        assertEquals("密码长度为6-16个字符", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_activity_password, "abc12345");
        click(register, R.id.register_activity_confirm_button);
        waitForToast("验证码错误");
        // The backend refused the code, so no token is saved and the screen stays open.
        assertNull(new SessionService(register.getSharedPreferences("lanvevo", 0)).getToken());
        assertFalse(register.isFinishing());
    }

    @Test
    public void codeButtonCountsDownAndSendsNoCodeMeanwhile() {
        RegisterActivity register = start(RegisterActivity.class, new Intent());
        requestCode(register, PHONE);
        String code = BackendServer.lastSmsCode(PHONE);
        String label = text(register, R.id.register_activity_get_auth_code);
        // The label reads 重新获取(N), and N is cut from after the opening parenthesis up to the last
        // character; for example 重新获取(45) gives 45.
        int left = Integer.parseInt(label.substring("重新获取(".length(), label.length() - 1));
        // The 44-46 window allows for time spent before the label is read.
        assertTrue(label, left >= 44 && left <= 46);
        pass(20);
        // A click with left-20 seconds remaining changes nothing: the label keeps counting and no
        // new code is sent.
        click(register, R.id.register_activity_get_auth_code);
        assertEquals("重新获取(" + (left - 20) + ")", text(register, R.id.register_activity_get_auth_code));
        assertEquals(code, BackendServer.lastSmsCode(PHONE));
        // left-19 seconds is one more than the remaining left-20, so the countdown ends; with left
        // 45 the waits are 20 and 26 seconds, 46 in all.
        pass(left - 19);
        assertEquals("获取验证码", text(register, R.id.register_activity_get_auth_code));
        // Once the label is back, a new request is accepted again.
        requestCode(register, PHONE);
    }

    /** Types the phone and asks for the code; returns when the sent code's countdown runs. */
    private static void requestCode(final RegisterActivity register, String phone) {
        type(register, R.id.register_activity_phone_num, phone);
        click(register, R.id.register_activity_get_auth_code);
        // The label switches to the countdown only after the backend accepts the request.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(register, R.id.register_activity_get_auth_code).startsWith("重新获取");
            }
        });
        assertEquals("短信验证码已发送,10分钟内有效", ShadowToast.getTextOfLatestToast());
    }

}
