/*
 * Feeds a pager with one zoomable PhotoView per image path, loaded by Picasso from the BASE_URL
 * string resource plus the path, with a bundled default picture shown while loading or on error.
 * instantiateItem builds, adds and returns each view, destroyItem removes it, and getView exposes
 * the last one built.
 */
package com.lanvevo.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.library.PhotoView;
import com.squareup.picasso.Picasso;
import com.lanvevo.R;

import java.util.ArrayList;

public class AgreementBigPicAdapter extends PagerAdapter {
	
	private ArrayList<String> image_url;
	private Context context;

	/**
	 * Reassigned on every instantiateItem call, so it holds the last page built, which need not be
	 * the page on screen.
	 */
	private ImageView  view;
	
	public AgreementBigPicAdapter(ArrayList<String> image_url,Context context){
		this.image_url=image_url;
		this.context=context;
	}
	

	@Override
	public int getCount() {
		return image_url.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		PhotoView img = new PhotoView(context);
		img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		img.enable();
		img.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		
		view=img;
		
		String url = null;
		// url stays null only for an empty list; Picasso then starts no request and just shows the
		// placeholder.
		if(image_url == null || image_url.size() == 0){

		}else{
			url = context.getResources().getString(R.string.BASE_URL)+image_url.get(position);
		}

		Picasso.with(context)
				.load(url)
				.placeholder(R.mipmap.banner_default_pic)
				.error(R.mipmap.banner_default_pic)
				.into(img);
		
		
		container.addView(img);
		return img;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// instantiateItem returned the PhotoView itself, so this cast and the identity check in
		// isViewFromObject both match it.
		container.removeView((ImageView) object);
	}
	
	public ImageView getView(){
		return view;
	}
}
