/*
 * Declares, as a Retrofit service interface, the HTTP calls the app makes to its dealer backend
 * for clues, reception and passenger-flow records, appointments, potential customers, notices,
 * test drives, stock and sales orders. Each method maps to one endpoint, and Retrofit builds the
 * request from the annotations. Each call is returned as an RxJava Observable that sends the
 * request when subscribed, so every new subscription sends the request again. Some methods return
 * a raw Gson JsonObject and others a typed bean. The interface holds no state, and no call order
 * is enforced here. Several endpoints are declared more than once with different parameters or
 * response types.
 */
package com.galnovex.dms.cyx.Api;

import com.google.gson.JsonObject;
import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.cyximextendlib.core.bean.BaseBean;
import com.galnovex.dms.cyx.bean.ActivityCouponBean;
import com.galnovex.dms.cyx.bean.AddCustomerBean;
import com.galnovex.dms.cyx.bean.AppointmentDetailBean;
import com.galnovex.dms.cyx.bean.AppointmentListBean;
import com.galnovex.dms.cyx.bean.AppointmentSumBean;
import com.galnovex.dms.cyx.bean.BQOrderBean;
import com.galnovex.dms.cyx.bean.BQOrderCheckBean;
import com.galnovex.dms.cyx.bean.BaojiaDetailBean;
import com.galnovex.dms.cyx.bean.BuyCarReasonBean;
import com.galnovex.dms.cyx.bean.BuyCarReasonBeanNew;
import com.galnovex.dms.cyx.bean.CarPriceBean;
import com.galnovex.dms.cyx.bean.CarSericsBean;
import com.galnovex.dms.cyx.bean.CertificateBean;
import com.galnovex.dms.cyx.bean.ClueByIdInfo;
import com.galnovex.dms.cyx.bean.ClueChangeListBean;
import com.galnovex.dms.cyx.bean.ClueSourceDetailBean;
import com.galnovex.dms.cyx.bean.CompetBean;
import com.galnovex.dms.cyx.bean.CustomerByIdBean;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.bean.CustomerDetailQTBean;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBeanTel;
import com.galnovex.dms.cyx.bean.CustomerManagementBean;
import com.galnovex.dms.cyx.bean.DefeatCarBean;
import com.galnovex.dms.cyx.bean.DefeatIndexBean;
import com.galnovex.dms.cyx.bean.DefeatReasonBeanNew;
import com.galnovex.dms.cyx.bean.DetermineReasonBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.DoInShopBean;
import com.galnovex.dms.cyx.bean.DoNewSaveBean;
import com.galnovex.dms.cyx.bean.EditCustomerBean;
import com.galnovex.dms.cyx.bean.GetClueMoreData;
import com.galnovex.dms.cyx.bean.GetClueTaskAmount;
import com.galnovex.dms.cyx.bean.GetReceptionMoreData;
import com.galnovex.dms.cyx.bean.GetTaskMoreData;
import com.galnovex.dms.cyx.bean.IMStateBean;
import com.galnovex.dms.cyx.bean.ISArrivalBean;
import com.galnovex.dms.cyx.bean.IndroduceBean;
import com.galnovex.dms.cyx.bean.IntentLevelBean;
import com.galnovex.dms.cyx.bean.IntentLevelDaysBean;
import com.galnovex.dms.cyx.bean.InvalidReasonBean;
import com.galnovex.dms.cyx.bean.ManagerClueListBean;
import com.galnovex.dms.cyx.bean.ManagerVerifyBean;
import com.galnovex.dms.cyx.bean.ManagerVerifyNum;
import com.galnovex.dms.cyx.bean.MaxMileBean;
import com.galnovex.dms.cyx.bean.MessageListBean;
import com.galnovex.dms.cyx.bean.MyAppiontmentTabNum;
import com.galnovex.dms.cyx.bean.MyAppointmentBean;
import com.galnovex.dms.cyx.bean.MyConsultantSum;
import com.galnovex.dms.cyx.bean.MyCusClueInfo;
import com.galnovex.dms.cyx.bean.MyWorkListBean;
import com.galnovex.dms.cyx.bean.MyWorkListBeanNew;
import com.galnovex.dms.cyx.bean.MyWorkTabNum;
import com.galnovex.dms.cyx.bean.NewRecordsBean;
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.bean.NotFinishBean;
import com.galnovex.dms.cyx.bean.NotificationBean;
import com.galnovex.dms.cyx.bean.NotificationDetailBean;
import com.galnovex.dms.cyx.bean.OrderDetailBean;
import com.galnovex.dms.cyx.bean.QueryCustByPhoneBean;
import com.galnovex.dms.cyx.bean.ReceptCountBean;
import com.galnovex.dms.cyx.bean.ReceptionBean;
import com.galnovex.dms.cyx.bean.RecordsPhoneBean;
import com.galnovex.dms.cyx.bean.RepeatPhoneBean;
import com.galnovex.dms.cyx.bean.RepeatPhoneListBean;
import com.galnovex.dms.cyx.bean.RoleTypeBean;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.bean.SaleThreadIndexNew;
import com.galnovex.dms.cyx.bean.SalesNameBean;
import com.galnovex.dms.cyx.bean.SalesOrderHistoryBean;
import com.galnovex.dms.cyx.bean.SearchClueDataBean;
import com.galnovex.dms.cyx.bean.SearchFlowBean;
import com.galnovex.dms.cyx.bean.ServiceDateBean;
import com.galnovex.dms.cyx.bean.TelManagerClueListBean;
import com.galnovex.dms.cyx.bean.TelManagerSalesNameBean;
import com.galnovex.dms.cyx.bean.TestCarInfoBean;
import com.galnovex.dms.cyx.bean.TestDriveCancelBean;
import com.galnovex.dms.cyx.bean.TestDrivePlanDetailBean;
import com.galnovex.dms.cyx.bean.TestDriveWayAndInfoBean;
import com.galnovex.dms.cyx.bean.ThreadHotListBean;
import com.galnovex.dms.cyx.bean.UpdateAppointInfoBean;
import com.galnovex.dms.cyx.bean.VisitHistoryBean;
import com.galnovex.dms.cyx.bean.ZdzBuyCarCodeBean;
import com.galnovex.dms.cyx.bean.ZdzCustomerBean;
import com.galnovex.dms.cyx.bean.ZdzCustomerCompanyBean;
import com.galnovex.dms.cyx.bean.ZhiHuiPhoneBean;
import com.galnovex.dms.cyx.bean.ZhijiaLabelBean;
import com.galnovex.dms.cyx.kk.aicall.AICallInfoBean;
import com.galnovex.dms.cyx.kk.archives.CustomerBeanK;
import com.galnovex.dms.cyx.kk.customer.ChooseHeadBeanK;
import com.galnovex.dms.cyx.kk.follow.JipanCarInfoBeanK;
import com.galnovex.dms.cyx.kk.passenger.TransferApplyBeanK;
import com.galnovex.dms.cyx.lhy.need.bean.AppointDetailsBean;
import com.galnovex.dms.cyx.ss.base.QueryConsultantBean;
import com.galnovex.dms.cyx.ss.bean.ActivityPlanBean;
import com.galnovex.dms.cyx.ss.bean.AddClueBackBeanSearch;
import com.galnovex.dms.cyx.ss.bean.Adde9CarBean;
import com.galnovex.dms.cyx.ss.bean.AllSeriesBean;
import com.galnovex.dms.cyx.ss.bean.ArriveShopRecordBean;
import com.galnovex.dms.cyx.ss.bean.CarIndexPriceBean;
import com.galnovex.dms.cyx.ss.bean.CheckPhoneBean;
import com.galnovex.dms.cyx.ss.bean.CityListBean;
import com.galnovex.dms.cyx.ss.bean.ClueSourceData;
import com.galnovex.dms.cyx.ss.bean.ClueTaskReceptionListData;
import com.galnovex.dms.cyx.ss.bean.CustomerListBean;
import com.galnovex.dms.cyx.ss.bean.DealerListBean;
import com.galnovex.dms.cyx.ss.bean.DefeatReasonBean;
import com.galnovex.dms.cyx.ss.bean.DelContactBean;
import com.galnovex.dms.cyx.ss.bean.FollowUpRecordBean;
import com.galnovex.dms.cyx.ss.bean.GetAllRecordBean;
import com.galnovex.dms.cyx.ss.bean.GetCustomerOrderSum;
import com.galnovex.dms.cyx.ss.bean.GetIntentionSearchMoreData;
import com.galnovex.dms.cyx.ss.bean.GetInvalidClueDate;
import com.galnovex.dms.cyx.ss.bean.GetInventoryNumData;
import com.galnovex.dms.cyx.ss.bean.Hexiaobean;
import com.galnovex.dms.cyx.ss.bean.InfoWaysSourceBean;
import com.galnovex.dms.cyx.ss.bean.IntentionSearchBean;
import com.galnovex.dms.cyx.ss.bean.JiPanCheckListData;
import com.galnovex.dms.cyx.ss.bean.JiPanCheckSumData;
import com.galnovex.dms.cyx.ss.bean.JiPanIndexDataBean;
import com.galnovex.dms.cyx.ss.bean.JiPanListCarData;
import com.galnovex.dms.cyx.ss.bean.MaintanaceBean;
import com.galnovex.dms.cyx.ss.bean.ManagerCheckDetailData;
import com.galnovex.dms.cyx.ss.bean.ManagerInventoryListData;
import com.galnovex.dms.cyx.ss.bean.ManagerOrderCheckListData;
import com.galnovex.dms.cyx.ss.bean.ManagerOrderClientListData;
import com.galnovex.dms.cyx.ss.bean.ManagerOrderListBean;
import com.galnovex.dms.cyx.ss.bean.OrderAddListData;
import com.galnovex.dms.cyx.ss.bean.OrderCarIndexData;
import com.galnovex.dms.cyx.ss.bean.OrderIndexData;
import com.galnovex.dms.cyx.ss.bean.OrderManagerCheckData;
import com.galnovex.dms.cyx.ss.bean.RelateClueListBean;
import com.galnovex.dms.cyx.ss.bean.SaleItem;
import com.galnovex.dms.cyx.ss.bean.SaleNumBean;
import com.galnovex.dms.cyx.ss.bean.SaleOrderListBean;
import com.galnovex.dms.cyx.ss.bean.SaleThreadIndex;
import com.galnovex.dms.cyx.ss.bean.SeclectInfoBean;
import com.galnovex.dms.cyx.ss.bean.TaskListBean;
import com.galnovex.dms.cyx.ss.bean.TelManagerAvailData;
import com.galnovex.dms.cyx.ss.bean.TelManagerDefeatData;
import com.galnovex.dms.cyx.ss.bean.TelTaskListData;
import com.galnovex.dms.cyx.ss.bean.ThreadListBean;
import com.galnovex.dms.cyx.ss.bean.ThreadSourceBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit generates the implementation at runtime from these annotations. Relative paths resolve
 * against the base URL of the Retrofit instance. Paths starting with "/" resolve against the host
 * root and drop the base path. A full URL replaces the base URL entirely. String query arguments
 * passed as null are left out of the URL. Primitive int and long arguments are always sent,
 * including 0.
 */
