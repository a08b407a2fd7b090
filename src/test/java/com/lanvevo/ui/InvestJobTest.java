/*
 * Walks the invest screens end to end under Robolectric against the stub backend and stub payment
 * gateway, checking amounts, rewards, the pay password, card checks and what the loan shows
 * afterwards. Each test first calls ready, which prepares the signed-in user through the same pay
 * forms the app sends, so the backend holds a fund account, optionally a bound card, and a
 * balance. ready turns gateway approval off when it finishes, so a test that wants a payment to go
 * through calls Gateway.setApproveMoney(true) before confirming; otherwise the order is refused
 * and left unpaid. Helpers after the tests drive the screens: investScreen opens home's first
 * loan, pay fills in the amount and password, and destroy runs onDestroy for screens that have
 * finished.
 */
package com.lanvevo.ui;

import static com.lanvevo.AppDriver.answer;
import static com.lanvevo.AppDriver.backend;
import static com.lanvevo.AppDriver.listOf;
import static com.lanvevo.AppDriver.next;
import static com.lanvevo.AppDriver.pass;
import static com.lanvevo.AppDriver.served;
import static com.lanvevo.AppDriver.signIn;
import static com.lanvevo.AppDriver.start;
import static com.lanvevo.AppDriver.texts;
import static com.lanvevo.AppDriver.type;
import static com.lanvevo.AppDriver.waitStarted;
import static com.lanvevo.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvevo.R;
import com.lanvevo.RuiApplication;
import com.lanvevo.bean.MobileAPIResponseBean;
import com.lanvevo.domain.User;
import com.lanvevo.service.InvestService;
import com.lanvevo.service.PayService;
import com.lanvevo.service.SessionService;
import com.lanvevo.service.pay.AsyncForm;
import com.lanvevo.service.pay.UmbpayResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import retrofit.RestAdapter;
import stubserver.BackendServer;
import stubserver.Gateway;

/** The invest job: from home through a loan's details to the invest screen, the pay password and the result. */
@RunWith(RobolectricTestRunner.class)
public class InvestJobTest {
    /**
     * The signed-in user's number, and also the phone whose last SMS code is read back from
     * BackendServer when a form or card check needs one.
     */
    static final String PHONE = "13800001616";
    /**
     * Submitted with every setup form in ready, and typed into the confirm dialog whenever a
     * payment is meant to be accepted.
     */
    static final String PAY_PASSWORD = "pay123456";

    @Before
    public void setUp() {
        // Every test starts on a fresh backend and signed in, because ready and form need the
        // session's token.
        backend();
        signIn(PHONE, "abc123456");
    }

    @Test
    public void approvedInvestmentLowersTheLoanAndShowsInTheRecords() throws Exception {
        // A card with a checked phone plus a 5000 balance lets 1000 be paid from the balance
        // without any card check.
        ready("quick", 5000);
        IndexActivity home = start(IndexActivity.class, null);
        InvestActivity invest = investScreen(home);
        // ready leaves approval off, so it has to be turned on here or the order would be refused.
        Gateway.setApproveMoney(true);
        pay(invest, "1000", PAY_PASSWORD);
        waitForDialog("投资成功");
        // pass(3) lets what the dialog schedules, here the move to the result screen, run before
        // next looks for that screen.
        pass(3);
        InvestResultActivity result = next(invest, InvestResultActivity.class);
        // Showing the result closes the invest screen.
        assertTrue(invest.isFinishing());
        String shown = texts(result).toString();
        // The 6.58 is the expected earning on 1000 for this loan; the give-up dialog in a later
        // test shows the same figure.
        assertTrue(shown, shown.contains("短期宝S1701") && shown.contains("1,000.00元") && shown.contains("6.58元"));
        click(result.findViewById(R.id.news_invest_result_confirm_button));
        final InvestmentRecordActivity records = next(result, InvestmentRecordActivity.class);
        // The records list loads asynchronously, so the test polls. The expected text is the texts
        // of adjacent views as the list's toString joins them with ", ".
        waitUntil(() -> texts(records).toString().contains("短期宝S1701, 剩余天数, 30, 投资金额, 1,000.00"));
        // 126,000 was open before, less the 1000 invested, gives 125,000. remaining opens the
        // details again, so the figure comes fresh from the backend.
        assertTrue(remaining(home).contains("125,000"));
    }

