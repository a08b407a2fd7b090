/*
 * Robolectric tests of the message screens: the unread badge on home, the message center listing
 * message types, one type's message list, and the edit mode whose popup deletes or marks messages
 * read. setUp brings up the backend and signs in one account, and the unread counts asserted below
 * depend on that account's messages on BackendServer. Helpers find rows by their title text, read
 * views from the latest popup window, and call pass(1) before each text check so polling with
 * waitUntil lets time move between looks.
 */
package com.lanvevo.ui;

import static com.lanvevo.AppDriver.backend;
import static com.lanvevo.AppDriver.listOf;
import static com.lanvevo.AppDriver.next;
import static com.lanvevo.AppDriver.pass;
import static com.lanvevo.AppDriver.served;
import static com.lanvevo.AppDriver.signIn;
import static com.lanvevo.AppDriver.start;
import static com.lanvevo.AppDriver.texts;
import static com.lanvevo.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvevo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubserver.BackendServer;

/** Messages: the unread count, the message center, a type's list, reading and deleting. */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobTest {

    @Before
    public void setUp() {
        backend();
        // Every test starts signed in as this account; the counts asserted below belong to it.
        signIn("13800000017", "abc12345");
    }

    private static String unread(IndexActivity home) {
        // The badge is the message-center view's own text: 消息(4) with a count, or plain 消息 once
        // nothing is unread.
        return ((TextView) home.findViewById(R.id.index_msg_center)).getText().toString();
    }

    /** Home once its unread count has come, then the message center with its rows. */
    private static MsgCenterActivity center(IndexActivity home) {
        // The click waits for the count, so the center opens only after home has loaded it.
        waitUntil(() -> unread(home).startsWith("消息("));
        home.findViewById(R.id.index_msg_center).performClick();
        MsgCenterActivity center = next(home, MsgCenterActivity.class);
        // The activity row appearing shows that the center's list has loaded.
        waitUntil(() -> shows(center, "活动消息"));
        return center;
    }

    private static boolean shows(Activity a, String text) {
        pass(1);
        return texts(a).contains(text);
    }

    /** The row whose title is the text (row 0 is the list's pull header). */
    private static int row(ListView list, int titleId, String text) {
        // Only rows currently laid out as children are searched, so a row scrolled out of view is
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(titleId);
            // Rows without the title view, such as the pull header, are skipped by the null check;
            // contentEquals compares the text with the CharSequence.
            if (title != null && text.contentEquals(title.getText())) {
                return i;
            }
        }
        // Failing here points at the missing title instead of a later click on a wrong row.
        throw new AssertionError("no row " + text);
    }

    private static View popup(int id) {
        // Only the latest popup window is searched, so the edit popup must be the last one shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    @Test
    public void messagesReadInTheirListLowerTheUnreadCount() {
        final IndexActivity home = start(IndexActivity.class, null);
        MsgCenterActivity center = center(home);
        assertEquals("消息(4)", unread(home));
        // not in edit mode until 编辑
        assertEquals(View.GONE, center.findViewById(R.id.msg_overview_can_be_edit).getVisibility());
        ListView overview = listOf(center, R.id.msg_center_listview);
        int system = row(overview, R.id.msg_overview_msg_type, "系统消息");
        // The row's child index is passed as both position and id, matching what row returns,
        // header included.
        overview.performItemClick(overview.getChildAt(system), system, system);
        final MsgListInfoActivity list = next(center, MsgListInfoActivity.class);
        waitUntil(() -> shows(list, "平台升级公告"));
        assertTrue(texts(list).containsAll(Arrays.asList("系统消息", "注册成功", "银行存管上线")));
        // The hidden checkbox confirms the list opened outside edit mode.
        assertEquals(View.GONE, list.findViewById(R.id.msg_second_checkbox).getVisibility());

        list.findViewById(R.id.back).performClick();
        // Back must leave MsgListInfoActivity.RESULT_CODE as the list's result.
        assertEquals(MsgListInfoActivity.RESULT_CODE, shadowOf(list).getResultCode());
        home.findViewById(R.id.bottom_bar_setting).performClick();
        // Switching tabs away and back makes home show the count again: the system type's three
        // messages were read, so 4 drops to 1.
        home.findViewById(R.id.bottom_bar_index).performClick();
        waitUntil(() -> "消息(1)".equals(unread(home)));
    }

    @Test
    public void messagesAreDeletedByIdsAndTypesAndMarkedReadByType() {
        final IndexActivity home = start(IndexActivity.class, null);
        final MsgCenterActivity center = center(home);
        ListView overview = listOf(center, R.id.msg_center_listview);
        int system = row(overview, R.id.msg_overview_msg_type, "系统消息");
        overview.performItemClick(overview.getChildAt(system), system, system);
        final MsgListInfoActivity list = next(center, MsgListInfoActivity.class);
        waitUntil(() -> shows(list, "平台升级公告"));

        // one message, by its id
        list.findViewById(R.id.right_text_button).performClick();
        // The right text button enters edit mode, and pass(1) lets the checkboxes appear before
        // one is tapped.
        pass(1);
        ListView messages = listOf(list, R.id.msg_list_info_listview);
        // Checking a single row chooses that one message, by its id, for the delete.
        messages.getChildAt(row(messages, R.id.msg_second_title, "平台升级公告")).findViewById(R.id.msg_second_checkbox).performClick();
        pass(1);
        popup(R.id.delete).performClick();
        // The deleted title leaves the list while the other one stays, so only the checked message
        // went.
        waitUntil(() -> !shows(list, "平台升级公告"));
        assertTrue(texts(list).contains("注册成功"));
        // all that are left: the list is empty and closes
        popup(R.id.select_all).performClick();
        pass(1);
        popup(R.id.delete).performClick();
        // Deleting the last messages empties the list, and the screen finishes itself.
        waitUntil(list::isFinishing);

        // a whole type: marked read, then deleted
        shadowOf(center).receiveResult(shadowOf(center).getNextStartedActivityForResult().intent, shadowOf(list).getResultCode(), null);
        // A type with no messages left disappears from the center.
        waitUntil(() -> !shows(center, "系统消息"));
        center.findViewById(R.id.right_text_button).performClick();
        pass(1);
        int activity = row(overview, R.id.msg_overview_msg_type, "活动消息");
        overview.performItemClick(overview.getChildAt(activity), activity, activity);
        pass(1);
        // Marking the chosen type read leaves edit mode, shown by the button reading 编辑 again.
        popup(R.id.set_has_read_status).performClick();
        waitUntil(() -> shows(center, "编辑"));
        home.findViewById(R.id.bottom_bar_setting).performClick();
        home.findViewById(R.id.bottom_bar_index).performClick();
        // With nothing unread, the badge drops its count entirely.
        waitUntil(() -> "消息".equals(unread(home)));

        center.findViewById(R.id.right_text_button).performClick();
        pass(1);
        overview.performItemClick(overview.getChildAt(activity), activity, activity);
        pass(1);
        popup(R.id.delete).performClick();
        // With the last type deleted, the empty-state layout shows.
        waitUntil(() -> center.findViewById(R.id.msg_center_has_no_msg_layout).getVisibility() == View.VISIBLE);
        assertFalse(texts(center).contains("活动消息"));
    }

    @Test
    public void editingAgainAfterARefusedDeleteKeepsTheChosenTypeMarked() throws Exception {
        final IndexActivity home = start(IndexActivity.class, null);
        final MsgCenterActivity center = center(home);
        center.findViewById(R.id.right_text_button).performClick();
        pass(1);
        ListView overview = listOf(center, R.id.msg_center_listview);
        int activity = row(overview, R.id.msg_overview_msg_type, "活动消息");
        overview.performItemClick(overview.getChildAt(activity), activity, activity);
        pass(1);
        // the session lapses at its next use, so the delete is refused
        BackendServer.setTokenLifetimeMillis(1);
        // The status URL is requested with the stored token once, after the lifetime change and
        // before the delete.
        served("http://127.0.0.1:8089/status?token="
                + RuntimeEnvironment.getApplication().getSharedPreferences("lanvevo", 0).getString("token", ""));
        popup(R.id.delete).performClick();
        // The refused delete still takes the center out of edit mode.
        waitUntil(() -> shows(center, "编辑"));
        // The type's messages are still there after the refusal.
        assertTrue(texts(center).contains("活动消息"));

        center.findViewById(R.id.right_text_button).performClick();
        pass(1);
        // In the new edit round, delete shows this blue, which the test takes to mean the chosen
        // type is still marked.
        assertEquals(Color.rgb(74, 144, 226), ((TextView) popup(R.id.delete)).getCurrentTextColor());
    }
}
