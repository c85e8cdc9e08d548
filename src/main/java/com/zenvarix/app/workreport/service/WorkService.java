/*
 * Declares the Retrofit endpoints for the work-report feature. Retrofit builds the implementation
 * from these annotations, and each method returns an unstarted Call that posts to its path and
 * parses the reply as BaseResult. Methods marked @FormUrlEncoded send their @Field arguments as a
 * URL-encoded form body, @Multipart methods send a part list the caller builds, and the rest post
 * an empty body. Nothing is sent until the caller executes or enqueues the Call, and a Call can
 * run only once, so a retry needs clone(). The two getWorkCustomerList overloads share one path
 * and differ only in whether isSigned is sent.
 */
package com.zenvarix.app.workreport.service;

import com.zalterel.brivirel.networklib.BaseResult;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Paths without a leading slash resolve against the base URL given to Retrofit, including any path
 * segment that base URL ends with.
 */
public interface WorkService {

    // 新增工作计划
    @FormUrlEncoded
    @POST("work/week-plan/add")
    Call<BaseResult> addWeekPlan(
            @Field("salesData") String salesData);

    // 获取工作计划详情
    @FormUrlEncoded
    @POST("work/week-plan/detail")
    Call<BaseResult> getWeekPlanDetail(
            @Field("weekTime") String weekTime);

    /**
     * No body annotation and no parameters, so Retrofit posts an empty request body; the other
     * parameterless methods below behave the same way.
     */
    @POST("work/problem/category")
    Call<BaseResult> obtainProblemCategory();

    @FormUrlEncoded
    @POST("work/report/commit-phase")
    Call<BaseResult> commitPhase(
            @Field("customerNo") String customerNo);

    /**
     * Both values go into one form body; either may be dropped by passing null, and the server
     * sees only the keys named in the annotations.
     */
    @FormUrlEncoded
    @POST("partner-operation-view/completion-state")
    Call<BaseResult> getCompletionState(
            @Field("partnerCode") String partnerCode,
            @Field("username") String username);

    @POST("work/followup/sales-show")
    Call<BaseResult> getOrderFollowUpData();

    /**
     * reportType is an int, so it is always present in the form, even as 0, while a null
     * reportBegTime is left out.
     */
    @FormUrlEncoded
    @POST("work/unsubmit/list")
    Call<BaseResult> getUnsubmitUsers(
            @Field("reportType") int reportType,
            @Field("reportBegTime") String reportBegTime);

    /**
     * Each of the three strings is URL-encoded and sent as one form value; the values are not
     * parsed or split on this side.
     */
    @FormUrlEncoded
    @POST("user/check/list")
    Call<BaseResult> checkForwardList(
            @Field("username") String username,
            @Field("recordType") String recordType,
            @Field("checkInfo") String checkInfo);

    @FormUrlEncoded
    @POST("work/recordUser/list")
    Call<BaseResult> recordUserList(
            @Field("recordType") String recordType);

    /**
     * reportType here is an int, while the related list methods take recordType as a String; both
     * reach the server as plain text in the form body.
     */
    @FormUrlEncoded
    @POST("user/history/list")
    Call<BaseResult> getHistoryForwardList(
            @Field("reportType") int reportType);

    // 获取工作统计
    @FormUrlEncoded
    @POST("work/report/stat")
    Call<BaseResult> getWorkReportStat(
            @Field("time") String time);

    /**
     * Unlike the form methods, the caller assembles every MultipartBody.Part, including part names
     * and any file bodies, and Retrofit adds the entries to the multipart body in list order.
     */
    @POST("work/report/save-sell")
    @Multipart
    Call<BaseResult> createBrandSell(@Part List<MultipartBody.Part> params);

    @POST("work/brand/cfg")
    @FormUrlEncoded
    Call<BaseResult> queryBrandCfg(
            @Field("cfgType") String cfgType);

    /**
     * Sends the same manageSellNo and sellItemId pair that removeBrandItem sends, so one pair held
     * by the caller serves both reading and removing.
     */
    @FormUrlEncoded
    @POST("work/report/get-sell")
    Call<BaseResult> queryBrandDetail(@Field("manageSellNo") String manageSellNo,
                                      @Field("sellItemId") String sellItemId);

    /**
     * Takes the same caller-built part list as createBrandSell but posts it to the item path.
     */
    @POST("work/report/save-sell-item")
    @Multipart
    Call<BaseResult> saveBrandItem(@Part List<MultipartBody.Part> params);

    @FormUrlEncoded
    @POST("work/report/remove-sell-item")
    Call<BaseResult> removeBrandItem(
            @Field("manageSellNo") String manageSellNo,
            @Field("sellItemId") String sellItemId);

