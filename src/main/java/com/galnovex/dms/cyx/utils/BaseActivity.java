/*
 * Base Activity that subclasses extend for shared setup and helpers: onCreate registers the
 * instance with EventBus and ExitAppUtils, opens the private "userinfo" preferences and creates
 * the loading dialog, and onDestroy undoes both registrations. Update notices arrive as
 * UpdateAppInfo events and are turned into dialogs through MyReceiver. Most methods build a
 * bottom-anchored time-picker dialog with the pickerview library, each with its own selectable
 * range and its own check on the chosen time. Every one of them stores its picker in the static
 * pvTimeArrive, and the custom OK and cancel buttons act on whatever picker is held there. The
 * rest are helpers for formatting, parsing and comparing date strings, decoding Base64 images,
 * turning JSON text into maps and finding list positions.
 */
package com.galnovex.dms.cyx.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.umeng.analytics.MobclickAgent;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.bean.UpdateAppInfo;
import com.galnovex.dms.cyx.service.MyReceiver;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @类名:BaseActivity.java
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Created inside the picker methods to read single fields of the current time; each call
     * replaces them, and no code outside the method that set them reads them.
     */
    private SimpleDateFormat formatter_day, formatter_hour, formatter_minute;
    /**
     * Current day, hour and minute as parsed by the most recent picker call. All picker methods
     * share these fields, so each call overwrites what an earlier call left; some methods declare
     * a local day_int that hides the field instead.
     */
    private int day_int, hour_int, minute_int;
    /**
     * Static, so one slot is shared by every BaseActivity instance: each picker method replaces
     * it, and the OK and cancel buttons of every custom layout read this field at click time
     * rather than holding their own picker. None of the methods here calls show(), so a dialog
     * appears only once something calls show() on the picker held here.
     */
    public static TimePickerView pvTimeArrive;
    /**
     * Editor for the "userinfo" preferences, created once in onCreate; edits made through it
     * persist only when a caller commits or applies them.
     */
    protected SharedPreferences.Editor userInfo_editor;
    /**
     * Empty map created in onCreate; nothing in this class reads or writes it.
     */
    protected Map<String, String> params;
    /**
     * Screen size in pixels, read once in onCreate through AppUtil; nothing here updates it later.
     */
    protected int nowwidth, nowheight;
    public SharedPreferences sp;
    /**
     * Six flags in year, month, day, hour, minute, second order; the pickers that use this field
     * set the last one false, so no seconds wheel is shown.
     */
    private boolean[] timeRange;//时间滚轮显示的年月日时分秒
    /**
     * Created in onCreate; doSalesNameByMenuId shows it and hands it to the CommonSubscriber.
     */
    public DialogCenterLoading loading;
    /**
     * Shared formatter that getTime, getTimeNoHour, getTimeString and getTimeStringNoHour each
     * replace, so its pattern is whatever the last of those calls set.
     */
    private SimpleDateFormat format;
    private GlobalService service;
    /**
     * Result list of doSalesNameByMenuId. The same instance is cleared and refilled on every call,
     * so a caller holding an earlier reference sees the new contents.
     */
    public List<SaleNameByMenuIdBean.DataBean> salesNameBeans = new ArrayList<>();


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateAppInfo event) {
        if (event.getStatus() == 1) {//不强制弹框
            MyReceiver.createTextViewDialog(BaseActivity.this, event.getData());
        } else if (event.getStatus() == 2) {//强制弹框---------------
            MyReceiver.toShowGlobleDialogMsg(BaseActivity.this, event.getData());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. EventBus rejects a second register of the same
        // object, so a subclass must not register itself again.
        EventBus.getDefault().register(this);
        // Adds this activity to the ExitAppUtils list; onDestroy removes it, so the list holds
        // only activities that have not been destroyed.
        ExitAppUtils.getInstance().addActivity(this);
        nowwidth = AppUtil.getScreenWidthPx(this); //屏幕宽度px
        nowheight = AppUtil.getScreenHeightPx(this);//屏幕高度px
        // Every subclass opens the same private "userinfo" file, so a value written from one
        // activity is visible to all the others.
        sp = getSharedPreferences("userinfo", Activity.MODE_PRIVATE);
        userInfo_editor = sp.edit();
        params = new HashMap<>();
        // Created after super.onCreate, so a subclass can use loading only once its call to
        // super.onCreate has returned.
        loading = new DialogCenterLoading(this);
        service = new GlobalService();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs whenever any subclass is destroyed, not just when the app exits, because every
        // subclass inherits this onDestroy.
        MobclickAgent.onKillProcess(this);
        ExitAppUtils.getInstance().delActivity(this);
        // Matches the register in onCreate; without it EventBus would keep a reference to the
        // destroyed activity and keep delivering UpdateAppInfo events to it.
        EventBus.getDefault().unregister(this);

    }


    /**
     * 触摸空白处隐藏键盘
     */
    protected boolean isShouldHideKeyBord(View v, MotionEvent event) {
        // Returns true only when v is an EditText and the touch falls outside its bounds; any
        // other view, including null, returns false, so the keyboard stays up.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // These window coordinates are compared directly with event.getX() and getY(), so the
            // event must carry coordinates relative to the same window, as a touch dispatched to
            // the activity does.
            v.getLocationInWindow(leftTop);//获取输入框当前的location位置
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are strict, so a touch on an edge pixel counts as outside: with left 100
            // and width 200, x 150 keeps the keyboard while x 100 or x 300 hides it.
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;                    // 点击的是输入框区域，保留点击EditText的事件
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftInput(IBinder token) {
        // A null token, as a view not attached to a window returns, makes this a no-op.
        // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Starts an asynchronous request and returns salesNameBeans at once, before any response has
     * arrived; entries show up in that same list later, when onNext runs. Each call clears the
     * list first, so results from the previous call are dropped.
     */
    public List<SaleNameByMenuIdBean.DataBean> doSalesNameByMenuId(String entityCode, String menuOrganCode) {
        loading.show();
        salesNameBeans.clear();
        RetrofitUtils.getInstance(BaseActivity.this).getRetrofit().create(CustomerApi.class)
                .getUsersByPosition(entityCode, menuOrganCode)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<SaleNameByMenuIdBean>(loading, this) {
                    @Override
                    public void onNext(SaleNameByMenuIdBean salesNameByMenuId) {
                        // An unsuccessful response, or one with null data, leaves the list empty,
                        // because it was cleared before the request.
                        if (salesNameByMenuId.isSuccess() && salesNameByMenuId.getData() != null) {
                            salesNameBeans.addAll(salesNameByMenuId.getData());
                        }
                    }
                });
        // The reference returned is the shared field itself, not a copy.
        return salesNameBeans;
    }


    /**
     * Groups thousands with the default locale's separator and always prints two decimals,
     * rounding half-even: in an English locale 1234567.891 gives "1,234,567.89" and 0.5 gives
     * "0.50".
     */
    public static String qianweifenge(double f) {
        return new DecimalFormat("#,##0.00").format(f);
    }

    /**
     * @param textView 时间选择,从当前时间开始
     */
    public void getTimerPicker(TextView textView) {
        Date nowdate = new Date(System.currentTimeMillis());
        // Each pattern ends in a space. Double.parseDouble trims that space, where
        // Integer.parseInt would reject it, and the double is then cast to int: "08 " gives 8.0,
        // then 8.
        int tahun_2 = (int) (Double.parseDouble(new SimpleDateFormat("yyyy ").format(nowdate)));
        int bulan_2 = (int) (Double.parseDouble(new SimpleDateFormat("MM ").format(nowdate)));
        formatter_day = new SimpleDateFormat("dd ");
        day_int = (int) (Double.parseDouble(formatter_day.format(nowdate)));
        formatter_hour = new SimpleDateFormat("HH ");
        hour_int = (int) (Double.parseDouble(formatter_hour.format(nowdate)));
        formatter_minute = new SimpleDateFormat("mm ");
        minute_int = (int) (Double.parseDouble(formatter_minute.format(nowdate)));
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, hence bulan_2 - 1. Seconds and milliseconds keep the
        // current values that getInstance filled in.
        startDate.set(tahun_2, bulan_2 - 1, day_int, hour_int, minute_int);
        Calendar nowdates = Calendar.getInstance();
        nowdates.set(tahun_2, bulan_2 - 1, day_int, hour_int, minute_int);
        Log.e("startDate", tahun_2 + "==" + bulan_2 + "==" + day_int + "==" + hour_int + minute_int);
        Calendar endDate = Calendar.getInstance();
        // Month 11 is December. Hour and minute are not set, so the end keeps the current time of
        // day on the last day of 2050.
        endDate.set(2050, 11, 31);
        timeRange = new boolean[]{true, true, true, true, true, false};
        // The range already starts at the current minute, so the chosen time is written as
        // "yyyy-MM-dd HH:mm" with no further check.
        pvTimeArrive = new TimePickerBuilder(BaseActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                textView.setText(getTime(date));
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                // The layout must contain btn_ok, tv_title and iv_cancel; the same three ids are
                // looked up in every picker's custom layout.
                final Button btn_ok = v.findViewById(R.id.btn_ok);
                TextView tv_title = v.findViewById(R.id.tv_title);
                ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData() hands the wheels' current date to the OnTimeSelectListener;
                        // dismiss comes after it, so the dialog closes only once the listener has
                        // run.
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes without calling returnData, so the listener never runs and
                        // the TextView keeps its previous text.
                        pvTimeArrive.dismiss();
                    }
                });
            }
        }).setContentTextSize(18).setType(timeRange).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(2.1f).isCenterLabel(false).setDividerColor(0xffd5d5d5).setRangDate(nowdates, endDate).isDialog(true).build();
        // isDialog(true) hosts the picker in a Dialog. The container is widened to full width and
        // anchored at the bottom, and the window slides in from the bottom over a light 0.1 dim.
        Dialog mDialog = pvTimeArrive.getDialog();
        if (mDialog != null) {
            // MATCH_PARENT width with zero side margins stretches the picker from screen edge to
            // screen edge, while WRAP_CONTENT height keeps it to the height of the wheels.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeArrive.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }


    /**
     * Same range and output as getTimerPicker: from the current minute to the end of 2050, written
     * as "yyyy-MM-dd HH:mm". It passes its own flag array instead of the timeRange field and
     * writes no log.
     */
    public void getTimerPickerTwo(TextView textView) {
        Date nowdate = new Date(System.currentTimeMillis());
        int tahun_2 = (int) (Double.parseDouble(new SimpleDateFormat("yyyy ").format(nowdate)));
        int bulan_2 = (int) (Double.parseDouble(new SimpleDateFormat("MM ").format(nowdate)));
        formatter_day = new SimpleDateFormat("dd ");
        day_int = (int) (Double.parseDouble(formatter_day.format(nowdate)));
        formatter_hour = new SimpleDateFormat("HH ");
        hour_int = (int) (Double.parseDouble(formatter_hour.format(nowdate)));
        formatter_minute = new SimpleDateFormat("mm ");
        minute_int = (int) (Double.parseDouble(formatter_minute.format(nowdate)));
        Calendar startDate = Calendar.getInstance();
        startDate.set(tahun_2, bulan_2 - 1, day_int, hour_int, minute_int);
        Calendar nowdates = Calendar.getInstance();
        nowdates.set(tahun_2, bulan_2 - 1, day_int, hour_int, minute_int);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 31);
        pvTimeArrive = new TimePickerBuilder(BaseActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The wheel range alone keeps past times out, so the choice is written without any
                // extra check.
                textView.setText(getTime(date));
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final Button btn_ok = v.findViewById(R.id.btn_ok);
                TextView tv_title = v.findViewById(R.id.tv_title);
                ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.dismiss();
                    }
                });
            }
        }).setContentTextSize(18).setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(2.1f).isCenterLabel(false).setDividerColor(0xffd5d5d5).setRangDate(nowdates, endDate).isDialog(true).build();
        Dialog mDialog = pvTimeArrive.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeArrive.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * @param mTvdate 进店时间选择,不得晚于离店时间leaveTime和当前时间
     */
    public void getTimerPickerOnLyCurrentTime(TextView mTvdate, long leaveTime) {
        // leaveTime is an epoch-millis bound. A value of 0 means no leave time is set, and then
        // only the current-time rule applies.
        Date nowdate = new Date(System.currentTimeMillis());
        int tahun_2 = (int) (Double.parseDouble(new SimpleDateFormat("yyyy ").format(nowdate)));//年
        int bulan_2 = (int) (Double.parseDouble(new SimpleDateFormat("MM ").format(nowdate)));//月
        formatter_day = new SimpleDateFormat("dd ");
        day_int = (int) (Double.parseDouble(formatter_day.format(nowdate)));
        formatter_hour = new SimpleDateFormat("HH ");
        hour_int = (int) (Double.parseDouble(formatter_hour.format(nowdate)));
        formatter_minute = new SimpleDateFormat("mm ");
        minute_int = (int) (Double.parseDouble(formatter_minute.format(nowdate)));
        Calendar startDate = Calendar.getInstance();
        startDate.set(tahun_2, bulan_2 - 1, day_int, hour_int, minute_int);
        Calendar nowdates = Calendar.getInstance();
        // The start is the first day of 1970 at the current time of day, so any past date can be
        // chosen.
        nowdates.set(1970, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // The range runs from the earliest date up to the current minute. The listener repeats the
        // checks because it is what enforces the rules.
        endDate.set(tahun_2, bulan_2 - 1, day_int, hour_int, minute_int);
        pvTimeArrive = new TimePickerBuilder(BaseActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A choice at or after the leaveTime instant is rejected. Both failures show a
                // toast and leave mTvdate unchanged, but the dialog still closes, because OK
                // dismisses it after returnData.
                if (leaveTime != 0 && leaveTime <= date.getTime()) {
                    Toast.makeText(BaseActivity.this, "进店时间不得大于离店时间", Toast.LENGTH_SHORT).show();
                } else if (date.getTime() > System.currentTimeMillis()) {
                    Toast.makeText(BaseActivity.this, "进店时间不得大于当前时间", Toast.LENGTH_SHORT).show();
                } else {
                    mTvdate.setText(getTime(date));
                }
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final Button btn_ok = v.findViewById(R.id.btn_ok);
                TextView tv_title = v.findViewById(R.id.tv_title);
                ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.dismiss();
                    }
                });
            }
        }).setContentTextSize(18).setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(2.1f).isCenterLabel(false).setDividerColor(0xffd5d5d5).setRangDate(nowdates, endDate).isDialog(true).build();
        Dialog mDialog = pvTimeArrive.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeArrive.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     *离店时间
     */
    public void getTimerPickerOnLyCurrentLeaveTime(TextView mTvdate,long inshopTime) {
        // The start comes from inshopTime rather than from now. Its formatted parts go through
        // Integer.parseInt, so DateUtil.longToDateString must return bare digits for these
        // patterns. The local day_int hides the field, while hour_int and minute_int overwrite the
        // shared fields.
        int tahun_2 = Integer.parseInt(DateUtil.longToDateString(inshopTime, "yyyy"));//年
        int bulan_2 = Integer.parseInt(DateUtil.longToDateString(inshopTime, "MM"));//月
        int day_int = Integer.parseInt(DateUtil.longToDateString(inshopTime, "dd"));
        hour_int = Integer.parseInt(DateUtil.longToDateString(inshopTime, "HH"));
        minute_int = Integer.parseInt(DateUtil.longToDateString(inshopTime, "mm"));
        Calendar startDate = Calendar.getInstance();
        startDate.set(tahun_2, bulan_2 - 1, day_int, hour_int, minute_int);
        Calendar nowdates = Calendar.getInstance();
        // Seconds and milliseconds come from the current clock, not from inshopTime.
        nowdates.set(tahun_2, bulan_2 - 1, day_int, hour_int, minute_int);
        Calendar endDate = Calendar.getInstance();
        // The range runs from inshopTime at minute precision to now. The listener holds the actual rules.
        endDate.setTimeInMillis(System.currentTimeMillis());

        pvTimeArrive = new TimePickerBuilder(BaseActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // An inshopTime of 0 skips the order check. Otherwise any choice at or before the
                // inshopTime instant gets a toast, and mTvdate is left as it was.
                if (inshopTime != 0 && inshopTime >= date.getTime()) {
                    Toast.makeText(BaseActivity.this, "离店时间不得小于进店时间", Toast.LENGTH_SHORT).show();
                } else if (date.getTime() > System.currentTimeMillis()){
                    Toast.makeText(BaseActivity.this, "离店时间不得大于当前时间", Toast.LENGTH_SHORT).show();
                } else {
                    mTvdate.setText(getTime(date));
                }
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final Button btn_ok = v.findViewById(R.id.btn_ok);
                TextView tv_title = v.findViewById(R.id.tv_title);
                ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.dismiss();
                    }
                });
            }
        }).setContentTextSize(18).setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(2.1f).isCenterLabel(false).setDividerColor(0xffd5d5d5).setRangDate(nowdates, endDate).isDialog(true).build();
        Dialog mDialog = pvTimeArrive.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeArrive.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * 跟进时间
     *
     * @param mTvdate
     */
    public void getTimerPickerFlow(TextView mTvdate, TextView mTvOther, String intervalDays, String flowTime) {
        // The range starts at the current minute and ends on the last day of 2050. The listener
        // rechecks the lower bound and then fills mTvOther with a deadline built from the chosen
        // date, intervalDays and flowTime. intervalDays must be an integer string and flowTime
        // must be "yyyy-MM-dd HH:mm" text.
        Date nowdate = new Date(System.currentTimeMillis());
        int tahun_2 = (int) (Double.parseDouble(new SimpleDateFormat("yyyy ").format(nowdate)));
        int bulan_2 = (int) (Double.parseDouble(new SimpleDateFormat("MM ").format(nowdate)));
        formatter_day = new SimpleDateFormat("dd ");
        day_int = (int) (Double.parseDouble(formatter_day.format(nowdate)));
        formatter_hour = new SimpleDateFormat("HH ");
        hour_int = (int) (Double.parseDouble(formatter_hour.format(nowdate)));
        formatter_minute = new SimpleDateFormat("mm ");
        minute_int = (int) (Double.parseDouble(formatter_minute.format(nowdate)));
        Calendar nowdates = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(tahun_2, bulan_2 - 1, day_int, hour_int, minute_int);


        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 31);
        timeRange = new boolean[]{true, true, true, true, true, false};
        pvTimeArrive = new TimePickerBuilder(BaseActivity.this, new OnTimeSelectListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @SuppressLint("SetTextI18n")
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // startDate carries the current seconds from getInstance. Zeroing seconds and
                // milliseconds on both sides makes a choice of the starting minute compare equal,
                // whatever seconds either side held.
                Calendar currentCal = Calendar.getInstance();
                currentCal.setTime(date);

                currentCal.set(Calendar.SECOND, 0);

                currentCal.set(Calendar.MILLISECOND, 0);
                //将秒、毫秒字段置为0

                Calendar currentCal0 = Calendar.getInstance();
                currentCal0.setTime(startDate.getTime());

                currentCal0.set(Calendar.SECOND, 0);

                currentCal0.set(Calendar.MILLISECOND, 0);

                // before() is strict, so the starting minute itself is accepted.
                if (currentCal.before(currentCal0)) {
                    Toast.makeText(BaseActivity.this, "预约时间不得早于当前时间", Toast.LENGTH_SHORT).show();
                } else {
                    // The chosen time is written first and then read back from mTvdate, so the
                    // following steps work on the minute-precision text rather than on date.
                    mTvdate.setText(getTime(date));

                    long currentTime = getTimeString(mTvdate);

                    String string = DateUtil.longToDateString(currentTime, "dd");

                    int dd = Integer.parseInt(string);

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                    Date orgTime = null;
                    try {
                        orgTime = sdf.parse(mTvdate.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Whole days from the chosen time to flowTime, truncated toward zero. The
                    // value is negative when the choice falls after flowTime, and 0 when the two
                    // are less than 24 hours apart in either direction.
                    double timeDistance = getTimeDistance(mTvdate.getText().toString(), flowTime);

                    // The branches are tried in order. With intervalDays "3" and flowTime on day D
                    // at 09:00: a choice made today gets today's date plus "  23:59". A choice on
                    // D-2 at 14:00 is 43 hours earlier, which gives 1, so the day before the
                    // choice plus "  23:59". A choice on D+10 at 10:00 gives -10 and falls through
                    // to setFlowTime.
                    if (isToday(orgTime)) {
                        mTvOther.setText(getTimeNoHour(date) + "  23:59");
                    } else if (timeDistance <= Integer.parseInt(intervalDays) && timeDistance >= 1) {
                        // Calendar.DAY_OF_YEAR with -1 gives the calendar day
                        // before the chosen date.
                        mTvOther.setText(DateAddOrMins(date, Calendar.DAY_OF_YEAR, -1) + "  23:59");
                    } else if (timeDistance == 0) {
                        // A distance of 0, meaning less than a day from flowTime either way, gets
                        // the same day-before deadline as a distance from 1 to intervalDays.
                        mTvOther.setText(DateAddOrMins(date, Calendar.DAY_OF_YEAR, -1) + "  23:59");
                    } else {
                        // Any other distance, negative or larger than intervalDays, sets mTvOther
                        // to today plus intervalDays days at 23:59, no matter which date was
                        // chosen.
                        setFlowTime(intervalDays, mTvOther, mTvdate);
                    }
                }
            }

        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final Button btn_ok = v.findViewById(R.id.btn_ok);
                TextView tv_title = v.findViewById(R.id.tv_title);
                ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.dismiss();
                    }
                });
            }
        }).setContentTextSize(18).setType(timeRange).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(2.1f).isCenterLabel(false).setDividerColor(0xffd5d5d5).setRangDate(startDate, endDate).isDialog(true).build();
        Dialog mDialog = pvTimeArrive.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeArrive.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }


    /**
     * Parses both strings as "yyyy-MM-dd HH:mm" and returns endTime minus startTime in whole days,
     * as a double. From D 10:00 to D+2 09:00 is 47 hours and gives 1.0; the reverse gives -1.0.
     * Both strings must be in that pattern.
     */
    public static double getTimeDistance(String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date s = null;
        Date x = null;
        try {
            s = sdf.parse(startTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            x = (sdf.parse(endTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long dayCount = 0;
        GregorianCalendar gc1 = null;
        GregorianCalendar gc2 = null;
        gc1 = new GregorianCalendar();
        gc2 = new GregorianCalendar();
        gc1.setTime(s);
        gc2.setTime(x);
        long time1 = gc1.getTimeInMillis();
        long time2 = gc2.getTimeInMillis();

        // 1000 * 3600 * 24 is 86,400,000, which fits in an int; the subtraction is done in long,
        // and the division drops any fractional day.
        dayCount = (time2 - time1) / (1000 * 3600 * 24);
        return dayCount;
    }


    /**
     * Returns only the date part, "yyyy-MM-dd", of date moved by value units of the Calendar field
     * type; the time of day does not appear in the result.
     */
    public String DateAddOrMins(Date date, int type, int value) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // type is a Calendar field constant and value may be negative. add() carries across month
        // and year ends. For example, Calendar.DAY_OF_YEAR with -1 on the first of a month gives the last day
        // of the previous month, formatted "yyyy-MM-dd".
        cal.add(type, value);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sdf.format(cal.getTime());
    }


    /**
     * 判断是否为今天
     *
     * @param time 传递进来的时间
     * @return
     */
    public static boolean isToday(Date time) {
        // Today's bounds come from the first 10 characters of the current time, the "yyyy-MM-dd"
        // part, with a clock time appended. They are parsed with the minute pattern; parse stops
        // after the minutes, so the trailing ":00" and ":59" seconds are ignored, and the bounds
        // are today at 00:00 and 23:59.
        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String data = format.format(date);
        String todayStart = data.substring(0, 10) + " 00:00:00";
        String todayEnd = data.substring(0, 10) + " 23:59:59";
        Date start = null;
        Date end = null;
        try {
            start = format.parse(todayStart);
            end = format.parse(todayEnd);
        } catch (ParseException e) {
            end = null;
        }
        // Both comparisons are strict, so exactly 00:00 today, or any moment from 23:59 on,
        // returns false. time must not be null.
        if (time.after(start) && time.before(end)) {
            //当前时间在今天之间
            return true;
        }
        return false;
    }


    /**
     * Writes to its second parameter, which getTimerPickerFlow passes as mTvOther: today plus
     * intervalDays days, as "yyyy-MM-dd 23:59" with a single space. Calendar.add carries across
     * month ends, so day 30 of a 31-day month plus "3" gives day 2 of the next month. intervalDays
     * must be an integer string.
     */
    private void setFlowTime(String intervalDays, TextView mTvdate, TextView tv) {
        final int hour = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "yyyy"));
        int minSs = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "MM"));
        int mSs = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "dd"));

        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, Integer.parseInt(intervalDays));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        mTvdate.setText(sdf.format(cal.getTime()) + " 23:59");
    }


    public static String getSpaceTime(Long time) {
        // Takes now minus time in whole seconds, so future times are negative. The result is "1"
        // for -89999 to 3599, "2" for -259199 to -90000, and otherwise the formatted date-time.
        // Ten minutes ago is 600, and 600/3600 is 0, so "1". Two hours ago is 7200, which matches
        // no branch, so the date. Two days ahead is -172800, and -172800/86400 is -2, so "2".
        Long currentTime = Calendar.getInstance().getTimeInMillis();
        Long delTime = (currentTime - time) / 1000;
        //差的秒数

        Log.e("时间介个秒", delTime + "-===");

        if (delTime >= 0 && delTime < 60) {
            return "1";
        }
        if (delTime / 60 > -60 && delTime / 60 < 0) {
            return "1";
        }
        if (delTime / 3600 >= -24 && delTime / 3600 <= 0) {
            return "1";
        }
        if (delTime / (24 * 3600) > -3 && delTime / (24 * 3600) < 0) {
            return "2";
        } else {
            return getDateTimeFromMillisecond(time);
        }
    }

    public static String getDateTimeFromMillisecond(Long time) {
        //定义格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formats to the second with the device's default time zone.
        String date = sdf.format(new Date(time));
        return date;
    }

    /**
     * @param mTvdate
     */
    public void getTimerPickerLeave(TextView mTvdate) {
        // The range runs from 1970 to the current minute, so only past and present times can be
        // chosen, and the choice is written as "yyyy-MM-dd HH:mm" without a further check.
        Date nowdate = new Date(System.currentTimeMillis());
        int tahun_2 = (int) (Double.parseDouble(new SimpleDateFormat("yyyy ").format(nowdate)));
        int bulan_2 = (int) (Double.parseDouble(new SimpleDateFormat("MM ").format(nowdate)));
        int day = (int) (Double.parseDouble(new SimpleDateFormat("dd ").format(nowdate)));
        int hour = (int) (Double.parseDouble(new SimpleDateFormat("HH ").format(nowdate)));
        int m_minute = (int) (Double.parseDouble(new SimpleDateFormat("mm ").format(nowdate)));
        Calendar startDate = Calendar.getInstance();
        // set(1970, 0, 1) changes only the date and keeps the current time of day, so the earliest
        // selectable moment is that time on the first day of 1970.
        startDate.set(1970, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(tahun_2, bulan_2 - 1, day, hour, m_minute);
        pvTimeArrive = new TimePickerBuilder(BaseActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvdate.setText(getTime(date));
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final Button btn_ok = v.findViewById(R.id.btn_ok);
                TextView tv_title = v.findViewById(R.id.tv_title);
                ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.dismiss();
                    }
                });
            }
        }).setContentTextSize(18).setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(2.1f).isCenterLabel(false).setDividerColor(0xffd5d5d5).setRangDate(startDate, endDate).isDialog(true).build();
        Dialog mDialog = pvTimeArrive.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeArrive.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * 这是查询中的时间选择,最晚可选到当天
     *
     * @param mTvdate
     */
    public void getTimerPickerSearch(TextView mTvdate) {
        Date nowdate = new Date(System.currentTimeMillis());
        int tahun_2 = (int) (Double.parseDouble(new SimpleDateFormat("yyyy ").format(nowdate)));
        int bulan_2 = (int) (Double.parseDouble(new SimpleDateFormat("MM ").format(nowdate)));
        int day = (int) (Double.parseDouble(new SimpleDateFormat("dd ").format(nowdate)));


        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, 0, 1);

        Calendar endDate = Calendar.getInstance();
        // set(year, month, day) leaves the hour and minute from getInstance, so the end is today
        // at the current time of day. The hour and minute wheels are still shown, and the result
        // keeps them.
        endDate.set(tahun_2, bulan_2 - 1, day);

        pvTimeArrive = new TimePickerBuilder(BaseActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                mTvdate.setText(getTime(date));

            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final Button btn_ok = v.findViewById(R.id.btn_ok);
                TextView tv_title = v.findViewById(R.id.tv_title);
                ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.dismiss();
                    }
                });
            }
        }).setContentTextSize(18).setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(2.1f).isCenterLabel(false).setDividerColor(0xffd5d5d5).setRangDate(startDate, endDate).isDialog(true).build();
        Dialog mDialog = pvTimeArrive.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeArrive.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }


    /**
     * 这是查询中的时间选择,最晚可选到当天
     * 没有时分秒哈
     *
     * @param mTvdate
     */
    public void getTimerPickerSearchNoHour(TextView mTvdate) {
        // Date-only version of getTimerPickerSearch: the same range from 1970 to today, but only
        // year, month and day wheels, and the choice is written as "yyyy-MM-dd".
        Date nowdate = new Date(System.currentTimeMillis());
        int tahun_2 = (int) (Double.parseDouble(new SimpleDateFormat("yyyy ").format(nowdate)));
        int bulan_2 = (int) (Double.parseDouble(new SimpleDateFormat("MM ").format(nowdate)));
        int day = (int) (Double.parseDouble(new SimpleDateFormat("dd ").format(nowdate)));

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(tahun_2, bulan_2 - 1, day);

        startDate.set(1970, 0, 1);


        pvTimeArrive = new TimePickerBuilder(BaseActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                mTvdate.setText(getTimeNoHour(date));

            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final Button btn_ok = v.findViewById(R.id.btn_ok);
                TextView tv_title = v.findViewById(R.id.tv_title);
                ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.dismiss();
                    }
                });
            }
        }).setContentTextSize(18).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(2.1f).isCenterLabel(false).setDividerColor(0xffd5d5d5).setRangDate(startDate, endDate).isDialog(true).build();

        // 获取Dialog的Window
        Dialog mDialog = pvTimeArrive.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeArrive.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }

    }

    /**
     * 这是查询中的时间选择,最晚可选到当天
     * 没有时分秒哈
     * tv 显示所选日期距今过了几天
     *
     * @param mTvdate
     */
    public void getTimerPickerSearchNoHourClue(final TextView mTvdate, final TextView tv) {
        Date nowdate = new Date(System.currentTimeMillis());
        int tahun_2 = (int) (Double.parseDouble(new SimpleDateFormat("yyyy ").format(nowdate)));
        int bulan_2 = (int) (Double.parseDouble(new SimpleDateFormat("MM ").format(nowdate)));
        int day = (int) (Double.parseDouble(new SimpleDateFormat("dd ").format(nowdate)));

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        startDate.set(1970, 0, 1);
        endDate.set(tahun_2, bulan_2 - 1, day);

        pvTimeArrive = new TimePickerBuilder(BaseActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvdate.setText(getTimeNoHour(date));
                // Days between now and midnight of the chosen date, truncated; 86400000 is one day
                // in milliseconds. Choosing yesterday at 15:00 today is 39 hours, so "1"; choosing
                // today gives "0". The value is read back from the text just written, which is
                // already in the "yyyy-MM-dd" form that getTimeStringNoHour parses.
                tv.setText((new Date().getTime() - getTimeStringNoHour(mTvdate)) / (86400000) + "");
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final Button btn_ok = v.findViewById(R.id.btn_ok);
                TextView tv_title = v.findViewById(R.id.tv_title);
                ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.dismiss();
                    }
                });
            }
        }).setContentTextSize(18).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(2.1f).isCenterLabel(false).setDividerColor(0xffd5d5d5).setRangDate(startDate, endDate).isDialog(true).build();

        // 获取Dialog的Window
        Dialog mDialog = pvTimeArrive.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeArrive.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }


    /**
     * 从当前时间到 maintainCycle 天后的时间选择
     *
     * @param mTvdate
     */
    public void getTimerPickerWithDivice(TextView mTvdate, String maintainCycle) {
        // The range runs from the current minute to maintainCycle days ahead, and the choice is
        // written as "yyyy-MM-dd HH:mm" with no further check.
        Date nowdate = new Date(System.currentTimeMillis());
        int tahun_2 = (int) (Double.parseDouble(new SimpleDateFormat("yyyy ").format(nowdate)));
        int bulan_2 = (int) (Double.parseDouble(new SimpleDateFormat("MM ").format(nowdate)));
        formatter_day = new SimpleDateFormat("dd ");
        day_int = (int) (Double.parseDouble(formatter_day.format(nowdate)));
        formatter_hour = new SimpleDateFormat("HH ");
        hour_int = (int) (Double.parseDouble(formatter_hour.format(nowdate)));
        formatter_minute = new SimpleDateFormat("mm ");
        minute_int = (int) (Double.parseDouble(formatter_minute.format(nowdate)));
        Calendar nowdates = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(tahun_2, bulan_2 - 1, day_int, hour_int, minute_int);
        Log.e("startDate", tahun_2 + "==" + bulan_2 + "==" + day_int + "==" + hour_int + minute_int);
        Calendar endDate = Calendar.getInstance();
        // Calendar's lenient mode carries the end day into later months: day 25 plus 10 in a
        // 30-day month lands on day 5 of the next month. maintainCycle must be an integer string,
        // and the end keeps the current time of day.
        endDate.set(tahun_2, bulan_2 - 1, day_int + Integer.parseInt(maintainCycle));
        pvTimeArrive = new TimePickerBuilder(BaseActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                mTvdate.setText(getTime(date));
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final Button btn_ok = v.findViewById(R.id.btn_ok);
                TextView tv_title = v.findViewById(R.id.tv_title);
                ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.dismiss();
                    }
                });
            }
        }).setContentTextSize(18).setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(2.1f).isCenterLabel(false).setDividerColor(0xffd5d5d5).setRangDate(startDate, endDate).isDialog(true).build();
        Dialog mDialog = pvTimeArrive.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeArrive.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * 从当天开始的日期选择,没有时分
     *
     * @param mTvdate
     */
    public void getTimerPickerNoHour(TextView mTvdate) {
        // Date-only picker from today to the end of 2050, with the choice written as "yyyy-MM-dd".
        // The start is set only by year, month and day, so it keeps the current time of day.
        Date nowdate = new Date(System.currentTimeMillis());
        int tahun_2 = (int) (Double.parseDouble(new SimpleDateFormat("yyyy ").format(nowdate)));
        int bulan_2 = (int) (Double.parseDouble(new SimpleDateFormat("MM ").format(nowdate)));
        formatter_day = new SimpleDateFormat("dd ");
        day_int = (int) (Double.parseDouble(formatter_day.format(nowdate)));
        Calendar startDate = Calendar.getInstance();
        startDate.set(tahun_2, bulan_2 - 1, day_int);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 31);
        pvTimeArrive = new TimePickerBuilder(BaseActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvdate.setText(getTimeNoHour(date));
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final Button btn_ok = v.findViewById(R.id.btn_ok);
                TextView tv_title = v.findViewById(R.id.tv_title);
                ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
                // The title comes from a string resource here, while the other pickers set a
                // literal.
                tv_title.setText(StringUtils.getString(R.string.sneak_please_select));
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.dismiss();
                    }
                });
            }
        }).setContentTextSize(18).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(2.1f).isCenterLabel(false).setDividerColor(0xffd5d5d5).setRangDate(startDate, endDate).isDialog(true).build();
        Dialog mDialog = pvTimeArrive.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeArrive.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * @param mTvdate 时间选择,从当前时间开始
     */
    public void getTimerPickerOnlyCurrentDate(TextView mTvdate) {
        // The range runs from the current minute, held in nowdates, to the end of 2050, and the
        // choice is written as "yyyy-MM-dd HH:mm".
        Date nowdate = new Date(System.currentTimeMillis());
        int tahun_2 = (int) (Double.parseDouble(new SimpleDateFormat("yyyy ").format(nowdate)));//年
        int bulan_2 = (int) (Double.parseDouble(new SimpleDateFormat("MM ").format(nowdate)));//月
        formatter_day = new SimpleDateFormat("dd ");
        day_int = (int) (Double.parseDouble(formatter_day.format(nowdate)));//日
        formatter_hour = new SimpleDateFormat("HH ");
        hour_int = (int) (Double.parseDouble(formatter_hour.format(nowdate)));//时
        formatter_minute = new SimpleDateFormat("mm ");
        minute_int = (int) (Double.parseDouble(formatter_minute.format(nowdate)));//分
        Calendar startDate = Calendar.getInstance();
        Calendar nowdates = Calendar.getInstance();
        nowdates.set(tahun_2, bulan_2 - 1, day_int, hour_int, minute_int);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 31);
        pvTimeArrive = new TimePickerBuilder(BaseActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvdate.setText(getTime(date));
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final Button btn_ok = v.findViewById(R.id.btn_ok);
                TextView tv_title = v.findViewById(R.id.tv_title);
                ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.dismiss();
                    }
                });
            }
        }).setContentTextSize(18).setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(2.1f).isCenterLabel(false).setDividerColor(0xffd5d5d5).setRangDate(nowdates, endDate).isDialog(true).build();
        Dialog mDialog = pvTimeArrive.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeArrive.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * 精确到分钟
     *
     * @param mTvdate
     */
    public void getTimerPickerNoYear(TextView mTvdate) {
        // Fixed range from the end of January 2014 to the end of 2027, both at the current time of
        // day and not tied to today's date. The choice is written as "yyyy-MM-dd HH:mm".
        Calendar nowdates = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 0, 31);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 11, 31);
        pvTimeArrive = new TimePickerBuilder(BaseActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvdate.setText(getTime(date));
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final Button btn_ok = v.findViewById(R.id.btn_ok);
                TextView tv_title = v.findViewById(R.id.tv_title);
                ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.dismiss();
                    }
                });
            }
        }).setContentTextSize(18).setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(2.1f).isCenterLabel(false).setDividerColor(0xffd5d5d5).setRangDate(startDate, endDate).isDialog(true).build();
        Dialog mDialog = pvTimeArrive.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;

            pvTimeArrive.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * 精确到分钟
     *
     * @param mTvdate
     */
    public void getTimerPickerWithYearMonthDay(TextView mTvdate) {
        // Same range, wheels and output as getTimerPickerNoYear.
        Calendar nowdates = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 0, 31);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 11, 31);
        pvTimeArrive = new TimePickerBuilder(BaseActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvdate.setText(getTime(date));
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final Button btn_ok = v.findViewById(R.id.btn_ok);
                TextView tv_title = v.findViewById(R.id.tv_title);
                ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.dismiss();
                    }
                });
            }
        }).setContentTextSize(18).setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(2.1f).isCenterLabel(false).setDividerColor(0xffd5d5d5).setRangDate(startDate, endDate).isDialog(true).build();
        Dialog mDialog = pvTimeArrive.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;

            pvTimeArrive.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }


    /**
     * Formats to the minute as "yyyy-MM-dd HH:mm", the same pattern that getTimeString and
     * getTimeDistance parse, so text written here can be read back by them. Replaces the shared
     * format field on each call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * Date-only counterpart of getTime, using the pattern that getTimeStringNoHour parses.
     */
    private String getTimeNoHour(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * @param mTvdate 传递过来的textview,方便设置返回日期
     * @param value   最大可选时间为该时间的10年后
     */
    public void getTimerPickerwhitIntervalDays(TextView mTvdate, long value) {


        // Delegates with hours set to 0, so the earliest choice is the current time and the latest
        // is ten years after value's date and time.
        getTimerPickerwhitIntervalDays(mTvdate, value, 0);


    }

    /**
     * @param mTvdate 传递过来的textview,方便设置返回日期
     * @param hours   最早可选时间为当前时间往后的小时数
     */
    public void getTimerPickerwhitIntervalDays(TextView mTvdate, long time, int hours) {
        // time sets only the upper bound: its year plus 10, together with its month, day, hour and
        // minute. The lower bound is now, moved forward by hours.
        int tahun = Integer.parseInt(DateUtil.longToDateString(time, "yyyy"));//年
        int bulan = Integer.parseInt(DateUtil.longToDateString(time, "MM"));//月
        int day_int = Integer.parseInt(DateUtil.longToDateString(time, "dd"));
        hour_int = Integer.parseInt(DateUtil.longToDateString(time, "HH"));
        minute_int = Integer.parseInt(DateUtil.longToDateString(time, "mm"));
        Calendar nowdates = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        int currentHour = startDate.get(Calendar.HOUR_OF_DAY);
        // Setting HOUR_OF_DAY past 23 relies on Calendar's leniency to carry into the next day: at
        // 22:15 with hours 5, hour 27 becomes 03:15 tomorrow.
        startDate.set(Calendar.HOUR_OF_DAY, currentHour + hours);
        Calendar endDate = Calendar.getInstance();
        endDate.set(tahun + 10, bulan - 1, day_int, hour_int, minute_int);
        timeRange = new boolean[]{true, true, true, true, true, false};
        pvTimeArrive = new TimePickerBuilder(BaseActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // All three calendars are cut to the minute, so the choice, the start (which keeps
                // the current seconds) and the end are compared at the same precision.
                Calendar currentCal = Calendar.getInstance();
                currentCal.setTime(date);

                currentCal.set(Calendar.SECOND, 0);

                currentCal.set(Calendar.MILLISECOND, 0);
                //将秒、毫秒字段置为0

                Calendar currentCal0 = Calendar.getInstance();
                currentCal0.setTime(startDate.getTime());

                currentCal0.set(Calendar.SECOND, 0);

                currentCal0.set(Calendar.MILLISECOND, 0);
                //将秒、毫秒字段置为0

                Calendar currentCal1 = Calendar.getInstance();
                currentCal1.setTime(endDate.getTime());

                currentCal1.set(Calendar.SECOND, 0);

                currentCal1.set(Calendar.MILLISECOND, 0);
                //将秒、毫秒字段置为0

                if (currentCal.compareTo(currentCal0) >= 0 && currentCal.compareTo(currentCal1) <= 0) {
                    // Both bounds are inclusive. A rejected choice gets a toast for the bound it
                    // crossed, and mTvdate keeps its previous text.
                    mTvdate.setText(getTime(date));
                } else {
                    if (currentCal.compareTo(currentCal0) < 0) {
                        ToastUtil.s("选择时间不能早于当前时间");
                    }
                    if (currentCal.compareTo(currentCal1) > 0) {
                        ToastUtil.s("选择时间不能晚于最大时间");
                    }
                }
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final Button btn_ok = v.findViewById(R.id.btn_ok);
                TextView tv_title = v.findViewById(R.id.tv_title);
                ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.dismiss();
                    }
                });
            }
        }).setContentTextSize(18).setType(timeRange).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(2.1f).isCenterLabel(false).setDividerColor(0xffd5d5d5).setRangDate(startDate, endDate).isDialog(true).build();
        Dialog mDialog = pvTimeArrive.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeArrive.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }


    /**
     * 跟进流程时间选择
     *
     * @param mTvdate
     */
    public void getTimerPickerwhitIntervalDaysFlow(TextView mTvdate, long appointTime) {
        // The range runs from the current minute to ten years after appointTime's date. The
        // selection callback writes appointTime and the chosen millis to the log.
        final int tahun_2 = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "yyyy"));//年
        int bulan_2 = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "MM"));//月
        int day_int = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "dd"));
        hour_int = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "HH"));
        minute_int = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "mm"));
        Calendar diveviceDate = Calendar.getInstance();
        diveviceDate.set(tahun_2, bulan_2 - 1, day_int, hour_int, minute_int);
        Calendar startDate = Calendar.getInstance();
        startDate.set(tahun_2, bulan_2 - 1, day_int, hour_int, minute_int);

        Calendar endDate = Calendar.getInstance();
        final int tahun = Integer.parseInt(DateUtil.longToDateString(appointTime, "yyyy"));
        final int bulan = Integer.parseInt(DateUtil.longToDateString(appointTime, "MM"));
        final int day_int1 = Integer.parseInt(DateUtil.longToDateString(appointTime, "dd"));
        final int hour_int1 = Integer.parseInt(DateUtil.longToDateString(appointTime, "HH"));
        final int minute_int1 = Integer.parseInt(DateUtil.longToDateString(appointTime, "mm"));
        // The year is appointTime's plus 10, with its month and day. set(year, month, day) keeps
        // the current time of day.
        endDate.set(tahun + 10, bulan - 1, day_int1);

        timeRange = new boolean[]{true, true, true, true, true, false};
        pvTimeArrive = new TimePickerBuilder(BaseActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.e("这里11111", appointTime + "===" + date.getTime());


            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final Button btn_ok = v.findViewById(R.id.btn_ok);
                TextView tv_title = v.findViewById(R.id.tv_title);
                ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeArrive.dismiss();
                    }
                });
            }
        }).setContentTextSize(18).setType(timeRange).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(2.1f).isCenterLabel(false).setDividerColor(0xffd5d5d5).setRangDate(startDate, endDate).isDialog(true).build();
        Dialog mDialog = pvTimeArrive.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeArrive.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * @param mTvdate
     * @return
     */
    public long getTimeString(TextView mTvdate) {
        // Inverse of getTime: parses the trimmed text as "yyyy-MM-dd HH:mm" into epoch millis in
        // the default time zone. The text must already be in that pattern, as getTime writes it.
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = format.parse(mTvdate.getText().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }


    /**
     * Date-only inverse of getTimeNoHour. The result is midnight of that day in the default time
     * zone, and the text must be in the "yyyy-MM-dd" form.
     */
    public long getTimeStringNoHour(TextView mTvdate) {
        format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(mTvdate.getText().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }


    /**
     * 将"yyyy年MM月dd日 HH:mm"格式的时间字符串转成毫秒时间戳,解析失败返回0
     */
    public static long getTimeTimeStamp(String dateStr) {
        // The pattern uses the 年, 月 and 日 markers, so hyphenated text of the kind getTime writes
        // does not match; parse then throws ParseException, and 0 is returned.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        long l = 0;
        try {
            l = format.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return l;
        // 单位为ms
    }


    /**
     * 描述：尝试字符串到Bitmap.
     *
     * @param string the string
     * @return the bitmap
     */
    public static Bitmap stringtoBitmap(String string) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        // Text that Base64 cannot decode throws IllegalArgumentException, and the catch below
        // turns that into a null result. Bytes that do not form a decodable image make
        // decodeByteArray return null as well.
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * 将json格式的字符串转成Map对象
     * <p>
     * key为json对象的属性，值为属性值
     * 如果值为集合对象，则value存放list
     * 如果值为json对象，则递归
     */
    public static Map<String, Object> parseJSON2Map(String jsonStr) {

        // Only strings that begin with { and end with } are parsed; null, an array, a bare value
        // or text with surrounding whitespace returns null. The recursion below relies on that
        // same null to tell a plain value from a nested object.
        if (jsonStr == null || !jsonStr.startsWith("{") || !jsonStr.endsWith("}")) {
            return null;
        }

        Map<String, Object> map = new HashMap<String, Object>();

        //最外层解析
        JSONObject json = null;
        try {
            json = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        // Keys in the result follow HashMap order, not the order in the JSON text.
        Iterator<String> it = json.keys();

        while (it.hasNext()) {
            String key = it.next();

            Object obj = null;
            try {
                obj = json.get(key);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            // Array elements that are objects are converted recursively, and every other element,
            // including a nested array, is added unchanged. For example {"a":[1,{"b":2},[3]]}
            // gives a mapped to a list of 1, a map {b=2}, and [3] kept as a JSONArray.
            if (obj instanceof JSONArray) {//如果属性值为json数组
                List<Object> list = new ArrayList<Object>();
                JSONArray array = (JSONArray) obj;
                for (int i = 0; i < array.length(); i++) {
                    try {
                        if (array.get(i) instanceof JSONObject) {//如果为json对象，则递归
                            list.add(parseJSON2Map(((JSONObject) array.get(i)).toString()));
                        } else {//如果为独立对象，则直接add
                            list.add(array.get(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                map.put(key.toString(), list);//最后将list加入map
            } else {
                // Every non-array value is tried as an object through its toString(). A nested
                // JSONObject becomes a map, and so does a string whose text begins with { and ends
                // with } and parses as JSON. Numbers, booleans, other strings and JSONObject.NULL
                // fail the brace check and are stored as they are.
                Map<String, Object> valueMap = parseJSON2Map(obj.toString());
                if (valueMap == null) {//不是json对象，则直接存值
                    map.put(key.toString(), obj);
                } else {//是json对象，存放递归解析的结果
                    map.put(key.toString(), valueMap);
                }
            }
        }

        return map;
    }

    /**
     * date2（要比较的时间参数）在  date（比较的时间参数）之后返回  3    若相等返回    2   若之前返回   1    若0则出错
     *
     * @param date
     * @param date2
     * @return
     */
    public static int getTimeCompareSize(String date, String date2) {
        // Both strings must match "yyyy-MM-dd HH:mm:ss"; if either one fails to parse, the catch
        // leaves i at 0. With date at 10:00:00 and date2 at 09:30:00 on the same day, the result
        // is 1, because date2 is earlier.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int i = 0;
        try {
            //将字符串形式的时间转化为Date类型的时间
            Date a = dateFormat.parse(date2);
            Date b = dateFormat.parse(date);
            // The three ordered comparisons cover every relation between two longs, so a
            // successful parse always returns 1, 2 or 3 and never reaches return i.
            if (a.getTime() < b.getTime()) {
                return 1;
            } else if (a.getTime() == b.getTime()) {
                return 2;
            } else if (a.getTime() > b.getTime()) {
                return 3;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return i;

    }

    /** The position of the filter option whose id is id, or -1. */
    protected int indexOfId(List<PopListBean> list, String id) {
        // Compares id against getEmployeeNo of each entry. A null or empty id returns -1 without
        // scanning the list, and when entries share a value the first match wins.
        if (TextUtils.isEmpty(id)) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(list.get(i).getEmployeeNo())) {
                return i;
            }
        }
        return -1;
    }

}
