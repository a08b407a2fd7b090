/*
 * Feeds an AdapterView with one row per LoansBean, showing title, term, amount, rate and a section
 * that depends on the loan's status, and lets a logged-in user add or cancel a reminder for loans
 * not yet released. getView recycles rows through the ViewHolder stored as each row's tag, then
 * picks one of three status containers from the bean's status string. For pre-release loans it
 * starts a countdown whose timeout calls the owner's UpdateDateCallBack, and it wires the reminder
 * label through setAddRemindClick. That handler reads the session token and calls AuthService; on
 * success it updates both the label and the bean so later rebinds agree. The single progressDialog
 * built in the constructor is shared by every request.
 */
package com.lanvevo.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.lanvevo.R;
import com.lanvevo.bean.BindAppNotifyResultBean;
import com.lanvevo.bean.LoansBean;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.AuthService;
import com.lanvevo.service.SessionService;
import com.lanvevo.ui.LoginActivity;
import com.lanvevo.util.DateUtil;
import com.lanvevo.util.DialogUtil;
import com.lanvevo.util.DisplayUtil;
import com.lanvevo.util.ToastUtil;
import com.lanvevo.widgets.RushBuyCountDownTimerView;
import com.lanvevo.widgets.SpringProgressView;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

//按类型分类的项目列表的适配器
public class ProjectsByTypeAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<LoansBean> projectList;
    /**
     * Built once in the constructor and reused by every reminder request from every row; each
     * request shows it and each of its callbacks dismisses it.
     */
    private Dialog progressDialog;
    private AuthService authService;
    /**
     * Re-read from sessionService at the start of each reminder click and then passed to the
     * request that click starts.
     */
    private String token;
    /**
     * Scratch slot overwritten by each getView call, so it refers to the row being bound only
     * during that call.
     */
    ViewHolder holder;
    SessionService sessionService;
    /**
     * Custom content for progressDialog, inflated once.
     */
    View dialogView;
    /**
     * Run when a pre-release row's countdown reaches zero.
     */
    private UpdateDateCallBack updateDateCallBack;

    //构造方法
    public ProjectsByTypeAdapter(final SessionService sessionService, Context context, ArrayList<LoansBean> projectList,
                                 AuthService authService, UpdateDateCallBack updateDateCallBack) {
        this.sessionService = sessionService;
        this.context = context;
        this.projectList = projectList;
        this.authService = authService;
        this.updateDateCallBack = updateDateCallBack;
        this.dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_content_view, null);
        progressDialog = DialogUtil.getLoginDialog(context, dialogView);
    }

    @Override
    public int getCount() {
        // projectList is the caller's own list, so the caller can change it and then refresh the
        // view; a null list fails here.
        return projectList.size();
    }

    @Override
    public Object getItem(int position) {
        return projectList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final LoansBean loansBean = projectList.get(position);
        holder = null;
        // A row is inflated and given a holder only when there is no view to recycle; otherwise
        // the holder stored as its tag is reused, so the view lookups run once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.project_item_by_type, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();
        // Titles longer than four characters are cut, so "ABCDEFG" becomes "ABCD..." while "ABCD"
        // stays whole. A null title throws here, as do a null category or payment type below.
        if (loansBean.getTitle().length() > 4) {
            holder.name.setText(loansBean.getTitle().substring(0, 4) + "...");
        } else {
            holder.name.setText(loansBean.getTitle());
        }
        // The term text is built by DisplayUtil from the initial and maximum day counts.
        holder.days_num.setText(DisplayUtil.getLoanPriod(loansBean.getInit_days_of_loan(), loansBean.getMax_days_of_loan()));
        // The order decides which badge wins. A non-empty special user id shows the organization
        // tag with the loan tag text; otherwise an activity tag of app_privilege shows the
        // privilege image; otherwise both are hidden. Each branch sets both views, so a recycled
        // row never keeps the previous item's badge.
        if (loansBean.getSpecial_user_id() != null && !"".equals(loansBean.getSpecial_user_id())) {
            holder.organization_appoint.setVisibility(View.VISIBLE);
            holder.organization_appoint.setText(loansBean.getLoan_tag());
            holder.organization_appoint.setBackgroundResource(R.mipmap.organization_appoint);
            holder.app_privilege.setVisibility(View.GONE);
        } else if ("app_privilege".equals(loansBean.getActivity_loan_tag())) {
            holder.organization_appoint.setVisibility(View.GONE);
            holder.app_privilege.setVisibility(View.VISIBLE);
        } else {
            holder.organization_appoint.setVisibility(View.GONE);
            holder.app_privilege.setVisibility(View.GONE);
        }
        String amountString = DisplayUtil.displayAmount(loansBean.getAmount());
        // The last character of the formatted amount is dropped before display; an empty string
        // from displayAmount makes substring throw.
        holder.total_money.setText(amountString.substring(0, amountString.length() - 1));
        // Same four-character cut as the title; the payment type below allows seven characters.
        if (loansBean.getGuarantee_category().length() > 4) {
            holder.feature1.setText(loansBean.getGuarantee_category().substring(0, 4) + "...");
        } else {
            holder.feature1.setText(loansBean.getGuarantee_category());
        }
        if (loansBean.getPayment_type().length() > 7) {
            holder.feature2.setText(loansBean.getPayment_type().substring(0, 7) + "...");
        } else {
            holder.feature2.setText(loansBean.getPayment_type());
        }
        // Element 0 goes to the income field, and element 1 with a percent sign appended goes to
        // the symbol field, so the array needs at least two entries.
        String[] formatRate = DisplayUtil.getFormatRate(loansBean.getAnnualized_rate0(), loansBean.getAnnualized_rate1());
        holder.project_income.setText(formatRate[0]);
        holder.project_by_type_income_symbol.setText(formatRate[1]+"%");
        String pro_status = loansBean.getStatus();
        // The status picks which of the three containers is visible. A status other than the five
        // handled here leaves visibility, texts and the countdown as the recycled row had them.
        if ("PRE_RELEASE".equals(pro_status)) {
            holder.project_status_2_5.setVisibility(View.GONE);
            holder.project_status_3_4.setVisibility(View.GONE);
            holder.project_status_1.setVisibility(View.VISIBLE);

            // The reminder label is shown only for pre-release rows; every other handled status
            // hides it.
            holder.add_loan_remind.setVisibility(View.VISIBLE);
            // The label comes from the bean, which a successful add or cancel here updates. After
            // that, the label itself is the state the click handler reads.
            boolean hasAdded = loansBean.isHas_add_notification();
            if (hasAdded) {
                holder.add_loan_remind.setText("取消提醒");
                holder.add_loan_remind.setTextColor(Color.rgb(253, 149, 95));
                holder.add_loan_remind.setBackgroundResource(R.drawable.add_remind_tips_bg);
            } else {
                holder.add_loan_remind.setText("添加提醒");
                holder.add_loan_remind.setTextColor(Color.WHITE);
                holder.add_loan_remind.setBackgroundResource(R.drawable.add_remind_button_bg);
            }
            // The listener is replaced on each bind, so a recycled label always acts on the bean
            // it currently shows.
            setAddRemindClick(holder.add_loan_remind, loansBean);

            holder.pro_count_down.setVisibility(View.VISIBLE);
            int hours, minutes, seconds;
            // hours starts at 0, so start(0) still runs when the remaining-time string has neither
            // expected length; in that case setTime is skipped.
            hours = 0;
            String time_margin = DateUtil.MillisecondToTime(loansBean.getInvest_countdown_ms());
            Log.v("TAG", time_margin);
            //剩余时间格式为 HH:mm:ss 或 HHH:mm:ss
            if (time_margin.length() == 8) {
                // With eight characters, e.g. "05:30:12", characters 0 to 1 give 5 hours,
                // characters 3 to 4 give 30 minutes and the rest gives 12 seconds.
                hours = Integer.parseInt(time_margin.substring(0, 2));
                minutes = Integer.parseInt(time_margin.substring(3, 5));
                seconds = Integer.parseInt(time_margin.substring(6));
                holder.pro_count_down.setTime(hours, minutes, seconds);
            }

            if (time_margin.length() == 9) {
                // Nine characters allow three hour digits, e.g. "123:04:05" gives 123 h, 4 min and
                // 5 s; every offset shifts by one.
                hours = Integer.parseInt(time_margin.substring(0, 3));
                minutes = Integer.parseInt(time_margin.substring(4, 6));
                seconds = Integer.parseInt(time_margin.substring(7));
                holder.pro_count_down.setTime(hours, minutes, seconds);
            }
            // start is given the parsed hours in addition to the values passed to setTime above.
            holder.pro_count_down.start(hours);
            // When the countdown ends, the owner's callback runs so it can reload the data.
            holder.pro_count_down.setOnTimeOutClick(new RushBuyCountDownTimerView.ICoallBack() {
                public void onTimeOut() {
                    updateDateCallBack.callback();
                }
            });
        } else if ("CAN_INVEST".equals(pro_status) || "WAIT_INVEST_FINISH".equals(pro_status)) {
            holder.project_status_2_5.setVisibility(View.VISIBLE);
            holder.project_status_3_4.setVisibility(View.GONE);
            holder.project_status_1.setVisibility(View.GONE);

            holder.add_loan_remind.setVisibility(View.GONE);

            // The same finish percent drives the bar and its text, e.g. 37 sets the bar to 37 and
            // the label to "37%".
            holder.pro_progress.setCurrentCount(loansBean.getFinish_percent());
            holder.pro_progress_txt.setText(String.valueOf(loansBean.getFinish_percent()) + "%");
        } else if ("REPAY".equals(pro_status)) {
            holder.project_status_2_5.setVisibility(View.GONE);
            holder.project_status_3_4.setVisibility(View.VISIBLE);
            holder.project_status_1.setVisibility(View.GONE);

            holder.add_loan_remind.setVisibility(View.GONE);

            // REPAY and FINISH share the third container and differ only in text and picture.
            holder.pro_status.setText("还款中");
            holder.pro_by_type_status_pic.setImageResource(R.mipmap.is_payback);
        } else if ("FINISH".equals(pro_status)) {
            holder.project_status_2_5.setVisibility(View.GONE);
            holder.project_status_3_4.setVisibility(View.VISIBLE);
            holder.project_status_1.setVisibility(View.GONE);

            holder.add_loan_remind.setVisibility(View.GONE);

            holder.pro_status.setText("还款完成");
            holder.pro_by_type_status_pic.setImageResource(R.mipmap.payback_done);
        }
        return convertView;
    }

    /**
     * Installs the click behaviour of a row's reminder label. The label's current text, not the
     * bean, decides whether a click adds or cancels. The label must therefore stay in step with
     * has_add_notification, which getView and both success paths ensure.
     */
    private void setAddRemindClick(final TextView add_loan_remind, final LoansBean loansBean) {
        add_loan_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                token = sessionService.getToken();
                // An empty token means there is no session, so the user is sent to login and no
                // request is made.
                if ("".equals(token)) {
                    Intent intent = new Intent();
                    intent.setClass(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    if (add_loan_remind.getText().toString().contains("添加提醒")) {
                        // While push is stopped, no add request is sent. A dialog is shown whose
                        // button only closes it, and the user has to click the label again
                        // afterwards.
                        if (JPushInterface.isPushStopped(context)) {
                            final View view = LayoutInflater.from(context).inflate(R.layout.push_dialog, null);
                            final TextView openPushButton = (TextView) view.findViewById(R.id.open_push_button);
                            final Dialog open_push_dialog = DialogUtil.getDialog(context, view);
                            // A null dialog from DialogUtil is skipped without showing anything.
                            if (open_push_dialog != null) {
                                open_push_dialog.show();
                                openPushButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        open_push_dialog.dismiss();
                                    }
                                });
                            }
                        } else {
                            // Shown before the request and dismissed in both the success and the
                            // failure callback.
                            progressDialog.show();
                            if (sessionService != null) {
                                authService.registerLoanNotify("android", token, String.valueOf(loansBean.getId()), OnResult.on(context,
                                        new OnResult.Success<BindAppNotifyResultBean>() {
                                            @Override
                                            public void success(BindAppNotifyResultBean bindAppNotifyResultBean, Response response) {
                                                progressDialog.dismiss();
                                                // A reply counts as success only when there is no
                                                // error object and isSuccess is true. An error named
                                                // SESSIONINVALID clears the stored token and user
                                                // and opens login; any other failure shows a toast
                                                // and leaves the label and bean unchanged.
                                                if (bindAppNotifyResultBean.error != null || !bindAppNotifyResultBean.isSuccess()) {
                                                    if (bindAppNotifyResultBean.error != null && "SESSIONINVALID".equals(bindAppNotifyResultBean.error.name)) {
                                                        sessionService.saveTokenAndUser("", null);
                                                        Intent intent = new Intent();
                                                        intent.setClass(context, LoginActivity.class);
                                                        context.startActivity(intent);
                                                    } else {
                                                        ToastUtil.showToast(context, "添加提醒失败", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                                    }
                                                } else {
                                                    // The label and the bean change together, so this
                                                    // row and later rebinds both show the cancel state.
                                                    add_loan_remind.setText("取消提醒");
                                                    add_loan_remind.setTextColor(Color.rgb(253, 149, 95));
                                                    add_loan_remind.setBackgroundResource(R.drawable.add_remind_tips_bg);
                                                    loansBean.setHas_add_notification(true);

                                                    ToastUtil.addRemindTips(context);
                                                }
                                            }
                                        }, new OnResult.Failure() {
                                            @Override
                                            public void failure(Context context, RetrofitError error) {
                                                // Transport failures dismiss the progress dialog and
                                                // report a network problem, whatever the error.
                                                progressDialog.dismiss();
                                                ToastUtil.showToast(context, "网络断开，请检查您的网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                            }
                                        }));
                            }
                        }
                    } else if (add_loan_remind.getText().toString().contains("取消提醒")) {
                        // Cancelling asks for confirmation first; only the positive button sends
                        // the request.
                        final View cancelPushDialogView = LayoutInflater.from(context).inflate(R.layout.cancel_push_tips_dialog, null);
                        final TextView negativeButton = (TextView) cancelPushDialogView.findViewById(R.id.cancel_push_tips_negative_button);
                        final TextView positiveButton = (TextView) cancelPushDialogView.findViewById(R.id.cancel_push_tips_positive_button);
                        final Dialog cancel_push_dialog = DialogUtil.getDialog(context, cancelPushDialogView);
                        if (cancel_push_dialog != null) {
                            cancel_push_dialog.show();
                            negativeButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    cancel_push_dialog.dismiss();
                                }
                            });
                            positiveButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    progressDialog.show();
                                    // token here is the field's value at the moment the confirm
                                    // button is pressed.
                                    authService.removeSingleLoanNotify("android", token, String.valueOf(loansBean.getId()),
                                            OnResult.on(context, new OnResult.Success<BindAppNotifyResultBean>() {
                                                @Override
                                                public void success(BindAppNotifyResultBean bindAppNotifyResultBean, Response response) {
                                                    progressDialog.dismiss();
                                                    // Same error handling as when adding. The confirm
                                                    // dialog is dismissed only on success, so after a
                                                    // failed reply or a network error it stays open for
                                                    // another try.
                                                    if (bindAppNotifyResultBean.error != null || !bindAppNotifyResultBean.isSuccess()) {
                                                        if (bindAppNotifyResultBean.error != null && "SESSIONINVALID".equals(bindAppNotifyResultBean.error.name)) {
                                                            sessionService.saveTokenAndUser("", null);
                                                            Intent intent = new Intent();
                                                            intent.setClass(context, LoginActivity.class);
                                                            context.startActivity(intent);
                                                        } else {
                                                            ToastUtil.showToast(context, "取消提醒失败", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                                        }
                                                    } else {
                                                        // Reverse of the add path: the label and the bean
                                                        // return to the add state.
                                                        add_loan_remind.setText("添加提醒");
                                                        add_loan_remind.setTextColor(Color.WHITE);
                                                        add_loan_remind.setBackgroundResource(R.drawable.add_remind_button_bg);
                                                        loansBean.setHas_add_notification(false);
                                                        cancel_push_dialog.dismiss();
                                                        ToastUtil.showToast(context, "取消提醒成功", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                                    }
                                                }
                                            }, new OnResult.Failure() {
                                                @Override
                                                public void failure(Context context, RetrofitError error) {
                                                    progressDialog.dismiss();
                                                    ToastUtil.showToast(context, "网络断开，请检查您的网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                                }
                                            }));
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Holds a row's child views. The constructor fills every annotated field from the row view
     * through ButterKnife, and the holder is then kept as the row's tag for reuse.
     */
    class ViewHolder {
        @BindView(R.id.project_by_type_total_money)
        TextView total_money;
        @BindView(R.id.project_by_type_name)
        TextView name;
        @BindView(R.id.project_by_type_income)
        TextView project_income;
        @BindView(R.id.project_by_type_days_num)
        TextView days_num;
        @BindView(R.id.project_by_type_feature1)
        TextView feature1;
        @BindView(R.id.project_by_type_feature2)
        TextView feature2;

        @BindView(R.id.pro_by_type_progress)
        SpringProgressView pro_progress;
        @BindView(R.id.pro_by_type_progress_txt)
        TextView pro_progress_txt;
        @BindView(R.id.pro_by_type_count_down)
        RushBuyCountDownTimerView pro_count_down;

        @BindView(R.id.pro_by_type_status)
        TextView pro_status;
        @BindView(R.id.pro_by_type_status_pic)
        ImageView pro_by_type_status_pic;

        @BindView(R.id.project_by_type_income_symbol)
        TextView project_by_type_income_symbol;

        @BindView(R.id.add_loan_remind)
        TextView add_loan_remind;

        @BindView(R.id.project_by_type_status_1)
        View project_status_1;
        @BindView(R.id.project_by_type_status_2_5)
        View project_status_2_5;
        @BindView(R.id.project_by_type_status_3_4)
        View project_status_3_4;

        @BindView(R.id.app_privilege)
        ImageView app_privilege;
        @BindView(R.id.organization_appoint)
        TextView organization_appoint;

        @BindView(R.id.project_type)
        TextView projectType;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the adapter's owner so it can reload the list when a pre-release countdown
     * ends.
     */
    public interface UpdateDateCallBack {
        public void callback();
    }
}
