/*
 * Lets the user enter an ID card number for the token and name passed in the Intent, and sends it
 * to AuthService.resetPasswordverifyIDCard without a local format check. The next button checks
 * connectivity first, then turns away an empty entry with a toast. A response with no error and
 * has_valid true opens LoginPasswordResetActivity2 with the same token while this screen stays on
 * the stack. The activity finishes itself only on back or when getEventBus receives a
 * RESET_PASSWORD_SUCCESS event.
 */
package com.lanvevo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.bean.ResetPasswordVerifyIDCardBean;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.AuthService;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.ToastUtil;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class VerifyIdCardActivity2 extends BaseActivity {
  /**
   * Filled by the injection call in onCreate, so it is null before that.
   */
  @Inject AuthService authService;
  private String token;
  InputMethodManager imm;
  @BindView(R.id.current_activity_name) TextView current_activity_name;
  @BindView(R.id.verify_idcard_name) EditText verifyIdcardName;
  @BindView(R.id.verify_idcard_card_num) EditText verifyIdcardCardNum;
  @BindView(R.id.verify_idcard_clear_card_num) ImageView verifyIdcardClearCardNum;
  @BindView(R.id.verify_idcard_next_step) Button verifyIdcardNextStep;
  @BindView(R.id.verify_idcard_layout) View verifyIdcardLayout;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.verify_idcard_activity2);
    ButterKnife.bind(this);
    App.cmpt(this).inject(this);
    initData();
    setListener();
  }

  /**
   * The NAME extra is shown in a disabled field and never sent; the TOKEN extra is kept for the
   * request and for the next screen.
   */
  private void initData() {
    current_activity_name.setText("身份验证");
    Intent intent = getIntent();
    token = intent.getStringExtra("TOKEN");
    String name = intent.getStringExtra("NAME");
    verifyIdcardName.setText(name);
    //设置不可编辑
    verifyIdcardName.setEnabled(false);
    imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
    verifyIdcardCardNum.getInputType();
  }

  /**
   * While the focused field holds text the clear icon shows and the button turns red; once it is
   * empty the icon hides and the unclickable background returns. Edits while unfocused change
   * nothing, and the button stays clickable either way.
   */
  @SuppressWarnings("all") @OnTextChanged(value = R.id.verify_idcard_card_num,
      callback = OnTextChanged.Callback.TEXT_CHANGED) void onTextChanged(CharSequence text,
      int start, int before, int count) {
    if (text.length() > 0) {
      if (verifyIdcardCardNum.hasFocus()) {
        verifyIdcardClearCardNum.setVisibility(View.VISIBLE);
        verifyIdcardNextStep.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
      }
    } else {
      if (verifyIdcardCardNum.hasFocus()) {
        verifyIdcardClearCardNum.setVisibility(View.INVISIBLE);
        verifyIdcardNextStep.setBackgroundResource(R.drawable.un_clickable_button_bg);
      }
    }
  }

  @OnClick({
      R.id.back, R.id.verify_idcard_next_step, R.id.verify_idcard_clear_card_num
  }) void click(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.verify_idcard_next_step:
        // Connectivity is checked before the input, so with no network even an empty field gets
        // the network message.
        if(!NetWorkUtil.isNetOn(this)){
          ToastUtil.showToast(this, "网络无法连接，请检查网络连接",
                  ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
          return ;
        }
        String idCardNum = verifyIdcardCardNum.getText().toString().trim();
        if (TextUtils.isEmpty(idCardNum)) {
          Toast.makeText(this, "请输入身份证号", Toast.LENGTH_LONG).show();
        } else {
          // The trimmed number goes out in the case it was typed, with the platform string
          // "android" and the token.
          authService.resetPasswordverifyIDCard("android", token, idCardNum,
              OnResult.on(VerifyIdCardActivity2.this, new OnResult.Success<ResetPasswordVerifyIDCardBean>() {
                @Override
                public void success(ResetPasswordVerifyIDCardBean checkIdCardNumResultBean,
                    Response response) {
                  if (checkIdCardNumResultBean.error == null) {
                    // With no error but has_valid false, nothing is shown and the user stays on
                    // this screen.
                    if (checkIdCardNumResultBean.isHas_valid()) {
                      Intent intent = new Intent();
                      intent.setClass(VerifyIdCardActivity2.this, LoginPasswordResetActivity2.class);
                      intent.putExtra("TOKEN", token);
                      // No finish() follows, so this activity stays open until the reset success
                      // event closes it.
                      startActivity(intent);
                    }
                  } else {
                    ToastUtil.showToast(VerifyIdCardActivity2.this, checkIdCardNumResultBean.error.msg,
                        ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    return;
                  }
                }
              }, new OnResult.Failure() {
                @Override
                public void failure(Context context, RetrofitError error) {
                  // Every failure shows the same network message, whatever the RetrofitError
                  // holds.
                  ToastUtil.showToast(VerifyIdCardActivity2.this, "网络无法连接，请检查网络连接",
                          ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                }
              }));
        }
        break;
      case R.id.verify_idcard_clear_card_num:
        // setText fires onTextChanged, which skips changes while the field is unfocused, so the
        // icon is hidden here directly.
        verifyIdcardCardNum.setText("");
        verifyIdcardClearCardNum.setVisibility(View.INVISIBLE);
        break;
    }
  }

  /**
   * Otto calls this for each ObjectEvent posted while the activity is registered with the bus;
   * only the RESET_PASSWORD_SUCCESS id closes the screen, and other ids and the event's object are
   * ignored.
   */
  @Subscribe public void getEventBus(ObjectEvent event) {
    String eventId = event.getStr();
    event.getObj();
    if ("RESET_PASSWORD_SUCCESS".equals(eventId)) {
      finish();
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // The page name matches the one ended in onPause, so the two calls pair up.
    MobclickAgent.onPageStart("VerifyIdCardActivity2");
    MobclickAgent.onResume(this);
  }

  @Override protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("VerifyIdCardActivity2");
    MobclickAgent.onPause(this);
  }

  private void setListener() {
  }
}
