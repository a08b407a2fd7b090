/*
 * Drives a list of messages where each row shows a title, a date, a tick box and a content panel
 * that can be opened or closed. Selection lives on each Message's is_selected flag. getView
 * mirrors that flag into the shared deleteResultList and recolours the external delete button. A
 * tap on that button joins the ticked ids with commas and sends them to MsgService.deleteMsgByIds.
 * On success, the matching messages are removed from the list, the pending state is cleared, and
 * the hosting Activity is closed if no message is left.
 */
package com.lanvevo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvevo.R;
import com.lanvevo.bean.Message;
import com.lanvevo.bean.ReadMsgByTypeBean;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.MsgService;
import com.lanvevo.util.DateUtil;
import com.lanvevo.widgets.JustifyTextView_bk;

import java.util.ArrayList;

import retrofit.client.Response;

public class MsgListAdapter extends BaseAdapter {
    public static final String TAG = "MsgListAdapter";
    /**
     * Backing list shared with the caller. Rows index into it directly, and successful deletes
     * remove from it in place.
     */
    private ArrayList<Message> messages = new ArrayList<>();
    private Context context;
    private TextView delete;
    /**
     * Messages currently ticked for deletion, also shared with the caller. getView and
     * changeDelButtonColor keep it in step with each message's is_selected flag.
     */
    private ArrayList<Message> deleteResultList;
    private String token;
    /**
     * 待删除消息的id，以逗号分隔
     */
    private String ids;
    MsgService msgService;

