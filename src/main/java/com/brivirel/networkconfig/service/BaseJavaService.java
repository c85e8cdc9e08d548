/*
 * Declares Retrofit endpoints for device and push binding, user enrollment, dealer device queries,
 * group chat management, message switches and read state, dealer tasks, performance reports, email
 * and user account lookups. All but two methods post a URL-encoded form whose field names come
 * from the @Field annotations, not from the Java parameter names, so an argument such as groupName
 * can travel as group_owner. Two methods take the endpoint path as an argument, and the rest use
 * fixed paths. Each returns an unstarted Call<BaseResult>, which can be executed or enqueued once
 * and must be cloned to retry.
 */
package com.brivirel.networkconfig.service;

import com.zalterel.brivirel.networklib.BaseResult;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Field values go through Retrofit's string conversion: an int page of 2 is sent as "2", a long
 * such as taskId as its decimal digits, and a null String argument drops that field from the form
 * rather than sending an empty value.
 */
public interface BaseJavaService {
    /**
     * The path string is inserted as given, so "svc/op" keeps its slash and becomes two segments
     * under the base URL. Each map entry becomes one field, and an empty map still yields an empty
     * form body. A null key or value in the map makes Retrofit throw when the call is built.
     */
    @FormUrlEncoded
    @POST("{path}")
    Call<BaseResult> doFlutterRequest(@Path(value = "path", encoded = true) String path, @FieldMap Map<String, String> map);

    /**
     * There is no body parameter, so the POST goes out with an empty body. The path goes in
     * unencoded as above.
     */
    @POST("{path}")
    Call<BaseResult> doFlutterRequestWithNoParmas(@Path(value = "path", encoded = true) String path);

    //上传日志
    @Multipart
    @POST("datastatisticsservice/logFileUpload")
    @Headers("ignore-error: yes")
    Call<BaseResult> uploadXlog(@Part List<MultipartBody.Part> parts);

    //云信绑定设备
    @FormUrlEncoded
    @POST("messageintegration/yxDeviceBinding")
    Call<BaseResult> yxBindDevice(@Field("userName") String name, @Field("deviceType") int deviceType);

    //百度云推送绑定
    @FormUrlEncoded
    @POST("messageintegration/bdBinding")
    Call<BaseResult> bdBind(@Field("channelId") String channelId, @Field("deviceType") String deviceType, @Field("userName") String name);

    //百度云推送解绑
    @FormUrlEncoded
    @POST("messageintegration/unBinding")
    Call<BaseResult> bdUnBinding(@Field("userName") String name);

    /**
     * 用户认证统计以及预注册
     */
    @FormUrlEncoded
    @POST("authfrontservice/userEnroll")
    Call<BaseResult> userEnroll(@Field("authId") String authId, @Field("enrollName") String name,
                                @Field("userName") String userName, @Field("subjectId") String subjectId, @Field("companyName") String companyName);


    /**
     * 查询单个SN的信息
     */
    @FormUrlEncoded
    @POST("dealerusers/queryScanDeviceInfo")
    Call<BaseResult> querySnInfo(@Field("sn") String sn, @Field("shop_code") String shopCode, @Field("partnerCode") String partnerCode);

    /**
     * 指定设备归属
     */
    @FormUrlEncoded
    @POST("dealerusers/allocateEquipment")
    Call<BaseResult> selvoliaDevices(@Field("shop_code") String shopCode, @Field("skuList") String skuList, @Field("locationDesc") String locationDesc);

    /**
     * 获取批次弹窗数据
     */
    @FormUrlEncoded
    @POST("dealerusersquery/pageQueryDealerDeviceByLot")
    Call<BaseResult> getSelreVelSelvoliaData(@Field("date") String date, @Field("shop_code") String shopCode,
                                              @Field("page") int page, @Field("pageSize") int pageSize, @Field("partnerCode") String partnerCode);


    /**
     * 获取sku弹窗数据
     */
    @FormUrlEncoded
    @POST("dealerusersquery/pageQueryDealerDeviceBySku")
    Call<BaseResult> getSelreVelSelvoliaDataBySku(@Field("date") String date, @Field("shop_code") String shopCode,
                                                   @Field("page") int page, @Field("pageSize") int pageSize, @Field("partnerCode") String partnerCode);

