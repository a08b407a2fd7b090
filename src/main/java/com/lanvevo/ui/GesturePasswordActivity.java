/*
 * Lets the user switch a gesture password on or off and open the screen that sets it again.
 * Whether one is set comes from a "lanvevo" preferences entry keyed by the user id: a non-empty
 * value means set. initData reads that entry to set the toggle and to show or hide the verify row.
 * Checking the toggle starts CreateGesturePasswordActivity with request 5000, and unchecking it
 * clears the entry and the user's flag. onActivityResult updates the row and toggle from the
 * returned codes, and a "LOGIN" event repeats the check for the session's user.
 */
package com.lanvevo.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.domain.User;
import com.lanvevo.service.SessionService;

import javax.inject.Inject;

public class GesturePasswordActivity extends BaseActivity {
    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    @BindView(R.id.mTogBtn)
    ToggleButton mTogBtn;
    @BindView(R.id.verify_gesture_password)
    View verify_gesture_password;
    @BindView(R.id.verify_gesture_password_line)
    View verify_gesture_password_line;

    @Inject
    SessionService sessionService;
    private User user;
    /**
     * 存在 "lanvevo" 偏好里，键为用户 id 的字符串；值非空表示已设置手势密码。
     */
    private SharedPreferences sp;
    private String token;
    private boolean hasGesturePassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gesture_password_activity);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        // initData must run before setListener. Setting the toggle to checked while restoring
        // state would otherwise fire the listener and open the create screen.
        initData();
        setListener();
    }

    private void initData() {
        current_activity_name.setText("手势密码");
        Intent intent = getIntent();
        user = (User) intent.getSerializableExtra("USER");
        token = intent.getStringExtra("TOKEN");
        sp = getSharedPreferences("lanvevo", Context.MODE_PRIVATE);
        // getString defaults to "", so a missing key and an empty value both count as no gesture
        // password. The "USER" extra must be present for getId.
        hasGesturePassword = !TextUtils.isEmpty(sp.getString("" + user.getId(), ""));
        if (!hasGesturePassword) {
            verify_gesture_password.setVisibility(View.GONE);
            verify_gesture_password_line.setVisibility(View.GONE);
        } else {
            mTogBtn.setChecked(true);
            verify_gesture_password.setVisibility(View.VISIBLE);
            verify_gesture_password_line.setVisibility(View.VISIBLE);
        }

    }

    private void setListener() {
        //开关切换监听
        mTogBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking only opens the create screen. The row is shown later in
                // onActivityResult, once the screen returns 5001.
                if (isChecked) {
                    // 跳转手势的页面
                    Intent intent = new Intent();
                    intent.setClass(GesturePasswordActivity.this, CreateGesturePasswordActivity.class);
                    intent.putExtra("FROM_WHERE", "GesturePasswordActivity");

                    startActivityForResult(intent, 5000);
                    overridePendingTransition(R.anim.login_activity_in, R.anim.no_exit_anim);
                } else {
                    verify_gesture_password.setVisibility(View.GONE);
                    verify_gesture_password_line.setVisibility(View.GONE);
                    SharedPreferences.Editor editor = sp.edit();
                    // Writes an empty string instead of removing the key; the isEmpty checks treat
                    // both the same. commit writes synchronously.
                    editor.putString("" + user.getId(), "");
                    editor.commit();
                    user.setHas_gesture_password(false);
                }
                // Runs on both branches. When checking, the user is saved unchanged before the
                // create screen has returned.
                sessionService.saveUser(user);
            }
        });
    }

    @OnClick({R.id.verify_gesture_password, R.id.back})
    void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.verify_gesture_password:
                Intent intent = new Intent();
                intent.setClass(this, CreateGesturePasswordActivity.class);
                intent.putExtra("FROM_WHERE", "GesturePasswordActivity");
                // Uses request 5010, so onActivityResult can tell this path apart from the
                // toggle's 5000.
                startActivityForResult(intent, 5010);
                overridePendingTransition(R.anim.login_activity_in, R.anim.no_exit_anim);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 1) {
            data.getBooleanExtra("RESULT", false);
        }
        // Only three request and result pairs act. Any other result for 5000 leaves the toggle
        // checked and the row as it was.
        if (requestCode == 5000 && resultCode == 5001) {
            verify_gesture_password.setVisibility(View.VISIBLE);
            verify_gesture_password_line.setVisibility(View.VISIBLE);
        } else if (requestCode == 5000 && resultCode == 4010) {
            // Unchecking fires the listener's off branch, which hides the row, clears the stored
            // entry and saves the user.
            mTogBtn.setChecked(false);
        } else if (requestCode == 5010 && resultCode == 4010) {
            verify_gesture_password.setVisibility(View.VISIBLE);
            verify_gesture_password_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GesturePasswordActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GesturePasswordActivity");
        MobclickAgent.onPause(this);
    }


    /**
     * 登陆成功回调
     */
    @Subscribe
    public void getEventBus(ObjectEvent object) {
        String flag = object.getStr();
        if ("LOGIN".equals(flag)) {
            // Replaces the intent-supplied user and token with the session's current ones.
            user = sessionService.getUser();
            token = sessionService.getToken();
            hasGesturePassword = !TextUtils.isEmpty(sp.getString("" + user.getId(), ""));
            if (!hasGesturePassword) {
                verify_gesture_password.setVisibility(View.GONE);
                verify_gesture_password_line.setVisibility(View.GONE);
                mTogBtn.setChecked(false);
            } else {
                mTogBtn.setChecked(true);
                verify_gesture_password.setVisibility(View.VISIBLE);
                verify_gesture_password_line.setVisibility(View.VISIBLE);
            }
        }
    }
}
