/*
 * A horizontal bar chart for share channels that is configured once in its constructor and filled
 * by setShareData. The configuration turns off the description, the legend, the x axis and touch,
 * and animates the bars in along Y over 1000 ms. setShareData puts exactly three bars (wb, qq, wx)
 * into one blue data set and redraws.
 */
package com.galnovex.cyximextendlib.ui.spread.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.bean.ShareChannelBean;

import java.util.ArrayList;

/**
 * describe:分享渠道 横向条形图
 */
public class HorizontalBarChartView extends HorizontalBarChart {

    public HorizontalBarChartView(Context context, AttributeSet attrs) {
        super(context,attrs);
        initView();
    }


    protected void initView() {
        //获取此图表的描述并设置不绘制
        Description description = getDescription();
        description.setEnabled(false);
        //设置是否可以通过双击屏幕放大图表。默认值是true
        setDoubleTapToZoomEnabled(false);
        //设置是否启用触摸交互
        setTouchEnabled(false);
        //绘制图表时是否应用动画。X轴，Y轴
        animateY(1000);
        // Limits the visible x span to 45 units, which covers the bar positions 8, 16 and 24 used
        // by setShareData.
        setVisibleXRangeMaximum(45);

        // 图例
        Legend l = getLegend();
        l.setEnabled(false);
        // 表为空的时候，显示的值
        setNoDataText("暂无数据");
        setNoDataTextColor(Color.GRAY);

        //x轴
        XAxis xAxis = getXAxis();
        //设置x轴的位置，默认是在上方
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置x轴是否应该绘制轴线
        xAxis.setDrawAxisLine(true);
        //设置x轴是否应该绘制格网线
        xAxis.setDrawGridLines(false);
        //在最大值之后添加指定的空间。 默认值：0
        xAxis.setSpaceMax(5f);
        //在最小值之后添加指定的空白/空间。 默认值：0
        xAxis.setSpaceMin(5f);
        //设置是否启用
        xAxis.setEnabled(false);

        //左边y轴
        YAxis lAxis = getAxisLeft();
        // The left axis draws its line and dashed grid, with white labels and a white axis line.
        lAxis.setDrawAxisLine(true);
        lAxis.setDrawGridLines(true);
        //将y轴的坐标值从0开始显示
        lAxis.setAxisMinimum(0f);
        //刻度字体颜色
        lAxis.setTextColor(getResources().getColor(R.color.white));
        //线条颜色
        lAxis.setAxisLineColor(getResources().getColor(R.color.white));
        //网格的虚线段的长度和间距。
        lAxis.enableGridDashedLine(5,4,0);
        lAxis.setGridColor(getResources().getColor(R.color.color_E1E1E1));

        // 右边y轴
        YAxis rAxis = getAxisRight();
        rAxis.setDrawAxisLine(true);
        //设置是否应该绘制网格线
        rAxis.setDrawGridLines(false);
        // Both value axes start at 0, so each bar grows from zero.
        rAxis.setAxisMinimum(0f);
        rAxis.setTextColor(getResources().getColor(R.color.color_70767F));
        rAxis.setAxisLineColor(getResources().getColor(R.color.color_E1E1E1));
        rAxis.setAxisLineWidth(1);
    }

    public void setShareData(ShareChannelBean.ShareBean shareBean){
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        // Bars sit at x 8, 16 and 24, spaced 8 apart with bar width 1, so they stay separate. The
        // double counts are narrowed to float.
        yVals1.add(new BarEntry(8, (float) shareBean.getWb()));
        yVals1.add(new BarEntry(16, (float) shareBean.getQq()));
        yVals1.add(new BarEntry(24, (float) shareBean.getWx()));

        BarDataSet set1;
        // The label is empty because the legend is disabled.
        set1 = new BarDataSet(yVals1, "");
        set1.setColor(getResources().getColor(R.color.color_4E95F9));
        BarData data = new BarData(set1);
        data.setValueTextSize(10f);
        data.setBarWidth(1f);

        // setData replaces any earlier data, and invalidate redraws the chart with it.
        setData(data);
        invalidate();
    }

}
