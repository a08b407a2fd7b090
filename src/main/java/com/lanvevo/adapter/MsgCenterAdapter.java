/*
 * Feeds a list of message-center categories into a ListView and drives a popup with select-all,
 * mark-read and delete actions. getView binds each MsgCenterBean to a recycled ViewHolder and
 * keeps two selection lists in step: deleteResultList for every selected row, and colorResultList
 * for selected rows that have unread messages. It also recolors the popup buttons from the current
 * selection. onClick turns one of those lists into a comma-joined types string through
 * getTypeParam and sends it through MsgService. On a successful reply it updates or removes beans
 * in the caller's list, ends edit mode and calls notifyDataSetChanged so getView redraws the rows.
 */
package com.lanvevo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvevo.R;
import com.lanvevo.bean.MsgCenterBean;
import com.lanvevo.bean.ReadMsgByTypeBean;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.MsgService;
import com.lanvevo.util.DateUtil;
import com.lanvevo.widgets.BadgeView;
import com.lanvevo.widgets.JustifyTextView_bk;

import java.util.ArrayList;

import retrofit.client.Response;

public class MsgCenterAdapter extends BaseAdapter implements View.OnClickListener {

    public static final String TAG = "MsgCenterAdapter";
    private ArrayList<MsgCenterBean> msgBeans;
    private Context context;
    /**
     * Comma-joined type codes built by getTypeParam just before a request; the success callbacks
     * read it again to decide which beans the reply applies to.
     */
    private String types;
    /**
     * These three popup buttons are looked up in the popup's content view in the constructor, so
     * the PopupWindow must already have its content view set when the adapter is built.
     */
    private TextView select_all;
    private TextView set_has_read_status;
    private TextView delete;
    private String token;
    MsgService msgService;
    /**
     * Edit toggle owned by the caller; it is reset to the Edit label after a mark-read or delete
     * reply, and hidden once no messages remain.
     */
    private TextView operate;
    private PopupWindow popupWindow;
    private View msg_center_has_no_msg_layout;
    /**
     * 选中且有未读消息的结果集；
     */
    private ArrayList<MsgCenterBean> colorResultList;
    /**
     * Every bean currently selected; the delete action sends the types of these beans.
     */
    private ArrayList<MsgCenterBean> deleteResultList;

