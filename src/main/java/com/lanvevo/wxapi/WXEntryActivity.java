/*
 * Hands each WeChat intent to an IWXAPI, which calls back onReq or onResp on this page. Every path
 * ends in finish(), including an intent the API does not handle. Only the ERR_OK branch goes on to
 * shareCallBack, which needs a stored token.
 */
package com.lanvevo.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.bean.ShareCallBack;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.HomeService;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.ToastUtil;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 微信回调页：WeChat 分享完成后打开本页并带回结果。分享成功时提示，已登录则上报
 * /wechat/share/callback（type 为请求的 transaction，share_type "wechat"），上报成功后发出 SHARE_SUCCESS。
 * 本页没有界面，处理完即关闭。
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Inject
    SessionService sessionService;
    @Inject
    HomeService homeService;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because shareCallBack reads sessionService and homeService,
        // which stay null without it.
        App.cmpt(this).inject(this);
        String wxAppId = getResources().getString(R.string.wx_app_id);
        api = WXAPIFactory.createWXAPI(this, wxAppId, false);
        api.registerApp(wxAppId);
        // When handleIntent returns false the page closes here; otherwise it closes in onReq or
        // onResp.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent() calls return the new intent instead
        // of the one that first opened the page.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not acted on; the page just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every code other than ERR_OK and ERR_USER_CANCEL falls to the failure toast.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                ToastUtil.showToast(this, "分享成功", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                shareCallBack(resp.transaction);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtil.showToast(this, "取消分享", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                break;
            default:
                ToastUtil.showToast(this, "分享失败", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                break;
        }
        finish();
    }

    /**
     * 上报分享结果；回调在本页关闭后到达，只发总线事件
     */
    private void shareCallBack(String transaction) {
        String token = sessionService.getToken();
        // A null or empty token means no signed-in user: the success toast still shows, but
        // nothing is reported.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        homeService.shareCallBack(token, transaction, "wechat", OnResult.on(this, new OnResult.Success<ShareCallBack>() {
            @Override
            public void success(ShareCallBack back, Response response) {
                // A null body, or one whose isSuccess() is false, posts nothing. The bus is the
                // field inherited from BaseActivity.
                if (back != null && back.isSuccess()) {
                    bus.post(new ObjectEvent("SHARE_SUCCESS", null));
                }
            }
        }, new OnResult.Failure() {
            // A failed report is dropped with neither a toast nor an event.
            @Override
            public void failure(Context context, RetrofitError error) {
            }
        }));
    }
}
