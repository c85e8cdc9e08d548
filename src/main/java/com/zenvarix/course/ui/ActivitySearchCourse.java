/*
 * Searches courses by keyword and shows paged results, ten per request, with pull-up to load more.
 * A search from the bar or from the history list goes through doSearch, which records the keyword
 * in a per-user history of at most five entries in SpUtil, resets page and tagId, and calls
 * requestCourses. Replies go to handleSearchResult, which replaces the list on page 1 and appends
 * on later pages. page is shared state: load more raises it before the request and a failed load
 * more lowers it again. Clearing the search text returns to the suggestion area with tags and
 * history.
 */
package com.zenvarix.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvarix.network.ApiClient;
import app.config.AppConfigUtils;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.StorePieApiService;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.course.adapter.CourseListAdapter2;
import com.zenvarix.course.adapter.SearchRecordAdapter;
import com.zenvarix.course.model.CourseList;
import com.zenvarix.course.model.CourseTagInfo;
import com.zenvarix.event.LoginStateEvent;
import com.zenvarix.model.CourseInfo;
import com.zenvarix.network.AbroadService;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;
import com.zenvarix.wedgit.SearchBar;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.res8.LayoutRes;
import app.res8.StringResources;
import app.res8.ViewIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 搜索课程
 */
public class ActivitySearchCourse extends BaseCourseActivity implements AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, SearchBar.SearchListener {

    public final static int DEFAULT_INDEX = 0;

    private SearchBar searchBar;
    TagFlowLayout tagLayout;
    private LinearLayout adviceLayout;
    private TextView adviceTitleView;
    private TextView recordTitleView;
    private TextView searchedNumView;
    private TextView noResultView;
    private ListView recordListView;
    private ListView resultListView;
    private CourseListAdapter2 resultAdapter;
    private SearchRecordAdapter recordAdapter;
    private BGARefreshLayout refreshLayout;

    /**
     * Tags for the suggestion area, taken from the launch intent or from the cached "course_tags"
     * JSON.
     */
    ArrayList<CourseTagInfo> courseTags = new ArrayList<>();

    //获取课程, 属性
    private ArrayList<CourseInfo> courses;
    /**
     * Last parsed reply; its total field decides whether load more asks for another page.
     */
    private CourseList courseList;
    String keyword;
    /**
     * Page number sent with each request, starting at 1.
     */
    int page = 1;
    /**
     * Position of the course last opened from the result list, so onActivityResult knows which
     * entry to update.
     */
    private int selectedIndex = 0;
    /**
     * -1 means no tag filter; load more then sends an empty tag.
     */
    int tagId = -1;

