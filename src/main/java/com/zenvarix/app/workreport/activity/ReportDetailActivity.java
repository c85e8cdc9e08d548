/*
 * Shows one work report and its paged comment list, loaded over the network into a RecyclerView
 * whose header view carries the report body. onCreate reads the intent extras and starts a
 * pull-down refresh, which calls loadDetail. On success loadDetail stores the report and reportNo,
 * resets page to 1 and calls updateViews, which sets up the bottom bar from markStatus and isMark
 * and then builds or refreshes the adapter and header. Loading more fetches the next 20 comments,
 * and posting a comment or reply reloads page 1. The static helpers take the activity as an
 * argument and read its fields directly, so those that read report need a completed load.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.clicklistener2.FlowClickListener;
import app.clicklistener2.NavigationClickDispatcher2;
import app.clicklistener2.PageClickListener;
import app.clicklistener2.WorkReportClickDispatcher;
import app.workreport.dialog.ReportCommentDialog;
import app.ui.NameRegistry;
import app.res5.ColorResourceIds;
import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.StyleRes;
import app.res5.ViewIds;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.activity.task.VisitDetailActivity;
import com.zenvarix.app.workreport.adapter.ReportDetailAdapter;
import com.zenvarix.app.workreport.enums.ReportRecordTypeEnum;
import com.zenvarix.app.workreport.event.TextInputEvent;
import com.zenvarix.app.workreport.model.ReportReplyInfo;
import com.zenvarix.app.workreport.model.ReportReplyItem;
import com.zenvarix.app.workreport.model.WorkReportDetail;
import com.zenvarix.app.workreport.view.OtherRelateReportView;
import com.zenvarix.app.workreport.view.ReportDetailHeader;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.ui.ShowLocationAct;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import app.api.ApiClientManager;

/**
 * Registered with ARouter so other screens can open this one by path; the extras read in onCreate
 * apply the same way.
 */
@Route(path = "/report/detail")
public class ReportDetailActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, ReportCommentDialog.ReportCommentListener {
    private TextView middleView;
    private TextView rightView;
    /**
     * Starts as the "extra_id" extra and is replaced by loadDetail on each successful load, so it
     * follows the related reports the user switches to.
     */
    String reportNo;
    private BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    ReportCommentDialog commentDialog;
    private ReportDetailHeader header;
    private ReportDetailAdapter adapter;
    /**
     * The adapter is built on this exact list, so it is always cleared and refilled in place and
     * never replaced.
     */
    private ArrayList<ReportReplyItem> replyItems = new ArrayList<>();

    /**
     * 1-based page of the comment list last requested; each page holds 20 items.
     */
    private int page = 1;
    /**
     * Total comment count from the server, compared against page * 20 to decide whether another
     * page exists.
     */
    private int totalCount;

    private TextView checkHintView;
    private TextView tagResultView;
    private FrameLayout tagResultLayout;
    private FrameLayout ineffectiveLayout;
    private FrameLayout effectiveLayout;
    private View commentLayout;
    private View commentView;
    private ImageView shadowView;

    private TextView leftView;
    /**
     * When it is "comment", updateViews scrolls to the first comment once and then clears it, so
     * later refreshes return to the top.
     */
    private String anchor;
    /**
     * 1 when the "extra_from_visit" extra says so; openVisitDetail then finishes instead of
     * opening another visit screen.
     */
    private int fromVisit = 0;

    private WorkReportDetail report;
    /**
     * Handed to the header: tapping an unread related report loads that report into this same
     * screen with a loading indicator, then posts an event on the default EventBus.
     */
    private OtherRelateReportView.RelateReportListener listener = new OtherRelateReportView.RelateReportListener() {
        @Override
        public void onUnreadReportClick(WorkReportDetail.UnreadReportItem unreadReportItem) {
            loadDetail(unreadReportItem.reportNo, true);
            org.greenrobot.eventbus.EventBus.getDefault().post(new androidx.camera.core.e_2());
        }
    };
    private androidx.camera.core.ScreenListenerForwarder dispatcher = new androidx.camera.core.ScreenListenerForwarder(this, 7);
    /**
     * From "extra_workdetail_type", defaulting to 1; the header is only told whether it equals 8.
     */
    private int detailType;
    /**
     * One confirm dialog serves both tag choices; showTagDialog resets its text, button and
     * listener on every use.
     */
    private CommonTwoButtonDialog dialog;

