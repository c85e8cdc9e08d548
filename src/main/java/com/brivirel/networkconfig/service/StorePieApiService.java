/*
 * Declares backend endpoints as a Retrofit interface: every method maps to one POST on a path
 * resolved against the base URL of the Retrofit instance that creates the proxy. Each method
 * returns an unsent Call, so nothing goes out until execute or enqueue, and a Call runs once
 * unless cloned. Form methods send their fields as URL-encoded pairs, and multipart methods send a
 * list of parts the caller builds. Two methods splice a caller-supplied path into the URL. Only
 * getFileStreamForWechatShare returns a raw streamed ResponseBody; every other method is typed as
 * BaseResult.
 */
package com.brivirel.networkconfig.service;

import com.zalterel.brivirel.networklib.BaseResult;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

/**
 * @desc: 门店派项目接口
 */
public interface StorePieApiService {

    @Headers("ignore-error: yes")
    @POST("openAd/app/show")
    Call<BaseResult> advertDetail();

    /**
     * 设置支付宝账户
     *
     * @param auth_code
     * @return
     */
    @FormUrlEncoded
    @POST("pay/set-alipay")
    Call<BaseResult> bindAlipayAccount(@Field("authCode") String auth_code);

    /**
     * 获取今日待跟进任务
     *
     * @param username    用户名称
     * @param startedAt   待办开始日期（2019-03-18）
     * @param endedAt     待办结束日期（2019-03-20）
     * @return
     */
    @FormUrlEncoded
    @POST("todo/daily-list")
    Call<BaseResult> getToDoDailyList(@Field("username") String username,
                        @Field("startedAt") String startedAt,
                        @Field("endedAt") String endedAt);

    /**
     * 获取每周待跟进任务
     *
     * @param username    用户名称
     * @param date        待办日期（2019-03-15）
     * @return
     */
    @FormUrlEncoded
    @POST("todo/weekly-list")
    Call<BaseResult> getToDoWeeklyList(@Field("username") String username,
                      @Field("date") String date);

    /**
     * 获取流水广告列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("store-image/poster-application/list")
    Call<BaseResult> getAdvertiseList(@FieldMap Map<String, String> map);

    /**
     * 获取流水广告详情
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("store-image/poster-application/detail")
    Call<BaseResult> getAdvertiseDetail(@FieldMap Map<String, String> map);

    /**
     * 获取首页信息
     *
     * @return
     */
    @POST("index/home")
    Call<BaseResult> getBannerInfo();

    /**
     * 申请流水广告
     *
     * @param imageStr  流水添加图片
     * @return
     */
    @Multipart
    @POST("store-image/poster-application/create")
    Call<BaseResult> uploadAdvertise(@Part List<MultipartBody.Part> imageStr);

    /**
     * 流水广告反馈
     *
     * @return
     */
    @Multipart
    @POST("store-image/poster-application/feedback")
    Call<BaseResult> uploadFeedbackAdvertise(@Part List<MultipartBody.Part> imageStr);

    /**
     * 更新支付宝账户
     *
     * @param auth_code
     * @return
     */
    @FormUrlEncoded
    @POST("pay/update-alipay")
    Call<BaseResult> updateAlipayAccount(@Field("authCode") String auth_code, @Field(
            "password") String password);

    /**
     * 按路径提交表单请求
     *
     * @param mapDatas
     * @return
     */
    @FormUrlEncoded
    @POST("{path}")
    Call<BaseResult> doFlutterRequest(@Path(value = "path", encoded = true) String path,  @FieldMap Map<String, String> mapDatas);

    /**
     * 按路径提交无参数请求
     *
     * @param
     * @return
     */
    @POST("{path}")
    Call<BaseResult> doFlutterRequestWithNoParmas(@Path(value = "path", encoded = true) String path);

    /**
     * 获取机器详情
     *
     * @param machineNo  机器编号
     * @return
     */
    @FormUrlEncoded
    @POST("vending/machine/detail")
    Call<BaseResult> machineDetail(@Field("machineNo") String machineNo);

