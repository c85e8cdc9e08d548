/*
 * Declares Retrofit HTTP calls for verification codes, human-computer identification, area domain
 * lookup, password reset and changing the account phone or email. Each method returns a Call whose
 * body is read as a fastjson JSONObject, so callers pick out the response fields themselves.
 * Values travel as query strings, form fields, multipart parts or a serialized body, depending on
 * each method's annotations.
 */
package com.zenvarix.network;

import com.alibaba.fastjson.JSONObject;
import com.zenvarix.model.UploadPointDataModel;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface AuthService {

    /**
     * Checks a code without a login session; checkcode, bizType and account go as URL query
     * parameters.
     */
    @GET("/v3/users/checkcode/mt/unlogin")
    Call<JSONObject> checkSmsCodeUnLogin(@Query("checkcode") String checkcode, @Query("bizType") String bizType, @Query("account") String account);

    /**
     * Form-encoded, so bizType and from go in the request body as fields.
     */
    @FormUrlEncoded
    @POST("/v3/users/checkcode/mt")
    Call<JSONObject> smsCodeLogin(@Field("bizType") String bizType, @Field("from") String from);

    @PUT("/v3/sms/login/checkcode")
    Call<JSONObject> checkSmsCodeLogin(@Query("checkcode") String checkcode, @Query("bizType") String bizType, @Query("account") String account);

    /**
     * Sends the caller-built multipart parts as they are, so the caller chooses the part names and
     * contents.
     */
    @Multipart
    @POST("/v3/users/checkcode/mt/unlogin/human_computer_identify")
    Call<JSONObject> smsCodeUnLogin(@Part List<MultipartBody.Part> map);

    /**
     * Takes no parameters, and the response comes back as a raw JSONObject.
     */
    @GET("/v3/human_computer_identify/js/get")
    Call<JSONObject> getTokenAndJs();

    /**
     * Retrofit's configured converter serializes the whole UploadPointDataModel as the request
     * body.
     */
    @POST("/v3/human_computer_identify/record/commit")
    Call<JSONObject> uploadPointData(@Body UploadPointDataModel uploadPointDataModel);

    /**
     * areaId is an int, sent as the areaId query parameter.
     */
    @GET("/api/area/domain")
    Call<JSONObject> getApiAreaDomain(@Query("areaId") int areaId);

    /**
     * All five values go in the URL query string of a PUT request rather than in a body.
     */
    @PUT("/v3/users/password/reset")
    Call<JSONObject> resetPassword(@Query("account") String account, @Query("password") String password,
                                   @Query("bizType") String bizType, @Query("checkcode") String checkcode, @Query("msgType") int msgType);

    /**
     * A form-encoded PUT that carries the codes for both the old and the new phone.
     */
    @FormUrlEncoded
    @PUT("/v3/users/info/phone")
    Call<JSONObject> modifyUserPhone(@Field("oldCheckcode") String oldCheckcode, @Field("oldBizType") String oldBizType,
                                     @Field("newPhoneCheckcode") String newPhoneCheckcode, @Field("newPhone") String newPhone);

    /**
     * Has the same shape as the phone change, with the new email and its code.
     */
    @FormUrlEncoded
    @PUT("/v3/users/info/email")
    Call<JSONObject> modifyUserEmail(@Field("oldCheckcode") String oldCheckcode, @Field("oldBizType") String oldBizType,
                                     @Field("newEmailCheckcode") String newEmailCheckcode, @Field("newEmail") String newEmail);
}
