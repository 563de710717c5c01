/*
 * Declares the Retrofit GET endpoints for vehicle base data and for clue reference lists, each
 * returned as an RxJava Observable that the caller subscribes to. The general lookups form a
 * cascade: a brand id yields series, a series id yields models, a model id plus a business
 * classification yields packages, and a package id yields colours. The test-drive lookups repeat
 * the brand, series and model steps on separate paths, with the id placed in the URL path instead
 * of the query string.
 */
package com.galnovex.dms.cyx.Api;

import com.galnovex.dms.cyx.bean.AllSerisBean;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ClueSourceBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.DefeatReasonBeanManager;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.bean.SeriessdictBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Ids in the query-string lookups are boxed Long, and Retrofit leaves out a query parameter whose
 * value is null, so a null id sends the request without that parameter instead of failing locally.
 */
public interface CarApi {
    //根据品牌获取车系
    @GET("api/basedata/series/getSeriesByBrandId")
    Observable<NormalListResult<SeriessdictBean>> getSeriessdict(@Query("brandId")Long brandId);

    //获取所有车系
    @GET("api/basedata/series/allSeries")
    Observable<AllSerisBean> getAllSeries();

    //车系获取车型
    @GET("api/basedata/model/getModelBySeriesId")
    Observable<NormalListResult<ModelsdictBean>> getModelsdict(@Query("seriesId")Long seriesId);

    //获取车配置
    @GET("api/basedata/package/getPackageByModelId")
    Observable<NormalListResult<Carinfo_ConfigsdictBean>> getConfigsdict(@Query("modelId")Long modelId,@Query("businessClassify")String businessClassify
    );

    //获取车颜色
    @GET("api/basedata/color/getColorByPackageId")
    Observable<NormalListResult<ColorsallBean>> getColorsall(@Query("packageId")Long packageId);

    //获取所有品牌接口
    @GET("api/basedata/brand/getBrand")
    Observable<NormalListResult<BrandsallBean>> getBrandsall();

    /**
     * 获取所有的拒绝原因
     */
    @GET("api/cyxdms.clue/defeatReason/listDefeatReason")
    Observable<DefeatReasonBeanManager> getDefeatReason();

    /**
     * 获取线索来源的一级或二级接口
     */
    @GET("api/cyxdms.clue/clue/clueSource")
    Observable<ClueSourceBean> getClueSource(@Query("level") int level, @Query("parentId") int parentId);


    /**
     * 获取品牌--试驾
     */
    @GET("api/cyxdms.clue/testDrive/selectDriveBrand")
    Observable<NormalListResult<BrandsallBean>> getTestDrivebrand();

    /**
     * 获取车系--试驾
     */
    @GET("api/cyxdms.clue/testDrive/selectSeriesNameByBrandId/{brandId}")
    Observable<NormalListResult<SeriessdictBean>> getTestDriveSeries(@Path("brandId")long brandId);

    /**
     * 获取车型--试驾
     */
    @GET("api/cyxdms.clue/testDrive/selectModelNameBySeriesId/{seriesId}")
    Observable<NormalListResult<ModelsdictBean>> getTestDriveModle(@Path("seriesId")int seriesId);
}
