/*
 * Shows a course's rating summary and comment list, and lets the user rate, comment and reply.
 * onCreateView builds a list header with the rating bars, score texts, up to five top icons and
 * the add-comment button. It then picks one of three display states from the CourseDetail's
 * dictionary. Rating, commenting and replying pass through submitRating, openCommentDialog and
 * replyToComment: visitors go to the login route, and others get a lazily built CommentDialog
 * whose submission onCommentSubmitted posts. More comments load page by page on load-more, and an
 * "update_comment" local broadcast carrying a new CourseDetail resets the list to its first page.
 */
package com.zenvarix.course.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.base.BaseNetFragment;
import app.res8.ColorRes;
import app.res8.LayoutRes;
import app.res8.ResourceStyle;
import app.res8.StringResources;
import app.res8.ViewIds;
import course.dialog.CommentDialog;
import app.router.RouterManager;
import com.zenvarix.network.ApiClient;
import retrofit2.Call;
import app.config.AppConfigUtils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.StorePieApiService;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.course.adapter.CommentAdapter;
import com.zenvarix.course.model.CommentItem;
import com.zenvarix.course.model.CommentList;
import com.zenvarix.course.model.CourseDetail;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.zenvarix.network.AbroadService;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.twitter.sdk.android.core.models.AppHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CourseAppraiseFragment extends BaseNetFragment implements CommentDialog.CommentListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    SimpleRatingBar ratingBar;
    /**
     * Set only when the attaching activity is an ActivityCourseDetail; otherwise it stays null.
     */
    ActivityCourseDetail hostActivity;
    CourseDetail courseDetail;
    private CommentDialog commentDialog;
    private View headerView;
    private ObservableListView listView;
    private TextView scoreView;
    private TextView peopleCountView;
    private TextView listTitleView;
    private TextView hintView;
    private CommentAdapter commentAdapter;
    /**
     * Backing list of the CommentAdapter; refreshes clear and refill it in place, so the same
     * adapter keeps showing it.
     */
    private ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
    private LocalBroadcastManager broadcastManager;
    private CommentUpdateReceiver updateReceiver;
    /**
     * Last page returned by loadComments; after page 1, its total flag decides whether load-more
     * asks for another page.
     */
    private CommentList commentList;
    /**
     * Number of the last requested page. Page 1 is the set of comments embedded in the
     * CourseDetail, and the number rolls back when a page request fails.
     */
    private int page = 1;
    private SimpleRatingBar totalRatingBar;
    private ArrayList<SimpleDraweeView> topIconViews = new ArrayList<SimpleDraweeView>();
    /**
     * Five header icon slots; showRatingSummary fills as many as top_icon has and hides the rest.
     */
    private int[] topIconIds = {ViewIds.sd_header_first, ViewIds.sd_header_second, ViewIds.sd_header_third, ViewIds.sd_header_fourth, ViewIds.sd_header_fifth};
    private BGARefreshLayout refreshLayout;
    private TextView noCommentView;
    private TextView addCommentButton;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity instanceof ActivityCourseDetail){
            hostActivity = (ActivityCourseDetail)activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(LayoutRes.fragment_course_appraise, container, false);
        if (savedInstanceState != null) {
            courseDetail = savedInstanceState.getParcelable("course_details");
        }

        listView = layout.findViewById(ViewIds.scroll);
        noCommentView = layout.findViewById(ViewIds.tv_nocomment);
        final Activity activity = getActivity();
        // The host activity is used without a null check, so the fragment must be attached here
        // and its layout must contain ViewIds.container.
        listView.setTouchInterceptionViewGroup((ViewGroup) activity.findViewById(ViewIds.container));

        if (activity instanceof ObservableScrollViewCallbacks) {
            listView.setScrollViewCallbacks((ObservableScrollViewCallbacks) activity);
        }
        refreshLayout = layout.findViewById(ViewIds.bgarefreshlayout);
        com.zenvarix.uicomp.widget.RefreshHeaderHolder refreshViewHolder = new com.zenvarix.uicomp.widget.RefreshHeaderHolder(getActivity(), true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Pull-down refresh is switched off, so of the delegate callbacks only load-more does any
        // work.
        refreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setDelegate(this);

        // Must run before the state checks below, because they write into the header views looked
        // up here.
        initHeader();

        // A self_status of 1 puts the rating bar into indicator mode showing the user's own score.
        if(courseDetail.self_status == 1) {
            setCommentedState();
        }

        // Three states: no comments at all; comments but zero appraisers, which shows the
        // no-rating texts plus the list; otherwise the full summary plus the list. For example,
        // appraiser_count 0 with two comments takes the middle branch.
        if(courseDetail.dictionary==null || courseDetail.dictionary.comment== null ||courseDetail.dictionary.comment.isEmpty()) {
            showNoComments();
            listView.setAdapter(null);
            listTitleView.setText(getString(StringResources.course_tab_comment_counts, 0));

        } else if(courseDetail.dictionary.appraiser_count==0 && courseDetail.dictionary.comment!=null && !courseDetail.dictionary.comment.isEmpty()) {
            showNoComments();
            showCommentList();

        }else{

            showRatingSummary();
            showCommentList();
        }

        // Registered on every onCreateView and removed again in onDestroyView.
        updateReceiver = new CommentUpdateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_comment");
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        broadcastManager.registerReceiver(updateReceiver, intentFilter);
        return layout;
    }

    private void initHeader() {
        headerView = View.inflate(getActivity(), LayoutRes.course_comment_listheader, null);

        ratingBar = headerView.findViewById(ViewIds.ratingbar_btn);
        // A user star tap goes through RatingChangeListener to submitRating.
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        totalRatingBar = headerView.findViewById(ViewIds.ratingbar_total);
        scoreView = headerView.findViewById(ViewIds.tv_comment_score);
        peopleCountView = headerView.findViewById(ViewIds.tv_comment_peoples);
        hintView = headerView.findViewById(ViewIds.tv_comment_hint);
        listTitleView = headerView.findViewById(ViewIds.tv_comment_list_title);
        addCommentButton = headerView.findViewById(ViewIds.btn_addcomment);
        // The button's clicks are handled by CourseDetailClickDelegate, which receives this
        // fragment.
        addCommentButton.setOnClickListener(new CourseDetailClickDelegate(this));
        for (int i = 0; i < topIconIds.length; i++) {
            SimpleDraweeView iconView =  headerView.findViewById(topIconIds[i]);
            topIconViews.add(iconView);
        }
        // The header is added before any adapter is set on the list.
        listView.addHeaderView(headerView);
    }

    private void showCommentList() {
        ArrayList<CommentItem> commentItems;
        // The title shows dictionary.count, the total number of comments, not the size of the
        // embedded list.
        listTitleView.setText(getString(StringResources.course_tab_comment_counts,courseDetail.dictionary.count));
        noCommentView.setVisibility(View.GONE);

        commentItems = courseDetail.dictionary.comment;
        comments.clear();
        // Copied rather than aliased, so later pages appended to comments leave dictionary.comment
        // unchanged.
        comments.addAll(commentItems);
        setupCommentAdapter();
    }

    private void setupCommentAdapter() {
        // A new adapter is built on each call; its reply callback opens the dialog in reply mode
        // for that comment id and user id.
        commentAdapter = new CommentAdapter(getActivity(), comments);
        commentAdapter.setReplyListener(new CommentAdapter.OnReplyClickListener() {
            @Override
            public void onReply(int commentId, String userId) {
                replyToComment(CourseAppraiseFragment.this, commentId, userId);
            }
        });
        listView.setAdapter(commentAdapter);
    }

    private void ensureCommentDialog() {
        // The dialog is created once and reused; this fragment is its listener for submit and
        // dismiss.
        if(commentDialog == null) {
            commentDialog = new CommentDialog(getActivity(), ResourceStyle.QRCode_Dialog);
            commentDialog.setListener(this);
        }
    }

    private void go2Login() {
        RouterManager.getInstance()
                .build("/login/enter")
                .withOptionsCompat(ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity()))
                .navigation(getActivity());
    }

    private void showRatingSummary() {
        int count;
        totalRatingBar.setVisibility(View.VISIBLE);
        // The star bar uses accurate while the text shows avg to one decimal, so avg 4.26 is shown
        // as "4.3".
        totalRatingBar.setRating(courseDetail.dictionary.accurate);
        totalRatingBar.setPadding(0,0,0,0);

        scoreView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36.0f);
        scoreView.setTextColor(getResources().getColor(ColorRes.C1));
        scoreView.setText(String.format("%.1f",courseDetail.dictionary.avg));
        scoreView.setPadding(0,0,0,0);

        count = courseDetail.dictionary.appraiser_count;
        // The plural resource is used only above 1; zero and one both use the singular resource.
        if (count > 1) {
            peopleCountView.setText(getString(StringResources.course_comment_people_numbers, count));
        } else {
            peopleCountView.setText(getString(StringResources.course_comment_people_number, count));
        }
        listTitleView.setText(getString(StringResources.course_tab_comment_counts, courseDetail.dictionary.count));
        int validIconCount = 0;
        if (courseDetail.dictionary.top_icon == null) {
            validIconCount = 0;
        } else {
            validIconCount = courseDetail.dictionary.top_icon.length;
        }
        // With three icons, slots 0 to 2 show their URLs and slots 3 and 4 are hidden.
        for (int i = 0; i < validIconCount; i++) {
            topIconViews.get(i).setVisibility(View.VISIBLE);
            topIconViews.get(i).setImageURI(courseDetail.dictionary.top_icon[i]);
        }
        for (int i = validIconCount; i < topIconIds.length; i++) {
            topIconViews.get(i).setVisibility(View.GONE);
        }
    }

    /**
     * Puts the header rating bar into indicator mode with self_score and the default background
     * colour, and shows the already-commented hint.
     */
    final void setCommentedState() {
        hintView.setText(StringResources.str_commented);
        ratingBar.setIndicator(true);
        ratingBar.setRating(courseDetail.self_score);
        ratingBar.setStarBackgroundColor(getResources().getColor(ColorRes.rating_default_bg));
        ratingBar.setBorderColor(0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("course_details", courseDetail);
    }

    /**
     * Left empty because pull-down refresh is disabled in onCreateView.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public void onCommentDismissed() {
        // Clears the picked stars when the dialog reports a dismissal, so the header shows no
        // pending rating.
        ratingBar.setRating(0f);
    }

    private void showNoComments() {
        noCommentView.setVisibility(View.VISIBLE);
        totalRatingBar.setRating(0);
        scoreView.setText(StringResources.str_comment_none);
        peopleCountView.setText(StringResources.str_comment_people_none);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only when registration actually happened and the fragment still has an
        // activity.
        if(getActivity()!=null && updateReceiver!=null && broadcastManager!=null) {
            broadcastManager.unregisterReceiver(updateReceiver);
        }
    }

    public class CommentUpdateReceiver extends BroadcastReceiver {
        public void onReceive(Context paramContext, Intent paramIntent) {
            if (!isDetached() && paramIntent.getAction() == "update_comment") {
                // An intent without a course_detail extra is ignored; otherwise the new
                // CourseDetail replaces the current one before the header and list are redrawn.
                CourseDetail cd = paramIntent.getParcelableExtra("course_detail");
                if(cd == null) {
                    return;
                }
                courseDetail = cd;
                setCommentedState();
                refreshComments(CourseAppraiseFragment.this);
            }
        }
    }

    static void refreshComments(final CourseAppraiseFragment fragment) {
        // Paging restarts, so the next load-more begins again after the embedded first page.
        fragment.page = 1;
        // The summary is redrawn only when there are appraisers; otherwise the header keeps its
        // earlier texts.
        if(fragment.courseDetail.dictionary.appraiser_count > 0)
        {
            fragment.showRatingSummary();
        }

        fragment.listTitleView.setText(fragment.getString(StringResources.course_tab_comment_counts,fragment.courseDetail.dictionary.count));
        fragment.noCommentView.setVisibility(View.GONE);
        // With no adapter yet, because the fragment started in the no-comment state, the list is
        // filled and an adapter is created; otherwise the shared list is replaced and the existing
        // adapter is notified.
        if(fragment.commentAdapter == null) {
            fragment.comments.addAll(fragment.courseDetail.dictionary.comment);
            fragment.setupCommentAdapter();
        } else {
            fragment.comments.clear();
            fragment.comments.addAll(fragment.courseDetail.dictionary.comment);
            fragment.commentAdapter.notifyDataSetChanged();
        }
    }

    private void loadComments(final int page) {
        Call<BaseResult> call;
        // Abroad requests page by number with 10 items per page. The other API pages by the id of
        // the last loaded comment, or an empty string when none is loaded; for example, a last id
        // of 812 sends "812".
        if (AppConfigUtils.isAbroad()) {
            AbroadService abroadService = ApiClient.getAbroadService();
            java.util.Map<String, String> params = new ReqHashMap<>();
            params.put("action", "getCommentList");
            params.put("course_id", courseDetail.course.course_id);
            params.put("page", "" + page);
            params.put("page_size", "10");
            call = abroadService.getCourseCommentList(params);
        } else {
            StorePieApiService service = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(),
                    StorePieApiService.class);
            String paging = "";
            if (comments!=null && comments.size()>0) {
                paging = comments.get(comments.size() - 1).id + "";
            }
            call = service.courseCommentList(courseDetail.course.course_id, paging);
        }
        doNetRequest(call, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onFail(String code, String info, Object obj) {
                com.alibaba.fastjson.JSONObject response = (com.alibaba.fastjson.JSONObject) obj;
                // The page rolls back only if no newer request has moved it since. For example,
                // page goes from 1 to 2, request 2 fails, and page returns to 1.
                if (CourseAppraiseFragment.this.page == page) {
                    CourseAppraiseFragment.this.page = page - 1;
                }
                if (refreshLayout!=null) {
                    refreshLayout.endLoadingMore();
                }
            }

            @Override
            public void onSuccess(Object obj) {
                com.alibaba.fastjson.JSONObject response = (com.alibaba.fastjson.JSONObject) obj;
                // Nothing is updated once the fragment is detached or the response is empty, and
                // the loading footer is then left as it is.
                if (isDetached() || response == null) {
                    return;
                }
                refreshLayout.endLoadingMore();
                // Kept in a field because onBGARefreshLayoutBeginLoadingMore reads its total to
                // decide whether to fetch the next page.
                commentList = JSON.toJavaObject(response, CommentList.class);
                if(commentList == null || commentList.comment == null) //这里可能commentList.comment是null
                {
                    return;
                }
                // New items are appended to the shared list, so earlier pages stay visible above
                // them.
                comments.addAll(commentList.comment);
                commentAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Page 1 continues only when the dictionary's total equals 1; later pages use total from
        // the last fetched CommentList. Returning true tells the layout a load is running, and the
        // request callbacks end it.
        if (page == 1) {
            if(courseDetail.dictionary!=null && courseDetail.dictionary.total == 1) {
                page += 1;
                loadComments(page);
                return true;
            }
        } else if(commentList!=null && commentList.total == 1) {
            //if has more
            page += 1;
            loadComments(page);
            return true;
        }
        // With six or fewer comments the end is reached silently; with more, a no-more toast is
        // shown.
        if(comments==null || comments.size() <= 6) {
            return false;
        }
        showToastRes(StringResources.str_course_comment_nomore, false);
        return false;
    }

    @Override
    public void onCommentSubmitted(final int commentType, final String commentDetail, final int score, List<Integer> courseCommentTags) {
        Call<BaseResult> call;
        // Abroad builds its parameters with a helper. The other API sends the tags as a JSON array
        // string, or an empty string when there are none; for example, tags 3 and 5 become
        // "[3,5]".
        if (AppConfigUtils.isAbroad()) {
            AbroadService abroadService = ApiClient.getAbroadService();
            java.util.Map<String, String> params = androidx.camera.core.impl.utils.a_2.buildCourseCommentParams(commentType, commentDetail, courseDetail.course.course_id, score);
            call = abroadService.commentCourse(params);
        } else {
            StorePieApiService service = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(),
                    StorePieApiService.class);
            String tagstring = "";
            if (courseCommentTags != null) {
                tagstring = JSON.toJSONString(courseCommentTags);
            }
            call = service.courseCommentWithScore(courseDetail.course.course_id, score, commentType, commentDetail, tagstring);
        }
        // doNetRequest shows the loading text, and CommentListCallback receives the reply together
        // with the comment type.
        doNetRequest(call, StringResources.loading, new CommentListCallback(this, commentType));
        // The analytics event fires on every submit, before any server reply arrives.
        MobclickAgent.onEvent(getActivity(), "commentCourse");
        if (commentDialog != null) {
            // The dialog is cleared and dismissed at once, without waiting for the request to
            // finish.
            commentDialog.clearAndDismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected void initImmersionBar() {
    }

    public interface CourseDetailHost {
    }

    public void setCourseDetail(CourseDetail courseDetail) {
        this.courseDetail = courseDetail;
    }

    /**
     * When nobody is logged in (AppHelper.isVisitor()), only the login screen opens. Otherwise the dialog is
     * pre-filled with the stars the user picked.
     */
    static void submitRating(CourseAppraiseFragment fragment) {
        if (AppHelper.isVisitor()) {
            fragment.go2Login();
            return;
        }
        fragment.ensureCommentDialog();
        fragment.commentDialog.showForRating(fragment.ratingBar.getRating());
    }

    /**
     * Uses the same login gate as submitRating, but opens the dialog for a plain comment without a
     * preset score.
     */
    static void openCommentDialog(CourseAppraiseFragment fragment) {
        if (AppHelper.isVisitor()) {
            fragment.go2Login();
        } else {
            fragment.ensureCommentDialog();
            fragment.commentDialog.showForComment();
        }
    }

    /**
     * name carries the user id that the adapter passes for the comment being answered.
     */
    private static void replyToComment(CourseAppraiseFragment fragment, int commentId, String name) {
        if(AppHelper.isVisitor()) {
            fragment.go2Login();
        } else {
            fragment.ensureCommentDialog();
            fragment.commentDialog.showForReply(commentId,name);
        }
    }
}
