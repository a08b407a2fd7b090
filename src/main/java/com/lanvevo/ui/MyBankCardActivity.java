/*
 * Shows the user's bank card. With a network it shows a spinning loading image and makes two
 * server calls in order. The first asks for a pending card-change message and stores the outcome
 * in isChangeCard. The second runs only after the first has succeeded or failed, because it reads
 * that flag when it decides on the quick-pay tip; it then fetches the card and account data.
 * Tapping the loading area runs the whole chain again, the tip's icon slides the card layout up
 * and marks the message read, and the other buttons close this screen or open the help and
 * change-card screens.
 */
package com.lanvevo.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.BankCardInfoBean;
import com.lanvevo.bean.ChangeCardMessageBean;
import com.lanvevo.bean.MyAccountBean;
import com.lanvevo.bean.PaywaysResponseBean;
import com.lanvevo.bean.ReadUserMsgResponse;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.MsgService;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.DisplayUtil;
import com.lanvevo.util.ErrorUtil;
import com.lanvevo.util.NetWorkUtil;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 我的银行卡
 */

public class MyBankCardActivity extends BaseActivity {
    /**
     * Hides the quick-card tip bar when it gets a message whose what is 1 and ignores any other
     * code; onDestroy empties its queue.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                is_quick_card_tips.setVisibility(View.GONE);
            }
        }
    };
    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    /**
     * The title bar's right-hand text button, which this screen uses as its help entry (its text
     * and visibility are set in initData).
     */
    @BindView(R.id.right_text_button)
    TextView ticket_instruction;
    @BindView(R.id.my_bank_card_activity_card_name)
    TextView my_bank_card_activity_card_name;
    @BindView(R.id.my_bank_card_activity_card_desc)
    TextView my_bank_card_activity_card_desc;
    @BindView(R.id.my_bank_card_quick_pay_pic)
    ImageView my_bank_card_quick_pay_pic;
    @BindView(R.id.my_bank_card_pic)
    ImageView my_bank_card_pic;
    @BindView(R.id.my_bank_card_layout)
    View my_bank_card_layout;
    @BindView(R.id.is_quick_card_tips)
    View is_quick_card_tips;
    @BindView(R.id.is_quick_card_tips_text)
    TextView is_quick_card_tips_text;
    @BindView(R.id.is_quick_card_tips_pic)
    ImageView is_quick_card_tips_pic;
    @BindView(R.id.loading_data_progress_layout)
    View loading_data_progress_layout;
    @BindView(R.id.loading_data_progress)
    ImageView loading_data_progress;
    @BindView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;
    /**
     * Spin animation for the loading image. It stays null until getDataByNet runs with a network,
     * which is why both getCardInfo callbacks check it before cancelling.
     */
    private Animation animation;
    @Inject
    SessionService sessionService;
    @Inject
    MyAccountService myAccountService;
    @Inject
    MsgService msgService;
    private SharedPreferences sp;
    private String token;
    /**
     * These balances are copied from the account in the pay-ways response. They stay zero, or keep
     * earlier values, when a response has no account.
     */
    private double available_money;
    private double receivable_principal;
    private double receivable_interest;
    private BankCardInfoBean card;
    private MyAccountBean account;
    /**
     * True when the server returned a card-change message. While it is true, getCardInfo leaves
     * the tip bar showing that message and skips the quick-pay check.
     */
    private boolean isChangeCard;
    /**
     * Id of the card-change message that is shown, sent to readMsgByIds when the tip is dismissed;
     * it stays null if no message arrived.
     */
    private String tips_id;
    private boolean isShowTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_bank_card_activity);
        // Views must be bound and services injected before initData, which writes to the title
        // views and reads the session token.
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
        getDataByNet();
    }

    private void initData() {
        getIntent();
        current_activity_name.setText("我的银行卡");
        ticket_instruction.setText("帮助");
        ticket_instruction.setVisibility(View.VISIBLE);
        token = sessionService.getToken();
    }

    /**
     * Used both for the first load and for a retry. Without a network it makes no request and only
     * swaps the loading images for the failure images.
     */
    private void getDataByNet() {
        if (NetWorkUtil.isNetOn(this)) {
            animation = AnimationUtils.loadAnimation(this, R.anim.progress);
            // A linear interpolator keeps the spin at a constant speed, with no ease in or out on
            // each turn.
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            loading_data_progress_layout.setVisibility(View.VISIBLE);
            loading_data_progress.setImageResource(R.mipmap.loading);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            loading_data_progress.setAnimation(animation);
            animation.startNow();
            getChangeCardMessage();
        } else {
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    //获取变更银行卡状态以及消息
    private void getChangeCardMessage() {
        token = sessionService.getToken();
        // A success with no error and a message shows the message text and close icon and keeps
        // the message id. Any other success hides the tip and clears its text.
        myAccountService.getUserChangeCardMessage("android", token, OnResult.on(MyBankCardActivity.this, new OnResult.Success<ChangeCardMessageBean>() {
            @Override
            public void success(ChangeCardMessageBean bean, Response response) {
                if (bean.error == null && bean.getMessage() != null) {
                    isChangeCard = true;
                    is_quick_card_tips.setVisibility(View.VISIBLE);
                    is_quick_card_tips_text.setText(bean.getMessage().getContent());
                    is_quick_card_tips_pic.setVisibility(View.VISIBLE);
                    tips_id = String.valueOf(bean.getMessage().getId());
                } else {
                    isChangeCard = false;
                    is_quick_card_tips.setVisibility(View.GONE);
                    is_quick_card_tips_text.setText("");
                    is_quick_card_tips_pic.setVisibility(View.GONE);
                }
                // Chained here, not run in parallel, so isChangeCard is settled before getCardInfo
                // decides on the quick-pay tip.
                getCardInfo();
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                // On failure the flag is reset and card info is still requested.
                isChangeCard = false;
                getCardInfo();
            }
        }));
    }

    //获取卡信息
    private void getCardInfo() {
        token = sessionService.getToken();
        myAccountService.getPayWays("android", token, OnResult.on(MyBankCardActivity.this, new OnResult.Success<PaywaysResponseBean>() {
            @Override
            public void success(PaywaysResponseBean bean, Response response) {
                // The spin stops on every answer, including one that carries an error.
                if (animation != null) {
                    animation.cancel();
                }
                if (bean.error == null) {
                    my_bank_card_layout.setVisibility(View.VISIBLE);
                    loading_data_progress_layout.setVisibility(View.GONE);
                    card = bean.getCardBaseInfo();
                    account = bean.getAccount();
                    // A null account leaves the three balances as they were.
                    if (account != null) {
                        available_money = account.getAvailable_money();
                        receivable_principal = account.getReceivable_principal();
                        receivable_interest = account.getReceivable_interest();
                    }
                    if (card != null) {
                        my_bank_card_activity_card_name.setText(card.getBank_name());
                        my_bank_card_pic.setImageResource(DisplayUtil.getBankPic(card.getBank_name()));
                        String cardNo = card.getMask_cardno();
                        // Keeps the text after the last '*'. For example, "6222********1234" has
                        // its last '*' at index 11, so substring(12) gives "1234". With no '*' at
                        // all, lastIndexOf returns -1 and the whole number is kept.
                        String cardNoTail = cardNo.substring(cardNo.lastIndexOf("*") + 1);
                        // Reads as "ending in" plus the tail, then "savings card".
                        my_bank_card_activity_card_desc.setText("尾号" + cardNoTail + "    储蓄卡");
                        // Skipped when a card-change message is showing, so that message keeps the
                        // tip bar.
                        if (!isChangeCard) {
                            // The quick-pay icon is shown only when both the first and the second
                            // pay way report card support. Otherwise the tip bar explains that the
                            // card allows withdrawal but not mobile top-up.
                            if (bean.getPayways().get(0)!=null&&bean.getPayways().get(0).isIs_card_support() && bean.getPayways().get(1)!=null&&bean.getPayways().get(1).isIs_card_support()) {
                                my_bank_card_quick_pay_pic.setVisibility(View.VISIBLE);
                                is_quick_card_tips.setVisibility(View.GONE);
                            } else {
                                is_quick_card_tips.setVisibility(View.VISIBLE);
                                // Html.fromHtml renders the font tag, so the phrase for a
                                // quick-pay bank card appears in blue.
                                is_quick_card_tips_text.setText(Html.fromHtml("此银行卡非<font color='#4A8FE2'>快捷支付银行卡</font>,只支持提现,不支持移动端充值。若您在移动端充值," +
                                        "需要更换银行卡。"));
                                my_bank_card_quick_pay_pic.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // A session-invalid error is passed to ErrorUtil.tokenOut. Any other error
                    // hides the card and shows the failure images in the loading layout, which can
                    // be tapped to retry.
                    if ("SESSIONINVALID".equals(bean.error.name)) {
                        ErrorUtil.tokenOut(bean.error, MyBankCardActivity.this, sessionService);
                    } else {
                        my_bank_card_layout.setVisibility(View.GONE);
                        loading_data_progress_layout.setVisibility(View.VISIBLE);
                        loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                        loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                    }
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                // On a network failure the spin stops and the failure images are shown. The
                // loading layout keeps its visibility, so a tap on it still retries through click.
                if (animation != null) {
                    animation.cancel();
                }
                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
            }
        }));
    }

    /**
     * One handler for all five bound views, chosen by view id.
     */
    @OnClick({R.id.back, R.id.my_bank_card_change_card, R.id.right_text_button, R.id.loading_data_progress_layout, R.id.is_quick_card_tips_pic})
    void click(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.is_quick_card_tips_pic://隐藏银行卡提示并标记消息已读
                // Moves the card layout from its own position up by the tip's height in absolute
                // pixels over 2.5 seconds. setFillAfter keeps it there afterwards. For example, a
                // 120 px tip ends with the card layout 120 px higher, over the tip's space.
                TranslateAnimation translateAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.ABSOLUTE, -is_quick_card_tips.getHeight());
                translateAnimation.setDuration(2500);
                translateAnimation.setFillAfter(true);
                AnimationUtils.loadAnimation(MyBankCardActivity.this, R.anim.tips_dismiss);
                my_bank_card_layout.startAnimation(translateAnimation);
                translateAnimation.startNow();
                // Marks the message with tips_id as read. Both callbacks are empty, so the result
                // does not change the screen.
                msgService.readMsgByIds("android", token, tips_id, OnResult.on(MyBankCardActivity.this, new OnResult.Success<ReadUserMsgResponse>() {
                    @Override
                    public void success(ReadUserMsgResponse bean, Response response) {

                    }
                }, new OnResult.Failure() {
                    @Override
                    public void failure(Context context, RetrofitError error) {

                    }
                }));
                break;
            case R.id.right_text_button:
                //银行卡帮助界面
                intent = new Intent();
                intent.setClass(MyBankCardActivity.this, MyBankCardHelpActivity.class);
                startActivity(intent);
                break;
            case R.id.my_bank_card_change_card://变更银行卡
                intent = new Intent();
                intent.setClass(MyBankCardActivity.this, ChangeBankCardTipsActivity.class);
                startActivity(intent);
                break;
            case R.id.loading_data_progress_layout:
                // A retry runs the full chain again, card-change message included.
                getDataByNet();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page and session tracking are paired here and in onPause under the same page name.
        MobclickAgent.onPageStart("MyBankCardActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyBankCardActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A null token removes every pending message and callback of this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