    /**
     * Stores the given lists and delete button by reference, so later changes by either side are
     * seen by the other. If the last message may be deleted, context must be an Activity, because
     * the success callback casts it to finish the screen.
     */
    public MsgListAdapter(ArrayList<Message> messages, Context context, TextView delete, ArrayList<Message> deleteResultList, String token, MsgService msgService) {
        this.messages = messages;
        this.context = context;
        this.delete = delete;
        this.deleteResultList = deleteResultList;
        this.token = token;
        this.msgService = msgService;

    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift when messages are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        final Message message = messages.get(position);
        ParentViewHolder parentViewHolder;
        // 复用convertView
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.msg_second_activity_parent_item, null);
            // A new row gets its holder stored as the tag, and recycled rows reuse it. Every view
            // state below is therefore set in both branches of each condition, so nothing is left
            // over from the previous message.
            convertView.setTag(new ParentViewHolder(convertView));
        }
        parentViewHolder = (ParentViewHolder) convertView.getTag();
        parentViewHolder.msg_second_title.setText(message.getTitle());

        String createTime = DateUtil.getDateTime(message.getCreate_time());
        parentViewHolder.msg_second_date.setText(createTime);
        parentViewHolder.msg_second_checkbox.setChecked(message.is_selected());
        // The listener is replaced on each bind so it captures the message now shown in this
        // recycled row. Ticking only updates the model flag; notifyDataSetChanged then redraws,
        // and that redraw updates the background and deleteResultList.
        parentViewHolder.msg_second_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                boolean isChecked = checkBox.isChecked();

                message.setIs_selected(isChecked);
                notifyDataSetChanged();
            }
        });
        if (messages.get(position).is_selected()) {
            parentViewHolder.msg_info_layout.setBackgroundResource(R.drawable.msg_overview_item_bg2);
            // 记录被选中的item
            if (!deleteResultList.contains(message)) {
                deleteResultList.add(message);
            }

        } else {
            // contains and remove rely on Message equality, so an unticked message is taken out of
            // the pending delete list here.
            if (deleteResultList.contains(message)) {
                deleteResultList.remove(message);
            }
            parentViewHolder.msg_info_layout.setBackgroundResource(R.drawable.msg_overview_item_bg);
        }
        // Runs over the whole message list for every row drawn, so the button colour reflects all
        // messages, not just the visible ones.
        changeDelButtonColor(messages);

        String content = message.getContent();
        parentViewHolder.msg_second_content_text.setText(content);
        // is_read doubles as the collapsed flag. A read message is drawn with its content hidden
        // and the closed arrow; an unread one is drawn expanded.
        if (message.is_read()) {
            parentViewHolder.msg_second_content_layout.setVisibility(View.GONE);
            parentViewHolder.msg_content_bg.setVisibility(View.GONE);
            parentViewHolder.msg_second_close_open_pic.setImageResource(R.mipmap.msg_close_pic);
        } else {
            parentViewHolder.msg_second_content_layout.setVisibility(View.VISIBLE);
            parentViewHolder.msg_content_bg.setVisibility(View.VISIBLE);
            parentViewHolder.msg_second_close_open_pic.setImageResource(R.mipmap.msg_open_pic);
        }

        // Editable rows show the tick box and ignore title taps. Non-editable rows hide the box,
        // and their title bar expands or collapses the content through ItemClickListener.
        if (message.isCan_be_edit()) {
            parentViewHolder.msg_second_checkbox.setVisibility(View.VISIBLE);
            parentViewHolder.msg_second_title_layout.setClickable(false);
        } else {
            parentViewHolder.msg_second_checkbox.setVisibility(View.GONE);
            parentViewHolder.msg_second_title_layout.setClickable(true);
            parentViewHolder.msg_second_title_layout.setOnClickListener(new ItemClickListener(message, parentViewHolder));
        }
        return convertView;
    }

    /**
     * Handles two kinds of views by id. The shared delete button is registered without a message
     * or holder; a row's title bar is registered with both.
     */
    class ItemClickListener implements View.OnClickListener {

        private MsgListAdapter.ParentViewHolder parentViewHolder;
        private Message message;

        public ItemClickListener() {
        }

        public ItemClickListener(Message message, ParentViewHolder parentViewHolder) {
            this.message = message;
            this.parentViewHolder = parentViewHolder;
        }

        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.delete:
                    // Nothing is sent when no message is ticked.
                    if (deleteResultList != null && deleteResultList.size() != 0) {
                        Log.v(TAG, "deleteResultList.size() ==" + deleteResultList.size());
                        ids = "";
                        for (Message message1 : deleteResultList) {
                            // Each id is prefixed with a comma. For ticked ids 3 and 7, ids
                            // becomes ",3,7" and substring(1) sends "3,7".
                            ids += "," + message1.getId();
                        }
                        Log.v(MsgListAdapter.TAG, ids);
                        msgService.
                                deleteMsgByIds("android", token, ids.substring(1),
                                        OnResult.on(context, new OnResult.Success<ReadMsgByTypeBean>() {
                                            @Override
                                            public void success(ReadMsgByTypeBean readMsgByTypeBean, Response response) {
                                                if (readMsgByTypeBean.isSuccess()) {
                                                    for (int i = 0; i < messages.size(); i++) {
                                                        // Wrapping both sides in commas avoids partial
                                                        // matches. With ids ",3,7", the text ",3,7,"
                                                        // contains ",3," but not ",37,", so a message with
                                                        // id 37 is kept.
                                                        if ((ids + ",").contains("," + messages.get(i).getId() + ",")) {
                                                            messages.remove(messages.get(i));
                                                            // Steps back so the element that shifted into slot i
                                                            // after the removal is checked too.
                                                            i--;
                                                        }
                                                    }
                                                    ids = "";
                                                    deleteResultList.clear();
                                                    // Closes the hosting Activity once no messages
                                                    // remain; the cast requires context to be an
                                                    // Activity.
                                                    if (messages.size() == 0) {
                                                        ((Activity) context).finish();
                                                    }
                                                    notifyDataSetChanged();
                                                }
                                            }
                                        }));
                    }
                    break;
                case R.id.msg_second_title_layout:
                    // Flips between expanded and collapsed directly on the holder, without
                    // notifyDataSetChanged. The new state is stored in is_read so the next getView
                    // draws the row the same way.
                    if (message.is_read()) {
                        parentViewHolder.msg_second_content_layout.setVisibility(View.VISIBLE);
                        parentViewHolder.msg_content_bg.setVisibility(View.VISIBLE);
                        parentViewHolder.msg_second_close_open_pic.setImageResource(R.mipmap.msg_open_pic);
                        message.setIs_read(false);
                    } else {
                        parentViewHolder.msg_second_content_layout.setVisibility(View.GONE);
                        parentViewHolder.msg_content_bg.setVisibility(View.GONE);
                        parentViewHolder.msg_second_close_open_pic.setImageResource(R.mipmap.msg_close_pic);
                        message.setIs_read(true);
                    }
                    break;
            }
        }

    }

    private void changeDelButtonColor(ArrayList<Message> messageList) {
        // Set to true as soon as any message is selected; the loop does not stop early.
        boolean allFalse = false;
        for (Message message : messageList) {
            if (message.is_selected()) {
                allFalse = true;
            }
        }
        if (allFalse) {
            delete.setTextColor(Color.rgb(74, 144, 226));
        } else {
            // With nothing selected, the pending delete list is emptied, dropping any stale
            // entries.
            deleteResultList.clear();
            delete.setTextColor(Color.rgb(205, 205, 205));
        }
        // A fresh listener is attached on every call. Its message and holder stay null, which the
        // delete branch never reads.
        delete.setOnClickListener(new ItemClickListener());
    }

    /**
     * Row holder whose package-private fields are filled from the row layout through
     * MsgListAdapter$ParentViewHolder_ViewBinding when the constructor calls ButterKnife.bind.
     */
    public final class ParentViewHolder {
        @BindView(R.id.msg_second_title)
        TextView msg_second_title;
        @BindView(R.id.msg_second_checkbox)
        CheckBox msg_second_checkbox;
        @BindView(R.id.msg_second_date)
        TextView msg_second_date;
        @BindView(R.id.msg_second_close_open_pic)
        ImageView msg_second_close_open_pic;
        @BindView(R.id.msg_second_title_layout)
        View msg_second_title_layout;
        @BindView(R.id.msg_second_content_layout)
        View msg_second_content_layout;
        @BindView(R.id.msg_second_content_text)
        JustifyTextView_bk msg_second_content_text;
        @BindView(R.id.msg_content_bg)
        ImageView msg_content_bg;
        @BindView(R.id.msg_info_layout)
        View msg_info_layout;

        public ParentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
