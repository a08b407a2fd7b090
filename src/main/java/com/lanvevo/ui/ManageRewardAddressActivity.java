/*
 * Lets the user edit a saved prize mailing address and either save it or make it the default. The
 * address arrives as a serialized intent extra and is pre-filled into three text fields and a
 * two-way sex choice. Every edit or sex tap re-runs canClick(), which compares the form with the
 * original and enables or dims the save button. Save and set-default both validate the input,
 * check the network, show a progress dialog and call PrizeService. On success a result dialog
 * shows, a bus event is posted, and a delayed Handler message closes the screen after three
 * seconds.
 */
package com.lanvevo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.AddressBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.bean.SaveAddressResponse;
import com.lanvevo.bean.SetDefaultAddressResponse;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.PrizeService;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.DialogUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.ToastUtil;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Implements TextWatcher so that this one instance listens to all three EditTexts and re-evaluates
 * the save button after any change.
 */
public class ManageRewardAddressActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.current_activity_name)
    TextView currentActivityName;

    @BindView(R.id.manage_reward_address_activity_set_default_layout)
    LinearLayout manageRewardAddressActivitySetDefaultLayout;

    @BindView(R.id.manage_reward_address_activity_male_icon)
    ImageView manageRewardAddressActivityMaleIcon;
    @BindView(R.id.manage_reward_address_activity_female_icon)
    ImageView manageRewardAddressActivityFemaleIcon;
    @BindView(R.id.manage_reward_address_activity_male)
    LinearLayout manageRewardAddressActivityMale;

    @BindView(R.id.manage_reward_address_activity_female)
    LinearLayout manageRewardAddressActivityFemale;

    @BindView(R.id.manage_reward_address_activity_name)
    EditText manageRewardAddressActivityName;

    @BindView(R.id.manage_reward_address_activity_phone)
    EditText manageRewardAddressActivityPhone;

    @BindView(R.id.manage_reward_address_activity_address)
    EditText manageRewardAddressActivityAddress;

    @BindView(R.id.right_text_button)
    TextView rightTextButton;

    @BindView(R.id.manage_reward_address_activity_set_default)
    TextView manageRewardAddressActivitySetDefault;

    /**
     * Both services are null until App.cmpt(this).inject(this) runs in onCreate, so no method that
     * uses them may run earlier.
     */
    @Inject SessionService sessionService;
    @Inject PrizeService prizeService;

    private String token;

    /**
     * Comes from the "ADDRESS" intent extra and may be null; when it is null both network methods
     * skip their request and canClick() switches to an all-fields-filled rule.
     */
    private AddressBean addressBean;
    /**
     * Holds one of the two literal sex values, set from the bean or by the radio rows; null or
     * empty makes verifyInputInfo fail.
     */
    private String selectedSex;
    /**
     * Gates the save button only; the set-default action does not read this flag.
     */
    private boolean canClick;
    private User user;

    View dialogView;
    private Dialog progressDialog;
    /**
     * Shows the success text for three seconds before the handler dismisses it and finishes the
     * activity.
     */
    private Dialog dealResultDialog;
    private TextView dealResultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manage_reward_address_activity);
        // Views must be bound before initData runs, because initData writes to them immediately.
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        currentActivityName.setText("管理邮寄地址");
        rightTextButton.setVisibility(View.VISIBLE);
        rightTextButton.setText("保存");
        // Half-alpha white gives the save button its dimmed look; canClick() switches it to opaque
        // (alpha 255) once saving is allowed.
        rightTextButton.setTextColor(Color.argb(127, 255, 255, 255));

        // getSerializableExtra returns null when the caller put no "ADDRESS" extra, which leaves
        // the form empty.
        addressBean= (AddressBean) getIntent().getSerializableExtra("ADDRESS");

        LayoutInflater inflater = LayoutInflater.from(this);
        //初始化登录dialogView,并用其生成登录dialog
        dialogView = inflater.inflate(R.layout.dialog_content_view, null);
        progressDialog = DialogUtil.getLoginDialog(this, dialogView);

        View dealResultLayout=inflater.inflate(R.layout.deal_result_layout,null);
        // The result layout is inflated here so that dealResultText can be kept and its text
        // changed later by the success callbacks.
        dealResultDialog= DialogUtil.getResultDialog(this,dealResultLayout);
        dealResultText= (TextView) dealResultLayout.findViewById(R.id.deal_result_text);


        if (addressBean!=null){
            manageRewardAddressActivityName.setText(addressBean.getName());
            manageRewardAddressActivityPhone.setText(addressBean.getMobile_phone());
            manageRewardAddressActivityAddress.setText(addressBean.getAddress());
            selectedSex=addressBean.getSex();
            // A sex value that matches neither literal leaves both icons unselected while
            // selectedSex still keeps that value.
            if ("男".equals(addressBean.getSex())){
                manageRewardAddressActivityMaleIcon.setImageResource(R.mipmap.radiobutton_selected);
                manageRewardAddressActivityFemaleIcon.setImageResource(R.mipmap.radiobutton_unselected);
            }else if ("女".equals(addressBean.getSex())){
                manageRewardAddressActivityMaleIcon.setImageResource(R.mipmap.radiobutton_unselected);
                manageRewardAddressActivityFemaleIcon.setImageResource(R.mipmap.radiobutton_selected);
            }else {
                manageRewardAddressActivityMaleIcon.setImageResource(R.mipmap.radiobutton_unselected);
                manageRewardAddressActivityFemaleIcon.setImageResource(R.mipmap.radiobutton_unselected);
            }

            // An address that is already the default has no reason to offer the set-default row,
            // so it is hidden.
            if (addressBean.is_default()){
                manageRewardAddressActivitySetDefaultLayout.setVisibility(View.GONE);
            }else {
                manageRewardAddressActivitySetDefaultLayout.setVisibility(View.VISIBLE);
            }
        }

        // Listeners are attached after the prefill, so the setText calls above do not fire
        // afterTextChanged and the button starts dimmed with canClick false.
        manageRewardAddressActivityName.addTextChangedListener(this);
        manageRewardAddressActivityAddress.addTextChangedListener(this);
        manageRewardAddressActivityPhone.addTextChangedListener(this);
    }

    /**
     * Created on the main thread, so handleMessage runs on the UI thread; it reacts only to what
     * == 1, the message posted 3000 ms after a successful save or set-default.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                dealResultDialog.dismiss();
                finish();
            }
        }
    };


    @OnClick({R.id.manage_reward_address_activity_set_default,R.id.manage_reward_address_activity_male,
            R.id.manage_reward_address_activity_female,R.id.back,R.id.right_text_button})
    void click(View v){
        switch (v.getId()){
            // Set-default sends the current field values as well, so edits are saved along with
            // the default flag even when canClick is false.
            case R.id.manage_reward_address_activity_set_default: {
                String userName=manageRewardAddressActivityName.getText().toString();
                String userPhone=manageRewardAddressActivityPhone.getText().toString();
                String userAddress=manageRewardAddressActivityAddress.getText().toString();
                if (verifyInputInfo(userName,userPhone,userAddress)){
                    boolean isNetOn=NetWorkUtil.isNetOn(this);
                    if (isNetOn){
                        progressDialog.show();
                        setDefaultAddress(userName,userPhone,userAddress);
                    }else {
                        ToastUtil.showToast(this,"网络断开，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    }
                }
                break;
            }
            case R.id.manage_reward_address_activity_female:
                selectedSex="女";
                manageRewardAddressActivityMaleIcon.setImageResource(R.mipmap.radiobutton_unselected);
                manageRewardAddressActivityFemaleIcon.setImageResource(R.mipmap.radiobutton_selected);
                // A sex tap is not a text change, so it must call canClick() directly for the
                // button state to follow.
                canClick();
                break;
            case R.id.manage_reward_address_activity_male:
                selectedSex="男";
                manageRewardAddressActivityMaleIcon.setImageResource(R.mipmap.radiobutton_selected);
                manageRewardAddressActivityFemaleIcon.setImageResource(R.mipmap.radiobutton_unselected);
                canClick();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.right_text_button:
                // A tap on a dimmed button does nothing: no toast appears and no validation runs.
                if (canClick){
                    String userName=manageRewardAddressActivityName.getText().toString();
                    String userPhone=manageRewardAddressActivityPhone.getText().toString();
                    String userAddress=manageRewardAddressActivityAddress.getText().toString();
                    if (verifyInputInfo(userName,userPhone,userAddress)){
                        boolean isNetOn=NetWorkUtil.isNetOn(this);
                        if (isNetOn){
                            progressDialog.show();
                            modifyAddress(userName,userPhone,userAddress);
                        }else {
                            ToastUtil.showToast(this,"网络断开，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                        }
                    }
                }
                break;
        }
    }

    /**
     * The token is read fresh for each request, and the id is passed as it is, while modifyAddress
     * converts it to a String. A reply with an error named SESSIONINVALID opens login, any other
     * error shows the server's msg, and a transport failure shows a generic network toast.
     */
    private void setDefaultAddress(String name, String phone, String address) {
        token=sessionService.getToken();
        if (addressBean!=null){
            prizeService.setAddressDefault("android", token, addressBean.getId(), name, selectedSex, phone, address, OnResult.on(this, new OnResult.Success<SetDefaultAddressResponse>() {
                        @Override
                        public void success(SetDefaultAddressResponse setDefaultAddressResponse, Response response) {
                            // error is checked before isSuccess(); a null error with isSuccess()
                            // false shows a retry toast.
                            if (setDefaultAddressResponse.error == null) {
                                progressDialog.dismiss();
                                if (setDefaultAddressResponse.isSuccess()){
                                    dealResultText.setText("设置成功");
                                    dealResultDialog.show();
                                    Message message=new Message();
                                    message.what=1;
                                    handler.sendMessageDelayed(message,3000);
                                    // Other screens subscribed to the bus can reload the address
                                    // list on this event.
                                    bus.post(new ObjectEvent("MODIFY_ADDRESS_SUCCESS",null));
                                }else {
                                    ToastUtil.showToast(ManageRewardAddressActivity.this,"设置失败，请重试",ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                }
                            }else{
                                progressDialog.dismiss();
                                if ("SESSIONINVALID".equals(setDefaultAddressResponse.error.name)) {
                                    gotoLoginActivity();
                                }else{
                                    ToastUtil.showToast(ManageRewardAddressActivity.this,setDefaultAddressResponse.error.msg,ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                }
                            }
                        }
                    }, new OnResult.Failure() {
                        @Override
                        public void failure(Context context, RetrofitError error) {
                            ToastUtil.showToast(ManageRewardAddressActivity.this,"网络连接失败，请检查网络连接",ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            progressDialog.dismiss();
                        }
                    })
            );
        }
    }

    /**
     * Follows the same response handling as setDefaultAddress, but on success it also marks the
     * cached user as having an address.
     */
    private void modifyAddress(String name,String phone,String address) {
        token=sessionService.getToken();

        if (addressBean!=null){
            prizeService.saveAddress("android", String.valueOf(addressBean.getId()), token, name, selectedSex, phone, address, OnResult.on(this, new OnResult.Success<SaveAddressResponse>() {
                        @Override
                        public void success(SaveAddressResponse saveAddressResponse, Response response) {
                            if (saveAddressResponse.error == null) {
                                progressDialog.dismiss();
                                if (saveAddressResponse.isSuccess()){
                                    dealResultText.setText("保存成功");
                                    dealResultDialog.show();
                                    Message message=new Message();
                                    message.what=1;
                                    handler.sendMessageDelayed(message,3000);
                                    // The user may be null when no session user is cached, in
                                    // which case only the bus event and the result dialog follow.
                                    user = sessionService.getUser();
                                    if (user != null) {
                                        user.setHas_address(true);
                                        sessionService.saveUser(user);
                                    }
                                    bus.post(new ObjectEvent("MODIFY_ADDRESS_SUCCESS",null));
                                }else {
                                    ToastUtil.showToast(ManageRewardAddressActivity.this,"添加失败，请重试",ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                }
                            }else{
                                progressDialog.dismiss();
                                if ("SESSIONINVALID".equals(saveAddressResponse.error.name)) {
                                    gotoLoginActivity();
                                }else{
                                    ToastUtil.showToast(ManageRewardAddressActivity.this,saveAddressResponse.error.msg,ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                }
                            }
                        }
                    }, new OnResult.Failure() {
                        @Override
                        public void failure(Context context, RetrofitError error) {
                            ToastUtil.showToast(ManageRewardAddressActivity.this,"网络连接失败，请检查网络连接",ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            progressDialog.dismiss();
                        }
                    })
            );
        }
    }

    /**
     * Opens login on top of this screen without finishing it, so returning from login brings the
     * user back to the filled-in form.
     */
    private void gotoLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        intent.putExtra("FROM_WHERE", "AddRewardAddressActivity");
        startActivity(intent);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast shows; the
     * empty checks come before the format checks.
     */
    private boolean verifyInputInfo(String userName,String userPhone,String userAddress){
        // 当姓名、手机号或地址为空时，提示错误信息
        if (TextUtils.isEmpty(userName)){
            ToastUtil.showToast(this, "请输入姓名", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
            return false;
        }

        if (TextUtils.isEmpty(userPhone)){
            ToastUtil.showToast(this, "请输入手机号", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
            return false;
        }
        if (TextUtils.isEmpty(userAddress)){
            ToastUtil.showToast(this, "请输入地址", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
            return false;
        }

        // 判断姓名是否为1至12个汉字，且不能为数字
        if ((userName.length() < 1) || (userName.length() > 12) || userName.matches("[0-9]+")) {
            ToastUtil.showToast(this, "姓名应为1至12个汉字，且不能为纯数字", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
            return false;
        }

        // Sex is checked after the name, so a user who left both empty sees the name message
        // first.
        if (TextUtils.isEmpty(selectedSex)){
            ToastUtil.showToast(this, "请选择性别", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
            return false;
        }

        // For example, "13812345678" passes (1, then 3, then nine digits), but "12812345678" fails
        // on its second digit and "1381234567" fails on its length of 10.
        String phoneRegex = "1[3-9][0-9]{9}";// 手机号的正则表达式（13至19开头）
        if (userPhone.length() != 11 || !userPhone.matches(phoneRegex)){
            ToastUtil.showToast(this, "请输入正确的手机号", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
            return false;
        }

        // 判断地址是否为5至60个汉字，且不能为纯数字
        if ((userAddress.length() < 5) || (userAddress.length() > 60) || userAddress.matches("[0-9]+")) {
            ToastUtil.showToast(this, "详细地址应为5至60个汉字，不能为纯数字", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
            return false;
        }

        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit in any of the three fields lands here, because the same watcher is attached to
        // all of them.
        canClick();
    }

    /**
     * For an existing address, the button is enabled only when at least one field or the sex
     * differs from the original. For example, changing the phone and then changing it back dims
     * the button again. Without a bean, the button needs all four values to be non-empty.
     */
    private void canClick() {
        String userName=manageRewardAddressActivityName.getText().toString();
        String userPhone=manageRewardAddressActivityPhone.getText().toString();
        String userAddress=manageRewardAddressActivityAddress.getText().toString();


        if (addressBean!=null){
            // TextUtils.equals is used for sex because both selectedSex and the bean's sex may be
            // null; the text values come from toString() and are never null.
            if (userName.equals(addressBean.getName()) && userPhone.equals(addressBean.getMobile_phone()) && userAddress.equals(addressBean.getAddress()) && TextUtils.equals(selectedSex, addressBean.getSex())){
                canClick=false;
                rightTextButton.setTextColor(Color.argb(127,255,255,255));
            }else{
                canClick=true;
                rightTextButton.setTextColor(Color.argb(255,255,255,255));
            }
        }else {
            if (TextUtils.isEmpty(userName)||TextUtils.isEmpty(userPhone)||TextUtils.isEmpty(userAddress)||TextUtils.isEmpty(selectedSex)){
                canClick=false;
                rightTextButton.setTextColor(Color.argb(127,255,255,255));
            }else {
                canClick=true;
                rightTextButton.setTextColor(Color.argb(255,255,255,255));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page-start and page-end tracking are paired across onResume and onPause, so the
        // analytics page time covers only the time the screen is in the foreground.
        MobclickAgent.onPageStart("ManageRewardAddressActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ManageRewardAddressActivity");
        MobclickAgent.onPause(this);
    }
}