    /**
     * 销售机器进入守护模式
     *
     * @param dynamicMachineNo  动态机器编号
     * @return
     */
    @FormUrlEncoded
    @POST("vending/machine/to-daemon-mode")
    Call<BaseResult> machineToDaemonMode(@Field("dynamicMachineNo") String dynamicMachineNo);

    /**
     * 搜索（返回搜索类型）
     *
     * @return
     */
    @FormUrlEncoded
    @POST("pie-search/do")
    Call<BaseResult> globalSearch(@Field("searchWord") String searchWord);

    /**
     * 获取搜索热词
     *
     * @return
     */
    @POST("pie-search/hot-list-app")
    Call<BaseResult> getHotWordList();

    /**
     * 特定类型搜索
     *
     * @return
     */
    @FormUrlEncoded
    @POST("pie-search/more")
    Call<BaseResult> specificTypeSearch(@Field("searchWord") String searchWord,
                                        @Field("searchType") int searchType,
                                        @Field("page") int page,
                                        @Field("pageSize") int pageSize);

    /**
     * 门店派课程相关接口
     */

    /**
     * 按分类ID获取课程分类
     *
     * @param cateId    分类ID 不传或传0表示全部课
     * @return
     */
    @FormUrlEncoded
    @POST("course/cate-list-by-id")
    Call<BaseResult> courseCateListById(@Field("cateId") String cateId);

    /**
     * 获取直播课排名
     *
     * @param courseId  课程ID
     * @param roomId    房间ID
     * @return
     */
    @FormUrlEncoded
    @POST("live/rank")
    Call<BaseResult> getCourseRanking(@Field("courseId") String courseId,
                                      @Field("roomId") String roomId);

    /**
     * 评论和回复留言（新增按钮）
     *
     * @param courseId     课程ID（评论/回复 参数）
     * @param toId         表示CMID(回复评论ID)大于0时传入 评论ID（评论/回复 参数）
     * @param content      <px>回复和评论根据是否有 toId(留言ID)参数</px> 评论回复内容（最多为300字.）（评论/回复 参数）
     * @param commentTags  评论标签（{‘id’:int’,‘value’:string}）评论(顶级回复)选填回复(二级回复)不填
     * @return
     */
    @FormUrlEncoded
    @POST("course/comment")
    Call<BaseResult> courseCommentWithScore(@Field("courseId") String courseId,
                           @Field("toId") int toId,
                           @Field("score") int score,
                           @Field("content") String content,
                           @Field("commentTags") String commentTags);

    /**
     * 评论和回复留言（新增按钮）
     *
     * @param courseId  课程ID（评论/回复 参数）
     * @param toId      表示CMID(回复评论ID)大于0时传入 评论ID（评论/回复 参数）
     * @param content   <px>回复和评论根据是否有 toId(留言ID)参数</px> 评论回复内容（最多为300字.）（评论/回复 参数）
     * @return
     */
    @FormUrlEncoded
    @POST("course/comment")
    Call<BaseResult> courseComment(@Field("courseId") String courseId,
                      @Field("toId") int toId,
                      @Field("score") int score,
                      @Field("content") String content);

    /**
     * 查看留言（包括回复留言）
     *
     * @param courseId    课程ID（评论/回复 参数）
     * @param commentId    表示CMID(回复评论ID)大于0时传入 评论ID（评论/回复 参数）
     * @return
     */
    @FormUrlEncoded
    @POST("course/comment-list")
    Call<BaseResult> courseCommentList(@Field("courseId") String courseId,
                          @Field("commentId") String commentId);

    /**
     * 课程收藏
     *
     * @param courseId      课程ID
     * @param collectType   收藏类型（1为课程；2为评论）
     * @return
     */
    @FormUrlEncoded
    @POST("course/collection")
    Call<BaseResult> courseCollection(@Field("courseId") String courseId,
                         @Field("collectType") int collectType);

    /**
     * 获取课程详情
     *
     * @param courseId      课程ID
     * @return
     */
    @FormUrlEncoded
    @POST("course/show")
    Call<BaseResult> courseShow(@Field("courseId") String courseId);

