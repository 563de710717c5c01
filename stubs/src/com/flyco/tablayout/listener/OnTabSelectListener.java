// Stand-in for FlycoTabLayout (com.flyco.tablayout): only what this app calls.
package com.flyco.tablayout.listener;

/** Tab taps: onTabSelect for a new tab, onTabReselect for the tab already selected. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
