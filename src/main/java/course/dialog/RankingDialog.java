/*
 * Shows a course's score ranking as a bottom-sheet dialog fragment that does not block touches
 * outside it. Its arguments give the space to leave at the top and the course details. Each
 * resume, pull-to-refresh, ranking refresh event or login reloads the list from the ranking API. A
 * countdown runs to 30 minutes after the live start. The room creator can open a chat from a row
 * to send a red packet, and the result is sent to the chat room and posted on the EventBus.
 */
package course.dialog;

import app.util.DensityUtil;
import app.util.ToastUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.StorePieApiService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.chat.oblatix.imattach.RedPackAttachment;
import com.zenvarix.chat.oblatix.ui.RedPacketP2pActivity;
import com.zenvarix.course.adapter.ScoreRankingAdapter;
import com.zenvarix.course.model.CourseDetail;
import com.zenvarix.course.model.RankingInfo;
import com.zenvarix.course.model.RankingItem;
import com.zenvarix.course.wedgit.RankingHeadView;
import com.zenvarix.event.LoginStateEvent;
import com.zenvarix.model.CourseInfo;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.twitter.sdk.android.core.models.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;

import app.core.CommonUtils;
import app.model.wrappers.RankingRefreshEvent;
import app.res8.ColorRes;
import app.res8.LayoutRes;
import app.res8.ResourceStyle;
import app.res8.StringResources;
import app.res8.ViewIds;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankingDialog extends DialogFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate,
    ScoreRankingAdapter.RankingListener {

    /**
     * Pixels left uncovered above the dialog; onCreateDialog subtracts this from the screen
     * height.
     */
    private int topHeight;

    private CourseDetail courseDetail;

    private View loadingView;

    private RecyclerView rankingList;

    private RankingHeadView headView;

    private TextView emptyView;

    /**
     * Shared with the adapter: each successful load clears and refills this same list instead of
     * replacing it.
     */
    private ArrayList<RankingItem> rankItems = new ArrayList<>();

    private BGARefreshLayout refreshLayout;

    private ScoreRankingAdapter rankingAdapter;

    private TextView countdownView;

    private ImageView helpButton;

    private ImageView closeButton;

    /**
     * Built once and reused, so the views found in onCreateDialog are bound only the first time.
     */
    private Dialog dialog;

    /**
     * The last loaded ranking. It is set only when a response has a rank list, and onResume and
     * showIntegralMsg read it.
     */
    private RankingInfo rankingInfo;

    private CountDownTimer countDownTimer;

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Returning when already added avoids adding the same fragment twice.
        if (this.isAdded()) {
            return;
        }
        super.show(fragmentManager, tag);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDetach, so the @Subscribe handlers run only while
        // the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RankingRefreshEvent event) {
        // Reloads only while the dialog is showing; events that arrive while it is hidden are
        // dropped, and onResume loads anyway.
        if (getDialog() != null && getDialog().isShowing()) {
            loadRanking();
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The countdown, loading and chat code all read courseDetail.course, so these
            // arguments must be supplied.
            topHeight = getArguments().getInt("arg_topheight");
            courseDetail = getArguments().getParcelable("arg_coursedetail");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), ResourceStyle.dialog_untran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View contentView = getActivity().getLayoutInflater().inflate(LayoutRes.dialog_course_share_blanking, null);
            dialog.setContentView(contentView);
            countdownView = contentView.findViewById(ViewIds.tv_blanking_time);
            helpButton = contentView.findViewById(ViewIds.iv_question);
            closeButton = contentView.findViewById(ViewIds.iv_close);
            helpButton.setOnClickListener(view -> onClick(view));
            closeButton.setOnClickListener(view -> onClick(view));
            loadingView = contentView.findViewById(ViewIds.lay_loading);
            // isRoomCreator decides whether rows offer sending a red packet; onResume and a login
            // event refresh this flag.
            rankingAdapter = new ScoreRankingAdapter(rankItems, isRoomCreator());
            rankingAdapter.setRankingListener(this);
            refreshLayout = contentView.findViewById(ViewIds.bgarefresh_ranking);
            RefreshHeaderHolder headerHolder = new RefreshHeaderHolder(getActivity(), true);
            refreshLayout.setRefreshViewHolder(headerHolder);
            refreshLayout.setDelegate(this);
            emptyView = contentView.findViewById(ViewIds.tv_nodata);
            rankingList = contentView.findViewById(ViewIds.recycler_blanking);
            headView = new RankingHeadView(getActivity());
            rankingAdapter.addHeaderView(headView);
            rankingList.setLayoutManager(new LinearLayoutManager(getContext()));
            rankingList.setAdapter(rankingAdapter);
            // Kept invisible until the first successful load, so an empty list is not shown while
            // loading.
            rankingList.setVisibility(View.INVISIBLE);

            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(ResourceStyle.slide_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(ColorRes
                    .transparent)));
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // For example, a 2000 px screen, a 60 px status bar and a topHeight of 400 px give
                // a 1540 px dialog.
                layoutParams.height = DensityUtil.getScreenHeight(getActivity()) - DensityUtil
                    .getStatusBarHeight(getContext())
                    - topHeight;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.dimAmount = 0.0f;
                window.setGravity(Gravity.BOTTOM);
                window.setAttributes(layoutParams);
                // FLAG_NOT_TOUCH_MODAL passes touches outside the window to the screen behind, and
                // a dimAmount of 0 leaves that screen undimmed, so it stays usable while the
                // ranking is open.
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            }
        }
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        rankingAdapter.setSendRedPacketEnabled(isRoomCreator());
        // loadRanking is asynchronous, so rankingInfo below comes from an earlier load and is null
        // on the first resume.
        loadRanking();
        if (rankingInfo != null) {
            // The ranking ends at time_livestart plus 1800 seconds, 30 minutes after the live
            // start; time_livestart is in seconds, hence the factor of 1000. An ended activity
            // shows the end text whatever the time.
            if (rankingInfo.isActivityEnd()) {
                countdownView.setText(StringResources.course_ranking_end); // 排行结束
            } else if (CommonUtils.currentTimeMillis() < 1000L *
                (courseDetail.course.time_livestart + 1800L)) {
                startCountdown();
            } else {
                countdownView.setText(StringResources.course_ranking_end); // 排行结束
            }
        } else {
            if (CommonUtils.currentTimeMillis() < 1000L *
                (courseDetail.course.time_livestart + 1800L)) {
                startCountdown();
            } else {
                countdownView.setText(StringResources.course_ranking_end); // 排行结束
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginStateEvent event) {
        if (event.loggedIn) {
            if (getDialog() != null && getDialog().isShowing()) {
                rankingAdapter.setSendRedPacketEnabled(isRoomCreator());
                loadRanking();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelled and cleared because startCountdown builds a timer only when none exists; the
        // next resume then builds a new one from the remaining time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void startCountdown() {
        // For example, a time_livestart of 1000 s with now at 1,500,000 ms gives (1000 + 1800) *
        // 1000 - 1,500,000 = 1,300,000 ms left.
        long end = (courseDetail.course.time_livestart + 1800L)
            * 1000L - CommonUtils.currentTimeMillis();
        if (end <= 0) {
            countdownView.setText(StringResources.course_ranking_end);
            return;
        }
        if (countDownTimer == null) {
            // Ticks every second, showing the remaining time formatted by
            // CommonUtils.formatDuration, then switches to the end text.
            countDownTimer = new CountDownTimer(end, 1000L) {
                @Override
                public void onTick(long l) {
                    countdownView.setText(getString(StringResources.course_ranking_endtime, CommonUtils.formatDuration(l)));
                }

                @Override
                public void onFinish() {
                    countdownView.setText(StringResources.course_ranking_end);
                }
            }.start();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
        loadRanking();
    }

    /**
     * Opens the red packet chat for the row's user in this course's room; request code 25 routes
     * the result to onActivityResult.
     */
    @Override
    public void openChat(RankingItem rankingItem) {
        String accountId = rankingItem.username;
        String nickname = rankingItem.nickName;
        String chatRoomId = courseDetail.course.room_id;
        int redPacketType = RedPacketP2pActivity.DEFAULT;
        Intent intent = new Intent(getContext(), RedPacketP2pActivity.class);
        intent.putExtra("intent_account_id", accountId);
        intent.putExtra("intent_chatrom_id", chatRoomId);
        intent.putExtra("intent_target_nickname", nickname);
        startActivityForResult(intent, 25);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 25) {
            if (resultCode == Activity.RESULT_OK) {
                // Builds a red packet attachment from the extras returned by the chat screen and
                // sends it as a custom chat room message. Its local extension carries the room
                // creator and the sender's nickname.
                RedPackAttachment attachment = new RedPackAttachment();
                attachment.redpack_id = data.getStringExtra("envelop_sn");
                attachment.title = data.getStringExtra("slogan");
                attachment.subTitle = data.getStringExtra("subTitle");
                attachment.redpackType = 1;
                attachment.exclusiveAccount = data.getStringExtra("exclusiveAccount");
                attachment.exclusiveAmount = data.getStringExtra("exclusiveAmount");
                ChatRoomMessage message = ChatRoomMessageBuilder.
                    createChatRoomCustomMessage(courseDetail.course.room_id, attachment);
                HashMap<String, Object> map = new HashMap<>();
                map.put("roomcreater", courseDetail.course.room_creator);
                map.put("mynickname", SessionManager.getInstance().getYtxNickname());
                message.setLocalExtension(map);
                NIMClient.getService(ChatRoomService.class).sendMessage(message, false)
                    .setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {

                        }

                        @Override
                        public void onFailed(int code) {
                            ToastUtils.showToast(getContext(), "消息发送失败！", false);
                        }

                        @Override
                        public void onException(Throwable exception) {
                            ToastUtils.showToast(getContext(), "消息发送失败！", false);
                        }
                    });
                // The same message is posted on the default EventBus 800 ms later through
                // MessagePoster, whether or not the send succeeds. The no-argument Handler uses
                // the calling thread's looper.
                new Handler().postDelayed(new MessagePoster(message), 800);
            }
        }
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
        // Load-more starts no request, since the ranking comes in a single load.
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            this.dismiss();
        } else if (v == helpButton) {
            // Logs an analytics event, then opens the live rule page from the session's init info
            // in a WebDialog.
            DCLogHelper.eventLog("150021");
            FragmentActivity activity = getActivity();
            new WebDialog(activity, SessionManager.getInstance().getInitInfo().liveRuleUrl).show();
        }
    }

    /**
     * Visitors never count as the creator; for everyone else, the session's ytxAccount is compared
     * with the course's room_creator.
     */
    private boolean isRoomCreator() {
        boolean isTourist = AppHelper.isVisitor();
        if (isTourist) {
            return false;
        }
        final String ytxId = SessionManager.getInstance().getInitInfo().ytxAccount;
        return ytxId.equals(courseDetail.course.room_creator);
    }

    private void loadRanking() {
        // Both callbacks return early once the fragment is detached or has no activity, so late
        // responses never touch its views.
        StorePieApiService apiService = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), StorePieApiService.class);
        CourseInfo course = courseDetail.course;
        apiService.getCourseRanking(course.course_id, course.room_id)
            .enqueue(new OblatixCallBack<JSONObject>() {
                @Override
                public void onFail(String code, String message, JSONObject errorResult) {
                    if (isDetached() || getActivity() == null) {
                        return;
                    }

                    refreshLayout.endRefreshing();
                    loadingView.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(JSONObject result) {
                    if (isDetached() || getActivity() == null) {
                        return;
                    }

                    refreshLayout.endRefreshing();
                    loadingView.setVisibility(View.GONE);

                    // The first success reveals the list that onCreateDialog left invisible.
                    if (rankingList.getVisibility() == View.INVISIBLE) {
                        rankingList.setVisibility(View.VISIBLE);
                    }

                    RankingInfo rankingInfo = JSON.toJavaObject(result, RankingInfo.class);
                    if (rankingInfo != null) {
                        headView.bindRanking(rankingInfo.self, rankingInfo.isActivityEnd());
                        // A null rank list shows the empty view and keeps the previous rows and
                        // rankingInfo; otherwise both are replaced.
                        if (rankingInfo.rankList == null) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            rankItems.clear();
                            rankItems.addAll(rankingInfo.rankList);
                            rankingAdapter.updateRanking(rankItems, rankingInfo.isActivityEnd());
                            RankingDialog.this.rankingInfo = rankingInfo;
                            // When the response flags a message to read, an IntegralDialog shows
                            // its integralMsg.
                            if (RankingDialog.this.rankingInfo.isNeedRead()) {
                                showIntegralMsg(RankingDialog.this);
                            }
                        }

                    }
                }
            });
    }

    /**
     * Reads rankingDialog.rankingInfo, which loadRanking sets just before calling this.
     */
    static void showIntegralMsg(RankingDialog rankingDialog) {

        IntegralDialog dialog = new IntegralDialog(rankingDialog.getContext());
        dialog.setMessage(rankingDialog.rankingInfo.integralMsg);
        dialog.show();
    }
}
