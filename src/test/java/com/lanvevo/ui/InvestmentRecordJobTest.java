/*
 * Exercises the investment records screen against a stub backend under Robolectric. setUp starts
 * the backend, signs in the phone number shared with InvestJobTest and waits on its ready check.
 * Each test places orders through that class's payService, then calls records() to reach the
 * screen through the home activity's account tab, and checks the flattened view texts.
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

import android.widget.GridView;

import com.lanvevo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Gateway;

/** The investment records job: from the account tab to the held and repaid lists and a record's details. */
@RunWith(RobolectricTestRunner.class)
public class InvestmentRecordJobTest {

    @Before
    public void setUp() throws Exception {
        backend();
        signIn(PHONE, "abc123456");
        ready("quick", 5000);
    }

    @Test
    public void recordsListWhatWasPaidAndOpenItsDetails() {
        Gateway.setApproveMoney(true);
        // The gateway approves money, so this 1000 order on loan 1 goes through the payment form
        // and becomes a held record.
        form(payService().invest(1, "1000", "", ""), null);
        // a second order the gateway does not pay is no record
        Gateway.setApproveMoney(false);
        // The one-element array lets the lambda flag completion, because a captured local must be
        // effectively final; waiting for it keeps the refused order from still being in flight
        // when the lists load.
        final boolean[] ordered = new boolean[1];
        payService().invest(5, "2000", "", "").then(f -> ordered[0] = true, e -> { });
        waitUntil(() -> ordered[0]);

        final InvestmentRecordActivity records = records();
        waitUntil(() -> texts(records).contains("待回款") && texts(records).contains("暂时没有已还款项目"));
        String shown = texts(records).toString();
        // 1,006.58 to be repaid is the 1,000.00 principal plus the 6.58 expected return that the
        // details screen shows.
        assertTrue(shown, shown.contains("持有项目      ,       已还款项目      , 短期宝S1701, 剩余天数, 30, 投资金额, 1,000.00, 已回款, 0.00, 待回款, 1,006.58, 暂时没有已还款项目"));
        assertTrue(shown, !shown.contains("2,000.00"));

        // Position 1 is the list position this test expects to open the paid 1000 record.
        listOf(records, R.id.has_invesed_projects).performItemClick(null, 1, 0);
        InvestRecordProjectDetailsActivity details = next(records, InvestRecordProjectDetailsActivity.class);
        shown = texts(details).toString();
        assertTrue(shown, shown.contains("短期宝S1701, 投资金额：1,000.00元, 年化收益：8%, 预期收益：6.58元, 已回款：0.00元, 待回款：1,006.58元"));
        assertTrue(shown, shown.contains("还款方式：到期还本付息"));
    }

    @Test
    public void withoutInvestmentsBothTabsSaySo() {
        final InvestmentRecordActivity records = records();
        waitUntil(() -> texts(records).contains("暂时没有持有项目") && texts(records).contains("暂时没有已还款项目"));
    }

    /** The account tab's 投资记录 item. */
    static InvestmentRecordActivity records() {
        final IndexActivity home = start(IndexActivity.class, null);
        click(home.findViewById(R.id.bottom_bar_account));
        final GridView grid = home.findViewById(R.id.my_account_frag_gridview);
        // Clicking before the adapter is set and its children are laid out would pass a null child
        // view, so wait for both.
        waitUntil(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        return next(home, InvestmentRecordActivity.class);
    }
}
