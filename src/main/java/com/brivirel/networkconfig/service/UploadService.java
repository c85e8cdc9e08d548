/*
 * Declares one Retrofit multipart upload that posts caller-built parts to upload.php, with the
 * reply typed as a fastjson JSONObject.
 */
package com.brivirel.networkconfig.service;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;

import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadService {


    /**
     * OkHttp adds its default User-Agent only when none is set, so this value replaces it.
     */
    @Headers("User-Agent: oblatix")
    @Multipart
    @POST("upload.php")
    Call<JSONObject> saveReportNew(@Part List<MultipartBody.Part> imageStr);

}
