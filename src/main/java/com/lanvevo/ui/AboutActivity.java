/*
 * Shows the installed version and handles four taps: back, check update, feedback and about us.
 * The update check asks AuthService for the latest version and compares its version_code with the
 * versionCode read from PackageManager. It then shows either a two-button dialog or a toast.
 * Feedback opens the feedback screen for a logged-in user and the login screen otherwise.
 * Injection in onCreate must come before any click, since the handlers use both services.
 */
package com.lanvevo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.VersionUpdateBean;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.AuthService;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.DialogUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.PhoneInfoUtil;
import com.lanvevo.util.ToastUtil;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 关于：当前版本、检查更新（/android/version）、帮助与反馈、关于我们
 */
public class AboutActivity extends BaseActivity {

    @Inject
    AuthService authService;
    @Inject
    SessionService sessionService;
    @BindView(R.id.current_activity_name)
    TextView currentActivityName;
    @BindView(R.id.about_version)
    TextView aboutVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        ButterKnife.bind(this);
        // Runs after binding, so the views already exist; sessionService and authService are null
        // until this line.
        App.cmpt(this).inject(this);
        currentActivityName.setText("关于");
        // The label comes from PhoneInfoUtil.getVersion, while the update check compares the
        // integer from getVersionCode, so the two values are read from different places.
        aboutVersion.setText("当前版本 V" + PhoneInfoUtil.getVersion(this));
    }

    @OnClick({R.id.back, R.id.about_check_update, R.id.about_feedback, R.id.about_us})
    void click(View view) {
        // Built for every tap but used only by the feedback and about-us branches.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.about_check_update:
                checkUpdate();
                break;
            case R.id.about_feedback:
                // Feedback needs a logged-in user; otherwise login first, and LoginActivity opens
                // the feedback screen for this origin.
                if (!TextUtils.isEmpty(sessionService.getToken()) && sessionService.getUser() != null) {
                    intent.setClass(this, AliFeedBackActivity.class);
                    intent.putExtra("USER", sessionService.getUser());
                } else {
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("FROM_WHERE", "AboutActivity");
                }
                startActivity(intent);
                break;
            case R.id.about_us:
                intent.setClass(this, AboutUsActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void checkUpdate() {
        // When offline, this shows a toast and sends no request.
        if (!NetWorkUtil.isNetOn(this)) {
            ToastUtil.showToast(this, "网络无法连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
            return;
        }
        authService.updateVersion("android", OnResult.on(this, new OnResult.Success<VersionUpdateBean>() {
            @Override
            public void success(VersionUpdateBean bean, Response response) {
                // A null body or one carrying error counts as a failed request, not as up to date.
                if (bean == null || bean.error != null) {
                    ToastUtil.showToast(AboutActivity.this, "请求数据失败", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                } else if (bean.getVersion_code() > getVersionCode()) {
                    showUpdateDialog(bean);
                } else {
                    ToastUtil.showToast(AboutActivity.this, "已是最新版本", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                // Transport failures from Retrofit arrive here, apart from the server-side error
                // case handled in success.
                ToastUtil.showToast(AboutActivity.this, "网络无法连接，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
            }
        }));
    }

    /**
     * Reads this app's own versionCode. A NameNotFoundException falls back to 0, which makes every
     * positive server code count as newer.
     */
    private int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 有新版本：显示说明，"立即更新"用浏览器打开下载地址
     */
    private void showUpdateDialog(final VersionUpdateBean bean) {
        // Inflated without a parent, so the layout attributes on the root element of the XML are
        // not applied.
        View view = LayoutInflater.from(this).inflate(R.layout.common_dialog_with_two_button, null);
        TextView dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
        TextView dialogContent = (TextView) view.findViewById(R.id.dialog_content);
        TextView dialogLeftButton = (TextView) view.findViewById(R.id.dialog_left_button);
        TextView dialogRightButton = (TextView) view.findViewById(R.id.dialog_right_button);
        final Dialog dialog = DialogUtil.getDialog(this, view);
        dialogTitle.setText("发现新版本 V" + bean.getVersion_name());
        dialogContent.setText(bean.getDescription());
        dialogLeftButton.setText("以后再说");
        dialogRightButton.setText("立即更新");
        // The left button only dismisses and nothing is stored, so the next check shows the dialog
        // again.
        dialogLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A null or empty URL just closes the dialog. Otherwise the URL goes to whatever
                // app handles ACTION_VIEW.
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl())));
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking and session tracking start here and end in onPause under the same page
        // name.
        MobclickAgent.onPageStart("AboutActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AboutActivity");
        MobclickAgent.onPause(this);
    }
}
