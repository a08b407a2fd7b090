/*
 * Returns the shared injector component by casting the activity's application to RuiApplication.
 */
package com.lanvevo.app;

import android.app.Activity;

import com.lanvevo.RuiApplication;

public class App {

    public static <T extends Activity> com.lanvevo.app.AppCmpt cmpt(T activity) {
        return ((RuiApplication) activity.getApplication()).component();
    }

}
