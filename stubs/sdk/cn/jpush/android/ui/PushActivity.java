// Stand-in for the JPush SDK's rich-push screen: an empty screen that notes when its page notifies it.
package cn.jpush.android.ui;

import android.app.Activity;

public class PushActivity extends Activity {
    boolean notified;

    public void onNotified() {
        notified = true;
    }
}
