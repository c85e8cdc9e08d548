/*
 * Declares Retrofit calls for enterprise membership on a user-account server, covering industry
 * labels, enterprise members, staff and invoice details. Each method is a form or multipart POST
 * that returns an unexecuted Call<BaseResult>. Adding and re-verifying a member also have
 * multipart versions, so callers choose plain fields or caller-built parts for those requests.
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

public interface EnterpriseVipNetService {
    /**
     * The path keeps its trailing slash, so the request URL ends with one.
     */
    @FormUrlEncoded
    @POST("useraccountserver/industryLabelBatchQuery/")
    Call<BaseResult> queryIndustryLabelBatch(@Field("user_id") String userId);

    /**
     * Takes Map<String, Object>. Retrofit turns each value into a string through its string
     * converter (toString by default), and a null key or value still throws when the request is
     * built.
     */
    @FormUrlEncoded
    @POST("useraccountserver/enterprise/appModifyStaffInfo")
    Call<BaseResult> modifyStaffInfo(@FieldMap() Map<String, Object> para);

    @FormUrlEncoded
    @POST("useraccountserver/enterprise/appRemoveMemmberInfo")
    Call<BaseResult> removeMemberInfo(@Field("enterpriseId") String enterpriseId);

    /**
     * The paging and filter keys come only from the map, so the caller must supply every field the
     * query needs.
     */
    @FormUrlEncoded
    @POST("useraccountserver/enterprise/appQueryPageStaffInfo")
    Call<BaseResult> queryPageStaffInfo(@FieldMap() Map<String, String> para);

    @FormUrlEncoded
    @POST("useraccountserver/enterprise/appQueryMemberPage")
    Call<BaseResult> queryMemberPage(@FieldMap() Map<String, String> para);

    @FormUrlEncoded
    @POST("useraccountserver/enterprise/appQueryListStaffInfo")
    Call<BaseResult> queryStaffInfoList(@FieldMap() Map<String, String> para);

    @FormUrlEncoded
    @POST("useraccountserver/enterprise/appQueryMemberList")
    Call<BaseResult> queryMemberList(@FieldMap() Map<String, String> para);

    @FormUrlEncoded
    @POST("useraccountserver/enterprise/appQueryMemberSingle")
    Call<BaseResult> queryMemberSingle(@Field("enterpriseId") String enterpriseId);

    @FormUrlEncoded
    @POST("useraccountserver/enterprise/appAddMemberInfo")
    Call<BaseResult> addMemberInfo(@FieldMap() Map<String, String> para);

    @FormUrlEncoded
    @POST("useraccountserver/enterprise/appModifyMemberInfo")
    Call<BaseResult> modifyMemberInfo(@FieldMap() Map<String, String> para);

    @FormUrlEncoded
    @POST("useraccountserver/enterprise/appAddInvoiceInfo")
    Call<BaseResult> addEnterpriseInvoice(@FieldMap() Map<String, String> para);

    @FormUrlEncoded
    @POST("useraccountserver/enterprise/appQueryPageInvoiceInfo")
    Call<BaseResult> queryInvoiceInfo(@Field("enterpriseId") String enterpriseId);

    @FormUrlEncoded
    @POST("useraccountserver/enterprise/appModifyInvoiceInfo")
    Call<BaseResult> modifyEnterpriseInvoice(@FieldMap() Map<String, String> para);

    /**
     * Object-valued map like modifyStaffInfo, with the same conversion and null rules.
     */
    @FormUrlEncoded
    @POST("useraccountserver/enterprise/appAddStaffInfo")
        Call<BaseResult> addStaffInfo(@FieldMap() Map<String, Object> para);

    /**
     * Posts to the same path as addMemberInfo, but as multipart parts that must each be named by
     * the caller.
     */
    @Multipart
    @POST("useraccountserver/enterprise/appAddMemberInfo")
    Call<BaseResult> uploadAddMemberMulti(@Part List<MultipartBody.Part> params);

    @Multipart
    @POST("useraccountserver/enterprise/appReVerifyMemberInfo")
    Call<BaseResult> uploadModifyMulti(@Part List<MultipartBody.Part> params);
}
