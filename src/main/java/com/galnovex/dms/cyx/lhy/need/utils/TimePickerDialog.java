/*
 * Shows a date-time picker at the bottom of the screen, built with the pickerview library on a
 * custom layout, and passes the chosen Date to a registered listener. Callers get an instance from
 * getInstance, then call showPickerView, which builds, styles and shows the picker in one pass,
 * and then register a TimePickerListener. The listener is read only when a time is confirmed, so
 * it may be set before or after showing. The OK button makes the picker report its current value
 * to onTimeSelect, which forwards it. The close icon dismisses without reporting.
 */
package com.galnovex.dms.cyx.lhy.need.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.dms.cyx.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 功能描述: 自定义日期对话框
 */
public class TimePickerDialog {
    /**
     * Set in the constructor and cleared by the dismiss listener attached in showPickerView.
     */
    Context mContext;
    /**
     * Rebuilt on each showPickerView call. The button handlers read it through this field.
     */
    TimePickerView mTimePv;
    private TimePickerListener mListener;

    /**
     * Each call returns a new instance, and nothing is cached.
     */
    public static TimePickerDialog getInstance(Context context){
        return new TimePickerDialog(context);
    }

    private TimePickerDialog(Context context) {
        mContext = context;
    }

    public TimePickerDialog showPickerView() {
        // In the chain below, setType shows year, month, day, hour and minute but hides seconds.
        // setRangDate allows values from the present moment up to the bound from getYear2100.
        mTimePv = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Null-checked because the listener may never have been registered.
                if (mListener != null) {
                    mListener.item(date);
                }
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final Button ok = v.findViewById(R.id.btn_ok);
                TextView title = v.findViewById(R.id.tv_title);
                final ImageView iv_close = v.findViewById(R.id.iv_cancel);
                title.setText(StringUtils.getString(R.string.sneak_please_select));
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // returnData passes the current wheel value to the OnTimeSelectListener
                        // above. The picker is dismissed only afterwards.
                        mTimePv.returnData();
                        mTimePv.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // Closing only dismisses, so no date reaches the listener.
                        mTimePv.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        }).setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.1f)
                .isCenterLabel(false)
                .setDividerColor(0xFFD5D5D5)
                .setRangDate(Calendar.getInstance(), getYear2100())
                .isDialog(true)
                .build();

        // getDialog is null-checked before the container and window are restyled.
        Dialog mDialog = mTimePv.getDialog();
        if (mDialog != null) {

            // Stretches the picker container to full width with bottom gravity and no side
            // margins, matching the bottom window placement below.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            mTimePv.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                //修改动画样式
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                //改成Bottom,底部显示
                dialogWindow.setGravity(Gravity.BOTTOM);
                // 设置背景变暗程度
                dialogWindow.setDimAmount(0.1f);
            }
        }

        // The dismiss listener is attached after show and drops the context reference once the
        // picker closes.
        mTimePv.show();

        //关闭后释放 Context
        mTimePv.setOnDismissListener(o -> mContext = null);

        // Returns this so calls can be chained, for example
        // getInstance(ctx).showPickerView().setOnItemPickerListener(l).
        return this;
    }

    /**
     * 获取固定日期,用来给 日期选择设置 选择区间
     */
    private Calendar getYear2100() {
        Calendar cal3 = Calendar.getInstance();
        // Only year, month and day are set. The time of day keeps the current clock value, so the
        // upper bound is 31 December 2100 at the present hour and minute.
        cal3.set(2100, Calendar.DECEMBER, 31);
        return cal3;
    }

    /**
     * 设置监听器
     */
    public void setOnItemPickerListener(TimePickerListener listener) {
        this.mListener = listener;
    }

    /**
     * Callback that receives the confirmed date and time.
     */
    public interface TimePickerListener {
        void item(Date date);
    }
}