    /**
     * Returning false stops the load-more gesture once the fetched pages cover the total. Example:
     * page 2 with totalCount 35 gives 40 >= 35, so nothing loads; with totalCount 45 page becomes
     * 3 and loadComments runs.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //判断是否可以上拉刷新
        if (page * 20 >= totalCount) {
            return false;
        }
        page++;
        loadComments();
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down reloads the whole report without a loading dialog; loadDetail's callbacks
        // close the refresh indicator.
        page = 1;
        loadDetail(reportNo, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onMessageEvent only receives events
        // while the activity exists.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        fromVisit = getIntent().getIntExtra("extra_from_visit", 0);
        reportNo = getIntent().getStringExtra("extra_id");
        detailType = getIntent().getIntExtra("extra_workdetail_type", 1);
        anchor = getIntent().getStringExtra("anchor");
        setContentView(LayoutRes.activity_report_detail);

        leftView = findViewById(ViewIds.tv_left);
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        middleView = findViewById(ViewIds.tv_middle);
        rightView = findViewById(ViewIds.tv_right);
        // The share button stays hidden until a report has loaded; updateViews makes it visible.
        rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.btn_share, 0);
        rightView.setOnClickListener(new NavigationClickDispatcher2(this, 5));
        rightView.setVisibility(View.GONE);

        refreshLayout = findViewById(ViewIds.bgarefresh_layout_detail);
        recyclerView = findViewById(ViewIds.recyclerView_reportdetail);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RefreshHeaderHolder refreshViewHolder = new RefreshHeaderHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // The delegate is set before beginRefreshing so that the refresh reaches
        // onBGARefreshLayoutBeginRefreshing, which performs the first load of the report.
        refreshLayout.setDelegate(this);
        refreshLayout.beginRefreshing();

        commentLayout = findViewById(ViewIds.lay_comment);
        shadowView = findViewById(ViewIds.iv_shadow);
        commentView = findViewById(ViewIds.tv_comment);
        commentView.setOnClickListener(new PageClickListener(this, 3));
        ineffectiveLayout = findViewById(ViewIds.lay_ineffective);
        ineffectiveLayout.setOnClickListener(new FlowClickListener(this, 7));
        effectiveLayout = findViewById(ViewIds.lay_effective);
        effectiveLayout.setOnClickListener(new WorkReportClickDispatcher(this, 5));
        tagResultLayout = findViewById(ViewIds.lay_tag_result);
        tagResultView = findViewById(ViewIds.tv_tag_result);
        checkHintView = findViewById(ViewIds.tv_check_hint);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Passes only the report number, so the other extras take their defaults: fromVisit 0,
     * detailType 1 and no anchor.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ReportDetailActivity.class);
        intent.putExtra("extra_id", id);
        context.startActivity(intent);
    }

    /**
     * Creates the comment dialog on first use with this activity as its listener, so submissions
     * arrive in onCommentSubmit or onReplySubmit, then shows it in comment mode.
     */
    public static void showCommentDialog(ReportDetailActivity task) {
        if (task.commentDialog == null) {
            task.commentDialog = new ReportCommentDialog(task, StyleRes.QRCode_Dialog);
            task.commentDialog.setOnCommentListener(task);
        }
        task.commentDialog.showCommentMode();
    }

    /**
     * Same lazy creation as showCommentDialog, without showing the dialog.
     */
    static void initCommentDialog(ReportDetailActivity task) {
        if (task.commentDialog == null) {
            task.commentDialog = new ReportCommentDialog(task, StyleRes.QRCode_Dialog);
            task.commentDialog.setOnCommentListener(task);
        }
    }

