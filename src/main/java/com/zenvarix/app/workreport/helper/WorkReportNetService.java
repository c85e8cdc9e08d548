/*
 * Declares work-report HTTP endpoints for Retrofit: each method sends a form-encoded POST to the
 * relative path in its annotation and returns a Call<BaseResult> that does nothing until the
 * caller executes or enqueues it. Most methods take a caller-built map whose entries become the
 * form fields, so its keys must match what the server expects. changeReadStatus, getSubRetails and
 * redPod instead send a single named field.
 */
package com.zenvarix.app.workreport.helper;

import com.zalterel.brivirel.networklib.BaseResult;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WorkReportNetService {
    @FormUrlEncoded
    @POST("app/get-top-data")
    Call<BaseResult> getTopdata(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/get-area-pod")
    Call<BaseResult> getAreaPod(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/get-question-list")
    Call<BaseResult> getQuestionList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/work-detail")
    Call<BaseResult> getWorkDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/save-work-content")
    Call<BaseResult> saveWorkContent(@FieldMap Map<String, String> params);

    /**
     * Sends only a form field named id; Retrofit leaves out a field whose value is null rather
     * than sending it empty.
     */
    @FormUrlEncoded
    @POST("app/read-report")
    Call<BaseResult> changeReadStatus(@Field("id") String id);

    /**
     * This and redPod send the same single user_name field, each to its own path.
     */
    @FormUrlEncoded
    @POST("app/sub-retails")
    Call<BaseResult> getSubRetails(@Field("user_name") String userName);

    @FormUrlEncoded
    @POST("app/red-pod")
    Call<BaseResult> redPod(@Field("user_name") String userName);

    @FormUrlEncoded
    @POST("app/weekly-list")
    Call<BaseResult> getWeeklyList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/monthly-list")
    Call<BaseResult> getMonthlyList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/daily-list")
    Call<BaseResult> getDailyList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/work-old-customers")
    Call<BaseResult> getWorkCustomerSrcData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/visit-list")
    Call<BaseResult> getVisitList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/work-recode")
    Call<BaseResult> getWorkRecode(@FieldMap Map<String, String> params);
}
