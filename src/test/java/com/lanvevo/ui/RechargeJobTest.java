/*
 * Tests recharging through the recharge screen once a card is bound. withCard opens an account,
 * binds CARD and returns the recharge screen. amount() types a sum and waits for the password
 * screen, and password() submits a password and waits for a settled dialog. accountAndTrades reads
 * the balance and trade list through the home screen that withCard stores in home. The tests cover
 * a refused payment, an approved payment set through Gateway, a bank that does not answer, the
 * amount and password rules, and the JD Pay route, which asks for a card number and hands a pay
 * form to a web screen.
 */
package com.lanvevo.ui;

import static com.lanvevo.AppDriver.click;
import static com.lanvevo.AppDriver.next;
import static com.lanvevo.AppDriver.pass;
import static com.lanvevo.AppDriver.texts;
import static com.lanvevo.AppDriver.type;
import static com.lanvevo.AppDriver.waitStarted;
import static com.lanvevo.AppDriver.waitUntil;
import static com.lanvevo.ui.BankCardJobTest.itemClick;
import static com.lanvevo.ui.FundAccountJobTest.PAY;
import static com.lanvevo.ui.FundAccountJobTest.dialog;
import static com.lanvevo.ui.FundAccountJobTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.lanvevo.R;
import com.lanvevo.bean.JDPayFormBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Gateway;

