// Stand-in for the Tencent QQ SDK's Tencent: no QQ app, no server; a share is kept (static, for tests) and answered as one the user completed.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    /** App id of the last createInstance. */
    public static String lastAppId;
    /** "qq" or "qzone": where the last share went. */
    public static String lastShareTarget;
    public static Bundle lastShareParams;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        lastAppId = appId;
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share("qq", params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share("qzone", params, listener);
    }

    /** Shares are answered at once, so no result comes back through the activity. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /**
     * Unlike the Tencent SDK, which opens QQ and reports the outcome later through
     * onActivityResultData, this never leaves the app and calls onComplete at once with ret 0.
     */
    private static void share(String target, Bundle params, IUiListener listener) {
        lastShareTarget = target;
        lastShareParams = new Bundle(params);
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
        } catch (JSONException e) {
            // cannot happen for an int
        }
        if (listener != null) {
            listener.onComplete(response);
        }
    }
}
