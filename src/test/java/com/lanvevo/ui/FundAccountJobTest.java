package com.lanvevo.ui;

import static com.lanvevo.AppDriver.backend;
import static com.lanvevo.AppDriver.next;
import static com.lanvevo.AppDriver.pass;
import static com.lanvevo.AppDriver.signIn;
import static com.lanvevo.AppDriver.start;
import static com.lanvevo.AppDriver.texts;
import static com.lanvevo.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvevo.R;
import com.lanvevo.util.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import stubserver.BackendServer;

/** Opening the fund custody account from the settings tab; FundTrusteeshipAccountActivity shows it. */
@RunWith(RobolectricTestRunner.class)
public class FundAccountJobTest {
    static final String PHONE = "13800000015";
    static final String ID = "11010519491231002X";
    static final String PAY = "pay123456";

    @Before
    public void setUp() {
        fresh();
    }

    /** Backend reset, a logged-in user, and a bus without the screens of earlier tests. */
    static void fresh() {
        backend();
        signIn(PHONE, "abc12345");
        try {
            Field f = EventBus.getInstance().getClass().getDeclaredField("handlersByType");
            f.setAccessible(true);
            ((Map<?, ?>) f.get(EventBus.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void type(Activity a, int id, String text) {
        EditText e = (EditText) a.findViewById(id);
        e.requestFocus();
        e.setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The texts of the dialog showing last, or "". */
    static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : textsOf(d.getWindow().getDecorView());
    }

    static String textsOf(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) b.append(textsOf(g.getChildAt(i)));
        }
        return b.toString();
    }

    /** Home, settings tab; the settings fragment's row is clicked. */
    static IndexActivity settings() {
        IndexActivity home = start(IndexActivity.class, null);
        click(home, R.id.bottom_bar_setting);
        return home;
    }

    /** Fills the opening form, requests the code and submits; returns once the result dialog shows. */
    static void fillAndSubmit(final FundTrusAccountOpen open, String id) {
        type(open, R.id.account_open_name, "张三");
        type(open, R.id.account_open_idcard_num, id);
        pass(1);
        click(open, R.id.account_open_get_auto_code);
        waitUntil(() -> toast().startsWith("验证码已经发送到手机 138****0015"));
        type(open, R.id.account_open_password, PAY);
        type(open, R.id.account_open_repassword, PAY);
        type(open, R.id.account_open_auth_code, BackendServer.lastSmsCode(PHONE));
        pass(1);
        click(open, R.id.account_open_next_step);
        waitUntil(() -> dialog().contains("开户"));
    }

    /** Opens the account through the settings tab, as a person would. */
    static IndexActivity openAccount() {
        IndexActivity home = settings();
        click(home, R.id.setting_page_fund_deposit);
        FundTrusAccountOpen open = next(home, FundTrusAccountOpen.class);
        fillAndSubmit(open, ID);
        assertEquals("成功 开户成功 ", dialog());
        pass(3);
        assertTrue(open.isFinishing());
        return home;
    }

    @Test
    public void opensTheAccountAndShowsItInSettings() {
        IndexActivity home = openAccount();
        click(home, R.id.setting_page_fund_deposit);
        FundTrusteeshipAccountActivity shown = next(home, FundTrusteeshipAccountActivity.class);
        assertEquals("[返回, 银行存管账户, *三, 110***********002X]", texts(shown).toString());
    }
}
