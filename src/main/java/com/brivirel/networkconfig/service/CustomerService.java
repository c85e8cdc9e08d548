/*
 * Declares the Retrofit interface for the customer module plus contract signing and approval. It
 * covers customer lookup and creation, inbound and outbound data, tags and filter lists, contract
 * templates, signer and creator contract views, and retail sub-application checks. Each method is
 * a POST returning an unexecuted Call<BaseResult>. Form calls send their arguments as fields,
 * multipart calls send caller-built parts, and lookups that take no input carry no body
 * annotation. Paging values are Strings in most calls here, but ints in contractListBySigner and
 * contractListByCreator.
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

/**
 * 客户模块接口
 */

public interface CustomerService {


    /**
     * Filter keys come entirely from the caller's map. Retrofit throws IllegalArgumentException if
     * any key or value is null, so an unused filter has to be left out of the map rather than set
     * to null.
     */
    @FormUrlEncoded
    @POST("customer/get-all")
    Call<BaseResult> getAllCustomer(@FieldMap() Map<String, String> para);

    @FormUrlEncoded
    @POST("customer/get-detail")
    Call<BaseResult> getCustomerDetail(@Field("customerNo") String customerNo);

    @FormUrlEncoded
    @POST("customer/company/get-detail")
    Call<BaseResult> getCustomerCompanyInfo(@Field("customerNo") String customerNo);

    @FormUrlEncoded
    @POST("customer/alert/get-all")
    Call<BaseResult> getCustomerRemind(@Field("customerNo") String customerNo);

    @FormUrlEncoded
    @POST("customer/information/get-detail")
    Call<BaseResult> getCustomerStatisticDetail(@Field("customerNo") String customerNo);

    /**
     * page and pageSize are Strings, so the caller formats them; a null value omits that field
     * from the body.
     */
    @FormUrlEncoded
    @POST("customer-dynamic/get-list")
    Call<BaseResult> customerDynamic(@Field("page") String page, @Field("pageSize") String pageSize, @Field("customerShopCode") String customerShopCode);

    @FormUrlEncoded
    @POST("customer/tag/get-all")
    Call<BaseResult> tagAll(@Field("tagType") String tagType);

    @FormUrlEncoded
    @POST("customer/inbound-data/create")
    Call<BaseResult> inBoundCreate(@FieldMap() Map<String, String> para);

    @FormUrlEncoded
    @POST("customer/outbound-data/create")
    Call<BaseResult> outBoundCreate(@FieldMap() Map<String, String> para);

    /**
     * Same shape as outBoundGetList below, differing only in path. id is sent next to the String
     * paging values and is dropped when null.
     */
    @FormUrlEncoded
    @POST("customer/inbound-data/get-list")
    Call<BaseResult> inBoundGetList(@Field("customerNo") String customerNo, @Field("id") String id, @Field("page") String page, @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("customer/outbound-data/get-list")
    Call<BaseResult> outBoundGetList(@Field("customerNo") String customerNo, @Field("id") String id, @Field("page") String page, @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("application/list")
    Call<BaseResult> contractApprovalList(@Field("type") String type, @Field("page") String page, @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("application/detail")
    Call<BaseResult> contractApprovalDetail(@Field("valueAttr") String valueAttr, @Field("keyAttr") String keyAttr, @Field("musterCode") String musterCode);

    /**
     * Form-encoded variant of the audit call. An overload further down posts multipart parts to
     * the same application/audit path, and the argument types choose between them.
     */
    @FormUrlEncoded
    @POST("application/audit")
    Call<BaseResult> contractAudit(@Field("workSn") String workSn, @Field("workNodeId") String workNodeId, @Field("workDesc") String workDesc, @Field("extra") String extra, @Field("engineState") String engineState, @Field("musterCode") String musterCode);

    @FormUrlEncoded
    @POST("template/get-valid-by-type")
    Call<BaseResult> contractTemplateByValidType(@Field("contractType") String contractType, @Field("signerPartnerCode") String signerPartnerCode);

    /**
     * contactCreate and contactModify share the map rules of getAllCustomer: the keys are whatever
     * the caller supplies, and null entries fail at request build time.
     */
    @FormUrlEncoded
    @POST("customer/create")
    Call<BaseResult> contactCreate(@FieldMap() Map<String, String> para);

    @FormUrlEncoded
    @POST("customer/modify")
    Call<BaseResult> contactModify(@FieldMap() Map<String, String> para);

    @POST("contract/popup-by-signer")
    Call<BaseResult> contractPopupBySigner();

    @FormUrlEncoded
    @POST("contract/list-by-signer")
    Call<BaseResult> contractListBySigner(@Field("contractType") String contractType, @Field("page") int page, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("contract/detail-by-signer")
    Call<BaseResult> contractDetailBySigner(@Field("contractNo") String contractNo);

    @FormUrlEncoded
    @POST("contract/refuse-sign")
    Call<BaseResult> contractRefuseSign(@Field("contractNo") String contractNo, @Field("remark") String remark);

    @Multipart
    @POST("contract/sign")
    Call<BaseResult> contractSign(@Part List<MultipartBody.Part> params);

    /**
     * tag is an int and always present in the body, while a null contractType is omitted.
     */
    @FormUrlEncoded
    @POST("contract/list-by-creator")
    Call<BaseResult> contractListByCreator(@Field("tag") int tag, @Field("contractType") String contractType, @Field("page") int page, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("contract/detail-by-creator")
    Call<BaseResult> contractDetailByCreator(@Field("contractNo") String contractNo);

    @FormUrlEncoded
    @POST("contract/create")
    Call<BaseResult> contractCreate(@FieldMap() Map<String, String> para);

    @POST("customer/industry/get-all")
    Call<BaseResult> getAllIndustry();

    @POST("customer/source/get-all")
    Call<BaseResult> getAllSource();

    @POST("customer/manager/get-all")
    Call<BaseResult> getCustomerChargeList();

    @POST("customer/get-second-dealer-all")
    Call<BaseResult> getSecondDealerAll();

    @POST("customer/region/get-filter")
    Call<BaseResult> getCustomerFilterInfo();
    /**
     * The leading slash resolves this path from the host root, skipping any path prefix in the
     * base URL.
     */
    @FormUrlEncoded
    @POST("/business/internal-staff-search")
    Call<BaseResult> searchChargeMan(@Field("adminName") String adminName);

    @Multipart
    @POST("application/audit")
    Call<BaseResult> contractAudit(@Part List<MultipartBody.Part> params);

    @FormUrlEncoded
    @POST("express/region/get-authorized-region")
    Call<BaseResult> getExpressAreaData(@Field("shopCode") String shopCode);

    @FormUrlEncoded
    @POST("retail-sub-apply/get-shop-count")
    Call<BaseResult> getShopCount(@Field("address") String address);


    // 查询审批状态
    @FormUrlEncoded
    @POST("retail-sub-apply/get-approval-condition")
    Call<BaseResult> getApprovalCondition(@Field("retailSubApplyNo")String retailSubApplyNo);
}