    /**
     * History key built from the user id in onCreate, so each user has a separate history.
     */
    private static String searchRecordKey;
    private ArrayList<String> recordList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 52 with RESULT_OK carries the new study progress for the course at
        // selectedIndex under "extra_pecent"; a missing extra keeps the old value.
        if(requestCode == 52 && resultCode == RESULT_OK) {
            if (courses != null && courses.size() > 0) {
                int pecent = data.getIntExtra("extra_pecent",
                        courses.get(selectedIndex).study_speed);
                courses.get(selectedIndex).study_speed = pecent;
                resultAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchRecordKey = SessionManager.getInstance().getUserId() + "searc_record";
        EventBus.getDefault().register(this);
        setContentView(LayoutRes.activity_search_course);

        // Tags passed by the caller take priority; otherwise the cached JSON is parsed, and a
        // missing cache or a null parse leaves the list empty.
        ArrayList taglist = getIntent().getParcelableArrayListExtra("course_taglist");
        if (taglist != null) {
            courseTags.addAll(taglist);
        } else {
            String tags = SpUtil.getString("course_tags");
            if (tags != null) {
                ArrayList<CourseTagInfo> sourceTags = (ArrayList<CourseTagInfo>) JSON.parseArray(tags, CourseTagInfo.class);
                if (sourceTags != null) {
                    courseTags.addAll(sourceTags);
                }
            }
        }

        searchBar = findViewById(ViewIds.searchbar_course);
        searchBar.setSearchFilters(new InputFilter[0]);
        if (AppConfigUtils.isAbroad()) {
            searchBar.setSearchHint(getString(StringResources.commmon_search));
        } else {
            searchBar.setSearchHint(getString(StringResources.str_course_searchhint));
        }
        searchBar.setDoSearchListener(this);

        adviceTitleView = findViewById(ViewIds.tv_advicetitle);
        tagLayout = findViewById(ViewIds.id_flowlayout);
        // In abroad mode the tag title and tags are hidden.
        if (AppConfigUtils.isAbroad()) {
            adviceTitleView.setVisibility(View.GONE);
            tagLayout.setVisibility(View.GONE);
        }

        adviceLayout = findViewById(ViewIds.lay_search_advice);
        recordTitleView = findViewById(ViewIds.tv_searchtitle);
        searchedNumView = findViewById(ViewIds.tv_searched_num);
        noResultView = findViewById(ViewIds.tv_no_result);
        recordListView = findViewById(ViewIds.listview_record);
        resultListView = findViewById(ViewIds.listview_result);
        searchedNumView.setVisibility(View.GONE);
        resultListView.setVisibility(View.GONE);
        refreshLayout = findViewById(ViewIds.refresh_layout);
        RefreshHeaderHolder holder = new RefreshHeaderHolder(this, true);
        refreshLayout.setRefreshViewHolder(holder);
        // Only loading more is used; pull-down refresh is off, which is why
        // onBGARefreshLayoutBeginRefreshing is empty.
        refreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setDelegate(this);
        LayoutInflater mInflater = getLayoutInflater();
        CourseTagAdapter tagAdapter = new CourseTagAdapter(this,courseTags, mInflater);
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setOnTagClickListener(new SearchTagClickListener(this));

        //设置搜索记录区域.
        List<String> records = loadSearchRecords();
        // History is shown only when at least one record exists; otherwise its title and list stay
        // hidden until onTextEmpty finds records.
        if (records != null && !records.isEmpty()) {
            recordList.addAll(records);
            setupRecordList();
        } else {
            recordTitleView.setVisibility(View.GONE);
            recordListView.setVisibility(View.GONE);
        }

        getLifecycle().addObserver(this.searchBar);
    }

    /**
     * Binds the adapter to recordList itself, so onTextEmpty can refill that list and just notify.
     * Tapping a record puts it in the search bar and searches it, which also moves it to the front
     * of the history.
     */
    private void setupRecordList() {
        recordAdapter = new SearchRecordAdapter(this, recordList);
        recordListView.setAdapter(recordAdapter);
        recordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                searchBar.setSearchText(recordList.get(position));
                keyword = recordList.get(position);
                doSearch();
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedIndex = position;
        ActivityCourseDetail.start(this, courses.get(position), "\u8bfe\u5802\u641c\u7d22\u754c\u9762");
    }

    /**
     * After a login, reloads the first page for the current keyword; tagId is sent as text, so
     * "-1" goes out when no tag is set, and 0 is passed instead of the loading message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(LoginStateEvent stateEvent) {
        if (stateEvent.loggedIn) {
            page = 1;
            requestCourses(keyword, tagId + "", 0);
        }
    }

    @Override
    public void onSearch(String keyword) {
        this.keyword = keyword;
        doSearch();
    }

    @Override
    public void cancel() {
        finish();
    }

    /**
     * Returns the screen to the suggestion state: results are cleared and hidden, and the history
     * is reloaded from storage into the same recordList. The adapter is created here if onCreate
     * found no history.
     */
    @Override
    public void onTextEmpty() {
        if (courses != null && resultAdapter != null) {
            courses.clear();
            resultAdapter.notifyDataSetChanged();
        }
        noResultView.setVisibility(View.GONE);
        searchedNumView.setVisibility(View.GONE);
        resultListView.setVisibility(View.GONE);
        adviceLayout.setVisibility(View.VISIBLE);

        List<String> records = loadSearchRecords();
        if (records != null && !records.isEmpty()) {
            recordList.clear();
            recordList.addAll(records);
            recordTitleView.setVisibility(View.VISIBLE);
            recordListView.setVisibility(View.VISIBLE);
            if (recordAdapter != null) {
                recordAdapter.notifyDataSetChanged();
            } else {
                setupRecordList();
            }
        } else {
            recordList.clear();
            recordTitleView.setVisibility(View.GONE);
            recordListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {

    }

    /**
     * Returns true while a further page is being fetched. A total of 1 is taken to mean more pages
     * exist: after page 1 it raises page to 2 and requests it. Otherwise no request is made, and a
     * no-more toast appears only when more than six courses are listed.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
        if (courseList.total == 1) {
            // The page is raised before the request; onFail lowers it again, so the next load more
            // asks for the same page.
            page++;
            if (tagId == -1) {
                requestCourses(keyword, "", 0);
            } else {
                requestCourses(keyword, tagId + "", 0);
            }
            return true;
        }
        if (courses != null && courses.size() > 6) {
            showToastResource(StringResources.str_course_nomore, false);
        }
        return false;
    }

    /**
     * Records the keyword, then runs a fresh first-page search without a tag; an empty keyword is
     * still searched but is not recorded.
     */
    private void doSearch() {
        //保存搜索历史到本地.
        String key = keyword;
        if (!TextUtils.isEmpty(key)) {
            List<String> records = loadSearchRecords();
            ArrayList<String> list = new ArrayList<>();
            if (records == null) {
                list.add(key);
            } else {
                // History keeps at most five distinct keywords, newest first. Searching "c" with
                // [a, b, c, d, e] removes it and gives [c, a, b, d, e]; searching "f" with five
                // entries drops the last one and gives [f, a, b, c, d].
                if (records.indexOf(key) != -1) {
                    records.remove(key);
                }
                if (records.size() < 5) {
                    list.add(key);
                    list.addAll(records);
                } else {
                    list.add(key);
                    records.remove(4);
                    list.addAll(records);
                }
            }
            String value = JSON.toJSONString(list);
            SpUtil.putString(searchRecordKey, value);
        }

        //搜索课程内容.
        page = 1;
        tagId = -1;
        requestCourses(keyword, "", StringResources.loading);
        MobclickAgent.onEvent(this, "searchCourse");
    }

    /**
     * Builds one search request for the current page with page size 10, through the abroad
     * service's action map or the StorePie service, and passes message to doNetRequest as the
     * loading text resource. page is read while the request is built, so callers set it first.
     */
    void requestCourses(String key, String tagId, int message) {
        Call<BaseResult> call;
        if (AppConfigUtils.isAbroad()) {
            AbroadService service = ApiClient.getAbroadService();
            Map<String, String> map = new ReqHashMap<>();
            map.put("action", "searchCourse");
            map.put("title", key);
            map.put("tag_id", tagId);
            map.put("page", Integer.toString(page));
            map.put("page_size", Integer.toString(10));
            call = service.searchCourse(map);
        } else {
            StorePieApiService apiService = RetrofitManager.getInstance().createService(ServerUrlConfig.getHost(), StorePieApiService.class);
            call = apiService.courseSearch(tagId, key, page + "", Integer.toString(10));
        }

        doNetRequest(call, message, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(Object json) {
                JSONObject sourceData = (JSONObject) json;
                // Replies that arrive after the activity starts finishing, or that carry no data,
                // are dropped.
                if (isFinishing() || sourceData == null) {
                    return;
                }
                handleSearchResult(ActivitySearchCourse.this, sourceData);
            }

            @Override
            public void onFail(String resultCode, String msg, Object json) {
                JSONObject sourceData = (JSONObject) json;
                com.twitter.sdk.android.core.models.AppHelper.logE("ActivitySearchCourse", "error");
                // Only a load-more request (page > 1) touches the refresh layout and steps the
                // page counter back. A first-page failure leaves the screen as it is.
                if (page > 1 && refreshLayout != null) {
                    page--;
                    refreshLayout.endLoadingMore();
                }
            }
        });
    }

    /**
     * Static and given the activity explicitly; it changes the activity's views and fields
     * directly. Page 1 replaces the result state, while later pages append to it.
     */
    static void handleSearchResult(ActivitySearchCourse course, JSONObject sourceData) {
        //收到数据, 隐藏搜索建议区域.
        course.adviceLayout.setVisibility(View.GONE);

        if (course.page == 1) {
            //第一页加载特殊处理.
            course.courseList = JSON.toJavaObject(sourceData, CourseList.class);
            course.searchedNumView.setVisibility(View.VISIBLE);
            // A missing reply or a count of 0 clears any old results and shows the no-result text
            // with 0.
            if (course.courseList == null || course.courseList.count == 0) {
                if (course.courses != null && course.resultAdapter != null) {
                    course.courses.clear();
                    course.resultAdapter.notifyDataSetChanged();
                }
                //无结果.
                course.noResultView.setVisibility(View.VISIBLE);
                course.searchedNumView.setText(String.format(Locale.US, course.getString(StringResources.search_result_num), 0));
            } else {
                course.noResultView.setVisibility(View.GONE);
                course.searchedNumView.setText(String.format(Locale.US, course.getString(StringResources.search_result_num), course.courseList.count));
                // When count is positive but course_list is empty, only the count text is updated
                // and the list is left as it was.
                if (course.courseList.course_list != null && course.courseList.course_list.size() > 0) {
                    course.resultListView.setVisibility(View.VISIBLE);
                    // courses becomes the parsed list itself, so later pages append to it; a new
                    // adapter is built for every first page.
                    course.courses = course.courseList.course_list;
                    int normalMode = CourseListAdapter2.MODE_NORMAL;
                    CourseListAdapter2 resultAdapter = course.resultAdapter = new CourseListAdapter2(course, course.courses, 3);
                    course.resultListView.setAdapter(resultAdapter);
                    course.resultListView.setOnItemClickListener(course);
                }
            }
        } else {
            //客户端加载更多.
            course.refreshLayout.endLoadingMore();
            // The loading indicator is ended before parsing, so it stops even when the page brings
            // no list.
            course.courseList = JSON.toJavaObject(sourceData, CourseList.class);
            if (course.courseList == null || course.courseList.course_list == null) {
                return;
            } else {
                // Appends to the list set by the first page and refreshes its adapter.
                course.courses.addAll(course.courseList.course_list);
                course.resultAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reads the history JSON for the current user's key; callers check for null and empty results.
     */
    private List<String> loadSearchRecords() {
        return JSON.parseArray(SpUtil.getString(searchRecordKey), String.class);
    }
}
