/*
 * Supplies tab titles and fragments to a fragment pager: positions 0 to 3 come from the caller's
 * list, position 4 is a NewsFrag, and the page count follows the title list, so the titles must
 * line up with these positions.
 */
package com.lanvevo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.lanvevo.fragment.NewsFrag;
import com.lanvevo.widgets.CategoryTabStrip;

import java.util.ArrayList;

public class AllProjectPagerAdapter extends FragmentPagerAdapter {
	private CategoryTabStrip strip;
	private ArrayList<Fragment> frags;
	private ArrayList<String> strips;

	public AllProjectPagerAdapter(FragmentManager fm,ArrayList<String> strips,ArrayList<Fragment> frags) {
		super(fm);
		this.frags = frags;
		this.strips = strips;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return strips.get(position);
	}

	@Override
	public Fragment getItem(int i) {
		switch (i) {
		case 0:
			return frags.get(0);
		case 1:
			return frags.get(1);
		case 2:
			return frags.get(2);
		case 3:
			return frags.get(3);
		case 4:
			// A new instance per call; the fragment manager behind a FragmentPagerAdapter asks
			// getItem only when it holds no fragment for that position.
			return new NewsFrag();

		default:
			break;
		}
		return null;
	}

	@Override
	public int getCount() {
		return strips.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public int getItemPosition(Object object) {
		// On notifyDataSetChanged this makes the pager destroy and rebuild the news page, while
		// every other page keeps its place.
		if (object instanceof NewsFrag) {
			return POSITION_NONE;
		} else {
			return POSITION_UNCHANGED;
		}
	}
}
