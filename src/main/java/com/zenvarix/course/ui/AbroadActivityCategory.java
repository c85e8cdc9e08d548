/*
 * Shows a paged course list for one course category, narrowed by a category picker popup and a tag
 * filter popup. The launch extras set the category and picker selections, and loadData fetches one
 * page of 20 courses for the current category, tag and page. Page 1 replaces the list, caches the
 * raw response per user and category, and refreshes the tag choices; later pages, loaded by
 * pull-up, are appended. Picking a category or a different tag resets page to 1 and reloads. The
 * first response that carries a category list rebuilds the category popup with it.
 */
package com.zenvarix.course.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.network.ApiClient;
import app.base.ImmersionActivity;
import app.common.CollectionUtil;
import org.greenrobot.eventbus.Subscribe;
import app.res8.ColorRes;
import app.res8.DrawableResources;
import app.res8.LayoutRes;
import app.res8.StringResources;
import app.res8.ViewIds;
import app.util.DateFormats;
import app.util.ToastUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.course.adapter.CourseListAdapter;
import com.zenvarix.course.model.AbroadCourseSecondList;
import com.zenvarix.course.model.CourseCateBean;
import com.zenvarix.course.wedgit.CourseCategoryPopup;
import com.zenvarix.course.wedgit.CourseTagPopup;
import com.zenvarix.event.LoginStateEvent;
import com.zenvarix.model.CourseInfo;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshBase;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * The click handler covers the back button, the category label and arrow, and the tag label and
 * arrow.
 */
public class AbroadActivityCategory extends ImmersionActivity implements View.OnClickListener {
    private CourseTagPopup tagPopup;
    private CourseCategoryPopup categoryPopup;

    private ConstraintLayout emptyLayout;
    private View paddingView;

    /**
     * Holds the most recently accepted response; loadData and handleCourseData both read it after
     * it is parsed.
     */
    private AbroadCourseSecondList secondList;
    private String cateNo;
    /**
     * Starts null, is replaced by an empty list in showCategoryPopup, and is filled from the first
     * response that carries a category list.
     */
    private List<CourseCateBean.CateListDTO> cateList;
    private TextView titleView;
    private TextView backView;
    private PullToRefreshListView refreshListView;
    private ListView listView;
    /**
     * Next page to request, starting at 1; pull-up raises it before loading, a failed load lowers
     * it back, and a new category or tag resets it to 1.
     */
    private int page = 1;
    private int firstSelect;
    private int secondSelect;
    private String oneCateNo;
    private boolean hasThreeCategory;

    private TextView categoryView;
    private TextView tagView;
    /**
     * The four tag fields hold the last tag selection; the popup listener compares a new pick
     * against all four to skip repeats, and only tagName is sent to the server.
     */
    private String tagCateNo = "";
    private String tagFirstIndex = "0";
    private int tagSecondIndex = 0;
    private String tagName = "";
    private CourseListAdapter courseAdapter;
    private ImageView tagArrow;
    private ImageView categoryArrow;
    /**
     * Replaced by the page 1 course list and appended to on later pages; the adapter is handed the
     * same list through setCourses.
     */
    public List<CourseInfo> courseInfos = new ArrayList<>();

    /**
     * Pull-down refresh is turned off in onCreate, so only the pull-up callback does any work.
     */
    private final PullToRefreshBase.OnRefreshListener<ListView> pullUpDownListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
        @Override
        public void onPullDownToRefresh() {
        }

