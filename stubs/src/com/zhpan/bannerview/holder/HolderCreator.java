// Stand-in for BannerViewPager (com.zhpan.bannerview): only what this app calls.
package com.zhpan.bannerview.holder;

/** Makes a holder for each banner page. */
public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
