/*
 * Declares the Retrofit HTTP interface for the CRM screens. It covers business records and their
 * follow-up traces, recourse tickets, contracts and orders tied to a business, survey and room
 * images, and team lookups. Every method is a POST that returns an unexecuted Call<BaseResult>, so
 * nothing is sent until the caller runs execute() or enqueue(), and each response is decoded into
 * the shared BaseResult wrapper. The interface keeps no state; records are linked only by the
 * identifiers callers pass in, chiefly businessNo, contractNo, orderNo and recourseNo.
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

public interface CrmService {

    /**
     * Every argument goes out as a form field. The int filters (status, collect, type, traceEnum,
     * paging) are therefore always present in the body, while a null String such as districtNos is
     * left out of the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("business/records")
    Call<BaseResult> getBusinessList(@Field("follower") String follower, @Field("businessStatus") int businessStatus, @Field("districtNos") String districtNos,
                                     @Field("streetNos") String streetNos, @Field("provinceNos") String provinceNos,@Field("page") int page, @Field("pageSize") int pageSize,
                                     @Field("collect") int collect, @Field("businessTraceStatus") int businessTraceStatus, @Field("businessType") int businessType,@Field("traceEnum") int traceEnum);


    /**
     * nextTraceTime is passed through as a raw string with no formatting or checking on this side,
     * and traceMark is dropped from the body when null.
     */
    @FormUrlEncoded
    @POST("business/trace")
    Call<BaseResult> commitBusinessTrace(@Field("businessNo") String businessNo, @Field("traceLevel") int traceLevel, @Field("nextTraceTime") String nextTraceTime,
                                     @Field("traceType") int traceType, @Field("traceMark") String traceMark);

    /**
     * Two overloads post to the same recourse list path: this one filters by type and status, and
     * the one below searches by keyword. Java picks the overload by argument types, and the server
     * sees only which fields are present.
     */
    @FormUrlEncoded
    @POST("v1/recourse/list")
    Call<BaseResult> getRecourseList(@Field("recourseTypeEnum") int recourseTypeEnum,@Field("recourseStatus") int recourseStatus, @Field("page") int page,@Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("v1/recourse/list")
    Call<BaseResult> getRecourseList(@Field("searchWord") String searchWord,@Field("page") int page,@Field("pageSize") int pageSize);

    @POST("v1/recourse/forced-remind")
    Call<BaseResult> getForcedRemindInfo();
    @POST("v1/business-recourse/employees")
    Call<BaseResult> getRecoursePrincipalList();
    @FormUrlEncoded
    @POST("v1/recourse/allocation")
    Call<BaseResult> allocateRecourseOwner(@Field("recourseNo") String recourseNo,@Field("allocationOa") String allocationOa);

    /**
     * returnReason is a form field, so a null reason is omitted from the body instead of arriving
     * as an empty value.
     */
    @FormUrlEncoded
    @POST("v1/recourse/return")
    Call<BaseResult> returnRecourse(@Field("recourseNo") String recourseNo,@Field("returnReason") String returnReason);

    @FormUrlEncoded
    @POST("v1/recourse/show")
    Call<BaseResult> getRecourseDetail(@Field("recourseNo") String recourseNo);


    /**
     * A null customerName is omitted from the form, so only page and pageSize are sent.
     */
    @FormUrlEncoded
    @POST("work/crm/get-customer-info")
    Call<BaseResult> getCustomerInfo(@Field("customerName") String customerName, @Field("page") int page, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("work/crm/get-contact-people-info")
    Call<BaseResult> getCrmContactInfo(@Field("partnerNo") String partnerNo, @Field("customerNo") String customerNo, @Field("page") int page,
                                       @Field("pageSize") int pageSize);

    /**
     * Shares the name getCrmContactInfo with the method above but posts to get-bussiness-info and
     * adds bussinessName. Argument count decides the endpoint: four arguments reach the
     * contact-people path, and five reach the business path.
     */
    @FormUrlEncoded
    @POST("work/crm/get-bussiness-info")
    Call<BaseResult> getCrmContactInfo(@Field("partnerNo") String partnerNo, @Field("customerNo") String customerNo,
                                       @Field("bussinessName") String bussinessName, @Field("page") int page, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("work/crm/get-partner-info")
    Call<BaseResult> getPartnerInfo(@Field("partnerName") String partnerName, @Field("page") int page, @Field("pageSize") int pageSize);


    @Multipart
    @POST("business/attachment-fake-upload")
    Call<BaseResult> roomImageUpload(@Part List<MultipartBody.Part> partsList);


    @FormUrlEncoded
    @POST("business/attachment-delete")
    Call<BaseResult> roomImageDelete(@Field("businessNo") String businessNo, @Field("id") String id);


    /**
     * depositRatio is an int, so only whole-number ratios can be sent. The same int field is used
     * by contractDetailEdit and adjustDepositRatio.
     */
    @FormUrlEncoded
    @POST("business/contract-create")
    Call<BaseResult> contractCreate(@Field("businessNo") String businessNo, @Field("customerName") String customerName,
                                    @Field("projectAddress") String projectAddress, @Field("customerIdNum") String customerIdNum,
                                    @Field("depositRatio") int depositRatio);

    /**
     * Retrofit ignores annotation order, so this behaves like the other single-field form calls.
     */
    @POST("business/contract-supplement-create")
    @FormUrlEncoded
    Call<BaseResult> contractSuppleCreate(@Field("businessNo") String businessNo);

    @FormUrlEncoded
    @POST("business/order-list-update")
    Call<BaseResult> contractListUpdate(@Field("businessNo") String businessNo);

    @FormUrlEncoded
    @POST("business/contract-list")
    Call<BaseResult> contractList(@Field("businessNo") String businessNo);

    @FormUrlEncoded
    @POST("business/contract-detail")
    Call<BaseResult> contractDetail(@Field("contractNo") String contractNo);

    @FormUrlEncoded
    @POST("business/contract-detail-update")
    Call<BaseResult> contractDetailEdit(@Field("businessNo") String businessNo, @Field("contractNo") String contractNo,
                                        @Field("customerName") String customerName, @Field("projectAddress") String projectAddress,
                                        @Field("customerIdNum") String customerIdNum, @Field("depositRatio") int depositRatio);

    /**
     * Sends only the two identifiers, unlike contractDetailEdit, which also resends the customer
     * fields and depositRatio.
     */
    @FormUrlEncoded
    @POST("business/contract-update")
    Call<BaseResult> contractUpdate(@Field("businessNo") String businessNo, @Field("contractNo") String contractNo);


    /**
     * Keyword search with int paging, so page and pageSize are always in the body even when
     * searchWord is null and dropped.
     */
    @FormUrlEncoded
    @POST("business/search-records")
    Call<BaseResult> searchBusiness(@Field("searchWord") String searchWord,@Field("page") int page,@Field("pageSize") int pageSize);


    @POST("business-team/get-self")
    Call<BaseResult> getBusinessTeam();

    @FormUrlEncoded
    @POST("business-team/get-follower")
    Call<BaseResult> getBusinessFollower(@Field("page") int page, @Field("pageSize") int pageSize);


    // 合同返佣调整
    @FormUrlEncoded
    @POST("business/adjust-deposit-ratio")
    Call<BaseResult> adjustDepositRatio(@Field("businessNo") String businessNo, @Field("orderNo") String orderNo, @Field("depositRatio") int depositRatio);


    @FormUrlEncoded
    @POST("business/order-list")
    Call<BaseResult> businessOrderList(@Field("businessNo") String businessNo);

    /**
     * returnId is sent alongside orderNo and type; passing null leaves it out of the body.
     */
    @FormUrlEncoded
    @POST("business/order-detail")
    Call<BaseResult> businessOrderDetail(@Field("orderNo") String orderNo, @Field("type") int type, @Field("returnId") String returnId);

    /**
     * Posts to the same business/detail path as businessDetail but adds contractNo. businessDetail
     * sends a body that has no contractNo field at all.
     */
    @FormUrlEncoded
    @POST("business/detail")
    Call<BaseResult> businessDetailInContract(@Field("businessNo") String businessNo, @Field("contractNo") String contractNo);

    @FormUrlEncoded
    @POST("business/collect")
    Call<BaseResult> collectBusiness(@Field("businessNo") String businessNo, @Field("collector") String collector);

    @FormUrlEncoded
    @POST("business/change-owner")
    Call<BaseResult> changeBusinessOwner(@Field("businessNo") String businessNo, @Field("businessOwner") String businessOwner);










    /**
     * The map becomes the form fields as-is, so the caller decides which keys exist. A null key or
     * value makes Retrofit throw IllegalArgumentException when the request is built.
     */
    @FormUrlEncoded
    @POST("business/create")
    Call<BaseResult> businessCreate(@FieldMap() Map<String, String> para);

    /**
     * Same map rules as businessCreate; only the keys the caller puts in the map are sent.
     */
    @FormUrlEncoded
    @POST("business/update")
    Call<BaseResult> businessUpdate(@FieldMap() Map<String, String> para);



    @FormUrlEncoded
    @POST("business/detail")
    Call<BaseResult> businessDetail(@Field("businessNo") String businessNo);

    /**
     * Despite the name, this posts businessNo to business/steps rather than business/detail.
     */
    @FormUrlEncoded
    @POST("business/steps")
    Call<BaseResult> reqBusinessDetail(@Field("businessNo") String businessNo);


        @FormUrlEncoded
        @POST("business/service-order-list")
    Call<BaseResult> businessServiceOrderList(@Field("businessNo") String businessNo);


    @FormUrlEncoded
    @POST("business/survey/show")
    Call<BaseResult> surveyShow(@Field("businessSurveyNo") String businessSurveyNo);

    /**
     * Multipart like roomImageUpload: each caller-built part must name itself, and the list
     * supplies the whole body.
     */
    @Multipart
    @POST("business/survey/create")
    Call<BaseResult> businessSurveyCreate(@Part() List<MultipartBody.Part> partsList);


    @FormUrlEncoded
    @POST("business/survey/delete")
    Call<BaseResult> surveyDelete(@Field("businessSurveyNo") String businessSurveyNo, @Field("imgId") String imgId);

    @FormUrlEncoded
    @POST("business/room-model-images")
    Call<BaseResult> roomModelImages(@Field("businessNo") String businessNo);


    // 销售确认
    @FormUrlEncoded
    @POST("business/statement")
    Call<BaseResult> commintPresaleSettleInfo(@Field("businessNo") String businessNo, @Field("followType") int followType, @Field("followResultType") int followResultType,
                                              @Field("dealAmount") String dealAmount, @Field("saleReason") String saleReason);

    @FormUrlEncoded
    @POST("business/lose")
    Call<BaseResult> businessLose(@Field("businessNo") String businessNo, @Field("remark") String remark );


    /**
     * Same multipart contract as the other uploads; the parts list alone defines what is signed
     * and sent.
     */
    @Multipart
    @POST("business/contract-sign")
    Call<BaseResult> contractSign(@Part() List<MultipartBody.Part> partsList);


    @FormUrlEncoded
    @POST("business/operate-logs")
    Call<BaseResult> getBusinessOpRecord(@Field("businessNo")String businessNo);

    /**
     * The leading slash makes Retrofit resolve this path against the host root instead of
     * appending it to the base URL, so any path prefix in the base URL is dropped for this call
     * only.
     */
    @FormUrlEncoded
    @POST("/business/on-going")
    Call<BaseResult> getBusinessOnGoing(@Field("customerNo")String customerNo);

    @FormUrlEncoded
    @POST("business/manager-list")
    Call<BaseResult> getCustomerBusinessList(@Field("customerNo") String customerNo,@Field("page") int page,@Field("pageSize") int pageSize);


    /**
     * Sends exactly the same request, path and field as getBusinessOpRecord.
     */
    @FormUrlEncoded
    @POST("business/operate-logs")
    Call<BaseResult> getOperateLogsInfo(@Field("businessNo") String businessNo);

}
