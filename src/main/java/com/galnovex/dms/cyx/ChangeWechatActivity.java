/*
 * Lets the user bind, replace or remove the WeChat account linked to the profile passed in the
 * "bussinessCardEntity" extra. Binding or replacing starts a WeChat SDK authorization request. The
 * resulting code arrives as a WXChangeEvent and is exchanged first for an access token and openid,
 * then for the WeChat user profile. That profile is stored in preferences and sent to the server
 * by doBindChangetoWechatFromWX. Removal goes through a confirmation dialog to
 * doBindChangetoWechat, and either server call ends the screen with RESULT_OK when it reports
 * success.
 */
package com.galnovex.dms.cyx;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.bean.MyEmpInfoBean;
import com.galnovex.dms.cyx.bean.WXChangeEvent;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @Package: com.galnovex.dms.cyx
 * @Description: 解绑或修改微信号
 */
public class ChangeWechatActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.btn_remove)
    TextView btnRemove;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    private String openId;//微信唯一标识
    /**
     * Static handle to the most recently created screen, set in onCreate and cleared in onDestroy.
     */
    public static ChangeWechatActivity instance;

    /**
     * Kept as a field so the unbind callback can dismiss it once the request succeeds.
     */
    private Dialog dialogIsNotBind;

    /**
     * Both fields are rebuilt on each token and userinfo request, so they hold only the latest
     * client.
     */
    private Retrofit retrofit;
    private Login_Api baiduInterface;
    private MyEmpInfoBean.DataBean bussinessCardEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_wechat_activity);
        ButterKnife.bind(this);
        instance = this;
        StatusBarUtil.darkMode(this, true);
        // Must be present, because initListener calls getOpenId() on it without a null check.
        bussinessCardEntity = (MyEmpInfoBean.DataBean) getIntent().getSerializableExtra("bussinessCardEntity");
        initListener();
    }

    private void initListener() {
        // An empty openId means no WeChat account is linked: the tips and the remove button are
        // hidden, and btn_save reads as a bind action at text size 20. Otherwise both are shown,
        // the nickname replaces the layout text only when it is non-empty, and btn_save reads as a
        // change action at size 17.
        if (TextUtils.isEmpty(bussinessCardEntity.getOpenId())) {
            tvTips.setVisibility(View.INVISIBLE);
            btnRemove.setVisibility(View.INVISIBLE);
            tvMobile.setText("您还未绑定微信！");
            btnSave.setText("绑定微信号");
            btnSave.setTextSize(20);
        } else {
            tvTips.setVisibility(View.VISIBLE);
            btnRemove.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bussinessCardEntity.getNickName())) {
                tvMobile.setText(bussinessCardEntity.getNickName());
            }
            btnSave.setText("更换微信号");
            btnSave.setTextSize(17);
        }

        tvLeft.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnRemove.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_save:
                toWechatLogin();
                break;
            case R.id.btn_remove:
                ToastRemoveWechatDialog();
                break;

        }
        // Recorded after the switch for every click, including back.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void toWechatLogin() {
        String app_id = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(this, app_id, false);
        // When WeChat is not installed, only a toast is shown and no request is sent.
        if (api != null && api.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            // The snsapi_userinfo scope is what later allows the sns/userinfo call; state is an
            // OAuth value that comes back with the code.
            req.scope = "snsapi_userinfo";
            req.state = "changeWechatActivity";
            api.sendReq(req);
        } else {
            Toast.makeText(this, "用户未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Delivered on the main thread, so the loading.show() call in getAccess_token happens there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXChangeEvent event) {
        String code = event.getCode();
        getAccess_token(code);
    }

    /**
     * First network step, which exchanges the authorization code at the sns/oauth2/access_token
     * endpoint. The full URL, including the code, is built here and passed to Login_Api.baidu
     * through RetrofitUtils.serverUrl. The request runs on a fresh Retrofit with a Gson converter,
     * so the reply parses to a JsonObject.
     */
    private void getAccess_token(String code) {
        loading.show();
        String path = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient())
                .build();

        baiduInterface = retrofit.create(Login_Api.class);
        baiduInterface.baidu(RetrofitUtils.serverUrl(path)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // the body holds access and refresh tokens, so it is not logged
                Log.e("请求码成功", "onResponse");
                JsonObject body = response.body();
                // A null body, or one without access_token or openid, stops the chain here and
                // closes the loading indicator; getUserMesg runs only when both are present.
                if (body == null || !body.has("access_token") || !body.has("openid")) {
                    loading.close();
                    return;
                }
                String access_token = body.get("access_token").getAsString();
                String expires_in = body.get("expires_in").getAsString();
                //刷新access_token有效期
                String refresh_token = body.get("refresh_token").getAsString();
                String openid = body.get("openid").getAsString();
                String scope = body.get("scope").getAsString();
                // unionid may be absent from the reply, so its absence becomes an empty string
                // instead of a failed read.
                String unionid = body.has("unionid") ? body.get("unionid").getAsString() : "";
                // Only access_token and openid are carried into the next step.
                getUserMesg(access_token, openid);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("请求码失败", "onResponse: " + t);
                // On network failure the loading indicator is closed and the chain ends without
                // any message to the user.
                loading.close();
            }
        });

    }

    /**
     * Second step, which fetches the WeChat profile for openId using the token, again on a new
     * Retrofit instance.
     */
    private void getUserMesg(String access_token, final String openId) {
        String path = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openId;

        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient())
                .build();
        baiduInterface = retrofit.create(Login_Api.class);

        baiduInterface.baidu(RetrofitUtils.serverUrl(path)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("获取个人信息成功", "onResponse: " + response.body());
                JsonObject body = response.body();
                // An errcode field marks a WeChat error reply, which ends the chain and closes the
                // loading indicator.
                if (body == null || body.has("errcode")) {
                    loading.close();
                    return;
                }
                String nickname = body.get("nickname").getAsString();
                String sex = body.get("sex").getAsString();
                String language = body.get("language").getAsString();
                String headimgurl = body.get("headimgurl").getAsString();
                String unionid = body.has("unionid") ? body.get("unionid").getAsString() : "";
                String province = body.get("province").getAsString();
                String city = body.get("city").getAsString();
                String country = body.get("country").getAsString();
                // Seven keys are written: nickname, sex, headimgurl, city, province, country and
                // the openid passed in.
                userInfo_editor.putString("nickname", nickname);
                userInfo_editor.putString("sex", sex);
                userInfo_editor.putString("headimgurl", headimgurl);
                userInfo_editor.putString("city", city);
                userInfo_editor.putString("province", province);
                userInfo_editor.putString("country", country);
                userInfo_editor.putString("openid", openId);
                // commit() writes synchronously before doBindChangetoWechatFromWX runs, and that
                // method reads these same keys back from sp.
                userInfo_editor.commit();
                doBindChangetoWechatFromWX();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("获取个人信息失败", "onResponse: " + t);
                loading.close();
            }
        });


    }

    /**
     * Builds a new confirmation dialog on each remove click; only tv_yes starts the unbind
     * request.
     */
    private void ToastRemoveWechatDialog() {
        dialogIsNotBind = new Dialog(this, R.style.MyBindDialog);
        dialogIsNotBind.setContentView(R.layout.isnot_binding_phonenum_dialog_two);
        TextView tvNo = dialogIsNotBind.findViewById(R.id.tv_no);
        TextView tvYes = dialogIsNotBind.findViewById(R.id.tv_yes);
        TextView tvDialogTitle = dialogIsNotBind.findViewById(R.id.tv_title);
        TextView tvDialogTips = dialogIsNotBind.findViewById(R.id.tv_tips);
        tvNo.setText("暂不解绑");
        tvYes.setText("确定解绑");

        tvDialogTitle.setText("是否确定解绑");
        tvDialogTips.setText("解绑后，将不可用微信进行快速登陆");
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                dialogIsNotBind.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The dialog is dismissed as soon as the request starts, not when it completes.
                doBindChangetoWechat();
                dialogIsNotBind.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialogIsNotBind.show();
        // Set after show(), so taps outside do not close the dialog and the user must pick one of
        // the two buttons.
        dialogIsNotBind.setCanceledOnTouchOutside(false);
    }

    /**
     *   绑定新的微信号
     */
    private void doBindChangetoWechatFromWX() {
        // Builds the bind request from the profile saved in getUserMesg, and any missing key
        // becomes "". checkCode and phone are sent empty, and smsType is "4".
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("checkCode", "");
        map.put("city", sp.getString("city", ""));
        map.put("country", sp.getString("country", ""));
        map.put("headPortrait", sp.getString("headimgurl", ""));
        map.put("nickname", sp.getString("nickname", ""));
        map.put("openId", sp.getString("openid", ""));
        map.put("phone", "");
        map.put("province", sp.getString("province", ""));
        map.put("smsType", "4");
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).bindWeChart(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject bindResultCardEntity) {
                        // Only a true success field closes the screen with RESULT_OK; a false one
                        // leaves it open with no toast.
                        if (bindResultCardEntity.get("success").getAsBoolean()) {
                            Toast.makeText(ChangeWechatActivity.this, "绑定微信号成功", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });

    }
    /**
     * 解除绑定
     */
    private void doBindChangetoWechat() {
        // Sends an empty map to the same bindWeChart endpoint used for binding, so no openId or
        // profile fields go with this request.
        HashMap map = new HashMap<>();
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).bindWeChart(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject bindResultCardEntity) {
                        // As with binding, only a true success field dismisses the dialog, shows
                        // the toast and finishes with RESULT_OK.
                        if (bindResultCardEntity.get("success").getAsBoolean()) {
                            dialogIsNotBind.dismiss();
                            Toast.makeText(ChangeWechatActivity.this, "微信号解绑成功", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips the clear when a newer screen has already replaced instance, so destroying an
        // older screen does not drop the newer one's reference.
        if (instance == this) {
            instance = null;
        }
        // Sets RESULT_OK with no data on every destroy, whether or not a bind or unbind happened.
        setResult(RESULT_OK);
    }
}
