/*
 * Bottom sheet that offers up to three ways to call a user. The plain phone option calls back into
 * a listener supplied through setNormalItemListener. The DuDu option opens the shared
 * DuDuCallDialog with the stored user. The zhihui option opens the dialer with the user's zhihui
 * number. showDialog stores the user, inflates and binds the layout, and finds the option views
 * and the two dividers. It then shows or hides options according to the callPhone code before
 * showing the sheet. Every tap is routed through onViewClicked, which dismisses the sheet after
 * acting.
 */
package com.galnovex.cyximextendlib.ui.dudu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnovex.baselibrary.BaseApplication;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.utils.DialogUtils;

/**
 * Description: 点击拨打电话的提示弹窗
 */

public class DuDuModelDialog extends Dialog {

    /**
     * May be null, in which case the phone option only dismisses the sheet.
     */
    DialogOkImpl mDialogImpl;
    CallUserBean mCallUser;

    public DuDuModelDialog(@NonNull Context context) {
        this(context, R.style.FullHeightDialog);
    }

    /**
     * Copied from the user in showDialog and dialed by the zhihui option.
     */
    String zhihuiPhone;
    private TextView phone;
    private TextView yunwaiphone;
    private TextView zhihuiphone;
    private View tv_view1,tv_view2;
    private Dialog mDialog = this;

    public DuDuModelDialog(@NonNull Context context, int themeResId) {
        // Passes cancelable true, so the back key and outside taps close the sheet.
        this(context, true, null);
    }

    protected DuDuModelDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        DialogUtils.initBottomDialog(mDialog);
    }

    public static DuDuModelDialog newInstance(Context context) {
        // Unlike DuDuCallDialog, a new sheet is built on each call.
        return new DuDuModelDialog(context);
    }

    /**
     * Returns this so that calls can be chained. The listener can be set after showing, because it
     * is read only when a tap happens.
     */
    public DuDuModelDialog showDialog(CallUserBean callUser,String callPhone) {
        Log.e("Satan", "dialog中callphone值"+callPhone);

        if (mDialog != null && mDialog.isShowing()) {
            // While the sheet is showing, a second call closes it and stores nothing.
            mDialog.dismiss();
            return DuDuModelDialog.this;
        }

        mCallUser = callUser;
        zhihuiPhone = callUser.getZhihuiphone();

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dudu_dialog_model, null);
        mDialog.setContentView(view);
        // Binding attaches the four click handlers, so it must follow setContentView.
        ButterKnife.bind(this);
         zhihuiphone = view.findViewById(R.id.tv_zhihui_call);
         yunwaiphone = view.findViewById(R.id.tv_dudu_call);
         phone = view.findViewById(R.id.tv_phone_call);

         tv_view1 = view.findViewById(R.id.tv_view1);
         tv_view2 = view.findViewById(R.id.tv_view2);
        // Must run after the dividers are found, because CallPhoneVisibility changes them through
        // the fields.
        CallPhoneVisibility(callPhone,zhihuiphone,yunwaiphone,phone);
        mDialog.show();

        return DuDuModelDialog.this;
    }

    public DuDuModelDialog setNormalItemListener(DialogOkImpl dialogOkImpl){
        mDialogImpl = dialogOkImpl;
        return DuDuModelDialog.this;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_phone_call, R.id.tv_dudu_call, R.id.tv_zhihui_call})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            //取消
            mDialog.dismiss();
        } else if (id == R.id.tv_phone_call) {
            //手机拨打电话
            if (mDialogImpl!=null){
                mDialogImpl.itemNormalClick();
            }
            mDialog.dismiss();
        } else if (id == R.id.tv_dudu_call) {
            //点点拨打
            DuDuCallDialog.newInstance(mDialog.getContext()).showDialog(mCallUser);
            mDialog.dismiss();
        } else if (id == R.id.tv_zhihui_call) {
            //智慧外呼
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + zhihuiPhone));
            //以新任务方式启动拨号界面
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //启动Activity
            BaseApplication.getInstance().getApplicationContext().startActivity(intent);
            mDialog.dismiss();
        }
    }

    /**
     * 根据Callphone的值，确定列表的展示
     */
    public void CallPhoneVisibility(String callPhone, TextView ZhihuiView, TextView YunWaiView, TextView PhoneView) {
        // Views that a branch does not touch keep their state from the layout. An empty or null
        // code changes nothing. "8" shows zhihui and phone, hides the first divider and rounds
        // zhihui's top. "9" shows all three options. "1", "3", "7", "11" and "13" show DuDu and
        // phone and hide the second divider. For example, "3" shows DuDu and phone. Any other code
        // shows only phone, hides both dividers and rounds the phone view fully.
        if (TextUtils.isEmpty(callPhone) ){
            return;
        }else if (callPhone.equals("8")) {
            //智辉
            ZhihuiView.setVisibility(View.VISIBLE);
            PhoneView.setVisibility(View.VISIBLE);
            tv_view1.setVisibility(View.INVISIBLE);
            ZhihuiView.setBackgroundResource(R.drawable.dialog_ripple_radius_top);
        } else if (callPhone.equals("9")) {
            //智辉
            ZhihuiView.setVisibility(View.VISIBLE);
            //云外呼
            YunWaiView.setVisibility(View.VISIBLE);
            PhoneView.setVisibility(View.VISIBLE);
        } else if (callPhone.equals("1") || callPhone.equals("3") || callPhone.equals("7") || callPhone.equals("11") || callPhone.equals("13")) {
            //云外呼
            YunWaiView.setVisibility(View.VISIBLE);
            tv_view2.setVisibility(View.INVISIBLE);
            PhoneView.setVisibility(View.VISIBLE);
        }  else {
            ZhihuiView.setVisibility(View.GONE);
            YunWaiView.setVisibility(View.GONE);
            tv_view1.setVisibility(View.INVISIBLE);
            tv_view2.setVisibility(View.INVISIBLE);
            PhoneView.setVisibility(View.VISIBLE);
            PhoneView.setBackgroundResource(R.drawable.dialog_ripple_radius);
        }


    }

    public interface DialogZhihuiImpl{
         void itemZhuiHuiClick();
    }

    /**
     * Implemented by the caller. It runs when the phone option is tapped, before the sheet
     * dismisses.
     */
    public interface DialogOkImpl{
        void itemNormalClick();
    }



}
