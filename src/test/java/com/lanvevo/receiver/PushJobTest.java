/*
 * Fakes JPush's broadcasts and checks where the app's receiver leads: push() builds an intent
 * shaped as the SDK sends it, broadcasts it and idles the main looper so the receiver's work
 * completes before the next line. Outcomes are read from Robolectric's queue of activities started
 * on the application: started() takes one intent, opened() asserts its target and launches it, and
 * drain() empties the queue so earlier starts don't answer a later check. inBackground fakes the
 * process importance the ActivityManager reports, which decides whether a tap goes through the
 * gesture lock. Backend state is read through BackendServer.
 */
package com.lanvevo.receiver;

import static com.lanvevo.AppDriver.backend;
import static com.lanvevo.AppDriver.next;
import static com.lanvevo.AppDriver.signIn;
import static com.lanvevo.AppDriver.start;
import static com.lanvevo.AppDriver.texts;
import static com.lanvevo.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.lanvevo.R;
import com.lanvevo.service.SessionService;
import com.lanvevo.ui.IndexActivity;
import com.lanvevo.ui.LoanPublishTipsDialog;
import com.lanvevo.ui.LoginActivity;
import com.lanvevo.ui.MsgListInfoActivity;
import com.lanvevo.ui.MyExperienceFundActivity;
import com.lanvevo.ui.NotificationWebViewActivity;
import com.lanvevo.ui.UnlockGestureActivity;
import com.lanvevo.util.Sha1Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import stubserver.BackendServer;