    public MsgCenterAdapter(ArrayList<MsgCenterBean> msgBeans, Context context, String token, MsgService msgService, TextView operate, PopupWindow popupWindow, View msg_center_has_no_msg_layout) {
        this.msgBeans = msgBeans;
        this.context = context;
        this.select_all = select_all;
        this.set_has_read_status = set_has_read_status;
        this.delete = delete;
        this.token = token;
        this.msgService = msgService;
        this.operate = operate;
        this.popupWindow = popupWindow;
        this.msg_center_has_no_msg_layout = msg_center_has_no_msg_layout;
        select_all = (TextView) popupWindow.getContentView().findViewById(R.id.select_all);
        set_has_read_status = (TextView) popupWindow.getContentView().findViewById(R.id.set_has_read_status);
        delete = (TextView) popupWindow.getContentView().findViewById(R.id.delete);
        colorResultList = new ArrayList<>();
        deleteResultList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return msgBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return msgBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    ViewHolder holder = null;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(context);

        holder = null;

        final MsgCenterBean msgBean = msgBeans.get(position);

        // Only a fresh row inflates the layout and builds a ViewHolder; a recycled convertView
        // already carries its holder as its tag, which is read back below.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.msg_overview_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        /**
         * 通过holder对象设置各个作用域对象的内容；
         */

        holder = (ViewHolder) convertView.getTag();
        holder.msg_overview_msg_type.setText(msgBean.getType_desc());

        holder.msg_overview_new_msg_content.setText(msgBean.getNewest_message().getContent());

        // The checkbox state is restored from the bean, so a recycled row never keeps the state of
        // the row it last showed.
        holder.msg_overview_can_be_edit.setChecked(msgBean.is_selected());

        /**
         * 处理多选点击事件；
         */
        holder.msg_overview_can_be_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox temp = (CheckBox) v;
                MsgCenterBean bean = msgBeans.get(position);
                bean.setIs_selected(temp.isChecked());

                notifyDataSetChanged();
            }
        });

        // Selected rows get the highlighted background and join deleteResultList; the contains
        // check keeps a bean from being added twice when its row is redrawn.
        if (msgBean.is_selected()) {
            holder.msg_layout.setBackgroundResource(R.drawable.msg_overview_item_bg2);
            if (!deleteResultList.contains(msgBean)) {

                deleteResultList.add(msgBean);
            }

        } else {
            if (deleteResultList.contains(msgBean)) {
                deleteResultList.remove(msgBean);
            }
            holder.msg_layout.setBackgroundResource(R.drawable.msg_overview_bg);
        }
        /**
         * 如果最外层没有选中，则设置删除按钮颜色为灰色
         是否选中并且未读消息不为0；
         */
        changeDelButtonColor(msgBeans);
        changeMarkReadStatusColor(msgBeans);

        // A row counts for mark-read only when it is selected and has unread messages, so a
        // selected row with 0 unread is removed from colorResultList.
        if (msgBean.is_selected() && msgBean.getNew_message_count() != 0) {
            if (!colorResultList.contains(msgBean)) {
                colorResultList.add(msgBean);
            }
        } else {
            /**
             * 如果已经存在已选中集合里面，则删除；
             */
            if (colorResultList.contains(msgBean)) {
                colorResultList.remove(msgBean);
            }
        }

        /**
         * 未读消息红点设置
         */

        if (msgBean.getNew_message_count() == 0) {

            // With no unread messages, the dot badge, its anchor view and the count text are all
            // hidden.
            holder.myAccountMsg.hide();
            holder.unread_msg_attach_view.setVisibility(View.GONE);
            holder.msg_overview_new_msg_count.setVisibility(View.GONE);
        } else {
            /**
             * 有未读消息时，如果type为INVEST、REPAY、CREDIT-ASSIGNMENT或RECHARGE-WITHDRAW，则显示数字；否则显示红点；
             */

            if (("INVEST".equals(msgBean.getType())) ||
                    ("REPAY".equals(msgBean.getType())) ||
                    ("CREDIT-ASSIGNMENT".equals(msgBean.getType())) ||
                    ("RECHARGE-WITHDRAW".equals(msgBean.getType()))) {

                holder.unread_msg_attach_view.setVisibility(View.GONE);
                holder.myAccountMsg.hide();
                // The count is capped for display: 150 shows as 99+, while 7 shows as 7.
                if (msgBean.getNew_message_count() > 99) {
                    holder.msg_overview_new_msg_count.setText("99+");
                } else
                    holder.msg_overview_new_msg_count.setText(msgBean.getNew_message_count() + "");
                holder.msg_overview_new_msg_count.setVisibility(View.VISIBLE);

            } else {
                // The other types hide the number and show the dot badge instead.
                holder.msg_overview_new_msg_count.setVisibility(View.GONE);
                holder.unread_msg_attach_view.setVisibility(View.VISIBLE);
                holder.myAccountMsg.show();
            }
        }

        // Only editable rows show the checkbox; the popup buttons get this adapter as their
        // listener here, so they have none until an editable row is drawn.
        if (msgBean.isCan_be_edit()) {
            holder.msg_overview_can_be_edit.setVisibility(View.VISIBLE);


            select_all.setOnClickListener(this);
            delete.setOnClickListener(this);
            set_has_read_status.setOnClickListener(this);

        } else {
            holder.msg_overview_can_be_edit.setVisibility(View.GONE);
        }


        /**
         * 时间转换
         */
        holder.msg_overview_new_msg_time.setText(DateUtil.getDateTime(msgBean.getNewest_message().getCreate_time()));

        return convertView;
    }

    /**
     * 如果没有选中项，则设置删除按钮颜色为灰色，并清空删除结果集；
     *
     * @param msgBeans
     */
    private void changeDelButtonColor(ArrayList<MsgCenterBean> msgBeans) {
        // ret becomes true if any bean is selected; continue does not end the loop, so every bean
        // is still visited.
        boolean ret = false;
        for (MsgCenterBean temp : msgBeans) {
            if (temp.is_selected()) {
                ret = true;
                continue;
            }
        }
        if (ret) {
            delete.setTextColor(Color.rgb(74, 144, 226));
        } else {
            // With no selection the delete list is emptied, so the delete action returns before
            // sending anything.
            deleteResultList.clear();
            delete.setTextColor(Color.rgb(205, 205, 205));
        }
    }

    /**
     * 是否有选中的选项，并且未读消息不为0；
     *
     * @param msgBeans
     */
    private void changeMarkReadStatusColor(ArrayList<MsgCenterBean> msgBeans) {

        boolean ret = false;
        for (MsgCenterBean temp : msgBeans) {
            if (temp.is_selected() && temp.getNew_message_count() != 0) {
                ret = true;
            }
        }
        if (ret) {
            set_has_read_status.setTextColor(Color.rgb(74, 144, 226));
        } else {
            // colorResultList is emptied when no selected row has unread messages, which makes
            // mark-read return without a request.
            colorResultList.clear();
            set_has_read_status.setTextColor(Color.rgb(205, 205, 205));
        }
    }

    /**
     * 处理全选、标记已读和删除
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_all:
                /**
                 * 1.改变列表状态
                 * 2.改变颜色状态；
                 */

                selectAll(msgBeans);
                deleteResultList.clear();
                deleteResultList.addAll(msgBeans);
                colorResultList.clear();
                colorResultList.addAll(msgBeans);
                notifyDataSetChanged();

                /**
                 * 更新删除按钮颜色
                 */
                changeDelButtonColor(msgBeans);
                break;
            case R.id.set_has_read_status:

                /**
                 * 标记为已读结果集；
                 */

                if (colorResultList == null || 0 == colorResultList.size()) return;
                getTypeParam(colorResultList);
                Log.v(TAG, types);
                // The popup is dismissed and the toggle reset even when isSuccess is false, but
                // the beans change only on success.
                msgService.readMsgByType("android", token, types, OnResult.on(context, new OnResult.Success<ReadMsgByTypeBean>() {
                    @Override
                    public void success(ReadMsgByTypeBean readMsgByTypeBean, Response response) {
                        if (readMsgByTypeBean.isSuccess()) {

                            // Every bean leaves edit mode and loses its selection; only beans
                            // whose type occurs within types have their unread count set to 0.
                            for (MsgCenterBean tempMsgBean : msgBeans) {
                                if (types.contains(tempMsgBean.getType())) {
                                    tempMsgBean.setNew_message_count(0);
                                }
                                ;
                                tempMsgBean.setCan_be_edit(false);
                                tempMsgBean.setIs_selected(false);
                            }


                            notifyDataSetChanged();
                        }
                        operate.setText("编辑");
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                }));
                break;
            case R.id.delete:

                /**
                 * 获取types参数；
                 */
                if (deleteResultList == null || 0 == deleteResultList.size()) return;
                getTypeParam(deleteResultList);
                Log.v(TAG, types);
                msgService.deleteMsgByType("android", token, types, OnResult.on(context, new OnResult.Success<ReadMsgByTypeBean>() {
                    @Override
                    public void success(ReadMsgByTypeBean readMsgByTypeBean, Response response) {
                        if (readMsgByTypeBean.isSuccess()) {
                            /**
                             * 删除msgBeans；
                             */
                            for (int i = 0; i < msgBeans.size(); i++) {
                                if (types.contains(msgBeans.get(i).getType())) {
                                    msgBeans.remove(msgBeans.get(i));
                                    i--;
                                }
                            }

                            /**
                             * 更新编辑状态；
                             */
                            for (int i = 0; i < msgBeans.size(); i++) {
                                msgBeans.get(i).setCan_be_edit(false);
                            }

                            // types and deleteResultList are reset so the next action starts
                            // empty.
                            types = "";
                            deleteResultList.clear();
                            notifyDataSetChanged();
                        }

                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }

                        // This runs whatever isSuccess was: an empty list hides the edit toggle
                        // and shows the empty-state layout.
                        if (msgBeans.size() == 0) {
                            /**
                             * 无结果集显示 暂无消息
                             */

                            operate.setVisibility(View.GONE);
                            msg_center_has_no_msg_layout.setVisibility(View.VISIBLE);
                        } else {
                            operate.setText("编辑");
                        }

                    }
                }));

                break;
        }
    }


    /**
     * Sets is_selected on each bean in place and returns the same list.
     */
    private ArrayList<MsgCenterBean> selectAll(ArrayList<MsgCenterBean> msgBeans) {
        for (MsgCenterBean temp : msgBeans) {
            temp.setIs_selected(true);
        }

        return msgBeans;

    }

    /**
     * Writes its result into the types field rather than returning it; on null or empty input,
     * types keeps its previous value. For example, beans of types INVEST and REPAY give
     * "INVEST,REPAY".
     */
    private void getTypeParam(ArrayList<MsgCenterBean> results) {

        if (results == null || results.size() <= 0) return;

        switch (results.size()) {
            case 1:
                types = results.get(0).getType();
                break;
            default:
                if (results.size() > 1) {
                    types = results.get(0).getType();
                    for (int i = 1; i < results.size(); i++) {
                        types = types + "," + results.get(i).getType();
                    }
                }
                break;
        }
    }

    /**
     * Holds one row's views, bound by ButterKnife through MsgCenterAdapter$ViewHolder_ViewBinding,
     * plus a dot badge; it is an inner class because the badge needs the adapter's context.
     */
    public class ViewHolder {

        @BindView(R.id.msg_overview_msg_type)
        TextView msg_overview_msg_type;

        @BindView(R.id.msg_overview_new_msg_count)
        TextView msg_overview_new_msg_count;
        @BindView(R.id.msg_overview_new_msg_content)
        JustifyTextView_bk msg_overview_new_msg_content;
        @BindView(R.id.msg_overview_new_msg_time)
        TextView msg_overview_new_msg_time;

        @BindView(R.id.msg_overview_can_be_edit)
        CheckBox msg_overview_can_be_edit;

        @BindView(R.id.unread_msg_attach_view)
        View unread_msg_attach_view;
        @BindView(R.id.msg_layout)
        View msg_layout;
        BadgeView myAccountMsg;

        public ViewHolder(View view) {
            // Binding must run first, because the badge attaches to unread_msg_attach_view, which
            // stays null until bound; the badge shows no text and has a fixed size and a red
            // background.
            ButterKnife.bind(this, view);

            //未读消息红点处理
            myAccountMsg = new BadgeView(context, unread_msg_attach_view);
            myAccountMsg.setBadgePosition(4);
            myAccountMsg.setHasText(false);
            myAccountMsg.setBadgeWidth(8);
            myAccountMsg.setBadgeHeight(8);
            myAccountMsg.setBadgeBackgroundColor(Color.rgb(255, 108, 104));
        }
    }

}
