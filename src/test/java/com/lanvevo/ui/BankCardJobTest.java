/*
 * Robolectric journey tests for binding a bank card, driven through the real screens with the
 * shared AppDriver helpers and checked against the stub BackendServer. Every test starts from
 * FundAccountJobTest.fresh(), so the backend is reset and a user is signed in. Most tests then
 * open the fund account first, because without one the recharge screen sends the user to open it
 * instead. bindCard chains several steps: the recharge screen, the card-number screen, the
 * province picker, an SMS code read back from the stub server and the confirmation dialog. The
 * helpers pick, dialogClick and itemClick handle the pop-ups, dialogs and list rows those steps
 * involve.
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
import static com.lanvevo.ui.FundAccountJobTest.dialog;
import static com.lanvevo.ui.FundAccountJobTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvevo.AppDriver;
import com.lanvevo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

/** Binding a bank card: on the UMBPAY screens from the recharge screen, and on AddBankCard; my bank card, help and limits. */
@RunWith(RobolectricTestRunner.class)
public class BankCardJobTest {
    /**
     * The last four digits, 3445, are what the screens later show as "尾号3445".
     */
    static final String CARD = "6222020200112233445";
    /**
     * This is not the account's own phone: the binding SMS code is sent to and looked up under
     * this number.
     */
    static final String PHONE = "13900000015";

    @Before
    public void setUp() {
        FundAccountJobTest.fresh();
    }

    /** Picks the option at index in the picker pop-up the screen opened last. */
    static void pick(int index) {
        // Child 1 of the pop-up's content is taken to be the NumberPicker. A layout change there
        // breaks every test that picks a province or city.
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((NumberPicker) ((ViewGroup) w.getContentView()).getChildAt(1)).setValue(index);
        // The value set above takes effect only through the view tagged "submit".
        w.getContentView().findViewWithTag("submit").performClick();
    }

