/*
 * Waiting screen for an outbound call through a middle number. newInstance hands out one shared
 * dialog. showDialog inflates and binds the layout, registers the call receiver, and fills in the
 * customer's name and phone. It also stores the consultant number, the customer phone and the
 * customer id, then shows the dialog and starts the rotation animation. Showing attaches the
 * window, and onAttachedToWindow then runs postCallPhone with the consultant number. A non-empty
 * result is passed to outcall. If outcall succeeds, the dialog closes and the dialer opens with
 * the returned xphone. On detach, the receiver is unregistered, the pending requests are dropped
 * and the shared instance is cleared.
 */
package com.galnovex.cyximextendlib.ui.dudu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galnovex.baselibrary.BaseApplication;
import com.galnovex.baselibrary.network.NetworkNoViewTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.core.network.satan.BaseObserver;
import com.galnovex.cyximextendlib.core.network.satan.RetrofitUtils;
import com.galnovex.cyximextendlib.core.network.satan.RxHelper;
import com.galnovex.cyximextendlib.dialog.DialogBean;
import com.galnovex.cyximextendlib.ui.dudu.receiver.CallMonitorReceiver;
import com.galnovex.cyximextendlib.utils.AnimationUtils;
import com.galnovex.cyximextendlib.utils.DialogUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Description: 拨打电话的等待界面
 */

public class DuDuCallDialog extends Dialog {

    /**
     * Cleared in onDetachedFromWindow, so the next newInstance call builds a new dialog with its
     * own context.
     */
    static DuDuCallDialog duduDialog;
    String sessionId = "";

    /**
     * Both are set by showDialog. mCalled is the consultant number sent to postCallPhone, and
     * mCaller is the customer phone sent as callee to outcall.
     */
    String mCalled = "";
    String mCaller = "";

    String consultant = "";
    /**
     * Sent twice in the outcall body, once as typeId and once as potentialCustomersId.
     */
    String potentialCustomersId = "";
    public DuDuCallDialog(@NonNull Context context) {
        this(context, R.style.FullHeightDialog);
    }
    @BindView(R.id.iv_logo_bg)
    ImageView mLogoBgIv;

    @BindView(R.id.iv_logo)
    ImageView mLogoIv;

    @BindView(R.id.tv_name)
    TextView mNameTv;

    @BindView(R.id.tv_phone_num)
    TextView mPhoneNumTv;

    @BindView(R.id.tv_cancel)
    TextView mCancelTv;

    /**
     * Alias of this dialog, through which every show, dismiss and context lookup goes.
     */
    private Dialog mDialog = this;

    /**
     * Both request subscriptions are added here through doOnSubscribe, so a dismiss can dispose
     * them together.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    public DuDuCallDialog(@NonNull Context context, int themeResId) {
        // Passes cancelable false, so neither the back key nor an outside tap cancels the dialog.
        // It is closed by the cancel text, by a second showDialog call, or by a successful
        // outcall.
        this(context, false, null);
    }
    protected DuDuCallDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        DialogUtils.initDialogAttribute(mDialog);
    }

    /**
     * The context is used only when the dialog is first created. Later calls return the same
     * dialog and ignore their context until it detaches.
     */
    public static DuDuCallDialog newInstance(Context context){
        if (duduDialog == null) {
            synchronized (DuDuCallDialog.class) {
                if (duduDialog == null) {
                    duduDialog = new DuDuCallDialog(context);
                }
            }
        }
        return duduDialog;
    }

    /**
     * 展示DuDu电话等待界面
     */
    public void showDialog(CallUserBean bean) {
        // ----- 绑定布局 -----
        if (mDialog != null && mDialog.isShowing()) {
            // While the dialog is showing, a second call closes it instead of refreshing it, and
            // bean is not read.
            mDialog.dismiss();
            return;
        }
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dudu_dialog_call_phone, null);
        mDialog.setContentView(v);
        // Binding must follow setContentView so that the @BindView ids are found in the inflated
        // layout.
        ButterKnife.bind(this);

        //注册通知
        CallMonitorReceiver.registerReceiver(mDialog.getContext());

        ImageLoader.getInstance().loadCircleImage(mDialog.getContext(), bean.getHeadUrl(), mLogoIv, R.mipmap.icon_user_head_potrait);

