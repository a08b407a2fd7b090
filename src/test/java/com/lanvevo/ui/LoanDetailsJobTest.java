/*
 * Opens loan detail screens under Robolectric against the stub backend and checks what they show
 * for each loan state, the release reminder, risk warnings and loans open only to named users.
 * Tests change a loan on the backend with set(loan(n), field, value) before starting a screen, and
 * read the user's reminders back out of the backend's store by reflection. The private details
 * helper waits for a screen's content to become visible and wraps each start that expects a loaded
 * loan, so assertions do not see the loading state. setUp signs no one in, so tests start as
 * guests and call signIn, and assess where a risk level matters.
 */
package com.lanvevo.ui;

import static com.lanvevo.AppDriver.backend;
import static com.lanvevo.AppDriver.click;
import static com.lanvevo.AppDriver.drag;
import static com.lanvevo.AppDriver.loan;
import static com.lanvevo.AppDriver.next;
import static com.lanvevo.AppDriver.pass;
import static com.lanvevo.AppDriver.served;
import static com.lanvevo.AppDriver.set;
import static com.lanvevo.AppDriver.signIn;
import static com.lanvevo.AppDriver.start;
import static com.lanvevo.AppDriver.store;
import static com.lanvevo.AppDriver.text;
import static com.lanvevo.AppDriver.texts;
import static com.lanvevo.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvevo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.Callable;

/** A loan's details (LoanDetailsActivity), its more details (NewLoanMoreDetailsActivity) and documents. */
@RunWith(RobolectricTestRunner.class)
public class LoanDetailsJobTest {
    /**
     * The user the tests sign in as, also the key notices uses to find that user in the store.
     */
    private static final String PHONE = "13700000012";

    @Before
    public void setUp() {
        // Only the backend is reset; no one is signed in.
        backend();
    }