    @Test
    public void refusedInvestmentLeavesTheLoanAndTheRecords() throws Exception {
        // With no balance the quick card is debited instead. Unlike the refused order paid from
        // the balance in the next test, nothing is held, so the loan still shows 126,000.
        ready("quick", 0);
        IndexActivity home = start(IndexActivity.class, null);
        unpaid(investScreen(home), "1000");
        assertTrue(remaining(home).contains("126,000"));
    }

    @Test
    public void unpaidOrderIsCancelledOrContinuedFromTheLoan() throws Exception {
        ready("quick", 5000);
        IndexActivity home = start(IndexActivity.class, null);
        // paid from the balance: the gateway's refusal leaves the order open, holding its amount
        unpaid(investScreen(home), "1000");
        // Opening the loan again offers the pending order instead of a new amount.
        InvestActivity invest = investScreen(home);
        String shown = texts(invest).toString();
        // 125,000.00 is 126,000 less the 1000 the open order holds, and the pay-now button stands
        // in for a new investment.
        assertTrue(shown, shown.contains("125,000.00元") && shown.contains("立即付款") && shown.contains("1,000.00"));
        click(invest.findViewById(R.id.invest_give_up));
        waitForDialog("确定放弃本次投资吗？");
        // The give-up dialog lists the held amount and its expected earning as adjacent texts,
        // joined by ", ".
        assertTrue(dialogTexts(ShadowDialog.getLatestDialog()).toString().contains("1000.00, 预期收益, 6.58"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_invest_confirm_button));
        waitUntil(invest::isFinishing);
        // Runs onDestroy for the finished invest and failure screens before home is used again.
        destroy();
        // Giving up frees the held 1000, so the loan is back to 126,000.
        assertTrue(remaining(home).contains("126,000"));

        // A second refused order, this time holding 2000.
        unpaid(investScreen(home), "2000");
        invest = investScreen(home);
        Gateway.setApproveMoney(true);
        // For a pending order the confirm button goes straight to the password dialog with the
        // held amount, so no amount is typed.
        click(invest.findViewById(R.id.invest_activity_confirm_invest_button));
        waitStarted(invest);
        ConfirmInvestDialogActivity confirm = next(invest, ConfirmInvestDialogActivity.class);
        // contains on the list itself needs one view whose whole text is "2,000.00", not a
        // substring.
        assertTrue(texts(confirm).contains("2,000.00"));
        ((EditText) confirm.findViewById(R.id.recharge_password)).setText(PAY_PASSWORD);
        click(confirm.findViewById(R.id.confirm_invest_button));
        waitForDialog("投资成功");
        pass(3);
        // Paying a pending order ends on InvestResultSuccessActivity, not on the
        // InvestResultActivity a new order reaches.
        InvestResultSuccessActivity success = next(invest, InvestResultSuccessActivity.class);
        assertTrue(texts(success).toString(), texts(success).toString().contains("2,000.00"));
        destroy();
        // 126,000 less the 2000 now paid gives 124,000.
        assertTrue(remaining(home).contains("124,000"));
    }

