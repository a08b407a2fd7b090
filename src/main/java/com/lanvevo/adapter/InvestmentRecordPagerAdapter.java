/*
 * Supplies the pages of a tabbed investment-record pager. Page titles and the page count both come
 * from the strips list. Position 0 shows the project record fragment and position 1 shows the paid
 * record fragment. destroyItem is left empty, so pages stay alive once they are created.
 */
package com.lanvevo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.lanvevo.fragment.InvestmentRecordPaidFrag;
import com.lanvevo.fragment.InvestmentRecordProjectFrag;

import java.util.ArrayList;

public class InvestmentRecordPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<String> strips;

    public InvestmentRecordPagerAdapter(FragmentManager fm, ArrayList<String> strips) {
        super(fm);
        this.strips = strips;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return strips.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        //新建一个Fragment来展示ViewPager item的内容
        Fragment fragment = null;
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so
        // each case runs once per page while the adapter is in use.
        switch (position) {
            case 0:
                fragment = new InvestmentRecordProjectFrag();
                break;
            case 1:
                fragment = new InvestmentRecordPaidFrag();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return strips.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //不调用父类的实现，页面切换时不销毁Fragment
    }
}
