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
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.lanvevo.R;
import com.lanvevo.ui.IndexActivity;
import com.lanvevo.ui.LoanPublishTipsDialog;
import com.lanvevo.ui.LoginActivity;
import com.lanvevo.ui.NotificationWebViewActivity;
import com.lanvevo.ui.OfflineDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import stubserver.BackendServer;

/** Push messages reach the app: JPush's broadcasts to the registered JPushReceiver and where they lead. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {
    private static final String PHONE = "13800001818";
    private static final String PASSWORD = "abc12345";
    private Application app;

    @Before
    public void setUp() {
        backend();
        app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registrationIdIsBoundToTheUserOnLogin() {
        // JPushInterface.init at the app's start broadcast the id; the receiver kept it
        assertEquals(JPushInterface.getRegistrationID(app),
                app.getSharedPreferences("lanvevo", 0).getString("RegistrationID", ""));
        BackendServer.register(PHONE, PASSWORD);
        IndexActivity home = start(IndexActivity.class, null);
        home.findViewById(R.id.bottom_bar_setting).performClick();
        home.findViewById(R.id.setting_page_login_button).performClick();
        LoginActivity login = next(home, LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_activity_phone_num)).setText(PHONE);
        ((EditText) login.findViewById(R.id.login_activity_password)).setText(PASSWORD);
        login.findViewById(R.id.login_activity_login_button).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return BackendServer.registerId(PHONE) != null;
            }
        });
        assertEquals(JPushInterface.getRegistrationID(app), BackendServer.registerId(PHONE));
    }

    @Test
    public void offlineMessageOpensTheOfflineDialog() {
        signIn(PHONE, PASSWORD);
        String token = ((com.lanvevo.RuiApplication) app).getSharedPreferences("lanvevo", 0).getString("token", "");
        IndexActivity home = start(IndexActivity.class, null);
        loginElsewhere("Mi 6");
        drain();
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, BackendServer.offlineNotice(token));
        OfflineDialogActivity dialog = opened(OfflineDialogActivity.class);
        assertTrue(texts(dialog).toString(), texts(dialog).toString().contains("在Mi 6上登录，您已被迫下线"));
        assertEquals("", app.getSharedPreferences("lanvevo", 0).getString("token", null));
    }

    @Test
    public void loanPublishNotificationShowsItsTipsOverHome() {
        IndexActivity home = start(IndexActivity.class, null);
        home.findViewById(R.id.bottom_bar_setting).performClick();
        drain();
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"action\":\"loan_publish\",\"content\":\"新标今日10点发布\"}");
        LoanPublishTipsDialog tips = opened(LoanPublishTipsDialog.class);
        assertTrue(texts(tips).contains("新标今日10点发布"));
        // with another screen (the tips) on top, a second one is not opened over it
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"action\":\"loan_publish\",\"content\":\"又一个\"}");
        assertNull(started());
        tips.findViewById(R.id.loan_publish_tips_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tips.isFinishing());
    }

    @Test
    public void tappedNotificationsOpenTheirScreens() {
        IndexActivity home = start(IndexActivity.class, null);
        drain();
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"action\":\"rui_push\",\"url\":\"http://127.0.0.1:8089/activity/vip\"}");
        assertTrue(home.isFinishing());
        NotificationWebViewActivity web = opened(NotificationWebViewActivity.class);
        assertEquals("http://127.0.0.1:8089/activity/vip",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.notification_web_view)).getLastLoadedUrl());
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"action\":\"rui_push\",\"url\":\"vip\"}");
        opened(IndexActivity.class);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"action\":\"loan_publish\"}");
        opened(IndexActivity.class);
    }

    /** The same user logs in on another device, through the app's AuthService. */
    private void loginElsewhere(String deviceName) {
        final boolean[] done = new boolean[1];
        new retrofit.RestAdapter.Builder().setEndpoint(app.getString(R.string.apiurl_)).build()
                .create(com.lanvevo.service.AuthService.class)
                .login("android", PHONE, PASSWORD, "other-device", deviceName, new retrofit.Callback<com.lanvevo.bean.LoginBean>() {
                    @Override
                    public void success(com.lanvevo.bean.LoginBean bean, retrofit.client.Response response) {
                        done[0] = true;
                    }

                    @Override
                    public void failure(retrofit.RetrofitError error) {
                        throw error;
                    }
                });
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done[0];
            }
        });
    }

    /** Sends a broadcast as the JPush SDK does: its action, the app's category and package, its extras. */
    private void push(String action, String extra) {
        Intent intent = new Intent(action);
        intent.addCategory(app.getPackageName());
        intent.setPackage(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        intent.putExtra(JPushInterface.EXTRA_MSG_ID, "1001");
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7);
            intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "蓝沃");
            intent.putExtra(JPushInterface.EXTRA_ALERT, "推送");
        } else {
            intent.putExtra(JPushInterface.EXTRA_MESSAGE, "推送");
        }
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the receiver started, opened as the system would; null if it started none. */
    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    private <A extends Activity> A opened(Class<A> type) {
        Intent intent = started();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private void drain() {
        while (started() != null) {
            // screens started before the push
        }
    }
}
