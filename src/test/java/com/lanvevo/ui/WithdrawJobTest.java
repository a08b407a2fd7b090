/*
 * Tests withdrawing from an account that FundAccountJobTest.openAccount opened, with a card bound
 * and a 295 recharge confirmed by the pay password. withdraw() reaches the withdraw screen through
 * the account tab. confirm() then types an amount, submits it and requests the SMS code, and
 * submit() types the password and code and waits for the result dialog. The tests vary gateway
 * approval, bank availability, the amount and the credentials, then check the dialog text and the
 * withdrawable balance. The last test starts the bind-card and no-card confirm screens directly
 * with WITHDRAW_AMOUNT and CARD extras.
 */
package com.lanvevo.ui;

import static com.lanvevo.AppDriver.click;
import static com.lanvevo.AppDriver.next;
import static com.lanvevo.AppDriver.pass;
import static com.lanvevo.AppDriver.texts;
import static com.lanvevo.AppDriver.type;
import static com.lanvevo.AppDriver.waitStarted;
import static com.lanvevo.AppDriver.waitUntil;
import static com.lanvevo.ui.FundAccountJobTest.PAY;
import static com.lanvevo.ui.FundAccountJobTest.PHONE;
import static com.lanvevo.ui.FundAccountJobTest.dialog;
import static com.lanvevo.ui.FundAccountJobTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lanvevo.AppDriver;
import com.lanvevo.R;
import com.lanvevo.bean.BankCardInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;
import stubserver.Gateway;

