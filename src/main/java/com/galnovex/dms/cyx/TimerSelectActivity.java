/*
 * Opens a date picker at once in a bottom-anchored window and returns the picked date to the
 * caller. onCreate reads the theme's close animations, builds the picker from the current date and
 * the intent's "type" extra, then shows it. Confirming returns the date formatted three ways with
 * RESULT_OK, and cancelling just finishes. finish() is overridden so every exit plays the close
 * animations captured by initAnim().
 */
package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.utils.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimerSelectActivity extends BaseActivity {
    @BindView(R.id.tv)
    TextView tv;
    /**
     * This controls whether the day column shows. It is false only for type "NoRi", and then the
     * picker offers just year and month.
     */
    private boolean type = true;

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timer_select_activity);
        ButterKnife.bind(this);
        // The window is half of the inherited nowheight tall and pinned to the bottom.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, nowheight / 2);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        // initAnim() must run before any finish(), because finish() uses the animation ids it
        // stores.
        initAnim();
        getTimerPickerSearch(tv);
        // pvTimeArrive is set only inside getTimerPickerSearch(), so that call must come first or
        // this throws NullPointerException.
        pvTimeArrive.show();
    }

    private TimePickerView pvTimeArrive;

    @Override
    public void getTimerPickerSearch(TextView timeArrive) {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy ");
        String nowyear = formatter.format(date);
        // The patterns carry a trailing space, and Double.parseDouble trims surrounding
        // whitespace, so a formatted "2" parses to 2.0 and becomes int 2.
        int year = (int) Double.parseDouble(nowyear);
        SimpleDateFormat formatter2 = new SimpleDateFormat("MM ");
        String nowyear2 = formatter2.format(date);
        int month = (int) Double.parseDouble(nowyear2);


        SimpleDateFormat formatter3 = new SimpleDateFormat("dd ");
        String nowyear3 = formatter3.format(date);
        int day = (int) Double.parseDouble(nowyear3);
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so (1970, 0, 1) is the first of January 1970, the earliest
        // date that can be picked.
        startDate.set(1970, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // month was read 1-based, so month - 1 turns it into the Calendar index: month 5 becomes
        // index 4. The end of the range is today.
        endDate.set(year, month - 1, day);
        Intent intent = getIntent();
        // A missing or empty "type" counts the same as any value other than "NoRi": it ends the
        // range today and keeps the day column.
        if (!TextUtils.isEmpty(intent.getStringExtra("type"))) {
            if (intent.getStringExtra("type").equals("NoRi")) {
                type = false;
                // Index 11 is December, so in "NoRi" mode the range runs to the current
                // day-of-month in December of this year, and every month of the year can be
                // picked.
                endDate.set(year, 11, day);
            } else {
                type = true;
                endDate.set(year, month - 1, day);
            }
        } else {
            type = true;
            endDate.set(year, month - 1, day);
        }

        // The picker starts at the current time and is limited to startDate..endDate. Its columns
        // follow the boolean array: year and month always show, day only when type is true, and
        // hour, minute and second never show. On confirm it returns "time" (yyyy-MM-dd),
        // "timefirst" (yyyy-MM) and "timeTwo" (yyyy-MM-dd HH:mm).
        pvTimeArrive = new TimePickerBuilder(TimerSelectActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Intent intent = new Intent();
                intent.putExtra("time", getTime(date));
                intent.putExtra("timefirst", getTimeFirst(date));
                intent.putExtra("timeTwo", getTimeTwo(date));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }).setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("选择时间")
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setLineSpacingMultiplier(3.1f)
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, type, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Cancelling finishes without calling setResult, so the caller gets the
                        // default canceled result and no extras.
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .build();

    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private String getTimeFirst(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }


    /**
     * Because hours and minutes are hidden in the picker, HH:mm shows whatever time-of-day the
     * returned Date carries.
     */
    private String getTimeTwo(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * These hold the theme's close-animation resource ids, which initAnim() fills and finish()
     * applies. A value of 0 means the theme has none.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;

    private void initAnim() {
        int[] attrsAnimActivity;
        attrsAnimActivity = new int[]{android.R.attr.windowAnimationStyle};
        // First it reads windowAnimationStyle from the theme, which gives the style resource id
        // holding the activity transition attributes.
        TypedArray ta = getTheme().obtainStyledAttributes(attrsAnimActivity);
        int windowAnimationStyleResId = ta.getResourceId(0, 0);
        ta.recycle();
        // Then it resolves the close enter and exit animations inside that style. The index order
        // 0 and 1 matches the order of the attribute array.
        ta = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = ta.getResourceId(0, 0);
        activityCloseExitAnimation = ta.getResourceId(1, 0);
        ta.recycle();
        // Gravity is set to bottom and width to full screen again here, before onCreate sets the
        // same values a second time.
        getWindow().setGravity(Gravity.BOTTOM);

        //设置窗口宽度为充满全屏
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition must follow super.finish() to affect this close transition, so
        // the theme's close animations play on every exit path.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }
}
