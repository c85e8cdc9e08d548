/*
 * Declares a Retrofit interface of form-encoded POSTs for an account captcha, password and balance
 * flow, and for sending, listing, opening and grabbing group and one-to-one envelopes. Every
 * method sends a username field plus the fields for its own operation. Each returns an unstarted
 * Call<BaseResult>, and the interface keeps no state between calls.
 */
package com.brivirel.networkconfig.service;

import com.zalterel.brivirel.networklib.BaseResult;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RedPackService {
    @FormUrlEncoded
    @POST("captcha/send")
    Call<BaseResult> sendsms(@Field("username") String username);

    @FormUrlEncoded
    @POST("captcha/check")
    Call<BaseResult> checksms(@Field("username") String username, @Field("captcha") String captcha);

    /**
     * Sends the same captcha key as checksms. The interface does not require checksms to be called
     * first.
     */
    @FormUrlEncoded
    @POST("account/set-password")
    Call<BaseResult> setpwd(@Field("username") String username, @Field("captcha") String captcha, @Field("pwd") String pwd);

    @FormUrlEncoded
    @POST("account/get-amount")
    Call<BaseResult> getbalance(@Field("username") String username, @Field("target") String target);


    @FormUrlEncoded
    @POST("envelop/wallet")
    Call<BaseResult> rechargeRecord(@Field("username") String username);

    /**
     * amount and num are Strings and are sent unchanged. source_type is an int sent as decimal
     * text.
     */
    @FormUrlEncoded
    @POST("envelop/send")
    Call<BaseResult> sendredpacket(@Field("username") String username, @Field("group_id") String group_id, @Field("group_name") String group_name, @Field("amount") String amount, @Field("num") String num, @Field("pwd") String pwd, @Field("slogan") String slogan, @Field("source_type") int source_type);

    /**
     * page, page_size, from and to are all Strings, so the caller formats both the paging values
     * and the range bounds. received uses the same field set.
     */
    @FormUrlEncoded
    @POST("envelop/sended")
    Call<BaseResult> sended(@Field("username") String username, @Field("page") String page, @Field("from") String from, @Field("to") String to, @Field("page_size") String page_size);

    @FormUrlEncoded
    @POST("envelop/received")
    Call<BaseResult> received(@Field("username") String username, @Field("page") String page, @Field("from") String from, @Field("to") String to, @Field("page_size") String page_size);

    @FormUrlEncoded
    @POST("envelop/open")
    Call<BaseResult> groupOpen(@Field("username") String username, @Field("group_id") String group_id, @Field("envelop_sn") String envelop_sn);

    @FormUrlEncoded
    @POST("envelop/grap")
    Call<BaseResult> grabredpacket(@Field("username") String username, @Field("group_id") String group_id, @Field("envelop_sn") String envelop_sn);

    @FormUrlEncoded
    @POST("envelop/detail")
    Call<BaseResult> groupDetail(@Field("username") String username, @Field("group_id") String group_id, @Field("envelop_sn") String envelop_sn);

    /**
     * The one-to-one send takes eight fields, with group_id last, and source_type is the only int
     * among them.
     */
    @FormUrlEncoded
    @POST("single-envelop/send")
    Call<BaseResult> p2pSend(@Field("username") String username, @Field("target") String target, @Field("amount") String amount, @Field("pwd") String pwd, @Field("target_nickname") String target_nickname, @Field("slogan") String slogan, @Field("source_type") int source_type, @Field("group_id") String group_id);

    @FormUrlEncoded
    @POST("single-envelop/open")
    Call<BaseResult> p2pOpen(@Field("username") String username, @Field("envelop_sn") String envelop_sn);

    @FormUrlEncoded
    @POST("single-envelop/grap")
    Call<BaseResult> p2pGrap(@Field("username") String username, @Field("envelop_sn") String envelop_sn);

    @FormUrlEncoded
    @POST("single-envelop/detail")
    Call<BaseResult> p2pDetail(@Field("username") String username, @Field("envelop_sn") String envelop_sn);
}