public interface CustomerApi {
    //线索源

    @GET("api/cyxdms.clue/clue/clueSource")
        Observable<NormalListResult<ThreadSourceBean>> getClueSource(@Query("dataType") String dataType, @Query("parentId") int parentId, @Query("level") int level);
        //销售人员列表
        @GET("api/cyxdms.clue/clue/employeeList")
        Observable<NormalListResult<SaleItem>> getEmployeeList();

            /**
             * Paged clue listing. current and size are primitives, so both are always appended.
             * For example, current=1 and size=20 add "current=1&size=20", while any of the five
             * String filters passed as null is simply omitted.
             */
            @GET("api/cyxdms.clue/clue/clueManagerView")
        Observable<ManagerClueListBean> getManagerList(@Query("clueStatus") String clueStatus,
                                                       @Query("clueSourceStatus") String clueSourceStatus,
                                                       @Query("inteCarSeries") String inteCarSeries,
                                                       @Query("queryContent") String queryContent,
                                                       @Query("current") int current,
                                                       @Query("size") int size,
                                                       @Query("sort") String sort
                                                );
        /**
         * Looks up existing reception data by mobile number. It parses into the same
         * RepeatPhoneBean used by checkClueSourceById and getClueSourceByMobile, so one response
         * handler can serve all three lookups.
         */
        @GET("api/cyxdms.clue/receptionist/getInformationByMobile")
        Observable<RepeatPhoneBean> getRepeatRecept(@Query("mobilePhone")String mobilePhone);

        //分配
        @POST("api/cyxdms.clue/clue/clueDistribute")
        Observable<JsonObject> clueDistribute(@Body RequestBody body);

        //数据字典
        @GET("api/basedata/code/queryTcCode")
        Observable<NormalListResult<Dictdata_TCCodeBean>> getDataDict(@Query("appId") String appId);

        //手机唯一性校验
        @GET("api/cyxdms.clue/clue/clueCheckRepetition")
        Observable<CheckPhoneBean> checkPhone(@Query("mobilePhone") String mobilePhone);
    //经销店列表
    @GET("api/sysManage/dealerInfo/getDealerInfosByCity")
    Observable<DealerListBean> getDealerInfosByCity(@Query("provinceId") String provinceId, @Query("cityId") String cityId);

    //车型系列

    @GET("api/basedata/vehicleProduct/brandsdict/{intentBrandId}/seriessdict")
    Observable<CarSericsBean> getCarSeries(@Path("intentBrandId") String intentBrandId, @Query("potentialCustomersId") String potentialCustomersId, @Query("followSeries") String followSeries);
    //车型计算指导价格

    @GET("api/basedata/vsProduct/selectDirectivePrice")
    Observable<CarPriceBean> getCarPrice(@Query("color") String color, @Query("packageId") String packageId,
                                         @Query("modelId") String modelId, @Query("seriesId") String seriesId,
                                         @Query("brandId") String brandId);

    //潜在客户管理列表
    @GET("api/cyxdms.clue/potenCus/getPotentialCustomerManageList")
    Observable<CustomerManagementBean> doGetCustomerManagementListData(@Query("current") int current,
                                                                       @Query("size") int size,
                                                                       @Query("sort") String sort,
                                                                       @Query("employeeNos") String employeeNos,
                                                                       @Query("intentSeries") String intentSeries,
                                                                       @Query("intentLevels") String intentLevels,
                                                                       @Query("queryContent") String queryContent
    );

    /**
     * Returns a raw JsonObject, so the caller reads the result fields by name itself. Any of the
     * three filters passed as null is dropped from the query string.
     */
    @GET("api/cyxdms.retail/ordermanage/customerOrders/validateHaveUnfinishedOrder")
    Observable<JsonObject> validateHaveUnfinishedOrder(@Query("soNoId") String soNoId, @Query("businessClassify") String businessClassify,
                                                       @Query("mobilePhone") String mobilePhone);

    /**
     * App variant of the check above on a sibling path. It takes soNoId and customerId instead of
     * businessClassify and mobilePhone, and also returns a raw JsonObject.
     */
    @GET("api/cyxdms.retail/ordermanage/customerOrders/validateHaveUnfinishedOrderForApp")
    Observable<JsonObject> validateHaveUnfinishedOrderForApp(@Query("soNoId") String soNoId, @Query("customerId") String customerId);


    //预约客户弹框

    @GET("api/cyxdms.clue/actioned/selectClueActionedInfoById")
    Observable<ClueByIdInfo> getClueInfoById(@Query("invitationsResumeId") int invitationsResumeId);


    /**
     * Despite the get prefix this is a POST that submits the caller's RequestBody as is. The
     * caller must build the body, including its media type, before calling.
     */
    @POST("api/cyxdms.clue/actioned/insertActionedTask")
    Observable<JsonObject> getAppointmentClue(@Body RequestBody requestBody);

    /**
     * POSTs the caller-built body to the clueDefeat endpoint. postDianDefeat further down sends a
     * PUT to a different actioned path, defeatClue, so the two are not interchangeable.
     */
    @POST("api/cyxdms.clue/actioned/clueDefeat")
    Observable<JsonObject> clueDefeat(@Body RequestBody requestBody);

    /**
     * Saves a reception record from a prepared body and parses the reply into DoNewSaveBean.
     * addCustomer posts to the neighbouring insertReceptionist path with its own response type.
     */
    @POST("api/cyxdms.clue/receptionist/saveReceptionist")
    Observable<DoNewSaveBean> doNewSave(@Body RequestBody requestBody);

    //客流登记渲染车型系列
    @GET("api/basedata/series/allSeries")
    Observable<AllSeriesBean> getAllSeries();

    //线索登记新增意向线索
    @POST("api/cyxdms.clue/clue/mobileAddClueRecord")
    Observable<JsonObject> addClue(@Body RequestBody body);

    //流程列表
    @GET("api/cyxdms.clue/receptionist/queryReceptionistInfo")
    Observable<ReceptionBean> getReceptionList(@Query("current") int current,
                                               @Query("size")    int size,
                                               @Query("inputCondition")   String inputCondition,
                                               @Query("arriveDateStart")  String arriveDateStart,
                                               @Query("arriveDateEnd")    String arriveDateEnd,
                                               @Query("appointment")  String appointment,
                                               @Query("consultantNos") String consultantNos,
                                               @Query("flowType")   String flowType,
                                               @Query("receptionStatus") String receptionStatus,
                                               @Query("isFiling") String isFiling,
                                               @Query("flowStatus") String flowStatus,
                                               @Query("disposeStatus") String disposeStatus,
                                               @Query("isValid")  String isValid,
                                               @Query("storeType") String trueOrFalse,
                                               @Query("sort")   String sort
    );

    //我的线索列表
    @GET("api/cyxdms.clue/clue/queryClueTaskReception")
    Observable<ClueTaskReceptionListData> getClueTaskReceptionList(@Query("customerNameOrPhone") String customerNameOrPhone);

    //我的预约
    @GET("api/cyxdms.clue/appoint/getAppoints")
    Observable<AppointmentListBean> getAppoints(@Query("consultant") String consultant,
                                                @Query("contectName") String contectName,
                                                @Query("customerName") String customerName,
                                                @Query("intentLevel") String intentLevel,
                                                @Query("invitationsDate") String invitationsDate,
                                                @Query("invitationsDateEnd") String invitationsDateEnd,
                                                @Query("isArrived") String isArrived,
                                                @Query("limit") int limit,
                                                @Query("pageNum") int pageNum
    );



    //客户列表/线索列表/流程列表
    @GET("api/cyxdms.clue/receptionist/queryCountBySql")
    Observable<NotFinishBean> getReceptionIsFinish(@Query("current") int current,
                                                   @Query("size") int size,
                                                   @Query("inputCondition") String inputCondition,
                                                   @Query("isFinish") String isFinish,
                                                   @Query("flowStatus") String flowStatus,
                                                   @Query("flowType") String flowType,
                                                   @Query("arriveDateStart") String arriveDateStart,
                                                   @Query("arriveDateEnd") String arriveDateEnd,
                                                   @Query("appointment") String appointment,
                                                   @Query("consultantNos") String consultantNos,
                                                   @Query("orderByColumn") String trueOrFalse);



    //本次意向车型指导价格

    @GET("api/basedata/vsProduct/selectDirectivePrice")
    Observable<CarIndexPriceBean> getCarIndexPrice(@Query("brandId") String brandId, @Query("seriesId") String seriesId,
                                                   @Query("modelId") String modelId, @Query("packageId") String packageId,
                                                   @Query("color") String color);


    //客流登记（线索）

    @GET("api/cyxdms.clue/receptionist/checkClueSourceById")
    Observable<RepeatPhoneBean> checkClueSourceById(@Query("id") String id);

    /**
     * Same response bean as checkClueSourceById above. The lookup here is keyed by mobile phone
     * instead of id.
     */
    @GET("api/cyxdms.clue/receptionist/getClueSourceByMobile")
    Observable<RepeatPhoneBean> getClueSourceByMobile(@Query("mobilePhone") String mobilePhone);


    //客流登记--客户详情--修改
    @PUT("api/cyxdms.clue/receptionist/updateReceptionById")
    Observable<EditCustomerBean> editCustomerGW(@Query("Id") long id, @Body RequestBody requestBody);

    /**
     * The query key is "Id" with a capital I. Query names are case-sensitive, so it must stay
     * aligned with editCustomerGW, which sends the same key as a long where this one takes an int.
     */
    @GET("api/cyxdms.clue/receptionist/getReceptionById")
    Observable<CustomerDetailQTBean> getCustomerDetailQT(@Query("Id") int Id);

    /**
     * Response arrives wrapped in BaseResponse with AppointDetailsBean as its payload, unlike most
     * calls here that parse straight into a top-level bean.
     */
    @GET("api/cyxdms.clue/appoint/getAppointDetailId")
    Observable<BaseResponse<AppointDetailsBean>> getAppointDetails(@Query("actionId") String actionId);

    /**
     * Consultant lookup filtered by menu, position code and free text. A null queryStr drops that
     * filter from the request.
     */
    @GET("api/cyxdms.clue/clueaudit/queryConsultant")
    Observable<QueryConsultantBean> queryConsultant(@Query("menuId") String menuId, @Query("positionCode") String positionCode, @Query("queryStr") String queryStr);

    /**
     * Calls the separate cluenew marketing service path. All three filters are optional in the
     * request because null Strings are not sent.
     */
    @GET("api/cyxdms.cluenew/marketingActivities/s1/dms2ep/getActivitiesList")
    Observable<ActivityPlanBean> getActivityPlanList(@Query("vbillname") String vbillname, @Query("vyearmon") String vyearmon, @Query("vactivetype") String vactivetype);

