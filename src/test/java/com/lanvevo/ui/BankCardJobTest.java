package com.lanvevo.ui;

import static com.lanvevo.AppDriver.next;
import static com.lanvevo.AppDriver.pass;
import static com.lanvevo.AppDriver.texts;
import static com.lanvevo.AppDriver.waitUntil;
import static com.lanvevo.ui.FundAccountJobTest.PAY;
import static com.lanvevo.ui.FundAccountJobTest.click;
import static com.lanvevo.ui.FundAccountJobTest.dialog;
import static com.lanvevo.ui.FundAccountJobTest.toast;
import static com.lanvevo.ui.FundAccountJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.lanvevo.AppDriver;
import com.lanvevo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

/** Binding a bank card: from the recharge screen through the UMBPAY card screens. */
@RunWith(RobolectricTestRunner.class)
public class BankCardJobTest {
    static final String CARD = "6222020200112233445";

    @Before
    public void setUp() {
        FundAccountJobTest.fresh();
    }

    /** Picks the option at index in the picker pop-up the screen opened last. */
    static void pick(int index) {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((NumberPicker) ((android.view.ViewGroup) w.getContentView()).getChildAt(1)).setValue(index);
        w.getContentView().findViewWithTag("submit").performClick();
    }

    static void dialogClick(int id) {
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** The account tab's recharge button: the recharge screen with its pay ways loaded. */
    static RechargeActivity recharge(IndexActivity home) {
        click(home, R.id.bottom_bar_account);
        click(home, R.id.my_account_recharge_button);
        final RechargeActivity r = next(home, RechargeActivity.class);
        waitUntil(() -> r.findViewById(R.id.loading_data_progress_layout).getVisibility() != android.view.View.VISIBLE);
        return r;
    }

    @Test
    public void bindsACardFromTheRechargeScreen() {
        IndexActivity home = FundAccountJobTest.openAccount();
        RechargeActivity r = recharge(home);
        AppDriver.print(r);
        type(r, R.id.recharge_activity_amount, "100");
        pass(1);
        click(r, R.id.recharge_activity_confirm);
        AddByhtPayCardActivity add = next(r, AddByhtPayCardActivity.class);
        type(add, R.id.add_byht_pay_card_num, CARD);
        click(add, R.id.add_byht_pay_next);
        waitUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        RechargeConfirmActivity c = next(add, RechargeConfirmActivity.class);
        click(c, R.id.recharge_confirm_1_select_province);
        pick(1);
        click(c, R.id.recharge_confirm_1_select_city);
        pick(2);
        type(c, R.id.byht_recharge_bind_card_phone_num, "13900000015");
        pass(1);
        click(c, R.id.byht_recharge_bind_card_get_auth_code);
        try { waitUntil(() -> toast().startsWith("验证码已发送到手机")); } catch (AssertionError e) {
            for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
                System.out.println("THREAD " + t.getKey());
                for (StackTraceElement el : t.getValue()) System.out.println("    " + el);
            }
            System.out.println("TOAST " + toast());
            throw e;
        }
        type(c, R.id.byht_recharge_bind_card_password, PAY);
        type(c, R.id.byht_recharge_bind_card_auth_code, BackendServer.lastSmsCode("13900000015"));
        pass(1);
        click(c, R.id.byht_recharge_bind_card_confirm);
        AppDriver.print(c);
        System.out.println("DIALOG " + dialog());
        pass(1);
        dialogClick(R.id.confirm_add_bank_card_button);
        waitUntil(() -> dialog().contains("添加成功") || dialog().contains("添加失败"));
        System.out.println("DIALOG " + dialog());
        pass(3);
        assertTrue(c.isFinishing());
        AppDriver.print(r);
        waitUntil(() -> shadowOf(r).peekNextStartedActivity() != null);
        ConfirmRechargeDialogActivity pw = next(r, ConfirmRechargeDialogActivity.class);
        type(pw, R.id.recharge_password, PAY);
        click(pw, R.id.confirm_invest_button);
        waitUntil(() -> !dialog().isEmpty() && !dialog().contains("处理中"));
        System.out.println("DIALOG " + dialog());
        AppDriver.print(r);
    }
}
