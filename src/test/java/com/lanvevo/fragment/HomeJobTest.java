/*
 * Exercises the home screen against the backend replacement. Each test resets that replacement in
 * setUp and opens IndexActivity, usually through home(), which waits for the content layout to
 * become visible. Tests then read texts, tap views and check the intents the screen started
 * through assertOpened. Some tests change the store through loan, set or reflection before or
 * after the screen loads, and pass() moves Robolectric's clock to drive the banner carousel and
 * the loan countdown.
 */
package com.lanvevo.fragment;

import static com.lanvevo.AppDriver.backend;
import static com.lanvevo.AppDriver.drag;
import static com.lanvevo.AppDriver.idle;
import static com.lanvevo.AppDriver.loan;
import static com.lanvevo.AppDriver.pass;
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

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.lanvevo.R;
import com.lanvevo.service.SessionService;
import com.lanvevo.ui.CommonWebActivity;
import com.lanvevo.ui.IndexActivity;
import com.lanvevo.ui.InviteFriendWebActivity;
import com.lanvevo.ui.LoanDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.BackendServer;

/** The home tab (IndexFrag): banners, the newcomer and privileged loan cards, the loan grid. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    @Before
    public void setUp() {
        // Resets the store and the app's static click and bus state, so no test sees the data or
        // screens of the one before.
        backend();
    }

    /** Runs what the last tap posted (ButterKnife enables taps again from the main looper). */
    @Test
    public void homeShowsTheServedBannersCardsAndLoansAndOpensThem() {
        final IndexActivity home = home();
        // the grid: one loan of each list, with its rate split, period, minimum and progress
        GridView grid = (GridView) home.findViewById(R.id.gridview);
        assertEquals(4, grid.getAdapter().getCount());
        String shown = texts(home).toString();
        // texts() walks depth-first, so each grid cell gives its rate, plus sign and bonus,
        // period, minimum and progress in that order. The third loan has no bonus and shows "%"
        // right after its rate.
        assertTrue(shown, shown.contains("7, +, 1%, 30天, 100元起投, 37%, 8.5, +, 0.5%, 3个月, 100元起投, 41%, "
                + "10, %, 9个月, 100元起投, 42%, 11, +, 1%, 6个月, 50000起投, 30%"));
        // the newcomer card and the privileged (APP only) card
        assertEquals("10 +2% 15天 100元 17%", text(home, R.id.news_percent, R.id.news_percent2, R.id.news_date,
                R.id.news_money, R.id.pro_progress_text));
        assertEquals("7.5 +0.5% 2个月 100元 20%", text(home, R.id.app_percent, R.id.app_percent2, R.id.app_date,
                R.id.app_money, R.id.app_pro_progress_text));

        // a guest's carousel leaves out the VIP banner; each banner opens its page
        ViewGroup flow = (ViewGroup) home.findViewById(R.id.viewflow);
        // Child 0 is always the banner on show, so the same tap opens a different page as the
        // carousel turns.
        flow.getChildAt(0).performClick();
        assertOpened(home, CommonWebActivity.class, "REFER_URL", "http://127.0.0.1:8089/activity/newuser");
        // pass(5) moves the carousel on by one banner. The later pass(10) moves it by two and back
        // to the start, so the guest carousel holds three banners at five seconds each.
        pass(5);
        flow.getChildAt(0).performClick();
        assertOpened(home, InviteFriendWebActivity.class, "REFER_URL", "http://127.0.0.1:8089/account/invite");
        pass(10); // past the banner with share info (ShareJobTest), back to the first
        flow.getChildAt(0).performClick();
        assertOpened(home, CommonWebActivity.class, "REFER_URL", "http://127.0.0.1:8089/activity/newuser");

        // a grid loan and the privileged card open their loan's details
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertOpened(home, LoanDetailsActivity.class, "LOAN_ID", 5L);
        home.findViewById(R.id.app_user_project_layout).performClick();
        assertOpened(home, LoanDetailsActivity.class, "LOAN_ID", 2L);
        // the newcomer card goes to the projects tab, on its newcomer page
        idle();
        home.findViewById(R.id.news_user_project_layout).performClick();
        idle();
        ViewPager pager = (ViewPager) home.findViewById(R.id.projects_container);
        // There are five project pages, and the newcomer page is the last one, at index 4.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(4, pager.getCurrentItem());
    }

    @Test
    public void pullingHomeDownReloadsWhatTheBackendServes() throws Exception {
        final IndexActivity home = home();
        set(loan(1), "uninvest_amount", 50000.0);
        set(loan(13), "uninvest_amount", 0.0);
        View scroll = home.findViewById(R.id.index_scrollView);
        // Dragging from the top to near the bottom of the scroll view is the pull-down that starts
        // the reload.
        drag(scroll, 20, scroll.getHeight() - 20);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The first grid cell's progress goes from 37% to 75% once the reloaded data is
                // shown.
                return texts(home).toString().contains("7, +, 1%, 30天, 100元起投, 75%");
            }
        });
        // the newcomer loan is now full: its card shows it repaying
        assertEquals(View.VISIBLE, home.findViewById(R.id.news_project_states_payback).getVisibility());
        assertEquals("已投满\n还款中", text(home, R.id.pro_progress_text_payback));
    }

    @Test
    public void cardsFollowTheLoanStateAndTheCountdownOpensThePrivilegedLoan() throws Exception {
        // Loan 2 is the privileged card's loan, as in the first test. Its opening time and loan
        // 13's repaid flag are set before the screen loads.
        Object privileged = loan(2);
        set(privileged, "openAt", System.currentTimeMillis() + 60000);
        set(loan(13), "repaid", true);
        IndexActivity home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.app_project_states_pre_release).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.app_project_states_going).getVisibility());
        String countdown = text(home, R.id.app_pro_progress_view);
        // Less than a minute remains when the screen shows, hence 00:00 followed by seconds from
        // 00 to 59.
        assertTrue(countdown, countdown.matches("00:00:[0-5]\\d"));
        // Sixty seconds of Robolectric time let the countdown run out, so the card switches to its
        // open state at 0%.
        pass(60);
        assertEquals(View.GONE, home.findViewById(R.id.app_project_states_pre_release).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.app_project_states_going).getVisibility());
        assertEquals("0%", text(home, R.id.app_pro_progress_text));
        // a repaid newcomer loan shows as repaid
        assertEquals("还款完成", text(home, R.id.pro_progress_text_payback));

        // a repaid privileged loan moves to the finished card
        set(privileged, "repaid", true);
        // A new screen loads from the store again, now with the privileged loan repaid.
        IndexActivity again = home();
        assertEquals(View.GONE, again.findViewById(R.id.app_loan_layout).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.app2_loan_layout).getVisibility());
        assertEquals("7.5 +0.5% 还款完成", text(again, R.id.app2_percent, R.id.app2_percent2, R.id.app2_pro_progress_text_payback));
    }

    @Test
    public void aGuestServedOnlyTheVipBannerSeesHomeWithoutACarousel() throws Exception {
        Field field = store().getClass().getDeclaredField("banners");
        field.setAccessible(true);
        // Iterator.remove lets the store's own list shrink while it is walked, leaving only
        // banners marked gotovip_only, which a guest's carousel leaves out.
        Iterator<?> banners = ((List<?>) field.get(store())).iterator();
        while (banners.hasNext()) {
            Object banner = banners.next();
            Field vip = banner.getClass().getDeclaredField("gotovip_only");
            vip.setAccessible(true);
            if (!vip.getBoolean(banner)) {
                banners.remove();
            }
        }
        IndexActivity home = home();
        // Even after five seconds of carousel time the view has no children, while the grid still
        // loads its four loans.
        pass(5);
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.viewflow)).getChildCount());
        assertEquals(4, ((GridView) home.findViewById(R.id.gridview)).getAdapter().getCount());
    }

    @Test
    public void withoutNetworkHomeShowsTheFailureUntilATapReloadsIt() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be restored later in the test.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        final IndexActivity home = start(IndexActivity.class, new Intent());
        // One second of Robolectric time lets the failed load show its failure image.
        pass(1);
        assertEquals(View.VISIBLE, home.findViewById(R.id.index_frag_progress_layout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.index_frag_content_layout).getVisibility());
        assertEquals(R.mipmap.loading_failure_pic, shadowOf(((ImageView) home.findViewById(
                R.id.index_frag_progress)).getDrawable()).getCreatedFromResId());

        shadowOf(cm).setActiveNetworkInfo(online);
        // The failure layout itself takes the retry tap; with the network restored, the tap loads
        // the content.
        home.findViewById(R.id.index_frag_progress_layout).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return home.findViewById(R.id.index_frag_content_layout).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(4, ((GridView) home.findViewById(R.id.gridview)).getAdapter().getCount());
    }

    @Test
    public void homeRefusedForAnExpiredTokenShowsItsLoansWhenShownAgain() {
        // A 1 ms token lifetime makes the new token expire almost at once, so the home request
        // made with it is refused.
        BackendServer.setTokenLifetimeMillis(1);
        signIn("13900000021", "abc12345");
        final IndexActivity home = start(IndexActivity.class, new Intent());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A fresh SessionService over the same preferences reads what the app stored; the
                // wait ends once the app has cleared the token to an empty string.
                return "".equals(new SessionService(home.getSharedPreferences("lanvevo", 0)).getToken());
            }
        });
        assertEquals(View.GONE, home.findViewById(R.id.index_frag_content_layout).getVisibility());

        // Switching to the settings tab and back shows home again, which loads it anew without the
        // cleared token.
        home.findViewById(R.id.bottom_bar_setting).performClick();
        home.findViewById(R.id.bottom_bar_index).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return home.findViewById(R.id.index_frag_content_layout).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(4, ((GridView) home.findViewById(R.id.gridview)).getAdapter().getCount());
    }

    /**
     * Waits at most 10 s, through waitUntil, for the content layout; a load that never shows it
     * fails the test here.
     */
    private static IndexActivity home() {
        final IndexActivity home = start(IndexActivity.class, new Intent());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return home.findViewById(R.id.index_frag_content_layout).getVisibility() == View.VISIBLE;
            }
        });
        return home;
    }

    private static void assertOpened(Activity from, Class<?> screen, String extra, Object value) {
        // The started intent is consumed, then the check confirms nothing else was started, so
        // each tap must start exactly one screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getExtras().get(extra));
        assertNull(shadowOf(from).getNextStartedActivity());
        // Runs what the screen posted after the start before the test's next step.
        idle();
    }

}
