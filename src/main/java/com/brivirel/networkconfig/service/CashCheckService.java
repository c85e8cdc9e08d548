/*
 * Declares the Retrofit endpoints for trade flows: install checks, order settlement and creation,
 * exchanges and returns, member lookup and registration, settlement records, order detail and
 * tickets, and stock-check counting. Every method posts a URL-encoded form with fixed field names
 * and returns an unstarted Call<BaseResult>. Several flows pair a settlement call with a create
 * call over a skus string, such as exchangeSettlement with exchangeCreate and refundSettlement
 * with refundCreate. Nothing here ties those calls together, so their ordering is up to the
 * caller.
 */
package com.brivirel.networkconfig.service;

import com.zalterel.brivirel.networklib.BaseResult;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CashCheckService {

    /**
     * Sends thirteen form fields; each address level carries both a code and a name, and isCoef
     * goes out under isCoefficient as a decimal string, so 1 becomes "1". A null String argument
     * drops its field.
     */
    @FormUrlEncoded
    @POST("mobile/allocate/trade/check-install")
    Call<BaseResult> checkInstall(@Field("installs") String installs, @Field("installName") String installName,
                                  @Field("installMobile") String installMobile,
                                  @Field("installAddress") String installAddress, @Field("installProvinceCode") String installProvinceCode,
                                  @Field("installCityCode") String installCityCode, @Field("installDistrictCode") String installDistrictCode,
                                  @Field("installStreetCode") String installStreetCode, @Field("installProvinceName") String installProvinceName,
                                  @Field("installCityName") String installCityName, @Field("installDistrictName") String installDistrictName,
                                  @Field("installStreetName") String installStreetName, @Field("isCoefficient") int isCoef);

    @FormUrlEncoded
    @POST("mobile/allocate/settlement/list")
    Call<BaseResult> getUnSettleList(@Field("user_id") String userId);

    /**
     * Posts to the same settlement/create path as createPosSettle, but this method sends settleNo
     * while createPosSettle sends user_id.
     */
    @FormUrlEncoded
    @POST("mobile/allocate/settlement/create")
    Call<BaseResult> createSettlePay(@Field("settleNo") String settleNo);

    @FormUrlEncoded
    @POST("mobile/allocate/trade/keep-pay")
    Call<BaseResult> getKeepPayOrder(@Field("orderId") String orderId);

    /**
     * 查询列表
     */
    @FormUrlEncoded
    @POST("mobile/allocate/trade/app-list")
    Call<BaseResult> getOrderList(@Field("page") int page, @Field("pageSize") int pageSize, @Field("tradeType") int tradeType);

    /**
     * The scanned qrcode text is sent under the field content.
     */
    @FormUrlEncoded
    @POST("mobile/allocate/trade/get-member-info")
    Call<BaseResult> queryMemberInfoByQrcode(@Field("content") String qrcode);

    @FormUrlEncoded
    @POST("mobile/allocate/trade/cancel")
    Call<BaseResult> cancelLocalOrder(@Field("orderId") String orderId);

    //获取pos支付信息
    @FormUrlEncoded
    @POST("mobile/allocate/trade/inquiry-pay")
    Call<BaseResult> notifyPosSuccess(@Field("paymentId") String paymentId, @Field("orderId") String orderId);


    /**
     * openSVip is sent under needOpenSVip as its decimal digits.
     */
    @FormUrlEncoded
    @POST("mobile/user/register")
    Call<BaseResult> registerMember(@Field("registerMobile") String registerMobile, @Field("code") String code, @Field("needOpenSVip") int openSVip);

    @FormUrlEncoded
    @POST("mobile/user/send-message")
    Call<BaseResult> sendSMSCode(@Field("registerMobile") String registerMobile);


    /**
     * Sends twenty form fields, bound by annotation rather than by parameter position, so
     * membername goes as memberName and isMianDan as isCoefficient. memberDiscount and
     * shopDiscount are Strings here, unlike the float memberDiscount of settleScaned, so the
     * caller controls their exact text.
     */
    @FormUrlEncoded
    @POST("mobile/allocate/trade/cash-create")
    Call<BaseResult> settleOrder(@Field("skus") String skus, @Field("installs") String installs, @Field("invoiceInfo") String invoiceInfo,
                                 @Field("memberType") int memberType, @Field("memberName") String membername, @Field("enterpriseId") String enterpriseId,
                                 @Field("memberDiscount") String memberDiscount, @Field("shopDiscountType") int shopDiscountType, @Field("shopDiscount") String shopDiscount,
                                 @Field("empower") String empower, @Field("appOrderNo") String appOrderNo,
                                 @Field("installInfo") String installInfo,
                                 @Field("mobile") String mobile, @Field("payType") String payType, @Field("money") String money,
                                 @Field("promotionRemark") String promotionRemark, @Field("collectMoney") String collectMoney, @Field("isCoefficient") int isMianDan,
                                 @Field("certigier") String certigier, @Field("buyType") int buyType);

    /**
     * All five fields are Strings, and any passed as null are left out of the form.
     */
    @FormUrlEncoded
    @POST("mobile/allocate/trade/order-list")
    Call<BaseResult> fittingOrderList(@Field("no") String no, @Field("mobile") String mobile, @Field("enterpriseId") String enterpriseId, @Field("orderNo") String orderNo,
                                      @Field("scanType") String scanType);

    @FormUrlEncoded
    @POST("mobile/user/discount")
    Call<BaseResult> getDiscountConfig(@Field("user_id") String userId);

    //链接解析
    @FormUrlEncoded
    @POST("mobile/allocate/trade/scan")
    Call<BaseResult> scanSerial(@Field("nos") String sn, @Field("scanType") String scanType);

    /**
     * memberDiscount is a float converted with Float.toString, so 0.9f is sent as "0.9", while a
     * value below 0.001 comes out in scientific notation such as "1.0E-4"; isMianDan is sent as
     * isCoefficient.
     */
    @FormUrlEncoded
    @POST("mobile/allocate/trade/cash-settlement")
    Call<BaseResult> settleScaned(@Field("skus") String skus, @Field("installs") String installs,
                                  @Field("memberDiscount") float memberDiscount, @Field("shopDiscountType") int shopDiscountType, @Field("shopDiscount") String shopDiscount,
                                  @Field("isCoefficient") int isMianDan);

    /**
     * needOpenSVip is sent as an int, so 0 becomes "0".
     */
    @FormUrlEncoded
    @POST("mobile/allocate/trade/search-member-info")
    Call<BaseResult> queryMemberInfo(@Field("memberMobile") String mobile, @Field("needOpenSVip") int needOpenSVip);

    //-------------------联赠码授权

    @FormUrlEncoded
    @POST("mobile/user/empower")
    Call<BaseResult> empower(@Field("account") String account, @Field("password") String password,
                             @Field("appOrderNo") String appNo, @Field("orderAmount") String orderAmount,
                             @Field("certigierAmount") String authAmount);

    /**
     * Takes the two sku sets as separate strings, oldSkus and newSkus, whereas exchangeCreate
     * sends only one set, under skus.
     */
    @FormUrlEncoded
    @POST("mobile/allocate/trade/barter-settlement")
    Call<BaseResult> exchangeSettlement(@Field("oldSkus") String oldSkus, @Field("newSkus") String newSkus);

    /**
     * The newSkus argument travels as skus together with account, password and reasonDesc;
     * refundCreate posts the same four fields to return-create.
     */
    @FormUrlEncoded
    @POST("mobile/allocate/trade/barter-create")
    Call<BaseResult> exchangeCreate(@Field("skus") String newSkus, @Field("account") String account, @Field("password") String password,
                                    @Field("reasonDesc") String reasonDesc);

    /**
     * Sends the same skus field as exchangeCreate but without account, password or reasonDesc.
     */
    @FormUrlEncoded
    @POST("mobile/allocate/trade/aftersales-barter-create")
    Call<BaseResult> exchangeCreateAfterSale(@Field("skus") String newSkus);

    @FormUrlEncoded
    @POST("mobile/allocate/trade/return-create")
    Call<BaseResult> refundCreate(@Field("skus") String newSkus, @Field("account") String account, @Field("password") String password, @Field("reasonDesc") String reasonDesc);

    /**
     * Only skus is sent; refundCreate adds the account, password and reasonDesc fields.
     */
    @FormUrlEncoded
    @POST("mobile/allocate/trade/return-settlement")
    Call<BaseResult> refundSettlement(@Field("skus") String newSkus);

    /**
     * 创建返填
     */
    @FormUrlEncoded
    @POST("mobile/allocate/settlement/create")
    Call<BaseResult> createPosSettle(@Field("user_id") String orderNo);

    /**
     * 查询开票信息
     */
    @FormUrlEncoded
    @POST("mobile/allocate/settlement/info")
    Call<BaseResult> getSettleInfo(@Field("user_id") String settleNo);

    //获取订单详情
    @FormUrlEncoded
    @POST("mobile/allocate/trade/app-show")
    Call<BaseResult> getOrderDetail(@Field("returnId") String returnId, @Field("orderId") String orderId, @Field("tradeType") int tradeType);

    //获取单据
    @FormUrlEncoded
    @POST("mobile/allocate/trade/ticket")
    Call<BaseResult> getBillPrintInfo(@Field("orderId") String orderId, @Field("returnId") String returnId, @Field("tradeType") int tradeType);

    //-------------------盘点----------
    @FormUrlEncoded
    @POST("mobile/stock-check/checking")
    Call<BaseResult> getStockChecking(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("mobile/stock-check/delete")
    Call<BaseResult> deleteCheckNo(@Field("checkNo") String checkNo);

    /**
     * Paging goes as int fields, so page 1 with pageSize 20 becomes page=1&pageSize=20.
     */
    @FormUrlEncoded
    @POST("mobile/stock-check/list")
    Call<BaseResult> getStockCheckRecordList(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * Posts only checkNo to compare/detail; getStockCheckSkuDetail sends the same single field to
     * detail.
     */
    @FormUrlEncoded
    @POST("mobile/stock-check/compare/detail")
    Call<BaseResult> getStockCheckDetail(@Field("checkNo") String checkNo);

    @FormUrlEncoded
    @POST("mobile/stock-check/detail")
    Call<BaseResult> getStockCheckSkuDetail(@Field("checkNo") String checkNo);

    @FormUrlEncoded
    @POST("mobile/stock-check/sku-list")
    Call<BaseResult> getStockSkuList(@Field("checkNo") String checkNo);

    @FormUrlEncoded
    @POST("mobile/stock-check/review/create")
    Call<BaseResult> createCheckRepair(@Field("checkNo") String checkNo);

    @FormUrlEncoded
    @POST("mobile/stock-check/loss/sale-order")
    Call<BaseResult> createLossPosNo(@Field("lossNo") String lossNo);

    /**
     * serialNos and checkNum are Strings, so several serial numbers must already be joined into
     * one value before the call.
     */
    @FormUrlEncoded
    @POST("mobile/stock-check/check")
    Call<BaseResult> checkStockSn(@Field("serialNos") String serialNos, @Field("checkNum") String checkNum, @Field("checkNo") String checkNo);


    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segments of the base URL, unlike the relative paths above.
     */
    @FormUrlEncoded
    @POST("/mobile/external/common/fuzzy-store")
    Call<BaseResult> getFuzzyStore(@Field("storeName") String storeName);


    /**
     * Also rooted at the host because of its leading slash; keyWord is sent as given.
     */
    @FormUrlEncoded
    @POST("/mobile/external/common/credit-code")
    Call<BaseResult> getCreditCode(@Field("keyWord") String keyWord);

}
