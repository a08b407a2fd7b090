/*
 * Holds a string constant; the private constructor blocks instantiation.
 */
package com.lanvevo.app;

public class RuiIntentAction {

    private RuiIntentAction() {
    }

    public static final String TIME_OUT_ON_BACKGROUND_FOR_APP = "timeOutOnBackgroundForAPP";
}
