/*
 * Tests for opening the fund custody account through its form, plus helpers the other job tests
 * build on. fresh() resets the stub backend and signs in, openAccount() drives the whole opening
 * from the settings tab, and toast(), dialog() and textsOf() read what the screens showed last.
 * The form needs a name, an ID number, a requested SMS code, the pay password twice and the code
 * typed back; the code is read from BackendServer for PHONE. The tests check refusals one field at
 * a time, and check that where a successful opening leads depends on the screen it was opened
 * from.
 */
package com.lanvevo.ui;

import static com.lanvevo.AppDriver.backend;
import static com.lanvevo.AppDriver.click;
import static com.lanvevo.AppDriver.next;
import static com.lanvevo.AppDriver.pass;
import static com.lanvevo.AppDriver.signIn;
import static com.lanvevo.AppDriver.start;
import static com.lanvevo.AppDriver.texts;
import static com.lanvevo.AppDriver.type;
import static com.lanvevo.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvevo.AppDriver;
import com.lanvevo.R;
import com.lanvevo.service.pay.Umbpay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stubserver.BackendServer;

/** Opening the fund custody account from the settings tab; FundTrusteeshipAccountActivity shows it. */
@RunWith(RobolectricTestRunner.class)
public class FundAccountJobTest {
    /**
     * This is the signed-in user's phone. The opening form's SMS code goes to it, and the screens
     * show it masked.
     */
    static final String PHONE = "13800000015";
    /**
     * The account screens show this ID masked as "110***********002X".
     */
    static final String ID = "11010519491231002X";
    /**
     * The other job tests also type this as the pay password on their payment and binding screens.
     */
    static final String PAY = "pay123456";

    @Before
    public void setUp() {
        fresh();
    }

    /** Backend reset and a logged-in user. */
    static void fresh() {
        backend();
        signIn(PHONE, "abc12345");
    }

    static String toast() {
        // valueOf turns a missing toast into the text "null", so callers can compare or call
        // startsWith without a null check.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The texts of the dialog showing last, or "". */
    static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed dialog can still be the latest, so isShowing is checked too. The decor view
        // covers the title and buttons as well as the message.
        return d == null || !d.isShowing() ? "" : textsOf(d.getWindow().getDecorView());
    }

