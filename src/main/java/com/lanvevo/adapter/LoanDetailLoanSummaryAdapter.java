/*
 * Shows a loan's summary sections as a list, each row with a picture, a title and a block of text.
 * getView builds the picture address by prefixing BASEURL to the item's image path and loads it
 * with Picasso. getContent turns the item's value list into the text block, one value per line.
 * Rows are recycled through a holder kept in the view tag.
 */
package com.lanvevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.lanvevo.R;
import com.lanvevo.bean.LoanSummaryItemBean;
import com.lanvevo.bean.LoanSummaryValueBean;

import java.util.ArrayList;

public class LoanDetailLoanSummaryAdapter extends BaseAdapter{
    /**
     * Prepended to each item's image path by plain string joining, so any slash between host and
     * path must come from the path itself.
     */
    public static final String BASEURL = "http://www.lending-portal.example";

    private Context context;
    private ArrayList<LoanSummaryItemBean> loanSummaryItemBeans;

    public LoanDetailLoanSummaryAdapter(Context context, ArrayList<LoanSummaryItemBean> loanSummaryItemBeans){
        this.context = context;
        this.loanSummaryItemBeans = loanSummaryItemBeans;
    }

    @Override
    public int getCount() {
        return loanSummaryItemBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return loanSummaryItemBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        LayoutInflater mInflater = LayoutInflater.from(context);
        LoanSummaryItemBean loanSummaryItemBean = loanSummaryItemBeans.get(position);
        // A row is inflated and tagged with a new holder only when nothing is recycled. Otherwise
        // the holder already stored in the tag is read back below.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.loan_detail_loan_summary_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder = (ViewHolder)convertView.getTag();
        // For an image path of /a.png, the loaded address is BASEURL followed by /a.png.
        String image = BASEURL + loanSummaryItemBean.getImage();
        // The default banner picture shows while loading and remains if the load fails. A recycled
        // row therefore does not keep showing the previous item's picture.
        Picasso.with(context).load(image).placeholder(R.mipmap.banner_default_pic).error(R.mipmap.banner_default_pic).into(holder.project_brief_introduction_pic);
        holder.project_brief_introduction_name.setText(loanSummaryItemBean.getTitle());
        holder.project_brief_introduction_content.setText(getContent(loanSummaryItemBean.getData()));
        return convertView;
    }

    /**
     * Joins the values with line breaks between them and none at the end. No values gives an empty
     * string, and one value gives just that value. Values a, b and c give a, b and c on three
     * separate lines.
     */
    private String getContent(ArrayList<LoanSummaryValueBean> data){
        StringBuilder builder = new StringBuilder();
        if(data.size() == 1){
            builder = new StringBuilder(data.get(0).getValue());
        } else if(data.size() > 1){
            // Every value except the last is followed by a line break. The last is appended after
            // the loop so the text does not end with one.
            for(int i = 0; i < data.size() - 1; i++){
                builder.append(data.get(i).getValue());
                builder.append("\n");
            }
            builder.append(data.get(data.size() - 1).getValue());
        }
        return builder.toString();
    }

    class ViewHolder {
        @BindView(R.id.project_brief_introduction_pic)
        ImageView project_brief_introduction_pic;
        @BindView(R.id.project_brief_introduction_name)
        TextView project_brief_introduction_name;
        @BindView(R.id.project_brief_introduction_content)
        TextView project_brief_introduction_content;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
