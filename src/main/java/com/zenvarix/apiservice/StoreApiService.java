/*
 * Retrofit declarations for the check-in card endpoints: card items, the user's card, claiming a
 * reward, and listing claimed rewards. Each call returns the shared BaseResult wrapper, and all
 * but signCardDetail post their arguments as form fields.
 */
package com.zenvarix.apiservice;

import com.zalterel.brivirel.networklib.BaseResult;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StoreApiService {

    /**
     * Not form-encoded and without parameters, so this POST sends no fields.
     */
    @POST("mobile/check-in/item")
    Call<BaseResult> signCardDetail();//没参数

    /**
     * 打卡卡片
     */
    @FormUrlEncoded
    @POST("mobile/check-in/card")
    Call<BaseResult> signCard(@Field("userid") String userid);

    /**
     * 敲卡
     *
     * @param cardNo   属于哪张打卡卡片
     * @param itemNo   属于哪个任务ID
     */
    @FormUrlEncoded
    @POST("mobile/check-in/reward")
    Call<BaseResult> signReward(@Field("userName") String userName, @Field("cardNo") String cardNo,
                                @Field("itemNo") String itemNo, @Field("questionNo") String questionNo,
                                @Field("rewardNow") String rewardNow, @Field("answer") String answer);


    /**
     * 查询用户已领取的打卡集活奖励
     */
    @FormUrlEncoded
    @POST("mobile/check-in/reward-list")
    Call<BaseResult> signRewardList(@Field("userid") String userid);
}
