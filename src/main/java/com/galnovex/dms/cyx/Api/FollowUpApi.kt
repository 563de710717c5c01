/*
 * Declares the Retrofit endpoints used in follow-up work: visiting modes, brands, series by brand,
 * fail models, order car details, defeat reason types and paged call records. Each call returns an
 * RxJava Observable that wraps a BaseResponse. Brand ids from getBrand feed getSeriesByBrandId,
 * and both ids can then narrow queryFailModelList.
 */
package com.galnovex.dms.cyx.Api

import com.galnovex.baselibrary.network.BaseResponse
import com.galnovex.dms.cyx.bean.CallRecordPagingData
import com.galnovex.dms.cyx.bean.DefeatReasonTypeBean
import com.galnovex.dms.cyx.bean.FollowupDataBean
import com.galnovex.dms.cyx.followup.bean.BrandBean
import com.galnovex.dms.cyx.followup.bean.DefeatModelBean
import com.galnovex.dms.cyx.followup.bean.JiPanCarInfoBean
import com.galnovex.dms.cyx.followup.bean.SeriesBean

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FollowUpApi {
    /**
     * With no arguments this asks for page 1, up to 100 rows and the fixed isValid code. A path
     * that starts with "/" resolves from the host root and ignores any path in the base URL.
     */
    @GET("/api/cyxdms.clue/customerManage/industryCategory/queryVisitingModeInfo7")
    fun queryVisitingModeInfo(
        @Query("isValid") isValid: String = "10041001",
        @Query("pageNum") pageNum: Int = 1,
        @Query("limit") limit: Int = 100
    ): Observable<BaseResponse<FollowupDataBean>>

    @GET("api/basedata/brand/getBrand")
    fun getBrand(): Observable<BaseResponse<List<BrandBean>>>

    /**
     * Retrofit leaves a null query value out of the request, so a null brandId sends no brandId
     * parameter.
     */
    @GET("api/basedata/series/getSeriesByBrandId")
    fun getSeriesByBrandId(@Query("brandId") brandId: String?): Observable<BaseResponse<List<SeriesBean>>>

    /**
     * This is a POST, but all its inputs travel as query parameters and no body is sent.
     */
    @POST("api/cyxdms.clue/failModel/queryFailModelList")
    fun queryFailModelList(
        @Query("level") level: String?,
        @Query("brandId") brandId: String?,
        @Query("seriesId") seriesId: String?
    ): Observable<BaseResponse<List<DefeatModelBean>>>

    /**
     * Looks up car details by action id, and the server answers with a single object.
     */
    @GET("api/cyxdms.clue/actioned/getReturnActionDetailId")
    fun getOrderCar(@Query("actionId") actionId: String?): Observable<BaseResponse<JiPanCarInfoBean>>

    //获取战败大类
    @GET("/api/cyxdms.clue/defeatReason/listDefeatReasonType")
    fun queryDefeatReasonType(): Observable<BaseResponse<List<DefeatReasonTypeBean>>>

    /**
     * 根据时间查询通话记录
     */
    @GET("/api/cti/phone/list")
    fun callRecordList(
        @Query("caller") caller: String?, // 手机号
        @Query("called") called: String?,  // 手机号
        @Query("beginTime") beginTime: String?, // 开始时间
        @Query("endTime") endTime: String?,// 结束时间
        @Query("pageNum") pageNum: Int, // 第几页
        @Query("pageSize") pageSize: Int // 每页条数
    ): Observable<BaseResponse<CallRecordPagingData>>

}
