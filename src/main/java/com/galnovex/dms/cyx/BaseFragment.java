/*
 * Base class for the app's fragments that sets up shared state and reports when a fragment first
 * becomes visible and when it later shows or hides. onAttach opens the "userinfo" preferences and
 * builds a loading dialog. onCreate records the screen size in pixels. The view-pager hint path
 * and onViewCreated work together so that onFragmentFirstVisible runs once and later changes go to
 * onFragmentVisibleChange, always after the view exists. Between onResume and onPause the fragment
 * is subscribed on EventBus to show app-update dialogs. Each lifecycle step also reports to the
 * Sensors analytics helper.
 */
package com.galnovex.dms.cyx;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.bean.UpdateAppInfo;
import com.galnovex.dms.cyx.service.MyReceiver;
import com.galnovex.dms.cyx.utils.AppUtil;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends Fragment {
    public static final String PARAM_KEY_TEXT = "fragmentType";
    /**
     * Codes meant for refreshLayout(int, Object); the base implementation ignores them, so each
     * subclass decides what they mean.
     */
    public static final int REFRESH_CODE_ALL = 90001;
    public static final int REFRESH_CODE_POP = 90002;
    public static final int REFRESH_CODE_FLITER = 90003;
    /**
     * The context passed to onAttach; mcontext is set separately in onCreate to the host activity.
     */
    private Context context;

    protected Context mcontext;
    protected DialogCenterLoading loading;
    /**
     * Screen width and height in pixels, filled in onCreate; they are zero until then.
     */
    protected int nowwidth;
    protected int nowheight;

    /**
     * Both are opened on the private "userinfo" file in onAttach; edits made through the shared
     * editor take effect only after apply() or commit().
     */
    protected SharedPreferences sp;
    protected SharedPreferences.Editor userInfo_editor;


    /**
     * 当前Fragment是否对用户可见
     */
    private boolean isFragmentVisible = false;
    /**
     * 标志位，标志尚未首次可见
     */
    private boolean isFirstVisible = true;
    /**
     * Becomes non-null in onViewCreated; setUserVisibleHint treats null as "view not built yet"
     * and leaves the visibility callbacks for onViewCreated.
     */
    private View rootView = null;

    //设置status bar 是否使用主题色
    protected boolean useThemestatusBarColor = true;
    //是否使用亮色状态栏（深色图标）
    protected boolean useStatusBarColor = true;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        userInfo_editor = sp.edit();
        // Built after super.onAttach, so getContext() already returns the host context.
        loading = new DialogCenterLoading(getContext());

    }


    /**
     * On Lollipop and later it draws behind the status bar and colors it. On KitKat it adds the
     * translucent flag. On M and later with useStatusBarColor set, a second setSystemUiVisibility
     * call replaces the first value, so LAYOUT_STABLE is dropped and dark status icons are added.
     */
    protected void setStatusBar(int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (useThemestatusBarColor) {
                getActivity().getWindow().setStatusBarColor(getResources().getColor(colorResId));
            } else {
                //设置透明
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //android 4.4以上
            WindowManager.LayoutParams localLayoutParams = getActivity().getWindow().getAttributes();
            localLayoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    localLayoutParams.flags;
        } else {
            // Below KitKat nothing is changed; the user only sees a notice.
            Toast.makeText(getContext(), "低于4.4的android系统版本不存在沉浸式状态栏", Toast.LENGTH_SHORT).show();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && useStatusBarColor) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }


    /**
     * Reached only while the fragment is registered, between onResume and onPause. Status 1 opens
     * a text dialog, status 2 a global message dialog, and any other status is ignored. With no
     * thread mode set, EventBus calls this on the posting thread.
     */
    @Subscribe
    public void onEventMainThread(UpdateAppInfo info) {
        if(info.getStatus() == 1){
            MyReceiver.createTextViewDialog(getContext(), info.getData());
        }else if(info.getStatus() == 2){
            MyReceiver.toShowGlobleDialogMsg(getContext(),info.getData());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause so each resume registers once; EventBus throws if the
        // same subscriber registers twice.
        EventBus.getDefault().register(this);
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 设置透明状态栏
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getActivity().getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on)
            winParams.flags |= bits;
        else
            winParams.flags &= ~bits;
        win.setAttributes(winParams);
    }

    protected void noTitleBar() {
        // The window only accepts this before its content is added, so it must run early in the
        // host's setup.
        this.getActivity().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mcontext = this.getActivity();
        nowwidth = AppUtil.getScreenWidthPx(this.getActivity());
        nowheight = AppUtil.getScreenHeightPx(this.getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only the first view is recorded. If the hint already said visible, the callback that
        // setUserVisibleHint held back fires now, once the view exists.
        if (rootView == null) {
            rootView = view;
            //如果 setUserVisibleHint()在 rootView创建前调用时，那么
            //就等到rootView创建完后才回调onFragmentVisibleChange(true)
            //保证onFragmentVisibleChange()的回调发生在rootView创建完成之后，以便支持ui操作
            if (getUserVisibleHint()) {
                // The first visibility goes to onFragmentFirstVisible alone, not also to
                // onFragmentVisibleChange(true).
                if (isFirstVisible) {
                    onFragmentFirstVisible();
                    isFirstVisible = false;
                    isFragmentVisible = true;
                } else {
                    onFragmentVisibleChange(true);
                    isFragmentVisible = true;
                }
            }
        }
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 如果是与ViewPager一起使用，调用的是setUserVisibleHint
     * @param isVisibleToUser   是否显示出来了
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is still stored by super, and onViewCreated reads it through
        // getUserVisibleHint.
        if (rootView == null) {
            SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
            return;
        }
        // For example, on the first page swipe with the view built, only onFragmentFirstVisible
        // runs; later swipes to this page go through onFragmentVisibleChange(true).
        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            isFirstVisible = false;
            isFragmentVisible = true;
            SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
            return;
        }
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
            return;
        }
        // Only a real change from visible to hidden fires the callback, so repeated false hints do
        // not call it again.
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * 是否是对用户可见状态
     *
     * @return 可见状态
     */
    protected boolean isFragmentVisible() {
        // Reflects only the hint path and onViewCreated; onHiddenChanged does not update it.
        return isFragmentVisible;
    }

    /**
     * 判断输入的是否是正确的手机号
     */
    public static boolean isPhoneNumber(String mobiles) {
        // Requires exactly 11 digits: a 1, then a digit from 3 to 9, then nine more. "13812345678"
        // passes, while "12812345678" and any 12-digit input fail.
        if (mobiles == null || mobiles.length() == 0)
            return false;

        Pattern p = Pattern
                .compile("^1[3456789]\\d{9}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    public static boolean isEmptyPhoneNumber(String mobiles) {
        // Returns true for null, for "", or when every character is a space, tab, CR or LF; "
        // \t\n" is true, " 1" is false.
        if (mobiles == null || "".equals(mobiles))
            return true;
        for (int i = 0; i < mobiles.length(); i++) {
            char chr = mobiles.charAt(i);
            if (chr != ' '   // space
                    && chr != '\t' // horizontal tab
                    && chr != '\r' // carriage return
                    && chr != '\n' // newline
                    )
                return false;
        }
        return true;
    }

    /**
     * 定义抽象方法
     * 首次可见，由于此时onCreateView已执行完毕，所以可以进行UI相关操作，
     * 类似于onCreate方法，只会执行一次
     **/
    protected abstract void onFragmentFirstVisible();

    /**
     * No-op hooks for subclasses to override; callers may call them on any BaseFragment.
     */
    public void refreshLayout(){}
    public void refreshLayout(int code, Object obj){}
    /**
     * Fragment可见状态发生变化时回调
     *
     * @param isVisible true 不可见 -> 可见
     *                  false 可见  -> 不可见
     */
    protected abstract void onFragmentVisibleChange(boolean isVisible);
    /**
     * Show and hide transactions only report to analytics here; they do not update
     * isFragmentVisible or call the visibility callbacks.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }
}
