/*
 * Feeds banner images to a paging view, one ImageView per banner, and sends a tap on a banner to a
 * screen chosen from that banner's fields. The constructor stores the list and its length.
 * getCount and getPosition work together to map adapter positions to list indexes: one to one
 * normally, or wrapped by modulo over a very large count when infinite looping is turned on
 * through setInfiniteLoop. getView loads the banner image through Picasso and installs a click
 * listener that reads the banner at the same mapped index.
 */
package com.lanvevo.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.lanvevo.R;
import com.lanvevo.bean.BannerBean;
import com.lanvevo.service.SessionService;
import com.lanvevo.ui.ActiveActivity;
import com.lanvevo.ui.CommonWebActivity;
import com.lanvevo.ui.InviteFriendWebActivity;

import java.util.ArrayList;

public class ImagePagerAdapter extends BaseAdapter {

    private ArrayList<BannerBean> bannerBeans;
    private Context context;
    /**
     * Cached list length used as the modulo in getPosition. It stays 0 when the list is null and
     * is not updated if the list changes later, while getCount reads the list live.
     */
    private int size;
    private boolean isInfiniteLoop;

    public ImagePagerAdapter(Context context, ArrayList<BannerBean> bannerBeans, SessionService session) {

        this.context = context;
        this.bannerBeans = bannerBeans;

        if (bannerBeans != null) {
            this.size = bannerBeans.size();
        }
        isInfiniteLoop = false;//是否进行无限循环

    }

    @Override
    public int getCount() {
        // Zero or one banner is never looped, whatever the flag says, so a single banner does not
        // page into copies of itself.
        if (bannerBeans.size() <= 1)
            return bannerBeans.size();
        // With looping on, the count is Integer.MAX_VALUE so the user can keep paging, and
        // getPosition folds those positions back onto the real banners.
        return isInfiniteLoop ? Integer.MAX_VALUE : bannerBeans.size();
    }

    /**
     * get really position
     *
     * @param position
     * @return
     */
    private int getPosition(int position) {

        // Example with three banners and looping on: position 7 gives 7 % 3 = 1, the second
        // banner. With looping off the position is used as is.
        return isInfiniteLoop ? position % size : position;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the BannerBean at that position.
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
            // The ImageView is the whole row view, so the holder and the recycled view refer to
            // the same widget.
            convertView = holder.imageView = new ImageView(context);
            holder.imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The banner's image path is appended to the BASE_URL string resource. The default banner
        // picture shows while the image loads and again if the load fails.
        String url = context.getResources().getString(R.string.BASE_URL) + bannerBeans.get(getPosition(position)).getImage();
        Picasso.with(context)
                .load(url)
                .placeholder(R.mipmap.banner_default_pic)
                .error(R.mipmap.banner_default_pic)
                .into(holder.imageView);

        // A new listener is set on every bind because a recycled view would otherwise keep the
        // listener from its last position. Each listener captures its own position and looks the
        // banner up again at tap time.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Branches are checked in order: a gotovip_only banner opens its refer_url in
                // whatever handles ACTION_VIEW, ahead of any share or invite handling.
                if (bannerBeans.get(getPosition(position)).isGotovip_only()) {
                    Uri uri = Uri.parse(bannerBeans.get(getPosition(position)).getRefer_url());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                } else if (!TextUtils.isEmpty(bannerBeans.get(getPosition(position)).getShare_url())) {
                    // A banner with share information opens the activity page, which shares it.
                    Intent intent = new Intent();
                    intent.setClass(context, ActiveActivity.class);
                    // The whole BannerBean is passed as an extra, so it must be Serializable or
                    // Parcelable for this putExtra call to compile.
                    intent.putExtra("BANNER", bannerBeans.get(getPosition(position)));
                    context.startActivity(intent);
                } else {
                    // Only refer URLs ending in /account/invite go to the invite screen. All
                    // others, including a null URL, go to the common web screen with the same
                    // REFER_URL extra.
                    if (bannerBeans.get(getPosition(position)).getRefer_url() != null && bannerBeans.get(getPosition(position)).getRefer_url().endsWith("/account/invite")) {
                        Intent intent = new Intent();
                        intent.setClass(context, InviteFriendWebActivity.class);
                        intent.putExtra("REFER_URL", bannerBeans.get(getPosition(position)).getRefer_url());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(context, CommonWebActivity.class);
                        intent.putExtra("REFER_URL", bannerBeans.get(getPosition(position)).getRefer_url());
                        context.startActivity(intent);
                    }
                }
            }
        });

        return convertView;
    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * Returns this so the call can be chained after construction. Nothing here notifies observers,
     * so the new count takes effect only when the paging view next asks for it.
     */
    public ImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }
}