    /**
     * 提交播放总时长
     *
     * @param courseId      课程ID
     * @param studyTime     播放的时长（秒）
     * @return
     */
    @FormUrlEncoded
    @POST("course/study")
    Call<BaseResult> courseStudy(@Field("courseId") String courseId,
                        @Field("studyTime") int studyTime);

    /**
     * 课程分享
     *
     * @param courseId      课程ID
     * @return
     */
    @FormUrlEncoded
    @POST("course/share")
    Call<BaseResult> courseShare(@Field("courseId") String courseId);

    /**
     * 直播课结束接口
     *
     * @param courseId  课程ID
     * @param roomId    房间ID
     * @return
     */
    @FormUrlEncoded
    @POST("course/v1/live-close")
    Call<BaseResult> finishLiveCourse(@Field("courseId") String courseId, @Field("roomId") String roomId);

    /**
     * 分类课列表
     *
     * @param tagId         素材标签ID
     * @param sortType      排序方式：time时间排序；study参与学习数排序；null默认为时间
     * @param studyStatus   已学未学筛选（unStudy未学；study已学）学员端不传默认筛选全部
     * @param page          当前页
     * @param pageSize      每页记录条数
     * @return
     */
    @FormUrlEncoded
    @POST("course/list-by-cate")
    Call<BaseResult> courseListByCate(@Field("cateId") String cateId,
                         @Field("tagId") String tagId,
                         @Field("sortType") String sortType,
                         @Field("studyStatus") String studyStatus,
                         @Field("page") int page,
                         @Field("pageSize") int pageSize);

    /**
     * 课程搜索 for v2
     *
     * @param tagId     标签Id 必填
     * @param title     课程标题
     * @param page      当前 页码 初始第1页 默认等于1
     * @param pageSize  页面大小可选（传null或者不传则使用默认10）
     * @return
     */
    @FormUrlEncoded
    @POST("course/v2/search")
    Call<BaseResult> courseSearch(@Field("tagId") String tagId,
                                  @Field("title") String title,
                                  @Field("page") String page,
                                  @Field("pageSize") String pageSize);

    @POST("course/tag-list")
    Call<BaseResult> courseTagList();

    /**
     * 课程分页列表
     *
     * @param courseType    课程类型
     * @param page          当前页 初始第1页 默认等于1
     * @param pageSize      页面大小 可选（传null或者不传则使用默认10）
     * @return
     */
    @FormUrlEncoded
    @POST("course/list")
    Call<BaseResult> courseList(@Field("courseType") String courseType,
                       @Field("page") int page,
                       @Field("pageSize") int pageSize);

    /**
     * 按照播放时间获取学习列表
     *
     * @param timeType      时间选择，week本周,month本月,quarter季度,year今年
     * @return
     */
    @FormUrlEncoded
    @POST("course/study-list")
    Call<BaseResult> getStudyList(@Field("timeType") String timeType);

    /**
     * Fetches the course category list with an empty POST body. courseCateListById is a different
     * request: it posts a cateId field to course/cate-list-by-id. Passing null there drops cateId
     * from the form entirely, while passing "0" sends cateId=0, so the two cases reach the server
     * differently. Both courseCommentWithScore and courseComment post to course/comment. They
     * differ only in the extra commentTags field, which is omitted when null. Their int toId and
     * score are always sent, even as 0.
     */
    @POST("course/cate-list")
    Call<BaseResult> courseCateList();

    /**
     * 获取课程评论标签
     *
     */
    @POST("course/comment-tag/get-list")
    Call<BaseResult> getCommentTagList();

    /**
     * 我的积分
     */
    @FormUrlEncoded
    @POST("course/point-list")
    Call<BaseResult> myPointList(@Field("page") int page,
                        @Field("pageSize") int pageSize);

    /**
     * 按城市获取订单列表
     *
     * @param date
     * @return
     */
    @FormUrlEncoded
    @POST("service-order/stall-map/getOrderListByCityNo")
    Call<BaseResult> getOrderListByCityNo(@Field("time") String date);

