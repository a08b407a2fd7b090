/*
 * Gesture password tests that draw patterns on LockPatternView with synthetic touch events. They
 * check what the app stores in the "lanvevo" preferences under the user's id and which screen it
 * starts. A pattern is stored as the SHA1 of its dot indices joined as digits, so {0, 1, 2, 5}
 * becomes SHA1("0125"), and switching off leaves an empty string. Unlocking is reached two ways: a
 * later launch through LaunchPageActivity, and a return from the background, simulated by changing
 * the process importance the ActivityManager shadow reports. A changed session token shows that
 * the gesture led to a fresh login.
 */
package com.lanvevo.ui;

import static com.lanvevo.AppDriver.backend;
import static com.lanvevo.AppDriver.next;
import static com.lanvevo.AppDriver.pass;
import static com.lanvevo.AppDriver.signIn;
import static com.lanvevo.AppDriver.start;
import static com.lanvevo.AppDriver.text;
import static com.lanvevo.AppDriver.waitForToast;
import static com.lanvevo.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.lanvevo.R;
import com.lanvevo.RuiApplication;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.Sha1Util;
import com.lanvevo.widgets.LockPatternView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.concurrent.Callable;

/** The gesture password job: create, unlock at launch and after the background, switch off; its rules. */
@RunWith(RobolectricTestRunner.class)
public class GestureJobTest {
    private static final String PHONE = "13800138014";
    private static final String PASSWORD = "abc123456";
    /** Top row then down the right column: dots 0, 1, 2, 5. */
    private static final int[] PATTERN = {0, 1, 2, 5};

