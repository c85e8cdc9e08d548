/*
 * Declares Retrofit calls for a store checkout and stock flow. It covers account authorisation,
 * serial scanning, sale, return and barter orders with their settlement and receipt printing,
 * payment status queries, and stock-check tasks. Every method is a POST returning an unexecuted
 * Call<BaseResult>. Stock-check calls after createStorageCheck and queryLatestCheckData all
 * identify the task by checkNo. In settleOrder and adjustSettlement, form keys are bound by
 * annotation rather than by Java parameter name, so the arguments named account, password and skus
 * go out as settlementNo, installs and vipMemberMobile. Likewise, cancelLocalOrder sends its
 * account argument as orderId.
 */
package com.brivirel.networkconfig.service;

import com.zalterel.brivirel.networklib.BaseResult;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FCCashCheckService {

    /**
     * Credentials and both amounts travel as String form fields, so number formatting is left to
     * the caller and a null amount is omitted.
     */
    @FormUrlEncoded
    @POST("inventory/user/empower")
    Call<BaseResult> empower(@Field("account") String account,@Field("password") String password,@Field("appOrderNo") String appOrderNo,@Field("orderAmount") String orderAmount,@Field("certigierAmount") String certigierAmount);

    /**
     * The scanned numbers are passed as a single nos string, with scanType also sent as a String.
     */
    @FormUrlEncoded
    @POST("inventory/scan")
    Call<BaseResult> scanSerial(@Field("nos") String nos, @Field("scanType") String scanType);

    /**
     * 销售列表
     */
    @FormUrlEncoded
    @POST("inventory/sale-list")
    Call<BaseResult> getSaleList(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 销售详情接口
     */
    @FormUrlEncoded
    @POST("inventory/sale-show")
    Call<BaseResult> getSaleDetail(@Field("orderId") String orderId);

    /**
     * 退货订单列表
     */
    @FormUrlEncoded
    @POST("inventory/return-list")
    Call<BaseResult> getRefundList(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 退货单详情接口
     */
    @FormUrlEncoded
    @POST("inventory/return-show")
    Call<BaseResult> getRefundDetail(@Field("orderId") String orderId, @Field("returnId") String returnId);

    /**
     * 订单扫码
     */
    @FormUrlEncoded
    @POST("inventory/order-list")
    Call<BaseResult> fittingOrderList(
            @Field("no") String no,
            @Field("mobile") String mobile,
            @Field("enterpriseId") String enterpriseId,
            @Field("orderNo")String orderNo,
            @Field("scanType")String scanType
    );

    /**
     * 保留付款
     */
    @FormUrlEncoded
    @POST("inventory/keep-pay")
    Call<BaseResult> getKeepPayOrder(@Field("orderId")String orderId);

    /**
     * pos机状态查询
     */
    @FormUrlEncoded
    @POST("inventory/inquiry-pay")
    Call<BaseResult> notifyPosSuccess(@Field("paymentId")String paymentId, @Field("orderId")String orderId);

    // 提交退货订单
    @FormUrlEncoded
    @POST("inventory/return-create")
    Call<BaseResult> refundCreate(
            @Field("account") String account,
            @Field("password") String password,
            @Field("skus") String skus
    );

    // 提交销售订单
    @FormUrlEncoded
    @POST("inventory/sale-create")
    Call<BaseResult> settleOrder(
            @Field("settlementNo") String account,
            @Field("installs") String password,
            @Field("vipMemberMobile") String skus,
            @Field("doorQuantity") int doorQuantity,
            @Field("manualPreferAmount") String manualPreferAmount,
            @Field("empower") String empower,
            @Field("appOrderNo") String appOrderNo,
            @Field("payType") String payType,
            @Field("promotionRemark") String promotionRemark,
            @Field("collectMoney") String collectMoney,
            @Field("certigier") String certigier,
            @Field("orderAmount") String orderAmount
    );


    // 提交退货明细
    @FormUrlEncoded
    @POST("inventory/return-settlement")
    Call<BaseResult> refundSettlement(@Field("skus") String skus);

    // 销售单换购
    @FormUrlEncoded
    @POST("inventory/barter-create")
    Call<BaseResult> exchangeCreate(
            @Field("account") String account,
            @Field("password") String password,
            @Field("skus") String skus
    );

    // 销售单换购明细
    @FormUrlEncoded
    @POST("inventory/barter-settlement")
    Call<BaseResult> exchangeSettlement(
            @Field("mobile") String mobile,
            @Field("oldSkus") String oldSkus,
            @Field("newSkus") String newSkus
    );

    // 销售单结算
    @FormUrlEncoded
    @POST("inventory/sale-settlement")
    Call<BaseResult> settlementScaned(@Field("skus") String skus);

    // 销售单调整结算
    @FormUrlEncoded
    @POST("inventory/sale-settlement-adjust")
    Call<BaseResult> adjustSettlement(
            @Field("settlementNo") String account,
            @Field("installs") String password,
            @Field("vipMemberMobile") String skus,
            @Field("doorQuantity") int doorQuantity,
            @Field("manualPreferAmount") String manualPreferAmount
    );

    // 销售单取消
    @FormUrlEncoded
    @POST("inventory/sale-cancel")
    Call<BaseResult> cancelLocalOrder(@Field("orderId") String account);
    /**
     * 换货列表
     */
    @FormUrlEncoded
    @POST("inventory/barter-list")
    Call<BaseResult> getBarterList(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 换货单详情
     */
    @FormUrlEncoded
    @POST("inventory/barter-show")
    Call<BaseResult> getBarterDetail(@Field("orderId") String orderId, @Field("returnId") String returnId);

    /**
     * 小票打印信息
     */
    @FormUrlEncoded
    @POST("inventory/ticket")
    Call<BaseResult> getBillPrintInfo(
            @Field("orderId") String orderId,
            @Field("returnId") String returnId,
            @Field("tradeType") int tradeType
    );

    /**
     * The Java parameter size is sent under the key pageSize. checkStatuses packs the wanted
     * statuses into one string, and a null leaves that field out of the body.
     */
    @FormUrlEncoded
    @POST("inventory/pageQueryCheckData")
    Call<BaseResult> getStockCheckRecordList(
            @Field("page") int page,
            @Field("pageSize") int size,
            @Field("checkStatuses") String checkStatuses
    );

    /**
     * 创建盘点
     */
    @POST("inventory/createStorageCheck")
    Call<BaseResult> createStorageCheck();

    /**
     * 查询最新的盘点任务
     */
    @POST("inventory/queryLatestCheckData")
    Call<BaseResult> queryLatestCheckData();

    /**
     * 查询盘点结果
     */
    @FormUrlEncoded
    @POST("inventory/queryCheckResult")
    Call<BaseResult> queryCheckResult(@Field("checkNo") String checkNo);

    /**
     * 删除盘点
     */
    @FormUrlEncoded
    @POST("inventory/deleteStorageCheck")
    Call<BaseResult> deleteStorageCheck(@Field("checkNo") String checkNo);

    /**
     * 开始盘点
     */
    @FormUrlEncoded
    @POST("inventory/queryCheckSkuList")
    Call<BaseResult> queryCheckSkuList(@Field("checkNo") String checkNo);

    /**
     * checkNum is a String, and all three values are form fields. repairCheckSn below takes the
     * same three fields but posts to repairSerialNo.
     */
    @FormUrlEncoded
    @POST("inventory/scanCheckSn")
    Call<BaseResult> scanCheckSn(
            @Field("barCodes") String barCodes,
            @Field("checkNum") String checkNum,
            @Field("checkNo") String checkNo
    );

    /**
     * Same arguments and keys as scanCheckSn; only the path differs.
     */
    @FormUrlEncoded
    @POST("inventory/repairSerialNo")
    Call<BaseResult> repairCheckSn(
            @Field("barCodes") String barCodes,
            @Field("checkNum") String checkNum,
            @Field("checkNo") String checkNo
    );

    /**
     * Posts only checkNo to createCheckResult. createCheckAudit below sends the same checkNo
     * together with a reason.
     */
    @FormUrlEncoded
    @POST("inventory/createCheckResult")
    Call<BaseResult> submitStockCheck(@Field("checkNo") String checkNo);

    /**
     * 提交复核
     */
    @FormUrlEncoded
    @POST("inventory/createCheckAudit")
    Call<BaseResult> createCheckAudit(
            @Field("checkNo") String checkNo,
            @Field("reason") String reason
    );
}