    /**
     * Rebuilds the screen from task.report, which must be non-null. With markStatus 0 the tag
     * result is hidden and isMark picks between both tag buttons (1), the check hint (2) or
     * neither, in which case the comment input is widened. markStatus 1 or 2 shows the matching
     * tag result, and any other value leaves those views as they were.
     */
    static void updateViews(ReportDetailActivity task) {
        task.commentLayout.setVisibility(View.VISIBLE);

        int markStatus = task.report.markStatus;
        if (markStatus == 0) {
            task.tagResultLayout.setVisibility(View.GONE);
            if (task.report.isMark == 1) {
                task.ineffectiveLayout.setVisibility(View.VISIBLE);
                task.effectiveLayout.setVisibility(View.VISIBLE);
                task.checkHintView.setVisibility(View.GONE);
                task.resetCommentInput();
            } else if (task.report.isMark == 2) {
                task.ineffectiveLayout.setVisibility(View.GONE);
                task.effectiveLayout.setVisibility(View.GONE);
                task.checkHintView.setVisibility(View.VISIBLE);
                task.resetCommentInput();
            } else {
                task.ineffectiveLayout.setVisibility(View.GONE);
                task.effectiveLayout.setVisibility(View.GONE);
                task.checkHintView.setVisibility(View.GONE);
                // With no buttons or hint beside it, the comment input takes the full width and
                // gets a background; resetCommentInput undoes this in the other branches.
                ViewGroup.LayoutParams params = task.commentView.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                task.commentView.setLayoutParams(params);
                task.commentView.setBackgroundResource(DrawableIds.bg_comment_input);
            }
        } else if (markStatus == 1) {
            task.showEffectiveTag();
            task.resetCommentInput();
        } else if (markStatus == 2) {
            task.showIneffectiveTag();
            task.resetCommentInput();
        }
        task.shadowView.setVisibility(View.VISIBLE);
        task.rightView.setVisibility(View.VISIBLE);

        task.middleView.setText(task.report.title);
        // Refills the list from the comment block embedded in the detail response; a missing block
        // or list leaves it empty.
        task.replyItems.clear();
        ReportReplyInfo replyInfo = task.report.comment;
        if (replyInfo != null && replyInfo.list != null) {
            task.replyItems.addAll(replyInfo.list);
        }
        // The first load creates the adapter and header and attaches the header; later loads, from
        // a refresh or a related-report switch, only re-bind the existing header and notify.
        if (task.adapter == null) {
            task.adapter = new ReportDetailAdapter(task.replyItems);
            task.header = new ReportDetailHeader(task);
            task.header.showDetail(task.report, task.detailType == 8, task.listener, task.dispatcher);
            task.adapter.addHeaderView(task.header);
            task.recyclerView.setAdapter(task.adapter);
            task.adapter.setReplyListener(new ReportDetailReplyListener(task));
        } else {
            task.header.showDetail(task.report, task.detailType == 8, task.listener, task.dispatcher);
            task.adapter.notifyDataSetChanged();
        }

        // Position 0 is the header, so position 1 is the first comment.
        if ("comment".equals(task.anchor)) {
            task.recyclerView.scrollToPosition(1);
            task.anchor = null;
        } else {
            task.recyclerView.scrollToPosition(0);
        }
    }

    /**
     * typeItemNo is empty for a top-level comment and the target comment number for a reply. On
     * success the comment dialog closes, a toast is shown and comment page 1 is reloaded, which
     * replaces the list. Both callbacks skip UI work once the activity is finishing.
     */
    private void submitComment(String content, String typeItemNo) {
        showProgressDialog(false);
        doNetRequest(ApiClientManager.getService().addReportComment(report.reportNo, content, typeItemNo), new OblatixCallBack.IRequestResponse() {
            @Override
            public void onFail(String errCode, String errMsg, Object responseJson) {
                if (!isFinishing()) {
                    dismissProgressDialog();
                }
            }

            @Override
            public void onSuccess(Object response) {
                if (!isFinishing()) {
                    commentDialog.dismiss();
                    dismissProgressDialog();
                    androidx.camera.core.impl.utils.a_2.showSuccessToast(getApplicationContext(), getString(StringIds.str_common_committed), Toast.LENGTH_SHORT);
                    page = 1;
                    loadComments();
                }
            }
        });
    }