    @FormUrlEncoded
    @POST("work/report/confirmed-show")
    Call<BaseResult> getConfirmedShow(
            @Field("reportNo") String reportNo);


    @POST("work/brand/device-group")
    Call<BaseResult> queryBrandDeviceGroup();

    // 获取工作首页数据新版本
    @POST("work/index/v2/show")
    Call<BaseResult> getWorkSpaceData();

    // 获取工作台所需数据接口
    @FormUrlEncoded
    @POST("work/index/show")
    Call<BaseResult> getWorkHomeData(
            @Field("userType") int userType);

    /**
     * page and pageSize are ints and always sent; stepping the page number is up to the caller.
     */
    @FormUrlEncoded
    @POST("user/appoint/list")
    Call<BaseResult> getAppointPeopleList(@Field("appointType") int appointType,
                                          @Field("userSwitch") int userSwitch,
                                          @Field("page") int page,
                                          @Field("pageSize") int pageSize);

    /**
     * Each device-list call takes the number for its own record kind: this one sends
     * manageOperationNo, the cost list below sends manageCostNo.
     */
    @FormUrlEncoded
    @POST("work/report-operation/operation/device-list")
    Call<BaseResult> getOperationDeviceList(@Field("manageOperationNo") String manageOperationNo);

    @FormUrlEncoded
    @POST("work/report-operation/cost/device-list")
    Call<BaseResult> getOperationCostList(@Field("manageCostNo") String manageCostNo);

    /**
     * operationItems travels as one string field; createOperation sends the same field without
     * manageOperationNo.
     */
    @FormUrlEncoded
    @POST("work/report-operation/operation/modify")
    Call<BaseResult> modifyOperation(@Field("manageOperationNo") String manageOperationNo,
                                     @Field("operationItems") String operationItems);

    // 修改运营费用
    @FormUrlEncoded
    @POST("work/report-operation/cost/modify")
    Call<BaseResult> modifyCost(@Field("manageCostNo") String manageCostNo,
                                @Field("costItems") String costItems);

    // 提交运营费用
    @FormUrlEncoded
    @POST("work/report-operation/cost/create")
    Call<BaseResult> createCost(@Field("costItems") String costItems);

    /**
     * Like createCost, only the items string is sent, with no record number, in contrast to the
     * modify variants.
     */
    @FormUrlEncoded
    @POST("work/report-operation/operation/create")
    Call<BaseResult> createOperation(@Field("operationItems") String operationItems);

    @FormUrlEncoded
    @POST("work/report-operation/sell/get")
    Call<BaseResult> getBrandList(@Field("manageSellNo") String manageSellNo);

    /**
     * Recipients travel in the single toUsers string; the form carries no list of separate values.
     */
    @FormUrlEncoded
    @POST("work/report/forward")
    Call<BaseResult> reportForward(@Field("username") String username,
                                   @Field("nickname") String nickname,
                                   @Field("reportNo") String reportNo,
                                   @Field("toUsers") String toUsers);

    /**
     * score is an int and so is always sent, even when 0, while a null content or remark is left
     * out.
     */
    @FormUrlEncoded
    @POST("work/report/confirm")
    Call<BaseResult> reportConfirm(@Field("reportNo") String reportNo,
                                   @Field("content") String content,
                                   @Field("score") int score,
                                   @Field("remark") String remark);

    // 获取工作报告过滤列表
    @FormUrlEncoded
    @POST("user/condition/list")
    Call<BaseResult> getUserFilterList(@Field("userType") int type);

    /**
     * The Java parameter is named type but the form key is customerType; only the annotation key
     * reaches the server.
     */
    @FormUrlEncoded
    @POST("user/condition/get-filter-tags")
    Call<BaseResult> getWorkCustomerTagList(@Field("customerType") int type);

    // 获取工作报告新增模板
    @FormUrlEncoded
    @POST("work/temp/show")
    Call<BaseResult> getTemplateData(@Field("tempType") int reportType,
                                     @Field("tempVersion") String version);

    // 获取工作报告列表数据
    @FormUrlEncoded
    @POST("work/report/newList")
    Call<BaseResult> getWorkReportList(@Field("username") String name,
                                       @Field("listType") int listType,
                                       @Field("conditionType") int conditionType,
                                       @Field("appointUser") String appoUser,
                                       @Field("readType") int readType,
                                       @Field("reportSourceType") int sourceType,
                                       @Field("tagType") int type,
                                       @Field("page") int page,
                                       @Field("pageSize") int pageSize,
                                       @Field("searchContent") String searchContent,
                                       @Field("reportNo") String reportNo,
                                       @Field("begTime") String begTime,
                                       @Field("endTime") String endTime,
                                       @Field("scenario") int scenario);

