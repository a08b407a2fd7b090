// Stand-in for Alibaba's feedback SDK FeedbackAPI: no feedback server and no feedback screen; keeps the app key and counts the opens (static, for tests).
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;

public class FeedbackAPI {
    public static String appKey;
    public static int openCount;

    public static void init(Application application, String key) {
        appKey = key;
    }

    public static void openFeedbackActivity() {
        openCount++;
    }
}
