/*
 * Shows a paged course list for one category, with a three-level category popup and a tag filter
 * popup above it. onCreate reads the intent through initData, wires the views, then shows the
 * cached page-1 JSON for this user and category if there is one and refreshes quietly, or loads
 * with a progress dialog if not. requestCourses builds the call from the shared filter fields
 * (cateId, tagId, tagType, tagName, pageIndex) and binds the result through bindCourseData and
 * updateStudyProgress. Mall mode hides the filter and progress rows, skips both popups and uses a
 * different endpoint.
 */
package com.zenvarix.course.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.StorePieApiService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.course.adapter.CourseListAdapter2;
import com.zenvarix.course.model.CourseSecondList;
import com.zenvarix.course.model.FirstCourseCategory;
import com.zenvarix.course.model.SecondCourseCategory;
import com.zenvarix.course.model.ThirdCourseCategory;
import com.zenvarix.course.wedgit.CourseThreeLevelPopup;
import com.zenvarix.course.wedgit.TagFilterPopup;
import com.zenvarix.event.LoginStateEvent;
import com.zenvarix.login.UserType;
import com.zenvarix.model.CourseInfo;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshBase;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshListView;

import app.base.BaseActivity;
import app.res8.ColorRes;
import app.res8.DrawableResources;
import app.res8.LayoutRes;
import app.res8.StringResources;
import app.res8.ViewIds;
import app.util.DateFormats;
import app.util3.AppUtils;
import com.zenvarix.network.ApiClient;
import app.config.AppConfigUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Registered under a route path; the static launch helpers start it with an explicit intent
 * instead.
 */
@Route(path  = "/course/category")
public class ActivityCategory extends BaseActivity implements View.OnClickListener{

    private TextView backButton, titleText, studyProcessText, unfinishedText, categoryText, tagText, unhandledNumText;
    private PullToRefreshListView refreshListView;
    private ListView listView;

    /**
     * One-based page number. Pull-up increments it, and a category change, a tag change or a login
     * resets it to 1; requestCourses reads it when it builds the call.
     */
    private int pageIndex = 1;

    /**
     * The last response parsed from the cache or the network. Each page replaces it, so on later
     * pages count, total and unfinished_num come from the most recent page.
     */
    private CourseSecondList courseList;
    private CourseListAdapter2 adapter;
    /**
     * Three-level category tree that the category popup is built from; null until initData or the
     * category callback fills it.
     */
    ArrayList<FirstCourseCategory> categories;
    private CourseThreeLevelPopup categoryPopup;
    private TagFilterPopup tagPopup;

    /**
     * Tag filter sent with non-mall course requests. tagType holds the int from the tag popup as a
     * string, "0" by default.
     */
    private String tagName = "", tagId = "";
    private String tagType = "0";
    /**
     * Count reported by the tag popup with the current selection; drives the badge and is part of
     * the no-change check in onTagSelected.
     */
    private int tagIndex = 0;
    private ImageView finishIcon, categoryArrow, tagArrow;
    private View cateTitleLayout, totalTagLayout;
    private ConstraintLayout noCourseLayout;
    /**
     * Indexes into the first, second and third levels of categories, passed to the category
     * popup's reset.
     */
    private int firstSelect, secondSelect, thirdSelect;

    /**
     * 2 when started through launchWithSelection, otherwise the intent value with default 0; 0 and
     * 1 fetch categories over the network, any other value parses them locally.
     */
    private int fromType;
    private String firstCateId, secondCateId, cateId;

    /**
     * Same as launchWithSelection with the third level at index 0.
     */
    public static void launch(Context context, String cateId, String cateName, int firstSelect, int secondSelect) {
        launchWithSelection(context, cateId, cateName, firstSelect, secondSelect, 0);
    }

    /**
     * Sets fromType to 2, so initData takes the local category data path; firstCateId and
     * secondCateId are not put, so they read as null there.
     */
    public static void launchWithSelection(Context context, String cateId, String cateName, int firstSelect, int secondSelect, int thirdSelect) {
        Intent intent = new Intent(context, ActivityCategory.class);
        intent.putExtra("cateId", cateId);
        intent.putExtra("cateName", cateName);
        intent.putExtra("intent_category_first_select", firstSelect);
        intent.putExtra("intent_category_second_select", secondSelect);
        intent.putExtra("intent_category_third_select", thirdSelect);
        intent.putExtra("intent_from_type", 2);
        context.startActivity(intent);
    }


