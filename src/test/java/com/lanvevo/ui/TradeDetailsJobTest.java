/*
 * Two tests share one setUp. It signs in, calls ready with 5000, whose 5,000.00 recharge the trade
 * list later shows, and then invests 1,000 and withdraws 500 while the gateway approves. It
 * switches approval off again and opens the account tab of a new home screen. The first test opens
 * the trade list from the account grid and narrows it through the type popup. The second checks
 * the tab's sums against the breakdown screen. Every expected figure follows from these setUp
 * amounts, so changing one changes the asserted strings.
 */
package com.lanvevo.ui;

import static com.lanvevo.AppDriver.backend;
import static com.lanvevo.AppDriver.listOf;
import static com.lanvevo.AppDriver.next;
import static com.lanvevo.AppDriver.signIn;
import static com.lanvevo.AppDriver.start;
import static com.lanvevo.AppDriver.texts;
import static com.lanvevo.AppDriver.waitUntil;
import static com.lanvevo.ui.InvestJobTest.PHONE;
import static com.lanvevo.ui.InvestJobTest.click;
import static com.lanvevo.ui.InvestJobTest.form;
import static com.lanvevo.ui.InvestJobTest.payService;
import static com.lanvevo.ui.InvestJobTest.ready;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.lanvevo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Gateway;

/** The trade details job and the account breakdown: from the account tab, after a recharge, an investment and a withdraw. */
@RunWith(RobolectricTestRunner.class)
public class TradeDetailsJobTest {
    private IndexActivity home;
    private GridView grid;

    @Before
    public void setUp() throws Exception {
        backend();
        signIn(PHONE, "abc123456");
        ready("quick", 5000);
        // Approval is on only around the two form calls, so the investment and the withdraw both
        // go through before any screen starts.
        Gateway.setApproveMoney(true);
        // The 1,000 investment, listed later as -1,000.00 under 投资短期宝S1701.
        form(payService().invest(1, "1000", "", ""), null);
        // The 500 withdraw. Its form gets PHONE, where the investment's gets null, and it is the
        // -500.00 entry that the handling filter later shows.
        form(payService().withdraw("500"), PHONE);
        Gateway.setApproveMoney(false);
        home = start(IndexActivity.class, null);
        click(home.findViewById(R.id.bottom_bar_account));
        grid = home.findViewById(R.id.my_account_frag_gridview);
        // The grid fills after the screen starts. Clicking position 1 before it has children would
        // find no view.
        waitUntil(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
    }

    @Test
    public void tradesListWhatWasDoneByType() {
        // Position 1 of the account grid opens TradeDetailsActivity, which next then checks.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        final TradeDetailsActivity trades = next(home, TradeDetailsActivity.class);
        // Waits for the recharge entry, the last one in the expected order, so that the whole list
        // has loaded.
        waitUntil(() -> texts(trades).contains("充值"));
        String shown = texts(trades).toString();
        // Entries run newest first: withdraw, investment, recharge. [-0-9: ]+ matches each entry's
        // time, and outgoing amounts carry a minus sign.
        assertTrue(shown, shown.matches(".*提现, [-0-9: ]+, -500.00, 投资短期宝S1701, [-0-9: ]+, -1,000.00, 充值, [-0-9: ]+, 5,000.00.*"));

        click(trades.findViewById(R.id.trade_details_other_type));
        // The type menu is the latest popup window Robolectric recorded. The second filter below
        // clicks inside this same window's content view.
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(types.getContentView().findViewById(R.id.popupwindow_invest));
        // Filtering by investment drops the recharge, so waiting for 充值 to vanish shows that the
        // list has reloaded.
        waitUntil(() -> !texts(trades).contains("充值"));
        shown = texts(trades).toString();
        assertTrue(shown, shown.contains("投资, ") && shown.contains("投资短期宝S1701") && !shown.contains("提现, "));

        click(trades.findViewById(R.id.trade_details_other_type));
        click(types.getContentView().findViewById(R.id.popupwindow_active_reward));
        // That type has no entries, so the empty view with 暂无交易记录 is shown instead of the list.
        waitUntil(() -> trades.findViewById(R.id.investment_record_no_project).getVisibility() == View.VISIBLE);
        assertTrue(texts(trades).contains("暂无交易记录"));

        // the withdraw, still being processed, opens its status
        click(trades.findViewById(R.id.trade_details_is_handling));
        // Both conditions are needed: the pending withdraw must appear, and the empty text left
        // from the previous filter must be gone.
        waitUntil(() -> texts(trades).contains("-500.00") && !texts(trades).contains("暂无交易记录"));
        listOf(trades, R.id.trade_details_listview).performItemClick(null, 0, 0);
        Intent status = next(trades, WithdrawStatusActivity.class).getIntent();
        // 0 is only the default for a missing extra, so a positive value proves the withdraw's id
        // was passed.
        assertTrue(status.getLongExtra("WITHDRAW_STATUS_ID", 0) > 0);
    }

    @Test
    public void accountBreakdownAddsUpTheBalances() {
        String shown = texts(home).toString();
        // 5,006.58 is the total: 3,500.00 principal due + 6.58 interest due + 1,000.00 available +
        // 500.00 frozen, as the breakdown below lists.
        assertTrue(shown, shown.contains("5,006.58") && shown.contains("3,500.00") && shown.contains("6.58"));
        click(home.findViewById(R.id.my_account_my_asset_layout));
        MyAccountActivity breakdown = next(home, MyAccountActivity.class);
        shown = texts(breakdown).toString();
        assertTrue(shown, shown.contains("资产总额(元), 5,006.58, 待收本金, 3,500.00元, 待收利息, 6.58元, 可用余额, 1,000.00元"));
        // The 500 withdraw counts as frozen and stays in the total.
        assertTrue(shown, shown.contains("冻结资金, 500.00元"));
    }
}
