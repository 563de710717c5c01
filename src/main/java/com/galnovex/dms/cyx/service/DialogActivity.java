/*
 * Shows a spinning-logo dialog for an outgoing call to a customer whose name, number and ids
 * arrive as intent extras, then runs two network requests in a chain. The first posts the
 * consultant id and returns an employee id, a caller and an xphone number. The second sends those
 * values with the customer number and ids as a JSON body; on success it opens the system dialer on
 * xphone and closes the activity. Both subscriptions go into one CompositeDisposable, which the
 * cancel button and onDestroy clear so that pending callbacks stop.
 */
package com.galnovex.dms.cyx.service;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.BaseApplication;
import com.galnovex.baselibrary.network.NetworkNoViewTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.dialog.DialogBean;
import com.galnovex.dms.cyx.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DialogActivity extends Activity {
    public static DialogActivity instance = null;
    ImageView mLogoBgIv;
    private TextView tv_cancel, tv_name, tv_phone_num;
    private String customerName;
    private String mobilePhone;
    private String customerId;
    private String consultantId;
    private String md5ActionId;
    /**
     * Holds both requests' subscriptions; clear() disposes them but, unlike dispose(), leaves the
     * container usable for later adds.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialogxml);

        // Each extra may be absent, in which case getStringExtra gives null and the matching
        // TextView shows empty text.
        Intent intent = getIntent();
        customerName = intent.getStringExtra("customerName");
        mobilePhone = intent.getStringExtra("mobilePhone");
        customerId = intent.getStringExtra("customerId");
        consultantId = intent.getStringExtra("consultantId");
        md5ActionId = intent.getStringExtra("md5ActionId");

        Log.e("Satan", "customerName-" + customerName + "mobilePhone-" + mobilePhone + "customerId-" +
                customerId + "consultantId-" + consultantId + md5ActionId+"md5ActionId-"+md5ActionId);


        initView();
    }

    private void initView() {
        mLogoBgIv = (ImageView) findViewById(R.id.iv_logo_bg);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_phone_num = (TextView) findViewById(R.id.tv_phone_num);

        tv_name.setText(customerName);
        tv_phone_num.setText(mobilePhone);

        tv_name.setTextColor(getResources().getColor(R.color.black));
        tv_phone_num.setTextColor(getResources().getColor(R.color.color_70767F));

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Drops the requests still running, so no call is registered and no dialer opens.
                mDisposables.clear();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The linear interpolator keeps the rotation at a constant speed instead of easing in and
        // out on every cycle.
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.dudu_rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        mLogoBgIv.startAnimation(operatingAnim);

        // The first request starts as soon as the view is built, with no user action; consultantId
        // may be null here.
        postCallPhone(consultantId);

    }


    private void postCallPhone(String id) {

        // doOnSubscribe adds the Disposable before any result arrives, so clearing mDisposables
        // from cancel or onDestroy can stop a call that is still in flight.
        RetrofitClient.getApiService().postCallPhone(id)
                .compose(new NetworkNoViewTransformer<DialogBean>())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new RxCallback<DialogBean>() {

                    @Override
                    public void onSuccess(@Nullable DialogBean data) {
                        // Only a non-empty result leads to the second request; otherwise nothing
                        // further happens and the dialog keeps spinning.
                        if (!Judge.isEmpty(data)) {

                            Log.e("Satan", data.getXphone());
                            Log.e("Satan", data.getCaller());
                            Log.e("Satan", data.getEmpId());

                            // The customer's number from the intent becomes the callee, while
                            // xphone from this response is the number later dialled.
                            outcall(data.getEmpId(), data.getCaller(), data.getXphone(), mobilePhone);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToastShort(DialogActivity.this, e.getMessage());
                        Log.d("hy", String.valueOf(e.getMessage()));
                    }
                });
    }

    private void outcall(String empId, String caller, String xphone, String
            callee) {
        // These keys become the JSON body; customerId is sent twice, once as typeId and once as
        // potentialCustomersId.
        Map<String, Object> map = new HashMap<>();
        map.put("empId", empId);
        map.put("caller", caller);
        map.put("xphone", xphone);
        map.put("callee", callee);//被叫号
        map.put("callType", "APP");//固定传
        map.put("businessType", "ACall");   //固定传
        map.put("typeId", customerId);    //关联ID
        map.put("potentialCustomersId", customerId);
        map.put("md5ActionId", md5ActionId);

        RetrofitClient.getApiService().outcall(mapToJsonBody(map))
                .compose(new NetworkNoViewTransformer<String>())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new RxCallback<String>() {

                    @Override
                    public void onSuccess(@Nullable String data) {
                        Log.d("hy", "结束挂断成功==>" + data);
                        // ACTION_DIAL only opens the dialer with xphone filled in; the user still
                        // has to place the call.
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + xphone));
                        // The dialer is started from the application context, which is not an
                        // activity, so FLAG_ACTIVITY_NEW_TASK is needed for the start to succeed.
                        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaseApplication.getInstance().getApplicationContext().startActivity(dialIntent);
                        finish();
                        Log.e("Satan", "结束");

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToastShort(DialogActivity.this, e.getMessage());
                        Log.d("hy", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * Gson turns the map into a JSON object, for example
     * {"callType":"APP","businessType":"ACall",...}. By default Gson leaves out null values, so a
     * missing md5ActionId drops that key. HashMap gives no fixed key order.
     */
    public static RequestBody mapToJsonBody(Map map) {
        Gson gson = new Gson();
        String gsonString = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType
                .parse("application/json;charset=UTF-8"), gsonString);
        return body;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops a late response from calling finish, showing a toast or opening the
        // dialer after the activity is gone.
        mDisposables.clear();
        Log.e("Satan", "清除");
    }
}