/** Push messages reach the app: JPush's broadcasts to the registered JPushReceiver and where they lead. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {
    /**
     * The account each test registers or signs in with.
     */
    private static final String PHONE = "13800001818";
    private static final String PASSWORD = "abc12345";
    /**
     * Set before each test; prefs, broadcasts and the started-activity queue all go through it.
     */
    private Application app;

    @Before
    public void setUp() {
        backend();
        app = RuntimeEnvironment.getApplication();
        // Runs work the app posted on its start, such as the registration broadcast the first test
        // relies on, before any test reads prefs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registrationIdIsBoundToTheUserOnLogin() {
        // JPushInterface.init at the app's start broadcast the id; the receiver kept it
        assertEquals(JPushInterface.getRegistrationID(app), prefs().getString("RegistrationID", ""));
        // The user is registered on the backend and then logs in through the real setting and
        // login screens.
        BackendServer.register(PHONE, PASSWORD);
        IndexActivity home = start(IndexActivity.class, null);
        home.findViewById(R.id.bottom_bar_setting).performClick();
        home.findViewById(R.id.setting_page_login_button).performClick();
        LoginActivity login = next(home, LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_activity_phone_num)).setText(PHONE);
        ((EditText) login.findViewById(R.id.login_activity_password)).setText(PASSWORD);
        login.findViewById(R.id.login_activity_login_button).performClick();
        // Polls the backend until the login has sent a registration id, then checks it is the one
        // the SDK reports.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return BackendServer.registerId(PHONE) != null;
            }
        });
        assertEquals(JPushInterface.getRegistrationID(app), BackendServer.registerId(PHONE));
    }

    @Test
    public void loanPublishNotificationShowsItsTipsOverHome() {
        // the push started the app: no screen yet, none is opened
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"action\":\"loan_publish\",\"content\":\"新标\"}");
        // With no screen open, a received notification starts nothing.
        assertNull(started());
        IndexActivity home = start(IndexActivity.class, null);
        home.findViewById(R.id.bottom_bar_setting).performClick();
        // Removes the starts caused by home and the setting tab, so the next started() sees only
        // what the push caused.
        drain();
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"action\":\"loan_publish\",\"content\":\"新标今日10点发布\"}");
        // opened asserts the tips screen was started and launches it so its texts can be read.
        LoanPublishTipsDialog tips = opened(LoanPublishTipsDialog.class);
        assertTrue(texts(tips).contains("新标今日10点发布"));
        // with another screen (the tips) on top, a second one is not opened over it
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"action\":\"loan_publish\",\"content\":\"又一个\"}");
        assertNull(started());
        tips.findViewById(R.id.loan_publish_tips_confirm).performClick();
        // Runs the confirm click's posted work so the tips screen is finishing by the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tips.isFinishing());
    }

    @Test
    public void tappedNotificationsOpenTheirScreens() {
        IndexActivity home = start(IndexActivity.class, null);
        drain();
        // A tapped rui_push with an http url finishes home and opens the web screen on exactly
        // that url.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"action\":\"rui_push\",\"url\":\"http://127.0.0.1:8089/activity/vip\"}");
        assertTrue(home.isFinishing());
        NotificationWebViewActivity web = opened(NotificationWebViewActivity.class);
        assertEquals("http://127.0.0.1:8089/activity/vip",
                shadowOf((WebView) web.findViewById(R.id.notification_web_view)).getLastLoadedUrl());
        // With the url "vip" instead, and for a tapped loan_publish, the tap leads to
        // IndexActivity.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"action\":\"rui_push\",\"url\":\"vip\"}");
        opened(IndexActivity.class);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"action\":\"loan_publish\"}");
        opened(IndexActivity.class);
    }

    @Test
    public void tapsWhileInTheBackgroundGoThroughTheGestureLock() {
        signIn(PHONE, PASSWORD);
        long id = new SessionService(prefs()).getUser().getId();
        // a gesture password on this device, kept as CreateGesturePasswordActivity keeps it
        prefs().edit().putString("" + id, Sha1Util.SHA1("0124")).commit();
        IndexActivity home = start(IndexActivity.class, null);
        // With the process reported as cached, taps on notifications for a user with a gesture
        // password lead to UnlockGestureActivity.
        inBackground(true);
        drain();
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"action\":\"loan_publish\"}");
        assertTrue(home.isFinishing());
        assertUnlock("NOTIFICATION_ADD_REMIND");
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"action\":\"rui_push\",\"url\":\"http://127.0.0.1:8089/\"}");
        // The web push's url is handed on as the URL extra, so the lock screen can continue to it.
        assertEquals("http://127.0.0.1:8089/", assertUnlock("NOTIFICATION_WEBVIEW").getStringExtra("URL"));
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"action\":\"experience_invest_repay_notify\"}");
        assertUnlock("NOTIFICATION_EXPERIENCE");
        // a message is opened without the lock, marked as coming from the push
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"action\":\"app_message_notify\",\"type\":\"SYSTEM\",\"type_desc\":\"系统消息\"}");
        final MsgListInfoActivity messages = opened(MsgListInfoActivity.class);
        assertEquals("JPush", messages.getIntent().getStringExtra("FROM_WHERE"));
        // Waits until the messages have loaded: the category title and the sign-up message both
        // show.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(messages).contains("系统消息") && texts(messages).contains("注册成功");
            }
        });
        // in the foreground the same user is not asked to unlock
        inBackground(false);
        // In the foreground the same tap goes straight to IndexActivity.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"action\":\"loan_publish\"}");
        opened(IndexActivity.class);
    }

    @Test
    public void aGuestIsNeverLockedAndLogsInForExperienceReminders() {
        // Backgrounded but signed out: no gesture password applies, so the tap opens home
        // directly.
        inBackground(true);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"action\":\"loan_publish\"}");
        opened(IndexActivity.class);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"action\":\"experience_fund_will_exprie_notify\"}");
        // The experience reminder needs a user; a guest is sent to LoginActivity marked with this
        // FROM_WHERE.
        assertEquals("JPUSH_NOTIFICATION_EXPERIENCE", opened(LoginActivity.class).getIntent().getStringExtra("FROM_WHERE"));
        signIn(PHONE, PASSWORD);
        // After signIn the same push opens MyExperienceFundActivity.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"action\":\"experience_fund_will_exprie_notify\"}");
        opened(MyExperienceFundActivity.class);
    }

    @Test
    public void pushSwitchIsKeptAndRemindersWaitForIt() {
        signIn(PHONE, PASSWORD);
        final IndexActivity home = start(IndexActivity.class, null);
        // home's answer sets up the projects tab's pages: it comes before the tab opens
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return home.findViewById(R.id.index_frag_content_layout).getVisibility() == View.VISIBLE;
            }
        });
        home.findViewById(R.id.bottom_bar_setting).performClick();
        // The toggle stops push, which the SDK's own state confirms.
        home.findViewById(R.id.mTogBtn).performClick();
        assertTrue(JPushInterface.isPushStopped(app));
        home.findViewById(R.id.bottom_bar_all).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return remindButton(home) != null;
            }
        });
        TextView remind = remindButton(home);
        remind.performClick();
        // stopped push: the dialog asks to open it first, no reminder is sent
        Dialog openPush = ShadowDialog.getLatestDialog();
        assertTrue(openPush.isShowing());
        openPush.findViewById(R.id.open_push_button).performClick();
        assertFalse(openPush.isShowing());
        assertEquals("添加提醒", remind.getText().toString());
        assertTrue(BackendServer.tags(PHONE).isEmpty());
    }

    /** The first shown reminder button over a project list, or null. */
    private TextView remindButton(IndexActivity home) {
        ArrayList<View> found = new ArrayList<View>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the word, so other views are
        // found too; the id and isShown filters keep the list-wide button of the page on screen.
        home.getWindow().getDecorView().findViewsWithText(found, "提醒", View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.getId() == R.id.add_loan_type_remind && view.isShown()) {
                return (TextView) view;
            }
        }
        return null;
    }

    private SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; SessionService is handed this same file, so the gesture entry
        // and the session share it.
        return app.getSharedPreferences("lanvevo", 0);
    }

    /** The system's view of this app's process: in the foreground or not. */
    private void inBackground(boolean background) {
        // This single entry replaces the processes the shadow reports; CACHED means background,
        // FOREGROUND means foreground.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = background ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
    }

    private Intent assertUnlock(String fromWhere) {
        Intent intent = started();
        assertEquals(UnlockGestureActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(fromWhere, intent.getStringExtra("FROM_WHERE"));
        // The default -1 makes a missing extra fail the check.
        assertEquals(0, intent.getIntExtra("gestureUnlockCause", -1));
        return intent;
    }

    /** Sends a broadcast as the JPush SDK does: its action, the app's category and package, its extras. */
    private void push(String action, String extra) {
        Intent intent = new Intent(action);
        // Category and package are both the app's package name, as the SDK addresses its
        // broadcasts.
        intent.addCategory(app.getPackageName());
        intent.setPackage(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        intent.putExtra(JPushInterface.EXTRA_MSG_ID, "1001");
        // Notification actions carry an id, title and alert; a custom message
        // (ACTION_MESSAGE_RECEIVED) carries EXTRA_MESSAGE instead.
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7);
            intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "蓝沃");
            intent.putExtra(JPushInterface.EXTRA_ALERT, "推送");
        } else {
            intent.putExtra(JPushInterface.EXTRA_MESSAGE, "推送");
        }
        app.sendBroadcast(intent);
        // The broadcast is only delivered, and the receiver's posted starts only run, once the
        // main looper idles; without it started() would find nothing yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the receiver started, opened as the system would; null if it started none. */
    private Intent started() {
        // Each call removes the intent it returns from the queue, so an intent is seen once.
        return shadowOf(app).getNextStartedActivity();
    }

    private <A extends Activity> A opened(Class<A> type) {
        Intent intent = started();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // start launches the activity from the received intent, so its views and extras are there
        // for the caller.
        return start(type, intent);
    }

    private void drain() {
        // The empty body is enough: each started() call removes one intent until the queue is
        // empty.
        while (started() != null) {
            // screens started before the push
        }
    }
}