    /**
     * 获取城市数据
     *
     */
    @POST("service-order/stall-map/cityData")
    Call<BaseResult> getCityData();

    /**
     * 获取头部信息
     *
     */
    @FormUrlEncoded
    @POST("banner/get")
    Call<BaseResult> getFixedBannerInfo(@Field("mobile") String mobile);

    /**
     * 根据路径获取文件流用于分享
     *
     * @param url 路径
     * @param wifiOrderNo 订单号
     * @return
     */
    @FormUrlEncoded
    @POST("{url}")
    @Streaming
    Call<ResponseBody> getFileStreamForWechatShare(@Path(value = "url", encoded = true)String url,
                                                           @Field("wifiOrderNo")String wifiOrderNo);

    /**
     * 获取代办列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("todo/list")
    Call<BaseResult> getTodoList(@Field("username") String username);

    /**
     * 部分更新任务
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("task/update/part")
    Call<BaseResult> updateTaskPart(@FieldMap Map<String, Object> map);

    /**
     * 获取逾期列表
     *
     * @return
     */
    @POST("todo/overdue-list")
    Call<BaseResult> getOverdueList();

    /**
     * 获取已完成列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("task/app/finished-list")
    Call<BaseResult> getFinishedList(@Field("username") String username,
                        @Field("page") int page,
                        @Field("pageSize") int pageSize);

    /**
     * 获取任务列表
     *
     * @param username  用户名
     * @return
     */
    @FormUrlEncoded
    @POST("task/app/list")
    Call<BaseResult> getTaskList(@Field("username") String username);

    /**
     * 获取扫码信息
     *
     * @param code   扫码返回的code
     * @return
     */
    @FormUrlEncoded
    @POST("scan/get-info")
    Call<BaseResult> getScanInfo(@Field("code") String code);

    /**
     * 获取历史上报地址
     *
     * @param reportType  地址类型
     * @return
     */
    @FormUrlEncoded
    @POST("user/history/list")
    Call<BaseResult> getHistoryForwardList(@Field("reportType") int reportType);

    /**
     * 检查上报记录
     *
     * @param recordType  记录类型
     * @param checkInfo
     * @param username
     * @return
     */
    @FormUrlEncoded
    @POST("user/check/list")
    Call<BaseResult> checkForwardList(@Field("username") String username,
                         @Field("recordType") String recordType,
                         @Field("checkInfo") String checkInfo);

    /**
     * 获取任务组信息
     *
     * @param taskNo 任务号
     * @param taskChannel 1电话沟通2网络邀约3地推上门
     * @return
     */
    @FormUrlEncoded
    @POST("task/show")
    Call<BaseResult> getTaskDetail(@Field("taskNo") String taskNo,
                      @Field("taskChannel") int taskChannel);

    /**
     * 获取任务日志
     *
     * @param taskNo 任务号
     * @return
     */
    @FormUrlEncoded
    @POST("task/logs")
    Call<BaseResult> getTaskLogs(@Field("taskNo") String taskNo);

    /**
     * 获取待办列表数量
     *
     * @param list_json 用户ID
     * @return
     */
    @FormUrlEncoded
    @POST("todo/count")
    Call<BaseResult> getToDoCount(@Field("user_id") String list_json);

    /**
     * 获取门店列表
     *
     * @param shopId 门店号
     * @return
     */
    @FormUrlEncoded
    @POST("official-store/application/shop-list")
    Call<BaseResult> getShopList(@Field("shopId") String shopId);

    /**
     * 获取门店列表2
     *
     * @param shopId 门店号
     * @return
     */
    @FormUrlEncoded
    @POST("official-store/application/list")
    Call<BaseResult> getShopOfficalList(@Field("shopId") String shopId);

    /**
     * 获取申请流水信息预审查
     *
     * @param shopId 门店号
     * @return
     */
    @FormUrlEncoded
    @POST("store-image/poster-application/pre")
    Call<BaseResult> getPre(@Field("shopCode") String shopId);

