/*
 * Declares Retrofit request methods for one backend, each returning an unstarted Call that yields
 * a BaseResult once executed or enqueued. Form endpoints take a field map, multipart ones take a
 * prebuilt part list, and two generic methods take the path itself, so callers pick the endpoint
 * either by method or by path string.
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
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ApiService {

    /**
     * Each map entry becomes one form field, and a null key or value in the map makes Retrofit
     * throw IllegalArgumentException when the request is built.
     */
    @FormUrlEncoded
    @POST("api/mobile")
    Call<BaseResult> post(@FieldMap Map<String, String> body);

    /**
     * With no body parameter the POST body is empty, and the static header ignore-error: yes is
     * added to the request.
     */
    @Headers("ignore-error: yes")
    @POST("express/area/get-version")
    Call<BaseResult> checkAddressVersion();

    @Headers("ignore-error: yes")
    @POST("express/area/get-data")
    Call<BaseResult> getAddressData();

    @FormUrlEncoded
    @POST("api/engineeringOrder")
    Call<BaseResult> postEngineerOrder(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("api/serviceOrder")
    Call<BaseResult> postServiceOrder(@FieldMap Map<String, String> body);

    /**
     * With encoded = true the path goes in as given, so "a/b" stays two segments. doOrderRequest
     * does the same.
     */
    @FormUrlEncoded
    @POST("{path}")
    Call<BaseResult> postWithPath(@Path(value = "path", encoded = true) String path, @FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("{path}")
    Call<BaseResult> doOrderRequest(@Path(value = "path", encoded = true) String path, @FieldMap Map<String, String> params);

    /**
     * Parts are sent in list order, and an empty list leaves the multipart body with no parts,
     * which OkHttp refuses to build.
     */
    @Multipart
    @POST("api/mobile")
    Call<BaseResult> uploadMulti(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("app/save-work-content")
    Call<BaseResult> uploadMultiAbroad(@Part List<MultipartBody.Part> parts);

    //用于工程项目提交
    @Multipart
    @POST("api/engineeringOrder")
    Call<BaseResult> uploadMultiEngineerOrder(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/serviceOrder")
    Call<BaseResult> uploadMultiServiceOrder(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("common/ocr/business-license")
    Call<BaseResult> ocrBusinessLicense(@Part List<MultipartBody.Part> parts);

    @FormUrlEncoded
    @POST("app/get-mine")
    Call<BaseResult> getMineInfoForPhotoLog(@Field("user_id") String id, @Field("image_log") String code);

}
