/*
 * Receives WeChat SDK callbacks for this app. onCreate and onNewIntent pass the incoming intent to
 * the IWXAPI, which calls onReq or onResp, and onResp hands a successful authorization code to
 * three GlobalAppUpdateUtils calls before finishing. The private methods form request chains over
 * shared fields: getAccess_token trades a code for a token and openid, then getUserMesg fills the
 * profile fields and the "userinfo" preferences; doNewLoginAction logs in with openid, then
 * getDetailsNew stores details and roles and toNextPage routes by role count. The profile fields
 * must be filled before doBindChangetoWechat or doNewLoginAction send them.
 */
package com.galnovex.dms.beiqi.wxapi;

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

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Created in onCreate and reused by onNewIntent, which the platform only delivers to an
	 * instance that has already run onCreate.
	 */
	private IWXAPI api;
	/**
	 * Both this and baiduInterface are rebuilt inside each WeChat HTTP method, so each call
	 * replaces the previous instances.
	 */
	private Retrofit retrofit;
	private Login_Api baiduInterface;
	/**
	 * Set in the access-token callback and read by the bind and login requests and the
	 * identity-verification intent; null until that callback runs.
	 */
	private String openid;
	/**
	 * These profile fields stay null until getUserMesg's callback assigns them from the userinfo
	 * response.
	 */
	private String nickname;
	private String sex;
	private String headimgurl;
	private String province;
	private String city;
	private Context context;
	private String country;
	/**
	 * Holds the state string returned with the auth response in onResp.
	 */
	private String state;
	private Context mContext;
	private DialogCenterLoading loading;
	/**
	 * Backed by the "userinfo" preferences file; et is one editor shared by every callback, so
	 * each commit also writes any puts left pending by another callback.
	 */
	private SharedPreferences sp;
	private SharedPreferences.Editor et;
	private NewLoginBean.DataBean.RDataBean newLoginbean;
	/**
	 * Filled by getDetailsNew and read first by toNextPage; it is only ever appended to, so a
	 * second detail load adds its roles after the first.
	 */
	private List<DetailNewListBean.DataBean.RolesBean> newAppRolesBeansMoreRole;
	private List<Dictdata_AppRolesBeanWithName> moreRoleCodeList = new ArrayList<>();
	/**
	 * Collects role codes in getNewDetail; like moreRoleCodeList it is appended to and never
	 * cleared here.
	 */
	private List<String> roleCodeList = new ArrayList<>();
	private List<NewDeatilbean.DataBean.RolesBean> newAppRolesBeans;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The third argument false turns off the SDK's signature check for the calling app.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		et = sp.edit();
		context = this;
		// The same dialog is passed to every CommonSubscriber and closed in toNextPage.
		loading = new DialogCenterLoading(context);
		Log.e("微信登录onCreate", "111111111====");

		// Exceptions from handleIntent are printed. When one is thrown, onResp is not reached, so
		// this method finishes the activity itself.
		try {
			Intent intent = getIntent();
			// Parses the intent and calls back onReq or onResp on this handler.
			api.handleIntent(intent, this);
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.e("微信登录onNewIntent", "111111111====");
		// Replaces the stored intent so a later getIntent returns this one rather than the launch
		// intent.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	// 微信发送请求到第三方应用时，会回调到该方法
	@Override
	public void onReq(BaseReq req) {
		// Requests started from WeChat are only logged.
		Log.e("微信回调结果", "0====");
	}

	// 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
	@Override
	public void onResp(BaseResp resp) {
		Log.e("微信响应结果", "0====");
		// Denied and cancelled results, and any code not listed, skip all work and reach only the
		// finish after the switch.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			break;
		case BaseResp.ErrCode.ERR_OK:
			// 类型2为分享，否则为授权登录，回调授权码
			if (resp.getType() == 2) {
				finish();
				Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
			} else {
				// Any successful response whose type is not 2 is treated as an authorization
				// response carrying a one-time code.
				SendAuth.Resp resp1 = (SendAuth.Resp) resp;
				if (resp1 != null) {
					String code = resp1.code;
					state = resp1.state;
					// The same code is handed to all three helpers, in this order.
					GlobalAppUpdateUtils.toWXLogin(code);
					GlobalAppUpdateUtils.toChangeWX(code);
					GlobalAppUpdateUtils.toMobileCodeWX(code);
				}
			}
			break;
		}
		// Reached for every errCode, so the activity closes after each response.
		finish();
	}

	/**
	 * 用授权code获取access_token
	 */
	private void getAccess_token(String code) {
		// The code is appended without URL encoding and the request uses grant_type
		// authorization_code.
		String access_token_Url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code";
		retrofit = new Retrofit.Builder()
				.baseUrl("https://api.weixin.qq.com/")
				.addConverterFactory(GsonConverterFactory.create())
				.client(new OkHttpClient()).build();
		baiduInterface = retrofit.create(Login_Api.class);
		Call<JsonObject> call = baiduInterface.baidu(access_token_Url);
		// Runs asynchronously; Retrofit on Android delivers these callbacks on the main thread, so
		// fields can be set here without extra locking.
		call.enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				Log.e("请求码成功", "onResponse: " + response.code());
				JsonObject body = response.body();
				// get returns null for a missing member, so the token and openid must be present
				// before anything is read.
				if (body == null || !body.has("access_token") || !body.has("openid")) {
					return;
				}
				String accessToken = body.get("access_token").getAsString();
				body.get("expires_in").getAsString();
				body.get("refresh_token").getAsString();
				openid = body.get("openid").getAsString();
				body.get("scope").getAsString();
				if (body.has("unionid")) body.get("unionid").getAsString();
				// Chains the second request using the token from this response and the openid just
				// stored in the field.
				getUserMesg(accessToken, openid);

			}

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				Log.e("请求码失败", "onResponse: " + t);
			}
		});
	}

	/**
	 * get_userInfor获取用户信息
	 */
	private void getUserMesg(String accessToken, final String openid) {
		// The openid parameter shadows the field of the same name; both hold the same value when
		// called from getAccess_token.
		String userMessageUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openid;
		retrofit = new Retrofit.Builder()
				.baseUrl("https://api.weixin.qq.com/")
				.addConverterFactory(GsonConverterFactory.create())
				.client(new OkHttpClient()).build();
		baiduInterface = retrofit.create(Login_Api.class);
		Call<JsonObject> call = baiduInterface.baidu(userMessageUrl);
		call.enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				Log.e("获取个人信息成功", "onResponse: " + response.body());
				JsonObject body = response.body();
				// The profile keys read here must be present; the dropped values are read only
				// when present.
				if (body == null || !body.has("nickname")) {
					return;
				}
				nickname = body.get("nickname").getAsString();//用户昵称
				// The sex value comes back as a number; getAsString returns its text, so 1 is
				// stored as "1".
				sex = body.get("sex").getAsString();//用户的性别
				if (body.has("language")) body.get("language").getAsString();//用户语言
				headimgurl = body.get("headimgurl").getAsString();//用户头像
				if (body.has("unionid")) body.get("unionid").getAsString();
				province = body.get("province").getAsString();//用户个人资料填写的省份
				city = body.get("city").getAsString();//城市
				country = body.get("country").getAsString();
				// The profile is both kept in fields for later requests and persisted so other
				// screens can read it.
				et.putString("nickname", nickname);
				et.putString("sex", sex);
				et.putString("headimgurl", headimgurl);
				et.putString("city", city);
				et.putString("province", province);
				et.putString("country", country);

				et.putString("openid", openid);
				// commit writes synchronously on the main thread; its boolean result is not
				// checked.
				et.commit();
			}

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				Log.e("获取个人信息失败", "onResponse: " + t);
			}
		});
	}

	// 更换微信
	private void doBindChangetoWechat() {
		// The request body is built from the profile fields, so getUserMesg must have completed
		// first; phone and checkCode go out empty with smsType 4.
		Map<String, String> map = new HashMap<>();

		map.put("checkCode", "");
		map.put("city", city);
		map.put("country", country);
		map.put("headPortrait", headimgurl);
		map.put("nickname", nickname);
		map.put("openId", openid);
		map.put("phone", "");
		map.put("province", province);
		map.put("smsType", "4");

		RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
				.bindWeChart(NetUtil.mapToJsonBody(map))
				.compose(RxUtils.<JsonObject>rxSchedulerHelper())
				.subscribe(new CommonSubscriber<JsonObject>(loading, this) {
					@Override
					public void onNext(JsonObject baseData) {
						// When success is false nothing is shown and no screen is closed.
						if (baseData.get("success").getAsBoolean()) {
							Toast.makeText(WXEntryActivity.this, "绑定微信号成功", Toast.LENGTH_SHORT).show();
							// Closes the change-WeChat screen through its static instance
							// reference.
							ChangeWechatActivity.instance.finish();
						}
					}
				});
	}

	// 获取绑定的微信状态
	private void getIsBindWechat() {
	}

	// 微信登录
	@SuppressLint("CheckResult")
	private void doNewLoginAction() {
		Map<String, String> map = new HashMap<String, String>();
		map.clear();
		map.put("phone", "");
		map.put("checkCode", "");
		// The device id, the push registration id from preferences and the stored organization id
		// identify this login; groupCode falls back to "" when no organization id was saved.
		map.put("deviceId", DeviceUtils.getUniqueId(this));
		map.put("regId", PreferencesUtils.getString(this, "cn.jpush.android.REGISTRATION_ID"));
		map.put("groupCode", sp.getString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, ""));
		// Login type 3 carries only the openId, with every password and code field blank.
		map.put("loginType", "3");
		map.put("openId", openid);
		map.put("password", "");
		map.put("username", "");
		map.put("verificationCode", "");
		map.put("appId", "hq");
		Log.e("Login", map.toString());

		RetrofitUtils.getInstance(this).getRetrofit()
				.create(Login_Api.class)
				.newLogin(NetUtil.mapToJsonBody(map))
				.compose(RxUtils.<Response<NewLoginBean>>rxSchedulerHelper())
				.subscribe(new CommonSubscriber<Response<NewLoginBean>>(loading, this) {
					@Override
					public void onNext(Response<NewLoginBean> newLoginBean) {
						if (newLoginBean.body() != null) {
							// Any non-empty errMsg routes to identity verification with the WeChat
							// profile; the country field travels under the extra key "district".
							if (!TextUtils.isEmpty(newLoginBean.body().getErrMsg())) {
								// 跳转到验证身份界面

								Intent intent = new Intent(WXEntryActivity.this, VerifyIdentityActivity.class);
								intent.putExtra("openid", openid);
								intent.putExtra("province", province);
								intent.putExtra("city", city);
								intent.putExtra("district", country);
								intent.putExtra("headPortrait", headimgurl);
								intent.putExtra("nickname", nickname);
								startActivity(intent);
							} else {
								// 保存jwt和用户id
								et.putString("jwt", newLoginBean.body().getData().getJwt());
								et.putString("user_id", StringUtil.toValidateString(newLoginBean.body().getData().getRData().getUserId()));
								et.commit();

								newLoginbean = newLoginBean.body().getData().getRData();
								// Starts the detail request; routing happens later in its
								// callback, not when this method returns.
								getDetailsNew();
								et.commit();
							}
						}
					}
				});
	}

	// 获取用户详情及角色
	private void getDetailsNew() {
		// Shown here explicitly and closed by toNextPage on every branch there.
		loading.show();
		RetrofitUtils.getInstance(this).getRetrofit()
				.create(Login_Api.class)
				.getDetailsNews()
				.compose(RxUtils.<DetailNewListBean>rxSchedulerHelper())
				.subscribe(new CommonSubscriber<DetailNewListBean>(loading, this) {
					@Override
					public void onNext(DetailNewListBean newLoginBean) {
						// Without success and data nothing is stored and toNextPage is not
						// reached.
						if (newLoginBean.isSuccess() && newLoginBean.getData() != null) {
							et.putString("employee_name", StringUtil.toValidateString(newLoginBean.getData().getDetail().getEmployeeName()));
							et.putString("dealer_no", StringUtil.toValidateString(newLoginBean.getData().getDetail().getDealerCode()));
							et.putString("dealerName", StringUtil.toValidateString(newLoginBean.getData().getDetail().getDealerName()));
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(newLoginBean.getData().getDetail().getIsGroup()));
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(newLoginBean.getData().getDetail().getOrganzationIdArray()));
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(newLoginBean.getData().getDetail().getOrganizationName()));
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(newLoginBean.getData().getDetail().getOrganizationCode()));
							// These two values are put without toValidateString; putString with a
							// null value removes the key instead of storing text.
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, newLoginBean.getData().getDetail().getMobilePhone());
							et.putString(Configure.EXIT_PHONE, newLoginBean.getData().getExistPhone());

							et.commit();

							newAppRolesBeansMoreRole = newLoginBean.getData().getRoles();

							// Replaces the stored role table with this user's roles, which
							// toNextPage then counts.
							SqlLiteUtil.resetDictDataNewAppMoreRoles(WXEntryActivity.this, newAppRolesBeansMoreRole);

							// The role list is re-read from storage on each step; with 3 roles it
							// is fetched 7 times, 4 size checks plus 3 gets.
							for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).size(); i++) {
								moreRoleCodeList.add(SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).get(i));
							}
							toNextPage();
						}
					}
				});
	}

	/**
	 * Loads the same user detail from another endpoint, also storing employee number and
	 * organization id, and collects only role codes before routing.
	 */
	@SuppressLint("CheckResult")
	private void getNewDetail() {
		// 调用getDetail
		RetrofitUtils.getInstance(this).getRetrofit()
				.create(Login_Api.class)
				.getNewDetail()
				.compose(RxUtils.<NewDeatilbean>rxSchedulerHelper())
				.subscribe(new CommonSubscriber<NewDeatilbean>(loading, this) {
					@Override
					public void onNext(NewDeatilbean newLoginBean) {
						if (newLoginBean.isSuccess()) {
							et.putString("employee_name", StringUtil.toValidateString(newLoginBean.getData().getDetail().getEmployeeName()));
							et.putString("employee_no", StringUtil.toValidateString(newLoginBean.getData().getDetail().getEmployeeNo()));

							et.putString("dealer_no", StringUtil.toValidateString(newLoginBean.getData().getDetail().getDealerCode()));
							et.putString("dealerName", StringUtil.toValidateString(newLoginBean.getData().getDetail().getDealerName()));
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(newLoginBean.getData().getDetail().getIsGroup()));
							// This is the organization id that doNewLoginAction later sends as
							// groupCode.
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, StringUtil.toValidateString(newLoginBean.getData().getDetail().getOrganzationId()));
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(newLoginBean.getData().getDetail().getOrganzationIdArray()));
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(newLoginBean.getData().getDetail().getOrganizationName()));
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(newLoginBean.getData().getDetail().getOrganizationCode()));
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, newLoginBean.getData().getDetail().getPhone());

							et.commit();

							newAppRolesBeans = newLoginBean.getData().getRoles();

							// Uses the other reset method matching this endpoint's role type,
							// before the count in toNextPage reads the table.
							SqlLiteUtil.resetDictDataNewAppRoles(WXEntryActivity.this, newAppRolesBeans);

							for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).size(); i++) {
								roleCodeList.add(SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).get(i).getROLE());
							}
							toNextPage();
						}
					}
				});
	}

	/**
	 * Routes by the number of roles stored for the current user: exactly one goes straight to the
	 * main screen, more than one goes to role selection. With zero roles the loading dialog is
	 * closed and this activity finishes.
	 */
	private void toNextPage() {

		// The role count is read again for the second branch, so both checks see the table as
		// stored at that moment.
		if (SqlLiteUtil.getRolesCountCurrent(this) == 1) {
			loading.close();
			// 单一角色直接进入主界面
			et.putString("currentRole", SqlLiteUtil.getRoleCurrent(this));
			// The owner code is the dealer code of the first entry in moreRoleCodeList, or of the
			// stored role table counted above when that list was not filled.
			Dictdata_AppRolesBeanWithName firstRole = moreRoleCodeList.isEmpty()
					? SqlLiteUtil.getRolesListCurrent(this).get(0) : moreRoleCodeList.get(0);
			// Example: one stored role with dealer code D1 saves D1 as the owner code and that
			// role object as "roleData".
			et.putString(Configure.OWNER_CODE, firstRole.getDEALER_CODE());
			et.commit();
			ObjectSaveUtils.saveObject(this, "roleData", firstRole);
			startActivity(new Intent(this, MainActivityNew.class));
			// Finishing after the main screen starts removes this callback activity from the back
			// stack.
			finish();
		} else if (SqlLiteUtil.getRolesCountCurrent(this) > 1) {
			loading.close();
			// 多个角色时进入角色选择
			Intent roleIntent = new Intent(this, RoleSelectionActivity.class);
			// Tells the role-selection screen this launch follows a login.
			roleIntent.putExtra("comeFrom", "LoginActivity");
			startActivity(roleIntent);
			finish();
		} else {
			loading.close();
			finish();
		}
	}

	private void doVerifyIdentity() {
		// Opens identity verification with no extras, unlike the login path that passes the WeChat
		// profile.
		Intent intentx = new Intent(this, VerifyIdentityActivity.class);
		startActivity(intentx);
	}
}
