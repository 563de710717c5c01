package com.galnovex.dms.cyx.utils;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 适配器接口
 */
public interface WheelViewAdapter
{
    /**
     * 获取这个adapter中元素的总数
     */
    public int getItemsCount();

    /**
     * 是这个view的位置和parent的ViewGroup的返回给定的索引处的数据视图
     */
    public View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 创建要显示的项目位于给定的索引处，没有实际数据视图
     */
    public View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 注册一个观察对象
     * @param observer the observer to register
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * 取消注册一个观察者已经登记以前
     *
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
