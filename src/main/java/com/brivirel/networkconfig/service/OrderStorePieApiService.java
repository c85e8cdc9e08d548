/*
 * Declares a Retrofit interface for the order, work-order, team, service-catalogue and settlement
 * backend, with one HTTP POST per method. Retrofit builds the implementation at runtime. Each
 * method returns an unstarted Call<BaseResult> that the caller must execute or enqueue, and a Call
 * can run only once, so it must be cloned to retry. Bodies take three forms: typed @Field form
 * parameters, @FieldMap forms whose keys come entirely from a map the caller builds, and
 * @Multipart lists of parts the caller has already built. Nothing here holds state or enforces any
 * order between calls; any sequencing is up to the caller.
 */
package com.brivirel.networkconfig.service;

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

public interface OrderStorePieApiService {
    @POST("ats/order/get-status-amount")
    Call<BaseResult> getOrderCount();

    @FormUrlEncoded
    @POST("ats/order/detail")
    Call<BaseResult> getSelfOrderDetail(@Field("serviceOrderNo") String serviceOrderNo, @Field("workOrderNo") String workOrderNo);

    @FormUrlEncoded
    @POST("ats/order/history-list")
    Call<BaseResult> queryHistoryOrder(@Field("serviceOrderNo") String serviceOrderNo);

    @FormUrlEncoded
    @POST("ats/work-order/attend")
    Call<BaseResult> orderCheckIn(@Field("workOrderNo") String workOrderNo);

    /**
     * cancelType is converted to decimal text, so 2 is sent as cancelType=2. This overload and the
     * next share one path and differ only in body encoding; Java picks one by argument type.
     */
    @FormUrlEncoded
    @POST("ats/work-order/cancel")
    Call<BaseResult> cancelSelfOrder(@Field("workOrderNo") String workOrderNo, @Field("cancelType") int cancelType, @Field("memo") String memo);

    /**
     * Multipart form of the same cancel path. The caller must place every field and file it needs
     * into the part list, because nothing is added here.
     */
    @Multipart
    @POST("ats/work-order/cancel")
    Call<BaseResult> cancelSelfOrder(@Part() List<okhttp3.MultipartBody.Part> partList);

    @FormUrlEncoded
    @POST("ats/service-order/cancel")
    Call<BaseResult> cancelServiceOrder(@Field("serviceOrderNo") String serviceOrderNo);

    /**
     * Every map entry becomes a form field. Retrofit throws IllegalArgumentException while
     * building the request if any key or value is null, so callers must leave such entries out of
     * the map.
     */
    @FormUrlEncoded
    @POST("ats/service-order/create")
    Call<BaseResult> createSelfOrder(@FieldMap() Map<String, String> params);