    @POST("api/cyxdms.clue/appoint/cancelAppoint")
    Observable<JsonObject> cancelAppoint(@Query("actionId") String actionId);

    /**
     * Same endpoint and arguments as cancelAppoint. Only the parsing differs: the reply is read as
     * BaseResponse<String> instead of a raw JsonObject. Pick the method that matches how the
     * caller inspects the result.
     */
    @POST("api/cyxdms.clue/appoint/cancelAppoint")
    Observable<BaseResponse<String>> cancelAppoint2(@Query("actionId") String actionId);


    /**
     * Posts to the same insertReceptionTask path as appointClue below, and both return JsonObject.
     * A change to this endpoint's contract affects both methods.
     */
    @POST("api/cyxdms.clue/actioned/insertReceptionTask")
    Observable<JsonObject> getAppointmentFlow(@Body RequestBody body);

    /**
     * The annotation holds an absolute URL, so Retrofit ignores the configured base URL for this
     * request. Changing the base URL does not move this call. user_id is sent as a query
     * parameter.
     */
    @GET("http://203.0.113.85:8100/api/record/end")
    Observable<BaseResponse<String>> getRecordEnd(@Query("user_id") String userId);

    //预约客户相关接口（网销）
    //客户预约列表

    @GET("api/cyxdms.clue/receptiontask/getReceptionTask")
    Observable<MyAppointmentBean> getMyAppointmentList(@Query("current") int current,
                                                       @Query("mobileOrCustomerName") String mobileOrCustomerName,
                                                       @Query("customerType") String customerType,
                                                       @Query("today") String today,
                                                       @Query("future") String future,
                                                       @Query("receptionStatus") String receptionStatus,
                                                       @Query("receptionType") String receptionType,
                                                       @Query("overdate") String overdate,
                                                       @Query("size") int size,
                                                       @Query("sort") String sort
    );

    //预约列表数量
    @GET("api/cyxdms.clue/receptiontask/getReceptionTaskSum")
    Observable<MyAppiontmentTabNum> getMyAppointmentTabNum();


    /**
     * Both arguments are primitives and always sent. For example, id=7 and type=1 produce
     * "getDetails?id=7&type=1".
     */
    @GET("api/cyxdms.clue/receptiontask/getDetails")
    Observable<AppointmentDetailBean> getAppointmentDetail(@Query("id") long id, @Query("type") int type);

    @PUT("api/cyxdms.clue/receptiontask/updateReception/{id}")
    Observable<JsonObject> DoCancelAppointment(@Path("id") int id, @Query("recordVersion") String recordVersion, @Query("taskStatus") String taskStatus);

    /**
     * Combines a path id with a JSON body built by the caller, and parses the reply into
     * DoInShopBean rather than a raw object.
     */
    @PUT("api/cyxdms.clue/receptiontask/updateReceptionStatus/{id}")
    Observable<DoInShopBean> DoInshopAppointment(@Path("id") int id, @Body RequestBody body);

    /**
     * The path segment is named taskId. An id of 42 produces "receptiontask/42" with the caller's
     * body attached.
     */
    @PUT("api/cyxdms.clue/receptiontask/{taskId}")
    Observable<JsonObject> doSaveUpdateAppointment(@Path("taskId") int taskId, @Body RequestBody body);

    //预约
    @POST("api/cyxdms.clue/actioned/insertReceptionTask")
    Observable<JsonObject> appointClue(@Body RequestBody body);

    //网销工作列表
    @GET("api/cyxdms.clue/clue/queryClueTask")
    Observable<TelTaskListData> getMyWorkListNew(@Query("current") int current,
                                                 @Query("customerNameOrMobilePhone") String customerNameOrMobilePhone,
                                                 @Query("dateEnd") String dateEnd,
                                                 @Query("dateStart") String dateStart,
                                                 @Query("inteLevels") String inteLevels,
                                                 @Query("inteCarSeries") String inteCarSeries,
                                                 @Query("size") int size,
                                                 @Query("sort") String sort,
                                                 @Query("todayOrFuture") String todayOrFuture
                                                 );

    /**
     * Same path as queryClueTaskAmount further down, but parsed into MyWorkTabNum. The two beans
     * must both match the one server reply.
     */
    @GET("api/cyxdms.clue/clue/queryClueTaskAmount")
    Observable<MyWorkTabNum> getMyWorkTabNum();

    /**
     * POSTs to actioned/invalidClue. getInvalidClue sends a PUT to the same path, so the HTTP
     * method is what tells the two apart.
     */
    @POST("api/cyxdms.clue/actioned/invalidClue")
    Observable<JsonObject> invalidClue(@Body RequestBody body);

    /**
     * Three methods (this one, queryClueMore and queryTaskMore) hit this path with the same four
     * parameters. They differ only in the bean the response is parsed into, so each caller must
     * use the method whose bean fits the type it sends.
     */
    @GET("api/cyxdms.clue/clue/queryClueTaskReceptionMore")
    Observable<GetReceptionMoreData> queryReceptionMore(@Query("type") int type,
                                                        @Query("current") int current,
                                                        @Query("size") int size,
                                                        @Query("customerNameOrPhone") String customerNameOrPhone);

    //线索列表
    @GET("api/cyxdms.clue/clue/queryClueTaskReceptionMore")
    Observable<GetClueMoreData> queryClueMore(@Query("type") int type,
                                              @Query("current") int current,
                                              @Query("size") int size,
                                              @Query("customerNameOrPhone") String customerNameOrPhone);

    //初始化新增线索
    @GET("api/cyxdms.clue/basedata/clueSource/queryClueSource")
    Observable<ClueSourceData> queryClueSource(@Query("upId") String upId, @Query("dataType") String dataType);

    /**
     * All eight parameters are Strings, including the paging ones. The caller can send only the
     * pagination pair the server expects and pass null for the rest, which Retrofit then omits.
     */
    @GET("api/basedata/vehicleProduct/productInfo")
    Observable<Adde9CarBean> productInfo(@Query("productCode") String productCode,
                                         @Query("currentPage") String currentPage,
                                         @Query("pageSize") String pageSize,
                                         @Query("pageNum") String pageNum,
                                         @Query("limit") String limit,
                                         @Query("current") String current,
                                         @Query("size") String size,
                                         @Query("businessClassify") String businessClassify
    );

    //线索管理
    @GET("api/cyxdms.clue/clue/clueMarkftinhView")
    Observable<CustomerManagementBean> doGetCustomerManagementListDataGW(@Query("current") int current,
                                                                         @Query("size") int size,
                                                                         @Query("sort") String sort,
                                                                         @Query("dateEnd") String dateEnd,
                                                                         @Query("dateStart") String dateStart,
                                                                         @Query("consultants") String consultants,
                                                                         @Query("intentSeries") String intentSeries,
                                                                         @Query("intentLevels") String intentLevels,
                                                                         @Query("temperatures") String temperatures,
                                                                         @Query("customerNameOrPhone") String customerNameOrPhone,
                                                                         @Query("allot") String allot,
                                                                         @Query("shop") String shop,
                                                                         @Query("isPrice") String isPrice,
                                                                         @Query("testDrive") String testDrive
    );

    //经理线索列表
    @GET("api/cyxdms.clue/clue/clueMarkftinhView")
    Observable<CustomerManagementBean> doGetCustomerManagementListDataGW(@Query("current") int current,
                                                                         @Query("size") int size,
                                                                         @Query("sort") String sort,
                                                                         @Query("dateEnd") String dateEnd,
                                                                         @Query("dateStart") String dateStart,
                                                                         @Query("consultants") String consultants,
                                                                         @Query("intentSeries") String intentSeries,
                                                                         @Query("intentLevels") String intentLevels,
                                                                         @Query("initailLevel") String initailLevel,
                                                                         @Query("temperatures") String temperatures,
                                                                         @Query("customerNameOrPhone") String customerNameOrPhone,
                                                                         @Query("allot") String allot,
                                                                         @Query("shop") String shop,
                                                                         @Query("isPrice") String isPrice,
                                                                         @Query("testDrive") String testDrive
    );

    /**
     * The Java parameter names differ from the keys sent. today goes out as "date" and overdate as
     * "overDate". The annotation value is what reaches the server.
     */
    @GET("api/cyxdms.clue/clue/clueandPassengerInfo")
    Observable<MyWorkListBeanNew> getMyWorkList(@Query("current") int current,
                                             @Query("customerNameOrMobilePhone") String customerNameOrMobilePhone,
                                             @Query("customerType") String customerType,
                                             @Query("date") String today,
                                             @Query("future") String future,
                                             @Query("intentLevel") String intentLevel,
                                             @Query("overDate") String overdate,
                                             @Query("size") int size,
                                             @Query("sort") String sort
                                             );

    //数量
    @GET("api/cyxdms.clue/actioned/getRecordSumByElectricitySales")
    Observable<MyConsultantSum> getConsultantTelNum();

    //列表

    @GET("api/cyxdms.clue/actioned/getRecordByElectricitySales")
    Observable<MyWorkListBean> getConsultantTelList(@Query("current") int current,
                                                    @Query("size") int size,
                                                    @Query("orderBy") String orderBy,
                                                    @Query("future") String future,
                                                    @Query("today") String today,
                                                    @Query("overdate") String overdate,
                                                    @Query("intentLevel") String intentLevel,
                                                    @Query("mobileOrCustomerName") String mobileOrCustomerName
    );

    //生成记录
    @POST("api/cyxdms.clue/clue/addClueRecord")
    Observable<JsonObject> creatSaleThread(@Body RequestBody body);

    //编辑线索记录
    @POST("api/cyxdms.clue/clue/editClueRecord")
    Observable<JsonObject> editSaleThread(@Body RequestBody body);

    //获取跟进记录

    @GET("api/cyxdms.clue/actioned/getAllTrackRecord")
    Observable<GetAllRecordBean> getAllTrackRecord(@Query("custId") String custId,
                                                   @Query("phone") String phone);
    /**
     * Follow-up records keyed by mobile phone and customer id. getAllTrackRecord above uses the
     * keys custId and phone on a sibling path.
     */
    @GET("api/cyxdms.clue/actioned/getFollowUpRecord")
    Observable<FollowUpRecordBean> getFollowUpRecord(@Query("mobilePhone") String mobilePhone,
                                                     @Query("potentialCustomersId") String potentialCustomersId);

    //可用清单列表
    @GET("api/cyxdms.clue/clueaudit/queryInvalidClues")
    Observable<TelManagerAvailData> getTelManagerAvailChecklist(@Query("limit") int limit,
                                                                @Query("pageNum") int pageNum,
                                                                @Query("combineStr") String combineStr,
                                                                @Query("inteCarSeries") String inteCarSeries,
                                                                @Query("intentLevel") String intentLevel,
                                                                @Query("consult") String consult,
                                                                @Query("temperature") String temperature
    );