        @Override
        public void onPullUpToRefresh() {
            // The page is raised before the request; onFail lowers it again, so a failed page is
            // requested again on the next pull-up.
            page++;
            loadData(false);
        }
    };

    /**
     * 带二级分类的课程列表页
     */
    public static void start(Context context, String oneCateNo, String cateNo, boolean hasThreeCategory,
                             String categoryName, int firstSelect, int secondSelect) {
        // The extra keys written here must match the ones read in initData and onCreate, or the
        // screen opens with no category.
        Intent intent = new Intent(context, AbroadActivityCategory.class);
        intent.putExtra("intent_one_cate_no", oneCateNo);
        intent.putExtra("intent_cate_no", cateNo);
        intent.putExtra("intent_has_threecategory", hasThreeCategory);
        intent.putExtra("intent_category_name", categoryName);
        intent.putExtra("intent_category_first_select", firstSelect);
        intent.putExtra("intent_category_second_select", secondSelect);
        context.startActivity(intent);
    }

    /**
     * Reads the category and picker selections from the launch intent and then builds the category
     * popup. With no category number it returns early and leaves categoryPopup null; onClick calls
     * this again whenever the popup is still null.
     */
    private void initData() {
        cateNo = getIntent().getStringExtra("intent_cate_no");
        if (TextUtils.isEmpty(cateNo)) {
            return;
        }
        firstSelect = getIntent().getIntExtra("intent_category_first_select", 0);
        secondSelect = getIntent().getIntExtra("intent_category_second_select", 0);
        oneCateNo = getIntent().getStringExtra("intent_one_cate_no");
        hasThreeCategory = getIntent().getBooleanExtra("intent_has_threecategory", false);
        showCategoryPopup();
    }

    /**
     * Closes the pull-up footer and stamps the current time on it. Passing false shows the
     * no-more-courses text; passing true leaves loading more available.
     */
    private void finishRefresh(boolean hasMore) {
        refreshListView.onPullUpRefreshComplete();
        refreshListView.reset();
        if (!hasMore) {
            refreshListView.setNoMoreData(StringResources.str_course_nomore);
        }
        String currentTime = DateFormats.currentDateTime();
        refreshListView.setLastUpdatedLabel(currentTime);
    }

    /**
     * Builds a new category popup around the current cateList, dismissing any popup that is still
     * showing first. It is called again once a response supplies the categories.
     */
    private void showCategoryPopup() {
        if (cateList == null) {
            cateList = new ArrayList<>();
        }
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(LayoutRes.abroad_popwindow_course_category, null);

        RecyclerView recyclerView = view.findViewById(ViewIds.second_rv_view);
        // An empty category list gets a grey background and a filled one gets white.
        recyclerView.setBackgroundColor(
                ContextCompat.getColor(this, CollectionUtil.isEmpty(cateList) ? ColorRes.C_F8F8F8 : ColorRes.white));

        if (categoryPopup != null && categoryPopup.isShowing()) {
            categoryPopup.dismiss();
        }
        // Replacing the popup here drops its old listeners, so the selection listener and dismiss
        // listener below are attached to each new instance.
        categoryPopup = new CourseCategoryPopup(view, this, cateList, hasThreeCategory);
        categoryPopup.setOutsideTouchable(false);
        categoryPopup.setFocusable(false);
        categoryPopup.setTouchable(true);
        categoryPopup.listener = (cateNo, name) -> applyCategory(this, cateNo, name);
        // Restores the first and second level selections passed in the launch intent.
        categoryPopup.reset(firstSelect, secondSelect, 0);
        categoryPopup.setOnDismissListener(() -> resetCategoryArrow(AbroadActivityCategory.this));
    }

    /**
     * Builds the tag filter popup once. onCreate calls it before the first load because
     * handleCourseData passes page 1 tags to tagPopup.
     */
    private void initTagPopup() {
        View view = LayoutInflater.from(this)
                .inflate(LayoutRes.abroad_popwindow_course_tag, null);
        tagPopup = new CourseTagPopup(view, this);
        tagPopup.setOutsideTouchable(false);
        tagPopup.setFocusable(false);
        tagPopup.setTouchable(true);
        tagPopup.setOnDismissListener(() -> resetTagArrow(AbroadActivityCategory.this));
        tagPopup.setListener((cateNo, indexSelect, cate, tagIndexSelect) -> {
            // The index is stored as a string, so it is compared as indexSelect + "". For example,
            // picking index 2 when tagFirstIndex is already "2" and the other three fields match
            // does nothing.
            if (tagCateNo.equals(cateNo)
                    && tagFirstIndex.equals(indexSelect + "")
                    && tagName.equals(cate)
                    && tagSecondIndex == tagIndexSelect) {
                return;
            }
            tagCateNo = cateNo;
            tagFirstIndex = indexSelect + "";
            tagName = cate;
            tagSecondIndex = tagIndexSelect;
            // A new tag starts again from page 1, which replaces the list instead of appending to
            // it.
            page = 1;
            loadData(true);
        });
    }

    /**
     * Requests one page of 20 courses for oneCateNo, the current cateNo, the current tag and the
     * current page. The loading indicator is shown only when showloading is true; pull-up and
     * login reloads pass false.
     */
    private void loadData(boolean showloading) {
        Call<BaseResult> call = ApiClient.getApi().courseCateListByCateNo(oneCateNo, cateNo, tagName, page, 20);
        // Page, category and tag are captured at request time so that a reply can be checked
        // against what the screen shows when it arrives.
        final int requestPage = page;
        final String requestCateNo = cateNo;
        final String requestTag = tagName;
        doNetRequest(call, showloading ? StringResources.loading : 0, new OblatixCallBack.IRequestResponse() {
            /** Whether the screen still shows the page, category and tag this request asked for. */
            private boolean isCurrent() {
                // For example, a page 2 request sent just before a new tag reset page to 1 no
                // longer matches and its reply is dropped.
                return requestPage == page && TextUtils.equals(requestCateNo, cateNo)
                        && TextUtils.equals(requestTag, tagName);
            }

            @Override
            public void onSuccess(Object o) {
                if (!isCurrent()) {
                    return;
                }
                JSONObject jsonObject = (JSONObject) o;
                if (!isFinishing() && jsonObject != null) {
                    // Parses the whole response into the second level list model; a null result
                    // means the reply had no usable data.
                    secondList = JSONObject.toJavaObject(jsonObject, AbroadCourseSecondList.class);
                    // Responses for an earlier page, category or tag were skipped above.
                    if (page == 1) {
                        // Only page 1 is cached, under a key made from the user id and the
                        // category number.
                        saveCategoryCache(AbroadActivityCategory.this, jsonObject.toJSONString());
                        if (secondList == null) {
                            showEmptyView(AbroadActivityCategory.this);
                        }
                    }
                    if (secondList != null) {
                        // A next page flag of 1 means more pages exist, so loading more stays
                        // available.
                        finishRefresh(secondList.getNextPage() == 1);
                        handleCourseData(AbroadActivityCategory.this);
                    }
                    // The first response that carries categories fills cateList and rebuilds the
                    // popup; later responses leave the list unchanged.
                    if (CollectionUtil.isEmpty(cateList)) {
                        if (secondList != null && secondList.getCate_list() != null) {
                            cateList = secondList.getCate_list().getCateList();
                            showCategoryPopup();
                        }
                    }
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg, Object o) {
                JSONObject jsonObject = (JSONObject) o;
                // Only a failed page after the first, still current, is rolled back. For example,
                // a failed page 3 sets page back to 2, so the next pull-up asks for page 3 again.
                if (page > 1 && isCurrent()) {
                    page--;
                }
                // Passing true keeps pull-up loading available so that the user can retry.
                finishRefresh(true);
                // The empty view appears on a failed first page only when no earlier response was
                // accepted.
                if (page == 1) {
                    if (secondList == null) {
                        showEmptyView(AbroadActivityCategory.this);
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserTypeChange(LoginStateEvent event) {
        // After a login the current page is loaded again without the loading indicator.
        if (event.loggedIn) {
            loadData(false);
        }
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 52 with RESULT_OK redraws the list, and only when it holds courses;
        // the course data itself is not reloaded here.
        if (requestCode == 52) {
            if (resultCode == RESULT_OK) {
                if (courseInfos != null && courseInfos.size() > 0) {
                    courseAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Restores the closed look of the category label and arrow. It is run from the category
     * popup's dismiss listener.
     */
    public static void resetCategoryArrow(AbroadActivityCategory activityCategory) {
        activityCategory.categoryView.setTextColor(activityCategory.getResources().getColor(ColorRes.C_2C2C2C));
        activityCategory.categoryArrow.setImageResource(DrawableResources.icons_triangle_arrow_down);
    }

    /**
     * Shows the no-course layout and hides the padding view that sits with the list.
     */
    static void showEmptyView(AbroadActivityCategory emptyActivityCategory) {
        emptyActivityCategory.emptyLayout.setVisibility(View.VISIBLE);
        emptyActivityCategory.paddingView.setVisibility(View.GONE);
    }

    /**
     * The key holds the user id and the category number, so each user and category pair keeps its
     * own copy of the page 1 response.
     */
    static void saveCategoryCache(AbroadActivityCategory category, String jsonString) {
        String cateNO_Cached = "mmkv_key_category" + SessionManager.getInstance().getUserId() + category.cateNo;
        SpUtil.putString(cateNO_Cached, jsonString);
    }

    public static void resetTagArrow(AbroadActivityCategory abroadActivityCategory) {
        abroadActivityCategory.tagArrow.setImageResource(DrawableResources.icon_filter);
        abroadActivityCategory.tagView.setTextColor(ContextCompat.getColor(abroadActivityCategory, ColorRes.C_2C2C2C));
    }

    /**
     * Switching category keeps the current tag, resets to page 1, reloads with the loading
     * indicator, puts the chosen name on the label and closes the popup.
     */
    public static void applyCategory(AbroadActivityCategory abroadActivityCategory, String cateNo, String name) {
        String tmpCateNo = cateNo;
        abroadActivityCategory.cateNo = tmpCateNo;
        abroadActivityCategory.page = 1;
        abroadActivityCategory.loadData(true);
        abroadActivityCategory.categoryView.setText(name);
        abroadActivityCategory.categoryPopup.dismiss();
    }

    /**
     * Applies the accepted response to the list. Page 1 replaces the course list and later pages
     * append to it. The adapter and item click listener are created the first time a course list
     * arrives.
     */
    static void handleCourseData(AbroadActivityCategory abroadActivityCategory) {
        if (abroadActivityCategory.page == 1) {
            if (abroadActivityCategory.secondList.getCourse_list() != null) {
                // Page 1 swaps in the response list itself, and later pages append to it with
                // addAll.
                abroadActivityCategory.courseInfos = abroadActivityCategory.secondList.getCourse_list();
                if (abroadActivityCategory.courseAdapter == null) {
                    CourseListAdapter courseListAdapter = new CourseListAdapter(abroadActivityCategory, abroadActivityCategory.courseInfos);
                    abroadActivityCategory.courseAdapter = courseListAdapter;
                    abroadActivityCategory.listView.setAdapter(courseListAdapter);
                    abroadActivityCategory.listView.setOnItemClickListener(new AbroadCategoryItemClickListener(abroadActivityCategory));
                }
                abroadActivityCategory.courseAdapter.setCourses(abroadActivityCategory.courseInfos);
                abroadActivityCategory.courseAdapter.notifyDataSetChanged();
                abroadActivityCategory.finishRefresh(abroadActivityCategory.secondList.getNextPage() == 1);
                // An empty first page still leaves loading more enabled, but it shows the empty
                // layout in place of the list.
                if (abroadActivityCategory.courseInfos.size() == 0) {
                    abroadActivityCategory.finishRefresh(true);
                    abroadActivityCategory.emptyLayout.setVisibility(View.VISIBLE);
                    abroadActivityCategory.paddingView.setVisibility(View.GONE);
                } else {
                    abroadActivityCategory.emptyLayout.setVisibility(View.GONE);
                    abroadActivityCategory.paddingView.setVisibility(View.VISIBLE);
                }
            } else {
                // A first page without a course list leaves loading more enabled.
                abroadActivityCategory.finishRefresh(true);
            }
            // The tag choices are refreshed from every page 1 response, keeping the current tag
            // index selected.
            abroadActivityCategory.tagPopup.setTags(abroadActivityCategory.secondList.getTag_set(), abroadActivityCategory.tagSecondIndex);
        } else {
            // Later pages reuse the courseAdapter, creating it if page 1 did not.
            if (abroadActivityCategory.secondList.getCourse_list() != null) {
                abroadActivityCategory.courseInfos.addAll(abroadActivityCategory.secondList.getCourse_list());
                if (abroadActivityCategory.courseAdapter == null) {
                    CourseListAdapter courseListAdapter = new CourseListAdapter(abroadActivityCategory, abroadActivityCategory.courseInfos);
                    abroadActivityCategory.courseAdapter = courseListAdapter;
                    abroadActivityCategory.listView.setAdapter(courseListAdapter);
                    abroadActivityCategory.listView.setOnItemClickListener(new AbroadCategoryItemClickListener(abroadActivityCategory));
                }
                abroadActivityCategory.courseAdapter.setCourses(abroadActivityCategory.courseInfos);
                abroadActivityCategory.courseAdapter.notifyDataSetChanged();
                abroadActivityCategory.finishRefresh(abroadActivityCategory.secondList.getNextPage() == 1);
            } else {
                // A later page without a course list marks the end of the data.
                abroadActivityCategory.finishRefresh(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backView) {
            finish();
        } else if (v == categoryView || v == categoryArrow) {
            // The category button toggles its popup. Opening it also closes the tag popup, and the
            // arrow is reset by the popup's dismiss listener.
            if (categoryPopup != null
                    && categoryPopup.isShowing()) {
                categoryPopup.dismiss();
            } else {
                if (this.categoryPopup == null) {
                    // A missing popup means initData had returned early; if the category number is
                    // still empty it stays null and nothing opens.
                    initData();
                }
                if (this.categoryPopup != null) {
                    if (CollectionUtil.isEmpty(cateList)) {
                        // With no categories loaded yet, a no-data toast appears but the popup
                        // still opens.
                        ToastUtils.showToastResId(this, StringResources.customer_employee_review_no_data, false);
                    }
                    categoryPopup.showAsDropDown(categoryView);
                    categoryView.setTextColor(getResources().getColor(ColorRes.C_3F75FC));
                    categoryArrow.setImageResource(DrawableResources.icons_triangle_arrow_on);
                }
            }
            if (tagPopup != null
                    && tagPopup.isShowing()) {
                tagPopup.dismiss();
            }
        } else if (v == tagArrow || v == tagView) {
            // Only one popup is open at a time, so opening the tag filter first closes the
            // category picker.
            if (categoryPopup != null
                    && categoryPopup.isShowing()) {
                categoryPopup.dismiss();
            }
            if (tagPopup != null
                    && tagPopup.isShowing()) {
                tagPopup.dismiss();
            } else {
                if (tagPopup == null) {
                    initTagPopup();
                    if (tagPopup == null) {
                        return;
                    }
                }
                // The tag popup is anchored under the category label as well, so both popups drop
                // from the same place.
                tagPopup.showAsDropDown(categoryView);
                tagArrow.setImageResource(DrawableResources.icon_filter_p);
                tagView.setTextColor(ContextCompat.getColor(this, ColorRes.C_3F75FC));
            }
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.abroad_activity_category);
        // initData runs before the views are found; the category popup inflates its own layout and
        // does not need them.
        initData();
        backView = findViewById(ViewIds.tv_left);
        backView.setOnClickListener(this);
        titleView = findViewById(ViewIds.tv_middle);
        titleView.setText(StringResources.str_course_list);

        categoryArrow = findViewById(ViewIds.img_category);
        tagArrow = findViewById(ViewIds.img_tag);
        tagView = findViewById(ViewIds.tv_tag);
        categoryArrow.setOnClickListener(this);
        tagArrow.setOnClickListener(this);
        tagView.setOnClickListener(this);
        categoryView = findViewById(ViewIds.tv_category);
        categoryView.setOnClickListener(this);
        categoryView.setText(getIntent().getStringExtra("intent_category_name"));
        findViewById(ViewIds.lay_cate_title).setVisibility(View.VISIBLE);

        emptyLayout = findViewById(ViewIds.lay_no_course);
        paddingView = findViewById(ViewIds.view_padding);
        refreshListView = findViewById(ViewIds.pull_refresh);
        // Pull-down refresh is turned off and scroll-driven loading is turned on, so pages come
        // only from pull-up.
        refreshListView.setPullRefreshEnabled(false);
        refreshListView.setScrollLoadEnabled(true);
        refreshListView.setOnRefreshListener(pullUpDownListener);
        listView = refreshListView.getRefreshableView();

        // The tag popup must exist before loadData, because the page 1 handler passes tags to it.
        initTagPopup();
        SpUtil.getString("mmkv_key_category" + SessionManager.getInstance().getUserId() + cateNo);
        loadData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(LoginStateEvent event) {
        // After a login the current page is loaded again without the loading indicator.
        if (event.loggedIn) {
            loadData(false);
        }
    }

}
