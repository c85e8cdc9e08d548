/*
 * Declares the app's HTTP contract as a Retrofit interface, so Retrofit generates the
 * implementation at runtime. Each method is bound to one fixed endpoint, except two that take the
 * endpoint path from the caller. Most methods POST form-encoded fields. Some send a multipart part
 * list that the caller builds, some POST with no fields, and two GET the Google Geocoding service
 * with query parameters. Every method returns an unexecuted Call typed as BaseResult or
 * BaseGoogleResult. The interface holds no state and imposes no call order; paths mix relative
 * "app/..." and rooted "/app/..." forms, which resolve differently against the base URL.
 */
package com.zenvarix.network;

import com.zalterel.brivirel.networklib.BaseGoogleResult;
import com.zalterel.brivirel.networklib.BaseResult;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Calling a method here only builds a Call and does no network I/O. The request goes out on
 * execute() or enqueue(), and each Call object can run once unless it is cloned first.
 */
public interface AbroadService {

    /**
     * course_id and partner_code are Strings, so a null value is left out of the form body.
     * study_time is an int, so it is always sent, and 0 goes out as "0".
     */
    @FormUrlEncoded
    @POST("app/change-user-study")
    Call<BaseResult> changeUserStudyTime(@Field("course_id") String course_id, @Field("study_time") int study_time,
    							  @Field("partner_code") String partner_code);

    @FormUrlEncoded
    @POST("app/get-home-page-data")
    Call<BaseResult> getHomePageData(@Field("partner_code") String partner_code);

    //消息中心
    @FormUrlEncoded
    @POST("app/notice-state")
    Call<BaseResult> queryMsgList(@Field("user_id") String user_id);

    /**
     * page and page_size are Strings here while many other paged calls use ints, so the caller
     * formats the numbers itself, for example "1" and "20".
     */
    @FormUrlEncoded
    @POST("app/notice-list")
    Call<BaseResult> queryNoticeList(@Field("msg_type") String msg_type, @Field("page") String page, @Field("page_size") String page_size);

    @FormUrlEncoded
    @POST("app/get-customer-info")
    Call<BaseResult> getCustomerInfo(@Field("partner_code") String partner_code,
                              @Field("partner_ext") int partner_ext);

    /**
     * The "/v2" suffix is part of the relative path, and the keys go out exactly as spelled, with
     * dataVersion in camel case beside lower-case system and type.
     */
    @FormUrlEncoded
    @POST("app/get-version/v2")
    Call<BaseResult> getVersion(@Field("system") String system,
                         @Field("type") String type,
                         @Field("dataVersion") String dataVersion);

    /**
     * Two login overloads share app/login, and Java picks one by argument count. A null verifyCode
     * passed to the three-argument form is dropped from the body, so the request matches this
     * two-field one.
     */
    @FormUrlEncoded
    @POST("app/login")
    Call<BaseResult> login(@Field("username") String username,
                    @Field("password") String password);

    @FormUrlEncoded
    @POST("app/login")
    Call<BaseResult> login(@Field("username") String username,
                    @Field("password") String password,
                    @Field("verifyCode") String verifyCode);

    // 客户新增修改接口
    @Multipart
    @POST("app/add-customer")
    Call<BaseResult> addCustom(@Part List<MultipartBody.Part> partList);

    @FormUrlEncoded
    @POST("app/examine-info")
    Call<BaseResult> examineInfo(@FieldMap Map<String, String> map);

    /**
     * Each MultipartBody.Part in the list carries its own form-data name, headers and body, so the
     * upload field names live with the caller that builds the list. The same holds for every
     * List<MultipartBody.Part> method below.
     */
    @Multipart
    @POST("app/examine")
    Call<BaseResult> examine(@Part List<MultipartBody.Part> partList);

    /**
     * Shares its name with the five-String getCustomerList further down, which posts to
     * /app/partner/query-list. Overload resolution by parameter count decides which endpoint a
     * call reaches.
     */
    @FormUrlEncoded
    @POST("app/get-customer-list")
    Call<BaseResult> getCustomerList(@Field("partner_code") String partner_code,
                              @Field("shop_type") String shop_type,
                              @Field("country_code") String country_code);

    /**
     * Both paging fields are ints, so they are always present in the body, even when a caller
     * leaves them at 0.
     */
    @FormUrlEncoded
    @POST("app/get-customer-scan-record")
    Call<BaseResult> getCustomerScanRecord(@Field("partner_code") String partner_code,
                                    @Field("page") int page,
                                    @Field("page_size") int page_size);

    @FormUrlEncoded
    @POST("app/area-list")
    Call<BaseResult> getAreaList(@Field("user_id") String user_id);

