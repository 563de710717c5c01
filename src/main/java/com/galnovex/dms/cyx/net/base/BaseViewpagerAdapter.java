package com.galnovex.dms.cyx.net.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of fragments, one page each, in list order.
 */
public class BaseViewpagerAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list itself, not a copy; a null list yields zero pages.
     */
    private final List<Fragment> fragments;

    public BaseViewpagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // No null check here; getCount returns 0 for a null list, so the pager has no position to
        // ask for.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