    /**
     * All three ints go out as text. For example, orderStatus 0, page 1 and pageSize 20 produce
     * orderStatus=0&page=1&pageSize=20.
     */
    @FormUrlEncoded
    @POST("ats/order/list")
    Call<BaseResult> queryOrderList(@Field("orderStatus") int orderStatus, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * Unlike assignOrder below, this keys the request by workOrderNo; both send the same teamNo
     * and worker fields.
     */
    @FormUrlEncoded
    @POST("ats/transfer/create")
    Call<BaseResult> transferOrder(@Field("workOrderNo") String workOrderNo, @Field("teamNo") String teamNo, @Field("worker") String worker);

    @FormUrlEncoded
    @POST("ats/delivery/create")
    Call<BaseResult> assignOrder(@Field("serviceOrderNo") String serviceOrderNo, @Field("teamNo") String teamNo, @Field("worker") String worker);

    /**
     * remindedAt is a String, so the caller must format the time as the server expects. It is sent
     * exactly as given, only URL-encoded.
     */
    @FormUrlEncoded
    @POST("ats/work-order/appointment")
    Call<BaseResult> saveAppoint(@Field("workOrderNo") String workOrderNo, @Field("remindedAt") String remindedAt, @Field("reminderContent") String reminderContent);

    @FormUrlEncoded
    @POST("ats/work-order/remark")
    Call<BaseResult> addSelfOrderRemark(@Field("workOrderNo") String workOrderNo, @Field("remark") String remark);

    @FormUrlEncoded
    @POST("ats/work-order/record-list")
    Call<BaseResult> getSelfOrderRecord(@Field("workOrderNo") String workOrderNo);

    @FormUrlEncoded
    @POST("ats/work-order-record/call-create")
    Call<BaseResult> createCallRecord(@Field("workOrderNo") String workOrderNo, @Field("type") int type);

    /**
     * callDuration is a long sent as decimal text, for example 95 becomes callDuration=95. The
     * record id travels as a String.
     */
    @FormUrlEncoded
    @POST("ats/work-order-record/call-edit")
    Call<BaseResult> editCallRecord(@Field("id") String id, @Field("callDuration") long callDuration);

    @Multipart
    @POST("ats/work-order/upload-image")
    Call<BaseResult> uploadSelfOrderImage(@Part() List<okhttp3.MultipartBody.Part> partList);

    /**
     * Multipart, so any signature image and accompanying fields must already be wrapped as parts
     * in the list.
     */
    @Multipart
    @POST("ats/work-order/sign")
    Call<BaseResult> signSelfOrder(@Part() List<okhttp3.MultipartBody.Part> partList);

    @FormUrlEncoded
    @POST("ats/work-order/image-list")
    Call<BaseResult> getSelfOrderImageList(@Field("workOrderNo") String workOrderNo);

    @FormUrlEncoded
    @POST("ats/work-order/delete-image")
    Call<BaseResult> deleteSelfOrderImage(@Field("workOrderNo") String workOrderNo, @Field("imageId") String imageId);

    /**
     * Same path as postWorkOrderCancel further down, but this one sends a form built from the
     * caller's map instead of multipart parts.
     */
    @FormUrlEncoded
    @POST("service-order/work-order/cancel")
    Call<BaseResult> cancelOrder(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/work-order/delSmartImage")
    Call<BaseResult> delSmartImage(@Field("imageNo") String imageNo);

    /**
     * The leading slash makes Retrofit resolve the path from the host root, which discards any
     * path segment in the base URL. Paths without the slash are appended to the base URL. The form
     * key here is work_order_no with an underscore, and it must match exactly.
     */
    @FormUrlEncoded
    @POST("/service-order/work-order/show")
    Call<BaseResult> getInformBookShow(@Field("work_order_no") String workOrderNo);

    @Multipart
    @POST("/service-order/work-order/informed-consent-sheet/confirm")
    Call<BaseResult> informBookConfirm(@Part() List<okhttp3.MultipartBody.Part> partList);

    @FormUrlEncoded
    @POST("service-order/visit/detail")
    Call<BaseResult> getAppealItems(@Field("workOrderNo") String workOrderNo);

    @FormUrlEncoded
    @POST("service-order/visit/appeal")
    Call<BaseResult> commitAppeal(@Field("visitId") String visitId, @Field("remark") String remark, @Field("itemIds") String itemIds);

    @FormUrlEncoded
    @POST("service-order/visit/get-appeal-detail")
    Call<BaseResult> getAppealDetail(@Field("appealNo") String appealNo);

    /**
     * itemId is an int sent as text next to the String orderNo.
     */
    @FormUrlEncoded
    @POST("service-order/work-order/getOrderItemGoods")
    Call<BaseResult> getOrderItemGoods(@Field("orderNo") String orderNo, @Field("itemId") int itemId);

    /**
     * Uses the imported MultipartBody.Part, which is the same type as the fully qualified
     * okhttp3.MultipartBody.Part written elsewhere in this interface.
     */
    @Multipart
    @POST("/service-order/work-order/invite-comment")
    Call<BaseResult> inviteComment(@Part() List<MultipartBody.Part> partList);

    /**
     * The value is sent under the key order_no; the Java parameter name has no effect on the
     * request.
     */
    @FormUrlEncoded
    @POST("service-order/work-order/smart-detail")
    Call<BaseResult> getSmartDetail(@Field("order_no") String workOrderNo);

    @FormUrlEncoded
    @POST("service-order/work-order/getSmartImage")
    Call<BaseResult> getSmartImage(@Field("smartReportNo") String smartReportNo, @Field("itemType") String itemType);

    /**
     * A parameterless POST that sends an empty body.
     */
    @POST("service-order/self-built/getRecentAssignedOrder")
    Call<BaseResult> getRecentAssignedOrder();

    @Multipart
    @POST("service-order/work-order/uploadSmartImage")
    Call<BaseResult> uploadSmartImage(@Part() List<okhttp3.MultipartBody.Part> partList);

    @POST("/ats/csi-temp/detail")
    Call<BaseResult> getReturnVisitConfig();

    /**
     * Sent under the key workOrderNo even though the parameter is named workOrderNum.
     */
    @FormUrlEncoded
    @POST("/ats/csi-entry/detail")
    Call<BaseResult> getReturnVisitDetail(@Field("workOrderNo") String workOrderNum);

    @FormUrlEncoded
    @POST("/ats/csi-temp/edit")
    Call<BaseResult> submitReturnVisitConfig(@Field("content") String content);

    /**
     * The boolean becomes the text true or false, for example isEntry=true&page=1&pageSize=20.
     */
    @FormUrlEncoded
    @POST("ats/csi-entry/work-order-list")
    Call<BaseResult> queryReturnVisitList(@Field("isEntry") boolean isEntry, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * score is an int sent as text. memo and content are sent as given, so any structured content
     * must be serialised by the caller first.
     */
    @FormUrlEncoded
    @POST("ats/csi-entry/create")
    Call<BaseResult> saveRetrunVisitResult(@Field("workOrderNo") String workOrderNo, @Field("score") int score, @Field("memo") String memo, @Field("content") String content);

    @FormUrlEncoded
    @POST("/work/temp/specify-show")
    Call<BaseResult> getSpecifyTemplate(@Field("specifyType") int specifyType);

    @FormUrlEncoded
    @POST("/todo/get-detail")
    Call<BaseResult> getTrainingDetail(@Field("todoNo") String todoNo);

    @POST("/ats/enterprise/add")
    Call<BaseResult> openEnterpriseService();

    /**
     * This and getInnerStaffList send the same single remindedDate key to different paths.
     */
    @FormUrlEncoded
    @POST("ats/enterprise/team/list")
    Call<BaseResult> getStaffList(@Field("remindedDate") String remindedDate);

    @FormUrlEncoded
    @POST("ats/enterprise/team/staff/list")
    Call<BaseResult> getInnerStaffList(@Field("remindedDate") String remindedDate);

    @FormUrlEncoded
    @POST("/ats/enterprise/team/staff/disable")
    Call<BaseResult> deleteInnerStaff(@Field("teamNo") String teamNo, @Field("worker") String worker);

    /**
     * The value goes under the form key teamNo regardless of the Java parameter name.
     */
    @FormUrlEncoded
    @POST("/ats/enterprise/team/disable")
    Call<BaseResult> deleteOuterStaff(@Field("teamNo") String workOrderNo);

    @POST("ats/enterprise/team/add/list")
    Call<BaseResult> getAddOuterTeamList();

    @FormUrlEncoded
    @POST("/ats/enterprise/team/add")
    Call<BaseResult> AddOuterTeamMember(@Field("partnerCode") String partnerCode, @Field("teamType") String teamType);

    @POST("/ats/enterprise/team/staff/add/list")
    Call<BaseResult> getAddInnerStaffList();

    /**
     * The form key is userList and takes one String, so the caller must join several entries into
     * a single value before calling.
     */
    @FormUrlEncoded
    @POST("/ats/enterprise/team/staff/add")
    Call<BaseResult> addInnerStaffList(@Field("userList") String phoneNumbers);

    /**
     * needData is a String, so the caller supplies the exact text the server reads.
     */
    @FormUrlEncoded
    @POST("/ats/schedule/weekly-list")
    Call<BaseResult> getScheduleWeeklyList(@Field("needData") String needData);

    @POST("/ats/schedule/calendar-list")
    Call<BaseResult> getScheduleCalendarList();

    //服务分类和服务项目
    @FormUrlEncoded
    @POST("/ats/service-category/all")
    Call<BaseResult> serviceCategoryAll(@Field("serviceCategoryNo") String categoryNo);

    /**
     * Creating a category sends only its name. Edit and disable identify the category by
     * serviceCategoryNo instead.
     */
    @FormUrlEncoded
    @POST("/ats/service-category/create")
    Call<BaseResult> createServiceCategory(@Field("categoryName") String categoryName);

    @FormUrlEncoded
    @POST("/ats/service-category/edit")
    Call<BaseResult> editServiceCategory(@Field("serviceCategoryNo") String serviceCategoryNo, @Field("categoryName") String categoryName);

    @FormUrlEncoded
    @POST("/ats/service-category/disable")
    Call<BaseResult> deleteServiceCategory(@Field("serviceCategoryNo") String serviceCategoryNo);

    /**
     * The whole ordering travels as one String field, so the caller must serialise it.
     */
    @FormUrlEncoded
    @POST("/ats/service-category/sort")
    Call<BaseResult> sortServiceItem(@Field("sorts") String sorts);

    /**
     * Prices are Strings and are sent unchanged, so "19.90" reaches the server exactly as typed.
     * Create ends with serviceCategoryNo to place the item, while edit below ends with serviceNo
     * to pick the item.
     */
    @FormUrlEncoded
    @POST("/ats/service/create")
    Call<BaseResult> createServiceItem(@Field("serviceName") String serviceName, @Field("salePrice") String salePrice, @Field("settlementPrice") String settlementPrice, @Field("serviceCategoryNo") String serviceCategoryNo);

    @FormUrlEncoded
    @POST("/ats/service/edit")
    Call<BaseResult> editServiceItem(@Field("serviceName") String serviceName, @Field("salePrice") String salePrice, @Field("settlementPrice") String settlementPrice, @Field("serviceNo") String serviceNo);

    @FormUrlEncoded
    @POST("/ats/service/disable")
    Call<BaseResult> deleteServiceItem(@Field("serviceNo") String serviceNo);

    /**
     * The second value is sent under the key sortField; its Java parameter name does not affect
     * the request.
     */
    @FormUrlEncoded
    @POST("/ats/settlement/list")
    Call<BaseResult> getSettlementStatistics(@Field("date") String date, @Field("sortField") String workerOrOrderCount, @Field("page") int page, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("/ats/settlement/detail")
    Call<BaseResult> getSettlementPersonal(@Field("date") String date, @Field("username") String username, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * forceSettleStatus is an int sent as decimal text alongside the two identifiers.
     */
    @FormUrlEncoded
    @POST("/service-order/work-order/force-settle-feedback")
    Call<BaseResult> forceSettleFeedback(@Field("workOrderNo") String workOrderNo, @Field("supplierNo") String supplierNo,
                                         @Field("forceSettleStatus") int forceSettleStatus);

    @FormUrlEncoded
    @POST("service-order/getUnreceivedList")
    Call<BaseResult> postServiceOrderUnReceivedList(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/receive")
    Call<BaseResult> postServiceOrderReceive(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/reject")
    Call<BaseResult> postServiceOrderReject(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/remark/create")
    Call<BaseResult> postServiceOrderRemarkCreate(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/remark/list")
    Call<BaseResult> postServiceOrderRemarkList(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/record/update")
    Call<BaseResult> postServiceOrderRecordUpdate(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/record/create")
    Call<BaseResult> postServiceOrderRecordCreate(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/self-built/create")
    Call<BaseResult> selfBuiltCreate(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/work-order/attend")
    Call<BaseResult> postWorkOrderAttend(@FieldMap() Map<String, String> params);

    /**
     * This and postWorkSendSms each send one field, with the snake_case key work_order_no.
     */
    @FormUrlEncoded
    @POST("service-order/work-order/lockInfo")
    Call<BaseResult> postWorkLockInfo(@Field("work_order_no") String workOrderNo);

    @FormUrlEncoded
    @POST("service-order/work-order/sendSms")
    Call<BaseResult> postWorkSendSms(@Field("work_order_no") String workOrderNo);

    @FormUrlEncoded
    @POST("service-order/repair-report/checkSn")
    Call<BaseResult> postRepairReportCheckSn(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/swap-order/getViewData")
    Call<BaseResult> postSwapOrderViewData(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/swap-order/create")
    Call<BaseResult> postSwapOrderCreate(@FieldMap() Map<String, String> params);

    /**
     * Multipart upload; file parts and their form fields must already be assembled into the list.
     */
    @Multipart
    @POST("service-order/work-image/create")
    Call<BaseResult> postWorkImageCreate(@Part() List<okhttp3.MultipartBody.Part> partList);


    /**
     * Same path as postRepairReportImageCreate, which posts multipart parts there instead of a
     * form map.
     */
    @FormUrlEncoded
    @POST("service-order/repair-report/create")
    Call<BaseResult> postRepairReportCreate(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/swap-order/confirmReceived")
    Call<BaseResult> postSwapOrderConfirmReceive(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/repair-report/getDetail")
    Call<BaseResult> postRepairReportDetail(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/work-order/getAppointedList")
    Call<BaseResult> postWorkOrderAppointedList(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/work-order/getAppointingList")
    Call<BaseResult> postWorkOrderAppointingList(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/work-order/getCompletedList")
    Call<BaseResult> postWorkOrderCompletedList(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/work-order/getCompletingList")
    Call<BaseResult> postWorkOrderCompletingList(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/work-order/getSigningList")
    Call<BaseResult> postWorkOrderSigningList(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/work-order/getUncompletedList")
    Call<BaseResult> postWorkOrderUncompletedList(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/work-order/getOrderSearchList")
    Call<BaseResult> postWorkOrderSearchList(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/work-order/detail")
    Call<BaseResult> postWorkOrderDetail(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/work-order/addSn")
    Call<BaseResult> postWorkOrderAddSn(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/work-order/checkSn")
    Call<BaseResult> postWorkOrderCheckSn(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/work-order/distance")
    Call<BaseResult> postWorkOrderDistance(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/work-order/record-list")
    Call<BaseResult> postWorkOrderRecordList(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/work-order/appointment-create")
    Call<BaseResult> postWorkOrderAppointmentCreate(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/work-image/delete")
    Call<BaseResult> postWorkImageDelete(@FieldMap() Map<String, String> params);

    /**
     * Multipart variant of the path that cancelOrder above posts to as a form.
     */
    @Multipart
    @POST("service-order/work-order/cancel")
    Call<BaseResult> postWorkOrderCancel(@Part() List<okhttp3.MultipartBody.Part> partList);

    /**
     * Two typed fields with snake_case keys; a null serialNo is left out of the form.
     */
    @FormUrlEncoded
    @POST("service-order/repair-report/getViewData")
    Call<BaseResult> postRepairReportViewData(@Field("work_order_no") String workOrderNo, @Field("serial_no") String serialNo);

    @FormUrlEncoded
    @POST("service-order/survey-report/create")
    Call<BaseResult> postSurveyReportCreate(@FieldMap() Map<String, String> params);

    @FormUrlEncoded
    @POST("service-order/swap-order/getDetail")
    Call<BaseResult> postSwapOrderDetail(@FieldMap() Map<String, String> params);

    @Multipart
    @POST("service-order/repair-report/create")
    Call<BaseResult> postRepairReportImageCreate(@Part() List<okhttp3.MultipartBody.Part> partList);

    /**
     * Shares its path with postRepairReportUpdate below, which sends a form map instead of parts.
     */
    @Multipart
    @POST("service-order/repair-report/update")
    Call<BaseResult> postRepairReportImageUpdate(@Part() List<okhttp3.MultipartBody.Part> partList);

    @FormUrlEncoded
    @POST("service-order/repair-report/update")
    Call<BaseResult> postRepairReportUpdate(@FieldMap() Map<String, String> params);

    /**
     * Posts to the service-order path, unlike signSelfOrder, which posts its parts under ats.
     */
    @Multipart
    @POST("service-order/work-order/sign")
    Call<BaseResult> postWorkOrderSign(@Part() List<okhttp3.MultipartBody.Part> partList);

    /**
     * Like the other map-based list calls, any paging or filter keys must be supplied in the map.
     */
    @FormUrlEncoded
    @POST("service-order/work-image/list")
    Call<BaseResult> postWorkOrderImageList(@FieldMap() Map<String, String> params);

}