    static String textsOf(View v) {
        // A TextView is treated as a leaf: its text plus one space. A dialog with the texts 成功 and
        // 开户成功 therefore reads "成功 开户成功 ".
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Other views add nothing of their own; groups are walked depth-first in child order.
            for (int i = 0; i < g.getChildCount(); i++) b.append(textsOf(g.getChildAt(i)));
        }
        return b.toString();
    }

    /** The screen's gateway form gets no answer from the bank, as when the bank cannot be reached. */
    static void bankDown(Activity screen) throws Exception {
        // getDeclaredField finds only fields declared on the screen's own class. A screen without
        // asyncForm throws NoSuchFieldException.
        Field form = screen.getClass().getDeclaredField("asyncForm");
        form.setAccessible(true);
        // The form's umbpay is replaced with one aimed at the same unreachable local URL that
        // UmbpayTest uses.
        AppDriver.set(form.get(screen), "umbpay", new Umbpay("http://127.0.0.1:1"));
    }

    /** Home, settings tab; the settings fragment's row is clicked. */
    static IndexActivity settings() {
        IndexActivity home = start(IndexActivity.class, null);
        click(home, R.id.bottom_bar_setting);
        return home;
    }

    /** Fills the opening form, requests the code and submits it with the code given (null: the one sent); returns once the result dialog shows. */
    static void fillAndSubmit(final FundTrusAccountOpen open, String code) {
        type(open, R.id.account_open_name, "张三");
        type(open, R.id.account_open_idcard_num, ID);
        pass(1);
        click(open, R.id.account_open_get_auto_code);
        // The toast's masked phone belongs to PHONE, so signing in with another number would make
        // this wait time out.
        waitUntil(() -> toast().startsWith("验证码已经发送到手机 138****0015"));
        type(open, R.id.account_open_password, PAY);
        type(open, R.id.account_open_repassword, PAY);
        type(open, R.id.account_open_auth_code, code == null ? BackendServer.lastSmsCode(PHONE) : code);
        pass(1);
        click(open, R.id.account_open_next_step);
        // Both the success and the failure result texts contain 开户, so this returns on either
        // outcome.
        waitUntil(() -> dialog().contains("开户"));
    }

    /** Opens the account through the settings tab, as a person would. */
    static IndexActivity openAccount() {
        IndexActivity home = settings();
        click(home, R.id.setting_page_fund_deposit);
        FundTrusAccountOpen open = next(home, FundTrusAccountOpen.class);
        fillAndSubmit(open, null);
        assertEquals("成功 开户成功 ", dialog());
        pass(3);
        assertTrue(open.isFinishing());
        // the result goes back to the settings tab, which started the screen for one
        shadowOf(home).receiveResult(open.getIntent(), shadowOf(open).getResultCode(), shadowOf(open).getResultIntent());
        // Idling the main looper lets the settings tab act on the delivered result before the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void opensTheAccountAndShowsItInSettings() {
        IndexActivity home = openAccount();
        // After the opening, the settings list shows the fund custody row as opened.
        assertTrue(texts(home).toString(), texts(home).toString().contains("交易密码, >, 资金存管, 已开通"));
        click(home, R.id.setting_page_fund_deposit);
        FundTrusteeshipAccountActivity shown = next(home, FundTrusteeshipAccountActivity.class);
        assertEquals("[返回, 银行存管账户, *三, 110***********002X]", texts(shown).toString());
    }

    @Test
    public void formChecksAndTheRouteFromRecharge() {
        // without an account, the recharge screen sends the user to open one first
        IndexActivity home = settings();
        click(home, R.id.bottom_bar_account);
        click(home, R.id.my_account_recharge_button);
        RechargeActivity r = next(home, RechargeActivity.class);
        // The pay ways must finish loading before confirm is clicked, as in
        // BankCardJobTest.recharge.
        waitUntil(() -> r.findViewById(R.id.loading_data_progress_layout).getVisibility() == View.GONE);
        type(r, R.id.recharge_activity_amount, "100");
        pass(1);
        click(r, R.id.recharge_activity_confirm);
        FundTrusAccountOpen open = next(r, FundTrusAccountOpen.class);

        // Each triple holds a name, an ID number and the expected toast. The third ID differs from
        // ID only in its last character and is refused.
        String[][] refused = {{"", ID, "请输入姓名"}, {"张三", "", "请输入身份证号"}, {"张三", "110105194912310021", "请输入正确的身份证号"}};
        for (String[] c : refused) {
            type(open, R.id.account_open_name, c[0]);
            type(open, R.id.account_open_idcard_num, c[1]);
            pass(1);
            click(open, R.id.account_open_get_auto_code);
            // These refusals appear at once as toasts, asserted without waiting.
            assertEquals(c[2], toast());
        }
        // A wrong code passes the form's checks but is refused by the backend, and the screen
        // stays open for another try.
        fillAndSubmit(open, "000000");
        assertEquals("失败 开户失败：短信验证码错误 ", dialog());
        pass(3);
        assertTrue(!open.isFinishing());
        // Five characters fail the 6-16 length rule; a repeat that does not match fails next.
        String[][] passwords = {{"12345", "12345", "请输入6-16位字符，空格除外"}, {PAY, "pay654321", "两次输入的密码不一致"}};
        for (String[] c : passwords) {
            type(open, R.id.account_open_password, c[0]);
            type(open, R.id.account_open_repassword, c[1]);
            pass(1);
            click(open, R.id.account_open_next_step);
            assertEquals(c[2], toast());
        }
        // The password field still holds PAY from the mismatch case, so only the repeat needs
        // retyping.
        type(open, R.id.account_open_repassword, PAY);
        type(open, R.id.account_open_auth_code, BackendServer.lastSmsCode(PHONE));
        pass(1);
        click(open, R.id.account_open_next_step);
        waitUntil(() -> dialog().contains("开户成功"));
        pass(3);
        // opened from the recharge screen, it goes on to adding a card for that channel
        assertEquals("RECHARGE", next(open, AddByhtPayCardActivity.class).getIntent().getStringExtra("FROM_WHERE"));
    }
}