    /** Runs what the last tap posted (ButterKnife enables taps again from the main looper). */
    @Test
    public void aHomeLoanOpensWithItsFiguresMoreDetailsAndDocuments() {
        final IndexActivity home = start(IndexActivity.class, new Intent());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Home's content is visible only once the loans have loaded, after which the grid
                // can be tapped.
                return home.findViewById(R.id.index_frag_content_layout).getVisibility() == View.VISIBLE;
            }
        });
        GridView grid = (GridView) home.findViewById(R.id.gridview);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        LoanDetailsActivity details = details(next(home, LoanDetailsActivity.class));
        // 200000 lent, 74000 invested: 126000.00 still open
        assertEquals("短期宝S1701 7 +1% 30天 保理融资 到期还本付息 可投金额 126,000 .00元 立即投资", text(details,
                R.id.loan_detail_loan_name, R.id.loan_detail_annualized_rate0, R.id.loan_detail_annualized_rate1,
                R.id.loan_detail_info_loan_period, R.id.loan_detail_loan_property1, R.id.loan_detail_loan_property2,
                R.id.loan_detail_info_circle_progress_text1, R.id.loan_detail_info_circle_progress_text2,
                R.id.loan_detail_info_circle_progress_text3, R.id.loan_detail_activity_button));

        details.findViewById(R.id.loan_detail_click_for_more_details).performClick();
        final NewLoanMoreDetailsActivity more = next(details, NewLoanMoreDetailsActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return more.findViewById(R.id.loan_detail_activity_content).getVisibility() == View.VISIBLE;
            }
        });
        // pass(1) lets the content's posted updates run before all its texts are read.
        pass(1);
        String shown = texts(more).toString();
        // The project block is read as adjacent texts joined by ", ".
        assertTrue(shown, shown.contains("项目信息, 项目编号:, LN17001, 项目名称:, 短期宝S1701, 借款金额:, 200000.00元"));
        assertEquals("立即投资", text(more, R.id.loan_more_detail_button));

        // the loan's documents open full size
        ((ViewGroup) more.findViewById(R.id.viewflow)).getChildAt(0).performClick();
        // Tapping the first document opens the picture viewer with every document of the loan.
        AgreementBigPicActivity pictures = next(more, AgreementBigPicActivity.class);
        assertEquals(Arrays.asList("/img/loan-1-1.png", "/img/loan-1-2.png", "/img/loan-1-3.png"),
                pictures.getIntent().getSerializableExtra("URLS"));
        // The viewer starts on the first of the three pictures.
        assertEquals("1/3", text(pictures, R.id.agreement_current_page));
    }

    @Test
    public void remindMeAddsAndRemovesTheLoansReleaseNotice() throws Exception {
        // Loan 3 is opened directly by id, as a guest.
        LoanDetailsActivity details = details(start(LoanDetailsActivity.class, new Intent().putExtra("LOAN_ID", 3L)));
        final TextView button = (TextView) details.findViewById(R.id.loan_detail_activity_button);
        assertEquals("添加发布提醒", button.getText().toString());
        // a guest is asked to log in, a user without a risk level to take the questionnaire first
        button.performClick();
        // getNextStartedActivity also takes the login screen off Robolectric's queue, so the next
        // check sees only what the following tap starts.
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        signIn(PHONE, "abc12345");
        button.performClick();
        // The signed-in user has no risk level yet, so the tap opens the questionnaire page
        // instead of adding the reminder.
        Intent questionnaire = shadowOf(details).getNextStartedActivity();
        assertEquals("http://127.0.0.1:8089/account-label/mobile-questionnaire-confirm", questionnaire.getStringExtra("REFER_URL"));
        // The level is set on the backend; the screen already open does not know it yet.
        assess(details, 1);
        final View scroll = details.findViewById(R.id.loan_detail_scrollView_content);
        // Pulling the content down, then pass, gives the screen the chance to reload before the
        // next tap.
        drag(scroll, 20, scroll.getHeight() - 20);
        pass(1);

        button.performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The button's text changes only after the backend answers, so the test polls for
                // it.
                return "取消发布提醒".contentEquals(button.getText());
            }
        });
        assertEquals("添加提醒成功\n项目发布前将通知您", ShadowToast.getTextOfLatestToast());
        // The store now holds loan 3's id among the user's reminders.
        assertEquals("[3]", notices().toString());

        button.performClick();
        // Removing a reminder asks for confirmation first; the positive button accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_push_tips_positive_button).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "添加发布提醒".contentEquals(button.getText());
            }
        });
        assertEquals("取消添加提醒成功", ShadowToast.getTextOfLatestToast());
        assertTrue(notices().isEmpty());
    }

    @Test
    public void detailsFollowTheLoansStateAndRisk() throws Exception {
        // coming: the countdown to the release, then the open loan when it ends
        set(loan(3), "openAt", System.currentTimeMillis() + 60000);
        LoanDetailsActivity coming = details(start(LoanDetailsActivity.class, new Intent().putExtra("LOAN_ID", 3L)));
        assertEquals(View.VISIBLE, coming.findViewById(R.id.loan_detail_pre_release).getVisibility());
        String countdown = text(coming, R.id.loan_detail_loan_count_down_time);
        // The countdown shows under a minute: hours and minutes 00, seconds 00 to 59.
        assertTrue(countdown, countdown.matches("00:00:[0-5]\\d"));
        // The rate is shown across two views.
        assertEquals("7.2 %", text(coming, R.id.loan_detail_annualized_rate0, R.id.loan_detail_annualized_rate1));
        set(loan(3), "openAt", System.currentTimeMillis());
        pass(60);
        final TextView button = (TextView) coming.findViewById(R.id.loan_detail_activity_button);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "立即投资".contentEquals(button.getText());
            }
        });
        assertEquals(View.VISIBLE, coming.findViewById(R.id.loan_detail_un_pre_release).getVisibility());
        // The open amount for loan 3, whose full amount is still available.
        assertEquals("可投金额 150,000 .00元", text(coming, R.id.loan_detail_info_circle_progress_text1,
                R.id.loan_detail_info_circle_progress_text2, R.id.loan_detail_info_circle_progress_text3));

        // full, then repaid: no button; a repaid loan hides its information
        LoanDetailsActivity full = details(start(LoanDetailsActivity.class, new Intent().putExtra("LOAN_ID", 4L)));
        assertEquals("已投满，还款中 请关注其他项目", text(full, R.id.loan_detail_info_circle_progress_text1,
                R.id.loan_detail_info_circle_progress_text2));
        // A full loan has no invest button.
        assertEquals(View.GONE, full.findViewById(R.id.loan_detail_activity_button).getVisibility());
        LoanDetailsActivity repaid = details(start(LoanDetailsActivity.class, new Intent().putExtra("LOAN_ID", 10L)));
        // A repaid loan hides its information block and shows only a notice.
        assertEquals(View.GONE, repaid.findViewById(R.id.loan_detail_info).getVisibility());
        String shown = texts(repaid).toString();
        assertTrue(shown, shown.contains("企业已还本付息, 为保护企业隐私，不再显示项目详情"));
        assertEquals(View.GONE, repaid.findViewById(R.id.loan_detail_activity_button).getVisibility());

        // a loan the backend does not know: the failure picture
        LoanDetailsActivity unknown = start(LoanDetailsActivity.class, new Intent().putExtra("LOAN_ID", 99L));
        pass(1);
        final ImageView failure = (ImageView) unknown.findViewById(R.id.loan_frag_progress);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The failure image is recognised by the resource it was created from.
                return shadowOf(failure.getDrawable()).getCreatedFromResId() == R.mipmap.loading_failure_pic;
            }
        });
        assertEquals(View.GONE, unknown.findViewById(R.id.loan_detail_content_view).getVisibility());

        // a VIP loan above a cautious investor's risk level warns before investing
        signIn(PHONE, "abc12345");
        LoanDetailsActivity vip = details(start(LoanDetailsActivity.class, new Intent().putExtra("LOAN_ID", 11L)));
        // Level 1 is set after the first screen has loaded, so a second screen is opened to load
        // it.
        assess(vip, 1);
        vip = details(start(LoanDetailsActivity.class, new Intent().putExtra("LOAN_ID", 11L)));
        vip.findViewById(R.id.loan_detail_activity_button).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        // The warning names the user's type, the loan's minimum type and says the loan is above
        // the user's tolerance.
        assertEquals("您的投资人类型为\"保守型\"，当前项目适合风险承受能力\"稳健型\"及以上用户投资，已超过您的风险承受能力，您可以：",
                ((TextView) warning.findViewById(R.id.risk_assessment_dialog_content)).getText().toString());
    }

    @Test
    public void moreDetailsInvestForAUserWarnedOnlyOfALoanAboveTheirRiskLevel() throws Exception {
        signIn(PHONE, "abc12345");
        LoanDetailsActivity details = details(start(LoanDetailsActivity.class, new Intent().putExtra("LOAN_ID", 1L)));
        NewLoanMoreDetailsActivity more = moreDetails(details);
        // Loan 1 is within the user's level, so the invest button starts the invest screen without
        // a warning.
        click(more, R.id.loan_more_detail_button);
        assertEquals(InvestActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());

        // the VIP loan is above the cautious level the user has
        pass(1);
        LoanDetailsActivity vip = details(start(LoanDetailsActivity.class, new Intent().putExtra("LOAN_ID", 11L)));
        more = moreDetails(vip);
        click(more, R.id.loan_more_detail_button);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The warning stops the invest screen from starting.
        assertNull(shadowOf(more).getNextStartedActivity());
    }

    /** The loan's more details, loaded. */
    private static NewLoanMoreDetailsActivity moreDetails(LoanDetailsActivity details) {
        // The more-details screen loads asynchronously; it is returned only once its content is
        // visible.
        details.findViewById(R.id.loan_detail_click_for_more_details).performClick();
        final NewLoanMoreDetailsActivity more = next(details, NewLoanMoreDetailsActivity.class);
        waitUntil(() -> more.findViewById(R.id.loan_detail_activity_content).getVisibility() == View.VISIBLE);
        return more;
    }

    @Test
    public void anOrganizationLoanOffersInvestingOnlyToTheUsersItNames() throws Exception {
        signIn(PHONE, "abc12345");
        // The signed-in user's id is taken from the screen's own session.
        int id = details(start(LoanDetailsActivity.class, new Intent().putExtra("LOAN_ID", 14L))).sessionService.getUser().getId();
        // ids that only contain the user's id
        set(loan(14), "special_user_id", id + "0,9" + id);
        LoanDetailsActivity other = details(start(LoanDetailsActivity.class, new Intent().putExtra("LOAN_ID", 14L)));
        assertEquals(View.GONE, other.findViewById(R.id.loan_detail_activity_button).getVisibility());
        // An unnamed user gets the organization notice in place of the button.
        assertEquals(View.VISIBLE, other.findViewById(R.id.loan_details_organization_appoint).getVisibility());
        set(loan(14), "special_user_id", id + "0," + id);
        LoanDetailsActivity named = details(start(LoanDetailsActivity.class, new Intent().putExtra("LOAN_ID", 14L)));
        assertEquals("立即投资", text(named, R.id.loan_detail_activity_button));
    }

    private static LoanDetailsActivity details(final LoanDetailsActivity details) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A screen counts as loaded once its content view is visible.
                return details.findViewById(R.id.loan_detail_content_view).getVisibility() == View.VISIBLE;
            }
        });
        return details;
    }

    /** Answers the risk questionnaire page (the web page the app opens) for the logged-in user. */
    private static void assess(LoanDetailsActivity screen, int level) throws Exception {
        // Answers the questionnaire on the stub backend for this screen's session token, at the
        // given level.
        served("http://127.0.0.1:8089/account-label/mobile-questionnaire-confirm?token="
                + screen.sessionService.getToken() + "&level=" + level);
    }

    /** The loans whose release the user asked to be told of. */
    private static Set<?> notices() throws Exception {
        // The store's lookup is not public, so it is reached by reflection and made accessible.
        Method byPhone = Class.forName("stubserver.Store").getDeclaredMethod("userByPhone", String.class);
        byPhone.setAccessible(true);
        // The user is looked up in the object store() returns, by PHONE.
        Object user = byPhone.invoke(store(), PHONE);
        Field notify = user.getClass().getDeclaredField("loanNotify");
        notify.setAccessible(true);
        // loanNotify holds the ids of loans whose release the user asked to be told of, here read
        // as a Set.
        return (Set<?>) notify.get(user);
    }

}
