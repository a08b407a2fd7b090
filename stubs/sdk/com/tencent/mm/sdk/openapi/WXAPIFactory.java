// Stand-in for the old WeChat SDK's WXAPIFactory: no WeChat app; a request is kept (static, for tests) and answered as a share the user completed, by starting the app's <package>.wxapi.WXEntryActivity with the answer, as WeChat does.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {
    public static final String EXTRA_ERR_CODE = "wx_resp_errcode";
    public static final String EXTRA_TRANSACTION = "wx_resp_transaction";

    /** App id of the last registerApp. */
    public static String registeredAppId;
    public static BaseReq lastReq;

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // The appId and checkSignature are ignored in this stub, and no WeChat app is needed; the
        // WeChat SDK's API keeps the appId for its calls and, when checkSignature is true, checks
        // the installed WeChat's signature.
        return new Api(context.getApplicationContext());
    }

    private static final class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            registeredAppId = appId;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            lastReq = req;
            String pkg = context.getPackageName();
            Intent answer = new Intent();
            answer.setComponent(new ComponentName(pkg, pkg + ".wxapi.WXEntryActivity"));
            answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            answer.putExtra(EXTRA_ERR_CODE, 0);
            answer.putExtra(EXTRA_TRANSACTION, req.transaction);
            try {
                context.startActivity(answer);
            } catch (RuntimeException e) {
                // no callback screen declared: the request is still sent
            }
            // Always true in this stub; the WeChat SDK's sendReq returns false when WeChat is not
            // installed or the request fails its own checks.
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            // Every answer becomes a SendMessageToWX.Resp in this stub, whatever was sent; the
            // WeChat SDK builds the response type named in WeChat's intent and can also pass
            // requests to onReq, which is never called here.
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
