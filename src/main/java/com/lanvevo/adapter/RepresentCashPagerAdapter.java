/*
 * Supplies a three-page FragmentPagerAdapter with titles and fragments taken from two lists the
 * caller provides, matched by position. Pages 0 to 2 map to the list entries at the same index.
 */
package com.lanvevo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 现金券/抵用券 适配器
 */
public class RepresentCashPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<String> strips;
    private ArrayList<Fragment> frags;

    public RepresentCashPagerAdapter(FragmentManager fm, ArrayList<String> strips, ArrayList<Fragment> frags) {
        super(fm);
        this.strips = strips;
        this.frags = frags;

    }

    @Override
    public CharSequence getPageTitle(int position) {

        return strips.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 to 2 are mapped; any other position returns null.
        switch (position) {
            case 0:
                return frags.get(0);
            case 1:
                return frags.get(1);
            case 2:
                return frags.get(2);
        }
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // Fixed at three whatever the list sizes, so both lists need at least three entries or
        // getItem and getPageTitle throw.
        return 3;
    }

}