    //流失列表
    @GET("api/cyxdms.clue/clueaudit/queryLoseClues")
    Observable<TelManagerDefeatData> getTelManagerDefeatChecklist(@Query("limit") int limit,
                                                                  @Query("pageNum") int pageNum,
                                                                  @Query("combineStr") String combineStr,
                                                                  @Query("inteCarSeries") String inteCarSeries,
                                                                  @Query("intentLevel") String intentLevel,
                                                                  @Query("consult") String consult,
                                                                  @Query("temperature") String temperature
    );

    //客户相关接口列表
    //获取销售线索详情
    @GET("api/cyxdms.clue/potenCus/potentialCustomerDetail")
    Observable<CustomerInfoDetailBean> potentialCustomerDetail(@Query("potentialCustomersId") String potentialCustomersId, @Query("clueType") String clueType);

    //经理审核清单信息 意向信息获取
    @GET("api/cyxdms.clue/clueaudit/queryClueAuditDetail")
    Observable<CustomerInfoDetailBeanTel> getClueDetail(@Query("id") String id);

    //历史拜访记录
    @GET("/api/cyxdms.customercare/careTask/careTasks/queryVisitHsitory")
    Observable<VisitHistoryBean> queryVisitHsitory(@Query("customerBusinessId") String customerBusinessId);

    //联系人
    @GET("api/cyxdms.clue/potenCus/queryContactinfoByPhone")
    Observable<CustomerContactBean> queryContactinfoByPhone(@Query("potentialCustomerPhone") String potentialCustomerPhone, @Query("customerType") String customerType);

    //添加联系人
    @POST("api/cyxdms.clue/clueauditDisc/addPlateDistContactinfo")
    Observable<JsonObject> addLinkMan(@Body RequestBody requestBody);

    //删除联系人
    @GET("api/cyxdms.clue/clueauditDisc/deletePlateDistContactinfo")
    Observable<JsonObject> deleteLinkMan(@Query("contactId") String contactId);

    /**
     * Customer lookup by phone using the key "phone". Other phone lookups in this interface use
     * "mobilePhone", so keep the key that matches this endpoint.
     */
    @GET("api/cyxdms.clue/potenCus/queryCustByPhone")
    Observable<QueryCustByPhoneBean> queryCustByPhone(@Query("phone") String phone);

    //经理审核
    @POST("api/cyxdms.clue/clueaudit/clueAudit")
    Observable<JsonObject> clueAudit(@Body RequestBody requestBody);

    /**
     * Detail of a single clue source, keyed by clueSourceId as a String.
     */
    @GET("api/cyxdms.clue/clue/clueSourceDetail")
    Observable<ClueSourceDetailBean> clueSourceDetail(@Query("clueSourceId") String clueSourceId);

    //流转记录列表
    @GET("api/cyxdms.clue/potenCus/queryContactRecordList")
    Observable<NewRecordsBean> queryContactRecordList(@Query("customerBusinessId") String customerBusinessId);

    /**
     * Variant of queryContactRecordList on the plate path that adds potentialCustomerId. Both
     * parse into NewRecordsBean.
     */
    @GET("api/cyxdms.clue/potenCus/queryPlateContactRecordList")
    Observable<NewRecordsBean> queryContactRecordListNew(@Query("customerBusinessId") String customerBusinessId, @Query("potentialCustomerId") String potentialCustomerId);

    //线索转化记录列表
    @GET("api/cyxdms.clue/potenCus/queryClueChangeList")
    Observable<ClueChangeListBean> queryClueChangeList(@Query("customerBusinessId") String customerBusinessId);

    //转化记录
    @GET("api/cyxdms.clue/potenCus/queryPlateClueChangeList")
    Observable<ClueChangeListBean> queryClueChangeListNew(@Query("potentialCustomersId") String potentialCustomersId);

    /**
     * Distribution request posted as a prepared body. The reply is returned unparsed as
     * JsonObject.
     */
    @POST("api/cyxdms.clue/clue/clueDistributionMarkete")
    Observable<JsonObject> clueDistributionMarkete(@Body RequestBody requestBody);

    /**
     * actionId is a primitive int, so it is always sent, even when it is 0.
     */
    @GET("api/cyxdms.clue/potenCus/potentialFailDetail")
    Observable<DefeatIndexBean> getDefeatIndex(@Query("actionId") int actionId);

    /**
     * Role type for a user within an organisation. Both ids are optional in the request because
     * null Strings are omitted.
     */
    @GET("api/sysManage/user/userId/getRoleType")
    Observable<RoleTypeBean> getRoleType(@Query("userId") String userId, @Query("userOrgId") String userOrgId);

    /**
     * The leading slash makes Retrofit resolve this against the host root, dropping any path in
     * the base URL. The call therefore sits outside whatever API prefix the base URL carries.
     */
    @GET("/api/cti/phone/horn")
    Observable<RecordsPhoneBean> getRecordsPhoneList(@Query("caller") String caller, @Query("beginTime") String beginTime);

    /**
     * positionCodes is one String, so several codes must already be joined by the caller in
     * whatever form the server accepts.
     */
    @GET("api/sysManage/basedata/users/getUsersByPosition")
    Observable<SaleNameByMenuIdBean> getUsersByPosition(@Query("menuId") String menuId, @Query("positionCodes") String positionCodes);

    /**
     * Same path as getSalesName further down, parsed into TelManagerSalesNameBean instead of
     * NormalListResult<SalesNameBean>.
     */
    @GET("api/sysManage/sysLogin/emp/getEmployees")
    Observable<TelManagerSalesNameBean> getSalesNameTelManager();

    /**
     * Identical request to getUndeterminedClue further down: same POST path and same body
     * parameter.
     */
    @POST("api/cyxdms.clue/actioned/undeterminedClue")
    Observable<JsonObject> undeterminedClue(@Body RequestBody requestBody);

    /**
     * Same path as getMyWorkListNew, but with fewer filters plus "temperatures". Both parse into
     * TelTaskListData.
     */
    @GET("api/cyxdms.clue/clue/queryClueTask")
    Observable<TelTaskListData> queryClueTaskList(@Query("current") int current,
                                                  @Query("size") int size,
                                                  @Query("inteCarSeries") String inteCarSeries,
                                                  @Query("inteLevels") String inteLevels,
                                                  @Query("todayOrFuture") String todayOrFuture,
                                                  @Query("temperatures") String temperatures
    );

    //潜在客户导入
    @POST("api/cyxdms.clue/potenCus/insertPotenCus")
    Observable<AddClueBackBeanSearch> inserPotentCus(@Body RequestBody requestBody);

    /**
     * Fetches the full region list in one request, with no paging or filter parameters.
     */
    @GET("api/basedata/region/listAllData")
    Observable<CityListBean> listAllData();

    //潜在客户作废
    @PUT("api/cyxdms.clue/potenCus/updatePotenInfoStatus")
    Observable<JsonObject> postDefeat(@Body RequestBody requestBody);

    /**
     * Same POST path and body as getContinueFlow further down. Both return a raw JsonObject.
     */
    @POST("api/cyxdms.clue/actioned/insertContinueActioned")
    Observable<JsonObject> insertContinueActioned(@Body RequestBody requestBody);

    //意向级别获取
    @GET("api/cyxdms.clue/potenCusManage/intentLevel")
    Observable<IntentLevelBean> intentLevel(@Query("basedataType") String basedataType, @Query("basedataName") String basedataName);

    /**
     * One of three plate outcome calls (lose, success, wait). Each posts a prepared body to its
     * own actioned path.
     */
    @POST("api/cyxdms.clue/actioned/plateLossClue")
    Observable<JsonObject> jiPanLose(@Body RequestBody requestBody);

    /**
     * Arrival check keyed by "phone", with the result parsed into ISArrivalBean.
     */
    @GET("api/cyxdms.clue/actioned/isArrival")
    Observable<ISArrivalBean> isArrival(@Query("phone") String phone);

    /**
     * Success outcome of the plate trio. The caller's body goes to plateSuccessClue.
     */
    @POST("api/cyxdms.clue/actioned/plateSuccessClue")
    Observable<JsonObject> jiPanSuccess(@Body RequestBody requestBody);

    /**
     * Undetermined outcome of the plate trio. It is distinct from undeterminedClue, which posts to
     * a different actioned path.
     */
    @POST("api/cyxdms.clue/actioned/plateUndeterminedClue")
    Observable<JsonObject> jiPanWait(@Body RequestBody requestBody);

    /**
     * param is declared as Object. Retrofit turns it into a query value through its string
     * conversion, normally toString(), so the caller must pass something whose text form the
     * server accepts. Passing null omits it.
     */
    @GET("api/cyxdms.clue/basedata/failModels")
    Observable<DefeatCarBean> getDefeatCar(@Query("limit") int limit,
                                           @Query("pageNum") int pageNum,
                                           @Query("param") Object param);

    /**
     * Adds a competing-brand record from a caller-built body. The reply is returned as raw JSON.
     */
    @POST("api/cyxdms.clue/basedata/failModels/addBrandFailModel")
    Observable<JsonObject> addBrandFailModel(@Body RequestBody requestBody);

    /**
     * Edits a competing-brand record, posted to the modify path beside the add call.
     */
    @POST("api/cyxdms.clue/basedata/failModels/modifyBrandFailModel")
    Observable<JsonObject> modifyBrandFailModel(@Body RequestBody requestBody);

    //修改客户信息
    @PUT("api/cyxdms.clue/potenCus/updatePotenInfo")
    Observable<JsonObject> upDateCusInfo(@Body RequestBody requestBody);

    //手机号是否有效
    @GET("api/cyxdms.clue/potenCus/validPotentialCustomer")
    Observable<JsonObject> getIsPhoneNumber(@Query("mobilePhone") String mobilePhone);

    /**
     * Uses the same limit, pageNum and Object param convention as getDefeatCar. limit and pageNum
     * are always sent.
     */
    @GET("api/cyxdms.clue/customerManage/causeOfInvalidity")
    Observable<InvalidReasonBean> causeOfInvalidity(@Query("limit") int limit,
                                                    @Query("pageNum") int pageNum,
                                                    @Query("param") Object param);

    /**
     * One combined argument carries either certificate number or phone. type is sent alongside it.
     */
    @GET("api/cyxdms.clue/potenCus/queryCustomerOne")
    Observable<IndroduceBean> queryCustomerOne(@Query("certificateNoAndPhone") String certificateNoAndPhone, @Query("type") String type);

    /**
     * Paged customer search for order creation. limit and pageNum are always sent, and a null
     * queryStr is dropped.
     */
    @GET("api/cyxdms.clue/potenCus/queryPotentialForOrder")
    Observable<OrderAddListData> queryPotentialForOrder(@Query("limit") int limit,
                                                        @Query("pageNum") int pageNum,
                                                        @Query("queryStr") String queryStr);