    @Test
    public void payPasswordIsCheckedAndAWrongOneAskedAgain() throws Exception {
        ready("quick", 5000);
        InvestActivity invest = investScreen(start(IndexActivity.class, null));
        ((EditText) invest.findViewById(R.id.invest_amount)).setText("1000");
        click(invest.findViewById(R.id.invest_activity_confirm_invest_button));
        waitStarted(invest);
        ConfirmInvestDialogActivity confirm = next(invest, ConfirmInvestDialogActivity.class);
        // With the password left empty, the dialog only shows a toast.
        click(confirm.findViewById(R.id.confirm_invest_button));
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
        ((EditText) confirm.findViewById(R.id.recharge_password)).setText("123");
        // "123" is refused on the device: the toast is there at once, with no wait for a server
        // answer, and the dialog stays open.
        click(confirm.findViewById(R.id.confirm_invest_button));
        assertEquals("您输入的支付密码不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(!confirm.isFinishing());
        ((EditText) confirm.findViewById(R.id.recharge_password)).setText("wrong123");
        // "wrong123" passes the local check and reaches the server, which answers with the
        // wrong-password dialog.
        click(confirm.findViewById(R.id.confirm_invest_button));
        waitForDialog("密码错误");
        pass(3);
        // the same order is offered again
        waitStarted(invest);
        confirm = next(invest, ConfirmInvestDialogActivity.class);
        Gateway.setApproveMoney(true);
        ((EditText) confirm.findViewById(R.id.recharge_password)).setText(PAY_PASSWORD);
        click(confirm.findViewById(R.id.confirm_invest_button));
        waitForDialog("投资成功");
        pass(3);
        next(invest, InvestResultActivity.class);
    }

    @Test
    public void amountIsCheckedAgainstMinimumCapAndRemainder() throws Exception {
        ready("quick", 0);
        IndexActivity home = start(IndexActivity.class, null);
        InvestActivity invest = investScreen(home);
        EditText amount = invest.findViewById(R.id.invest_amount);
        // Confirming with no amount only toasts.
        click(invest.findViewById(R.id.invest_activity_confirm_invest_button));
        assertEquals("请输入投资金额", ShadowToast.getTextOfLatestToast());
        // 50 is below the loan's 100 minimum.
        amount.setText("50");
        click(invest.findViewById(R.id.invest_activity_confirm_invest_button));
        assertEquals("该项目100.0元起投", ShadowToast.getTextOfLatestToast());
        // No tap is needed here: once the text change is handled, 110000 is cut to the 100000
        // single-investment cap and the toast shows.
        amount.setText("110000");
        pass(1);
        assertEquals("该项目单笔投资上限100000元", ShadowToast.getTextOfLatestToast());
        assertEquals("100000.00", amount.getText().toString());
        // None of the refused amounts started another screen.
        assertEquals(null, shadowOf(invest).peekNextStartedActivity());

        // the APP-only loan has 80,000 left, under the cap
        click(home.findViewById(R.id.app_user_project_layout));
        final LoanDetailsActivity details = next(home, LoanDetailsActivity.class);
        waitUntil(() -> details.findViewById(R.id.loan_detail_content_view).getVisibility() == View.VISIBLE);
        click(details.findViewById(R.id.loan_detail_activity_button));
        final InvestActivity privileged = next(details, InvestActivity.class);
        waitUntil(() -> privileged.findViewById(R.id.invest_confirm_activity_content).getVisibility() == View.VISIBLE);
        amount = privileged.findViewById(R.id.invest_amount);
        // 90000 is under the 100000 cap but above the 80,000 left, so the remainder rule cuts it
        // to 80000.00.
        amount.setText("90000");
        pass(1);
        assertEquals("投资金额需小于等于项目可投金额", ShadowToast.getTextOfLatestToast());
        assertEquals("80000.00", amount.getText().toString());
    }

    @Test
    public void atMostOneTicketIsChosenAndACouponNeedsItsMinimum() throws Exception {
        ready("quick", 0);
        IndexActivity home = start(IndexActivity.class, null);
        InvestActivity invest = investScreen(home);
        EditText amount = invest.findViewById(R.id.invest_amount);
        // The reward picker also needs an amount first.
        click(invest.findViewById(R.id.invest_confirm_use_reward));
        assertEquals("请输入投资金额", ShadowToast.getTextOfLatestToast());

        amount.setText("500");
        pass(1);
        UseInvestTicketActivity tickets = tickets(invest);
        // The coupon needs at least 1000, so at 500 tapping it only toasts and nothing is chosen.
        tap(tickets, R.id.use_coupons_list);
        assertEquals("该加息券使用限额1000.00元", ShadowToast.getTextOfLatestToast());
        // The first cash ticket takes 5.00 off, so 500 becomes 495.00 to pay.
        tap(tickets, R.id.use_invest_ticket_list);
        use(invest, tickets);
        String shown = texts(invest).toString();
        assertTrue(shown, shown.contains("使用抵现券抵扣5.00元") && shown.contains("495.00"));

        amount.setText("2000");
        pass(1);
        tickets = tickets(invest);
        // At 2000, choosing the coupon replaces the cash ticket: the screen names the coupon's
        // extra interest, no cash ticket appears, and the full 2,000.00 is paid.
        tap(tickets, R.id.use_coupons_list);
        use(invest, tickets);
        shown = texts(invest).toString();
        assertTrue(shown, shown.contains("使用加息券加息1.64元") && !shown.contains("抵现券") && shown.contains("2,000.00"));

        // the picker opens with the chosen coupon, and keeps it
        use(invest, tickets(invest));
        assertEquals(shown, texts(invest).toString());
    }

    @Test
    public void aRewardTakenOffNoLongerLowersWhatTheBalanceMustCover() throws Exception {
        // The 995 balance covers the amount only while the reward lowers it.
        InvestActivity invest = withReward("plain", 995);
        click(invest.findViewById(R.id.invest_activity_cancel_use_reward));
        // 1000 to pay against 995: the card's phone is checked before the order is made
        click(invest.findViewById(R.id.invest_activity_confirm_invest_button));
        waitStarted(invest);
        next(invest, InvestConfirm2Activity.class);
    }

    @Test
    public void leavingTheTicketPickerKeepsTheChosenReward() throws Exception {
        // A quick card and a 5000 balance, so only the reward decides the amount shown later.
        InvestActivity invest = withReward("quick", 5000);
        UseInvestTicketActivity tickets = tickets(invest);
        // The picker's back button closes it. Robolectric does not deliver the result by itself,
        // so it is handed to the invest screen as the next line shows.
        click(tickets.findViewById(R.id.back));
        shadowOf(invest).receiveResult(tickets.getIntent(), shadowOf(tickets).getResultCode(), shadowOf(tickets).getResultIntent());
        pass(1);
        click(invest.findViewById(R.id.invest_activity_confirm_invest_button));
        waitStarted(invest);
        ConfirmInvestDialogActivity confirm = next(invest, ConfirmInvestDialogActivity.class);
        // 990.00 is the amount after the reward, not the 1000 typed, so backing out kept the
        // reward.
        assertEquals("990.00", ((TextView) confirm.findViewById(R.id.invest_amount_to_show)).getText().toString());
    }

    @Test
    public void cardWithoutCheckedPhoneIsVerifiedBeforePaying() throws Exception {
        // A card whose phone is unchecked and no balance, so paying 1000 needs the card checked
        // first.
        ready("plain", 0);
        IndexActivity home = start(IndexActivity.class, null);
        InvestActivity invest = investScreen(home);
        ((EditText) invest.findViewById(R.id.invest_amount)).setText("1000");
        click(invest.findViewById(R.id.invest_activity_confirm_invest_button));
        waitStarted(invest);
        InvestConfirm2Activity verify = next(invest, InvestConfirm2Activity.class);
        // The check screen shows the bound card's number masked.
        assertTrue(texts(verify).toString(), texts(verify).toString().contains("6222********1234"));
        confirmCard(verify);
        waitForDialog("验证成功");
        pass(3);
        // The check screen closes once the card is verified.
        assertTrue(verify.isFinishing());
        // the card verified, the order is made and paid by deduction from it
        waitStarted(invest);
        ConfirmInvestDialogActivity confirm = next(invest, ConfirmInvestDialogActivity.class);
        // With no balance, the whole 1,000.00 has to be recharged from the card.
        assertTrue(texts(confirm).toString(), texts(confirm).toString().contains("需使用中国工商银行充值1,000.00元"));
    }

    @Test
    public void aRefusedCardCheckShowsWhyTheCardWasNotVerified() throws Exception {
        ready("plain", 0);
        InvestActivity invest = investScreen(start(IndexActivity.class, null));
        ((EditText) invest.findViewById(R.id.invest_amount)).setText("1000");
        click(invest.findViewById(R.id.invest_activity_confirm_invest_button));
        waitStarted(invest);
        InvestConfirm2Activity verify = next(invest, InvestConfirm2Activity.class);
        // the session lapses right after the code request, so the card's details are refused
        BackendServer.setTokenLifetimeMillis(1);
        confirmCard(verify);
        waitForDialog("登录已过期，请重新登录");
        // The check screen stays open behind the expired-session dialog.
        assertFalse(verify.isFinishing());
    }

    /** Fills the card check with the card's phone, the code sent to it and the pay password, and confirms the 5 yuan notice. */
    private static void confirmCard(InvestConfirm2Activity verify) {
        // Province, city and phone fill the form's required fields before a code is requested.
        type(verify, R.id.invest_confirm_2_province, "北京");
        type(verify, R.id.invest_confirm_2_city, "北京市");
        type(verify, R.id.invest_confirm_2_phone, PHONE);
        click(verify.findViewById(R.id.invest_confirm_2_get_auth_code));
        // Waiting for the code-sent toast makes sure the code read next is the one this request
        // produced.
        waitUntil(() -> "验证码已发送到手机，十分钟内有效".equals(ShadowToast.getTextOfLatestToast()));
        type(verify, R.id.invest_confirm_2_auth_code, BackendServer.lastSmsCode(PHONE));
        type(verify, R.id.invest_confirm_2_password, PAY_PASSWORD);
        click(verify.findViewById(R.id.invest_confirm_2_confirm));
        // The final tap accepts the notice dialog that the confirm button opens.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_add_bank_card_button));
    }

    @Test
    public void theConfirmScreenOpenedForAPendingOrderThatIsGoneCloses() throws Exception {
        // No order has been made, so there is no pending order for the screen to load.
        ready("quick", 0);
        // as the loan's more details open it to pay a pending order
        final InvestInfoConfirmActivity confirm = start(InvestInfoConfirmActivity.class,
                new Intent().putExtra("PAYMENT_MODE", "NORMAL").putExtra("IS_NEW_FORM", false));
        waitUntil(confirm::isFinishing);
        // The content never becomes visible before the screen closes.
        assertEquals(View.GONE, confirm.findViewById(R.id.invest_info_confirm_content_layout).getVisibility());
    }

    @Test
    public void withoutACardOneIsAddedBeforePaying() throws Exception {
        // No card at all, so investing starts with adding one.
        ready(null, 0);
        IndexActivity home = start(IndexActivity.class, null);
        InvestActivity invest = investScreen(home);
        ((EditText) invest.findViewById(R.id.invest_amount)).setText("1000");
        click(invest.findViewById(R.id.invest_activity_confirm_invest_button));
        waitStarted(invest);
        AddByhtPayCardActivity card = next(invest, AddByhtPayCardActivity.class);
        // The card number typed here differs from the one ready binds for the other card cases.
        type(card, R.id.add_byht_pay_card_num, "6222020000000005678");
        click(card.findViewById(R.id.add_byht_pay_next));
        waitStarted(card);
        InvestConfirm1Activity add = next(card, InvestConfirm1Activity.class);
        type(add, R.id.invest_confirm_bind_umbpay_card_province, "北京");
        type(add, R.id.invest_confirm_bind_umbpay_card_city, "北京市");
        type(add, R.id.invest_confirm_bind_umbpay_card_phone, PHONE);
        click(add.findViewById(R.id.invest_confirm_bind_umbpay_card_get_auth_code));
        // The toast's text is only checked for its opening words, and String.valueOf avoids a null
        // before any toast appears.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码已发送到手机"));
        type(add, R.id.invest_confirm_bind_umbpay_card_auth_code, BackendServer.lastSmsCode(PHONE));
        type(add, R.id.invest_confirm_bind_umbpay_card_password, PAY_PASSWORD);
        click(add.findViewById(R.id.invest_confirm_bind_umbpay_card_confirm));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_add_bank_card_button));
        // Confirming the notice dialog leads to the added-card dialog.
        waitForDialog("添加成功");
        pass(3);
        // Adding the card closes both card screens.
        assertTrue(add.isFinishing() && card.isFinishing());
        // Approval is turned on before the invest screen reopens the confirm dialog.
        Gateway.setApproveMoney(true);
        waitStarted(invest);
        ConfirmInvestDialogActivity confirm = next(invest, ConfirmInvestDialogActivity.class);
        ((EditText) confirm.findViewById(R.id.recharge_password)).setText(PAY_PASSWORD);
        click(confirm.findViewById(R.id.confirm_invest_button));
        waitForDialog("投资成功");
        pass(3);
        next(invest, InvestResultActivity.class);
        destroy();
        // 126,000 less the 1000 paid gives 125,000.
        assertTrue(remaining(home).contains("125,000"));
    }

    @Test
    public void newUserLoanIsPaidThroughTheConfirmScreen() throws Exception {
        ready("quick", 5000);
        final IndexActivity home = start(IndexActivity.class, null);
        // The home content is loaded before the new-user entry is tapped.
        waitUntil(() -> home.findViewById(R.id.index_frag_content_layout).getVisibility() == View.VISIBLE);
        click(home.findViewById(R.id.news_user_project_layout));
        // The new-user view may not exist until the tap is handled, hence the null check before
        // its visibility.
        waitUntil(() -> home.findViewById(R.id.news_frag_content) != null && home.findViewById(R.id.news_frag_content).getVisibility() == View.VISIBLE);
        type(home, R.id.new_user_loan_input_money, "1000");
        pass(1);
        click(home.findViewById(R.id.new_user_loan_invest_button));
        waitStarted(home);
        // The new-user loan skips the invest screen and opens the confirm screen directly from
        // home.
        final InvestInfoConfirmActivity confirm = next(home, InvestInfoConfirmActivity.class);
        waitUntil(() -> confirm.findViewById(R.id.invest_info_confirm_content_layout).getVisibility() == View.VISIBLE);
        String shown = texts(confirm).toString();
        assertTrue(shown, shown.contains("1,000.00元"));
        Gateway.setApproveMoney(true);
        click(confirm.findViewById(R.id.confirm_invest));
        // The password dialog and the result both start from the confirm screen, not from home.
        ConfirmInvestDialogActivity password = next(confirm, ConfirmInvestDialogActivity.class);
        ((EditText) password.findViewById(R.id.recharge_password)).setText(PAY_PASSWORD);
        click(password.findViewById(R.id.confirm_invest_button));
        waitForDialog("投资成功");
        pass(3);
        InvestResultActivity result = next(confirm, InvestResultActivity.class);
        shown = texts(result).toString();
        // The result names the new-user loan and the amount typed on home.
        assertTrue(shown, shown.contains("新手专享N1701") && shown.contains("1,000.00元"));
    }

    @Test
    public void agreementIsShownAndMustBeAccepted() throws Exception {
        ready("quick", 0);
        InvestActivity invest = investScreen(start(IndexActivity.class, null));
        click(invest.findViewById(R.id.invest_activity_agreement));
        InvestAgreementActivity agreement = next(invest, InvestAgreementActivity.class);
        // The agreement page is whatever the WebView last loaded.
        String url = shadowOf((WebView) agreement.findViewById(R.id.invest_agreement_view)).getLastLoadedUrl();
        // Only the path from "/invest/" on is kept, so the page is fetched from the stub backend.
        // A URL without "/invest/" would make substring(-1) throw.
        String page = get(url.substring(url.indexOf("/invest/")));
        // The served page is markup that names the agreement and this loan.
        assertTrue(page, page.startsWith("<") && page.contains("投资协议") && page.contains("短期宝S1701（LN17001）"));

        // This tap leaves the agreement unaccepted, as the toast below shows.
        click(invest.findViewById(R.id.agreement_unchecked_layout));
        ((EditText) invest.findViewById(R.id.invest_amount)).setText("1000");
        click(invest.findViewById(R.id.invest_activity_confirm_invest_button));
        assertEquals("请先同意投资合同条款", ShadowToast.getTextOfLatestToast());
        // The refusal is a toast only; nothing is started.
        assertEquals(null, shadowOf(invest).peekNextStartedActivity());
    }

    // ---------------------------------------------------------------- going through the screens

    static UseInvestTicketActivity tickets(InvestActivity invest) {
        // Opens the picker from the invest screen's reward button.
        click(invest.findViewById(R.id.invest_confirm_use_reward));
        UseInvestTicketActivity tickets = next(invest, UseInvestTicketActivity.class);
        // Each list's row 0 is the pull header, so more than two rows means rows have loaded
        // beyond it for tap to pick.
        waitUntil(() -> listOf(tickets, R.id.use_coupons_list).getAdapter().getCount() > 2
                && listOf(tickets, R.id.use_invest_ticket_list).getAdapter().getCount() > 2);
        return tickets;
    }

    /** Taps the first ticket of a list (its row 0 is the pull header). */
    static void tap(Activity a, int list) {
        // Position 1 is the first ticket after the header; the null view and id 0 are enough for
        // the list's item listener.
        listOf(a, list).performItemClick(null, 1, 0);
        // pass(1) lets the tap's handling run before the caller checks toasts or presses use.
        pass(1);
    }

    /** The invest screen, with the given card and balance, 1000 typed and the served reward chosen. */
    static InvestActivity withReward(String card, int recharge) throws Exception {
        ready(card, recharge);
        InvestActivity invest = investScreen(start(IndexActivity.class, null));
        ((EditText) invest.findViewById(R.id.invest_amount)).setText("1000");
        // The typed amount has to be handled before the picker is opened, because the picker
        // refuses without an amount.
        pass(1);
        UseInvestTicketActivity tickets = tickets(invest);
        tap(tickets, R.id.use_invest_ticket_list);
        use(invest, tickets);
        return invest;
    }

    /** The picker's use button, and its answer handed back to the invest screen. */
    static void use(InvestActivity invest, UseInvestTicketActivity tickets) {
        click(tickets.findViewById(R.id.use_ticket_button));
        // Pressing use closes the picker with the chosen reward as its result.
        assertTrue(tickets.isFinishing());
        // The result is delivered by hand, because Robolectric does not pass a finished screen's
        // result back on its own.
        shadowOf(invest).receiveResult(tickets.getIntent(), shadowOf(tickets).getResultCode(), shadowOf(tickets).getResultIntent());
        pass(1);
    }

    /** An order the gateway does not approve, up to the failure screen. */
    static void unpaid(InvestActivity invest, String amount) {
        pay(invest, amount, PAY_PASSWORD);
        // ready left approval off, so this order is refused.
        waitForDialog("投资失败");
        pass(3);
        InvestResultFailureActivity failure = next(invest, InvestResultFailureActivity.class);
        // The failure screen gives the refusal as the unpaid reason.
        assertTrue(texts(failure).toString(), texts(failure).toString().contains("未支付：资金划转未获批准"));
        // Finishing the failure screen and destroying it returns the test to home for the next
        // step.
        failure.finish();
        destroy();
    }

    /** What the system does with closed screens: runs their onDestroy, where they leave the bus. */
    static void destroy() {
        // Covers every screen the application tracks, not only those this test started.
        for (Activity a : RuiApplication.getInstance().getActivities()) {
            // The isDestroyed check keeps onDestroy from running twice on a screen.
            if (a.isFinishing() && !a.isDestroyed()) {
                new Instrumentation().callActivityOnDestroy(a);
            }
        }
    }

    /** Home's first loan, its details and its invest screen, loaded. */
    static InvestActivity investScreen(IndexActivity home) {
        // Each call opens a new details screen from home, so figures are reloaded.
        final LoanDetailsActivity details = details(home);
        click(details.findViewById(R.id.loan_detail_activity_button));
        final InvestActivity invest = next(details, InvestActivity.class);
        // The invest screen is returned only once its content is visible.
        waitUntil(() -> invest.findViewById(R.id.invest_confirm_activity_content).getVisibility() == View.VISIBLE);
        return invest;
    }

    static LoanDetailsActivity details(IndexActivity home) {
        final GridView grid = home.findViewById(R.id.gridview);
        // The grid fills asynchronously, so tapping waits for its first child.
        waitUntil(() -> grid.getChildCount() > 0);
        // Position 0 is home's first loan, the one every invest test uses.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        final LoanDetailsActivity details = next(home, LoanDetailsActivity.class);
        // Returns once the details content is visible, not while it is still loading.
        waitUntil(() -> details.findViewById(R.id.loan_detail_content_view).getVisibility() == View.VISIBLE);
        return details;
    }

    /** What the loan's details show now. */
    static String remaining(IndexActivity home) {
        // The remaining amount is read as a substring of every text on a newly opened details
        // screen.
        return texts(details(home)).toString();
    }

    /** Types the amount, confirms and gives the pay password to the dialog the invest screen opens. */
    static void pay(InvestActivity invest, String amount, String password) {
        ((EditText) invest.findViewById(R.id.invest_amount)).setText(amount);
        click(invest.findViewById(R.id.invest_activity_confirm_invest_button));
        // The confirm dialog is started asynchronously, so the test waits for it before taking it
        // with next.
        waitStarted(invest);
        ConfirmInvestDialogActivity confirm = next(invest, ConfirmInvestDialogActivity.class);
        ((EditText) confirm.findViewById(R.id.recharge_password)).setText(password);
        // No wait follows, so the caller waits for the dialog the answer opens.
        click(confirm.findViewById(R.id.confirm_invest_button));
    }

    static void click(View view) {
        // The pass before the tap lets earlier posted work run first, such as taps being enabled
        // again; the pass after runs what the tap posted.
        pass(1);
        view.performClick();
        pass(1);
    }

    static void waitForDialog(final String text) {
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // contains on the list needs one view whose whole text equals the given text, so a
            // partial text never matches.
            return d != null && d.isShowing() && dialogTexts(d).contains(text);
        });
    }

    static List<String> dialogTexts(Dialog d) {
        List<String> out = new ArrayList<>();
        // The decor view is the dialog window's root, so every view in the dialog is visited.
        collect(d.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Button and EditText extend TextView, so their texts are collected too, in depth-first
        // order.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    // ---------------------------------------------------------------- setup through the backend's forms, as the app sends them

    /** The app's own session (the one every screen is given). */
    static SessionService session() {
        // The holder is never started; it only gives the component a place to inject the session
        // the screens are given.
        TradeDetailsActivity holder = new TradeDetailsActivity();
        ((RuiApplication) RuntimeEnvironment.getApplication()).component().inject(holder);
        return holder.sessionService;
    }

    static PayService payService() {
        // The two gateway URLs come from the app's resources, and the session supplies the token.
        return new PayService(RuntimeEnvironment.getApplication().getString(R.string.UMBPAY_URL1),
                RuntimeEnvironment.getApplication().getString(R.string.UMBPAY_URL2), session());
    }

    /**
     * The signed-in user's risk level set, fund account opened and a card bound ("quick": with its
     * phone checked, "plain": without, null: none), then the given amount recharged.
     */
    static void ready(String card, int recharge) throws Exception {
        get("/account-label/mobile-questionnaire-confirm?level=1&token=" + session().getToken());
        PayService pay = payService();
        Gson gson = new Gson();
        // as FundTrusAccountOpen does, the session keeps the user the opening answers
        session().saveUser(gson.fromJson(gson.toJson(form(pay.syncuser("张三", "110101199001011234"), PHONE).getData()), User.class));
        // The quick binding sends an SMS, so its code is read back for PHONE; the plain binding
        // needs none, hence null.
        if ("quick".equals(card)) {
            form(pay.fastBindCard("6222020000000001234", "北京", "北京市", PHONE), PHONE);
        } else if ("plain".equals(card)) {
            form(pay.bindCard("6222020000000001234", "北京", "北京市"), null);
        }
        // Approval is on just for the recharge and then off again, so later payments are refused
        // unless a test turns it on.
        if (recharge > 0) {
            Gateway.setApproveMoney(true);
            form(pay.recharge(String.valueOf(recharge)), null);
            Gateway.setApproveMoney(false);
        }
    }

    /** A form made, submitted to the gateway with the pay password (and SMS code) and its answer posted back. */
    static MobileAPIResponseBean form(AsyncForm form, String smsPhone) {
        final AsyncForm[] made = new AsyncForm[1];
        final String[] error = new String[1];
        // The form is first made asynchronously. A made form or an error message ends the wait,
        // and any error fails the setup.
        form.then(f -> made[0] = f, e -> error[0] = e.getMsg());
        waitUntil(() -> made[0] != null || error[0] != null);
        assertEquals(null, error[0]);
        final UmbpayResult[] paid = new UmbpayResult[1];
        // The form is submitted to the gateway with the pay password and, when a phone is given,
        // the last code sent to it.
        form.submit(PAY_PASSWORD, smsPhone == null ? null : BackendServer.lastSmsCode(smsPhone)).then(r -> paid[0] = r);
        waitUntil(() -> paid[0] != null);
        InvestService api = new RestAdapter.Builder().setEndpoint(RuntimeEnvironment.getApplication().getString(R.string.apiurl_))
                .build().create(InvestService.class);
        // The gateway's signed result, its xml and mac, is posted to the backend's mobile API
        // through Retrofit, as the app does, and answer waits for the callback.
        MobileAPIResponseBean done = answer(callback -> api.mobileApi("android", session().getToken(), paid[0].xml, paid[0].mac, callback));
        // The backend's error is the assertion message, so a failed setup shows why.
        assertTrue(String.valueOf(done.error), done.isok());
        return done;
    }

    static String get(String path) throws Exception {
        // served fetches the path from the stub backend on its local port.
        return served("http://127.0.0.1:" + BackendServer.PORT + path);
    }
}
