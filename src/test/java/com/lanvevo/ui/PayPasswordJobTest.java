/*
 * Drives the payment-password reset on Robolectric. setUp opens an account through the
 * FundAccountJobTest helpers and taps the settings row, which leaves the safety-check screen in
 * verify. verified() fills in the ID number and an SMS code and returns the reset screen, and
 * newPassword() types and submits a new password. One test checks the masked identity shown and a
 * successful reset that closes both screens. The other walks through each field check and ends on
 * a wrong-code failure that keeps the reset screen open.
 */
package com.lanvevo.ui;

import static com.lanvevo.AppDriver.click;
import static com.lanvevo.AppDriver.next;
import static com.lanvevo.AppDriver.pass;
import static com.lanvevo.AppDriver.texts;
import static com.lanvevo.AppDriver.type;
import static com.lanvevo.AppDriver.waitUntil;
import static com.lanvevo.ui.FundAccountJobTest.ID;
import static com.lanvevo.ui.FundAccountJobTest.PHONE;
import static com.lanvevo.ui.FundAccountJobTest.dialog;
import static com.lanvevo.ui.FundAccountJobTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvevo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

/** Resetting the payment password from the settings tab: safety check, then the new password. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordJobTest {
    /**
     * Opened fresh by setUp before every test; verified() and both tests act on this same screen.
     */
    private SafetyVerifyActivity verify;

    /** An opened account; the settings tab's pay password row opens the safety check. */
    @Before
    public void setUp() {
        FundAccountJobTest.fresh();
        IndexActivity home = FundAccountJobTest.openAccount();
        click(home, R.id.setting_page_pay_password);
        verify = next(home, SafetyVerifyActivity.class);
    }

    /** The ID number typed, the code requested and typed; the reset screen SafetyVerifyActivity opens. */
    private ResetPaymentPasswordActivity verified(String code) {
        type(verify, R.id.safety_idcard, ID);
        pass(1);
        click(verify, R.id.safety_get_auth_code);
        // The code can be read from BackendServer only after this toast confirms it was sent, so
        // this wait must come before lastSmsCode.
        waitUntil(() -> toast().equals("验证码已发送到您的手机，10分钟有效"));
        // null means the code really sent to PHONE; any other value, such as 000000, is typed as
        // is and is only rejected when the new password is submitted.
        type(verify, R.id.safety_auth_code, code == null ? BackendServer.lastSmsCode(PHONE) : code);
        pass(1);
        click(verify, R.id.safety_next_step);
        ResetPaymentPasswordActivity reset = next(verify, ResetPaymentPasswordActivity.class);
        pass(1);
        return reset;
    }

    private static void newPassword(ResetPaymentPasswordActivity reset, String password) {
        type(reset, R.id.reset_password, password);
        pass(1);
        click(reset, R.id.reset_password_step);
    }

    @Test
    public void resetsThePayPassword() {
        assertTrue(texts(verify).toString(), texts(verify).toString().contains("姓名, *三, 身份证号, 手机号, 138****0015"));
        ResetPaymentPasswordActivity reset = verified(null);
        newPassword(reset, "newpay789");
        // The dialog fills in asynchronously, so its text is awaited before the whole string is
        // compared.
        waitUntil(() -> dialog().contains("修改"));
        assertEquals("成功 修改成功 ", dialog());
        // Time runs on before both screens are checked as finishing.
        pass(3);
        assertTrue(reset.isFinishing());
        assertTrue(verify.isFinishing());
    }

    @Test
    public void idCardCodeAndPasswordChecks() {
        click(verify, R.id.safety_get_auth_code);
        assertEquals("请输入身份证号", toast());
        type(verify, R.id.safety_idcard, "110105194912310021");
        pass(1);
        click(verify, R.id.safety_get_auth_code);
        // This ID number is not the account's verified one, so the code request is refused and no
        // code exists for the next step.
        assertEquals("请输入已经实名认证的身份证号", toast());
        pass(1);
        click(verify, R.id.safety_next_step);
        assertEquals("请输入验证码", toast());

        // A wrong code still gets past the safety screen; the error only surfaces in the final
        // dialog.
        ResetPaymentPasswordActivity reset = verified("000000");
        newPassword(reset, "");
        assertEquals("请输入新密码", toast());
        // Five characters is one short of the 6-16 range named in the toast.
        newPassword(reset, "12345");
        assertEquals("密码应为6-16位，空格除外", toast());
        newPassword(reset, "newpay789");
        waitUntil(() -> dialog().contains("修改"));
        assertEquals("失败 修改失败短信验证码错误 ", dialog());
        pass(3);
        // After a failed change the reset screen stays open for another try.
        assertTrue(!reset.isFinishing());
    }
}
