/*
 * Builds the right-side swipe menu for the saved-items list. The public creator adds a gray cancel
 * item and then a blue share item to each row's right menu. Both items take their width from the
 * dp_64 dimension and fill the row's height. The context passed to the constructor is used to
 * build the menu items.
 */
package com.galnovex.cyximextendlib.ui.collect.business;

import android.content.Context;
import android.view.ViewGroup;

import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.cyximextendlib.R;

/**
 * Description: 创建收藏列表的侧滑菜单
 */
public class BusinessCollect {

    Context mContext;
    public BusinessCollect(Context context) {
        this.mContext = context;
    }
    /**
     * The swipe list calls this creator for each row position, and the menu it builds is the same
     * for every position.
     */
    public SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // The cancel item is 1.5 times this width and the share item is 1 times it. If dp_64
            // resolves to 128 px, cancel is 192 px wide and share is 128 px wide.
            int padding = StringUtils.getDimensionPixelSize(R.dimen.dp_64);
            SwipeMenuItem canelItem = new SwipeMenuItem(BusinessCollect.this.mContext)
                    .setBackground(R.color.gray_D3D4D6)
                    .setText(StringUtils.getString(R.string.collect_cancel_action))
                    .setTextSize(12)
                    .setTextColor(StringUtils.getColor(R.color.white))
                    .setWidth(padding * 3 / 2)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Cancel is added before share, so cancel is the first item in the right menu.
            rightMenu.addMenuItem(canelItem);

            SwipeMenuItem shareItem = new SwipeMenuItem(BusinessCollect.this.mContext)
                    .setBackground(R.color.blue_1371f7)
                    .setText(StringUtils.getString(R.string.collect_share_action))
                    .setTextSize(12)
                    .setTextColor(StringUtils.getColor(R.color.white))
                    .setWidth(padding)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            rightMenu.addMenuItem(shareItem);
        }
    };
}
