/*
 * Feeds a grid of account-page entries, each drawn from one MyAccountFragItemBean as an icon, a
 * title and an optional corner label. Cells are recycled through a ViewHolder stored as the view's
 * tag, so getView sets every visible property on each call rather than relying on the state a
 * reused cell already has.
 */
package com.lanvevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvevo.R;
import com.lanvevo.bean.MyAccountFragItemBean;
import com.lanvevo.fragment.MyAccountFrag;

import java.util.ArrayList;

public class MyAccountFragGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<MyAccountFragItemBean> dataList;

    public MyAccountFragGridViewAdapter(Context mContext, ArrayList<MyAccountFragItemBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewHolder viewHolder;
        // Only a freshly inflated cell looks up its three child views; reused cells take them from
        // the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.my_frag_gridview_item, null, false);
            viewHolder = new ViewHolder();
            viewHolder.item_imageview = (ImageView) convertView.findViewById(R.id.item_imageview);
            viewHolder.item_textview = (TextView) convertView.findViewById(R.id.item_textview);
            viewHolder.right_top_label = (ImageView) convertView.findViewById(R.id.right_top_label);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.item_textview.setText(dataList.get(position).getTitle());

        // An image id of 0 means no icon. A placeholder is set but hidden with INVISIBLE, so the
        // cell keeps its icon space and the titles stay aligned across the grid.
        if (dataList.get(position).getImageId() != 0) {
            viewHolder.item_imageview.setImageResource(dataList.get(position).getImageId());
            viewHolder.item_imageview.setVisibility(View.VISIBLE);
        } else {
            viewHolder.item_imageview.setImageResource(R.mipmap.my_award);
            viewHolder.item_imageview.setVisibility(View.INVISIBLE);
        }

        // The label is shown only when the bean asks for it. The else branch uses INVISIBLE rather
        // than GONE, so the label's space stays reserved in every cell.
        if (dataList.get(position).isShowRightLabel()) {
            viewHolder.right_top_label.setVisibility(View.VISIBLE);
            // Only the VIP item gets an explicit label image ("new"). Other ids keep whatever
            // image the label view already shows.
            switch (dataList.get(position).getAccountListId()) {
                case MyAccountFrag.VIP:
                    viewHolder.right_top_label.setImageResource(R.mipmap.right_top_label_new);
                    break;
            }
        } else
            viewHolder.right_top_label.setVisibility(View.INVISIBLE);
        return convertView;
    }

    class ViewHolder {
        ImageView item_imageview;
        TextView item_textview;
        ImageView right_top_label;
    }
}
