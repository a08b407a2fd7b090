/*
 * Pages a tab strip over a fixed list of fragments, with the titles taken from a parallel list at
 * the same index. Both lists are supplied by the caller, and the titles list needs at least as
 * many entries as there are fragments.
 */
package com.lanvevo.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class UseInvestTicketPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<String> strips;
    private ArrayList<Fragment> frags;

    public UseInvestTicketPagerAdapter(FragmentManager fm, ArrayList<String> str, ArrayList<Fragment> frags) {
        super(fm);
        this.frags = frags;
        this.strips = str;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return strips.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // The bundle is built but never handed to any fragment.
        Bundle bundle = new Bundle();
        // Positions 0 and 1 return the first two fragments from the list, and any other position
        // returns null.
        switch (position) {
            case 0:
                return frags.get(0);
            case 1:
                return frags.get(1);
        }
        return null;
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list, not the title list.
        return frags.size();
    }

    // Pages are never destroyed, so the fragments stay attached
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

}