    /**
     * A POST with neither body nor parameters. Retrofit sends an empty body, and the result is
     * read as NormalListResult of CompetBean.
     */
    @POST("api/cyxdms.clue/failModel/queryCompetingProducts")
    Observable<NormalListResult<CompetBean>> getCompetionProducts();


    /**
     * The leading slash resolves against the host root. The reply is wrapped in BaseResponse
     * around ReceptCountBean.
     */
    @GET("/api/cyxdms.clue/clueReport/queryFrontCount")
    Observable<BaseResponse<ReceptCountBean>> queryFrontCount();

    /**
     * Employees filtered by a single roleType String, returned as NormalListResult<SalesNameBean>.
     */
    @GET("api/basedata/employee/getEmployeesByPosition")
    Observable<NormalListResult<SalesNameBean>> getSalesNameByPosition(@Query("roleType") String roleType);

    /**
     * Calls a different service prefix, vehiclesales-service, but still a relative path on the
     * same base URL.
     */
    @GET("api/vehiclesales-service/discountOrder/discountInfo/getTime")
    Observable<ServiceDateBean> getServiceDate();

    /**
     * Both companyCode and mobilePhone go in the query string of the vip-service endpoint.
     */
    @GET("api/vip-service/vip/ReceiveCustomer/getPurchaseCode")
    Observable<ZdzBuyCarCodeBean> getZdzBuyCarCode(@Query("companyCode") String companyCode, @Query("mobilePhone") String mobilePhone);

    /**
     * Same path as zdzCustomerCompanyName below. This variant sends no paging or key and parses
     * the reply directly into ZdzCustomerBean.
     */
    @GET("api/vip-service/vip/ReceiveCustomer/getReceiveCustomerAll")
    Observable<ZdzCustomerBean> getZdzCompanyName();

    /**
     * The query key is "Phone" with a capital P, matching the parameter name. Changing its case
     * changes what the server receives.
     */
    @GET("api/vip-service/vip/ReceiveCustomer/getReceiveCustomerByTelPhone")
    Observable<ZdzCustomerCompanyBean> getZdzInfo(@Query("Phone") String Phone);

    /**
     * Paged and keyed variant of getZdzCompanyName. It expects the same bean, but wrapped in
     * BaseResponse.
     */
    @GET("api/vip-service/vip/ReceiveCustomer/getReceiveCustomerAll")
    Observable<BaseResponse<ZdzCustomerBean>> zdzCustomerCompanyName(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize,
                                                                     @Query("key") String key);

    /**
     * Shares its request with insertContinueActioned above. Only the method name differs.
     */
    @POST("api/cyxdms.clue/actioned/insertContinueActioned")
    Observable<JsonObject> getContinueFlow(@Body RequestBody requestBody);

    /**
     * Clue search by one combined phone-or-name String, returned as ThreadListBean.
     */
    @GET("api/cyxdms.clue/receptionist/getClueInfomation")
    Observable<ThreadListBean> getClueList(@Query("mobilePhoneOrCustomer") String mobilePhoneOrCustomer);

    /**
     * PUT to the same path that invalidClue POSTs to. The HTTP method decides which server handler
     * runs.
     */
    @PUT("api/cyxdms.clue/actioned/invalidClue")
    Observable<JsonObject> getInvalidClue(@Body RequestBody requestBody);

    /**
     * Coupon lookup posted to clue-service with a prepared body. The response is parsed into
     * ActivityCouponBean.
     */
    @POST("api/clue-service/clue/selectWhenScan")
    Observable<ActivityCouponBean> getCouponInfo(@Body RequestBody requestBody);

    /**
     * Coupon write-off on the same clue-service. The reply is read as the shared BaseBean type.
     */
    @POST("api/clue-service/clue/writeOff")
    Observable<BaseBean> heXiaoCoupon(@Body RequestBody requestBody);

    /**
     * Inserts a reception record and returns AddCustomerBean. It is separate from doNewSave, which
     * posts to saveReceptionist.
     */
    @POST("api/cyxdms.clue/receptionist/insertReceptionist")
    Observable<AddCustomerBean> addCustomer(@Body RequestBody requestBody);

    /**
     * All eleven arguments are Strings, including latitude, longitude and radius, so the caller
     * formats the numbers. Any null argument is omitted, not sent empty.
     */
    @GET("api/cyxdms.cluenew/marketingActivities/s2/dms2xcx/getConsultantQrcode")
    Observable<BaseBean> getConsultantQrcode(@Query("vbillno") String vbillno,
                                             @Query("dbegin") String dbegin,
                                             @Query("dend") String dend,
                                             @Query("vactivetype") String vactivetype,
                                             @Query("vseries") String vseries,
                                             @Query("vdealercode") String vdealercode,
                                             @Query("vbillname") String vbillname,
                                             @Query("latitude") String latitude,
                                             @Query("longitude") String longitude,
                                             @Query("vyearmon") String vyearmon,
                                             @Query("radius") String radius
    );

    /**
     * Posts a write-off body to the cluenew marketing service and reads the reply as BaseBean.
     */
    @POST("api/cyxdms.cluenew/marketingActivities/writeOffService")
    Observable<BaseBean> writeOffService(@Body RequestBody requestBody);

    /**
     * Default overload that relies on the client's standard headers only.
     */
    @GET("api/cyxdms.clue/actioned/getArriveShopRecord")
    Observable<ArriveShopRecordBean> getArriveShopRecord(@Query("mobilePhone") String mobilePhone);

    /**
     * Adds per-call headers from headerMap on top of the client's own. Retrofit rejects a null
     * map, or null keys or values in it, with IllegalArgumentException, so pass an empty map when
     * there is nothing to add.
     */
    @GET("api/cyxdms.clue/actioned/getArriveShopRecord")
    Observable<ArriveShopRecordBean> getArriveShopRecord(
            @HeaderMap Map<String, String> headerMap,
            @Query("mobilePhone") String mobilePhone);

    /**
     * DELETE with no arguments, so the request carries no selection from the caller.
     */
    @DELETE("api/sysManage/dealer/msgRecord/deleteAll")
    Observable<JsonObject> deleteAll();

    /**
     * Two begin and two end time keys are sent separately. Passing null for either member of a
     * pair omits it.
     */
    @GET("api/sysManage/dealer/msgRecordManage/queryNotice")
    Observable<NotificationBean> queryNotice(@Query("currentPage") int currentPage,
                                             @Query("pageSize") int pageSize,
                                             @Query("beginTime") String beginTime,
                                             @Query("beginTime1") String beginTime1,
                                             @Query("endTime") String endTime,
                                             @Query("endTime1") String endTime1,
                                             @Query("msgTiteCont") String msgTiteCont
    );

    /**
     * id is inserted into the path, with Retrofit URL-encoding the value. An id of "abc" requests
     * "notification/abc".
     */
    @GET("api/sysManage/notification/{id}")
    Observable<NotificationDetailBean> getNotificationDetails(@Path("id") String id);

    /**
     * Detail read via query msgId. It returns raw JSON instead of the NotificationDetailBean used
     * by getNotificationDetails.
     */
    @GET("api/sysManage/dealer/msgRecordManage/queryNotices/mobile")
    Observable<JsonObject> noticeDetail(@Query("msgId") String msgId);

    /**
     * msgId fills the path, and the caller's body carries the new status fields.
     */
    @PUT("api/sysManage/dealer/msgRecordManage/updateStatus/{msgId}")
    Observable<JsonObject> noticeReceive(@Path("msgId") String msgId, @Body RequestBody requestBody);

    /**
     * queryCondition is an Object converted to its string form by Retrofit. currentPage and
     * pageSize are always sent.
     */
    @GET("api/sysManage/notification/getNoticeInfo")
    Observable<NotificationBean> notificationList(@Query("currentPage") int currentPage,
                                                  @Query("pageSize") int pageSize,
                                                  @Query("queryCondition") Object queryCondition
    );

    /**
     * Same paging and Object condition convention as notificationList, parsed into
     * MessageListBean.
     */
    @GET("api/sysManage/dealer/msgRecord")
    Observable<MessageListBean> msgRecord(@Query("currentPage") int currentPage,
                                          @Query("pageSize") int pageSize,
                                          @Query("queryCondition") Object queryCondition
    );

    //购车原因
    @GET("api/cyxdms.clue/customerManage/carBuyingFactor/ways/queryWaysInfo")
    Observable<BuyCarReasonBean> queryWaysInfo(
            @Query("limit") int limit,
            @Query("pageNum") int pageNum,
            @Query("param") Object param
    );

    /**
     * The leading slash resolves against the host root, so the base URL's own path is not prefixed
     * here.
     */
    @GET("/api/cyxdms.clue/customerManage/carBuyingFactor/queryAllByCarFactors")
    Observable<BuyCarReasonBeanNew> carBuyingFactor();

    //战败原因
    @GET("api/cyxdms.clue/defeatReason/listDefeatReason")
    Observable<NormalListResult<DefeatReasonBean>> getDefeatReason();

    //战败原因
    @GET("api/cyxdms.clue/defeatReason/listDefeatReason")
    Observable<DefeatReasonBeanNew> getDefeatReasonNew();

    //竞争车型
    @GET("api/cyxdms.clue/failModel/listCompetingProducts")
    Observable<NormalListResult<CompetBean>> getCompet(@Query("brandId") String brandId,
                                                       @Query("seriesId") String seriesId);

    /**
     * POST with only a path argument and no body. Retrofit sends an empty body to the URL built
     * with customerBusinessId.
     */
    @POST("api/cyxdms.cluenew/clue/autoHome/dcc/syncLeadsAndGenTelX/{customerBusinessId}")
    Observable<ZhiHuiPhoneBean> syncLeadsAndGenTelX(@Path("customerBusinessId") String customerBusinessId);

    /**
     * Approval posted as a caller-built body. The reply is returned as JsonObject.
     */
    @POST("api/cyxdms.clue/potenCus/defeatApprove")
    Observable<JsonObject> defeatApprove(@Body RequestBody requestBody);

    /**
     * A GET even though the path says update. potentialCustomersId is an int and always sent,
     * while the String arguments may be omitted.
     */
    @GET("api/cyxdms.clue/potentialCustomerBQ/updatePotenInfoById")
    Observable<BQOrderBean> updatePotenInfoById(@Query("certificateNo") String certificateNo,
                                                @Query("ctCode") String ctCode,
                                                @Query("potentialCustomersId") int potentialCustomersId,
                                                @Query("customerType") String customerType
    );

    @POST("api/cyxdms.clue/failModel/queryFailModelList")
    Observable<CompetBean> queryFailModelList(@Query("level") String level,
                                              @Query("brandId") String brandId,
                                              @Query("failModelId") String failModelId);

    /**
     * Posts a matching request and parses the reply into Hexiaobean.
     */
    @POST("api/cyxdms.cluenew/marketingActivities/customerMatch")
    Observable<Hexiaobean> customerMatch(@Body RequestBody requestBody);