    /**
     * The form key is tempType although the parameter is called reportType, matching the key used
     * by getTemplateData.
     */
    @FormUrlEncoded
    @POST("work/top/show")
    Call<BaseResult> getReportTopShowData(@Field("tempType") int reportType);

    // 获取报告详情
    @FormUrlEncoded
    @POST("work/report/newShow")
    Call<BaseResult> getReportDetail(@Field("reportNo") String reportNo);

    // 获取报告评论列表
    @FormUrlEncoded
    @POST("work/comment/list")
    Call<BaseResult> getReportCommentList(@Field("reportNo") String reportNo,
                                          @Field("page") int page,
                                          @Field("pageSize") int pageSize);

    // 工作汇报添加评论
    @FormUrlEncoded
    @POST("work/report/comment")
    Call<BaseResult> addReportComment(@Field("reportNo") String reportNo,
                                      @Field("content") String content,
                                      @Field("toCommentNo") String toCommentNo);

    /**
     * markStatus is sent as the decimal text of the int.
     */
    @FormUrlEncoded
    @POST("work/report/mark")
    Call<BaseResult> addTagForReport(@Field("reportNo") String reportNo,
                                     @Field("markStatus") int markStatus);

    // 获取汇报列表关联列表数据
    @FormUrlEncoded
    @POST("work/report/relevantList")
    Call<BaseResult> getRelatedReportList(@Field("reportNo") String reportNo,
                                          @Field("page") int page,
                                          @Field("pageSize") int pageSize);


    // 添加工作提问反馈
    @FormUrlEncoded
    @POST("work/feedback/add")
    Call<BaseResult> addQuesFeedBack(
            @Field("content") String content);

    // 获取我的汇报列表数据
    @FormUrlEncoded
    @POST("work/report/list/v2")
    Call<BaseResult> getMySelfReportList(
            @Field("userType") int userType,
            @Field("type") int type,
            @Field("tempVersion") String tempVersion,
            @Field("page") int page,
            @Field("pageSize") String pageSize,
            @Field("customerNo") String customerNo,
            @Field("businessNo") String businessNo,
            @Field("selectedStore") String selectedStore
    );

    @FormUrlEncoded
    @POST("/todo/get-statistics-list")
    Call<BaseResult> getToDoWeeklyMonthlyStatisticsList(@Field("aimDate") String aimDate);

    // todo 获取周期（周、月）任务列表
    @FormUrlEncoded
    @POST("/todo/get-list")
    Call<BaseResult> getToDoWeeklyMonthlyTaskList(@Field("aimDate") String aimDate,
                                                  @Field("listType") int listType);

    // todo 当日任务
    @FormUrlEncoded
    @POST("/todo/get-daily-list")
    Call<BaseResult> getToDoDailyList(@Field("startAt") String startAt,
                                      @Field("endAt") String endAt);

    // todo 过期任务
    @POST("/todo/get-overdue-list")
    Call<BaseResult> getToDoOverdueList();

    /**
     * Each map entry becomes one form field; Retrofit throws IllegalArgumentException while
     * building the request if the map, a key or a value is null.
     */
    @FormUrlEncoded
    @POST("api/mobile")
    Call<BaseResult> post(@FieldMap Map<String, String> params);

    // 获取工作列表客户列表
    @FormUrlEncoded
    @POST("user/customer/v2/list")
    Call<BaseResult> getWorkCustomerList(@Field("customerType") int type,
                                         @Field("searchInfo") String searchInfo,
                                         @Field("partnerTagNos") String partnerTagNos);

    // 获取工作列表客户列表
    @FormUrlEncoded
    @POST("user/customer/v2/list")
    Call<BaseResult> getWorkCustomerList(@Field("customerType") int type,
                                         @Field("searchInfo") String searchInfo,
                                         @Field("isSigned") int isSigned,
                                         @Field("partnerTagNos") String partnerTagNos);

    /**
     * Parameterless POST with an empty body; the result comes back in the same BaseResult wrapper
     * as the other calls.
     */
    @POST("index/server/time")
    Call<BaseResult> getServerTime();

    // 工作汇报上传
    @POST("work/report/add")
    @Multipart
    Call<BaseResult> saveReport(@Part List<MultipartBody.Part> params);

    // 工作汇报上传-新
    @POST("work/report/add-v2")
    @Multipart
    Call<BaseResult> saveReportNew(@Part List<MultipartBody.Part> params);
}