    /**
     * 官方申请详情数据
     *
     */
    @FormUrlEncoded
    @POST("official-store/application/detail")
    Call<BaseResult> getOfficialEnterDetail(@Field("shopCode") String shopCode);


    /**
     * 官方补报详情数据
     *
     */
    @FormUrlEncoded
    @POST("official-store/application/info")
    Call<BaseResult> getOfficialInfoDetail(@Field("applicationNo") String applicationNo);


    /**
     * 官方申请流水信息
     *
     */
    @Multipart
    @POST("official-store/application/create")
    Call<BaseResult> uploadOfficialEnter(@Part List<MultipartBody.Part> imageStr);

    /**
     * 创建任务组
     *
     * @return
     */
    @Multipart
    @POST("task/create")
    Call<BaseResult> uploadCreateTask(@Part List<MultipartBody.Part> list);

    /**
     * 官方申请补报流水信息
     *
     */
    @Multipart
    @POST("official-store/application/recreate")
    Call<BaseResult> uploadOfficialEnterRecreate(@Part List<MultipartBody.Part> imageStr);

    /**
     * 官方修改流水信息
     *
     */
    @Multipart
    @POST("official-store/application/update")
    Call<BaseResult> uploadOfficialEnterUpdate(@Part List<MultipartBody.Part> imageStr);

    /**
     * 取消官方补报流水
     *
     */
    @FormUrlEncoded
    @POST("official-store/application/cancel")
    Call<BaseResult> cancelChangeRecreate(@Field("applicationNo") String applicationNo);

    /**
     * 获取门店是否申请过
     *
     */
    @FormUrlEncoded
    @POST("official-store/application/is-applied")
    Call<BaseResult> isApplied(@Field("shopCode") String shopCode);

    /**
     * 修改密码
     *
     */
    @FormUrlEncoded
    @POST("user-account/changePassword")
    Call<BaseResult> changePassword(@Field("userName") String userName, @Field(
            "userssid") String userssid, @Field("oldPassword") String oldPassword, @Field(
            "newPassword") String newPassword);

    /**
     * 扫码补货
     */
    @FormUrlEncoded
    @POST("vending/storage-demand/scan-fill-up")
    Call<BaseResult> fillUp(@Field("machineNo") String machineNo, @Field(
            "laneNo") String laneNo, @Field("sn") String sn);

    /**
     * 再次开柜
     */
    @FormUrlEncoded
    @POST("vending/storage-demand/open-box")
    Call<BaseResult> openBoxAgain(@Field("demandNo") String demandNo, @Field(
            "machineNo") String machineNo);

    /**
     * 获取奖励列表
     */
    @FormUrlEncoded
    @POST("exclusive-service/new-reward-list")
    Call<BaseResult> exclusiveRewardList(@Field("page") String page,
                        @Field("pageSize") String pageSize);
    /**
     * 领取福利
     */
    @FormUrlEncoded
    @POST("exclusive-service/open-reward")
    Call<BaseResult> exclusiveOpenReward(@Field("rewardNo") String rewardNo);

    /**
     * 领取奖励
     */
    @FormUrlEncoded
    @POST("exclusive-service/obtain-reward")
    Call<BaseResult> exclusiveObtainReward(@Field("rewardNo") String rewardNo);
    /**
     * 获取奖励弹窗
     */
    @POST("exclusive-service/pop-up")
    Call<BaseResult> luckyPopUp();

    /**
     * 获取福利信息
     */
    @POST("exclusive-service/get-info")
    Call<BaseResult> exclusiveRewardInfo();

    /**
     * Posts an empty body to exclusive-service/reward-at-least. Two methods below share the
     * exclusive-service/batch-reward path. batchCashReward sends a rewardAmount form field, while
     * batchReward sends no body. doFlutterRequest, doFlutterRequestWithNoParmas and
     * getFileStreamForWechatShare declare their path with encoded = true. Slashes and existing
     * percent escapes in the value pass through unchanged, so "task/logs" resolves to
     * base/task/logs rather than task%2Flogs. A null path throws IllegalArgumentException when the
     * request is built.
     */
    @POST("exclusive-service/reward-at-least")
    Call<BaseResult> exclusiveRewardAtLeast();

