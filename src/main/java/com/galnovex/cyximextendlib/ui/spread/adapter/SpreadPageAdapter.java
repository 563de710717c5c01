/*
 * Backs a pager with a fragment list and a title list. addFragment fills both lists at the same
 * index and returns this so calls can be chained.
 */
package com.galnovex.cyximextendlib.ui.spread.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments with their tab titles, in the order they are added.
 */
public class SpreadPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public SpreadPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public SpreadPageAdapter addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
        return this;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // Taken from the fragment list alone. This is correct only because addFragment is the one
        // place that adds to either list.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
