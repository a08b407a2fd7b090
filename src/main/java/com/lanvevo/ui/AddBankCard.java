/*
 * Collects a bank card's number, branch province and city and a pay password, then binds the card
 * in two steps. First, the auth-code button calls PayService.bindCard, which returns an AsyncForm.
 * Second, the confirm button submits that form with the password and forwards the result's xml and
 * mac to InvestService.mobileApi. Callbacks reach the UI through the handler's numbered messages.
 * Those messages also drive the dealing dialog's animation and close the screen after a result
 * dialog. Confirm does nothing until bindCard has succeeded and stored asyncForm.
 */
package com.lanvevo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.CityModel;
import com.lanvevo.bean.MobileAPIResponseBean;
import com.lanvevo.bean.ProvinceModel;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.InvestService;
import com.lanvevo.service.PayService;
import com.lanvevo.service.SessionService;
import com.lanvevo.service.pay.AsyncForm;
import com.lanvevo.service.pay.FormError;
import com.lanvevo.util.DataFromXML;
import com.lanvevo.util.DialogUtil;
import com.lanvevo.util.ToastUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddBankCard extends BaseActivity {

  /* 注入service */
  @Inject
  SessionService sessionService;
  @Inject
  InvestService investService;

  @BindView(R.id.key_board_perch_layout)
  View key_board_perch_layout;

  @BindView(R.id.app_title)
  View app_title;

  @BindView(R.id.current_activity_name)
  TextView current_activity_name;

  @BindView(R.id.add_bank_card_layout)
  View add_bank_card_layout;

  @BindView(R.id.add_bank_card_scrollview)
  ScrollView add_bank_card_scrollview;

  @BindView(R.id.add_bank_card_show_password)
  ImageView add_bank_card_show_password;

  @BindView(R.id.add_bank_card_inner)
  View add_bank_card_inner;

  @BindView(R.id.add_bank_card_clear_phone)
  ImageView add_bank_card_clear_phone;

  @BindView(R.id.add_bank_card_clear_name)
  ImageView add_bank_card_clear_name;

  @BindView(R.id.add_bank_card_clear_idcard)
  ImageView add_bank_card_clear_idcard;

  @BindView(R.id.add_bank_card_clear_bank_num)
  ImageView add_bank_card_clear_bank_num;

  @BindView(R.id.add_bank_card_clear_auth_code)
  ImageView add_bank_card_clear_auth_code;

  @BindView(R.id.add_bank_card_clear_password)
  ImageView add_bank_card_clear_password;

  @BindView(R.id.add_bank_card_phone_num)
  EditText addBankCardPhoneNum;

  @BindView(R.id.add_bank_card_name)
  EditText addBankCardName;
  @BindView(R.id.own_which_bank_layout)
  View own_which_bank_layout;
  @BindView(R.id.own_which_bank)
  EditText own_which_bank;

  @BindView(R.id.add_bank_card_idcard_num)
  EditText addBankCardIdcardNum;
  @BindView(R.id.add_bank_card_card_id)
  EditText addBankCardCardId;

  @BindView(R.id.add_bank_card_city)
  EditText add_bank_card_city;
  @BindView(R.id.add_bank_card_province)
  EditText add_bank_card_province;

  @BindView(R.id.add_bank_card_auth_code)
  EditText addBankCardAuthCode;
  @BindView(R.id.add_bank_card_get_authcode)
  TextView add_bank_card_get_authcode;

  @BindView(R.id.add_bank_card_pay_password)
  EditText addBankCardPayPassword;

  /* data */
  Intent intent;

  InputMethodManager imm;

  int phone_type;

  int name_type;

  int bank_card_num_type;

  int id_card_type;

  int auth_code_type;

  int pay_password_type;

  AsyncForm asyncForm;
  /**
   * Radio group inside the dealing dialog; its children are checked in turn to show that the
   * submit is in progress.
   */
  private RadioGroup rg;
  private Dialog dealingDialog;
  private Dialog successDialog, failureDialog;

  private String phone, name, idCard, authCode;

  private TextView dialog_result_failure_text;
  private TextView dialog_result_success_text;
  /**
   * 城市
   */
  private ArrayList<CityModel> cityModels;
  /**
   * 省-城市 数据
   */
  private ArrayList<ProvinceModel> provinceModels;
  /**
   * 省数据
   */
  private ArrayList<String> provinceNames;
  /**
   * 市数据
   */
  private ArrayList<String> cityNames;

  private OptionsPopupWindow optionsPopupWindow;

  private boolean isMoves;

  /**
   * Index of the radio button the animation checks, cycling 0, 1, 2. The animation thread writes
   * it and the handler reads it.
   */
  private int mCurrentPosition = 0;

  /**
   * True while the pay password is masked; the show-password toggle flips it after swapping the
   * transformation.
   */
  private boolean isHidden = true;

  /**
   * A 46-second cooldown for the auth-code button that ticks once a second. For example, with
   * 30500 ms left the label shows the retry text with (30). The retry prefix is what blocks a new
   * request until onFinish restores the original label and the orange background.
   */
  private CountDownTimer timer = new CountDownTimer(46000, 1000) {
    @Override public void onTick(long millisUntilFinished) {
      add_bank_card_get_authcode.setText("重新获取" + "(" + millisUntilFinished / 1000 + ")");
    }

    @Override public void onFinish() {
      add_bank_card_get_authcode.setText("获取验证码");
      add_bank_card_get_authcode.setBackgroundColor(Color.rgb(253, 149, 95));
    }
  };

  /**
   * Session token read once in initData and used for both the pay service and mobileApi.
   */
  private String token;
  private String bank_name;
  public static final int REQUEST_CODE = 100;
  /**
   * Last bindCard error; message 4 shows it as a toast and then clears it.
   */
  private FormError formError;
  private User user;
  /**
   * Created while the activity is being built on the main thread, so each message code runs its UI
   * work there. Code 1 toasts that the code went to the masked phone, and 2 advances the dealing
   * animation. Code 3 closes the success dialog and the screen. Code 4 shows a bind error, or
   * closes the failure dialog and the screen. Code 5 scrolls by the keyboard placeholder's height.
   */
  Handler handler = new Handler() {

    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 1) {
        if (user != null) {
          ToastUtil.showToast(AddBankCard.this,
              "验证码已经发送到手机 " + user.getMask_secure_phone(),
              ToastUtil.LayoutType.DOUBLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
        }
      } else if (msg.what == 2) {
        RadioButton rb = (RadioButton) rg.getChildAt(mCurrentPosition);
        rb.setChecked(true);
      } else if (msg.what == 3) {
        successDialog.dismiss();
        finish();
      } else if (msg.what == 4) {
        // formError is cleared once its toast is shown, so a later code 4 without a new bindCard
        // error closes the failure dialog and the screen.
        if (formError != null) {
          ToastUtil.showToast(AddBankCard.this, formError.getMsg(),
              ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
          formError = null;
        } else {
          failureDialog.dismiss();
          finish();
        }
      } else if (msg.what == 5) {
        add_bank_card_scrollview.smoothScrollBy(0, key_board_perch_layout.getHeight());
      }
    }
  };

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.byht_add_bankcard);
    // Views are bound before injection and initData, because initData reads both the bound views
    // and sessionService.
    ButterKnife.bind(this);
    App.cmpt(this).inject(this);
    initData();
    setListener();
  }

  private void initData() {
    current_activity_name.setText("添加银行卡");

    intent = new Intent();
    app_title.setBackgroundColor(Color.rgb(27, 34, 50));
    phone_type = addBankCardPhoneNum.getInputType();
    bank_card_num_type = addBankCardCardId.getInputType();
    auth_code_type = addBankCardAuthCode.getInputType();
    pay_password_type = addBankCardPayPassword.getInputType();
    imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    token = sessionService.getToken();
    // A User passed as the USER extra locks the name and ID-card fields to its masked values.
    // Without it those fields stay editable, and message 1 shows no toast.
    user = (User) getIntent().getSerializableExtra("USER");
    if (user != null) {
      addBankCardIdcardNum.setEnabled(false);
      addBankCardIdcardNum.setText(user.getMask_idcard_number());
      addBankCardName.setEnabled(false);
      addBankCardName.setText(user.getMask_idcard_name());
    }

    // All three dialogs are built up front, so the async callbacks only set text and show or
    // dismiss them.
    LayoutInflater inflater = LayoutInflater.from(this);
    View success_view = inflater.inflate(R.layout.dialog_content_view1, null);
    successDialog = DialogUtil.getResultDialog(this, success_view);
    dialog_result_success_text = (TextView) success_view.findViewById(R.id.dialog_result_success_text);

    View failure_view = inflater.inflate(R.layout.dialog_content_view2, null);
    failureDialog = DialogUtil.getResultDialog(this, failure_view);

    dialog_result_failure_text = (TextView) failure_view.findViewById(R.id.dialog_result_failure_text);

    View dealing_view = inflater.inflate(R.layout.dialog_content_view3, null);
    rg = (RadioGroup) dealing_view.findViewById(R.id.dealing_dialog_rg);
    dealingDialog = DialogUtil.getResultDialog(this, dealing_view);

    optionsPopupWindow = new OptionsPopupWindow(this);
    // Province data is parsed once here; city lists are derived from provinceModels on each city
    // or province pick.
    provinceModels = DataFromXML.getProvinces(this);
    provinceNames = DataFromXML.getProvinceName(provinceModels);

  }

  void setListener() {
  }

  @OnClick({ R.id.own_which_bank, R.id.add_bank_card_clear_auth_code, R.id.add_bank_card_confirm_button,
      R.id.add_bank_card_clear_bank_num, R.id.add_bank_card_clear_password, R.id.add_bank_card_clear_phone,
      R.id.add_bank_card_city, R.id.add_bank_card_get_authcode, R.id.add_bank_card_province,
      R.id.add_bank_card_show_password, R.id.back }) void click(View v) {
    switch (v.getId()) {
      case R.id.add_bank_card_clear_auth_code:
        addBankCardAuthCode.setText("");
        add_bank_card_clear_auth_code.setVisibility(View.INVISIBLE);
        break;
      case R.id.back:
        finish();
        break;
      case R.id.add_bank_card_city:
        String province = add_bank_card_province.getText().toString().trim();
        // Cities depend on the province, so opening the city picker with no province chosen is
        // refused with a toast.
        if ("".equals(province)) {

          ToastUtil.showToast(this, "请先选择开户行省份", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC,
              ToastUtil.Duration.LONG);
        } else {

          cityModels = DataFromXML.getCities(provinceModels, province);
          cityNames = DataFromXML.getCityName(cityModels);
          optionsPopupWindow.setPicker(cityNames);
          optionsPopupWindow.showAtLocation(add_bank_card_layout, Gravity.BOTTOM, 0, 0);
          // The picker's selected index maps into cityNames, which this same click has just
          // rebuilt for the current province.
          optionsPopupWindow.setOnoptionsSelectListener(
              new OptionsPopupWindow.OnOptionsSelectListener() {
                @Override public void onOptionsSelect(int options1, int option2, int options3) {
                  String pro = cityNames.get(options1);
                  add_bank_card_city.setText(pro);
                }
              });
        }
        break;
      case R.id.add_bank_card_clear_phone:
        addBankCardPhoneNum.setText("");
        add_bank_card_clear_phone.setVisibility(View.INVISIBLE);
        break;

      case R.id.own_which_bank:

        intent.setClass(this, BankListActivity.class);
        intent.putExtra("BANK_NAME", bank_name);
        intent.putExtra("FLAG", false);
        startActivityForResult(intent, REQUEST_CODE);

        break;
      case R.id.add_bank_card_clear_bank_num:
        addBankCardCardId.setText("");
        add_bank_card_clear_bank_num.setVisibility(View.INVISIBLE);
        break;
      case R.id.add_bank_card_province:
        String pro = add_bank_card_province.getText().toString().trim();
        optionsPopupWindow.setPicker(provinceNames);
        // An empty province field opens the picker at the first entry; otherwise it opens at the
        // current province's index.
        if ("".equals(pro)) {
          optionsPopupWindow.setSelectOptions(0);
        } else {
          optionsPopupWindow.setSelectOptions(provinceNames.indexOf(pro));
        }
        optionsPopupWindow.showAtLocation(add_bank_card_layout, Gravity.BOTTOM, 0, 0);
        optionsPopupWindow.setOnoptionsSelectListener(
            new OptionsPopupWindow.OnOptionsSelectListener() {
              @Override public void onOptionsSelect(int options1, int option2, int options3) {
                String pro = provinceNames.get(options1);
                add_bank_card_province.setText(pro);
                // Choosing a province resets the city to that province's first city, or clears the
                // city when no list comes back.
                cityModels = DataFromXML.getCities(provinceModels, pro);
                if (cityModels != null && cityModels.get(0) != null) {
                  add_bank_card_city.setText(cityModels.get(0).getName());
                } else {
                  add_bank_card_city.setText("");
                }
              }
            });

        break;
      case R.id.add_bank_card_get_authcode:
        String bankcardNum = addBankCardCardId.getText().toString().trim();
        String bankcardProvince = add_bank_card_province.getText().toString().trim();
        String bankCardCity = add_bank_card_city.getText().toString().trim();

        // Checks run card number, then province, then city; the first empty one shows a toast and
        // returns without a request.
        if (bankcardNum == null || bankcardNum.equals("")) {
          Toast.makeText(this, "请输入银行卡号", Toast.LENGTH_LONG).show();
          return;
        }
        if (bankcardProvince == null || bankcardProvince.equals("")) {
          Toast.makeText(this, "请选择开户行省", Toast.LENGTH_LONG).show();
          return;
        }
        if (bankCardCity == null || bankCardCity.equals("")) {
          Toast.makeText(this, "请选择开户行市", Toast.LENGTH_LONG).show();
          return;
        }
        String authCodeContent = add_bank_card_get_authcode.getText().toString().trim();
        // While the countdown runs, the label starts with the retry prefix, so repeated taps stop
        // here.
        if (authCodeContent.contains("重新")) {
          return;
        }
        // The pay service gets a SessionService that only hands back the token cached in initData;
        // its init is overridden to do nothing.
        PayService servicce = new PayService(getResources().getString(R.string.UMBPAY_URL1),
            getResources().getString(R.string.UMBPAY_URL2), new SessionService(null) {
          @Override public String getToken() {
            return token;
          }

          @Override protected void init() {
          }
        });
        // The countdown and grey background start before the request, so the button stays locked
        // for the full 46 s even if bindCard fails.
        timer.start();
        add_bank_card_get_authcode.setBackgroundColor(Color.rgb(205, 205, 205));
        servicce.bindCard(bankcardNum, bankcardProvince, bankCardCity).then(form -> {
          System.out.println("====" + form.toString());
          // Storing the form is what opens the confirm button's submit path; message 1 then tells
          // the user where the code went.
          asyncForm = form;
          Message msg = new Message();
          msg.what = 1;
          handler.sendMessage(msg);
        }, error -> {
          // The error is kept for message 4, which shows it as a toast and leaves the screen open.
          formError = error;
          Message msg = new Message();
          msg.what = 4;
          handler.sendMessage(msg);
        });

        break;

      case R.id.add_bank_card_clear_password:
        addBankCardPayPassword.setText("");
        add_bank_card_clear_password.setVisibility(View.INVISIBLE);
        break;

      case R.id.add_bank_card_show_password:
        if (isHidden) {
          addBankCardPayPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
          add_bank_card_show_password.setImageResource(R.mipmap.close_show_password);
        } else {
          addBankCardPayPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
          add_bank_card_show_password.setImageResource(R.mipmap.show_password);
        }
        isHidden = !isHidden;
        addBankCardPayPassword.postInvalidate();

        // Swapping the transformation can reset the cursor, so it is moved back to the end of the
        // password.
        CharSequence text = addBankCardPayPassword.getText();
        if (text != null) {
          Spannable spanText = (Spannable) text;
          Selection.setSelection(spanText, text.length());
        }
        break;

      case R.id.add_bank_card_confirm_button:

        String password = addBankCardPayPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
          Toast.makeText(this, "请输入支付密码", Toast.LENGTH_LONG).show();
        } else {
          // Without a form from a successful bindCard, a non-empty password does nothing.
          if (asyncForm != null) { // 提交表单
            dealingDialog.show();
            // The animation thread loops only while the dialog is showing, so the dialog must be
            // shown first.
            setDealingDialogAnimation();
            asyncForm.submit(password, "0").then(result -> {
              System.out.println("@@@@@!!!!!!");
              // The submitted result's xml and mac, together with the token, are relayed to
              // mobileApi.
              investService.mobileApi("android", token, result.xml, result.mac,
                  OnResult.on(AddBankCard.this, new OnResult.Success<MobileAPIResponseBean>() {
                    @Override
                    public void success(MobileAPIResponseBean mobileAPIResponseBean, Response response) {
                      if (dealingDialog.isShowing()) {
                        dealingDialog.dismiss();
                      }
                      Message msg = new Message();
                      // Only isok together with isDone counts as success; any other response shows
                      // the failure dialog.
                      if (mobileAPIResponseBean.isok() && mobileAPIResponseBean.isDone()) {
                        dialog_result_success_text.setText("绑卡成功");
                        successDialog.show();
                        msg.what = 3;
                        Gson gson = new Gson();
                      } else {
                        dialog_result_failure_text.setText("绑卡失败");
                        failureDialog.show();
                        msg.what = 4;
                      }

                      // Both outcomes close themselves 3000 ms later through message 3 or 4. With
                      // formError null, message 4 dismisses the failure dialog and finishes.
                      handler.sendMessageDelayed(msg, 3000);
                    }
                  }, new OnResult.Failure() {
                    @Override public void failure(Context context, RetrofitError error) {
                      if (dealingDialog.isShowing()) {
                        dealingDialog.dismiss();
                      }
                      dialog_result_failure_text.setText("绑卡失败");
                      failureDialog.show();
                      Message msg = new Message();
                      msg.what = 4;

                      handler.sendMessageDelayed(msg, 3000);
                    }
                  }));
            }, error -> handler.post(() -> {
              if (dealingDialog.isShowing()) {
                dealingDialog.dismiss();
              }
              dialog_result_failure_text.setText("绑卡失败");
              failureDialog.show();
              Message msg = new Message();
              msg.what = 4;
              handler.sendMessageDelayed(msg, 3000);
            }));
          }
        }

        break;

      default:
        break;
    }
  }

  /**
   * Starts a background loop that runs every 500 ms while the dealing dialog is showing. Each pass
   * steps mCurrentPosition through 0, 1, 2, then posts message 2 to check that button. The loop
   * ends after a result callback dismisses the dialog.
   */
  private void setDealingDialogAnimation() {
    new Thread(new Runnable() {
      public void run() {
        while (dealingDialog.isShowing()) {
          try {
            Thread.sleep(500);
            mCurrentPosition += 1;
            if (mCurrentPosition == 3) {
              mCurrentPosition = 0;
            }
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
          Message msg = new Message();
          msg.what = 2;
          handler.sendMessage(msg);
        }
      }
    }).start();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case REQUEST_CODE:
        // Result code 4012 is read as a bank choice carried in the BANK_NAME extra. Other codes
        // leave the field unchanged; the stored name is sent back as BANK_NAME the next time the
        // list opens.
        if (resultCode == 4012) {
          bank_name = data.getStringExtra("BANK_NAME");
          own_which_bank.setText(bank_name);
        }
        break;
      default:
        break;
    }
  }

  @OnTextChanged({ R.id.add_bank_card_card_id, R.id.add_bank_card_auth_code, R.id.add_bank_card_phone_num,
      R.id.add_bank_card_idcard_num, R.id.add_bank_card_name, R.id.add_bank_card_pay_password })
  void onTextChanged(CharSequence s, int start, int before, int count) {
    // One handler serves six fields, so the focused field picks which clear icon to show when it
    // has text or hide when it is empty. The name and ID-card fields have no branch, so their
    // changes do nothing here.
    if (s.length() > 0) {
      if (addBankCardPhoneNum.hasFocus()) {
        add_bank_card_clear_phone.setVisibility(View.VISIBLE);
      } else if (addBankCardCardId.hasFocus()) {
        add_bank_card_clear_bank_num.setVisibility(View.VISIBLE);
      } else if (addBankCardAuthCode.hasFocus()) {
        add_bank_card_clear_auth_code.setVisibility(View.VISIBLE);
      } else if (addBankCardPayPassword.hasFocus()) {
        add_bank_card_clear_password.setVisibility(View.VISIBLE);
      }
    } else {
      if (addBankCardPhoneNum.hasFocus()) {
        add_bank_card_clear_phone.setVisibility(View.INVISIBLE);
      } else if (addBankCardCardId.hasFocus()) {
        add_bank_card_clear_bank_num.setVisibility(View.INVISIBLE);
      } else if (addBankCardAuthCode.hasFocus()) {
        add_bank_card_clear_auth_code.setVisibility(View.INVISIBLE);
      } else if (addBankCardPayPassword.hasFocus()) {
        add_bank_card_clear_password.setVisibility(View.INVISIBLE);
      }
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (handler != null) {
      // Dropping pending messages keeps the delayed 3 and 4 messages and the animation's 2 from
      // acting on a destroyed screen.
      handler.removeCallbacksAndMessages(null);
    }
  }

  @Override protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("AddBankCard"); //统计页面
    MobclickAgent.onResume(this);          //统计时长
  }

  protected void onPause() {
    super.onPause();
    // Ends the page view and timing started in onResume.
    MobclickAgent.onPageEnd("AddBankCard");
    MobclickAgent.onPause(this);
  }
}
