package com.lanvevo.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.ShareBean;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.ErrorUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.ToastUtil;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 邀请好友：取用户的邀请信息（/user/share），显示邀请链接 site_url + "/invite/email?" + 邀请参数，可复制
 */
public class InviteFriendActivity extends BaseActivity {

    @Inject
    MyAccountService myAccountService;
    @Inject
    SessionService sessionService;
    @BindView(R.id.current_activity_name)
    TextView currentActivityName;
    @BindView(R.id.invite_friend_link)
    TextView inviteFriendLink;

    private String inviteUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_friend_activity);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        currentActivityName.setText("邀请好友");
        getData();
    }

    private void getData() {
        if (!NetWorkUtil.isNetOn(this)) {
            ToastUtil.showToast(this, "网络断开，请检查您的网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
            return;
        }
        myAccountService.getShareInfo("android", sessionService.getToken(), OnResult.on(this, new OnResult.Success<ShareBean>() {
            @Override
            public void success(ShareBean model, Response response) {
                if (model.error != null) {
                    ErrorUtil.tokenOut(model.error, InviteFriendActivity.this, sessionService);
                } else if (!TextUtils.isEmpty(model.getUrl())) {
                    // The invite link is the site's invite page with the user's referral query,
                    // as on the invite web page's shares.
                    String[] parts = model.getUrl().split("\\?");
                    inviteUrl = parts.length > 1
                            ? getResources().getString(R.string.site_url) + "/invite/email?" + parts[1]
                            : model.getUrl();
                    inviteFriendLink.setText(inviteUrl);
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                ToastUtil.showToast(InviteFriendActivity.this, "网络断开，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
            }
        }));
    }

    @OnClick({R.id.back, R.id.invite_friend_copy})
    void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.invite_friend_copy:
                if (inviteUrl != null) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("invite", inviteUrl));
                    ToastUtil.showToast(this, "邀请链接已复制", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("InviteFriendActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InviteFriendActivity");
        MobclickAgent.onPause(this);
    }
}