    /**
     * 领取提现
     */
    @FormUrlEncoded
    @POST("exclusive-service/batch-reward")
    Call<BaseResult> batchCashReward(@Field("rewardAmount")String rewardAmount);

    /**
     * 领取提现
     */
    @POST("exclusive-service/batch-reward")
    Call<BaseResult> batchReward();

    /**
     * 用户绑定
     */
    @FormUrlEncoded
    @POST("exclusive-service/bind")
    Call<BaseResult> bindEzCloudUser(@Field("customerUsername")String mobileNum);

    /**
     * 申请流水信息
     *
     */
    @Multipart
    @POST("activity/guide-participate")
    Call<BaseResult> commitGuideParticipate(@Part List<MultipartBody.Part> imageStr);

    /**
     * 重新申请流水信息
     *
     */
    @Multipart
    @POST("activity/guide-re-apply")
    Call<BaseResult> reApplyGuideParticipate(@Part List<MultipartBody.Part> imageStr);

    /**
     * 查看申请审核信息
     *
     */
    @FormUrlEncoded
    @POST("activity/guide-participation-show")
    Call<BaseResult> showGuideParticipate(@Field("guideNo") String guideNo);

    /**
     * 查看申请记录信息
     *
     */
    @FormUrlEncoded
    @POST("activity/guide-participation-list")
    Call<BaseResult> getGuideParticipationList(@Field("page") int pageNum, @Field("pageSize") int
            pageSize);

    /**
     * 当前正在进行的激励活动
     *
     */
    @POST("activity/guide-show")
    Call<BaseResult> getSalesmanIncentiveDetail();

    /**
     * 激励活动排行榜
     */
    @FormUrlEncoded
    @POST("activity/guide-leaderboard")
    Call<BaseResult> getSalesmanIncentiveLeaderboard(@Field("leaderboardType") int leaderboardType,
                                                     @Field("page") int page,
                                                     @Field("pageSize") int pageSize);

    /**
     * 当前正在进行的激励活动
     * 扫描激励活动
     *
     * @param nos 商品码+wifi码+积码
     */
    @Deprecated
    @FormUrlEncoded
    @POST("activity/guide-scan-show")
    Call<BaseResult> getSalesmanIncentiveScanInfo(@Field("nos") String nos);

    /**
     * 当前正在进行的激励活动
     * 扫描激励活动
     *
     * @param nos       商品码+wifi码+积码
     * @param guideNo   导购编号
     * @param activityNo
     * @param rewardType
     */
    @FormUrlEncoded
    @POST("activity/guide-scan-show")
    Call<BaseResult> getSalesmanIncentiveScanInfo(@Field("nos")    String nos,
                                 @Field("guideNo") String guideNo,
                                 @Field("activityNo") String activityNo,
                                 @Field("version") int rewardType);

    /**
     * 累计兑奖门槛
     *
     * @param activityNo
     * @param version
     * @param goodsOfCart json格式
     */
    @FormUrlEncoded
    @POST("activity/calculate-reward")
    Call<BaseResult> calculateSalesmanIncentiveReward(@Field("activityNo") String activityNo,
                                                      @Field("version") int version,
                                                      @Field("goods") String goodsOfCart);
    /**
     * Reads the rebate account balance with an empty body. getRebateList takes page and pageSize
     * as Strings, so passing null omits them, as in courseSearch. getSalesmanIncentiveScanInfo is
     * overloaded on the same activity/guide-scan-show path. The deprecated one-argument form sends
     * only nos. The four-argument form also sends guideNo and activityNo, plus its rewardType
     * argument under the field name version. calculateSalesmanIncentiveReward posts goodsOfCart as
     * a single goods field, so the caller must serialize the cart before calling.
     */
    @POST("mine-rebate/account/get-amount")
    Call<BaseResult> getRebateBalance();

