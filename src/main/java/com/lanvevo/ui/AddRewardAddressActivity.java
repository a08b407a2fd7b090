/*
 * Collects a recipient name, sex, phone number and detailed address for prize delivery, checks
 * them when submit is tapped, and sends them to the server through PrizeService. The request
 * either binds the new address to a prize or only saves it, chosen by the FROM_WHERE launch extra.
 * onCreate injects the services and binds the views before initData, which reads the extras,
 * builds the progress and result dialogs and registers this activity as text watcher on the three
 * input fields. On success the result dialog is shown, an event is posted on the bus, and a
 * delayed Handler message closes the page three seconds later, sometimes opening the address list.
 * A SESSIONINVALID error from the server sends the user to the login screen instead.
 */
package com.lanvevo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.lanvevo.bean.BindingNewAddressResponse;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.bean.SaveAddressResponse;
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

public class AddRewardAddressActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.current_activity_name)
    TextView currentActivityName;

    @BindView(R.id.add_reward_address_activity_name)
    EditText addRewardAddressActivityName;

    @BindView(R.id.add_reward_address_activity_sex_male)
    LinearLayout addRewardAddressActivitySexMale;

    @BindView(R.id.add_reward_address_activity_sex_female)
    LinearLayout addRewardAddressActivitySexFemale;

    @BindView(R.id.add_reward_address_activity_phone)
    EditText addRewardAddressActivityPhone;

    @BindView(R.id.add_reward_address_activity_address)
    EditText addRewardAddressActivityAddress;

    @BindView(R.id.add_reward_address_activity_submit)
    TextView addRewardAddressActivitySubmit;

    @BindView(R.id.add_reward_address_activity_sex_male_icon)
    ImageView addRewardAddressActivitySexMaleIcon;

    @BindView(R.id.add_reward_address_activity_sex_female_icon)
    ImageView addRewardAddressActivitySexFemaleIcon;

    @Inject
    PrizeService prizeService;
    @Inject
    SessionService sessionService;

    /**
     * Sex label sent to the server. initData sets it to the male label and the two radio clicks
     * switch it between non-empty labels, so after onCreate the isEmpty(sex) checks in click and
     * afterTextChanged do not fail on it.
     */
    private String sex = "";
    /**
     * Session token, read again from SessionService just before each request rather than once at
     * start.
     */
    private String token;
    /**
     * Shown before a request is sent and dismissed in every success and failure branch of both
     * request callbacks.
     */
    private Dialog progressDialog;
    /**
     * Result dialog whose text is set to the save message on success; the Handler dismisses it
     * before leaving, and onPause dismisses it if it is still showing.
     */
    private Dialog dealResultDialog;
    private TextView dealResultText;
    /**
     * Content view for progressDialog, inflated once in initData with no parent.
     */
    View dialogView;
    /**
     * Launch extra read in initData. "SELECT_ADDRESS" sends submit down the bind-to-prize path,
     * and "RewardListActivity" makes the Handler simply finish after a plain save instead of
     * opening the address list.
     */
    private String from_where;//从哪里进来的
    /**
     * Prize to bind the new address to; 0 when the PRIZE_ID extra is missing, and read only on the
     * SELECT_ADDRESS path.
     */
    private long prizeId;
    /**
     * Copy of the session user, loaded after a successful plain save so its has-address flag can
     * be set and stored again.
     */
    private User user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which looks views up in the content
        // view. Both injection and binding must finish before initData, because initData touches
        // the bound EditTexts and later clicks use the injected services.
        super.onCreate(savedInstanceState);
        setContentView (R.layout.add_reward_address_activity);
        App.cmpt(this).inject(this);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Sets the title and selects male by default. The icons are not changed here, so the
        // layout's initial radio images are assumed to match this default.
        currentActivityName.setText("添加新地址");
        sex = "男";

        // Launch extras decide the submit path and the prize id; when no FROM_WHERE extra is given
        // the field is null and both string comparisons below are false.
        from_where = getIntent().getStringExtra("FROM_WHERE");
        prizeId = getIntent().getLongExtra("PRIZE_ID",0);

        LayoutInflater inflater = LayoutInflater.from(this);
        dialogView = inflater.inflate(R.layout.dialog_content_view,null);
        // The progress dialog wraps dialogView; the same dialog instance is reused for every
        // submit.
        progressDialog = DialogUtil.getLoginDialog(this,dialogView);

        View v = inflater.inflate(R.layout.deal_result_layout,null);
        dealResultDialog = DialogUtil.getResultDialog(this,v);
        // Keeps the result text view so the success callbacks can set its message before showing
        // the dialog.
        dealResultText = (TextView) v.findViewById(R.id.deal_result_text);

        // One watcher is shared by all three fields, so an edit in any of them re-runs
        // afterTextChanged, which recolours the submit button.
        addRewardAddressActivityAddress.addTextChangedListener(this);
        addRewardAddressActivityName.addTextChangedListener(this);
        addRewardAddressActivityPhone.addTextChangedListener(this);

    }

    @OnClick({R.id.add_reward_address_activity_sex_male,
    R.id.add_reward_address_activity_sex_female,
    R.id.add_reward_address_activity_submit,
    R.id.back})
    void click(View view){
        // Dispatches on the clicked view id. The two sex cases update the radio icons and sex,
        // then repaint the submit button with the same all-fields-filled rule as afterTextChanged,
        // because changing sex does not trigger the text watcher.
        switch (view.getId()){
            case R.id.add_reward_address_activity_sex_male:
                addRewardAddressActivitySexMaleIcon.setImageResource(R.mipmap.radiobutton_selected);
                addRewardAddressActivitySexFemaleIcon.setImageResource(R.mipmap.radiobutton_unselected);
                sex = "男";
                // Red rounded background when name, phone and address are all non-empty, otherwise
                // the inactive background. The colour is only a hint; submit can be tapped either
                // way.
                if (!TextUtils.isEmpty(addRewardAddressActivityName.getText().toString())
                        && !TextUtils.isEmpty(addRewardAddressActivityPhone.getText().toString())
                        && !TextUtils.isEmpty(addRewardAddressActivityAddress.getText().toString())){
                    //可以往亮了画
                    addRewardAddressActivitySubmit.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                }else {
                    addRewardAddressActivitySubmit.setBackgroundResource(R.drawable.news_invest_button_bg3);
                }
                break;
            case R.id.add_reward_address_activity_sex_female:
                addRewardAddressActivitySexMaleIcon.setImageResource(R.mipmap.radiobutton_unselected);
                addRewardAddressActivitySexFemaleIcon.setImageResource(R.mipmap.radiobutton_selected);
                sex = "女";
                if (!TextUtils.isEmpty(addRewardAddressActivityName.getText().toString())
                        && !TextUtils.isEmpty(addRewardAddressActivityPhone.getText().toString())
                        && !TextUtils.isEmpty(addRewardAddressActivityAddress.getText().toString())){
                    //可以往亮了画
                    addRewardAddressActivitySubmit.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                }else {
                    addRewardAddressActivitySubmit.setBackgroundResource(R.drawable.news_invest_button_bg3);
                }
                break;
            case R.id.add_reward_address_activity_submit:
                // Validation runs in order name, phone, address, and the first failing check shows
                // its toast and stops. If any field or sex is empty the tap does nothing, and no
                // toast is shown.
                String name = addRewardAddressActivityName.getText().toString();
                String phone = addRewardAddressActivityPhone.getText().toString();
                String address = addRewardAddressActivityAddress.getText().toString();
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(sex) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(address)){
                    // The name must be 1 to 12 characters (Java string length, not a count of
                    // Chinese characters only) and not made only of digits. For example "12345" is
                    // rejected, while "Li3" passes.
                    if (name.length()>=1 && name.length()<=12 && !name.matches("[0-9]+")){
                        //判断手机
                        if (phone.length()==11 && phone.matches("[1][3-9][0-9]{9}")){
                            //地址
                            if (address.matches("[0-9]+")){
                                // Reached only when the phone is exactly 11 digits, starts with 1,
                                // and has 3 to 9 as its second digit; a number whose second digit
                                // is 2 fails. An all-digit address is rejected first, with the
                                // same message as the length check.
                                ToastUtil.showToast(AddRewardAddressActivity.this,"详细地址应为5至60汉字，不能为纯数字", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            }else if (address.length()<5 || address.length()>60) {
                                // The address must be 5 to 60 characters inclusive, so a
                                // 4-character address is rejected here.
                                ToastUtil.showToast(AddRewardAddressActivity.this,"详细地址应为5至60汉字，不能为纯数字", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            }else if ("SELECT_ADDRESS".equals(from_where)){
                                // The caller came from address selection for a prize, so the new
                                // address is saved and bound to prizeId in one request.
                                addAddressAndBindingPrize(name,phone,address,prizeId);//添加新地址并绑定到奖品
                            }else {
                                // Any other caller, including a null FROM_WHERE, only saves the
                                // address.
                                addAddress(name,phone,address);//只添加一条新的地址
                            }
                        }else {
                            // Phone failed the 11-digit pattern.
                            ToastUtil.showToast(AddRewardAddressActivity.this, "请输入正确的手机号", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                        }
                    }else {
                        // Name is too long or made only of digits.
                        ToastUtil.showToast(AddRewardAddressActivity.this,"姓名应为1至12个汉字，且不能为纯数字", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    }
                }

                break;
            case R.id.back:
                // Back leaves without saving anything.
                finish();
                break;
        }

    }
    /**
     * 绑定新的地址
     */
    private void addAddressAndBindingPrize(String name, String phone, String address, long prizeId) {
        // Sends the request only when NetWorkUtil reports a connection; when it does not, this
        // method returns without a request or a message.
        if (NetWorkUtil.isNetOn(this)){
            progressDialog.show();
            token = sessionService.getToken();
            // Sends the platform tag, token, prizeId, the form values and the current sex.
            // OnResult.on ties both callbacks to this activity as context.
            prizeService.bindingNewAddress("android",token,prizeId,name,sex,phone,address,
                    OnResult.on(this,
                            new OnResult.Success<BindingNewAddressResponse>() {
                                @Override
                                public void success(BindingNewAddressResponse bindingNewAddressResponse, Response response) {
                                    // A non-null error object is a server-reported error and is
                                    // handled apart from a response whose isSuccess() is false.
                                    if (bindingNewAddressResponse.error==null) {
                                        progressDialog.dismiss();
                                        if (bindingNewAddressResponse.isSuccess()) {
                                            //1.提示添加成功，
                                            dealResultText.setText("保存成功");
                                            dealResultDialog.show();
                                            //2.延时关闭当前页面
                                            Message msg = new Message();
                                            // what = 2 makes the Handler just finish this page
                                            // after 3000 ms, without opening the address list.
                                            msg.what = 2;
                                            handler.sendMessageDelayed(msg,3000);
                                            //发出绑定新地址成功的事件
                                            bus.post(new ObjectEvent("BIND_NEW_ADDRESS_SUCCESS",null));
                                        } else {
                                            //提示出错信息，重新绑定
                                            ToastUtil.showToast(AddRewardAddressActivity.this,"绑定新地址失败，请重试", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                        }
                                    }else {
                                        progressDialog.dismiss();
                                        // An expired session opens the login screen. This activity
                                        // is not finished, so it stays under the login screen in
                                        // the back stack.
                                        if ("SESSIONINVALID".equals(bindingNewAddressResponse.error.name)){
                                            gotoLoginActivity();
                                        }else {
                                            // Any other server error shows the server's own
                                            // message text.
                                            ToastUtil.showToast(AddRewardAddressActivity.this,bindingNewAddressResponse.error.msg,
                                                    ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                        }
                                    }
                                }
                            },
                            new OnResult.Failure() {
                                @Override
                                public void failure(Context context, RetrofitError error) {
                                    // Transport-level failure: the progress dialog is closed and a
                                    // network toast is shown.
                                    progressDialog.dismiss();
                                    ToastUtil.showToast(AddRewardAddressActivity.this,"网络断开，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                }
                            }));
        }
    }
    private void gotoLoginActivity() {
        // Tags the login intent with this screen's name under FROM_WHERE, the same key this
        // activity reads from its own intent.
        Intent intent = new Intent();
        intent.setClass(this,LoginActivity.class);
        intent.putExtra("FROM_WHERE","AddRewardAddressActivity");
        startActivity(intent);
    }

    //    成功之后就会有个地址选择的界面
    private void addAddress(String name, String phone, String address) {
        // Unlike the bind path, an offline check here shows a network toast. The second argument
        // to saveAddress is passed as an empty string.
        if (NetWorkUtil.isNetOn(this)){
            progressDialog.show();
            token = sessionService.getToken();
            prizeService.saveAddress("android","",token,name,sex,phone,address,
                    OnResult.on(this,
                            new OnResult.Success<SaveAddressResponse>() {
                                @Override
                                public void success(SaveAddressResponse saveAddressResponse, Response response) {
                                    // Same error handling as the bind path: an error object first,
                                    // then isSuccess() for the outcome.
                                    if (saveAddressResponse.error==null) {
                                        progressDialog.dismiss();
                                        if (saveAddressResponse.isSuccess()) {
                                            dealResultText.setText("保存成功");
                                            dealResultDialog.show();
                                            Message msg = new Message();
                                            // what = 1 lets the Handler choose between just
                                            // finishing and opening the address list, based on
                                            // from_where.
                                            msg.what = 1;
                                            handler.sendMessageDelayed(msg,3000);
                                            //需要修改是否添加过地址的值

                                            user = sessionService.getUser();
                                            user.setHas_address(true);
                                            sessionService.saveUser(user);
                                            //发出添加地址成功的事件
                                            bus.post(new ObjectEvent("ADD_ADDRESS_SUCCESS",null));//这个没有携带数据
                                        } else {
                                            // Server answered without an error object but reported
                                            // failure.
                                            ToastUtil.showToast(AddRewardAddressActivity.this,"添加失败，请重试", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                        }
                                    }else{
                                        progressDialog.dismiss();
                                        if ("SESSIONINVALID".equals(saveAddressResponse.error.name)){
                                            // An expired session opens the login screen, and this
                                            // page stays open.
                                            gotoLoginActivity();
                                        }else {
                                            ToastUtil.showToast(AddRewardAddressActivity.this,saveAddressResponse.error.msg, ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                        }
                                    }
                                }
                            },
                            new OnResult.Failure() {
                                @Override
                                public void failure(Context context, RetrofitError error) {
                                    // Transport failure; the toast is shown before the progress
                                    // dialog is closed.
                                    ToastUtil.showToast(AddRewardAddressActivity.this,"网络连接失败，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                    progressDialog.dismiss();
                                }
                            }));
        }else {
            // No connection, so no request is sent.
            ToastUtil.showToast(AddRewardAddressActivity.this,"网络断开，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
        }
    }
    /**
     * Created during construction of the activity, so it is tied to the thread's looper and its
     * messages run on the UI thread, where finish and startActivity are called.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Plain save: from the reward list the page just closes; from anywhere else the
                // result dialog is dismissed, the address list is opened and this page closes.
                case 1://不是从领奖列表进来的就跳转到地址列表界面
                    if ("RewardListActivity".equals(from_where)){
                        finish();
                    }else {
                        dealResultDialog.dismiss();
                        Intent intent = new Intent(AddRewardAddressActivity.this, RewardAddressListActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    break;
                // Bind path: the page closes and the caller's screen is shown again.
                case 2://不进行跳转
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page tracking; onPageStart here is paired with onPageEnd in onPause under the
        // same page name.
        MobclickAgent.onPageStart("AddRewardAddressActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AddRewardAddressActivity");
        MobclickAgent.onPause(this);
        // Closes a still-visible result dialog when the page loses focus. A delayed Handler
        // message already queued still runs and finishes the page.
        if (dealResultDialog != null && dealResultDialog.isShowing()){
            dealResultDialog.dismiss();
        }
    }

    /**
     * Required by TextWatcher; only afterTextChanged does work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Ignores which field changed and re-checks all three plus sex, so the button colour
        // matches the full form after any edit.
        if (!TextUtils.isEmpty(addRewardAddressActivityName.getText().toString())
                && !TextUtils.isEmpty(addRewardAddressActivityPhone.getText().toString())
                && !TextUtils.isEmpty(addRewardAddressActivityAddress.getText().toString())
                && !TextUtils.isEmpty(sex)) {
            //可以往亮了画
            addRewardAddressActivitySubmit.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
        } else {
            addRewardAddressActivitySubmit.setBackgroundResource(R.drawable.news_invest_button_bg3);
        }
    }
}