    /**
     * Label info keyed by customerBusinessId.
     */
    @GET("api/cyxdms.clue/potenCus/queryQiCarLabelInfo")
    Observable<ZhijiaLabelBean> zhijiaLabelInfo(@Query("customerBusinessId") String customerBusinessId);

    /**
     * The String id is URL-encoded into the contactRecord path.
     */
    @GET("api/cyxdms.retail/orderManageApp/customerorders/contactRecord/{id}")
    Observable<SalesOrderHistoryBean> salesOrderHistory(@Path("id") String id);

    /**
     * The image location and side are sent as query values, so Retrofit URL-encodes the url
     * argument. The POST itself carries an empty body.
     */
    @POST("api/cti/ocr/cardLicense")
    Observable<CertificateBean> ocrIDCard(@Query("url") String url,
                                          @Query("side") String side
    );

    /**
     * Variant that sends the image content in the caller's RequestBody instead of a url query
     * value.
     */
    @POST("api/cti/ocr/cardLicenseBase")
    Observable<CertificateBean> ocrIDCardBase64(@Body RequestBody requestBody);

    /**
     * Driver licence front recognition by url query. The POST carries an empty body.
     */
    @POST("api/cti/ocr/driverLicenseFront")
    Observable<CertificateBean> ocrDriverCard(@Query("url") String url);

    /**
     * Body-based variant of ocrDriverCard, parsed into the same CertificateBean.
     */
    @POST("api/cti/ocr/driverLicenseBase")
    Observable<CertificateBean> ocrDriverCardBase64(@Body RequestBody requestBody);

    /**
     * Posts a verification body to the retail ordermanage path and returns raw JSON.
     */
    @POST("api/cyxdms.retail/ordermanage/manageVerify")
    Observable<JsonObject> postManageVerify(@Body RequestBody requestBody);

    /**
     * The leading slash resolves against the host root. No parameters are sent.
     */
    @GET("/api/cyxdms.clue/basedata/assignsetting/querySystemParaList")
    Observable<MaxMileBean> querySystemParaList();

    /**
     * The leading slash resolves against the host root. productId is an int and always sent.
     */
    @GET("/api/basedata/vsProduct/selectDirectivePriceByProductId")
    Observable<CarPriceBean> getNewCarPrice(@Query("productId") int productId);

    /**
     * Same path as getDataDict, with an extra parentCodeId. A null parentCodeId makes the request
     * identical to getDataDict with the same appId.
     */
    @GET("api/basedata/code/queryTcCode")
    Observable<NormalListResult<Dictdata_TCCodeBean>> getCustmerInfoSecond(@Query("appId") String appId, @Query("parentCodeId") String parentCodeId);

    /**
     * Paged call-information lookup returning BaseResponse around AICallInfoBean. currentPage and
     * pageSize are always sent.
     */
    @GET("api/cyxdms.clue/callinformation/lookinformation")
    Observable<BaseResponse<AICallInfoBean>> AICallInfoList(@Query("currentPage") int currentPage,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("id") String id);

    /**
     * Consultant change request posted as a body, answered with TransferApplyBeanK.
     */
    @POST("api/cyxdms.clue/receptionist/applyUpdateConsultant")
    Observable<TransferApplyBeanK> applyUpdateConsultant(@Body RequestBody requestBody);

    /**
     * A single endpoint for both outcomes, so the choice between cancel and finish has to be
     * expressed inside the body.
     */
    @POST("api/cyxdms.clue/testDrive/cancelOrFinishTestDrive")
    Observable<JsonObject> cancelOrFinishTestDrive(@Body RequestBody requestBody);

    /**
     * Calls the kksysmanage-service prefix and parses into CustomerBeanK, the same bean as
     * getCheckCustomerIDCardInfo.
     */
    @GET("api/kksysmanage-service/kksysmanage/systemParameter/getFlow")
    Observable<CustomerBeanK> checkCustomerInfoReady(@Query("potentialCustomerId") String potentialCustomerId);

    /**
     * Merges clues from a prepared body and returns raw JSON.
     */
    @POST("api/cyxdms.clue/potenCus/combineClue")
    Observable<JsonObject> comBineClue(@Body RequestBody requestBody);

    /**
     * PUT to customerOrders. insertSalesOrderNew POSTs to the same path, so only the method
     * separates edit from insert.
     */
    @PUT("api/cyxdms.retail/ordermanage/customerOrders")
    Observable<JsonObject> editSalesOrderNew(@Body RequestBody requestBody);

    /**
     * No-argument overload of the employeeList path. It sends no queryCondition key at all.
     */
    @GET("api/cyxdms.clue/clue/employeeList")
    Observable<TelManagerSalesNameBean> employeeList();

    /**
     * Passing null here produces the same request as the no-argument overload, because Retrofit
     * drops null query values.
     */
    @GET("api/cyxdms.clue/clue/employeeList")
    Observable<TelManagerSalesNameBean> employeeList(@Query("queryCondition") String queryCondition);

    /**
     * Heat settings filtered by isValid, returned as ThreadHotListBean.
     */
    @GET("api/cyxdms.clue/basedata/clueHeatSetup/getAllHeatUp")
    Observable<ThreadHotListBean> getAllHeatUp(@Query("isValid") String isValid);

    /**
     * Same path and parameters as getReceptionList, plus auditStatus and auditType. Both parse
     * into ReceptionBean.
     */
    @GET("api/cyxdms.clue/receptionist/queryReceptionistInfo")
    Observable<ReceptionBean> getAuditList(@Query("current") int current,
                                           @Query("size") int size,
                                           @Query("inputCondition") String inputCondition,
                                           @Query("arriveDateStart") String arriveDateStart,
                                           @Query("arriveDateEnd") String arriveDateEnd,
                                           @Query("appointment") String appointment,
                                           @Query("consultantNos") String consultantNos,
                                           @Query("flowType") String flowType,
                                           @Query("receptionStatus") String receptionStatus,
                                           @Query("isFiling") String isFiling,
                                           @Query("flowStatus") String flowStatus,
                                           @Query("disposeStatus") String disposeStatus,
                                           @Query("isValid") String isValid,
                                           @Query("storeType") String storeType,
                                           @Query("sort") String sort,
                                           @Query("auditStatus") String auditStatus,
                                           @Query("auditType") String auditType
    );

    /**
     * An int id is placed in the nullify path. For example, 9 requests "customerOrders/nullify/9".
     * The POST has an empty body.
     */
    @POST("api/cyxdms.retail/ordermanage/customerOrders/nullify/{id}")
    Observable<JsonObject> getCancellation(@Path("id") int id);

    /**
     * Calls the cluenew ep path using customerBusinessId and ownerCode.
     */
    @GET("api/cyxdms.cluenew/ep/fbom/clueRecord/getCarConfig")
    Observable<SeclectInfoBean> getCarConfig(@Query("customerBusinessId") String customerBusinessId, @Query("ownerCode") String ownerCode);

    /**
     * Customer detail searched by customer number and certificate number. Either one may be null
     * and then is omitted.
     */
    @GET("api/cyxdms.clue/potenCus/searchPotenCustomerDetailByQuery")
    Observable<CustomerBeanK> getCheckCustomerIDCardInfo(@Query("customerNo") String customerNo,
                                                         @Query("certificateNo") String certificateNo);

    /**
     * Same path as getSaleThreadIndex, but the id is sent as a String and parsed into
     * SaleThreadIndexNew instead of SaleThreadIndex.
     */
    @GET("api/cyxdms.clue/clue/clueDetail")
    Observable<SaleThreadIndexNew> getClueDetailNew(@Query("clueRecordId") String clueRecordId);

    /**
     * PUT with a prepared body to actioned/continueClue.
     */
    @PUT("api/cyxdms.clue/actioned/continueClue")
    Observable<JsonObject> getConsultantTELContinue(@Body RequestBody requestBody);

    /**
     * actionId is a long and always sent. A value of 0 still appears in the URL.
     */
    @GET("api/cyxdms.clue/actioned/getActionedInfoById")
    Observable<MyCusClueInfo> getCusClueInfo(@Query("actionId") long actionId);

    /**
     * potentialCustomersId is substituted into the path segment, not sent as a query.
     */
    @GET("api/cyxdms.clue/potenCus/selectPotenInfoById/{potentialCustomersId}")
    Observable<CustomerByIdBean> getCustomerById(@Path("potentialCustomersId") String potentialCustomersId);

    /**
     * Customer search by one combined phone-or-customer String, returning CustomerListBean.
     */
    @GET("api/cyxdms.clue/receptionist/getPotentialCustomers")
    Observable<CustomerListBean> getCustomerList(@Query("mobilePhoneOrCustomer") String mobilePhoneOrCustomer);

    /**
     * Same bean as getCustomerList, but on a different path and with the query key "phoneOrName".
     */
    @GET("api/cyxdms.clue/receptionist/potentialCustomersByPhone")
    Observable<CustomerListBean> getDriverList(@Query("phoneOrName") String phoneOrName);

    /**
     * Duplicate check keyed by customer type and mobile phone, parsed into BQOrderCheckBean.
     */
    @GET("api/cyxdms.clue/potentialCustomerBQ/duplicateCheckingByPhoneAndType")
    Observable<BQOrderCheckBean> getDuplicateCheckingByPhoneAndType(@Query("customerType") String customerType,
                                                                    @Query("mobilePhone") String mobilePhone);

