package com.zenvarix.api;

import com.zalterel.brivirel.networklib.BaseResult;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The settle-in host's customer calls: saving a customer's company information (a new one when no
 * partner_code is sent), read back by AbroadService's app/get-customer-info.
 */
public interface SettleInApi {

    @Multipart
    @POST("app/save-customer-info")
    Call<BaseResult> saveCustomer(@Part List<MultipartBody.Part> parts);
}