    /**
     * Runs on the main thread and opens the map screen at the report's coordinates, doing nothing
     * before a report has loaded. An empty lat or lng falls back to "0.00". A value that fails to
     * parse throws inside the try, so the error is printed and no map opens.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TextInputEvent event) {
        if (event == null) {
            return;
        }
        if (report != null) {
            String lat = report.lat;
            String lng = report.lng;
            try {
                if (TextUtils.isEmpty(lat)) {
                    lat = "0.00";
                }
                if (TextUtils.isEmpty(lng)) {
                    lng = "0.00";
                }
                ShowLocationAct.showLocation(ReportDetailActivity.this, Double.parseDouble(lat), Double.parseDouble(lng), "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When opened from a visit screen (fromVisit 1), finishing returns there; otherwise a new
     * VisitDetailActivity opens for meetingNo.
     */
    public static void openVisitDetail(ReportDetailActivity task, String meetingNo) {
        if (task.fromVisit == 1) {
            task.finish();
        } else {
            Intent intent = new Intent(task, VisitDetailActivity.class);
            intent.putExtra("meetingNo", meetingNo);
            task.startActivity(intent);
        }
    }

    /**
     * Picks the forward screen by the session's staffUserType: 4 opens ReportSelectForwardActivity
     * and any other value opens ReportShopSelectForwardActivity. Both receive the same extras with
     * a null preselected list, and both read activity.report.title, so a report must already be
     * loaded.
     */
    public static void openForward(ReportDetailActivity activity) {
        if (SessionManager.getInstance().getInitInfo().staffUserType == 4) {
            Intent intent = new Intent(activity, ReportSelectForwardActivity.class);
            intent.putExtra("intent_report_no", activity.reportNo);
            intent.putExtra("intent_record_type", ReportRecordTypeEnum.FORWARD.getValue());
            intent.putExtra("intent_report_name", activity.report.title);
            intent.putParcelableArrayListExtra("intent_select_list", null);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, ReportShopSelectForwardActivity.class);
            intent.putExtra("intent_report_no", activity.reportNo);
            intent.putExtra("intent_record_type", ReportRecordTypeEnum.FORWARD.getValue());
            intent.putExtra("intent_report_name", activity.report.title);
            intent.putParcelableArrayListExtra("intent_select_list", null);
            activity.startActivity(intent);
        }
    }

    /**
     * Requests the current page of 20 comments; the caller sets page first.
     */
    private void loadComments() {
        doNetRequest(ApiClientManager.getService().getReportCommentList(report.reportNo, page, 20), new OblatixCallBack.IRequestResponse() {
            @Override
            public void onFail(String errCode, String errMsg, Object responseJson) {
                if (!isFinishing()) {
                    refreshLayout.endLoadingMore();
                    // Steps the page back on failure so the next load-more retries the same page;
                    // page 1 is never decremented.
                    if (page > 1) {
                        page--;
                    }
                }
            }

            @Override
            public void onSuccess(Object response) {
                JSONObject responseJson = (JSONObject) response;
                if (!isFinishing() && responseJson != null) {
                    refreshLayout.endLoadingMore();
                    ReportReplyInfo replyInfo = JSON.toJavaObject(responseJson, ReportReplyInfo.class);
                    // The header's reply count and totalCount both follow the latest server total.
                    totalCount = replyInfo.total;
                    header.setReplyNum(replyInfo.total);
                    // Page 1 replaces the list and later pages append. Example: after a new
                    // comment page resets to 1, so the list is cleared and refilled from the first
                    // 20.
                    if (page == 1) {
                        replyItems.clear();
                    }
                    if (replyInfo.list != null) {
                        replyItems.addAll(replyInfo.list);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * reportNo may differ from the current one when switching to a related report. showLoading
     * decides whether doNetRequest gets a loading string id or 0.
     */
    void loadDetail(String reportNo, boolean showLoading) {
        OblatixCallBack.IRequestResponse mResponse = new OblatixCallBack.IRequestResponse() {
            @Override
            public void onFail(String errCode, String errMsg, Object responseJson) {
                if (!isFinishing()) {
                    refreshLayout.endRefreshing();
                }
            }

            @Override
            public void onSuccess(Object response) {
                JSONObject responseJson = (JSONObject) response;
                if (!isFinishing()) {
                    // reportNo and page only change once the load succeeds, so a failed switch
                    // keeps the current report and its paging.
                    ReportDetailActivity.this.reportNo = reportNo;
                    page = 1;
                    // Every successfully loaded report number is added to NameRegistry.
                    NameRegistry.getInstance().addName(reportNo);
                    refreshLayout.endRefreshing();
                    if (responseJson != null) {
                        report = JSON.toJavaObject(responseJson, WorkReportDetail.class);
                        // Taken from the embedded comment block, or 0 when the response has none.
                        totalCount = report.comment == null ? 0 : report.comment.total;
                        updateViews(ReportDetailActivity.this);
                        // After a successful load pull-down refresh is turned off; the detail is
                        // only reloaded later through direct loadDetail calls such as the
                        // related-report listener.
                        refreshLayout.setPullDownRefreshEnable(false);
                    }
                }
            }
        };
        // A pull-down refresh passes false and 0 here, because the refresh header already shows
        // its own progress.
        doNetRequest(ApiClientManager.getService().getReportDetail(reportNo), showLoading ? StringIds.loading : 0, mResponse);
    }

    /**
     * Effective and ineffective marking both go through the confirm dialog before anything is
     * sent.
     */
    public static void markEffective(ReportDetailActivity task) {
        task.showTagDialog(true);
    }

    /**
     * The OK button is red only for the ineffective choice. Confirm submits the tag and dismisses
     * the dialog; cancel does nothing extra.
     */
    private void showTagDialog(boolean effective) {
        if (dialog == null) {
            dialog = new CommonTwoButtonDialog(this);
        }
        dialog.setBodyText(effective ? StringIds.word_tag_effective_hint : StringIds.word_tag_ineffective_hint);
        dialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
            @Override
            public void onConfirmClick() {
                submitTag(ReportDetailActivity.this, effective);
                dialog.dismiss();
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.setOkText(effective ? StringIds.common_effective : StringIds.common_ineffective);
        dialog.setOkRed(!effective);
        dialog.show();
    }

    static void submitTag(ReportDetailActivity task, boolean effective) {
        // Sends 1 for effective and 2 for ineffective with a loading indicator;
        // ReportSubmitCallback receives the chosen flag to handle the response.
        task.doNetRequest(ApiClientManager.getService().addTagForReport(task.reportNo, effective ? 1 : 2), StringIds.loading, new ReportSubmitCallback(task, effective));
    }

    public static void markIneffective(ReportDetailActivity task) {
        task.showTagDialog(false);
    }

    /**
     * A top-level comment is sent with an empty target number.
     */
    @Override
    public void onCommentSubmit(String comment) {
        submitComment(comment, "");
    }

    /**
     * A reply is sent with the commentNo of the item being replied to.
     */
    @Override
    public void onReplySubmit(String comment, ReportReplyItem item) {
        submitComment(comment, item.commentNo);
    }

    /**
     * Replaces the tag buttons and hint with the effective result. Background, text, color and
     * icon are all set here, so the same layout can switch between both results.
     */
    void showEffectiveTag() {
        ineffectiveLayout.setVisibility(View.GONE);
        effectiveLayout.setVisibility(View.GONE);

        checkHintView.setVisibility(View.GONE);
        tagResultLayout.setVisibility(View.VISIBLE);
        tagResultLayout.setBackgroundResource(DrawableIds.bg_work_tag_effective);
        tagResultView.setText(StringIds.work_tag_effective);
        tagResultView.setTextColor(getResources().getColor(ColorResourceIds.textcolor_tag_effective));
        tagResultView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_selected_effective, 0, 0, 0);
    }

    /**
     * Mirror of showEffectiveTag, using the ineffective background, text, color and icon.
     */
    void showIneffectiveTag() {
        ineffectiveLayout.setVisibility(View.GONE);
        effectiveLayout.setVisibility(View.GONE);

        checkHintView.setVisibility(View.GONE);
        tagResultLayout.setVisibility(View.VISIBLE);
        tagResultLayout.setBackgroundResource(DrawableIds.bg_work_tag_ineffective);
        tagResultView.setText(StringIds.work_tag_ineffective);
        tagResultView.setTextColor(getResources().getColor(ColorResourceIds.C10));
        tagResultView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_selected_invalid, 0, 0, 0);
    }

    /**
     * Narrows the comment input back to wrap_content and clears its background, undoing the
     * full-width look that updateViews applies in its last untagged branch.
     */
    private void resetCommentInput() {
        final ViewGroup.LayoutParams params = commentView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        commentView.setLayoutParams(params);
        commentView.setBackground(null);
    }
}
