/*
 * Handles WeChat SDK callbacks for login and sharing. onCreate and onNewIntent pass the launching
 * intent to IWXAPI.handleIntent, which calls onReq or onResp; onResp passes a login code to three
 * GlobalAppUpdateUtils methods and then finishes the activity. The private helpers make up a login
 * chain. getAccess_token trades a code for a token, getUserMesg fills the profile fields and the
 * "userinfo" preferences, and doNewLoginAction or doBindChangetoWechat send those fields to the
 * backend. After a login, getDetailsNew stores the user detail and roles, and toNextPage opens a
 * page based on how many roles were stored.
 */
package com.galnovex.dms.cyx.test.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.ChangeWechatActivity;
import com.galnovex.dms.cyx.MainActivityNew;
import com.galnovex.dms.cyx.VerifyIdentityActivity;
import com.galnovex.dms.cyx.bean.DetailNewListBean;
import com.galnovex.dms.cyx.bean.Dictdata_AppRolesBeanWithName;
import com.galnovex.dms.cyx.bean.NewDeatilbean;
import com.galnovex.dms.cyx.bean.NewLoginBean;
import com.galnovex.dms.cyx.login.RoleSelectionActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.DeviceUtils;
import com.galnovex.dms.cyx.utils.GlobalAppUpdateUtils;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.ObjectSaveUtils;
import com.galnovex.dms.cyx.utils.PreferencesUtils;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.StringUtil;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Registered as the event handler so that handleIntent can deliver WeChat requests and responses
 * to onReq and onResp.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private Retrofit retrofit;
	/**
	 * Rebuilt by each WeChat HTTP helper, so it only ever holds the service from the latest call.
	 */
	private Login_Api baiduInterface;
	private IWXAPI api;
	/**
	 * Set from the token response in getAccess_token and read later by the login and bind
	 * requests, so those requests carry a null openId until that response arrives.
	 */
	private String openid;
	private String nickname;
	private String sex;
	private String headimgurl;
	private String province;
	private String city;
	private String country;
	/**
	 * Keeps the custom state value returned with the last login response.
	 */
	private String state;
	private SharedPreferences sp;
	/**
	 * Shared editor for the "userinfo" preferences. Every callback writes through it and commits,
	 * so values written by one request sit beside values written by another.
	 */
	private SharedPreferences.Editor et;
	private Context context;
	/**
	 * Never assigned here; code in this activity uses context instead.
	 */
	private Context mContext;
	/**
	 * The preferences, editor and loading dialog are set up before handleIntent runs, because the
	 * callbacks it triggers can reach code that uses them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		sp = getSharedPreferences("userinfo", MODE_PRIVATE);
		et = sp.edit();
		context = this;
		loading = new DialogCenterLoading(context);

		Log.e("微信登录onCreate", "111111111====");
		// handleIntent runs inside try so that a bad or foreign intent is only logged and does not
		// crash the activity.
		try {
			Intent intent = getIntent();
			api.handleIntent(intent, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.e("微信登录onNewIntent", "111111111====");
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	/**
	 * Requests sent from WeChat are only logged.
	 */
	@Override
	public void onReq(BaseReq req) {
		Log.e("微信回调结果", "0====");
	}



	/**
	 * 微信响应回调的结果
	 */
	@Override
	public void onResp(BaseResp baseResp) {
		Log.e("微信响应结果", "0====");
		// Only ERR_OK has a case. Cancelled, denied or failed responses go straight to the finish
		// call after the switch.
		switch (baseResp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				// For a share result, finish is called before the toast. The toast still shows
				// because it is built on the activity context and is not tied to the window.
				if (baseResp.getType() == 2) {//分享
					finish();
					Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
				} else {//登录
					// Any successful response that is not type 2 is cast to SendAuth.Resp, so
					// another response type here would throw ClassCastException.
					SendAuth.Resp resp = (SendAuth.Resp) baseResp;
					if (resp != null) {
						//请求码
						String code = resp.code;
						//自定义信息
						state = resp.state;
						// The same authorisation code goes to all three handlers. Each one decides
						// for itself whether it was waiting for a WeChat login, a WeChat change or
						// a mobile-code flow.
						GlobalAppUpdateUtils.toWXLogin(code);
						GlobalAppUpdateUtils.toChangeWX(code);
						GlobalAppUpdateUtils.toMobileCodeWX(code);
					}
				}
		}
		// Reached for every error code, so the activity closes after each callback.
		finish();
	}

	/**
	 * 拿到access_token 的请求操作
	 * @param code
	 */
	private void getAccess_token(String code) {

		// The code is put straight into the OAuth token-exchange query, together with the app id,
		// the secret and grant_type=authorization_code.
		String path = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID" +
				"&secret=YOUR_WECHAT_APP_SECRET&code="+code+"&grant_type=authorization_code";

		retrofit = new Retrofit.Builder()
				.baseUrl("https://api.weixin.qq.com/")
				.addConverterFactory(GsonConverterFactory.create())
				.client(new OkHttpClient())
				.build();

		baiduInterface = retrofit.create(Login_Api.class);
		// enqueue runs the request off the main thread. Its result is handed to the callback
		// below, which then starts getUserMesg.
		baiduInterface.baidu(path).enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				// the body carries access and refresh tokens, so it is not logged
				Log.e("请求码成功","onResponse");
				JsonObject object = response.body();
				String access_token = object.get("access_token").getAsString();
				String expires_in = object.get("expires_in").getAsString();
				String refresh_token = object.get("refresh_token").getAsString();
				// openid is kept in the field because the login and bind requests read it after
				// this callback ends.
				openid = object.get("openid").getAsString();
				String scope = object.get("scope").getAsString();
				String unionid = object.get("unionid").getAsString();
				// The profile can only be fetched with both the access token and the openid, so
				// the two requests must run in this order.
				getUserMesg(access_token,openid);
			}

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				Log.e("请求码失败","onResponse: "+t);
			}
		});
	}

	/**
	 * 获取用户个人信息（微信）
	 * @param access_token
	 * @param openid
	 */
	private void getUserMesg(String access_token, String openid) {
		//获取个人信息
		String path ="https://api.weixin.qq.com/sns/userinfo?access_token="+access_token+"&openid="+openid;
		retrofit = new Retrofit.Builder()
				.baseUrl("https://api.weixin.qq.com/")
				.addConverterFactory(GsonConverterFactory.create())
				.client(new OkHttpClient())
				.build();

		baiduInterface = retrofit.create(Login_Api.class);
		baiduInterface.baidu(path).enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				// Logs the whole profile body.
				Log.e("获取个人信息成功","onResponse: "+String.valueOf(response.body()));
				JsonObject object = response.body();
				// The profile values go into fields first, because the login and bind methods read
				// these fields rather than the preferences.
				nickname = object.get("nickname").getAsString();
				sex = object.get("sex").getAsString();
				String language = object.get("language").getAsString();
				headimgurl = object.get("headimgurl").getAsString();
				String unionid = object.get("unionid").getAsString();
				province = object.get("province").getAsString();
				city = object.get("city").getAsString();
				country = object.get("country").getAsString();

				//存储用户个人信息
				et.putString("nickname",nickname);
				et.putString("sex",sex);
				et.putString("headimgurl",headimgurl);
				et.putString("city",city);
				et.putString("province",province);
				et.putString("country",country);
				et.putString("openid",openid);
				// commit writes at once and blocks until the data is on disk, so anything read
				// later from "userinfo" sees the profile.
				et.commit();
			}

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				Log.e("获取个人信息失败","onResponse: "+t);
			}
		});

	}

	/**
	 * 绑定微信
	 */
	private void doBindChangetoWechat() {

		// The bind request reuses the profile fields, so getUserMesg must have finished before
		// this method runs or the fields are still null.
		Map<String, Object> params = new HashMap<>();
		params.put("checkCode","");
		params.put("city",city);
		params.put("country",country);
		params.put("headPortrait",headimgurl);
		params.put("nickname",nickname);
		params.put("openId",openid);
		params.put("phone","");
		params.put("province",province);
		params.put("smsType","4");

		// rxSchedulerHelper sets the threads for the request, and CommonSubscriber gets the
		// loading dialog and this activity along with each result.
		RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
				.bindWeChart(NetUtil.mapToJsonBody(params))
				.compose(RxUtils.rxSchedulerHelper())
				.subscribe(new CommonSubscriber<JsonObject>(loading, this) {
					@Override
					public void onNext(JsonObject baseModel) {
						JsonObject object = baseModel;
						// Reads the "success" flag straight from the raw JSON. On success it
						// closes ChangeWechatActivity through its static instance so the user
						// returns to where they were before that page.
						if (object.get("success").getAsBoolean()){
							Toast.makeText(WXEntryActivity.this, "绑定微信号成功", Toast.LENGTH_SHORT).show();
							ChangeWechatActivity.instance.finish();
						}
					}
				});
	}
	/**
	 * 是否绑定回调
	 */
	private void getIsBindWechat(){

	}
	private DialogCenterLoading loading;
	private List<NewDeatilbean.DataBean.RolesBean> newAppRolesBeans;
	private List<DetailNewListBean.DataBean.RolesBean> newAppRolesBeansMoreRole;
	/**
	 * Filled by getDetailsNew. toNextPage reads entry 0 when only one role exists.
	 */
	private List<Dictdata_AppRolesBeanWithName> moreRoleCodeList = new ArrayList<>();
	/**
	 * Role codes gathered by getNewDetail from the local role table.
	 */
	private List<String> roleCodeList = new ArrayList<>();
	private NewLoginBean.DataBean.RDataBean newLoginbean;
	/**
	 * 账号登录
	 */
	@SuppressLint("CheckResult")
	private void doNewLoginAction() {

		// Logs in with only the WeChat openId, device id, push registration id and the stored
		// organisation id. The phone and password fields are sent empty.
		Map<String,Object> params = new HashMap<>();
		params.clear();
		params.put("phone","");
		params.put("checkCode","");
		params.put("deviceId", DeviceUtils.getUniqueId(this));
		params.put("regId",PreferencesUtils.getString(this,"cn.jpush.android.REGISTRATION_ID"));
		params.put("groupCode",sp.getString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID,""));
		params.put("loginType","3");
		params.put("openId",openid);
		params.put("password","");
		params.put("username","");
		params.put("verificationCode","");
		params.put("appId","hq");
		Log.e("Login",params.toString());

		RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
				.newLogin(NetUtil.mapToJsonBody(params))
				.compose(RxUtils.rxSchedulerHelper())
				.subscribe(new CommonSubscriber<Response<NewLoginBean>>(loading, this) {
					@Override
					public void onNext(Response<NewLoginBean> baseModel) {
						// A response with no body is ignored.
						if (baseModel.body() != null) {
							// An empty error message means the login worked. The JWT and user id
							// are stored before getDetailsNew, which needs the new session.
							if (TextUtils.isEmpty(baseModel.body().getErrMsg())) {
								et.putString("jwt",baseModel.body().getData().getJwt());
								et.putString("user_id",StringUtil.toValidateString(baseModel.body().getData().getRData().getUserId()));
								et.commit();
								newLoginbean = baseModel.body().getData().getRData();
								getDetailsNew();
								et.commit();
							}else {
								// If the backend returns an error message, the WeChat profile is
								// sent on to VerifyIdentityActivity so the user can continue
								// there. The country field goes under the "district" key.
								Intent intent = new Intent(WXEntryActivity.this, VerifyIdentityActivity.class);
								intent.putExtra("openid",openid);
								intent.putExtra("province",province);
								intent.putExtra("city",city);
								intent.putExtra("district",country);
								intent.putExtra("headPortrait",headimgurl);
								intent.putExtra("nickname",nickname);
								startActivity(intent);
							}
						}
					}
				});
	}
	/**
	 * 获取明细
	 */
	@SuppressLint("CheckResult")
	private void getNewDetail() {
		// Stores the user detail in preferences. It then replaces the local role table with the
		// returned roles and reads the codes back from it before routing.
		RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).getNewDetail()
				.compose(RxUtils.rxSchedulerHelper())
				.subscribe(new CommonSubscriber<NewDeatilbean>(loading, this) {
					@Override
					public void onNext(NewDeatilbean bean) {
						if (bean.isSuccess()) {

							et.putString("employee_name", StringUtil.toValidateString(bean.getData().getDetail().getEmployeeName()));
							et.putString("employee_no", StringUtil.toValidateString(bean.getData().getDetail().getEmployeeNo()));
							et.putString("dealer_no", StringUtil.toValidateString(bean.getData().getDetail().getDealerCode()));
							et.putString("dealerName", StringUtil.toValidateString(bean.getData().getDetail().getDealerName()));
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(bean.getData().getDetail().getIsGroup()));
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, StringUtil.toValidateString(bean.getData().getDetail().getOrganzationId()));
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(bean.getData().getDetail().getOrganzationIdArray()));
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(bean.getData().getDetail().getOrganizationName()));
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(bean.getData().getDetail().getOrganizationCode()));
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, bean.getData().getDetail().getPhone());
							et.commit();
							newAppRolesBeans = bean.getData().getRoles();

							// The table is reset before it is read, so the loop below only sees
							// roles from this response.
							SqlLiteUtil.resetDictDataNewAppRoles(WXEntryActivity.this,newAppRolesBeans);



							// getRolesListCurrent is called again for the bound check and for each
							// item, so the table is re-read every time the loop runs.
							for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).size(); i++) {

								roleCodeList.add(SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).get(i).getROLE());
							}
							toNextPage();
						}
					}
				});
	}
	/**
	 * 获取用户信息
	 */
	private void getDetailsNew() {
		// Shown here and closed only in toNextPage, once a page is chosen.
		loading.show();
		RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
				.getDetailsNews()
				.compose(RxUtils.rxSchedulerHelper())
				.subscribe(new CommonSubscriber<DetailNewListBean>(loading, this) {
					@Override
					public void onNext(DetailNewListBean bean) {

						// A response that fails or has null data stores nothing and does not
						// route, so the user stays on this screen.
						if (bean.isSuccess()&&bean.getData()!=null) {
							et.putString("employee_name", StringUtil.toValidateString(bean.getData().getDetail().getEmployeeName()));
							et.putString("dealer_no", StringUtil.toValidateString(bean.getData().getDetail().getDealerCode()));
							et.putString("dealerName", StringUtil.toValidateString(bean.getData().getDetail().getDealerName()));
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(bean.getData().getDetail().getIsGroup()));
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(bean.getData().getDetail().getOrganzationIdArray()));
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(bean.getData().getDetail().getOrganizationName()));
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(bean.getData().getDetail().getOrganizationCode()));
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, bean.getData().getDetail().getMobilePhone());
							et.putString(Configure.EXIT_PHONE,bean.getData().getExistPhone());
							et.commit();
							newAppRolesBeansMoreRole = bean.getData().getRoles();
							// Rebuilds the local role table from this response. Every row is then
							// appended to moreRoleCodeList, which is never cleared, so a second
							// call adds its rows after the first.
							SqlLiteUtil.resetDictDataNewAppMoreRoles(WXEntryActivity.this,newAppRolesBeansMoreRole);
							for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).size(); i++) {
								moreRoleCodeList.add(SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).get(i));
							}
							toNextPage();
						}

					}
				});

	}
	/**
	 * 选择角色页面
	 */
	private void toNextPage() {
		// One stored role opens the main page with that role saved as current. Its DEALER_CODE and
		// object come from the first entry of moreRoleCodeList. With more than one role the user
		// picks one on the selection page. With zero roles neither branch runs, so the dialog
		// stays open and no page opens.
		if (SqlLiteUtil.getRolesCountCurrent(this) == 1) {
			loading.close();
			et.putString("currentRole", SqlLiteUtil.getRoleCurrent(this));
			et.putString(Configure.OWNER_CODE, moreRoleCodeList.get(0).getDEALER_CODE());
			et.commit();
			ObjectSaveUtils.saveObject(this, "roleData", moreRoleCodeList.get(0));
			startActivity(new Intent(this, MainActivityNew.class));
			finish();
		} else if (SqlLiteUtil.getRolesCountCurrent(this) > 1) {
			loading.close();
			Intent intent = new Intent(this, RoleSelectionActivity.class);
			// Tells RoleSelectionActivity it was opened after a login.
			intent.putExtra("comeFrom", "LoginActivity");
			startActivity(intent);
			finish();
		}
	}
	/**
	 * Opens VerifyIdentityActivity without the profile extras that the failed-login path in
	 * doNewLoginAction adds.
	 */
	private void doVerifyIdentity() {
		Intent intent = new Intent(WXEntryActivity.this, VerifyIdentityActivity.class);
		startActivity(intent);
	}
}
