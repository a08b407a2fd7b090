/*
 * Implements Robolectric's TestLifecycleApplication, and only afterTest does any work. It runs in
 * a fixed order: first it dismisses shown dialogs, then it calls onDestroy through Instrumentation
 * on every activity not yet destroyed, and only then does AppDriver.settle drain the looper. The
 * posts caused by those closings therefore run within the same test.
 */
package com.lanvevo;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * The app as the tests run it (robolectric.properties). After each test it closes what the test
 * left open, as the system would: the shown dialogs (whose "dealing" threads run while they show)
 * and the screens (whose onDestroy stops their timers), then runs the main looper until the
 * requests and threads the test started have ended and their last posts have run, so none reaches
 * the next test.
 */
public class TestRuiApplication extends RuiApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        // Each dismiss is guarded on its own, so one failing dialog does not leave the rest shown.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                // its screen is gone
            }
        }
        // The loop walks a copy of getActivities(), so it does not depend on whether destroying a
        // screen changes that list.
        for (Activity activity : new ArrayList<>(getActivities())) {
            try {
                // Screens a test already destroyed are skipped, so onDestroy is never called twice
                // from here.
                if (!activity.isDestroyed()) {
                    new Instrumentation().callActivityOnDestroy(activity);
                }
            } catch (RuntimeException e) {
                // a screen that fails to close does not hold up the next test
            }
        }
        AppDriver.settle();
    }
}