    /**
     * 获取批次明细
     */
    @FormUrlEncoded
    @POST("dealerusersquery/pageQueryLotDetail")
    Call<BaseResult> getBatchDetail(@Field("shop_code") String shopCode, @Field("lotCode") String lotCode,
                                    @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * SKU明细查询
     */
    @FormUrlEncoded
    @POST("dealerusersquery/pageQuerySkuDetail")
    Call<BaseResult> getSingleSkuDetail(@Field("shop_code") String shopCode, @Field("lotCode") String lotCode,
                                        @Field("date") String date, @Field("skuNo") String skuNo, @Field("isOnline") String isOnline,
                                        @Field("page") int page, @Field("pageSize") int pageSize, @Field("partnerCode") String partnerCode);


    //获取用户信息
    @FormUrlEncoded
    @POST("useraccountserver/appUserSimpleInfoQuery")
    Call<BaseResult> searchPersonalMember(@Field("mobile") String mobile, @Field("memberType") int memberType);

    /**
     * 按SKU信息搜索
     */
    @FormUrlEncoded
    @POST("dealerusersquery/searchBySkuInfo")
    Call<BaseResult> searchSelvolia(@Field("shop_code") String skuSearchInfo, @Field("date") String shopCode,
                                      @Field("skuSearchInfo") String date, @Field("partnerCode") String partnerCode);

    /**
     * 搜索群组
     */
    @FormUrlEncoded
    @POST("groupmanageservice/appGetSearchGroup")
    Call<BaseResult> searchGroup(@Field("group_id") String groupId, @Field("user_name") String userName, @Field("qr_group_url") String groupUrl);

    /**
     * Both fields are plain strings, and passing null for groupId omits group_id from the form
     * entirely instead of sending it empty.
     */
    @FormUrlEncoded
    @POST("groupmanageservice/appGetSearchUser")
    Call<BaseResult> searchIMUser(@Field("search_name") String search_name, @Field("group_id") String groupId);

    //群二维码搜索用户
    @FormUrlEncoded
    @POST("groupmanageservice/appGetUserInfoByQrcode")
    Call<BaseResult> searchIMUserByQrcode(@Field("invited_user_name") String inviteName, @Field("group_id") String groupId);

    /**
     * 创建群组接口
     */
    @FormUrlEncoded
    @POST("groupmanageservice/appCreateGroup")
    Call<BaseResult> createGroup(@Field("group_owner") String userName, @Field("user_list") String userList);

    /**
     * Adds a single user; the groupName argument is sent as group_owner and addType as add_type,
     * both exactly as given.
     */
    @FormUrlEncoded
    @POST("groupmanageservice/appAddGroupUser")
    Call<BaseResult> addOneGroupUser(@Field("group_id") String groupId, @Field("user_name") String userName,
                                     @Field("group_owner") String groupName, @Field("add_type") String addType);

    /**
     * Unlike addOneGroupUser, the members go in one user_list string, so the caller must have
     * joined them into a single value already; no add_type is sent.
     */
    @FormUrlEncoded
    @POST("groupmanageservice/appAddGroupUserTwo")
    Call<BaseResult> addMultiGroupUser(@Field("group_id") String groupId, @Field("user_list") String userList,
                                       @Field("group_owner") String groupName);

    /**
     * The userName argument travels as group_owner, the same owner field the other group calls
     * send.
     */
    @FormUrlEncoded
    @POST("groupmanageservice/appChangeGroupName")
    Call<BaseResult> changeGroupName(@Field("group_id") String groupId, @Field("group_name") String groupName,
                                     @Field("group_owner") String userName);


    /**
     * The user in user_name is sent with groupName again under group_owner; one call carries one
     * user_name string.
     */
    @FormUrlEncoded
    @POST("groupmanageservice/appDeleteGroupUser")
    Call<BaseResult> deleteGroupUsers(@Field("group_id") String groupId, @Field("user_name") String userName,
                                      @Field("group_owner") String groupName);

    /**
     * Paging values are Strings here, unlike the int paging of other calls, so the caller formats
     * them, for example "1" and "20".
     */
    @FormUrlEncoded
    @POST("groupmanageservice/appGetHistoryAnno")
    Call<BaseResult> getGroupNotices(@Field("group_id") String groupId, @Field("page") String page,
                                     @Field("page_size") String pageSize);

    /**
     * Sends the group id with the client's group_version; getGroupUsersIgnoreErr posts the same
     * two fields to the same path.
     */
    @FormUrlEncoded
    @POST("groupmanageservice/appGetGroupUser")
    Call<BaseResult> getGroupUsers(@Field("group_id") String groupId, @Field("group_version") String version);

    /**
     * The request is identical to getGroupUsers apart from the static header ignore-error: yes, so
     * choosing between the two changes only that header.
     */
    @FormUrlEncoded
    @POST("groupmanageservice/appGetGroupUser")
    @Headers("ignore-error: yes")
    Call<BaseResult> getGroupUsersIgnoreErr(@Field("group_id") String groupId, @Field("group_version") String version);

    /**
     * The groupId argument is sent under roomId and userName under operator; mute is a String, so
     * the caller picks its exact text.
     */
    @FormUrlEncoded
    @POST("groupmanageservice/appRoomMute")
    Call<BaseResult> muteRoom(@Field("roomId") String groupId, @Field("operator") String userName,
                              @Field("mute") String mute);

    /**
     * Sends only group_id; no user or version field goes with it.
     */
    @FormUrlEncoded
    @POST("groupmanageservice/appSynchronizationGroup")
    Call<BaseResult> synchronizationGroup(@Field("group_id") String groupId);

    /**
     * The argument named date is sent under the field affiche and groupName under group_owner,
     * while title goes as given.
     */
    @FormUrlEncoded
    @POST("groupmanageservice/appUpdateGroup")
    Call<BaseResult> updateGroupNotice(@Field("group_id") String groupId, @Field("title") String title,
                                       @Field("affiche") String date, @Field("group_owner") String groupName);

    /**
     * This call and getVoiceMsgCount use the snake_case user_name while getAllMsgSwitch and
     * changeMsgSwitch send userName, so the spelling must match each endpoint.
     */
    @FormUrlEncoded
    @POST("messagemannageservice/updatePlayStatus")
    Call<BaseResult> updateVoicePlayStatus(@Field("user_name") String userName,
                                           @Field("message_id") String messageId);

    //查询消息开关
    @FormUrlEncoded
    @POST("messagemannageservice/queryMessageSwitchList")
    Call<BaseResult> getAllMsgSwitch(@Field("userName") String userName);

    /**
     * Sends user_name in snake_case like updateVoicePlayStatus, not the userName used by
     * getAllMsgSwitch.
     */
    @FormUrlEncoded
    @POST("messagemannageservice/queryVoiceMsgCount")
    Call<BaseResult> getVoiceMsgCount(@Field("user_name") String userName);

    //修改消息开关
    @FormUrlEncoded
    @POST("messagemannageservice/operateMessageSwitch")
    Call<BaseResult> changeMsgSwitch(@Field("messageTopType") long type, @Field("redDotSwitch") int redDot, @Field("notifySwitch") int notify, @Field("userName") String userName);

    //查询会话消息列表
    @FormUrlEncoded
    @POST("messagemannageservice/roomMessagePageQuery")
    Call<BaseResult> queryChatRoomMessage(@Field("currentPageNum") int currentPageNum, @Field("pageSize") int pageSize, @Field("roomId") String roomId);

    /************************************************POS任务类接口***************************************************/

    //分页查询用户任务列表
    @FormUrlEncoded
    @POST("dealertaskservice/pageQueryUserTask")
    Call<BaseResult> pageQueryUserTask(@Field("currentPage") int currentPage, @Field("pageSize") int pageSize,
                                       @Field("taskStatus") int taskStatus, @Field("userName") String userName);

    //首页查询用户任务列表
    @FormUrlEncoded
    @POST("dealertaskservice/pageQueryUserTask")
    Call<BaseResult> pageQueryUserTask(@Field("userName") String userName, @Field("businessType") int queryNum, @Field("taskStatus") int taskStatus);

    //查询处理中的任务和未开始的任务
    @FormUrlEncoded
    @POST("dealertaskservice/queryProcessAndUnStartTasks")
    Call<BaseResult> queryProcessAndUnStartTasks(@Field("userName") String userName);

    //查询未读任务数量
    @FormUrlEncoded
    @POST("dealertaskservice/task/unread/count")
    Call<BaseResult> taskUnreadCount(@Field("userName") String userName);

    //查询用户置顶任务列表
    @FormUrlEncoded
    @POST("dealertaskservice/queryUserTopTasks")
    Call<BaseResult> queryTopTasks(@Field("userName") String userName, @Field("queryCount") int queryCount);

    //接收任务奖励
    @FormUrlEncoded
    @POST("dealertaskservice/receiveRewards")
    Call<BaseResult> receiveRewards(@Field("userName") String userName, @Field("taskId") long taskId, @Field("taskRewardsId") long taskRewardsId);

    //待办任务详情页面的数据查询
    @FormUrlEncoded
    @POST("dealertaskservice/usertask/query")
    Call<BaseResult> getToDoTaskDetailData(@Field("taskId") String taskId);

    //更新用户当前的任务状态
    @FormUrlEncoded
    @POST("dealertaskservice/usertask/progress/update")
    Call<BaseResult> updateTaskProgress(@Field("taskId") long taskId, @Field("aimStatus") int aimStatus, @Field("aimRate") int aimRate, @Field("objectValue") String partnerCodes);

    //更新消息为已读
    @FormUrlEncoded
    @POST("messagemannageservice/messageReadSetStatusById")
    Call<BaseResult> markMsgReadedById(@Field("messageId") String messageId, @Field("userName") String userName);

    //更新多条消息为已读
    @FormUrlEncoded
    @POST("messagemannageservice/messageReadSetStatusByType")
    Call<BaseResult> markMsgReadedByType(@Field("userName") String userName, @Field("topType") long topType);

    //获取系统消息列表集合
    @FormUrlEncoded
    @POST("messagemannageservice/messageReadQueryPage")
    Call<BaseResult> getSystemMsgList(@Field("page") int page, @Field("page_size") String pageSize, @Field("message_top_type") long topTypeId);


    /***********************************用于绩效分析模块*********************************/

    /**
     * 查看绩效考核积分信息
     */
    @FormUrlEncoded
    @POST("reportservice/appSingleQueryOperationalScore")
    Call<BaseResult> queryOperationalScore(@Field("guid") String guid, @Field("monthId") String monthId);


    /**
     * 查看当前门店已考核的数据
     */
    @FormUrlEncoded
    @POST("reportservice/appQueryMonths")
    Call<BaseResult> queryMonths(@Field("guid") String guid);

    /**
     * 查看门店绩效已完成的任务列表
     *
     * @param monthId 查询的年月
     */
    @FormUrlEncoded
    @POST("reportservice/appSingleQueryOShopReport")
    Call<BaseResult> queryOShopReport(@Field("guid") String guid, @Field("monthId") String monthId);


    /**
     * 发送邮箱
     */
    @FormUrlEncoded
    @POST("messageinteractiveservice/sendEmailYsAsynchronousForm")
    Call<BaseResult> sendEmail(@Field("toIntranetAddress") String to, @Field("subject") String subject, @Field("text") String body, @Field("html") boolean isHtml);

    //-----------------------------用户认证部分========================================
    // ----------------------------联赠码认证
    /*认证查询
     * @params: userName 用户名
     * @params: subjectId 加密的用户信息
     */
    @FormUrlEncoded
    @POST("authfrontservice/certAuthUnionQuery")
    Call<BaseResult> certAuthUnionQuery(@Field("userName") String userName, @Field("subjectId") String subjectId, @Field("page") String page,
                                        @Field("pageSize") String pageSize);

    /*根据授权id查询子授权
     * @params: userAuthId：主授权用户id
     * @params: authId：授权id
     * @params: userName：用户名
     */
    @FormUrlEncoded
    @POST("authfrontservice/checkUserAuth")
    Call<BaseResult> checkUserAuth(@Field("userAuthId") String userAuthId, @Field("authId") String authId, @Field("userName") String userName);


    /**
     * invoiceType goes out as a decimal string, so 1 becomes "1"; userId and userName are sent as
     * given and dropped if null.
     */
    @FormUrlEncoded
    @POST("useraccountserver/appUserInvoiceQuery")
    Call<BaseResult> quereNormalMemberInvoice(@Field("userId") String userId, @Field("userName") String userName, @Field("invoiceType") int invoiceType);


    //获取用户等级
    @FormUrlEncoded
    @POST("useraccountserver/appGetUserLevels/")
    Call<BaseResult> getUserLevels(@Field("type") String type);

    /**
     * The appId argument is sent under the all-lower-case field appid, so renaming the Java
     * parameter changes nothing on the wire.
     */
    @FormUrlEncoded
    @POST("invokephp-point/getNativeCfg")
    Call<BaseResult> getNativeCfg(@Field("appid") String appId);

}
