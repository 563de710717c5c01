/*
 * Sets a ListView's height to the sum of all its rows and dividers, so the list can sit fully
 * expanded inside another scrolling parent.
 */
package com.galnovex.dms.cyx.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class Utility {
    public static void setListViewHeightBasedOnChildren(ListView listView){
        //如果存在children和parents关系的listview，应该如下设置高度
        //1.获取listview的adapter,如果为空，则不执行下列代码
        ListAdapter listAdapter = listView.getAdapter();
        if(listAdapter == null){
            return;
        }
     //获取listview完全显示需要的高度
        int totalHeight = 0;
        for(int i = 0 , size = listAdapter.getCount() ; i < size ; i++){
            // Each row view is created fresh, with no recycled view, and measured with spec 0,
            // which is UNSPECIFIED, giving its natural height.
            View listItem = listAdapter.getView(i,null,listView);
            //计算子项view的宽高
            listItem.measure(0,0);
            //统计所有子项的总高度
            totalHeight +=listItem.getMeasuredHeight();
        }
        //listview最终所需要的高度=totalHeight + 分割线总高度
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: three rows of 50 px with 2 px dividers give 150 + 2×2 = 154 px. It must be
        // called again after the adapter's data changes.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount()-1));
        listView.setLayoutParams(params);
    }
}
