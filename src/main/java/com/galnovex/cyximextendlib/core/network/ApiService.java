/*
 * Declares the Retrofit endpoints used by this library. Each method maps to one HTTP call and
 * returns an RxJava Observable that performs the request when subscribed. Most methods wrap their
 * payload in BaseResponse, with the payload type as its generic argument. The two
 * speech-recognition calls instead return their bean directly and use absolute URLs, which
 * Retrofit uses as given rather than resolving against the base URL. The other paths have no
 * leading slash, so they resolve relative to the base URL's path. Inputs arrive through @Query,
 * @QueryMap, @Path, @Body, @Field and @Part parameters.
 */
package com.galnovex.cyximextendlib.core.network;

import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.cyximextendlib.core.bean.baidu.BaiduVoiceTokenBean;
import com.galnovex.cyximextendlib.core.bean.baidu.VoiceRecogResultBean;
import com.galnovex.cyximextendlib.core.bean.correlation.PotentialUserBean;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;
import com.galnovex.cyximextendlib.core.bean.im.BuildCardBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.ClueSourceBean;
import com.galnovex.cyximextendlib.core.bean.im.CollectBean;
import com.galnovex.cyximextendlib.core.bean.im.CommonMsgBean;
import com.galnovex.cyximextendlib.core.bean.im.ExpectBuyCarTimeBean;
import com.galnovex.cyximextendlib.core.bean.im.GetBussinessCardBean;
import com.galnovex.cyximextendlib.core.bean.im.IMSessionStatusBean;
import com.galnovex.cyximextendlib.core.bean.im.MsgRecordBean;
import com.galnovex.cyximextendlib.core.bean.im.ProvinceBean;
import com.galnovex.cyximextendlib.core.bean.im.SneakRegisterBean;
import com.galnovex.cyximextendlib.core.bean.im.UserTokenBean;
import com.galnovex.cyximextendlib.core.bean.search.MsgLogBean;
import com.galnovex.cyximextendlib.dialog.DialogBean;
import com.galnovex.cyximextendlib.ui.spread.bean.ActivityListBean;
import com.galnovex.cyximextendlib.ui.spread.bean.BrandBean;
import com.galnovex.cyximextendlib.ui.spread.bean.CarSeriesBean;
import com.galnovex.cyximextendlib.ui.spread.bean.HeadlineListBean;
import com.galnovex.cyximextendlib.ui.spread.bean.MyCardInfoBean;
import com.galnovex.cyximextendlib.ui.spread.bean.MyPosterBean;
import com.galnovex.cyximextendlib.ui.spread.bean.PosterBean;
import com.galnovex.cyximextendlib.ui.spread.bean.RSpreadBean;
import com.galnovex.cyximextendlib.ui.spread.bean.ReportBean;
import com.galnovex.cyximextendlib.ui.spread.bean.SelfCountBean;
import com.galnovex.cyximextendlib.ui.spread.bean.ShareChannelBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * Fields declared in an interface are implicitly public static final, so this is a shared
     * constant rather than per-instance state.
     */
    String HEADER_KEY = "url_type";

    /**
     * @desc : 获取常用语列表
     * @url : POST /api/im/sentence/query
     **/
    @POST("api/im/sentence/query")
    Observable<BaseResponse<List<CommonMsgBean.SystemSentece>>> getCommonLanguageList(@Body RequestBody body);

    /**
     * @desc : 留用客户操作
     * @url : /api/im/potentialUser/relate
     **/
    @POST("api/im/potentialUser/relate")
    Observable<BaseResponse<String>> getPotentialUserRelate(@Body RequestBody body);

    /**
     * @desc : 全局日志查询 /api/im/msglog/global
     * @url : /api/im/msglog/global
     **/
    @GET("api/im/msglog/global")
    Observable<BaseResponse<MsgLogBean>> getMsglog(@Query("userToken") String userToken, @Query("appId") String appId, @Query("word") String word);

    /**
     * @desc : 客户全部消息记录查询 /api/im/msglog/customer/all/msgRecord
     * @url : /api/im/msglog/customer/all/msgRecord
     **/
    @GET("api/im/msglog/customer/all/msgRecord")
    Observable<BaseResponse<MsgRecordBean>> getMsgRecord(@QueryMap HashMap<String,Object> map);

    /**
     * @desc : 定向查询 /api/im/msglog/orientation/msgRecord
     * @url : /api/im/msglog/orientation/msgRecord
     **/
    @GET("api/im/msglog/orientation/msgRecord")
    Observable<BaseResponse<MsgRecordBean>> getOrienMsgRecord(@QueryMap HashMap<String,Object> map);

    @Multipart
    @POST("api/file/oss/upload")
    Observable<BaseResponse<String>> uploadPic(@Part MultipartBody.Part file);


    /**
     * @desc : 获取 IM session状态
     * @url : /api/im/chatoperate/getImSessionStatus
     **/
    @GET("api/im/chatoperate/getImSessionStatus")
    Observable<BaseResponse<IMSessionStatusBean>> getImSessionStatus(@Query("openId") String openId, @Query("clientType") String clientType);


    /**
     * @desc : 获取聊天插件信息
     * @url : /api/im/plugin/queryPlugin
     **/
    @GET("api/im/plugin/queryPlugin")
    Observable<BaseResponse<List<ChatPluginBean>>> getChatPluginInfo();

    /**
     * @desc : 获取用户token信息
     * @url : /api/im/authnew/getusertoken
     **/
    @GET("api/im/authnew/getusertoken")
    Observable<BaseResponse<UserTokenBean>> getUserTokenInfo(@Query("userName") String userName, @Query("userPic") String userPic);


    /**
     * @desc : 用户上下线
     * @url : /api/im/chatoperate/chatOnlineStatusChange
     **/
    @GET("api/im/chatoperate/chatOnlineStatusChange")
    Observable<BaseResponse<String>> doUserLineStatus(@Query("status") String status, @Query("os") String os);

    /**
     * @desc : 删除常用语
     * @url : /api/im/sentence/delete
     **/
    @POST("api/im/sentence/delete")
    Observable<BaseResponse<String>> postDeleteCommonLanguage(@Body RequestBody sentenceId);


    /**
     * @desc : 常用语编辑
     * @url : /api/im/sentence/edit
     **/
    @POST("api/im/sentence/edit")
    Observable<BaseResponse<String>> postUpdateCommonLanguage(@Body RequestBody body);

    /**
     * @desc : 添加常用语
     * @url : /api/im/sentence/add
     **/
    @POST("api/im/sentence/add")
    Observable<BaseResponse<String>> postAddCommonLanguage(@Body RequestBody content);

    /**
     * @desc : 获取该会话客户的信息
     * @url : /api/im/user/imUserInfo/getUserByOpenId
     **/
    @GET("api/im/user/imUserInfo/getUserByOpenId")
    Observable<BaseResponse<ChatUserInfoDataBean>> getChatUserInfo(@Query("openId") String openId);

    /**
     * @desc : 收藏某个物料
     * @url : /api/information/collect/addCollect/{id}
     **/
    @GET("api/information/collect/addCollect/{id}")
    Observable<BaseResponse<String>> getAddCollect(@Path("id") String id, @Query("materielId") String materielId);

    /**
     * @desc : 删除某个收藏的物料
     * @url : /api/information/collect/deleteCollectById
     **/
    @GET("api/information/collect/deleteCollectById")
    Observable<BaseResponse<String>> doDeleteCollect(@Query("materielId") String materielId);

    /**
     * @desc : 获取所有的城市信息
     * @url : /api/basedata/region/listAllRegionData
     **/
    @GET("api/basedata/region/listAllRegionData")
    Observable<BaseResponse<List<ProvinceBean>>> getAllCityData();

    /**
     * @desc : 修改名片信息
     * @url : /api/broker/api/broker/updateBusiness
     **/
    @POST("api/broker/api/broker/updateBusiness")
    Observable<BaseResponse<String>> doUpdateBussinessCardInfo(@Body RequestBody body);

    /**
     * @desc : 获取名片信息
     * @url : /api/sysManage/api/broker/brokerInfo
     **/
    @GET("api/sysManage/api/broker/brokerInfo")
    Observable<BaseResponse<BrokerInfoBean>> getBrokerInfo();

    /**
     * @desc : 查询要发送的名片信息
     * @url : /api/im/wxPublic/mini/info
     **/
    @GET("api/im/wxPublic/mini/info")
    Observable<BaseResponse<GetBussinessCardBean>> getSendBussinessCardInfo(@Query("appId") String appId,@Query("linkType") String linkType,@Query("brokerId") String brokerId);

    /**
     * @desc : 获取电话模式
     * @url : /api/cti/phone/getModel
     **/
    @GET("api/cti/phone/getModel")
    Observable<BaseResponse<String>> getCallPhoneModel();

    /**
     * @desc : 外呼绑定
     * @url : /api/cyxdms.clue/outcall/bind/app
     **/
    @GET("api/cyxdms.clue/outcall/bind/app")
    Observable<BaseResponse<DialogBean>> postCallPhone(@Query("consultantId") String consultantId);

    /**
     * @desc : axb外呼
     * @url : /api/cyxdms.clue/outcall/axb
     **/
    @POST("api/cyxdms.clue/outcall/axb")
    Observable<BaseResponse<String>> outcall(@Body RequestBody body);

    /**
     * @desc : 获取待认领信息
     * @url : /api/cyxdms.clue/potenCus/potentialList
     **/
    @GET("api/cyxdms.clue/potenCus/potentialList")
    Observable<BaseResponse<PotentialUserBean>> getPotentialUser(@Query("forWord") String forWord,@Query("queryType") int queryType,@Query("isManage") int isManage,@Query("current") int current,@Query("size") int size);

    /**
     * @desc : 预约时间接口
     * @url : /api/basedata/queryCodeByType
     **/
    @GET("api/basedata/queryCodeByType")
    Observable<BaseResponse<List<ExpectBuyCarTimeBean>>> getBuyCarTime(@Query("type") String type);

    /**
     * @desc : 添加转换次数
     * @url : /api/im/potentialUser/report/addConvert
     **/
    @POST("api/im/potentialUser/report/addConvert")
    Observable<BaseResponse<String>> postAddConvert(@Body RequestBody body);

    /**
     * @desc : 销毁会话
     * @url : /api/im/chatoperate/destroyChat
     **/
    @POST("api/im/chatoperate/destroyChat")
    Observable<BaseResponse<String>> postDestroyChat(@Body RequestBody body);

    /**
     * @desc : 获取偷偷报备的信息
     * @url : /api/im/potential/wxPotential/query
     **/
    @GET("api/im/potential/wxPotential/query")
    Observable<BaseResponse<SneakRegisterBean>> getSneakRigistInfo(@Query("deviceOpenId") String deviceOpenId,@Query("unionid") String unionid,@Query("userToken") String userToken);

    /**
     * @desc : 保存偷偷报备的信息
     * @url : /api/im/potential/wxPotential/check
     **/
    @POST("api/im/potential/wxPotential/check")
    Observable<BaseResponse<String>> postSaveSneakRegistInfo(@Body RequestBody body);

    /**
     * @desc : 获取小程序码
     * @url : /api/wechatpush/wxservice/getAppCodeUrl
     **/
    @GET("api/wechatpush/wxservice/getAppCodeUrl")
    Observable<BaseResponse<String>> reqSmallAppCode(@Query("brokerId") String brokerId, @Query("appId") String appId, @Query("businessType") String businessType);

    /**
     * @desc : 获取个人战报
     * @url : /api/information/reportForm/getCommissionerRCN
     **/
    @GET("api/information/reportForm/getCommissionerRCN")
    Observable<BaseResponse<ReportBean>> reqCommissionerRCN(@Query("type") int type,@Query("year") int year,@Query("month") int month);

    /**
     * @desc : 获取团队战报
     * @url : /api/information/reportForm/getRCN
     **/
    @GET("api/information/reportForm/getRCN")
    Observable<BaseResponse<ReportBean>> reqRCN(@Query("type") int type,@Query("year") int year,@Query("month") int month);

    /**
     * @desc : 获取推广情况
     * @url : /api/information/reportForm/getRSpread
     **/
    @GET("api/information/reportForm/getRSpread")
    Observable<BaseResponse<RSpreadBean>> reqRSpread(@QueryMap HashMap<String,Object> map);

    /**
     * @desc : 获取个人推广情况
     * @url : /api/information/reportForm/getCommissionerRSpread
     **/
    @GET("api/information/reportForm/getCommissionerRSpread")
    Observable<BaseResponse<RSpreadBean>> reqCommissionerRSpread(@QueryMap HashMap<String,Object> map);

    /**
     * @desc : 首页获取个人推广数量
     * @url : /api/information/reportForm/getSelfCount
     **/
    @GET("api/information/reportForm/getSelfCount")
    Observable<BaseResponse<SelfCountBean>> reqSelfCount(@QueryMap HashMap<String,Object> map);

    /**
     * @desc : 获取个人渠道战报
     * @url : /api/information/reportForm/getCommissionerChannelCount
     **/
    @GET("api/information/reportForm/getCommissionerChannelCount")
    Observable<BaseResponse<ShareChannelBean>> reqCommissionerChannelCount(@Query("type") int type,@Query("year") int year,@Query("month") int month);

    /**
     * @desc : 获取团队渠道战报
     * @url :  /api/information/reportForm/getChannelCount
     **/
    @GET("api/information/reportForm/getChannelCount")
    Observable<BaseResponse<ShareChannelBean>> reqChannelCount(@Query("type") int type,@Query("year") int year,@Query("month") int month);

    /**
     * @desc : 获取活动列表
     * @url : /api/information/activityInfo/activityInfoPage
     **/
    @GET("api/information/activityInfo/activityInfoPage")
    Observable<BaseResponse<ActivityListBean>> reqActivityList(@Query("forword") String forword, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("showFlag") String showFlag);

    /**
     * @desc : 获取我的名片信息
     * @url : /api/im/users/userInfo/getBrokerInfo
     **/
    @GET("api/im/users/userInfo/getBrokerInfo")
    Observable<BaseResponse<MyCardInfoBean>> reqMyCardInfo(@Query("uid") String uid);

    /**
     * @desc : 获取企业配置的模板
     * @url : /api/information/posters/postersTemplate/templateList
     **/
    @GET("api/information/posters/postersTemplate/templateList")
    Observable<BaseResponse<List<PosterBean>>> reqPosterList();

    /**
     * @desc : 绑定海报
     * @url : /api/information/posters
     **/
    @POST("api/information/posters")
    Observable<BaseResponse<Object>> reqBindPoster(@Body RequestBody body);

    /**
     * @desc : 获取海报
     * @url : /api/information/posters
     **/
    @GET("api/information/posters")
    Observable<BaseResponse<MyPosterBean>> reqMyPoster(@Query("currentPage") int currentPage,@Query("pageSize") int pageSize);

    /**
     * @desc : 保存海报
     * @url : /api/information/posters/updatePosters
     **/
    @POST("api/information/posters/updatePosters")
    Observable<BaseResponse<String>> reqDeletePoster(@Body RequestBody body);

    /**
     * @desc : 分享渠道分享
     * @url : /api/wechatpush/wxservice/getAppCodeUrl
     **/
    @GET("api/wechatpush/wxservice/getAppCodeUrl")
    Observable<BaseResponse<String>> getQrcodeUrlByType(@QueryMap HashMap<String,String> map);

    /**
     * @desc : 获取所有品牌列表
     * @url : /api/basedata/api/brand/carbrand/carbrandList
     **/
    @GET("api/basedata/api/brand/carbrand/carbrandList")
    Observable<BaseResponse<List<BrandBean>>> reqCarBrandList();

    /**
     * @desc : 获取车型数据
     * @url : /api/basedata/seriesModel/carserialList
     **/
    @GET("api/basedata/seriesModel/carserialList")
    Observable<BaseResponse<List<CarSeriesBean>>> reqCarTypeData(@Query("brandId") String brandId);

    /**
     * @desc : 获取要闻列表
     * @url : /api/information/materiel/list
     **/
    @GET("api/information/materiel/list")
    Observable<BaseResponse<HeadlineListBean>> reqHeadlinesList(@Query("forword") String forword,@Query("currentPage") int currentPage,@Query("pageSize") int pageSize);

    /**
     * @desc : 获取收藏分类列表
     * @url : /api/information/collect/collectlist
     **/
    @GET("api/information/collect/collectlist")
    Observable<BaseResponse<CollectBean>> getCollectList(@Query("currentPage") int current, @Query("pageSize") int pageSize, @Query("source") int source);

    /**
     * @desc : 获取线索来源列表
     * @url : /api/cyxdms.clue/clue/clueSource
     **/
    @GET("api/cyxdms.clue/clue/clueSource")
    Observable<BaseResponse<List<ClueSourceBean>>> getClueSource(@Query("dataType") int type,@Query("level") int level);

    /**
     * @desc : 删除某个收藏的物料
     * @url : /api/information/collect/deleteCollectById
     **/
    @GET("api/information/collect/deleteCollectById")
    Observable<BaseResponse<Object>> getDeleteCollect(@Query("materielId") String materielId);

    /**
     * @desc : 获取百度语音token
     * @url : https://openapi.baidu.com/oauth/2.0/token
     **/
    @FormUrlEncoded
    @POST("https://openapi.baidu.com/oauth/2.0/token")
    Observable<BaiduVoiceTokenBean> getBaiduVoiceRecognitionToken(@Field("grant_type") String clientCredentials,
                                                                  @Field("client_id") String clientId,
                                                                  @Field("client_secret") String clientSecret);

    /**
     * @desc : 获取百度语音识别结果
     * @url : https://vop.baidu.com/server_api
     **/
    @POST("https://vop.baidu.com/server_api")
    Observable<VoiceRecogResultBean> getBaiduVoiceRecognitionResult(@Body RequestBody body);

    /**
     * @desc : 生成卡片数据
     * @url : /api/im/imclue/getById
     **/
    @GET("api/im/imclue/getById")
    Observable<BaseResponse<BuildCardBean>> getBuildCardById(@Query("id") String id);
}