         mNameTv.setText(bean.getName()); //姓名
         mPhoneNumTv.setText(bean.getPhone()); //用户使用手机号码
         mCalled = bean.getConsultant(); //销售顾问电话号码
         mCaller = bean.getPhone(); //拨打号码

        Log.e("Satan","电话号码"+mCaller);

        consultant = bean.getConsultant();
        potentialCustomersId = bean.getPotentialCustomersId();

        // ----- 设置panel事件 -----
        mCancelTv.setOnClickListener(v1 -> {
            mDialog.dismiss();
        });
        // ----- 显示 -----
        mDialog.show();
        // 开始旋转动画
        AnimationUtils.startDuDuRotateAnim(mDialog, mLogoBgIv);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.e("Satan","onAttachedToWindow");
            // Runs on each attach, that is, on each show. It reads mCalled, which showDialog
            // assigns before it calls show.
            postCallPhone(mCalled);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Uses the same context as the registration in showDialog.
        CallMonitorReceiver.unRegisterReceiver(mDialog.getContext());
        // Cancelling (or any dismiss) drops the outbound requests still running, so no call is
        // registered and no dialer opens after it.
        mDisposables.clear();
        duduDialog=null;
    }

    /**
     * 根据顾问号码获取外呼信息，成功后发起外呼
     */
    private void postCallPhone(String Called) {
        RetrofitUtils.getApiUrl()
                .postCallPhone(Called)
                .compose(RxHelper.observableIO2Main(getContext()))
                .doOnSubscribe(mDisposables::add)
                .subscribe(new BaseObserver<DialogBean>() {

                    @Override
                    public void onSuccess(DialogBean mBean) {
                        Log.e("Satan", "onSuccess: " + mBean);
                        // When Judge.isEmpty reports the bean empty, no outcall is made and the
                        // dialog stays open with the animation running.
                        if (!Judge.isEmpty(mBean)) {
                            Log.e("Satan", mBean.getXphone());
                            Log.e("Satan", mBean.getCaller());
                            Log.e("Satan", mBean.getEmpId());
                            // The caller and xphone come from the response, while the callee is
                            // the customer phone stored by showDialog.
                            outcall(mBean.getEmpId(), mBean.getCaller(), mBean.getXphone(), mCaller);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        super.onError(e);
                        Log.e("Satan", "onFailure: " + errorMsg);
                        // Only a toast is shown, and the dialog stays open until the user cancels.
                        ToastUtils.showToastShort(mDialog.getContext(),errorMsg);
                    }
                });
    }

    /**
     * Builds a flat JSON body for the outcall request. With empId "E1", for example, the body
     * contains "empId":"E1" next to the fixed values "callType":"APP" and "businessType":"QKMX".
     */
    private void outcall(String empId, String caller, String xphone, String callee) {
        Map map = new HashMap();
        map.put("empId", empId);
        map.put("caller", caller);
        map.put("xphone", xphone);
        map.put("callee", callee);
        map.put("callType", "APP");
        map.put("businessType", "QKMX");
        map.put("typeId", potentialCustomersId);
        map.put("potentialCustomersId", potentialCustomersId);
        // NetworkNoViewTransformer is used because this request has no page view for progress or
        // error display.
        RetrofitClient.getApiService().outcall(mapToJsonBody(map)).compose(new NetworkNoViewTransformer<>()).doOnSubscribe(mDisposables::add).subscribe(new RxCallback<String>() {
            @Override
            public void onSuccess(@androidx.annotation.Nullable String response) {
                Log.d("hy", "结束挂断成功==>" + response);
                // Dismissing first detaches the window, which clears the subscriptions and the
                // shared instance before the dialer opens.
                mDialog.dismiss();
                // ACTION_DIAL only fills in the dialer and does not place the call. The number is
                // the returned xphone, not the customer phone.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + xphone));
                //以新任务方式启动拨号界面
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //启动Activity
                BaseApplication.getInstance().getApplicationContext().startActivity(intent);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The dialog stays open after an error, showing the exception message as a toast.
                ToastUtils.showToastShort(mDialog.getContext(),e.getMessage());
                Log.d("hy", String.valueOf(e.getMessage()));
            }
        });
    }
    public static RequestBody mapToJsonBody(Map map) {
        // Gson serializes the raw map as a JSON object with string keys, and the string is then
        // sent as a UTF-8 JSON request body.
        String jsonStr = new Gson().toJson(map);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);
    }

}