    /**
     * 重置密码
     *
     * @param client_type
     * @param sms_code
     * @param new_password
     * @param account
     * @return
     */
    @FormUrlEncoded
    @POST("app/password-reset")
    Call<BaseResult> pwdReset(@Field("clientType") String client_type,
                       @Field("smsCode") String sms_code,
                       @Field("newPassword") String new_password,
                       @Field("account") String account);

    @FormUrlEncoded
    @POST("app/sms-code-reset")
    Call<BaseResult> getForgetSmsCode(@Field("clientType") String clientType, @Field("account") String account, @Field("verificationCode") String verificationCode);

    /**
     * 获取app短信接口
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app/sms-code")
    Call<BaseResult> getSmsCode(@FieldMap Map<String, String> map);

    /**
     * 注册
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app/register")
    Call<BaseResult> register(@FieldMap Map<String, String> map);

    /**
     * 注册(邮箱、手机号短信可用)
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app/register/v1")
    Call<BaseResult> registerV1(@FieldMap Map<String, String> map);

    /**
     * 登录(邮箱、手机号短信可用)
     *
     * @param username
     * @return
     */
    @FormUrlEncoded
    @POST("app/login/v1")
    Call<BaseResult> loginV1(@Field("username") String username,
                             @Field("password") String password,
                             @Field("verifyCode") String verifyCode,
                             @Field("areaId") int areaId);

    /**
     * 获取免登录验证的ssid
     *
     * @return
     */
    @POST("app/refreshSsid")
    Call<BaseResult> refreshSsid();

    /**
     * 获取userToken
     *
     * @return
     */
    @POST("app/refresh-token")
    Call<BaseResult> refreshToken();

