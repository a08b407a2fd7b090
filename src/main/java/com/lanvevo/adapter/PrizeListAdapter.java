/*
 * Shows one reward_item row per PrizeBean, with image, title, time, source activity and an
 * optional contact line. A tap on the contact line opens RewardAddressSelectListActivity with the
 * prize id and an address id. getView recycles rows through a ViewHolder kept in the row's tag;
 * the inner holder reads the adapter's prize list and default address directly, and getView
 * updates the holder's stored position so a tap acts on the prize the row currently shows. Expired
 * prizes are grayed and lose the contact line; other prizes show their own contact or else the
 * default address.
 */
package com.lanvevo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.lanvevo.R;
import com.lanvevo.bean.AddressBean;
import com.lanvevo.bean.PrizeBean;
import com.lanvevo.ui.RewardAddressSelectListActivity;

import java.util.ArrayList;

public class PrizeListAdapter extends BaseAdapter {
    public Context mContext;
    private ArrayList<PrizeBean> prizes;
    /**
     * Default address for prizes that carry none; when null, such prizes show no contact line and
     * their tap starts nothing.
     */
    private AddressBean addressBean;
    public static final String TAG = "PrizeListAdapter";
    public PrizeListAdapter(ArrayList<PrizeBean> prizes, Context mContext, AddressBean addressBean) {
        this.prizes = prizes;
        this.mContext = mContext;
        this.addressBean = addressBean;
    }

    @Override
    public int getCount() {
        return prizes.size();
    }

    @Override
    public Object getItem(int position) {
        return prizes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        PrizeBean prize = prizes.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.reward_item, null);
            holder = new ViewHolder(convertView, mContext, position);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
            // A recycled holder still holds its previous row's position; without this update,
            // click would read the wrong prize.
            holder.mPosition = position;
        }
        holder.prizeName.setText(prize.getTitle());
        holder.prizeTime.setText("获得时间：" + prize.getFormat_create_time());
        holder.prizeWays.setText("获得方式：" + prize.getActivity_title());

        // The image path is appended to the site_url string resource; the same icon shows while
        // loading and on failure, and the bitmap is scaled to 100 by 100 pixels and
        // center-cropped.
        Picasso.with(mContext).load(mContext.getResources().getString(R.string.site_url) + prize.getImage())
                .placeholder(R.mipmap.reward_default_icon)
                .error(R.mipmap.reward_default_icon)
                .resize(100,100)
                .centerCrop()
                .into(holder.prizeIcon);
        if (prize.isIs_expired()){
//            当前奖品已经过期
            holder.isOutDate.setVisibility(View.VISIBLE);

            holder.prizeBottomAddressInfo.setVisibility(View.GONE);

            holder.prizeName.setTextColor(Color.rgb(200,200,200));
            holder.prizeTime.setTextColor(Color.rgb(200,200,200));
            holder.prizeWays.setTextColor(Color.rgb(200,200,200));
        }else {
//            当前奖品并未过期
            holder.isOutDate.setVisibility(View.GONE);
            // Colors are set in both branches because a recycled row may still be gray from an
            // expired prize.
            holder.prizeName.setTextColor(Color.rgb(88,88,88));
            holder.prizeTime.setTextColor(Color.rgb(136,136,136));
            holder.prizeWays.setTextColor(Color.rgb(136,136,136));
            if (prize.isWith_address()){
//                当前奖品自带地址
                holder.prizeBottomAddressInfo.setVisibility(View.VISIBLE);
                holder.prizeUserInfo.setText(prize.getContact() + "  " + prize.getContact_phone());
            }else{
                if (addressBean == null){
//                    默认用户地址为空
                    holder.prizeBottomAddressInfo.setVisibility(View.GONE);
                }else{
                    holder.prizeBottomAddressInfo.setVisibility(View.VISIBLE);
                    holder.prizeUserInfo.setText(addressBean.getName() + "  " + addressBean.getMobile_phone());
                }

            }
        }

        return convertView;
    }

    public class ViewHolder{
        @BindView(R.id.is_out_date)
        ImageView isOutDate;
        @BindView(R.id.prize_icon)
        ImageView prizeIcon;
        @BindView(R.id.prize_name)
        TextView prizeName;
        @BindView(R.id.prize_time)
        TextView prizeTime;
        @BindView(R.id.prize_ways)
        TextView prizeWays;
        @BindView(R.id.prize_user_info)
        TextView prizeUserInfo;
        @BindView(R.id.prize_bottom_address_info)
        LinearLayout prizeBottomAddressInfo;

        private Context mContext;
        private int mPosition;

        ViewHolder(View view, Context mContext, int position) {
            this.mContext = mContext;
            this.mPosition = position;
            ButterKnife.bind(this,view);
        }

        @OnClick(R.id.prize_bottom_address_info)
        void click(View view){
            // The listener sits only on the contact row, so this check passes for every tap it
            // forwards.
            if (view.getId() == R.id.prize_bottom_address_info){
                Intent intent = new Intent(mContext, RewardAddressSelectListActivity.class);
                Log.v(TAG, "prizes.get(mPosition).getId()=" + prizes.get(mPosition).getId());
                intent.putExtra("PRIZE_ID", prizes.get(mPosition).getId());
                // PRIZE_ID is always added; ADDRESS_ID comes from the prize's own address if it
                // has one, otherwise from the default address, and if neither exists no activity
                // is started.
                if (prizes.get(mPosition).isWith_address()){
                    intent.putExtra("ADDRESS_ID", prizes.get(mPosition).getAddress_id());
                    mContext.startActivity(intent);
                }else{
                    if (addressBean != null){
                        Log.v(TAG, addressBean.getId() + "=addressBean.getId()");
                        Log.v(TAG, addressBean.getAddress() + "=addressBean.getAddress()");
                        intent.putExtra("ADDRESS_ID", addressBean.getId());
                        mContext.startActivity(intent);
                    }
                }
            }
        }
    }

}
