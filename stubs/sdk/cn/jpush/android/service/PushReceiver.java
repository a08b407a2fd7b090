// Stand-in for the JPush SDK's PushReceiver: receives the SDK's own notification callbacks; with no push server it only logs them.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.util.Logger;

public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("JPush", "PushReceiver " + intent.getAction());
    }
}
