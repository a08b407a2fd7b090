/*
 * Pages through a loan's detail pictures, one full-size ImageView each, and on a tap opens a
 * large-picture screen that holds every picture with the tapped one selected. Position mapping
 * works as in the banner pager: a size captured at construction, an optional infinite loop set
 * through setInfiniteLoop, and getPosition folding adapter positions back to list indexes.
 * Thumbnails load from BASE_URL plus each bean's mask path.
 */
package com.lanvevo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.lanvevo.R;
import com.lanvevo.bean.LoanDetailPicBean;
import com.lanvevo.ui.AgreementBigPicActivity;

import java.util.ArrayList;

public class ImagePagerAdapter2 extends BaseAdapter {

    private ArrayList<LoanDetailPicBean> loanDetailPicBean;
    private ArrayList<String> imageUrl;
    private Context context;
    private int size;
    private boolean isInfiniteLoop;


    public ImagePagerAdapter2(Context context, ArrayList<LoanDetailPicBean> loanDetailPicBean) {

        this.context = context;
        this.loanDetailPicBean = loanDetailPicBean;

        if (loanDetailPicBean != null) {
            this.size = loanDetailPicBean.size();
        }
        isInfiniteLoop = false;//是否进行无限循环

    }

    @Override
    public int getCount() {
        // A single picture always reports a count of 1, so it is never looped, whatever the flag
        // says.
        if (loanDetailPicBean.size() == 1)
            return 1;

        return isInfiniteLoop ? Integer.MAX_VALUE : loanDetailPicBean.size();
    }

    /**
     * get really position
     *
     * @param position
     * @return
     */
    private int getPosition(int position) {

        return isInfiniteLoop ? position % size : position;
    }

    @Override
    public Object getItem(int position) {

        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    /**
     * view holder class
     *
     */
    private static class ViewHolder {

        ImageView imageView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup container) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = holder.imageView = new ImageView(context);
            holder.imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        // The thumbnail URL is BASE_URL plus the mask path. The default banner picture shows while
        // the thumbnail loads or if it fails.
        String url = convertView.getResources().getString(R.string.BASE_URL) + loanDetailPicBean.get(getPosition(position)).getMask();
        Picasso.with(context)
                .load(url)
                .placeholder(R.mipmap.banner_default_pic)
                .error(R.mipmap.banner_default_pic)
                .into(holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The URL list is rebuilt from the whole list on each tap, so it reflects the
                // list's contents at tap time. Its entries are the raw mask paths, without the
                // BASE_URL prefix used for the thumbnail.
                if (loanDetailPicBean != null && !(loanDetailPicBean.size() == 0)) {
                    imageUrl = new ArrayList<String>();
                    for (int i = 0; i < loanDetailPicBean.size(); i++) {

                        // While the list length still equals the cached size, i never reaches
                        // size, so getPosition(i) is just i and the list keeps its original order.
                        imageUrl.add(loanDetailPicBean.get(getPosition(i)).getMask());
                    }
                }

                Intent intent = new Intent();
                intent.setClass(context, AgreementBigPicActivity.class);
                intent.putExtra("URLS", imageUrl);
                // POSITION is the real list index, so the big-picture screen opens on the tapped
                // image. For example, adapter position 12 with five pictures and looping on
                // becomes 12 % 5 = 2.
                intent.putExtra("POSITION", getPosition(position));
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * Returns this for chaining. getCount reflects the new flag the next time it is called.
     */
    public ImagePagerAdapter2 setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }
}