    /**
     * Start and end times are plain Strings, so their format is set entirely by the caller.
     */
    @GET("api/cyxdms.clue/receptionist/getFaceDataByQuery")
    Observable<ChooseHeadBeanK> getFaceDataByQuery(@Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * One search string returning combined potential, clue and reception results in
     * SearchFlowBean.
     */
    @GET("api/cyxdms.clue/receptionist/getPotentialAndClueAndReception")
    Observable<SearchFlowBean> getFlowList(@Query("mobilePhoneOrCustomer") String mobilePhoneOrCustomer);

    /**
     * IM session status keyed by appId and phone.
     */
    @GET("api/cyxdms.clue/im/getImSessionStatus")
    Observable<IMStateBean> getImState(@Query("appId") String appId, @Query("phone") String phone);

    /**
     * Fetches the next level of info ways under the given upId.
     */
    @GET("api/cyxdms.clue/potenCus/getInfoWaysNext")
    Observable<InfoWaysSourceBean> getInfoWaysNext(@Query("upId") String upId);

    /**
     * List form of the mobile lookup. It adds potentialCustomersId and parses into
     * RepeatPhoneListBean.
     */
    @GET("api/cyxdms.clue/receptionist/getInformationByMobileList")
    Observable<RepeatPhoneListBean> getInformationByMobileList(@Query("mobilePhone") String mobilePhone,
                                                               @Query("potentialCustomersId") String potentialCustomersId);

    /**
     * Returns intent levels with their day values, with no parameters.
     */
    @GET("api/cyxdms.clue/tracking/listIntentLevel")
    Observable<IntentLevelDaysBean> getIntentLevelDays();

    /**
     * The leading slash resolves against the host root. limit and pageNum are always sent, and the
     * four String filters are optional.
     */
    @GET("/api/cyxdms.vehicle/vsStock/qryAppVsStockPage")
    Observable<ManagerInventoryListData> getInventoryList(@Query("limit") int limit,
                                                          @Query("pageNum") int pageNum,
                                                          @Query("isLock") String isLock,
                                                          @Query("ownStockStatus") String ownStockStatus,
                                                          @Query("searchCondition") String searchCondition,
                                                          @Query("carName") String carName);

    /**
     * Lock count for a stock status, complementing the getInventoryList filter of the same name.
     */
    @GET("api/cyxdms.vehicle/vsStock/getIsLockNum")
    Observable<GetInventoryNumData> getIsLockNum(@Query("ownStockStatus") String ownStockStatus);

    /**
     * Three ids select the record. Any of them passed as null is left out of the request.
     */
    @GET("api/cyxdms.clue/clueauditDisc/auditDistPotentialDetail")
    Observable<JiPanIndexDataBean> getJiPanIndex(@Query("actionId") String actionId,
                                                 @Query("customerBusinessId") String customerBusinessId,
                                                 @Query("potentialCustomersId") String potentialCustomersId);

    /**
     * Car list keyed by potentialCustomerId, parsed into JiPanListCarData.
     */
    @GET("api/cyxdms.clue/clueauditDisc/getPlateDistCarList")
    Observable<JiPanListCarData> getLoseCarData(@Query("potentialCustomerId") String potentialCustomerId);

    /**
     * current and size are always sent. The combined search String may be null.
     */
    @GET("api/cyxdms.sales/salesOrder/approveOrdersBySalesManager")
    Observable<ManagerOrderListBean> getManagerOrderList(@Query("consulTantSeriesCustomerNmaeOrderNO") String consulTantSeriesCustomerNmaeOrderNO,
                                                         @Query("current") int current,
                                                         @Query("size") int size);

    /**
     * Five String filters plus always-sent current and size paging values.
     */
    @GET("api/cyxdms.clue/potenCus/getLoseTypeBySalesManager")
    Observable<ManagerVerifyBean> getManagerVerify(@Query("consulTant") String consulTant,
                                                   @Query("loseReasonId") String loseReasonId,
                                                   @Query("mobilePhoneSeriesCustomerNmae") String mobilePhoneSeriesCustomerNmae,
                                                   @Query("seriesId") String seriesId,
                                                   @Query("type") String type,
                                                   @Query("current") int current,
                                                   @Query("size") int size);

    /**
     * Count of records awaiting manager verification, with no arguments.
     */
    @GET("api/cyxdms.clue/potenCus/queryDefeatCount")
    Observable<ManagerVerifyNum> getManagerVerifyNum();

    /**
     * Paged by limit and pageNum, unlike getMyAppointmentList, which uses current and size.
     */
    @GET("api/cyxdms.clue/appoint/queryAppoints")
    Observable<AppointmentListBean> getMyAppointmentListNew(@Query("appointStatus") String appointStatus,
                                                            @Query("isFuture") String isFuture,
                                                            @Query("isToday") String isToday,
                                                            @Query("limit") int limit,
                                                            @Query("pageNum") int pageNum,
                                                            @Query("appointmentType") String appointmentType,
                                                            @Query("mobileOrCustomerName") String mobileOrCustomerName);

    /**
     * Shares its name with the no-argument getMyAppointmentTabNum. The different parameter lists
     * make them separate Java overloads on different paths with different beans.
     */
    @GET("api/cyxdms.clue/appoint/queryAppointSum")
    Observable<AppointmentSumBean> getMyAppointmentTabNum(@Query("appointStatus") String appointStatus);

    /**
     * Order detail keyed by soNoId as a String.
     */
    @GET("api/cyxdms.retail/salesOrder/selectSalesOrderById")
    Observable<OrderDetailBean> getOrderDetail(@Query("soNoId") String soNoId);

    /**
     * Order totals with no parameters, parsed into SaleNumBean.
     */
    @GET("api/cyxdms.sales/salesOrder/getOrderSum")
    Observable<SaleNumBean> getOrderSum();

    /**
     * Mobile repeat check returning raw JSON, on a sibling path of getRepeatRecept.
     */
    @GET("api/cyxdms.clue/receptionist/getInformationCountantByMobile")
    Observable<JsonObject> getRepeatConsultant(@Query("mobilePhone") String mobilePhone);

    /**
     * Detail keyed by actionId as a String, parsed into JipanCarInfoBeanK.
     */
    @GET("api/cyxdms.clue/actioned/getReturnActionDetailId")
    Observable<JipanCarInfoBeanK> getReturnActionDetailId(@Query("actionId") String actionId);

    /**
     * limit and pageNum are always sent. The three String filters may be null.
     */
    @GET("api/cyxdms.clue/clueauditDisc/getReviewRelateAudit")
    Observable<JiPanCheckListData> getReviewRelateAudit(@Query("limit") int limit,
                                                        @Query("pageNum") int pageNum,
                                                        @Query("reviewStatus") String reviewStatus,
                                                        @Query("potentialcustomerName") String potentialcustomerName,
                                                        @Query("auditResult") String auditResult);

    /**
     * Totals for the review list above, with no arguments.
     */
    @GET("api/cyxdms.clue/clueauditDisc/getReviewRelateAuditAmount")
    Observable<JiPanCheckSumData> getReviewRelateAuditAmount();

    /**
     * Date range, status, consultant and combined search are all optional Strings. limit and
     * pageNum are fixed ints.
     */
    @GET("api/cyxdms.retail/ordermanage/customerOrders/screenCustomerOrders")
    Observable<ManagerOrderCheckListData> getSaleManagerCheckOrderList(@Query("limit") int limit,
                                                                       @Query("pageNum") int pageNum,
                                                                       @Query("sheetCreateDateStart") String sheetCreateDateStart,
                                                                       @Query("sheetCreateDateEnd") String sheetCreateDateEnd,
                                                                       @Query("soStatus") String soStatus,
                                                                       @Query("consultant") String consultant,
                                                                       @Query("soNoOrCustomerNameOrPhone") String soNoOrCustomerNameOrPhone);

    /**
     * App-side order listing with more filters than the screen call above, including isSubmit and
     * type.
     */
    @GET("api/cyxdms.retail/orderManageApp/customerorders")
    Observable<ManagerOrderClientListData> getSaleManagerClientOrderList(@Query("limit") int limit,
                                                                         @Query("pageNum") int pageNum,
                                                                         @Query("isSubmit") String isSubmit,
                                                                         @Query("sheetCreateDateStart") String sheetCreateDateStart,
                                                                         @Query("sheetCreateDateEnd") String sheetCreateDateEnd,
                                                                         @Query("soNoOrCustomerNameOrPhone") String soNoOrCustomerNameOrPhone,
                                                                         @Query("soStatus") String soStatus,
                                                                         @Query("type") String type,
                                                                         @Query("consultant") String consultant);

    /**
     * Order totals for the given type, parsed into GetCustomerOrderSum.
     */
    @GET("api/cyxdms.retail/orderManageApp/customerorders/queryCustomerOrderSum")
    Observable<GetCustomerOrderSum> getSaleManagerCustomerOrderSum(@Query("type") String type);

    /**
     * The int id fills the path. For example, 3 requests "salesOrders/3".
     */
    @GET("api/cyxdms.retail/ordermanage/salesOrders/{id}")
    Observable<OrderCarIndexData> getSaleOrderCarIndex(@Path("id") int id);

    /**
     * Same id-in-path scheme on customerOrders, parsed into OrderIndexData.
     */
    @GET("api/cyxdms.retail/ordermanage/customerOrders/{id}")
    Observable<OrderIndexData> getSaleOrderIndex(@Path("id") int id);

    /**
     * current and size are always sent. A null soStatus or orderStatus is omitted.
     */
    @GET("api/cyxdms.sales/salesOrder/getSalesOrders")
    Observable<SaleOrderListBean> getSaleOrderList(@Query("consulTant") String consulTant,
                                                   @Query("consulTantSeriesCustomerNmaeOrderNO") String consulTantSeriesCustomerNmaeOrderNO,
                                                   @Query("current") int current,
                                                   @Query("orderBy") String orderBy,
                                                   @Query("seriesId") String seriesId,
                                                   @Query("size") int size,
                                                   @Query("soStatus") String soStatus,
                                                   @Query("orderStatus") String orderStatus);

    /**
     * Same path as getClueDetailNew, but clueRecordId is an int here and always sent.
     */
    @GET("api/cyxdms.clue/clue/clueDetail")
    Observable<SaleThreadIndex> getSaleThreadIndex(@Query("clueRecordId") int clueRecordId);

    /**
     * Same path as getSalesNameTelManager, parsed into NormalListResult<SalesNameBean>.
     */
    @GET("api/sysManage/sysLogin/emp/getEmployees")
    Observable<NormalListResult<SalesNameBean>> getSalesName();

    /**
     * Overload that takes only the id and calls the history path, parsed into
     * ManagerCheckDetailData.
     */
    @GET("api/cyxdms.retail/orderManageApp/customerorders/history/{id}")
    Observable<ManagerCheckDetailData> getSoAudit(@Path("id") int id);

    /**
     * Overload with paging that calls the soAudit path instead. The argument list selects both the
     * URL and the bean.
     */
    @GET("api/cyxdms.retail/ordermanage/customerOrders/soAudit/{id}")
    Observable<OrderManagerCheckData> getSoAudit(@Path("id") int id,
                                                 @Query("limit") int limit,
                                                 @Query("pageNum") int pageNum);

    /**
     * Reception tasks searched by the combined phone-or-customer String.
     */
    @GET("api/cyxdms.clue/receptionist/getReceptionTask")
    Observable<TaskListBean> getTaskList(@Query("mobilePhoneOrCustomer") String mobilePhoneOrCustomer);

    /**
     * Same path as the doGetCustomerManagementListDataGW overloads, parsed into
     * TelManagerClueListBean and filtered by userIds and clueStatus.
     */
    @GET("api/cyxdms.clue/clue/clueMarkftinhView")
    Observable<TelManagerClueListBean> getTelClueList(@Query("clueStatus") String clueStatus,
                                                      @Query("current") int current,
                                                      @Query("size") int size,
                                                      @Query("customerNameOrPhone") String customerNameOrPhone,
                                                      @Query("inteCarSeries") String inteCarSeries,
                                                      @Query("intentLevels") String intentLevels,
                                                      @Query("sort") String sort,
                                                      @Query("temperatures") String temperatures,
                                                      @Query("userIds") String userIds,
                                                      @Query("allot") String allot,
                                                      @Query("shop") String shop,
                                                      @Query("isPrice") String isPrice,
                                                      @Query("testDrive") String testDrive);

    /**
     * Reply wrapped in BaseResponse with a String payload. It is keyed by userId.
     */
    @GET("api/cyxdms.clue/clue/getUndeterminFollowUpTime")
    Observable<BaseResponse<String>> getUndeterminFollowUpTime(@Query("userId") String userId);

    /**
     * Same request as undeterminedClue above.
     */
    @POST("api/cyxdms.clue/actioned/undeterminedClue")
    Observable<JsonObject> getUndeterminedClue(@Body RequestBody requestBody);

    /**
     * The int id goes in the withdraw path. The POST has an empty body.
     */
    @POST("api/cyxdms.retail/ordermanage/customerOrders/withdraw/{id}")
    Observable<JsonObject> getWithdraw(@Path("id") int id);

    /**
     * Saves a price record from a prepared body and returns raw JSON.
     */
    @POST("api/cyxdms.clue/customerPrice/insertCustomerPrice")
    Observable<JsonObject> insertCustomerPrice(@Body RequestBody requestBody);

    /**
     * Inserts an order on the sales service path. insertSalesOrderNew posts to the retail
     * ordermanage path.
     */
    @POST("api/cyxdms.sales/salesOrder/insertSalesOrder")
    Observable<JsonObject> insertSalesOrder(@Body RequestBody requestBody);

    /**
     * POST to customerOrders. editSalesOrderNew PUTs to the same path.
     */
    @POST("api/cyxdms.retail/ordermanage/customerOrders")
    Observable<JsonObject> insertSalesOrderNew(@Body RequestBody requestBody);

    /**
     * pageNum and limit are Strings here, so a null value drops paging from the request instead of
     * sending 0.
     */
    @GET("api/cyxdms.retail/ordermanage/salesServices/queryValidList")
    Observable<MaintanaceBean> maintanaceProject(@Query("userId") String userId,
                                                 @Query("pageNum") String pageNum,
                                                 @Query("limit") String limit);

    /**
     * Posts a batch approval body to the sales service.
     */
    @POST("api/cyxdms.sales/salesOrder/approveSalesOrders")
    Observable<JsonObject> managerApprovalOrder(@Body RequestBody requestBody);

    /**
     * The int id fills the delete path, sent as a POST with an empty body.
     */
    @POST("api/cyxdms.retail/ordermanage/customerOrders/delete/{id}")
    Observable<JsonObject> postDelete(@Path("id") int id);

    /**
     * PUT to actioned/defeatClue with a prepared body, unlike clueDefeat, which POSTs elsewhere.
     */
    @PUT("api/cyxdms.clue/actioned/defeatClue")
    Observable<JsonObject> postDianDefeat(@Body RequestBody requestBody);

    /**
     * Full search on a path shared with queryClueListByCustomerOrPhoneIndex. current and size are
     * always sent.
     */
    @GET("api/cyxdms.clue/clue/queryClueListByCustomerOrPhone")
    Observable<SearchClueDataBean> queryClueListByCustomerOrPhone(@Query("customerBusinessId") String customerBusinessId,
                                                                  @Query("current") int current,
                                                                  @Query("size") int size,
                                                                  @Query("customerOrPhone") String customerOrPhone,
                                                                  @Query("isArrived") String isArrived,
                                                                  @Query("isQuote") String isQuote,
                                                                  @Query("isTestDrive") String isTestDrive);

    /**
     * Sends only customerBusinessId on the same path, so no paging keys are included.
     */
    @GET("api/cyxdms.clue/clue/queryClueListByCustomerOrPhone")
    Observable<SearchClueDataBean> queryClueListByCustomerOrPhoneIndex(@Query("customerBusinessId") String customerBusinessId);

    /**
     * Same path as getMyWorkTabNum, parsed into GetClueTaskAmount.
     */
    @GET("api/cyxdms.clue/clue/queryClueTaskAmount")
    Observable<GetClueTaskAmount> queryClueTaskAmount();

    /**
     * Search with always-sent current and size, parsed into IntentionSearchBean.
     */
    @GET("api/cyxdms.clue/clue/queryClueTaskFlowReception")
    Observable<IntentionSearchBean> queryClueTaskFlowReception(@Query("customerNameOrPhone") String customerNameOrPhone,
                                                               @Query("current") int current,
                                                               @Query("size") int size);

    /**
     * Adds an int type to select the "more" section and parses into GetIntentionSearchMoreData.
     */
    @GET("api/cyxdms.clue/clue/queryClueTaskFlowReceptionMore")
    Observable<GetIntentionSearchMoreData> queryClueTaskFlowReceptionMore(@Query("type") int type,
                                                                          @Query("current") int current,
                                                                          @Query("size") int size,
                                                                          @Query("customerNameOrPhone") String customerNameOrPhone);

    /**
     * Same limit, pageNum and Object param convention as causeOfInvalidity, on a nested path.
     */
    @GET("api/cyxdms.clue/customerManage/causeOfInvalidity/queryDeterminedRecordInfo")
    Observable<DetermineReasonBean> queryDeterminedRecordInfo(@Query("limit") int limit,
                                                              @Query("pageNum") int pageNum,
                                                              @Query("param") Object param);

    /**
     * Lives under clueauditDisc and takes no parameters. It differs from the paged
     * getTelManagerAvailChecklist on clueaudit.
     */
    @GET("api/cyxdms.clue/clueauditDisc/queryInvalidClues")
    Observable<GetInvalidClueDate> queryInvalidClues();

    /**
     * The leading slash resolves against the host root. It sends customerBusinessId and
     * mobilePhone.
     */
    @GET("/api/cyxdms.clue/potenCus/queryRelateClueList")
    Observable<RelateClueListBean> queryRelateClueList(@Query("customerBusinessId") String customerBusinessId,
                                                       @Query("mobilePhone") String mobilePhone);

    /**
     * Third bean reading of the queryClueTaskReceptionMore path, here GetTaskMoreData.
     */
    @GET("api/cyxdms.clue/clue/queryClueTaskReceptionMore")
    Observable<GetTaskMoreData> queryTaskMore(@Query("type") int type,
                                              @Query("current") int current,
                                              @Query("size") int size,
                                              @Query("customerNameOrPhone") String customerNameOrPhone);

    /**
     * Saves a test-drive plan from a prepared body.
     */
    @POST("api/cyxdms.clue/testDrive/saveTestDrivePlan")
    Observable<JsonObject> saveTestDrivePlan(@Body RequestBody requestBody);

    /**
     * Quote detail keyed by priceId.
     */
    @GET("api/cyxdms.clue/customerPrice/selectPriceById")
    Observable<BaojiaDetailBean> selectPriceById(@Query("priceId") String priceId);

    /**
     * One of three plate decision calls (approve, distribution, turn down), each with its own path
     * and body.
     */
    @POST("api/cyxdms.clue/clueauditDisc/setPlateApprove")
    Observable<JsonObject> setPlateApprove(@Body RequestBody requestBody);

    /**
     * Distribution decision for the plate, posted as a body.
     */
    @POST("api/cyxdms.clue/clueauditDisc/setPlateDistribution")
    Observable<JsonObject> setPlateDistribution(@Body RequestBody requestBody);

    /**
     * Turn-down decision for the plate, posted as a body.
     */
    @POST("api/cyxdms.clue/clueauditDisc/setPlateTurnDown")
    Observable<JsonObject> setPlateTurnDown(@Body RequestBody requestBody);

    /**
     * A GET filtered by isValid, parsed into TestDriveCancelBean.
     */
    @GET("api/cyxdms.clue/testDrive/testDriveCancel")
    Observable<TestDriveCancelBean> testDriveCancel(@Query("isValid") String isValid);

    /**
     * Test-drive car info with no parameters.
     */
    @GET("api/cyxdms.clue/testDrive/testDriveCarInfo")
    Observable<TestCarInfoBean> testDriveCarInfo();

    /**
     * Plan detail keyed by itemId as a String.
     */
    @GET("api/cyxdms.clue/testDrive/testDrivePlanDetail")
    Observable<TestDrivePlanDetailBean> testDrivePlanDetail(@Query("itemId") String itemId);

    /**
     * Registers a test drive from a caller-built body.
     */
    @POST("api/cyxdms.clue/testDrive/testDriveRegistration")
    Observable<JsonObject> testDriveRegistration(@Body RequestBody requestBody);

    /**
     * Route and info keyed by potentialCustomersId.
     */
    @GET("api/cyxdms.clue/testDrive/testDriveWay")
    Observable<TestDriveWayAndInfoBean> testDriveWay(@Query("potentialCustomersId") String potentialCustomersId);

    /**
     * Transfer audit posted as a body, returning TransferApplyBeanK like applyUpdateConsultant.
     */
    @POST("api/cyxdms.clue/receptionist/applyAudit")
    Observable<TransferApplyBeanK> transferAudit(@Body RequestBody requestBody);

    /**
     * Same response type as transferAudit, on the unUseAudit path.
     */
    @POST("api/cyxdms.clue/receptionist/unUseAudit")
    Observable<TransferApplyBeanK> unUseAudit(@Body RequestBody requestBody);

    /**
     * Updates a customer flag from a body, parsed into DelContactBean.
     */
    @POST("api/cyxdms.clue/potenCus/updCustomerFlag")
    Observable<DelContactBean> updCustomerFlag(@Body RequestBody requestBody);

    /**
     * actionId and appointTime go in the query. The POST carries an empty body.
     */
    @POST("api/cyxdms.clue/appoint/updateAppointInfo")
    Observable<UpdateAppointInfoBean> updateAppointInfo(@Query("actionId") String actionId, @Query("appointTime") String appointTime);

    /**
     * Same request as updateAppointInfo. The reply is read as BaseResponse<String> instead.
     */
    @POST("api/cyxdms.clue/appoint/updateAppointInfo")
    Observable<BaseResponse<String>> updateAppointInfo2(@Query("actionId") String actionId, @Query("appointTime") String appointTime);

    /**
     * A GET that carries the id and an operation String in the query. The int id is always sent.
     */
    @GET("api/cyxdms.clue/receptionist/updateDisposeStatusById")
    Observable<JsonObject> updateDisposeStatusById(@Query("id") int id, @Query("operation") String operation);

    /**
     * PUT of a prepared body to the reception date endpoint.
     */
    @PUT("api/cyxdms.clue/receptionist/updateReceptionDateById")
    Observable<JsonObject> updateReceptionDateById(@Body RequestBody requestBody);

    /**
     * Posts an updated follow-up record body to actioned.
     */
    @POST("api/cyxdms.clue/actioned/updateReturnFollowRecord")
    Observable<JsonObject> updateReturnFollowRecord(@Body RequestBody requestBody);

    /**
     * PUT of the order body on the retail salesOrder path, distinct from editSalesOrderNew on
     * customerOrders.
     */
    @PUT("api/cyxdms.retail/salesOrder/updateSalesOrder")
    Observable<JsonObject> updateSalesOrder(@Body RequestBody requestBody);

}
