/*
 * Drives the real IndexActivity under Robolectric against the backend replacement that backend()
 * sets up, then walks the projects tab's pages by clicking the category strip's children. Every
 * server answer arrives asynchronously, so each step waits with waitUntil on a visible view rather
 * than a fixed delay. The helpers fix the order the screen needs: projects() waits for home's
 * content before opening the tab, and list() waits for a page's content view before reading its
 * ListView. Loans, user flags and push tags in stubserver.Store are reached by reflection through
 * store(), so tests can seed data and read results without a compile-time link to the store.
 */
package com.lanvevo.fragment;

import static com.lanvevo.AppDriver.backend;
import static com.lanvevo.AppDriver.drag;
import static com.lanvevo.AppDriver.idle;
import static com.lanvevo.AppDriver.pass;
import static com.lanvevo.AppDriver.set;
import static com.lanvevo.AppDriver.signIn;
import static com.lanvevo.AppDriver.start;
import static com.lanvevo.AppDriver.store;
import static com.lanvevo.AppDriver.texts;
import static com.lanvevo.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanvevo.R;
import com.lanvevo.bean.LoansBean;
import com.lanvevo.ui.IndexActivity;
import com.lanvevo.ui.LoanDetailsActivity;
import com.lanvevo.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.Callable;

/** The projects tab (AllProjectIFrag): the short, middle, long, VIP and newcomer pages. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsJobTest {

    @Before
    public void setUp() {
        // Runs before each test, so the reflective store calls made later in a test act on the
        // store this call sets up.
        backend();
    }

    /** Runs what the last tap posted (ButterKnife enables taps again from the main looper). */
    @Test
    public void aProjectListPagesWithPullUpAndPullDown() throws Exception {
        // The loans go in before the activity starts so the first short-list request already sees
        // them; the short list alone holds 5 (the no-network test expects 5), so 5 + 12 = 17.
        addLoans("short", 12); // 17 short loans: a page of 10 and a page of 7
        IndexActivity home = projects();
        ViewPager pager = (ViewPager) home.findViewById(R.id.projects_container);
        // the served newcomer loan adds the newcomer page, which opens first
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(4, pager.getCurrentItem());
        String shown = texts(home).toString();
        // texts joins the screen's texts with ", ", so this checks the newcomer row's fields in
        // order as one substring; shown doubles as the failure message.
        assertTrue(shown, shown.contains("新手, 10, +2%收益, 15, 天"));

        // The strip's first child holds the tabs in page order, so child 0 is short, 1 middle, 2
        // long and 3 VIP, as the page ids below confirm.
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.findViewById(R.id.category_strip)).getChildAt(0);
        strip.getChildAt(0).performClick();
        final ListView list = list(home, R.id.short_frag_content, R.id.short_projects);
        assertEquals(10, loans(list));
        PullToRefreshListView view = (PullToRefreshListView) home.findViewById(R.id.short_projects);
        // A pull up only loads more once the list sits at its bottom: selecting the last row and
        // passing one frame puts it there before the upward drag from height - 20 to 20.
        list.setSelection(list.getCount() - 1);
        pass(1);
        drag(view, view.getHeight() - 20, 20);
        // Polls until the second page is appended behind the first: 10 + 7 = 17 rows.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return loans(list) == 17;
            }
        });
        // Back at the top, a downward drag refreshes the list, which replaces both pages with the
        // first page alone, so the count drops back to 10.
        list.setSelection(0);
        pass(1);
        drag(view, 20, view.getHeight() - 20);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return loans(list) == 10;
            }
        });
        // a row opens its own loan
        int first = list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(first), first, list.getItemIdAtPosition(first));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(LoanDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The started LoanDetailsActivity must carry that row's LoansBean id as "LOAN_ID"; the
        // default 0 makes a missing extra fail unless the id itself is 0.
        assertEquals(((LoansBean) list.getItemAtPosition(first)).getId(), opened.getLongExtra("LOAN_ID", 0));

        // the other lists: middle, long and VIP
        strip.getChildAt(1).performClick();
        // Each page waits on its own content view before counting; the middle, long and VIP lists
        // hold 3, 3 and 2 loans.
        assertEquals(3, loans(list(home, R.id.middle_frag_content, R.id.middle_projects)));
        strip.getChildAt(2).performClick();
        assertEquals(3, loans(list(home, R.id.long_frag_content, R.id.long_projects)));
        strip.getChildAt(3).performClick();
        assertEquals(2, loans(list(home, R.id.vip_frag_content, R.id.vip_projects)));
        // an open row shows its progress, a coming one its countdown and remind button
        shown = texts(home).toString();
        // Between the open VIP loan and the coming one the text must match exactly; the
        // countdown's hour must be 04 with minutes 00 to 59, so the coming loan has to start four
        // to five hours after the rows are drawn.
        assertTrue(shown, shown.matches(".*VIP尊\\.\\.\\., 11, \\+1%, 6个月, 200万, 保理融资, 到期还本付息, 30%, "
                + "VIP尊\\.\\.\\., 12, %, 12个月, 300万, 保理融资, 到期还本付息, 04:[0-5]\\d:\\d\\d, 添加提醒.*"));
    }

    @Test
    public void theRemindButtonAddsAndRemovesTheListsPushTag() throws Exception {
        IndexActivity home = projects();
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.findViewById(R.id.category_strip)).getChildAt(0);
        strip.getChildAt(0).performClick();
        list(home, R.id.short_frag_content, R.id.short_projects);
        // The list-wide button add_loan_type_remind is looked up inside the short list's wrapper;
        // it differs from the per-loan add_loan_remind used further down.
        final TextView remind = (TextView) home.findViewById(R.id.short_projects).findViewById(R.id.add_loan_type_remind);

        // a guest is asked to log in
        remind.performClick();
        // For a guest the tap only starts LoginActivity; nothing goes to the backend.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // signIn logs the user in directly, so the same button now talks to the backend.
        signIn("13900000012", "abc12345");
        remind.performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "取消提醒".contentEquals(remind.getText());
            }
        });
        assertEquals("成功添加项目提醒", ShadowToast.getTextOfLatestToast());
        // The store's tag set for the user holds the list's kind, "short".
        assertTrue(tags("13900000012").contains("short"));

        // A tap on an added reminder does not remove it at once: it opens a confirm dialog, and
        // only its positive button starts the removal.
        remind.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.cancel_push_tips_positive_button).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "添加提醒".contentEquals(remind.getText());
            }
        });
        assertFalse(confirm.isShowing());
        assertEquals("取消项目提醒成功", ShadowToast.getTextOfLatestToast());
        // The set held only the short tag, so it is empty after the removal.
        assertTrue(tags("13900000012").isEmpty());
    }

    @Test
    public void aLoanRemindStaysAddedWhenTheListIsDrawnAgain() throws Exception {
        signIn("13900000012", "abc12345");
        IndexActivity home = projects();
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.findViewById(R.id.category_strip)).getChildAt(0);
        // Child 3 opens the VIP page, whose coming loan is the only one with a visible per-loan
        // remind button.
        strip.getChildAt(3).performClick();
        final ListView list = list(home, R.id.vip_frag_content, R.id.vip_projects);
        final TextView remind = remind(list);
        remind.performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "取消提醒".contentEquals(remind.getText());
            }
        });
        // a pull up loads no further loans and draws the rows again
        final PullToRefreshListView view = (PullToRefreshListView) home.findViewById(R.id.vip_projects);
        list.setSelection(list.getCount() - 1);
        pass(1);
        drag(view, view.getHeight() - 20, 20);
        // Checked right after the drag, so it proves the pull up started a load even though no
        // further loans come back.
        assertTrue(view.isRefreshing());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !view.isRefreshing();
            }
        });
        // remind is looked up again because the redraw may bind the rows to different views, and
        // the old reference could be stale.
        assertEquals("取消提醒", remind(list).getText().toString());
    }

    /** The remind button of the list's coming loan. */
    private static TextView remind(ListView list) {
        // Only the list's current children are scanned, so the button must be on screen; open
        // loans keep theirs hidden, so the first visible one is the coming loan's.
        for (int i = 0; i < list.getChildCount(); i++) {
            View button = list.getChildAt(i).findViewById(R.id.add_loan_remind);
            if (button != null && button.getVisibility() == View.VISIBLE) {
                return (TextView) button;
            }
        }
        // Fails the test here instead of returning null to the caller.
        throw new AssertionError("no remind button");
    }

    @Test
    public void withoutNetworkAListShowsTheFailureUntilATapReloadsIt() {
        IndexActivity home = projects();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored; a null active network makes the
        // app see no connection.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.findViewById(R.id.category_strip)).getChildAt(0);
        strip.getChildAt(0).performClick();
        // Runs the posted load attempt so the failure state is drawn before the views are checked.
        idle();
        View progress = home.findViewById(R.id.short_frag_progress_layout);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.short_frag_content).getVisibility());
        // The progress image has been switched to the loading_failure_pic resource.
        assertEquals(R.mipmap.loading_failure_pic, shadowOf(((ImageView) home.findViewById(
                R.id.short_frag_progress)).getDrawable()).getCreatedFromResId());

        // With the network back, a tap on the failure layout reloads the page; the plain short
        // list gives 5.
        shadowOf(cm).setActiveNetworkInfo(online);
        progress.performClick();
        assertEquals(5, loans(list(home, R.id.short_frag_content, R.id.short_projects)));
    }

    @Test
    public void theNewcomerPageGoesOnceTheUserIsNoNewcomer() throws Exception {
        signIn("13900000013", "abc12345");
        final IndexActivity home = projects();
        ViewPager pager = (ViewPager) home.findViewById(R.id.projects_container);
        assertEquals(5, pager.getAdapter().getCount());
        // the user's first investment ends the newcomer offer: home no longer serves its loan
        set(user("13900000013"), "is_newuser", false);
        // Opening home again re-requests it; news_loan_layout turning GONE proves the newer answer
        // has arrived.
        home.findViewById(R.id.bottom_bar_index).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return home.findViewById(R.id.news_loan_layout).getVisibility() == View.GONE;
            }
        });
        home.findViewById(R.id.bottom_bar_all).performClick();
        // The pages are rebuilt from that answer: 4, without the newcomer page.
        assertEquals(4, pager.getAdapter().getCount());
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.findViewById(R.id.category_strip)).getChildAt(0);
        strip.getChildAt(0).performClick();
        assertEquals(5, loans(list(home, R.id.short_frag_content, R.id.short_projects)));
    }

    /** The app from home, switched to the projects tab by its bottom bar. */
    private static IndexActivity projects() {
        // Home's content must show before the tab opens, because home's answer sets up the
        // projects tab's pages.
        final IndexActivity home = start(IndexActivity.class, new Intent());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return home.findViewById(R.id.index_frag_content_layout).getVisibility() == View.VISIBLE;
            }
        });
        home.findViewById(R.id.bottom_bar_all).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The null check covers the page not yet being created; news_frag_content is the
                // newcomer page, which the tab opens on first.
                View content = home.findViewById(R.id.news_frag_content);
                return content != null && content.getVisibility() == View.VISIBLE;
            }
        });
        return home;
    }

    /** The list of a page once its first answer is shown. */
    private static ListView list(final IndexActivity home, final int content, int list) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // content is the page's content view id and list its pull-to-refresh wrapper id;
                // the view stays null until the page is created.
                View view = home.findViewById(content);
                return view != null && view.getVisibility() == View.VISIBLE;
            }
        });
        return ((PullToRefreshListView) home.findViewById(list)).getRefreshableView();
    }

    private static int loans(ListView list) {
        // Headers and footers are subtracted so only loan rows count; with no extra views this
        // equals getCount.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Adds open loans to one list of the backend replacement. */
    private static void addLoans(String kind, int count) throws Exception {
        // Store is looked up by name at run time; each loan is named 短期宝A plus its index, and all
        // numeric arguments are the same except the seventh, which grows by 1000 per loan.
        Method add = Class.forName("stubserver.Store").getDeclaredMethod("addLoan", String.class, String.class,
                int.class, double.class, double.class, double.class, double.class, long.class);
        // Lets the reflective call go through even when addLoan is not public.
        add.setAccessible(true);
        for (int i = 0; i < count; i++) {
            add.invoke(store(), kind, "短期宝A" + i, 30, 0.07, 0.0, 100000.0, 1000.0 * i, -60000L);
        }
    }

    /** A user of the backend replacement. */
    private static Object user(String phone) throws Exception {
        // Returns the store's own user object, which set then changes in place.
        Method byPhone = Class.forName("stubserver.Store").getDeclaredMethod("userByPhone", String.class);
        byPhone.setAccessible(true);
        return byPhone.invoke(store(), phone);
    }

    /** The push tags the backend replacement keeps for a user. */
    private static Set<?> tags(String phone) throws Exception {
        Method byPhone = Class.forName("stubserver.Store").getDeclaredMethod("userByPhone", String.class);
        byPhone.setAccessible(true);
        Object user = byPhone.invoke(store(), phone);
        // Reads the user's tags field directly; Field.get gives the set itself, so it shows the
        // store's contents at the moment of the assertion.
        Field tags = user.getClass().getDeclaredField("tags");
        tags.setAccessible(true);
        return (Set<?>) tags.get(user);
    }
}