    @FormUrlEncoded
    @POST("app/search-course")
    Call<BaseResult> searchCourse(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/curriculum-cate-get-top")
    Call<BaseResult> courseCateListGetTop(@Field("oneCateNo") String oneCateNo);

    /**
     * Shares app/curriculum-list with getLatestCourseList, and the two differ only in the fields
     * they send. tagNos is one String field, so several tags have to be packed into a single
     * string by the caller.
     */
    @FormUrlEncoded
    @POST("app/curriculum-list")
    Call<BaseResult> courseCateListByCateNo(@Field("oneCateNo") String oneCateNo, @Field("cateNo") String cateNo, @Field("tagNos") String tagNos, @Field("page") int page, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/curriculum-cate-get-sub")
    Call<BaseResult> courseCateListById(@Field("twoCateNo") String twoCateNo);

    @FormUrlEncoded
    @POST("app/curriculum-show")
    Call<BaseResult> getCourseDetail(@Field("curriculumNo") String curriculumNo);

    @FormUrlEncoded
    @POST("app/get-comment-list")
    Call<BaseResult> getCourseCommentList(@FieldMap Map<String, String> map);

    /**
     * Only paging values are sent, both as Strings, and no comment or course identifier goes with
     * them.
     */
    @FormUrlEncoded
    @POST("app/get-comment-reply-list")
    Call<BaseResult> getCourseCommentReplyList(@Field("page") String page, @Field("page_size") String page_size);

    @FormUrlEncoded
    @POST("app/top-course-cate")
    Call<BaseResult> getTopCourseCateData(@Field("user_name") String user_name);

    @FormUrlEncoded
    @POST("app/top-course-cate-detail")
    Call<BaseResult> getTopCourseCateDetail(@Field("user_name") String user_name, @Field("top_cate") String top_cate, @Field("page") int page);

    @FormUrlEncoded
    @POST("app/course-collection")
    Call<BaseResult> collectionCourse(@Field("course_id") String course_id, @Field("type") int type);

    /**
     * Both bounds are longs and always sent. Nothing here converts their unit, so the caller's
     * timestamps go out unchanged.
     */
    @FormUrlEncoded
    @POST("app/todo/daily-list")
    Call<BaseResult> getToDoDailyList(@Field("startedAtTimestamp") long startedAtTimestamp, @Field("endedAtTimestamp") long endedAtTimestamp);

    /**
     * Unlike the daily list, this sends a single reference timestamp instead of a start and end
     * pair.
     */
    @FormUrlEncoded
    @POST("app/todo/weekly-list")
    Call<BaseResult> getToDoWeeklyList(@Field("nowTimestamp") long nowTimestamp);

    /**
     * isNew is an int and always sent. With page and pageSize it forms the whole body for
     * app/curriculum-list, with no category fields.
     */
    @FormUrlEncoded
    @POST("app/curriculum-list")
    Call<BaseResult> getLatestCourseList(@Field("isNew") int isNew, @Field("page") int page, @Field("pageSize") int pageSize);


    @FormUrlEncoded
    @POST("app/company/get-tag")
    Call<BaseResult> createApprovalTag(@Field("tagName") String tagName);

    /**
     * The method is neither form-encoded nor multipart and has no parameters, so Retrofit sends a
     * POST with an empty body. The same applies to every parameterless POST below.
     */
    @POST("app/application/get-tag-list")
    Call<BaseResult> getApprovalTagList();


    /**
     * The wire keys are partner_code and level, filled by the parameters user_name and day_order
     * in that order. Argument position, not the parameter name, decides what lands under each key.
     */
    @FormUrlEncoded
    @POST("app/settle-level")
    Call<BaseResult> settleLevel(@Field("partner_code") String user_name, @Field("level") String day_order);

    @FormUrlEncoded
    @POST("app/course-comment")
    Call<BaseResult> commentCourse(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/get-course-list")
    Call<BaseResult> getCourseList(@FieldMap Map<String, String> map);

    /**
     * All four values go out as Strings; a null one is omitted from the body rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("app/settle-recode")
    Call<BaseResult> settleRecode(@Field("user_name") String user_name, @Field("type") String type, @Field("page") String page, @Field("page_size") String page_size);


    /**
     * 我的
     */
    @FormUrlEncoded
    @POST("app/get-mine")
    Call<BaseResult> getMineInfo(@Field("user_id") String user_id);


    @Multipart
    @POST("app/settlein")
    Call<BaseResult> settleInRegister(@Part List<MultipartBody.Part> addMap);

    @POST("app/mine/get-country-list")
    Call<BaseResult> getCountryList();

    @FormUrlEncoded
    @POST("app/country")
    Call<BaseResult> selectCountry(@Field("user_name") String user_name);

    /**
     * String fields that are null are omitted, while oldBizType is an int and always sent. A
     * caller changing only the email can pass null phoneNumber and areaId, and those keys will not
     * appear.
     */
    @FormUrlEncoded
    @POST("app/modify-contact")
    Call<BaseResult> modifyContact(@Field("ssid") String ssid,
                            @Field("areaId") String areaId,
                            @Field("phoneNumber") String phoneNumber,
                            @Field("email") String email,
                            @Field("newSmsCode") String newSmsCode,
                            @Field("oldBizType") int oldBizType,
                            @Field("oldSmsCode") String oldSmsCode);

    /**
     * 获取验证码
     *
     * @param areaId
     * @param phoneNumber
     * @param email
     * @return
     */
    @FormUrlEncoded
    @POST("app/sms-code-nologin")
    Call<BaseResult> smsCodeNoLogin(@Field("areaId") String areaId,
                                    @Field("phoneNumber") String phoneNumber,
                                    @Field("email") String email);

    /**
     * This logged-in variant identifies the user by ssid and bizType instead of a phone number or
     * email. bizType is a String here while modifyContact's oldBizType is an int, but both travel
     * as form text, so 2 and "2" produce the same body.
     */
    @FormUrlEncoded
    @POST("app/sms-code-login")
    Call<BaseResult> smsCodeLogin(@Field("ssid") String ssid,
                                  @Field("areaId") String areaId,
                                  @Field("bizType") String bizType);

    /**
     * 检查邮箱、短信验证
     *
     * @param areaId
     * @param phoneNumber
     * @param email
     * @param smsCode
     * @return
     */
    @FormUrlEncoded
    @POST("app/sms-code-check-nologin")
    Call<BaseResult> smsCodeCheckNoLogin(
            @Field("areaId") String areaId,
            @Field("phoneNumber") String phoneNumber,
            @Field("email") String email,
            @Field("smsCode") String smsCode);

    /**
     * 检查邮箱、短信验证
     *
     * @param ssid
     * @param areaId
     * @param bizType
     * @param smsCode
     * @return
     */
    @FormUrlEncoded
    @POST("app/sms-code-check-login")
    Call<BaseResult> smsCodeCheckLogin(
            @Field("ssid") String ssid,
            @Field("areaId") String areaId,
            @Field("bizType") String bizType,
            @Field("smsCode") String smsCode);

    /**
     * 检查验证码
     *
     * @param clientType
     * @param smsCode
     * @param account
     * @return
     */
    @FormUrlEncoded
    @POST("app/sms-code-check")
    Call<BaseResult> smsCodeCheck(
            @Field("clientType") String clientType,
            @Field("smsCode") String smsCode,
            @Field("account") String account);

    /**
     * 获取自己所在的多级经销商信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/app/get-partner-ext-list")
    Call<BaseResult> getPartnerList(@Field("parent_partner_code") String parent_partner_code,
                             @Field("page") String page,
                             @Field("page_size") String page_size);

    /**
     * 获取等级类型
     *
     * @return
     */
    @POST("/app/partner-ext-level")
    Call<BaseResult> getPartnerExtLevel();

    //sn面板查询
    @Deprecated
    @FormUrlEncoded
    @POST("/app/sn-search")
    Call<BaseResult> snSearch(@Field("sn") String snCode);

    /**
     * Older app/ endpoints key the partner as partner_code while the /app/partner/ ones use
     * partnerCode. The key is fixed by each annotation, so the same value must go under whichever
     * spelling the method declares.
     */
    @FormUrlEncoded
    @POST("app/get-partner-ext-info")
    Call<BaseResult> getPartnerDetail(@Field("partner_code") String partner_code);

    @FormUrlEncoded
    @POST("app/scan-code")
    Call<BaseResult> scanCodeForCustomer(@Field("partner_code") String partner_code,
                                  @Field("code") String code);

    /**
     * record is a single form field, so a batch of scanned codes has to be packed into one string
     * before the call.
     */
    @FormUrlEncoded
    @POST("app/outbound")
    Call<BaseResult> saveScanCodes(@Field("partner_code") String partner_code,
                            @Field("child_partner_code") String child_partner_code,
                            @Field("record") String record);

    @POST("app/sap-org")
    Call<BaseResult> sapOrgParams();

    /**
     * A path beginning with "/" resolves from the host root and drops any path in the base URL,
     * whereas "app/sap-org" is appended to it. With a base path of api/, the former reaches
     * app/get-become-identity-status at the root and the latter reaches api/app/sap-org.
     */
    @POST("/app/get-become-identity-status")
    Call<BaseResult> getBecomeIdentityStatus();

    @POST("/app/partner/ext/brand/query-list")
    Call<BaseResult> getBrandList();

    // 申请成为安装商
    @FormUrlEncoded
    @POST("/app/partner/staff/invite/check-code")
    Call<BaseResult> checkCode(@Field("inviteCode") String inviteCode);

    @Multipart
    @POST("/app/apply-partner/become-installer")
    Call<BaseResult> applyBecomeInstaller(@Part List<MultipartBody.Part> addMap);

    // 员工管理
    @FormUrlEncoded
    @POST("/app/partner/bind-one-seller")
    Call<BaseResult> bindOneSeller(@Field("partnerCode") String partnerCode, @Field("oaUsername") String oaUserName);

    /**
     * Mirrors bindOneSeller with the same two keys, partnerCode and oaUsername, so the same pair
     * of values undoes a binding.
     */
    @FormUrlEncoded
    @POST("/app/partner/unbind-one-seller")
    Call<BaseResult> unbindOneSeller(@Field("partnerCode") String partnerCode, @Field("oaUsername") String oaUserName);

    @Multipart
    @POST("/app/partner/ext/create")
    Call<BaseResult> customerExtCreateSubmit(@Part List<MultipartBody.Part> addMap);

    // 查看我的公司
    @FormUrlEncoded
    @POST("/app/partner/query-full-detail")
    Call<BaseResult> getCustomerDetail(@Field("partnerCode") String partnerCode);

    @Multipart
    @POST("/app/partner/modify")
    Call<BaseResult> modifyCompanyCustomer(@Part List<MultipartBody.Part> addMap);

    @POST("/app/partner/staff/types")
    Call<BaseResult> getStaffTypes();

    @FormUrlEncoded
    @POST("/app/partner/staff/detail")
    Call<BaseResult> getStaffUserDetail(@Field("staffUsername") String staffUsername);

    @FormUrlEncoded
    @POST("/app/partner/setAdmin")
    Call<BaseResult> setPartnerAdmin(@Field("staffUsername") String staffUsername, @Field("partnerCode") String partnerCode);

    /**
     * Sends the same two fields as setPartnerAdmin and differs only in the endpoint.
     */
    @FormUrlEncoded
    @POST("/app/partner/transferAdmin")
    Call<BaseResult> transferPartnerAdmin(@Field("staffUsername") String staffUsername, @Field("partnerCode") String partnerCode);

    @FormUrlEncoded
    @POST("/app/partner/staff/set-manager")
    Call<BaseResult> setStaffManager(@Field("staffUsername") String staffUsername, @Field("partnerCode") String partnerCode);

    /**
     * getStaffList posts the same field to "/app/partner/staff/query-list" while this uses the
     * relative form. They reach the same URL only when the base URL has no path of its own.
     */
    @FormUrlEncoded
    @POST("app/partner/staff/query-list")
    Call<BaseResult> queryPartnerStaffList(@Field("partnerCode") String partnerCode);

    @FormUrlEncoded
    @POST("/app/partner/staff/delete")
    Call<BaseResult> deleteStaff(@Field("staffUsername") String staffUserName);

    @Multipart
    @POST("/app/partner/staff/modify")
    Call<BaseResult> modifyStaffInfo(@Part List<MultipartBody.Part> addMap);

    @FormUrlEncoded
    @POST("/app/application/list")
    Call<BaseResult> queryApproveList(@Field("type") String type, @Field("page") String page, @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("/app/application/detail")
    Call<BaseResult> contractApprovalDetail(@Field("valueAttr") String valueAttr, @Field("keyAttr") String keyAttr, @Field("musterCode") String musterCode);

    /**
     * serviceParams and extra are single form fields, so any structured payload must be serialized
     * to text by the caller. Any of the six left null is omitted.
     */
    @FormUrlEncoded
    @POST("/app/application/audit")
    Call<BaseResult> contractAudit(@Field("workSn") String workSn, @Field("workNodeId") String workNodeId, @Field("workDesc") String workDesc,
                                   @Field("engineState") String engineState, @Field("serviceParams") String serviceParams, @Field("extra") String extra);

    @FormUrlEncoded
    @POST("app/meeting/history-participant-list")
    Call<BaseResult> queryInternalStaffList(@Field("sourceType") String sourceType);

    @FormUrlEncoded
    @POST("/app/partner/staff/invite/alter-active-account")
    Call<BaseResult> remindActivateAccount(@Field("email") String email, @Field("did") String did);

    @FormUrlEncoded
    @POST("/app/partner/staff/invite/active-account")
    Call<BaseResult> activateAccount(@Field("did") String did);

    @FormUrlEncoded
    @POST("/app/partner/staff/invite/refuse-active")
    Call<BaseResult> refuseActive(@Field("did") String did);

    /**
     * activeStatus is an int, so a status filter is always present in the body.
     */
    @FormUrlEncoded
    @POST("/app/partner/staff/invite/query-list")
    Call<BaseResult> getInactiveStaffList(@Field("activeStatus") int activeStatus);

    @FormUrlEncoded
    @POST("/app/add-partner-ext")
    Call<BaseResult> addPartner(@FieldMap Map<String, String> map);

    // 积分商城
    @FormUrlEncoded
    @POST("/app/invitation/fill-invitation-code")
    Call<BaseResult> fillInvitationCode(@Field("invitationCode") String inviteCode);

    @FormUrlEncoded
    @POST("/app/points-mall/points-item/get-list")
    Call<BaseResult> getIntegralDetail(@FieldMap Map<String, String> map);

    @POST("/app/partner/inv-settin")
    Call<BaseResult> getInvSettIn();

    @POST("/app/partner/staff/invite/share-code")
    Call<BaseResult> getInviteCode();

    @POST("/app/partner/apply/cancel")
    Call<BaseResult> cancelApply();

    @Multipart
    @POST("/app/partner/create")
    Call<BaseResult> createCompanyCustomer(@Part List<MultipartBody.Part> addMap);


    @Multipart
    @POST("/app/partner/staff/create")
    Call<BaseResult> createStaff(@Part List<MultipartBody.Part> addMap);

    @POST("/app/partner/lastapply/query-detail")
    Call<BaseResult> getLastApplyDetail();

    @Multipart
    @POST("/app/partner/staff/invite/join-company")
    Call<BaseResult> joinCompany(@Part List<MultipartBody.Part> addMap);


    @Multipart
    @POST("/app/partner/apply/reapply")
    Call<BaseResult> reApplySubmit(@Part List<MultipartBody.Part> addMap);

    @FormUrlEncoded
    @POST("/app/partner/staff/invite/delete")
    Call<BaseResult> inviteDelete(@Field("did") String did);

    @Multipart
    @POST("/app/partner/apply/create")
    Call<BaseResult> applyCreateSubmit(@Part List<MultipartBody.Part> addMap);

    /**
     * withExtraInfo is sent as a String flag rather than a boolean, so the caller chooses its
     * exact text form.
     */
    @FormUrlEncoded
    @POST("/app/network/get-partner-list")
    Call<BaseResult> getCustomerStoreList(@Field("partnerCode") String partnerCode, @Field("withExtraInfo") String  withExtraInfo);

    @POST("/app/network/get-config/v2")
    Call<BaseResult> getStoreConfig();

    @POST("/app/get-user-config")
    Call<BaseResult> getUserConfig();

    /**
     * Shares /app/network/get-paged-list with searchStoreList. That method adds searchInfo and
     * leaves out customerChannel and creatorUsername, so the server sees different field sets on
     * one endpoint.
     */
    @FormUrlEncoded
    @POST("/app/network/get-paged-list")
    Call<BaseResult> getStoreList(@Field("customerChannel") String customerChannel, @Field("creatorUsername") String creatorUsername,
                                    @Field("withExtraInfo") String withExtraInfo, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * Creation and modifyStore both take a whole field map. Any key the caller omits is absent
     * from the request, not sent empty.
     */
    @FormUrlEncoded
    @POST("/app/network/create")
    Call<BaseResult> createStore(@FieldMap Map<String, String> map);

    @POST("/app/network/get-filter-condition")
    Call<BaseResult> getStoreFilter();

    @FormUrlEncoded
    @POST("/app/network/get-detail")
    Call<BaseResult> getStoreInfo(@Field("networkNo") String networkNo, @Field("withExtra") String  withExtra);

    @Deprecated
    @POST("/app/partner/network/query-level-list")
    Call<BaseResult> getStoreLevelList();

    @FormUrlEncoded
    @POST("/app/network/modify")
    Call<BaseResult> modifyStore(@FieldMap Map<String, String> map);

    /**
     * Removal is a POST to network/close carrying only networkNo.
     */
    @FormUrlEncoded
    @POST("/app/network/close")
    Call<BaseResult> deleteStore(@Field("networkNo") String  networkNo);

    // 拜访门店
    @FormUrlEncoded
    @POST("/app/network/visit/get-paged-list")
    Call<BaseResult> getVisitStoreList(@Field("page") int page, @Field("pageSize") int pageSize, @Field("withExtraInfo") String  withExtraInfo,
                                          @Field("location") String  location, @Field("scenario") int  scenario);

    /**
     * Same endpoint as getVisitStoreList with searchInfo added in front. The parameter named param
     * is what goes out under the searchInfo key.
     */
    @FormUrlEncoded
    @POST("/app/network/visit/get-paged-list")
    Call<BaseResult> searchVisitStoreList(@Field("searchInfo") String  param, @Field("page") int page, @Field("pageSize") int pageSize, @Field("withExtraInfo") String  withExtraInfo,
                                          @Field("location") String  location, @Field("scenario") int  scenario);

    /**
     * The two-argument overload omits scenario. Calling the three-argument one with a null
     * scenario yields the same body, since null fields are dropped. scenario is a String here but
     * an int in the visit-list calls.
     */
    @FormUrlEncoded
    @POST("app/network/mapmod/get-list")
    Call<BaseResult> queryMapmodStoreList(@Field("partnerCode") String partnerCode, @Field("networkLevel") String networkLevel);

    @FormUrlEncoded
    @POST("app/network/mapmod/get-list")
    Call<BaseResult> queryMapmodStoreList(@Field("partnerCode") String partnerCode, @Field("networkLevel") String networkLevel, @Field("scenario") String scenario);

    @FormUrlEncoded
    @POST("/app/partner/staff/query-detail")
    Call<BaseResult> getStaffInfo(@Field("staffUsername") String  staffUsername);

    //搜索销售
    @FormUrlEncoded
    @POST("/app/partner/apply/query-seller-list")
    Call<BaseResult> searchSell(@Field("adminName") String adminName, @Field("page") int page, @Field("pageSize") int pageSize);

    //我的门店搜索
    @FormUrlEncoded
    @POST("/app/network/get-paged-list")
    Call<BaseResult> searchStoreList(@Field("searchInfo") String adminName, @Field("withExtraInfo") String  withExtraInfo, @Field("page") int page, @Field("pageSize") int pageSize);

    //M2查询员工列表
    @FormUrlEncoded
    @POST("/app/partner/staff/query-list")
    Call<BaseResult> getStaffList(@Field("partnerCode") String partnerCode);

    @FormUrlEncoded
    @POST("/app/device/get-basic-info")
    Call<BaseResult> getDeviceBasicInfo(@Field("serialNumber") String serialNumber);

    //首页数据
    @POST("/app/get-home-page-data/v5")
    Call<BaseResult> getHomePageDataV5();

    /**
     * Create and appMeetingUpdate both send a caller-filled map. Every entry needs a non-null key
     * and value, or the call fails when it runs.
     */
    @FormUrlEncoded
    @POST("app/meeting/create")
    Call<BaseResult> appMeetingCreate(@FieldMap Map<String, String> sessionResponseMap);

    @FormUrlEncoded
    @POST("app/meeting/cancel")
    Call<BaseResult> appMeetingCancel(@Field("meetingNo") String meetingNo);

    @FormUrlEncoded
    @POST("app/meeting/detail")
    Call<BaseResult> appMeetingDetail(@Field("meetingNo") String meetingNo);

    @FormUrlEncoded
    @POST("app/meeting/update")
    Call<BaseResult> appMeetingUpdate(@FieldMap Map<String, String> sessionResponseMap);

    @POST("app/todo/list")
    Call<BaseResult> getTodoList();

    @FormUrlEncoded
    @POST("app/meeting/history-list")
    Call<BaseResult> queryMeetingHistoryList(@Field("page") int page, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/meeting/pending-list")
    Call<BaseResult> queryMeetingPendingList(@Field("page") int page, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/meeting/log/list")
    Call<BaseResult> queryMeetingLogList(@Field("meetingNo") String meetingNo);

    /**
     * Retrofit adds the static header ignore-error: yes to this request alone; none of the other
     * methods set it.
     */
    @FormUrlEncoded
    @Headers("ignore-error: yes")
    @POST("app/popup/get-show-first")
    Call<BaseResult> getHomePopupShow(@Field("sourceType") int sourceType);

    @FormUrlEncoded
    @POST("/app/store-work/promotion-meeting/sign-in")
    Call<BaseResult> checkInMeeting(@Field("meetingNo") String meetingNo, @Field("signName") String signName,
                                    @Field("partnerName") String partnerName, @Field("mobile") String mobile,@Field("signAddress") String signAddress);

    /**
     * Form encoding percent-escapes characters such as & and = inside qrCodeUrl, so a full URL
     * arrives as one field value.
     */
    @FormUrlEncoded
    @POST("/app/store-work/promotion-meeting/get-sign-in-detail")
    Call<BaseResult> getMeetingInfo(@Field("qrCodeUrl") String qrCodeUrl);

    // sales incentive scan
    @POST("app/activity/sales-incentive/get-detail")
    Call<BaseResult> getSaleIncentiveHomePageData();

    @FormUrlEncoded
    @POST("/app/activity/sales-incentive/device-crude-info/get-list")
    Call<BaseResult> saleIncentiveScan(@Field("serialNumberList") String serialNumberList, @Field("activityUuid") String activityUuid);

    /**
     * The Java parameter recordNo is sent under the key id.
     */
    @FormUrlEncoded
    @POST("app/activity/sales-incentive/get-records-detail")
    Call<BaseResult> getScanProductsRecordsDetail(@Field("activityUuid") String activityUuid, @Field("id") String recordNo);

    /**
     * products and salesDocumentFile are plain form fields, not multipart parts, so any document
     * has to be represented as text by the caller.
     */
    @FormUrlEncoded
    @POST("app/activity/sales-incentive/create-scan-products-record")
    Call<BaseResult> createScanProductsRecord(@Field("activityUuid") String activityUuid,
                                              @Field("products") String products, @Field("salesDocumentFile") String salesDocumentFile);

    /**
     * page and pageSize are ints and always sent. The date bounds, staffUsername and activityUuid
     * are dropped from the body when null.
     */
    @FormUrlEncoded
    @POST("app/activity/sales-incentive/get-scan-products-records")
    Call<BaseResult> getScanProductsRecords(@Field("page") int page, @Field("pageSize") int pageSize,
                                            @Field("startAt") String startAt, @Field("endAt") String endAt,
                                            @Field("staffUsername") String staffUsername, @Field("activityUuid") String activityUuid);

    @FormUrlEncoded
    @POST("app/activity/sales-incentive/get-scan-products-stat")
    Call<BaseResult> getScanProductsStatistics(@Field("startAt") String startAt, @Field("endAt") String endAt,
                                                    @Field("staffUsername") String staffUsername,
                                               @Field("activityUuid") String activityUuid);

    /**
     * The parameter named based is sent under the key documentFile. Like the other fields here it
     * is text, not a file part.
     */
    @FormUrlEncoded
    @POST("/app/activity/install-incentive/create-scan-products-record")
    Call<BaseResult> installIncentiveUploadRecord(@Field("activityUuid") String activityUuid, @Field("documentFile") String based,
                                              @Field("materialName") String materialName, @Field("materialCode") String materialCode,
                                          @Field("serialNumber") String serialNumber,@Field("saleName") String saleName);

    /**
     * inputType is an int and always sent. serialNumberList is one String, so several serial
     * numbers must be packed into it.
     */
    @FormUrlEncoded
    @POST("/app/activity/install-incentive/device-crude-info")
    Call<BaseResult> installIncentiveDeviceCrudeInfo(@Field("inputType") int inputType, @Field("activityUuid") String activityUuid, @Field("serialNumberList") String serialNumberList);


    @POST("/app/activity/install-incentive/get-detail/v3")
    Call<BaseResult> installIncentiveGetDetailV3();

    @FormUrlEncoded
    @POST("/app/activity/install-incentive/fill-invitation-code")
    Call<BaseResult> installIncentiveFillInvitationCode(@Field("invitationCode") String invitationCode);


    @FormUrlEncoded
    @POST("{path}")
    Call<BaseResult> doFlutterRequest(@Path(value = "path", encoded = true) String path, @FieldMap Map<String, String> sessionResponseMap);

    /**
     * Same dynamic-path rules as doFlutterRequest. With no form fields, the POST goes out with an
     * empty body.
     */
    @POST("{path}")
    Call<BaseResult> doFlutterRequestWithNoParmas(@Path(value = "path", encoded = true) String path);

    /**
     * Query values are URL-encoded into the query string, and a null one is omitted. The relative
     * path resolves against the Retrofit instance's base URL, so the request reaches the Google
     * geocoder only through an instance built with that service's host.
     */
    @GET("maps/api/geocode/json")
    Call<BaseGoogleResult> googleGeoCodingSearch(@Query("address") String address, @Query("key") String key, @Query("language") String language);

    /**
     * latlng is one "lat,lng" string in the Geocoding API's format, for example "48.85,2.35", and
     * it shares the key and language handling of the forward search.
     */
    @GET("maps/api/geocode/json")
    Call<BaseGoogleResult> googleReverseGeoCodingSearch(@Query("latlng") String latlng, @Query("key") String key, @Query("language") String language);

    @FormUrlEncoded
    @POST("/app/notice-read")
    Call<BaseResult> markNoticeRead(@Field("afficheId") String afficheId);

    @POST("/app/get-login-info")
    Call<BaseResult> getLoginInfo();

    @FormUrlEncoded
    @POST("/app/account/is-register")
    Call<BaseResult> verifyEmail(@Field("email") String email);

    @POST("app/work/meeting-temp/detail")
    Call<BaseResult> appVisitMeetingTempDetail();

    /**
     * Fetches one level of areas per call, keyed by parent_area_code. getCountriesTreeList below
     * takes no argument at all.
     */
    @FormUrlEncoded
    @POST("/app/common/add/query-list")
    Call<BaseResult> getCountryAreaList(@Field("parent_area_code") String parentAreaCode);

    @POST("/app/common/add/query-tree")
    Call<BaseResult> getCountriesTreeList();

    @FormUrlEncoded
    @POST("app/privacy/accept-employee-agreement")
    Call<BaseResult> acceptEmployeeAgreement(@Field("view_url") String viewUrl);

    @FormUrlEncoded
    @POST("/app/partner/ext/query-detail")
    Call<BaseResult> getCustomerExtDetail(@Field("partnerCode") String partnerCode);

    @POST("/app/partner/ext/query-type")
    Call<BaseResult> getCustomerExtType();

    /**
     * This five-String overload posts to /app/partner/query-list. The three-argument
     * getCustomerList targets a different endpoint, so adding or removing an argument switches
     * servers' routes.
     */
    @FormUrlEncoded
    @POST("/app/partner/query-list")
    Call<BaseResult> getCustomerList(@Field("partnerType") String partnerType, @Field("coopLevel") String coopLevel,
                                     @Field("countryNo") String countryNo, @Field("provinceNo") String provinceNo,
                                     @Field("cityNo") String cityNo);

    @POST("/app/partner/list/filter-condition")
    Call<BaseResult> getFilterCondition();

    @FormUrlEncoded
    @POST("/app/reward/get-paged-list")
    Call<BaseResult> getPagedList(@Field("page") int page, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("/app/partner/staff/invite-again")
    Call<BaseResult> inviteAgain(@Field("did") String did);

    /**
     * Rooted path with camel-case pageSize and an int cate, while queryNoticeList uses the
     * relative app/notice-list with page_size. The two send different key sets even when the base
     * URL has no path.
     */
    @FormUrlEncoded
    @POST("/app/notice-list")
    Call<BaseResult> requestNoticeList(@Field("search") String search, @Field("searchTime") String searchTime,
                                       @Field("cate") int cate, @Field("page") int page, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/application/transfer-someone-handle")
    Call<BaseResult> transferSomeoneHandle(@Field("workSn") String workSn, @Field("newUserName") String newUserName,
                                           @Field("workNodeId") String workNodeId, @Field("id") String id);

    /**
     * updateUserEmail and updateUserPhone share /app/user/update, and each sends exactly one key.
     * Changing both email and phone therefore takes two calls.
     */
    @FormUrlEncoded
    @POST("/app/user/update")
    Call<BaseResult> updateUserEmail(@Field("email") String email);

    @FormUrlEncoded
    @POST("/app/user/update")
    Call<BaseResult> updateUserPhone(@Field("phone") String phone);

}
