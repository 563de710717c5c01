/*
 * Declares shared dictionary lookups: clue levels, customer levels, the full province, city and
 * district tree, an employee's potential-customer roles, and code tables selected by app id, plus
 * one POST that records a share channel. Each returns an RxJava Observable that sends nothing
 * until subscribed.
 */
package com.galnovex.dms.cyx.Api;

import com.galnovex.dms.cyx.bean.Dictdata_AppRolesBean;
import com.galnovex.dms.cyx.bean.Dictdata_AreaBean1;
import com.galnovex.dms.cyx.bean.Dictdata_ClueLevelBean;
import com.galnovex.dms.cyx.bean.Dictdata_CusLevelBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.NormalListResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 公共类
 */
public interface PublicsApi {

    /**
     * 获取线索等级
     */
        @GET("api/dmscloud.clue/clueBase/getAllLevel")
     Observable<NormalListResult<Dictdata_ClueLevelBean>> getClueLevelListInfo();

    /**
     * 获取客情等级
     */
    @GET("api/dmscloud.interfaceServer/potentialManage/potenCusFollow/trackingtask")
    Observable<NormalListResult<Dictdata_CusLevelBean>> getCusLevelListInfo();

    /**
     * 获取省市区
     */
    @GET("api/basedata/region/listAllRegionData")
    Observable<Dictdata_AreaBean1> getProvinceCityDist();

    /**
     * 员工潜客角色
     */
    @GET("api/sysManage/employee/empPotenialRoles")
    Observable<List<Dictdata_AppRolesBean>> empPotenialRoles();

    /**
     * appId travels as a query parameter; Retrofit drops it from the URL when it is null.
     */
    @GET("api/basedata/code/queryTcCode")
    Observable<NormalListResult<Dictdata_TCCodeBean>> getBaseDataDict(@Query("appId") String appId);

    /**
     * The body is the caller's prebuilt RequestBody, sent as is.
     */
    @POST("api/cyxdms.clue/channel/insertChannel")
    Observable<JSONObject> shareMark(@Body RequestBody info);
}
