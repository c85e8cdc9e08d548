package com.zalterel.brivirel.networklib;

import retrofit2.Call;

/**
 * 基础请求能力
 *
 */
public interface IDoNetReq {

    <E> void doNetRequest(Call<BaseResult> call, final OblatixCallBack.IRequestResponse<E> requestResponse);

    <E> void doNetRequest(Call<BaseResult> call, int requestCode, boolean showLoading, final OblatixCallBack.IRequestResponse<E> requestResponse, Class<E> cls);

    <E> void doNetRequest(Call<BaseResult> call, int requestCode, boolean showLoading, final OblatixCallBack.IRequestResponse<E> requestResponse);

    <E> void doNetRequest(Call<BaseResult> call, int requestCode, final OblatixCallBack.IRequestResponse<E> requestResponse);
}