    /**
     * 获取返利列表
     *
     * @param toCreatedMonth
     * @param categoryNo
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("mine-rebate/detail/get-list")
    Call<BaseResult> getRebateList(@Field("toCreatedMonth") String toCreatedMonth,
                                   @Field("categoryNo") String categoryNo,
                                   @Field("page") String page, @Field("pageSize") String pageSize);

    /**
     * 获取返利分类列表
     *
     * @return
     */
    @POST("mine-rebate/category/get-list")
    Call<BaseResult> getRebateCategory();

    /**
     * 批量提现现金账户
     */
    @FormUrlEncoded
    @POST("cash-account/batch-reward")
    Call<BaseResult> batchGuideCashReward(@Field("rewardAmount")String rewardAmount);

    @POST("cash-account/rewarding-info")
    Call<BaseResult> showCashAccountRewardInfo();

    /**
     * 选中的offer
     *
     * @return
     */
    @FormUrlEncoded
    @POST("invitation/list")
    Call<BaseResult> queryStandardList(@Field("isUpToStandard") int isUpToStandard,
                                       @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 获取邀请链接
     *
     * @return
     */
    @POST("invitation/get-invitation-url")
    Call<BaseResult> getInvitationUrl();

    /**
     * 领取offer
     *
     * @return
     */
    @FormUrlEncoded
    @POST("invitation/get-red-pocket")
    Call<BaseResult> receiveInvitationRewards(@Field("invitationNo") String invitationNo, @Field(
            "username") String username);

    /**
     * 发送留言
     *
     * @parm taskNo
     * @parm leaveMessageContent
     * @return
     */
    @FormUrlEncoded
    @POST("task/message/leave")
    Call<BaseResult> leaveNote(@Field("taskNo") String taskNo,
                               @Field("leaveMessageContent") String leaveMessageContent);

    /**
     * 检查是否有系统小奖励
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("exclusive-service/has-reward")
    Call<BaseResult> getHasReward(@Field("user_id") String userId);

    /**
     * 获取简要信息
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("exclusive-service/get-brief-info")
    Call<BaseResult> getBriefInfo(@Field("user_id") String userId);

    /**
     * 获取弹幕字幕
     *
     * @return
     */
    @POST("exclusive-service/get-bullet-subtitles")
    Call<BaseResult> getBulletSubTitles();


    /**
     * 获取奖励中信息
     *
     */
    @POST("exclusive-service/rewarding-info")
    Call<BaseResult> exclusiveRewardingInfo();

    /**
     *获取流水广告模板
     *
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("store-image/poster-template/list")
    Call<BaseResult> getPosterTemplateList(@Field("user_id") String user_id);

    /**
     * 按月获取奖励列表
     */
    @FormUrlEncoded
    @POST("exclusive-service/reward-group-by-month")
    Call<BaseResult> exclusiveRewardListByMonth(@Field("page") String page,
                                                   @Field("pageSize") String pageSize);

    /**
     * 获取客户列表
     */
    @FormUrlEncoded
    @POST("exclusive-service/customer-list")
    Call<BaseResult> exclusiveCustomerList(@Field("page") String page,
                                                @Field("pageSize") String pageSize);

    /**
     * 按来源领取奖励
     */
    @FormUrlEncoded
    @POST("exclusive-service/obtain-reward-by-source")
    Call<BaseResult> obtainRewardBySource(@Field("sourceNo")String sourceNo,@Field("rewardType") int rewardType);

    /**
     * 领取出柜
     */
    @FormUrlEncoded
    @POST("vending/storage-demand/pick-up")
    Call<BaseResult> pickUp(@Field("machineNo")String machineNo,@Field("laneNo") String laneNo,@Field("skuNo")String skuNo,@Field("sn")String sn);


    /**
     * 取消领取出柜
     */
    @FormUrlEncoded
    @POST("vending/storage-demand/cancel-pick-up")
    Call<BaseResult> cancelPickUp(@Field("machineNo")String machineNo,@Field("laneNo") String laneNo,@Field("skuNo")String skuNo,@Field("sn")String sn);


    /**
     * 提交入驻申请
     */
    @Multipart
    @POST("retail-sub-apply/apply")
    Call<BaseResult> applySettledSubmit(@Part List<MultipartBody.Part> imageStr);

    /**
     * 入驻申请获取基本信息
     */
    @POST("retail-sub-apply/detail")
    Call<BaseResult> applySettledDetail();

    /**
     * 获取推荐合作伙伴列表
     */
    @FormUrlEncoded
    @POST("retail-sub-apply/get-recommend-partner-list")
    Call<BaseResult> getPartnerList(@Field("retailSubApplyNo") String retailSubApplyNo);

    /**
     * 更新任务
     *
     * @return
     */
    @Multipart
    @POST("task/update")
    Call<BaseResult> uploadUpdateTask(@Part List<MultipartBody.Part> list);

    /**
     * 获取机器货道列表
     */
    @FormUrlEncoded
    @POST("vending/cargo-lane/get-list-by-machine")
    Call<BaseResult> getMachineList(@Field("machineNo") String machineNo);

    /**
     * 禁用货道
     */
    @FormUrlEncoded
    @POST("vending/cargo-lane/disable")
    Call<BaseResult> cargoLaneDisable(@Field("laneNo") String laneNo,@Field("machineNo")String machineNo,@Field("skuNo")String skuNo,@Field("sn")String sn);

    /**
     * 获取货道锁定信息
     */
    @FormUrlEncoded
    @POST("vending/cargo-lane/lock-info")
    Call<BaseResult> getLockInfo(@Field("machineNo") String machineNo,@Field("laneNo")String laneNo,@Field("businessSourceNo")String businessSourceNo);

    /**
     * 变更通知开关
     */
    @FormUrlEncoded
    @POST("course/change-announcement-show")
    Call<BaseResult> changeAnnouncementShow(@Field("courseId") String courseId, @Field("isShow") int isShow);


    /**
     * 提现账户绑定支付宝
     *
     * @param username
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("pay/call-alipay")
    Call<BaseResult> getCallAlipayInfo(@Field("username") String username,@Field("password") String password);

    /**
     * 会议室详情
     *
     * @param meetingNo
     * @return
     */
    @FormUrlEncoded
    @POST("promotion-meeting/meeting")
    Call<BaseResult> getMeetingInfo(@Field("meetingNo") String meetingNo);

    /**
     * 会议室签到
     *
     * @param meetingNo,signName,companyName
     * @return
     */
    @FormUrlEncoded
    @POST("promotion-meeting/check-in")
    Call<BaseResult> checkInMeeting(@Field("meetingNo") String meetingNo,
                                    @Field("signName") String signName,
                                    @Field("companyName") String companyName);

    /**
     * 获取抢购商品信息
     */
    @POST("buy-activity/goods-to-app")
    Call<BaseResult> getRushBuyInfo();

    /**
     * 获取下级区域信息
     *
     * @param parentCode 上级区域编码
     */
    @FormUrlEncoded
    @POST("express/area/get-children")
    Call<BaseResult> getStreetInfo(@Field("parentCode") String parentCode);

    /**
     * 获取客户列表
     */
    @FormUrlEncoded
    @POST("user/customer/v2/list")
    Call<BaseResult> getWorkCustomerList(@Field("customerType") int customerType,
                                         @Field("searchInfo") String searchInfo);

    /**
     * 查询最近一次注销申请详情
     */
    @POST("company/logoff-apply/get-lastone-detail")
    Call<BaseResult> queryRetailUnbindInfo();

    /**
     * 提交注销申请
     */
    @POST("company/logoff-apply/to-add")
    Call<BaseResult> unBindRetail();

    /**
     * 解绑子门店
     */
    @FormUrlEncoded
    @POST("retail/unbind-sub")
    Call<BaseResult> unBindSubRetail(@Field("shopCode") String shopCode,
                                     @Field("isConfirmUnbind") int isConfirmUnbind,
                                     @Field("unbindType") int unbindType);

}
