/*
 * Declares Retrofit POST calls for materials: the paged list, tags, command encrypt and decrypt,
 * download and share counters, detail, and business card get, create and modify. Each method
 * returns an unexecuted Call wrapping BaseResult, and the caller runs it synchronously or enqueues
 * it. Form-encoded methods send their arguments as form fields, while card create and modify send
 * multipart parts.
 */
package com.brivirel.material.service;

import com.zalterel.brivirel.networklib.BaseResult;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 素材接口
 */
public interface MaterialApiService {

    /**
     * 获取素材列表
     * @param sortType 排序类型
     * @param tagNoList 标签NO列表
     */
    @POST("material/get-list-to-app")
    @FormUrlEncoded
    Call<BaseResult> getListToApp(@Field("page") int page,
                                  @Field("pageSize") int pageSize,
                                  @Field("sortType") int sortType,
                                  @Field("tagNoList") String tagNoList);

    /**
     * 获取所有标签
     */
    @POST("material/tag/get-all")
    Call<BaseResult> getAllTags();

    /**
     * 素材加密
     */
    @POST("material/command/encrypt")
    @FormUrlEncoded
    Call<BaseResult> encryptCommand(@Field("materialNo") String materialNo);


    /**
     * 口令解密
     */
    @POST("material/command/decrypt")
    @FormUrlEncoded
    Call<BaseResult> decryptCommand(@Field("commandContent") String commandContent);

    /**
     * 更新下载数量
     */
    @POST("material/modify-download-count/v3")
    @FormUrlEncoded
    Call<BaseResult> updateDownloadCount(@Field("materialNo") String materialNo);

    /**
     * 更新分享数量
     */
    @POST("material/modify-share-count/v3")
    @FormUrlEncoded
    Call<BaseResult> updateShareCount(@Field("materialNo") String materialNo);

    /**
     * 获取素材详情
     */
    @POST("material/get-detail-to-app")
    @FormUrlEncoded
    Call<BaseResult> getMaterialDetail(@Field("materialNo") String materialNo);

    /**
     * Takes no arguments, so the request carries no fields.
     */
    @POST("business-card/get-detail")
    Call<BaseResult> businessCardDetail();

    /**
     * Each part in the list goes out as its own multipart section, so the caller builds the text
     * fields and any file parts beforehand.
     */
    @POST("business-card/create")
    @Multipart
    Call<BaseResult> businessCardCreate(@Part List<MultipartBody.Part> parts);
    /**
     * Takes the same part list as create, sent to the modify path.
     */
    @POST("business-card/modify")
    @Multipart
    Call<BaseResult> businessCardModify(@Part List<MultipartBody.Part> parts);
}