/** Withdrawing from a balance the test's approved recharge put there. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawJobTest {
    /**
     * The home screen from setUp. withdraw() navigates from it every time, so a test can reopen
     * the withdraw screen to read the changed balance.
     */
    private IndexActivity home;

    /** An opened account, the card bound with 300 typed: 295 recharged with the gateway approving. */
    @Before
    public void setUp() {
        FundAccountJobTest.fresh();
        Gateway.setApproveMoney(true);
        home = FundAccountJobTest.openAccount();
        RechargeActivity r = BankCardJobTest.bindCard(home, "300");
        waitStarted(r);
        ConfirmRechargeDialogActivity pw = next(r, ConfirmRechargeDialogActivity.class);
        type(pw, R.id.recharge_password, PAY);
        click(pw, R.id.confirm_invest_button);
        // The recharge must succeed before any test starts; otherwise the 295.00 balance the tests
        // expect would not be there.
        waitUntil(() -> dialog().contains("充值成功"));
        pass(3);
    }

    /** The account tab's withdraw button: the withdraw screen with the withdrawable balance loaded. */
    private WithdrawActivity withdraw() {
        // Going to the settings tab first means the account tab is entered afresh on each call.
        // The balance checks after a withdraw rely on this.
        click(home, R.id.bottom_bar_setting);
        click(home, R.id.bottom_bar_account);
        click(home, R.id.my_account_withdraw_button);
        WithdrawActivity w = next(home, WithdrawActivity.class);
        // The loading layout turns GONE once the withdrawable balance has loaded. Texts read
        // earlier would lack it.
        waitUntil(() -> w.findViewById(R.id.loading_data_progress_layout).getVisibility() == View.GONE);
        return w;
    }

    /** Types the amount and submits; the confirm screen with the SMS code requested. */
    private WithdrawConfirmActivity confirm(WithdrawActivity w, String amount) {
        type(w, R.id.withdraw_activity_amount, amount);
        pass(1);
        click(w, R.id.withdraw_activity_submit_button);
        WithdrawConfirmActivity c = next(w, WithdrawConfirmActivity.class);
        click(c, R.id.withdraw_get_auth_code);
        // Waiting for the sent toast with the masked PHONE number ensures a code was requested
        // before the tests read lastSmsCode.
        waitUntil(() -> toast().equals("验证码已经发送到手机 138****0015"));
        return c;
    }

    private static void submit(WithdrawConfirmActivity c, String password, String code) {
        type(c, R.id.withdraw_pay_password, password);
        type(c, R.id.withdraw_auth_code, code);
        pass(1);
        click(c, R.id.withdraw_confirm_button);
        // A dialog reading 处理中 means the request is still in progress. The wait ends on the first
        // dialog with any other text, whether success or failure.
        waitUntil(() -> !dialog().isEmpty() && !dialog().contains("处理中"));
    }

    @Test
    public void withdrawsWithTheGatewayApprovingAndShowsTheStatus() {
        WithdrawActivity w = withdraw();
        // The withdrawable 295.00 is the recharge from setUp, and the card shows by its last four
        // digits.
        assertTrue(texts(w).toString(), texts(w).toString().contains("中国工商银行, 尾号3445    储蓄卡, 可提现金额, 295.00, 元"));
        WithdrawConfirmActivity c = confirm(w, "100");
        assertTrue(texts(c).toString(), texts(c).contains("100.00"));
        submit(c, PAY, BackendServer.lastSmsCode(PHONE));
        // The expected dialog text is the status word, then the message, each followed by a space.
        assertEquals("成功 提现申请成功 ", dialog());
        pass(3);
        // Once the dialog is done, the confirm screen is finishing and has started the status
        // screen.
        assertTrue(c.isFinishing());
        WithdrawStatusActivity status = next(c, WithdrawStatusActivity.class);
        waitUntil(() -> texts(status).contains("处理中"));
        assertTrue(texts(status).toString(), texts(status).toString().contains("100.00元, 手续费, 0.00元, 到账银行卡, 中国工商银行 6222********3445"));
        // 295.00 - 100.00 = 195.00. The approved withdraw comes off the withdrawable balance while
        // it is still processing.
        assertTrue(texts(withdraw()).toString().contains("可提现金额, 195.00"));
    }

    @Test
    public void withdrawRefusedAsUnpaid() {
        // Approval is switched off only after setUp's recharge, so the 295.00 balance is in place
        // but the withdraw itself is refused.
        Gateway.setApproveMoney(false);
        WithdrawConfirmActivity c = confirm(withdraw(), "100");
        submit(c, PAY, BackendServer.lastSmsCode(PHONE));
        assertEquals("失败 提现申请失败:未支付：资金划转未获批准 ", dialog());
        pass(3);
        // The refused withdraw leaves the balance untouched at 295.00.
        assertTrue(texts(withdraw()).toString().contains("可提现金额, 295.00"));
    }

    @Test
    public void withdrawWithoutAnswerFromTheBankShowsTheFailure() throws Exception {
        WithdrawConfirmActivity c = confirm(withdraw(), "100");
        // The bank goes down after the SMS code has already been sent, so only the final submit
        // meets the failure.
        FundAccountJobTest.bankDown(c);
        submit(c, PAY, BackendServer.lastSmsCode(PHONE));
        // Unlike the refusal, no reason follows the failure message.
        assertEquals("失败 提现申请失败 ", dialog());
    }

    @Test
    public void amountMinimumBalanceAndConfirmChecks() {
        WithdrawActivity w = withdraw();
        View overBalance = w.findViewById(R.id.withdraw_activity_tips);
        // The refused amounts are empty, one cent under the 100 that confirm later accepts, and
        // one cent over the 295.00 balance. None of them may start another screen.
        for (String refused : new String[] {"", "99.99", "295.01"}) {
            type(w, R.id.withdraw_activity_amount, refused);
            pass(1);
            click(w, R.id.withdraw_activity_submit_button);
            assertNull(refused, shadowOf(w).peekNextStartedActivity());
            // Only the amount over the balance shows the tips view; the empty and too-small
            // amounts leave it GONE.
            assertEquals(refused, "295.01".equals(refused) ? View.VISIBLE : View.GONE, overBalance.getVisibility());
        }
        // After the refusals, the same withdraw screen accepts 100.
        WithdrawConfirmActivity c = confirm(w, "100");
        submit(c, "wrong-pass", BackendServer.lastSmsCode(PHONE));
        assertEquals("失败 密码错误 ", dialog());
        // The confirm screen stays open after a failure, so the next submit retries on the same
        // screen.
        pass(3);
        // With the right password, a code other than the one sent gives the SMS code error.
        submit(c, PAY, "000000");
        assertEquals("失败 提现申请失败:短信验证码错误 ", dialog());
    }

    /**
     * WithdrawActivity opens these two only for a card bound through JD pay alone, or for no card;
     * the stand-in binds one card for both channels, so they are started as WithdrawActivity would.
     */
    @Test
    public void bindCardAndNoCardConfirmScreens() {
        BankCardInfoBean card = new BankCardInfoBean();
        card.setCard_no(BankCardJobTest.CARD);
        card.setBank_name("中国工商银行");
        card.setMask_cardno("6222********3445");
        WithdrawConfirmBindCardActivity b = AppDriver.start(WithdrawConfirmBindCardActivity.class,
                new Intent().putExtra("WITHDRAW_AMOUNT", 100.0).putExtra("CARD", card));
        click(b, R.id.withdraw_get_auth_code);
        // Asking for a code before a province is chosen is refused with a toast and sends nothing.
        assertEquals("请选择开户行省市", toast());
        click(b, R.id.withdraw_select_province);
        // Picks entry 2 in the picker that the province button opened.
        BankCardJobTest.pick(2);
        pass(1);
        click(b, R.id.withdraw_get_auth_code);
        waitUntil(() -> toast().equals("验证码已经发送到手机 138****0015"));
        type(b, R.id.withdraw_pay_password, PAY);
        type(b, R.id.withdraw_auth_code, BackendServer.lastSmsCode(PHONE));
        pass(1);
        click(b, R.id.withdraw_confirm_button);
        waitStarted(b);
        // On this screen success is reported by a toast, not by the result dialog the other
        // confirm screen shows.
        assertEquals("提现申请成功", toast());
        WithdrawStatusActivity status = next(b, WithdrawStatusActivity.class);
        waitUntil(() -> texts(status).contains("100.00元"));

        WithdrawConfirmActivity2 c = AppDriver.start(WithdrawConfirmActivity2.class, new Intent().putExtra("WITHDRAW_AMOUNT", 100.0));
        // Each row holds the password, the code and the expected toast. They are checked in order:
        // no password, then a password without a code, then a code typed although none was
        // requested on this screen.
        String[][] refused = {{"", "", "请输入密码"}, {PAY, "", "请输入验证码"}, {PAY, "123456", "请重新获取验证码"}};
        for (String[] f : refused) {
            type(c, R.id.withdraw_pay_password, f[0]);
            type(c, R.id.withdraw_auth_code, f[1]);
            click(c, R.id.withdraw_confirm_button);
            assertEquals(f[2], toast());
        }
    }
}