    static void dialogClick(int id) {
        // Only the most recently created dialog is searched, so this must follow the click that
        // opened the dialog.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    static void itemClick(Activity a, int id, int position) {
        AdapterView<?> list = (AdapterView<?>) a.findViewById(id);
        // performItemClick needs a row view, so one is built from the adapter for that position.
        // The position is also passed as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The account tab's recharge button: the recharge screen with its pay ways loaded. */
    static RechargeActivity recharge(IndexActivity home) {
        // Settings is selected before account, so the account tab is entered by a switch whatever
        // tab was showing before.
        click(home, R.id.bottom_bar_setting);
        click(home, R.id.bottom_bar_account);
        click(home, R.id.my_account_recharge_button);
        RechargeActivity r = next(home, RechargeActivity.class);
        // The pay ways load asynchronously. Confirming before the progress layout is gone would
        // act on an unloaded screen.
        waitUntil(() -> r.findViewById(R.id.loading_data_progress_layout).getVisibility() == View.GONE);
        return r;
    }

    /** Types the amount, confirms, and adds CARD on the UMBPAY screens; the recharge screen then recharges the amount less 5. */
    static RechargeActivity bindCard(IndexActivity home, String amount) {
        RechargeActivity r = recharge(home);
        type(r, R.id.recharge_activity_amount, amount);
        pass(1);
        click(r, R.id.recharge_activity_confirm);
        // With the account open and no card bound, confirming the amount leads to the card-number
        // screen.
        AddByhtPayCardActivity add = next(r, AddByhtPayCardActivity.class);
        type(add, R.id.add_byht_pay_card_num, CARD);
        click(add, R.id.add_byht_pay_next);
        // The card lookup is answered asynchronously, so the test waits for the screen it starts
        // before reading it.
        waitStarted(add);
        RechargeConfirmActivity c = next(add, RechargeConfirmActivity.class);
        click(c, R.id.recharge_confirm_1_select_province);
        pick(1);
        type(c, R.id.byht_recharge_bind_card_phone_num, PHONE);
        // The code must be requested before it is typed; lastSmsCode(PHONE) reads the code the
        // stub server issued for this request.
        requestCode(c);
        type(c, R.id.byht_recharge_bind_card_password, PAY);
        type(c, R.id.byht_recharge_bind_card_auth_code, BackendServer.lastSmsCode(PHONE));
        pass(1);
        click(c, R.id.byht_recharge_bind_card_confirm);
        pass(1);
        // The confirm click only opens a dialog; this button inside it is what leads to the result
        // dialog awaited below.
        dialogClick(R.id.confirm_add_bank_card_button);
        waitUntil(() -> dialog().contains("添加成功"));
        pass(3);
        // On success the confirm screen closes, and the caller carries on from the recharge screen
        // returned here.
        assertTrue(c.isFinishing());
        return r;
    }

    static void requestCode(RechargeConfirmActivity c) {
        pass(1);
        click(c, R.id.byht_recharge_bind_card_get_auth_code);
        // Only the start of the toast is matched; the masked phone that follows it is not checked.
        waitUntil(() -> toast().startsWith("验证码已发送到手机"));
    }

    @Test
    public void bindsACardFromTheRechargeScreenAndShowsItUnderMyBankCard() {
        IndexActivity home = FundAccountJobTest.openAccount();
        RechargeActivity r = bindCard(home, "100");
        waitStarted(r);
        ConfirmRechargeDialogActivity pw = next(r, ConfirmRechargeDialogActivity.class);
        // A recharge of 100 reaches the password dialog showing 95, which is 5 less than typed.
        // The dialog's three labels follow in that order.
        assertEquals("[95, 忘记密码?, 取消, 确认]", texts(pw).toString());
        click(pw, R.id.cancel_invest_button);
        // Cancelling the password dialog leaves the recharge screen, which then shows the bound
        // card by its last four digits and its limits.
        waitUntil(() -> texts(r).contains("尾号3445    储蓄卡"));
        assertTrue(texts(r).toString(), texts(r).contains("单笔限额5万元,单日限额5万元,单月限额150万元"));

        click(home, R.id.bottom_bar_setting);
        click(home, R.id.bottom_bar_account);
        waitUntil(() -> texts(home).contains("我的银行卡"));
        // Row 2 of the account grid is the "我的银行卡" entry.
        itemClick(home, R.id.my_account_frag_gridview, 2);
        MyBankCardActivity mine = next(home, MyBankCardActivity.class);
        waitUntil(() -> texts(mine).contains("尾号3445    储蓄卡"));
        assertTrue(texts(mine).toString(), texts(mine).contains("中国工商银行"));
        click(mine, R.id.my_bank_card_change_card);
        // next is read right after the click, so the tips screen must be started without any
        // asynchronous step.
        assertTrue(texts(next(mine, ChangeBankCardTipsActivity.class)).contains("温馨提示"));
        // On the bank card screen, this title-bar button leads to the help screen.
        click(mine, R.id.right_text_button);
        MyBankCardHelpActivity help = next(mine, MyBankCardHelpActivity.class);
        click(help, R.id.bank_limit);
        LimitAmountActivity limits = next(help, LimitAmountActivity.class);
        // the JD pay tab lists every bank with its single and daily limits
        waitUntil(() -> texts(limits).toString().contains("中国工商银行, 5万, 5万, 中国建设银行, 5万, 10万"));
        assertTrue(texts(limits).toString().contains("交通银行, 2万, 5万"));
    }

    @Test
    public void cardSupportAndBindFormChecks() {
        // This is the same path as bindCard up to the card number, but the test stops at each
        // refusal.
        RechargeActivity r = recharge(FundAccountJobTest.openAccount());
        type(r, R.id.recharge_activity_amount, "100");
        pass(1);
        click(r, R.id.recharge_activity_confirm);
        AddByhtPayCardActivity add = next(r, AddByhtPayCardActivity.class);
        // An empty number is refused with a toast at once, asserted without any wait.
        click(add, R.id.add_byht_pay_next);
        assertEquals("请输入银行卡号", toast());
        // Each pair holds a card number and the toast it must produce: one number the lookup
        // cannot identify, and one whose bank is refused for quick pay. Both answers come back
        // asynchronously, hence waitUntil.
        String[][] refused = {{"6212345678901234", "无法识别该银行卡"}, {"6222600000000001", "交通银行暂不支持快捷支付"}};
        for (String[] c : refused) {
            type(add, R.id.add_byht_pay_card_num, c[0]);
            click(add, R.id.add_byht_pay_next);
            waitUntil(() -> c[1].equals(toast()));
        }
        type(add, R.id.add_byht_pay_card_num, CARD);
        click(add, R.id.add_byht_pay_next);
        waitStarted(add);
        RechargeConfirmActivity c = next(add, RechargeConfirmActivity.class);
        // Choosing a city before a province is refused.
        click(c, R.id.recharge_confirm_1_select_city);
        assertEquals("请先选择开户行省份", toast());
        pass(1);
        // Requesting the code checks the province first, then that a phone is present, then the
        // phone's form.
        click(c, R.id.byht_recharge_bind_card_get_auth_code);
        assertEquals("请选择开户行省", toast());
        click(c, R.id.recharge_confirm_1_select_province);
        // Index 2 in the province list yields 广东省, whose city shows 广州市 until the city pick of
        // index 1 changes it to 深圳市.
        pick(2);
        assertTrue(texts(c).toString(), texts(c).toString().contains("开户省份, 广东省, 开户城市, 广州市"));
        click(c, R.id.recharge_confirm_1_select_city);
        pick(1);
        assertTrue(texts(c).toString(), texts(c).toString().contains("开户省份, 广东省, 开户城市, 深圳市"));
        pass(1);
        click(c, R.id.byht_recharge_bind_card_get_auth_code);
        assertEquals("请输入手机号", toast());
        // Seven digits are refused as a malformed phone.
        type(c, R.id.byht_recharge_bind_card_phone_num, "1390000");
        pass(1);
        click(c, R.id.byht_recharge_bind_card_get_auth_code);
        assertEquals("请输入正确的手机号", toast());
        type(c, R.id.byht_recharge_bind_card_phone_num, PHONE);
        requestCode(c);
        // Two failures follow a valid code: a wrong pay password with the real code, then the
        // right password with a wrong code. The expected texts end in a space because dialog()
        // gives every TextView a trailing space.
        String[][] failures = {{"wrong-pass", BackendServer.lastSmsCode(PHONE), "失败 密码错误 "}, {PAY, "000000", "失败 添加失败:短信验证码错误 "}};
        for (String[] f : failures) {
            type(c, R.id.byht_recharge_bind_card_password, f[0]);
            type(c, R.id.byht_recharge_bind_card_auth_code, f[1]);
            pass(1);
            click(c, R.id.byht_recharge_bind_card_confirm);
            pass(1);
            dialogClick(R.id.confirm_add_bank_card_button);
            // Matching on the prefix waits for the result dialog itself, not the confirm dialog
            // before it.
            waitUntil(() -> dialog().startsWith("失败"));
            assertEquals(f[2], dialog());
            pass(3);
        }
        // After both failures the screen is still open, so the user can try again.
        assertTrue(!c.isFinishing());
    }

    /**
     * AddBankCard is reached only by FundTrusAccountOpen's MY_BANK_CARD route and AddBankCardActivity
     * by nothing: both are started as their callers would. The card it binds has no checked phone, so
     * the recharge screen sends it to RechargeConfirmActivity2 to be verified first.
     */
    @Test
    public void addBankCardThenVerifyItOnRecharge() {
        IndexActivity home = AppDriver.start(IndexActivity.class, null);
        // FundTrusAccountOpen is started directly, with FROM_WHERE chosen to pick its card-adding
        // route.
        FundTrusAccountOpen open = AppDriver.start(FundTrusAccountOpen.class, new Intent().putExtra("FROM_WHERE", "MY_BANK_CARD"));
        // null makes the helper type the SMS code the stub server actually sent.
        FundAccountJobTest.fillAndSubmit(open, null);
        pass(3);
        AddBankCard add = next(open, AddBankCard.class);
        // The card screen shows the holder's masked name and ID number, carried over from the
        // opening form.
        assertTrue(texts(add).toString(), texts(add).toString().contains("*三, 110***********002X"));
        click(add, R.id.own_which_bank);
        BankListActivity banks = next(add, BankListActivity.class);
        waitUntil(() -> texts(banks).contains("单笔限额5万，单日限额5万"));
        itemClick(banks, R.id.bank_list, 0);
        assertTrue(banks.isFinishing());
        // The bank list's result is handed to AddBankCard by hand, as openAccount does for the
        // settings tab.
        shadowOf(add).receiveResult(banks.getIntent(), shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        pass(1);
        // Row 0 of the bank list is the bank now shown on the card screen.
        assertEquals("中国工商银行", ((TextView) add.findViewById(R.id.own_which_bank)).getText().toString());
        type(add, R.id.add_bank_card_card_id, CARD);
        click(add, R.id.add_bank_card_province);
        pick(2);
        // fillAndSubmit already left a toast with the same text, so the count taken here lets the
        // wait below require a new one.
        int toasts = ShadowToast.shownToastCount();
        click(add, R.id.add_bank_card_get_authcode);
        // this screen's answer, not the account screen's toast of the same text
        waitUntil(() -> ShadowToast.shownToastCount() > toasts && toast().equals("验证码已经发送到手机 138****0015"));
        type(add, R.id.add_bank_card_pay_password, PAY);
        click(add, R.id.add_bank_card_confirm_button);
        waitUntil(() -> dialog().contains("绑卡"));
        assertEquals("成功 绑卡成功 ", dialog());
        pass(3);
        assertTrue(add.isFinishing());

        RechargeActivity r = recharge(home);
        type(r, R.id.recharge_activity_amount, "100");
        pass(1);
        click(r, R.id.recharge_activity_confirm);
        RechargeConfirmActivity2 verify = next(r, RechargeConfirmActivity2.class);
        click(verify, R.id.umbpay_recharge_verify_card_select_province);
        pick(2);
        type(verify, R.id.umbpay_recharge_verify_card_phone, PHONE);
        pass(1);
        click(verify, R.id.umbpay_recharge_verify_card_get_auth_code);
        // This screen's sent notice is worded differently from the binding screens' notice, so the
        // whole text is matched.
        waitUntil(() -> toast().equals("验证码已发送到手机，10分钟内有效"));
        type(verify, R.id.umbpay_recharge_verify_card_password, PAY);
        type(verify, R.id.umbpay_recharge_verify_card_auth_code, BackendServer.lastSmsCode(PHONE));
        pass(1);
        click(verify, R.id.umbpay_recharge_verify_card_confirm);
        pass(1);
        dialogClick(R.id.confirm_add_bank_card_button);
        waitUntil(() -> dialog().contains("验证"));
        assertEquals("成功 验证成功 ", dialog());
        pass(3);
        assertTrue(verify.isFinishing());
        waitStarted(r);
        // Once the card is verified, the recharge goes on to the same password dialog, showing 95
        // for 100.
        assertEquals("[95, 忘记密码?, 取消, 确认]", texts(next(r, ConfirmRechargeDialogActivity.class)).toString());

        // This screen is started with an empty Intent, since nothing in the app starts it.
        AddBankCardActivity entry = AppDriver.start(AddBankCardActivity.class, new Intent());
        click(entry, R.id.own_which_bank);
        next(entry, BankListActivity.class);
        click(entry, R.id.add_bank_card_next);
        // The Next button here leads to the pay-password setup screen, even though a pay password
        // was set when the account was opened.
        assertTrue(texts(next(entry, PayPasswordSettingActivity.class)).contains("设置支付密码"));
    }
}
