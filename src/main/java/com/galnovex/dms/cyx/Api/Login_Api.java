/*
 * Declares the Retrofit endpoints for sign-in and account management: verification image refresh,
 * login, SMS codes, password changes, phone binding through bindPhone and bindWeChart, role
 * selection, employee profile and detail reads, logout and file upload. Most calls take a
 * RequestBody the caller has already serialized, so the wire format is chosen at the call site,
 * and most replies are a Gson JsonObject or a typed bean. Two methods post to the same login path:
 * newLogin wraps the bean in Retrofit's Response so the caller can read the HTTP status and
 * headers, while login yields only the decoded BaseResponse body.
 */
package com.galnovex.dms.cyx.Api;

import com.google.gson.JsonObject;
import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.dms.cyx.bean.DefeatCompanyBean;
import com.galnovex.dms.cyx.bean.DetailNewListBean;
import com.galnovex.dms.cyx.bean.HandlesBean;
import com.galnovex.dms.cyx.bean.InitUserDataBean;
import com.galnovex.dms.cyx.bean.LoginBean;
import com.galnovex.dms.cyx.bean.MorePicBean;
import com.galnovex.dms.cyx.bean.MyDetailsBean;
import com.galnovex.dms.cyx.bean.MyEmpInfoBean;
import com.galnovex.dms.cyx.bean.NewDeatilbean;
import com.galnovex.dms.cyx.bean.NewLoginBean;
import com.galnovex.dms.cyx.bean.ParamOfDccBean;
import com.galnovex.dms.cyx.bean.SaveApprole;
import com.galnovex.dms.cyx.bean.UpdateVerifyImgBean;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface Login_Api {

    /**
     * GET  /api/sysManage/appServeManage/handles
     */
    @GET("api/sysManage/appServeManage/handles")
    Observable<List<HandlesBean>> handles();

    /**
     * GET  /api/sysManage/login/empInfo
     */
    @GET("api/sysManage/login/empInfo")
    Observable<MyEmpInfoBean> getEmpInfo();

    /**
     * The caller-built RequestBody is sent unchanged and the reply stays a raw JsonObject, so any
     * checks on result fields happen where this is called.
     */
    @POST("api/sysManage/login/updateEmpInfo")
    Observable<JsonObject> updateEmpInfo(@Body RequestBody files);

    /**
     * POST  /api/sysManage/login/ignore/forgetUpdatePassword
     */
    @POST("api/sysManage/login/ignore/forgetUpdatePassword")
    Observable<JsonObject> forgetUpDatePassword(@Body RequestBody password);


    /**
     *
     *   /login/sendSms
      */
    @GET("api/sysManage/login/sendSms")
    Observable<JsonObject> sendSms(@Query("phone") String phone, @Query("smsType") String smsType);

    /**
     * /ignore/verifyCheckCode
     */
    @POST("api/sysManage/login/ignore/verifyCheckCode")
    Observable<JsonObject> verifyCheckCode(@Body RequestBody info);

    /**
     * /login/detail
     */
    @GET("api/sysManage/login/detail")
    Observable<NewDeatilbean> getNewDetail();

    /**
     * /login/detailNew
     */
    @GET("api/sysManage/login/detailNew")
    Observable<DetailNewListBean> getDetailsNews();


    /**
     * GET /login/logout
     */
    @GET("api/sysManage/login/logout")
    Observable<JsonObject> exitLogin(@Query("jwt") String jwt);

    /**
     * 修改密码
     */
    @POST("api/sysManage/login/updatePassword")
    Observable<JsonObject> updatePassword(@Body RequestBody password);

    /**
     * /myCenter/getMyDetails
     */
    @GET("api/sysManage/myCenter/getMyDetails")
    Observable<MyDetailsBean> getMyDetails(@QueryMap Map<String, String> params);

    /**
     * 新登录接口
     */
    @POST("api/sysManage/login")
    Observable<Response<NewLoginBean>> newLogin(@Body RequestBody body);

    /**
     * /initUserData
     */
    @GET("api/sysManage/login/initUserData")
    Observable<InitUserDataBean> initUserData(@QueryMap Map<String, String> params);

    /**
     * /login/ifBinding
     */
    @GET("api/sysManage/login/ifBinding")
    Observable<JsonObject> getIsBinding(@Query("phone") String phone);


    /**
     * /bindPhone
     */
    @POST("api/sysManage/login/bindPhone")
    Observable<JsonObject> bindPhone(@Body RequestBody num);


    /**
     * /bindWeChart
     */
    @POST("api/sysManage/login/bindWeChart")
    Observable<JsonObject> bindWeChart(@Body RequestBody num);

    /**
     * /login/setUserRole
     */
    @POST("api/sysManage/login/setUserRole")
    Observable<JsonObject> setUserRole(@Body RequestBody num);

    /**
     * Takes no arguments and is served from the clue service path instead of the sysManage path
     * used by its neighbours.
     */
    @GET("api/cyxdms.clue/outcall/getParamOfDcc")
    Observable<ParamOfDccBean> getParamOfDcc();

    /**
     * 初始化登录参数
     */
    @GET("api/sysManage/login/refreshVerification")
    Observable<UpdateVerifyImgBean> updateVerifyImg(@Query("deviceId") String deviceId,
                                    @Query("username") String username, @Query("appId") String appId);

    /**
     * 登录
     */
    @POST("api/sysManage/login")
    Observable<BaseResponse<LoginBean>> login(@Body RequestBody params);

    /**
     * 功能配置
     */
    @GET("api/sysManage/login/getSmsWx")
    Observable<BaseResponse<FunctionConfigBean>> getLoginModel(@Query("appId") String appId);

    /**
     * 修改图片
     */
    @Multipart
    @POST("api/file/oss/upload")
    Observable<JsonObject> uplodeHeadImg(@Part MultipartBody.Part encode);

    @Multipart
    @POST("api/file/oss/upload")
    Observable<JsonObject> uplodesHeadImg(@Part MultipartBody.Part encode);

    /**
     * Each list element becomes one part of a single multipart request to the batch path; OkHttp
     * will not build a multipart body with no parts, so an empty list fails when the request is
     * created.
     */
    @Multipart
    @POST("api/file/oss/simpleUploads")
    Observable<MorePicBean> uplodesMoreHeadImg(@Part List<MultipartBody.Part> encode);

    /**
     * 选择角色
     * rest-sysManage/api/sysManage/login/setRole
     */
    @GET("api/sysManage/login/setRole")
    Observable<SaveApprole> saveAppRole(@Query("appRole") String appRole);

    /**
     * /company/org/getDealerByParam
     */
    @GET("api/sysManage/company/org/getDealerByParam")
    Observable<DefeatCompanyBean> getDealerByParam(@Query("currentPage")int currentpage,@Query("pageSize") int pagesize ,@Query("dealerName") String dealerName );


    /**
     * 请求完整地址
     */
    @GET
    Call<JsonObject> baidu(@Url() String path);


}
