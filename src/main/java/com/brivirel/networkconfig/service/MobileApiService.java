/*
 * Declares one Retrofit POST that sends the caller's cookie string as a header; a null cookie
 * omits the header.
 */
package com.brivirel.networkconfig.service;

import com.zalterel.brivirel.networklib.BaseResult;

import retrofit2.Call;

import retrofit2.http.Header;
import retrofit2.http.POST;

public interface MobileApiService {

    @POST("default/chat")
    Call<BaseResult> getNewCustomerServiceLink(@Header("cookie") String cookie);
}
