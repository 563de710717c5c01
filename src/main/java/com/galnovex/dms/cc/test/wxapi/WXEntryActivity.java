/*
 * Handles the callbacks that the WeChat SDK sends back to this app and then routes the user
 * onward. onCreate and onNewIntent pass the incoming intent to the SDK, which calls onReq or
 * onResp; onResp either confirms a share or hands the authorization code to GlobalAppUpdateUtils,
 * and then closes the activity. The private helpers form a chain: getAccess_token exchanges a code
 * for a token and openid, then getUserMesg fetches the profile into the fields and the "userinfo"
 * preferences. doNewLoginAction logs in with that openid, then getDetailsNew stores details and
 * roles, and toNextPage picks the next screen from the role count. All steps share the profile
 * fields and the preference editor et.
 */
package com.galnovex.dms.cc.test.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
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
	 * Built in onCreate before handleIntent is first called; onNewIntent relies on it already
	 * being set.
	 */
	private IWXAPI api;
	/**
	 * Null until the token response in getAccess_token arrives; doNewLoginAction and
	 * doBindChangetoWechat send whatever value it holds at that moment.
	 */
	private String openid;

	private Retrofit retrofit;
	private Login_Api baiduInterface;

	private SharedPreferences sp;
	/**
	 * One editor shared by every callback, so puts from different steps go into the same pending
	 * batch until the next commit.
	 */
	private SharedPreferences.Editor et;


	/**
	 * Filled only by the profile response in getUserMesg; the login-failure intent and the bind
	 * request read them and get null if that response has not arrived.
	 */
	private String nickname,sex,headimgurl,city,province,country;
	private NewLoginBean.DataBean.RDataBean newLoginbean;
    private Context context;

    private DialogCenterLoading loading;
    private Context mContext;
    /**
     * Set from the auth response in onResp.
     */
    private String state;
    private List<NewDeatilbean.DataBean.RolesBean> newAppRolesBeans;
    private List<DetailNewListBean.DataBean.RolesBean> newAppRolesBeansMoreRole;
    /**
     * Appended to by getDetailsNew and never cleared here; toNextPage reads element 0, so it must
     * already hold an entry when the role count is 1.
     */
    private List<Dictdata_AppRolesBeanWithName> moreRoleCodeList = new ArrayList<>();
    /**
     * Collects the role codes read back from SQLite in getNewDetail.
     */
    private List<String> roleCodeList = new ArrayList<>();

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/*获取appId*/
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
		/*******设置首选项*************/
		sp = getSharedPreferences("userinfo", MODE_PRIVATE);
		// The editor, context and loading dialog are set up before handleIntent, because onResp
		// may run during that call and uses context for its Toast.
		et = sp.edit();
		context = this;
		loading = new DialogCenterLoading(context);
		Log.e("微信登录onCreate","111111111====");
		// A failure inside handleIntent is logged and swallowed, so the activity stays open
		// instead of crashing.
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
		Log.e("微信登录onNewIntent","111111111====");
		// Replacing the stored intent makes later getIntent calls return this delivery rather than
		// the one from onCreate.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	// 微信发送请求到第三方应用时，会回调到该方法
	@Override
	public void onReq(BaseReq req) {
		Log.e("微信回调结果","0====");
	}


	// 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
	@Override
	public void onResp(BaseResp resp) {
		Log.e("微信响应结果","0====");

		// A denied or cancelled authorization does nothing here and falls through to the finish at
		// the end.
		if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED
				|| resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
			// 用户拒绝授权或取消
		} else if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
			// A share confirmation only closes the activity and shows a Toast; no code is
			// involved.
			if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
				finish();
				Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
			} else {
				// 用户同意授权
				SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
				if (sendAuthResp != null) {
					String code = sendAuthResp.code;
					state = sendAuthResp.state;
					/**
					 * 把code交给GlobalAppUpdateUtils，分别用于微信登录、更换绑定微信号和手机验证码流程
					 */
					GlobalAppUpdateUtils.toWXLogin(code);
					GlobalAppUpdateUtils.toChangeWX(code);
					GlobalAppUpdateUtils.toMobileCodeWX(code);
				}
			}
		}
        // Runs on every path, so each delivered response closes the activity once it has been
        // handled.
        finish();
	}

	// 通过code获取access_token
	private void getAccess_token(final String code2) {
		/**
		 * 定义网络访问的url：url 重点是code这个参数
		 */
		String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID"
				+ "&secret=YOUR_WX_APP_SECRET"
				+ "&code="
				+ code2 + "&grant_type=authorization_code";

		/**
		 * 创建retrofit 定义baseUrl 官网要求baseUrl一定要以/结尾 否则会报错 创建okhttpClient 创建retrofit
		 */
		retrofit = new Retrofit.Builder().baseUrl("https://api.weixin.qq.com/")
				.addConverterFactory(GsonConverterFactory.create())
				.client(new OkHttpClient()).build();
		/**
		 * 创建接口
		 */
		baiduInterface = retrofit.create(Login_Api.class);

		/**
		 * 创建call 对象
		 */
		Call<JsonObject> call = baiduInterface.baidu(url);
		// The request runs asynchronously; Retrofit on Android delivers these callbacks on the
		// main thread, so the field writes below happen there.
		call.enqueue(new Callback<JsonObject>() {

			/**
			 * 请求成功调用的回调方法 解析返回的json数据
			 */
			@Override
			public void onResponse(Call<JsonObject> call,
					Response<JsonObject> response) {
				// 返回内容含有access_token等凭据，不写入日志
				Log.e("请求码成功", "onResponse");
				// Each key below is read with get(...).getAsString(), so the body must be present
				// and contain every listed key for this step to finish.
				JsonObject object = response.body();
				/*
				{"access_token":"ACCESS_TOKEN",
				"expires_in":7200,
				"refresh_token":"REFRESH_TOKEN",
				"openid":"OPENID",
				"scope":"SCOPE",
				"unionid": "UNIONID" }
				*/
				String access_token = object.get("access_token")
						.getAsString();
				// expires_in is numeric in the response but is read as a string, and it is not
				// used afterwards.
				String expires_in = object.get("expires_in")
						.getAsString();
				String refresh_token = object.get("refresh_token")
						.getAsString();

				 // Stored in the field rather than a local, so later login and bind requests can
				 // send it.
				 openid = object.get("openid").getAsString();
				String scope = object.get("scope").getAsString();
				String unionid = object.get("unionid").getAsString();

				// Chains to the profile request only after the token has arrived, because that
				// request needs both the token and the openid.
				getUserMesg(access_token, openid);

			}

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				Log.e("请求码失败", "onResponse: " + t);
			}
		});

	}

	/**
	 * 通过access_token获取用户的信息并保存到首选项
	 * 
	 * @param access_token
	 * @param openId
	 */
	private void getUserMesg(String access_token, final String openId) {
		/**
		 * 定义网络访问的url
		 */

		String url = "https://api.weixin.qq.com/sns/userinfo?access_token="
				+ access_token + "&openid=" + openId;

		/**
		 * 创建retrofit 定义baseUrl 官网要求baseUrl一定要以/结尾 否则会报错 创建okhttpClient 创建retrofit
		 */
		retrofit = new Retrofit.Builder().baseUrl("https://api.weixin.qq.com/")
				.addConverterFactory(GsonConverterFactory.create())
				.client(new OkHttpClient()).build();
		/**
		 * 创建接口
		 */
		baiduInterface = retrofit.create(Login_Api.class);

		/**
		 * 创建call 对象
		 */
		Call<JsonObject> call = baiduInterface.baidu(url);
		// Same asynchronous pattern as the token request, with the profile fields written from the
		// main-thread callback.
		call.enqueue(new Callback<JsonObject>() {

			/**
			 * 请求成功调用的回调方法 解析返回的json数据
			 */
			@Override
			public void onResponse(Call<JsonObject> call,
					Response<JsonObject> response) {
				Log.e("获取个人信息成功", "onResponse: " + response.body() + "");
				JsonObject object = response.body();
				/*
				{
				    "openid":"OPENID",
				    "nickname":"NICKNAME",
				    "sex":"1",
				    "language":"zh_CN",
				    "city":"CITY",
				    "province":"PROVINCE",
				    "country":"COUNTRY",
				    "headimgurl":"HEADIMGURL",
				    "unionid": "UNIONID"
				}
				*/

				nickname = object.get("nickname").getAsString();
				// Read with getAsString, so a numeric value such as 1 comes back as the text "1".
				sex = object.get("sex").getAsString();
				String language = object.get("language").getAsString();
				headimgurl = object.get("headimgurl").getAsString();
				String unionid = object.get("unionid").getAsString();
				 province = object.get("province").getAsString();
				 city = object.get("city").getAsString();
				 country = object.get("country").getAsString();


				// The profile and openid are committed together to the "userinfo" file, so later
				// screens can read them from the same preferences.
				et.putString("nickname", nickname);
				et.putString("sex", sex);
				et.putString("headimgurl", headimgurl);
				et.putString("city", city);
				et.putString("province",province );
				et.putString("country", country);
				et.putString("openid", openId);
				et.commit();

			}

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				Log.e("获取个人信息失败", "onResponse: " + t);
			}
		});
	}

	

	private void getIsBindWechat() {
	}

	private void doVerifyIdentity() {
		// Opens the identity verification screen with no extras.
		startActivity(new Intent(this, VerifyIdentityActivity.class));
	}

	//微信登录
    @SuppressLint("CheckResult")
    private void doNewLoginAction(){
		// Builds a login body that leaves the phone, password and code fields empty and identifies
		// the user by openid; loginType and appId are fixed values.
		Map<String,String> params = new HashMap<>();
		params.clear();
		params.put("phone","");
		params.put("checkCode","");
		params.put("deviceId", DeviceUtils.getUniqueId(this));
		// The push registration id is read from PreferencesUtils under this key, not from the
		// local sp.
		params.put("regId", PreferencesUtils.getString(this,"cn.jpush.android.REGISTRATION_ID"));
		// Defaults to an empty string when no organization id has been stored yet.
		params.put("groupCode", sp.getString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID,""));
		params.put("loginType","3");
		params.put("openId",openid);
		params.put("password","");
		params.put("username","");
		params.put("verificationCode","");
		params.put("appId","hq");

        Log.e("Login",params.toString());
        // NetUtil turns the map into a JSON body; CommonSubscriber receives the loading dialog,
        // and the scheduling comes from RxUtils.rxSchedulerHelper.
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).newLogin(NetUtil.mapToJsonBody(params))
				.compose(RxUtils.rxSchedulerHelper())
				.subscribe(new CommonSubscriber<Response<NewLoginBean>>(loading,this) {
					@Override
					public void onNext(Response<NewLoginBean> response) {
						if(response.body() != null) {
							// A null or empty error message counts as success; any other message
							// sends the user to identity verification with the WeChat profile.
							if (null == response.body().getErrMsg() || "".equals(response.body().getErrMsg())) {
								// The jwt and user id are committed before the detail request
								// starts.
								et.putString("jwt",response.body().getData().getJwt());
								et.putString("user_id", StringUtil.toValidateString(response.body().getData().getRData().getUserId()));
								et.commit();
								newLoginbean = response.body().getData().getRData();
								getDetailsNew();

								et.commit();
							} else {
								Intent intent = new Intent(WXEntryActivity.this, VerifyIdentityActivity.class);
								intent.putExtra("openid", openid);
								intent.putExtra("province", province);
								intent.putExtra("city", city);
								// The country value is passed under the "district" key.
								intent.putExtra("district", country);
								intent.putExtra("headPortrait", headimgurl);
								intent.putExtra("nickname", nickname);
								startActivity(intent);
							}
						}
					}
				});

        
    }

    private void getDetailsNew() {
        // Shown here and closed only in toNextPage, when the role count is at least 1.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).getDetailsNews()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<DetailNewListBean>(loading, this) {
                    @Override
                    public void onNext(DetailNewListBean deatilbean) {
                        // Proceeds only when the response reports success and carries data;
                        // otherwise nothing else happens and the dialog stays on screen.
                        if (deatilbean.isSuccess()) {
                            if (deatilbean.getData()!=null){
                                et.putString("employee_name", StringUtil.toValidateString(deatilbean.getData().getDetail().getEmployeeName()));
                                et.putString("dealer_no", StringUtil.toValidateString(deatilbean.getData().getDetail().getDealerCode()));
                                et.putString("dealerName", StringUtil.toValidateString(deatilbean.getData().getDetail().getDealerName()));
                                et.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(deatilbean.getData().getDetail().getIsGroup()));
                                et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(deatilbean.getData().getDetail().getOrganzationIdArray()));
                                et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(deatilbean.getData().getDetail().getOrganizationName()));
                                et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(deatilbean.getData().getDetail().getOrganizationCode()));
                                // The phone and existing-phone values are stored as they are,
                                // without StringUtil.toValidateString.
                                et.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, deatilbean.getData().getDetail().getMobilePhone());
                                et.putString(Configure.EXIT_PHONE, deatilbean.getData().getExistPhone());
                                et.commit();
                                newAppRolesBeansMoreRole = deatilbean.getData().getRoles();
                                // The roles are first written to SQLite and then read back, so the
                                // list below reflects what SqlLiteUtil stored, not the raw
                                // response.
                                SqlLiteUtil.resetDictDataNewAppMoreRoles(WXEntryActivity.this, newAppRolesBeansMoreRole);
                                // getRolesListCurrent is called again on every pass, both for the
                                // bound and for the element read.
                                for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).size(); i++) {
                                    moreRoleCodeList.add(SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).get(i));
                                }
                                // Routing happens only after the roles are in SQLite, because
                                // toNextPage counts them there.
                                toNextPage();
                            }

                        }
                    }
                });

    }


    /**
     * 获取用户详情，同时data中封装用户所拥有的角色信息（基础信息、权限等）
     */
    @SuppressLint("CheckResult")
	private void getNewDetail() {
		// Works like getDetailsNew but also stores the employee number and single organization id,
		// writes roles through resetDictDataNewAppRoles, and keeps only each role's code.
		RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).getNewDetail()
				.compose(RxUtils.rxSchedulerHelper())
				.subscribe(new CommonSubscriber<NewDeatilbean>(loading, this) {
					@Override
					public void onNext(NewDeatilbean deatilbean) {
						if (deatilbean.isSuccess()) {
							et.putString("employee_name", StringUtil.toValidateString(deatilbean.getData().getDetail().getEmployeeName()));
							et.putString("employee_no", StringUtil.toValidateString(deatilbean.getData().getDetail().getEmployeeNo()));
							et.putString("dealer_no", StringUtil.toValidateString(deatilbean.getData().getDetail().getDealerCode()));
							et.putString("dealerName", StringUtil.toValidateString(deatilbean.getData().getDetail().getDealerName()));
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(deatilbean.getData().getDetail().getIsGroup()));
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, StringUtil.toValidateString(deatilbean.getData().getDetail().getOrganzationId()));
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(deatilbean.getData().getDetail().getOrganzationIdArray()));
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(deatilbean.getData().getDetail().getOrganizationName()));
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(deatilbean.getData().getDetail().getOrganizationCode()));
							et.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, deatilbean.getData().getDetail().getPhone());
							et.commit();
							newAppRolesBeans = deatilbean.getData().getRoles();
                            SqlLiteUtil.resetDictDataNewAppRoles(WXEntryActivity.this, newAppRolesBeans);
							for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).size(); i++) {
								roleCodeList.add(SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).get(i).getROLE());
							}
							// Called with whatever moreRoleCodeList holds, since this path fills
							// roleCodeList instead.
							toNextPage();
						}
					}
				});

	}

	/**
	 * 根据当前角色和角色数量，决定跳转的界面
	 */
	private void toNextPage() {
		// Role count 1 opens the main screen directly, and more than 1 opens role selection; a
		// count of 0 matches neither branch, so the dialog stays open and the activity stays.
		if (SqlLiteUtil.getRolesCountCurrent(this) == 1) {
			loading.close();
			//保存当前角色名
			et.putString("currentRole", SqlLiteUtil.getRoleCurrent(this));
			// With a single role, for example, the first list entry supplies the owner code,
			// organization name and dealer name that are saved with it.
			et.putString(Configure.OWNER_CODE, moreRoleCodeList.get(0).getDEALER_CODE());
			et.putString(Configure.ORG_NAME, moreRoleCodeList.get(0).getOrgName());
			et.putString("dealerName",moreRoleCodeList.get(0).getDealerName() );
			et.commit();
			// The whole role entry is also saved as an object under "roleData".
			ObjectSaveUtils.saveObject(this, "roleData", moreRoleCodeList.get(0));
			startActivity(new Intent(this, MainActivityNew.class));
			finish();
		} else if (SqlLiteUtil.getRolesCountCurrent(this) > 1) {
			loading.close();
			Intent intent = new Intent(this, RoleSelectionActivity.class);
			// Marks the role selection screen as opened from the login flow.
			intent.putExtra("comeFrom","LoginActivity");
			startActivity(intent);
			finish();
		}
	}

	/**
	 *绑定微信号
	 */
	private void doBindChangetoWechat() {
		// Sends the WeChat profile fields and openid with an empty phone and check code; smsType
		// is a fixed value.
		Map<String,String> params = new HashMap<>();
		params.put("checkCode","");
		params.put("city",city);
		params.put("country",country);
		params.put("headPortrait",headimgurl);
		params.put("nickname",nickname);
		params.put("openId",openid);
		params.put("phone","");
		params.put("province",province);
		params.put("smsType","4");

		RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).bindWeChart(NetUtil.mapToJsonBody(params))

				.compose(RxUtils.rxSchedulerHelper())
				.subscribe(new CommonSubscriber<JsonObject>(loading,this){


					@Override
					public void onNext(JsonObject jsonObject) {
						// The response must contain a boolean "success" key; a false value leaves
						// the bind screen open without a message.
						if (jsonObject.get("success").getAsBoolean()){
							Toast.makeText(WXEntryActivity.this,"绑定微信号成功",Toast.LENGTH_SHORT).show();
							// Closes the bind screen through its static instance, which must be
							// set when this runs.
							ChangeWechatActivity.instance.finish();
						}
					}
				});
	}
}
