/*
 * Lists replies to the user's course comments, 20 per page, and lets the user answer one through a
 * comment dialog. loadReplies chooses the new or old server API via AppConfigUtils.isNewServer and
 * fetches the current page. Page 1 replaces replyItems and later pages are appended to it.
 * Load-more from the refresh layout advances page and fetches again. Pull-down refresh is
 * disabled, so page only moves forward, except when a failed load steps it back. showActionDialog
 * and showCommentDialog open the item menu and the reply input. onCommentSubmitted sends the reply
 * against courseId.
 */
package com.zenvarix.course.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.brivirel.networkconfig.service.StorePieApiService;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.course.adapter.ReplyAdapter;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.model.ReplyItem;
import com.zenvarix.model.ReplyList;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;
import com.umeng.analytics.MobclickAgent;

import com.zenvarix.network.ApiClient;
import app.base.BaseActivity;
import org.greenrobot.eventbus.EventBus;
import app.config.AppConfigUtils;
import course.dialog.CommentDialog;
import app.res8.LayoutRes;
import app.res8.ResourceStyle;
import app.res8.StringResources;
import app.res8.ViewIds;
import app.clicklistener.ActivityClickListener;
import event.MessageRefreshEvent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyAppraiseReplyAct extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, CommentDialog.CommentListener {
    /**
     * Shared with ReplyAdapter. It is changed in place and then notifyDataSetChanged is called.
     */
    ArrayList<ReplyItem> replyItems = new ArrayList<>();
    /**
     * 1-based page index, incremented before each load-more request.
     */
    private int page = 1;
    /**
     * Sent with each submitted reply. This class only reads it.
     */
    String courseId;
    private BGARefreshLayout refreshLayout;
    /**
     * Starts true so the first load-more is allowed. After that it follows the server's next_data
     * flag.
     */
    private boolean hasNextPage = true;
    private TextView backButton;
    private RecyclerView recyclerView;
    private ReplyAdapter replyAdapter;
    private TextView titleView;
    /**
     * Comment input dialog, created once by showCommentDialog with this activity as its listener.
     */
    private CommentDialog qrCodeDialog;
    public static final int INVALID_ID = 0;
    private SelectDialog actionDialog;

    /**
     * The dialog and its two fixed options are created once. Every call installs a new
     * ReplyMenuClickListener bound to the given item, so the menu always acts on the most recently
     * passed item.
     */
    static void showActionDialog(MyAppraiseReplyAct act, ReplyItem item) {
        ReplyMenuClickListener listener = new ReplyMenuClickListener(act, item);
        if (act.actionDialog == null) {
            ArrayList<String> list = new ArrayList<>();
            list.add(act.getResources().getString(StringResources.reply_course_replyto));
            list.add(act.getResources().getString(StringResources.reply_course_goto));
            act.actionDialog = new SelectDialog(act, ResourceStyle.transparentFrameWindowStyle, null, list);
        }
        act.actionDialog.setItemSelectListener(listener);
        act.actionDialog.show();
    }

    /**
     * Created on first use and then reused. position and hint are passed on to the dialog for each
     * reply.
     */
    static void showCommentDialog(MyAppraiseReplyAct act, int position, String hint) {
        if (act.qrCodeDialog == null) {
            act.qrCodeDialog = new CommentDialog(act, ResourceStyle.QRCode_Dialog);
            act.qrCodeDialog.setListener(act);
        }
        act.qrCodeDialog.showForReply(position, hint);
    }

    @Override
    public final void onCommentSubmitted(int type, String content, int commentId, List<Integer> list) {
        Call call;
        if (AppConfigUtils.isNewServer()) {
            call = ApiClient.getInstance().commentCourse(androidx.camera.core.impl.utils.a_2.buildCourseCommentParams(0, content, this.courseId, commentId));
        } else {
            StorePieApiService service = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), StorePieApiService.class);
            call = service.courseComment(this.courseId, commentId, 0, content);
        }
        // ReplySubmitCallback handles the response to the submitted reply.
        doNetRequest(call, StringResources.loading, new ReplySubmitCallback(this));
        MobclickAgent.onEvent(getApplicationContext(), "commentCourse");
        CommentDialog dialog = this.qrCodeDialog;
        if (dialog != null) {
            dialog.clearAndDismiss();
        }
    }

    @Override
    public final void onCommentDismissed() {
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_my_appraise_reply);
        this.refreshLayout = findViewById(ViewIds.refresh_layout_reply);
        this.recyclerView = findViewById(ViewIds.recycler_reply);
        // Stays hidden until the first successful response makes it visible.
        this.recyclerView.setVisibility(View.GONE);
        TextView leftView = findViewById(ViewIds.tv_left);
        this.backButton = leftView;
        leftView.setOnClickListener(new ActivityClickListener(this, 19));
        TextView middleView = findViewById(ViewIds.tv_middle);
        this.titleView = middleView;
        middleView.setText(StringResources.reply_title);
        RefreshHeaderHolder refreshViewHolder = new RefreshHeaderHolder(this, true);
        this.refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Only loading more is enabled. onBGARefreshLayoutBeginRefreshing is left empty.
        this.refreshLayout.setPullDownRefreshEnable(false);
        this.refreshLayout.setDelegate(this);
        this.replyAdapter = new ReplyAdapter(this.replyItems);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.replyAdapter.setEmptyView(LayoutRes.view_empty_replylist, this.recyclerView);
        this.replyAdapter.setOnItemClickListener(new ReplyItemClickListener(this));
        this.recyclerView.setAdapter(this.replyAdapter);
        // MessageRefreshEvent (the message list reloads its unread counts) is posted as soon as
        // the first request is issued, not when it finishes.
        loadReplies();
        EventBus.getDefault().post(new MessageRefreshEvent());
    }

    private void loadReplies() {
        Call call;
        if (AppConfigUtils.isNewServer()) {
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(this.page);
            call = ApiClient.getInstance().getCourseCommentReplyList(sb.toString(), "20");
        } else {
            ApiService service = RetrofitManager.getInstance().createService(ServerUrlConfig.getStoreUrl(), ApiService.class);
            ReqHashMap reqParams = new ReqHashMap();
            reqParams.put("action", "getCommentReplyList");
            StringBuilder sb2 = new StringBuilder();
            sb2.append("");
            sb2.append(this.page);
            reqParams.put("page", sb2.toString());
            reqParams.put("page_size", "20");
            call = service.post(reqParams);
        }
        // only the first page shows the loading indicator
        doNetRequest(call, this.page == 1 ? StringResources.loading : 0, new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                // Responses that arrive while the activity is finishing are ignored.
                if (!MyAppraiseReplyAct.this.isFinishing()) {
                    MyAppraiseReplyAct.this.recyclerView.setVisibility(View.VISIBLE);
                    MyAppraiseReplyAct.this.refreshLayout.endLoadingMore();
                    if (object != null) {
                        ReplyList list = JSON.toJavaObject(object, ReplyList.class);
                        if (list != null) {
                            // Only next_data == 1 means more pages exist. Any other value stops
                            // further requests.
                            MyAppraiseReplyAct.this.hasNextPage = list.next_data == 1;
                            // On page 1 a non-null list replaces the items. A null list leaves the
                            // previous items in place.
                            if (MyAppraiseReplyAct.this.page == 1) {
                                if (list.list != null) {
                                    MyAppraiseReplyAct.this.replyItems.clear();
                                    MyAppraiseReplyAct.this.replyItems.addAll(list.list);
                                    MyAppraiseReplyAct.this.replyAdapter.notifyDataSetChanged();
                                }
                            } else if (list.list != null) {
                                MyAppraiseReplyAct.this.replyItems.addAll(list.list);
                                MyAppraiseReplyAct.this.replyAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(String str, String str2, JSONObject object) {
                if (!MyAppraiseReplyAct.this.isFinishing()) {
                    MyAppraiseReplyAct.this.refreshLayout.endLoadingMore();
                    // Undoes the increment made by load-more, so the next attempt asks for the
                    // same page again. Page 1 is never decremented.
                    if (MyAppraiseReplyAct.this.page > 1) {
                        MyAppraiseReplyAct.this.page--;
                    }
                }
            }
        });
    }

    @Override
    public final boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
        // page is incremented even when hasNextPage is false. In that case no request is sent, and
        // returning false tells the refresh layout there is nothing more to load.
        this.page++;
        if (this.hasNextPage) {
            loadReplies();
        }
        return this.hasNextPage;
    }

    @Override
    public final void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
    }
}