    /**
     * Rows shown by the adapter. A page-1 bind replaces it with the response's own list and later
     * pages are appended to it, so it grows across pages.
     */
    public ArrayList<CourseInfo> courses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData runs before any view is looked up; a category popup built there touches
        // categoryText and tagPopup only inside its listeners, which run later.
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_category);

        initData();

        backButton = findViewById(ViewIds.tv_left);
        backButton.setOnClickListener(this);

        titleText = findViewById(ViewIds.tv_middle);

        String title = getIntent().getExtras().getString("navTitleStr", getString(StringResources.str_course_list));
        titleText.setText(title);

        studyProcessText = findViewById(ViewIds.tv_num);
        unfinishedText = findViewById(ViewIds.tv_unfinish_num);
        finishIcon = findViewById(ViewIds.iv_finish);
        categoryArrow = findViewById(ViewIds.img_category);
        tagArrow = findViewById(ViewIds.img_tag);
        categoryArrow.setOnClickListener(this);
        tagArrow.setOnClickListener(this);
        categoryText = findViewById(ViewIds.tv_category);
        tagText = findViewById(ViewIds.tv_tag);
        categoryText.setOnClickListener(this);

        categoryText.setText(getIntent().getStringExtra("cateName"));
        if (AppConfigUtils.isMallMode()) {
            titleText.setText(getIntent().getStringExtra("cateName"));
        }
        tagText.setOnClickListener(this);
        unhandledNumText = findViewById(ViewIds.tv_unhandle_numb);
        // Stays hidden until updateTagBadge receives a positive count.
        unhandledNumText.setVisibility(View.INVISIBLE);

        if (AppConfigUtils.isMallMode()) {
            cateTitleLayout = findViewById(ViewIds.lay_cate_title);
            cateTitleLayout.setVisibility(View.GONE);

            totalTagLayout = findViewById(ViewIds.lay_total_tag);
            totalTagLayout.setVisibility(View.GONE);
        } else {
            cateTitleLayout = findViewById(ViewIds.lay_cate_title);
            cateTitleLayout.setVisibility(View.VISIBLE);

            totalTagLayout = findViewById(ViewIds.lay_total_tag);
            totalTagLayout.setVisibility(View.VISIBLE);
        }

        studyProcessText.setVisibility(View.INVISIBLE);
        finishIcon.setVisibility(View.INVISIBLE);

        noCourseLayout = findViewById(ViewIds.lay_no_course);
        refreshListView = findViewById(ViewIds.pull_refresh);
        // Only pull-up loading is enabled; pullListener's pull-down handler is empty.
        refreshListView.setPullRefreshEnabled(false);
        refreshListView.setScrollLoadEnabled(true);

        refreshListView.setOnRefreshListener(pullListener);
        listView = refreshListView.getRefreshableView();

        // Outside mall mode the tag popup has to exist before the first bind, because
        // bindCourseData passes tag_set to it.
        if (!AppConfigUtils.isMallMode()) {
            initTagPopup();
        }

        // 有缓存时先展示缓存，再静默刷新
        String key = "mmkv_key_category" + SessionManager.getInstance().getUsername() + cateId;
        // Cache keys join the prefix, username and cateId with no separator, so user "u1" and
        // category "7" read "mmkv_key_category" + "u1" + "7". Only page-1 responses are written
        // back.
        String mmkvData = SpUtil.getString(key);
        if (!TextUtils.isEmpty(mmkvData)) {
            courseList = JSON.parseObject(mmkvData, CourseSecondList.class);
            bindCourseData();

            // pageIndex is still 1 here, so the fresh response replaces the cached list and
            // overwrites the cache entry.
            requestCourses(false);
        } else {
            requestCourses(true);
        }

    }

    /**
     * Reads the selection indexes, cateId, fromType and the optional parent ids from the intent.
     * onClick calls it again when the category popup is missing, which re-reads all of these from
     * the intent.
     */
    private void initData(){
        firstSelect = getIntent().getIntExtra("intent_category_first_select", 0);
        secondSelect = getIntent().getIntExtra("intent_category_second_select", 0);
        thirdSelect = getIntent().getIntExtra("intent_category_third_select", 0);

        cateId = getIntent().getStringExtra("cateId");
        fromType = getIntent().getIntExtra("intent_from_type", 0);
        firstCateId = getIntent().getStringExtra("firstCateId");
        secondCateId = getIntent().getStringExtra("secondCateId");

        if (fromType == 0 || fromType == 1){
            // Loads the category tree with a loading message; the result goes to CategoryCallback.
            doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), StorePieApiService.class).courseCateList(),
                    StringResources.loading, new CategoryCallback(this));
        }else {
            String multistageData = AppUtils.getAllCourse("");
            // If the parsed data is null, initCategoryPopup returns early and no category popup
            // exists.
            categories = (ArrayList<FirstCourseCategory>) JSON.parseArray(multistageData, FirstCourseCategory.class);
            if (!AppConfigUtils.isMallMode()) {
                initCategoryPopup();
            }
        }
    }

    /**
     * Captures pageIndex as requestPage so the callbacks can tell whether the page changed while
     * the call was in flight. With showProgress false it passes 0 instead of the loading string.
     */
    private void requestCourses(boolean showProgress) {
        final int requestPage = pageIndex;
        OblatixCallBack.IRequestResponse<JSONObject> callback = new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // Ignores responses that arrive after the activity is finishing, so views are not
                // touched once it is closing, and responses for a page other than the current one.
                if (isFinishing() || data == null || requestPage != pageIndex) {
                    return;
                }
                // Overwrites courseList on every page, not only the first.
                courseList = JSON.toJavaObject(data, CourseSecondList.class);
                if (pageIndex == 1) {
                    String key = "mmkv_key_category" + SessionManager.getInstance().getUsername() + cateId;
                    // Stores the raw page-1 JSON under the same key onCreate reads, so the next
                    // launch can show it at once.
                    SpUtil.putString(key, data.toJSONString());

                    // Shows the empty state only on page 1, when the response does not parse into
                    // a list.
                    if (courseList == null) {
                        noCourseLayout.setVisibility(View.VISIBLE);
                        studyProcessText.setVisibility(View.INVISIBLE);
                        finishIcon.setVisibility(View.INVISIBLE);
                        unfinishedText.setVisibility(View.INVISIBLE);
                    }
                }
                if (courseList != null) {
                    // Passes whether total equals 1 to finishRefresh, which sets the no-more
                    // footer only when that argument is false; bindCourseData then finishes the
                    // refresh again.
                    finishRefresh(courseList.total == 1);
                    bindCourseData();
                }

            }

            @Override
            public void onFail(String errorCode, String msg, JSONObject data) {
                // Passing true means no no-more footer is set after a failure.
                finishRefresh(true);
                if (pageIndex == 1) {
                    // The empty state appears only when there is also nothing cached or loaded
                    // before, so cached rows stay visible when the refresh fails.
                    if (courseList == null) {
                        noCourseLayout.setVisibility(View.VISIBLE);
                        studyProcessText.setVisibility(View.INVISIBLE);
                        finishIcon.setVisibility(View.INVISIBLE);
                        unfinishedText.setVisibility(View.INVISIBLE);
                    }
                }
                // Rolls the page back so the next pull-up asks for the same page again: pageIndex
                // 3 fails, becomes 2, and the next pull-up requests 3. A failure that arrives
                // after the page has changed leaves pageIndex alone.
                if (requestPage == pageIndex && pageIndex > 1) {
                    pageIndex--;
                }
            }
        };

        Call<BaseResult> topCourseCateDetail;

        if (AppConfigUtils.isMallMode()) {
            // Mall mode sends the username, category and page, and no tag filter.
            topCourseCateDetail = ApiClient.getService().getTopCourseCateDetail(SessionManager.getInstance().getUsername(), cateId, pageIndex);
        } else {
            // The last argument is a fixed page size of 20.
            topCourseCateDetail = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(),
                            StorePieApiService.class).courseListByCate(
                    cateId,
                    tagName,
                    tagId,
                    tagType,
                    pageIndex,
                    20);
        }

        doNetRequest(
                topCourseCateDetail,
                showProgress ? StringResources.loading : 0,callback);

    }

    /**
     * Page 1 replaces courses with the response list and creates the adapter and click listener
     * the first time. Later pages append to courses and use the adapter that a page-1 bind
     * created. Ends with updateStudyProgress either way.
     */
    private void bindCourseData() {
        if (pageIndex == 1) {
            if (courseList.data != null && courseList.data.size() >= 0) {
                courses = courseList.data;

                if (adapter == null) {
                    adapter = new CourseListAdapter2(this, courses, 2);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Remembers the tapped row so onActivityResult can update its
                            // study_speed.
                            clickedPosition = position;
                            ActivityCourseDetail.start(ActivityCategory.this, courses.get(position), "课堂分类页面");
                        }
                    });
                }

                adapter.setCourses(courses);
                adapter.notifyDataSetChanged();
                finishRefresh(courseList.total == 1);

                // An empty first page shows the empty layout and finishes the refresh with true.
                if (courses.size() == 0) {
                    finishRefresh(true);
                    noCourseLayout.setVisibility(View.VISIBLE);
                } else {
                    noCourseLayout.setVisibility(View.GONE);
                }
            } else {
                finishRefresh(true);
            }

            if (!AppConfigUtils.isMallMode()) {
                // Refreshes the tag options from each page-1 response and keeps the current
                // tagIndex selected.
                tagPopup.setTagData(courseList.tag_set, tagIndex);
            }

        } else {

            if (courseList.data != null && courseList.data.size() >= 0) {
                courses.addAll(courseList.data);
                adapter.setCourses(courses);
                adapter.notifyDataSetChanged();
                finishRefresh(courseList.total == 1);
            } else {
                finishRefresh(false);
            }

        }

        updateStudyProgress();

    }

    /**
     * Resolves firstSelect, secondSelect and thirdSelect before building the popup. fromType 1
     * picks the first third-level entry, in tree order, whose name contains the marker text.
     * fromType 0 matches by id and otherwise by name. Any other fromType keeps the indexes from
     * the intent. Returns with no popup when categories is null.
     */
    void initCategoryPopup() {
        if (categories == null){
            return;
        }
        if (fromType == 1) {
            // 默认选中第一个名称含“小场景”的三级类目
            scenarioSearch:
            for (int j = 0; j < categories.size(); j++) {
                ArrayList<SecondCourseCategory> childList2 = categories.get(j).child;
                if (childList2 != null && childList2.size() > 0) {
                    for (int k = 0; k < childList2.size(); k++) {
                        ArrayList<ThirdCourseCategory> childList3 = childList2.get(k).child;
                        if (childList3 != null && childList3.size() > 0) {
                            for (int m = 0; m < childList3.size(); m++) {
                                // The labeled break leaves all three loops at the first match;
                                // without a match the intent indexes stay.
                                if (childList3.get(m).cate_name.contains("小场景")) {

                                    firstSelect = j;
                                    secondSelect = k;
                                    thirdSelect = m;
                                    break scenarioSearch;
                                }
                            }
                        }
                    }
                }
            }
        } else if (fromType == 0) {
            selectionSearch:
            {
                if (!TextUtils.isEmpty(firstCateId)) {
                    for (int a = 0; a < categories.size(); a++) {
                        // Compares with id.equals, so an entry with a null id would throw here.
                        if (categories.get(a).id.equals(firstCateId)) {
                            firstSelect = a;
                            if (!TextUtils.isEmpty(secondCateId)) {
                                ArrayList<SecondCourseCategory> childList2 = categories.get(a).child;
                                if (childList2 != null && childList2.size() > 0) {
                                    for (int b = 0; b < childList2.size(); b++) {
                                        if (childList2.get(b).id.equals(secondCateId)) {
                                            secondSelect = b;
                                            break;
                                        }
                                    }
                                }
                            }
                            // Once the first-level id matches, the name lookup is skipped even
                            // when secondCateId is empty or unmatched; secondSelect then keeps its
                            // intent value.
                            break selectionSearch;
                        }
                    }
                }
                // 按id未匹配到时，按名称查找二级类目
                String cateName = getIntent().getStringExtra("cateName");
                // Runs when firstCateId is empty or matches no first-level entry, and searches
                // second-level names for an exact match with the cateName extra.
                if (!TextUtils.isEmpty(cateName)) {
                    nameSearch:
                    for (int a = 0; a < categories.size(); a++) {
                        ArrayList<SecondCourseCategory> childList2 = categories.get(a).child;
                        if (childList2 != null && childList2.size() > 0) {
                            for (int b = 0; b < childList2.size(); b++) {
                                if (childList2.get(b).cate_name.equals(cateName)) {
                                    firstSelect = a;
                                    secondSelect = b;
                                    break nameSearch;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Not focusable and not dismissed by outside touches, so it closes through onClick, a
        // selection or onDestroy.
        View contentView = LayoutInflater.from(this).inflate(LayoutRes.popwindow_course_category, null);
        categoryPopup = new CourseThreeLevelPopup(contentView, this, categories);
        categoryPopup.setOutsideTouchable(false);
        categoryPopup.setFocusable(false);
        categoryPopup.setTouchable(true);

        categoryPopup.listener = new CourseThreeLevelPopup.CategorySelectListener() {
            @Override
            public void onCategorySelected(String dataId, String cateName) {

                // A new category clears the tag filter and badge first, so the request below is
                // not filtered by a tag from the previous category.
                tagId = "";
                tagType = "0";
                tagName = "";

                tagIndex = 0;
                updateTagBadge(tagIndex);
                if (tagPopup != null) {
                    tagPopup.resetSelection();
                }

                cateId = dataId;
                pageIndex = 1;
                requestCourses(true);

                categoryText.setText(cateName);
                categoryPopup.dismiss();
            }
        };
        // Applies the resolved indexes to the popup's initial selection.
        categoryPopup.reset(firstSelect, secondSelect, thirdSelect);

        categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resetCategoryArrow();
            }
        });
    }

    private void initTagPopup() {
        View contentView = LayoutInflater.from(this).inflate(LayoutRes.popwindow_course_tag, null);

        tagPopup = new TagFilterPopup(contentView, this);
        tagPopup.setOutsideTouchable(false);
        tagPopup.setFocusable(false);
        tagPopup.setTouchable(true);

        tagPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resetTagArrow();
            }
        });

        tagPopup.setCallback(new TagFilterPopup.TagFilterCallback() {
            @Override
            public void onTagSelected(String tagId1, int tagType1, String tagName1, int unhandleNums) {
                // An unchanged selection, with the same id, type, name and count, returns without
                // reloading; this also covers a popup that reports its current state again.
                if (tagId.equals(tagId1) && tagType.equals("" + tagType1) && tagName.equals(tagName1) && tagIndex == unhandleNums) {
                    return;//无变化，不作处理
                }
                tagId = tagId1;
                // Stored as a string, so type 2 becomes "2" and is sent as text.
                tagType = tagType1 + "";
                tagName = tagName1;
                tagIndex = unhandleNums;

                pageIndex = 1;
                requestCourses(true);

                updateTagBadge(tagIndex);
            }

            @Override
            public void onTagModeChanged(int unhandleNums) {
                // Only the badge changes here; the request waits for onTagSelected.
                updateTagBadge(unhandleNums);
            }

        });
    }

    /**
     * A positive count shows the badge; zero or a negative value hides it with INVISIBLE, so the
     * header layout keeps its size.
     */
    private void updateTagBadge(int unhandleNums) {
        if (unhandleNums > 0) {
            unhandledNumText.setText(unhandleNums + "");
            unhandledNumText.setVisibility(View.VISIBLE);
        } else {
            unhandledNumText.setText("");
            unhandledNumText.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Does nothing in mall mode. A count of 0 or a visitor user hides the progress row. Otherwise
     * it shows the count with either the unfinished number or the finished text and icon. It reads
     * the most recent courseList, so it must run after that is set.
     */
    private void updateStudyProgress() {
        if (AppConfigUtils.isMallMode()) {
            return;
        }
        if (courseList.count == 0 || com.twitter.sdk.android.core.models.AppHelper.getUserType() == UserType.VISITOR) {
            totalTagLayout.setVisibility(View.GONE);
            // The text is set but the view is made INVISIBLE on the next line.
            studyProcessText.setText(getString(StringResources.str_course_study_process, courseList.count));

            studyProcessText.setVisibility(View.INVISIBLE);
            finishIcon.setVisibility(View.GONE);
            unfinishedText.setVisibility(View.INVISIBLE);
            unfinishedText.setText("");
        } else {
            if (courseList.unfinished_num > 0) {
                totalTagLayout.setVisibility(View.VISIBLE);
                studyProcessText.setText(getString(StringResources.str_course_study_process, courseList.count));
                unfinishedText.setText(getString(StringResources.str_course_study_process_finish, courseList.unfinished_num));

                studyProcessText.setVisibility(View.VISIBLE);
                finishIcon.setVisibility(View.GONE);
                unfinishedText.setVisibility(View.VISIBLE);
            } else {
                totalTagLayout.setVisibility(View.VISIBLE);
                studyProcessText.setText(getString(StringResources.str_course_study_process, courseList.count));
                unfinishedText.setText(StringResources.str_course_study_finish);

                studyProcessText.setVisibility(View.VISIBLE);
                finishIcon.setVisibility(View.VISIBLE);
                unfinishedText.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Pull-down does nothing because it is disabled in onCreate; pull-up advances the page and
     * loads it without a progress dialog.
     */
    private PullToRefreshBase.OnRefreshListener<ListView> pullListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
        @Override
        public void onPullDownToRefresh() {
        }

        @Override
        public void onPullUpToRefresh() {
            pageIndex++;
            requestCourses(false);

        }
    };

    /**
     * Always completes the pull-up and resets the footer; with nomore false it also sets the
     * no-more text. The last-updated label gets the current time in both cases.
     */
    private void finishRefresh(boolean nomore) {
        refreshListView.onPullUpRefreshComplete();
        refreshListView.reset();

        if (!nomore) {
            refreshListView.setNoMoreData(StringResources.str_course_nomore);
        }
        refreshListView.setLastUpdatedLabel(DateFormats.currentDateTime());
    }

    /**
     * Index into courses of the last tapped row; 0 until a row is tapped.
     */
    private int clickedPosition = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With request code 52 and RESULT_OK, copies extra_pecent into the tapped row and falls
        // back to its current study_speed when the extra is missing. A value of 100 lowers
        // unfinished_num by one but never below zero, for example 3 to 2, and redraws the progress
        // row.
        if (requestCode == 52 && resultCode == RESULT_OK) {
            if (courses != null && courses.size() > 0) {
                int pecent = data.getIntExtra("extra_pecent", courses.get(clickedPosition).study_speed);
                courses.get(clickedPosition).study_speed = pecent;

                if (pecent == 100) {
                    if (courseList.unfinished_num > 0) {
                        courseList.unfinished_num--;
                        updateStudyProgress();
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }

    }

    protected void resetCategoryArrow() {
        categoryText.setTextColor(getResources().getColor(ColorRes.C_666666));
        categoryArrow.setImageResource(DrawableResources.ic_unfold_down);
    }

    /**
     * Puts the badge back to the committed tagIndex, replacing any count onTagModeChanged showed
     * while the popup was open.
     */
    protected void resetTagArrow() {
        updateTagBadge(tagIndex);

        tagText.setTextColor(getResources().getColor(ColorRes.C_666666));
        tagArrow.setImageResource(DrawableResources.ic_unfold_down);
    }


    /**
     * Category and tag toggles open one popup and close the other; both popups drop below
     * categoryText.
     */
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();

        } else if (v == categoryText || v == categoryArrow) {
            if (categoryPopup != null && categoryPopup.isShowing()) {
                categoryPopup.dismiss();
            } else {
                if (categoryPopup == null) {
                    // Outside mall mode, with fromType other than 0 or 1, this builds the popup at
                    // once so it shows on this click; for 0 or 1 it starts the category request,
                    // and the popup stays null for this click.
                    initData();
                    if (categoryPopup != null) {
                        categoryPopup.showAsDropDown(categoryText);

                        categoryText.setTextColor(getResources().getColor(ColorRes.C7));
                        categoryArrow.setImageResource(DrawableResources.ic_unfold_up);
                    }
                } else {
                    categoryPopup.showAsDropDown(categoryText);

                    categoryText.setTextColor(getResources().getColor(ColorRes.C7));
                    categoryArrow.setImageResource(DrawableResources.ic_unfold_up);
                }
            }

            if (tagPopup != null && tagPopup.isShowing()) {
                tagPopup.dismiss();
            }
        } else if (v == tagText || v == tagArrow) {
            if (categoryPopup != null && categoryPopup.isShowing()) {
                categoryPopup.dismiss();
            }

            if (tagPopup != null && tagPopup.isShowing()) {
                tagPopup.dismiss();
            } else {
                if (tagPopup == null) {
                    // In mall mode onCreate skips the tag popup, so it is built here on first use.
                    initTagPopup();
                    if (tagPopup == null) {
                        return;
                    }
                }
                tagPopup.showAsDropDown(categoryText);
                tagText.setTextColor(getResources().getColor(ColorRes.C7));
                tagArrow.setImageResource(DrawableResources.ic_unfold_up);
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Dismisses any showing popup before the activity is torn down.
        if (categoryPopup != null && categoryPopup.isShowing()) {
            categoryPopup.dismiss();
        }
        if (tagPopup != null && tagPopup.isShowing()) {
            tagPopup.dismiss();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserTypeChange(LoginStateEvent event) {
        // After a login, reloads page 1 without a dialog; the response replaces the list and the
        // cache entry.
        if (event.loggedIn) {
            pageIndex = 1;
            requestCourses(false);
        }
    }
}