    /**
     * Both are read in setUp after signIn, so each test works on the signed-in user's store.
     */
    private RuiApplication app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        backend();
        signIn(PHONE, PASSWORD);
        app = RuiApplication.getInstance();
        // SessionService is built over this same file, so session() and userId() see what the app
        // saved.
        prefs = app.getSharedPreferences("lanvevo", Context.MODE_PRIVATE);
    }

    @Test
    public void createInSettingsSavesOnDeviceAndServer() {
        GesturePasswordActivity settings = openGestureSettings();
        ToggleButton toggle = (ToggleButton) settings.findViewById(R.id.mTogBtn);
        // A freshly signed-in user has no gesture, so the toggle starts off.
        assertFalse(toggle.isChecked());
        toggle.performClick();
        CreateGesturePasswordActivity create = next(settings, CreateGesturePasswordActivity.class);
        // The reset link is hidden on a first creation.
        assertFalse(create.findViewById(R.id.reset_gesture_password).isShown());
        draw(create, R.id.gesture_create_lock_pattern, PATTERN);
        // The first draw is only recorded; the second must match it.
        assertEquals("请再次确认手势密码", text(create, R.id.gesture_create_text0));
        draw(create, R.id.gesture_create_lock_pattern, PATTERN);
        waitForToast("设置成功");
        // The key is the user id as a string, and the value is the SHA1 of "0125".
        assertEquals(Sha1Util.SHA1("0125"), prefs.getString("" + userId(), ""));
        pass(1);
        assertTrue(create.isFinishing());
        // The test delivers the 5001 result to the settings screen itself, which then shows the
        // switch on.
        assertEquals(5001, shadowOf(create).getResultCode());
        shadowOf(settings).receiveResult(new Intent(settings, CreateGesturePasswordActivity.class), 5001, null);
        assertTrue(toggle.isChecked() && settings.findViewById(R.id.verify_gesture_password).isShown());
    }

    @Test
    public void unlockAtLaunchLogsInWithGesture() {
        createGesture();
        // The token is captured before unlocking, so a different token afterwards shows that the
        // gesture logged in again.
        final String oldToken = session().getToken();
        UnlockGestureActivity unlock = launchToUnlock();
        draw(unlock, R.id.gesture_unlock_lock_view, PATTERN);
        next(unlock, IndexActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !oldToken.equals(session().getToken());
            }
        });
    }

    @Test
    public void switchOffInSettingsClearsTheDeviceStore() {
        createGesture();
        GesturePasswordActivity settings = openGestureSettings();
        ToggleButton toggle = (ToggleButton) settings.findViewById(R.id.mTogBtn);
        assertTrue(toggle.isChecked());
        assertTrue(settings.findViewById(R.id.verify_gesture_password).isShown());
        toggle.performClick();
        // The default "x" tells an empty stored value apart from a missing key: switching off
        // writes an empty string.
        assertEquals("", prefs.getString("" + userId(), "x"));
        assertFalse(settings.findViewById(R.id.verify_gesture_password).isShown());
    }

    @Test
    public void backFromBackgroundPastTimeoutAsksForTheGesture() throws Exception {
        createGesture();
        // An ActivityController is built rather than using start, so the test can drive pause,
        // stop, restart and resume itself.
        ActivityController<IndexActivity> home = Robolectric.buildActivity(IndexActivity.class, new Intent()).setup();
        toBackgroundAndBack(home);
        final UnlockGestureActivity unlock = next(home.get(), UnlockGestureActivity.class);
        final String oldToken = session().getToken();
        draw(unlock, R.id.gesture_unlock_lock_view, PATTERN);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return unlock.isFinishing() && !oldToken.equals(session().getToken());
            }
        });
    }

    @Test
    public void createRefusesTooShortAndMismatchedPatterns() {
        CreateGesturePasswordActivity create = start(CreateGesturePasswordActivity.class, new Intent());
        // Three dots are refused before anything is kept, so the next PATTERN draw counts as the
        // first.
        draw(create, R.id.gesture_create_lock_pattern, 0, 1, 2);
        assertEquals("至少连接4个点，请重新绘制", text(create, R.id.gesture_create_text));
        draw(create, R.id.gesture_create_lock_pattern, PATTERN);
        assertEquals("请再次确认手势密码", text(create, R.id.gesture_create_text0));
        // After PATTERN, drawing 0, 3, 6, 7 as the confirmation does not match, and nothing is
        // saved.
        draw(create, R.id.gesture_create_lock_pattern, 0, 3, 6, 7);
        assertEquals("与上次绘制不一致，请重新绘制", text(create, R.id.gesture_create_text));
        assertEquals("", prefs.getString("" + userId(), ""));
    }

    @Test
    public void fiveWrongAttemptsLeadToLogin() throws Exception {
        createGesture();
        UnlockGestureActivity unlock = launchToUnlock();
        // i counts down from 4 to 1: four wrong draws show 4, 3, 2 and 1 attempts left, and the
        // fifth draw gives the lockout text.
        for (int i = 4; i >= 1; i--) {
            draw(unlock, R.id.gesture_unlock_lock_view, 0, 3, 6, 7);
            assertEquals("密码错误，还可以再输入" + i + "次", text(unlock, R.id.gesture_unlock_text));
        }
        draw(unlock, R.id.gesture_unlock_lock_view, 0, 3, 6, 7);
        assertEquals("已连续输错5次", text(unlock, R.id.gesture_unlock_text));
        pass(1);
        // The lockout starts GestureToLoginDialogActivity, which the test then builds itself from
        // the same Intent.
        Intent toDialog = shadowOf(unlock).getNextStartedActivity();
        assertEquals(GestureToLoginDialogActivity.class.getName(), toDialog.getComponent().getClassName());
        ActivityController<GestureToLoginDialogActivity> dialogScreen = Robolectric.buildActivity(GestureToLoginDialogActivity.class, toDialog).setup();
        // Going to the background and back while the lockout dialog shows must not put an unlock
        // screen over it.
        toBackgroundAndBack(dialogScreen);
        assertNull("an unlock screen opened over the lockout dialog", shadowOf(app).getNextStartedActivity());
        GestureToLoginDialogActivity dialog = dialogScreen.get();
        int id = userId();
        dialog.findViewById(R.id.gesture_to_login_button).performClick();
        // Leaving through the dialog's login button clears the stored gesture and closes the
        // unlock screen.
        assertEquals("", prefs.getString("" + id, ""));
        assertTrue(unlock.isFinishing());
        prefs.edit().putBoolean("FIRST_LOGIN", false).commit(); // this user logged in on this device before
        final LoginActivity login = next(dialog, LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_activity_phone_num)).setText(PHONE);
        ((EditText) login.findViewById(R.id.login_activity_password)).setText(PASSWORD);
        login.findViewById(R.id.login_activity_login_button).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        // The gesture was cleared, so after logging in again the user is sent to create a new one.
        next(login, CreateGesturePasswordActivity.class);
    }

    /** The app leaves the foreground for more than BaseActivity's 1 s limit and comes back to the screen. */
    private void toBackgroundAndBack(ActivityController<?> screen) throws InterruptedException {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // This is a process entry for the app's own package; its importance is what the app sees
        // when checking whether it is in front.
        ActivityManager.RunningAppProcessInfo process =
                new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        // The importance is CACHED while the screen is stopped, so the app sees itself in the
        // background.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(am).setProcesses(Collections.singletonList(process));
        screen.pause().stop();
        Thread.sleep(1100); // BaseActivity times the absence with the wall clock; its limit is 1 s
        // The importance goes back to foreground before the restart, so the check on return sees
        // the app in front again.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        screen.restart().resume();
        // Idling lets the unlock screen started on resume be recorded before callers read it with
        // next.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A later start of the app (the guide was seen) for a user with a gesture password. */
    private UnlockGestureActivity launchToUnlock() {
        // With the first start off, the launch page skips the guide and goes on to unlock.
        app.setIsFirstStart(false);
        LaunchPageActivity launch = start(LaunchPageActivity.class, null);
        pass(2);
        return next(launch, UnlockGestureActivity.class);
    }

    private void createGesture() {
        CreateGesturePasswordActivity create = start(CreateGesturePasswordActivity.class, new Intent());
        draw(create, R.id.gesture_create_lock_pattern, PATTERN);
        draw(create, R.id.gesture_create_lock_pattern, PATTERN);
        waitForToast("设置成功");
    }

    private GesturePasswordActivity openGestureSettings() {
        final IndexActivity home = start(IndexActivity.class, new Intent());
        home.findViewById(R.id.bottom_bar_setting).performClick();
        // The settings fragment appears after the tab click, so the test waits until its row
        // exists and is shown.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View v = home.findViewById(R.id.setting_page_gesture_password);
                return v != null && v.isShown();
            }
        });
        home.findViewById(R.id.setting_page_gesture_password).performClick();
        return next(home, GesturePasswordActivity.class);
    }

    /** Draws on the screen's pattern view: down at the first dot's centre, moves over the rest, up. */
    private static void draw(Activity screen, int viewId, int... dots) {
        LockPatternView view = (LockPatternView) screen.findViewById(viewId);
        // The width less padding, split in three, gives one column of the 3x3 grid. For example,
        // 300 px wide with no padding gives 100 px cells, so dot 5 (row 1, column 2) is touched at
        // (250, 150).
        float cellW = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 3f;
        float cellH = (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 3f;
        // A zero-sized view was never laid out, and every touch would land on the padding corner.
        assertTrue("pattern view not laid out", cellW > 0 && cellH > 0);
        long t = SystemClock.uptimeMillis();
        // The loop runs dots.length + 1 times: DOWN on the first dot, MOVE on each later one, then
        // UP.
        for (int i = 0; i <= dots.length; i++) {
            // min clamps the final UP step to the last dot's position, keeping the index inside
            // the array.
            int dot = dots[Math.min(i, dots.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event times step 50 ms apart from one shared down time, so the view sees a single
            // continuous gesture.
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, action,
                    view.getPaddingLeft() + cellW * (dot % 3 + 0.5f),
                    view.getPaddingTop() + cellH * (dot / 3 + 0.5f), 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        // Idling the main looper lets the screen react to the finished pattern before the caller
        // asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SessionService session() {
        // A new SessionService over the same prefs reads what the app has stored at this moment.
        return new SessionService(prefs);
    }

    private int userId() {
        return session().getUser().getId();
    }
}