/** Recharging with a bound card: refused as unpaid by the gateway stand-in, or approved by the test. */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobTest {
    /**
     * Set by withCard or by the JD Pay test; accountAndTrades reads it, so one of them must run
     * first.
     */
    private IndexActivity home;

    @Before
    public void setUp() {
        FundAccountJobTest.fresh();
    }

    /** An opened account with CARD bound (5 yuan typed: nothing is recharged with the binding); the recharge screen again. */
    private RechargeActivity withCard() {
        home = FundAccountJobTest.openAccount();
        RechargeActivity r = BankCardJobTest.bindCard(home, "5");
        // The bound card's last digits appear asynchronously, so the screen is awaited before any
        // amount is typed.
        waitUntil(() -> texts(r).contains("尾号3445    储蓄卡"));
        return r;
    }

    /** Types the amount and confirms; the pay password screen the recharge screen opens once the gateway form is there. */
    private ConfirmRechargeDialogActivity amount(RechargeActivity r, String amount) {
        type(r, R.id.recharge_activity_amount, amount);
        pass(1);
        click(r, R.id.recharge_activity_confirm);
        // The next screen starts only after a network reply, so without this wait next() would
        // find nothing started yet.
        waitStarted(r);
        return next(r, ConfirmRechargeDialogActivity.class);
    }

    private static void password(ConfirmRechargeDialogActivity pw, String password) {
        type(pw, R.id.recharge_password, password);
        pass(1);
        click(pw, R.id.confirm_invest_button);
        // Only a final answer counts: an empty dialog or one still showing the processing text
        // keeps the wait going.
        waitUntil(() -> !dialog().isEmpty() && !dialog().contains("处理中"));
    }

    /** The account tab's available balance and the trade details' lines. */
    private String accountAndTrades() {
        // The tab is switched away and back so the account tab is shown again before its texts are
        // read.
        click(home, R.id.bottom_bar_setting);
        click(home, R.id.bottom_bar_account);
        waitUntil(() -> texts(home).contains("交易明细"));
        // Grid position 1 is the trade details item.
        itemClick(home, R.id.my_account_frag_gridview, 1);
        TradeDetailsActivity trades = next(home, TradeDetailsActivity.class);
        // Either text means the trade list has finished loading, whether it is empty or holds a
        // recharge line.
        waitUntil(() -> texts(trades).contains("暂无交易记录") || texts(trades).contains("充值"));
        return texts(home) + " " + texts(trades);
    }

    @Test
    public void rechargeIsRefusedAsUnpaid() {
        RechargeActivity r = withCard();
        ConfirmRechargeDialogActivity pw = amount(r, "100");
        assertEquals("[100, 忘记密码?, 取消, 确认]", texts(pw).toString());
        password(pw, PAY);
        // Without approval from Gateway the payment is reported unpaid, and balance and trades
        // stay empty.
        assertEquals("充值失败 未支付：资金划转未获批准 我知道了 ", dialog());
        String shown = accountAndTrades();
        assertTrue(shown, shown.contains("可用余额, 0.00"));
        assertTrue(shown, shown.contains("暂无交易记录"));
    }

    @Test
    public void rechargeApprovedByTheTestChangesBalanceAndTrades() {
        RechargeActivity r = withCard();
        // Approval is switched on only after the card is bound and before the password is
        // submitted.
        Gateway.setApproveMoney(true);
        password(amount(r, "100"), PAY);
        assertEquals("成功 充值成功 ", dialog());
        pass(3);
        assertTrue(r.isFinishing());
        String shown = accountAndTrades();
        assertTrue(shown, shown.contains("可用余额, 100.00"));
        // (?s) lets .* cross line breaks in the joined texts; the row must read 充值, then a time
        // made of digits, dashes, colons and spaces, then 100.00.
        assertTrue(shown, shown.matches("(?s).*充值, [-0-9: ]+, 100.00.*"));
    }

    @Test
    public void rechargeWithoutAnswerFromTheBankClosesTheDialog() throws Exception {
        RechargeActivity r = withCard();
        ConfirmRechargeDialogActivity pw = amount(r, "100");
        // The bank goes down only after the password screen has opened, so just the submission
        // gets no answer.
        FundAccountJobTest.bankDown(r);
        type(pw, R.id.recharge_password, PAY);
        pass(1);
        click(pw, R.id.confirm_invest_button);
        waitUntil(() -> "请求数据失败".equals(toast()));
        // No result dialog remains; only the failure toast is shown.
        assertEquals("", dialog());
    }

    @Test
    public void amountRulesAndPasswordChecks() {
        RechargeActivity r = withCard();
        EditText amount = (EditText) r.findViewById(R.id.recharge_activity_amount);
        View overLimit = r.findViewById(R.id.recharge_activity_tips);
        // Empty, zero and one cent over 50000 never start a screen; only the over-limit value
        // makes the tips view visible.
        for (String refused : new String[] {"", "0", "50000.01"}) {
            type(r, R.id.recharge_activity_amount, refused);
            pass(1);
            click(r, R.id.recharge_activity_confirm);
            waitUntil(() -> true);
            assertNull(refused, shadowOf(r).peekNextStartedActivity());
            assertEquals(refused, "50000.01".equals(refused) ? View.VISIBLE : View.GONE, overLimit.getVisibility());
        }
        // two decimals at most; a leading point is wiped
        type(r, R.id.recharge_activity_amount, "12.34");
        // append adds a character as a keystroke would, so the field itself drops a third decimal.
        amount.append("5");
        assertEquals("12.34", amount.getText().toString());
        type(r, R.id.recharge_activity_amount, ".5");
        assertEquals("", amount.getText().toString());

        // 50000 is accepted and opens the password screen.
        ConfirmRechargeDialogActivity pw = amount(r, "50000");
        // An empty password only shows the tips view; nothing is submitted.
        click(pw, R.id.confirm_invest_button);
        assertEquals(View.VISIBLE, pw.findViewById(R.id.recharge_password_tips).getVisibility());
        type(pw, R.id.recharge_password, "12345");
        pass(1);
        click(pw, R.id.confirm_invest_button);
        assertEquals("请输入正确的密码", toast());
        // A long enough wrong password passes the local check and is refused by the backend.
        password(pw, "wrong-pass");
        assertEquals("失败 密码错误 ", dialog());
        pass(3);
        // the password screen opens again for the same amount
        assertEquals("[50000, 忘记密码?, 取消, 确认]", texts(next(r, ConfirmRechargeDialogActivity.class)).toString());
    }

    @Test
    public void jdPayRechargeChecksTheCardAndOpensThePayPage() {
        home = FundAccountJobTest.openAccount();
        RechargeActivity r = BankCardJobTest.recharge(home);
        // The second pay way sends confirm to the JD Pay card screen instead of the password
        // screen.
        click(r, R.id.recharge_activity_select_pay_way_two);
        type(r, R.id.recharge_activity_amount, "100");
        pass(1);
        click(r, R.id.recharge_activity_confirm);
        AddJDPayCardActivity add = next(r, AddJDPayCardActivity.class);
        click(add, R.id.add_jd_pay_next);
        assertEquals("请输入银行卡号", toast());
        type(add, R.id.add_jd_pay_card_num, "6212345678901234");
        click(add, R.id.add_jd_pay_next);
        // An unknown card number is rejected asynchronously, hence the wait for the toast.
        waitUntil(() -> "无法识别该银行卡".equals(toast()));
        type(add, R.id.add_jd_pay_card_num, BankCardJobTest.CARD);
        click(add, R.id.add_jd_pay_next);
        // With CARD recognised, the add screen starts the web pay screen and finishes.
        waitStarted(add);
        JDPayWebViewActivity pay = next(add, JDPayWebViewActivity.class);
        JDPayFormBean form = (JDPayFormBean) pay.getIntent().getSerializableExtra("JDPAY_FORM");
        assertEquals("http://127.0.0.1:8089/jdpay/pay", form.getUrl());
        // The typed 100 reaches the form as 100.00, with two decimals.
        assertEquals("100.00", form.getParams().get("amount"));
        assertTrue(add.isFinishing());
    }
}
