/*
 * Shows a two-level course category browser, with first-level categories in one list and the
 * chosen category's subcategories in another. The first-level list comes from a stored copy when
 * there is one and is then refreshed from the network without a loading indicator. Selecting a
 * category shows its in-memory or stored data at once and requests fresh data. The list is fetched
 * again from the network when the user logs in or finishes a course, unless the user is a visitor.
 */
package com.zenvarix.course.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.clicklistener.ActivityClickListener;
import org.greenrobot.eventbus.Subscribe;
import app.res8.LayoutRes;
import app.res8.StringResources;
import app.res8.ViewIds;
import app.util.DateFormats;
import app.util3.AppUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.StorePieApiService;
import com.zenvarix.course.adapter.FirstCategoryAdapter;
import com.zenvarix.course.adapter.FirstLevelAdapter;
import com.zenvarix.course.model.FirstCourseCategory;
import com.zenvarix.course.wedgit.LoadingAnimHelper;
import com.zenvarix.event.CourseStudyProcessEvent;
import com.zenvarix.event.LoginStateEvent;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class ActivityAllCourse extends BaseActivity implements View.OnClickListener {
   private RecyclerView firstRecyclerView;
   private RecyclerView secondRecyclerView;
   private FirstCategoryAdapter firstAdapter;
   private FirstLevelAdapter secondAdapter;
   /**
    * The first-level adapter is built on this list, so handleCategories refills it in place.
    */
   private ArrayList<FirstCourseCategory> firstCategories = new ArrayList<>();
   /**
    * Maps a category id to its loaded second-level data for selections within this screen.
    */
   private HashMap<String, FirstCourseCategory> categoryCache = new HashMap<>();
   private int selectedIndex = 0;
   /**
    * Maps a category id to the time of its last request as a string. selectCategory reads it to
    * skip reloading the same category within 600 units of DateFormats.currentTimestamp.
    */
   HashMap<String, String> requestTimes = new HashMap<>();
   private TextView searchView;
   LoadingAnimHelper popupHelper;
   private TextView backView;
   private TextView titleView;
   @Override
   protected final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(LayoutRes.activity_all_course);
      firstRecyclerView = findViewById(ViewIds.first_rv_view);
      firstAdapter = new FirstCategoryAdapter(this, firstCategories);
      firstRecyclerView.setAdapter(firstAdapter);
      firstRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
      firstAdapter.setSelectListener(new FirstCategoryAdapter.CategorySelectListener() {
         @Override
         public void selectCallback(int index) {
            selectCategory(ActivityAllCourse.this, index);
         }
      });
      secondRecyclerView = findViewById(ViewIds.second_rv_view);
      secondAdapter = new FirstLevelAdapter(this);
      secondRecyclerView.setAdapter(secondAdapter);
      secondRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
      popupHelper = new LoadingAnimHelper(this);
      searchView = findViewById(ViewIds.tv_search);
      searchView.setOnClickListener(new ActivityClickListener(this, 18));
      backView = findViewById(ViewIds.tv_left);
      backView.setOnClickListener(this);
      titleView = findViewById(ViewIds.tv_middle);
      titleView.setText("全部课程");
      // A stored list is shown at once and then refreshed silently; with nothing stored, the
      // loading indicator is shown for the network request.
      String list = AppUtils.getAllCourse("");
      if (TextUtils.isEmpty(list)) {
         loadCategories(StringResources.loading);
      } else {
         handleCategories(list);
         // 刷新数据
         loadCategories(0);
      }
   }

   /**
    * 加载大类
    */
   private void loadCategories(int loading) {
      // Fetches the first-level list; loading is the string resource for the loading indicator, or
      // 0 for a silent request.
      Call<BaseResult> categories = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), StorePieApiService.class).courseCateList();
      doNetRequest(categories, loading, new OblatixCallBack.IRequestResponse() {
         @Override
         public void onSuccess(Object o) {
            JSONObject jsonObject = (JSONObject) o;
            String list = jsonObject.getString("list");
            // An empty list or a closing screen leaves both the stored copy and the display
            // unchanged.
            if (TextUtils.isEmpty(list) || isFinishing()) {
               return;
            }
            // The list is stored under the empty key, which onCreate reads on the next launch.
            AppUtils.saveAllCourse(list, "");
            handleCategories(list);
         }
         @Override
         public void onFail(String errorCode, String errorMsg, Object o) {
            // A failure changes nothing, so any list already shown stays on screen.
            JSONObject jsonObject = (JSONObject) o;
         }
      });
   }

   /**
    * Shows the second-level data for the tapped category and decides whether to fetch it again.
    * The index is recorded before the range check, so cacheCategory and handleCategories see it
    * even when it is out of range.
    */
   public static void selectCategory(ActivityAllCourse activityAllCourse, int index) {
      activityAllCourse.selectedIndex = index;
      if (index >= activityAllCourse.firstCategories.size() || index < 0) {
         return;
      }
      if (activityAllCourse.categoryCache.get(activityAllCourse.firstCategories.get(index).id) != null) {
         activityAllCourse.secondAdapter.setCategory(activityAllCourse.categoryCache.get(activityAllCourse.firstCategories.get(index).id), index);
         String id = activityAllCourse.firstCategories.get(index).id;
         boolean isLoad = true;
         if (activityAllCourse.requestTimes == null) {
            activityAllCourse.requestTimes = new HashMap<String, String>();
         } else if (activityAllCourse.requestTimes.get(id) != null && (Long.parseLong(DateFormats.currentTimestamp()) - Long.parseLong(activityAllCourse.requestTimes.get(id)) < 60 * 10)) {
            isLoad = false;
         }
         if (isLoad) {
            activityAllCourse.loadSecondCategories(activityAllCourse.firstCategories.get(index).id, index);
         }
      } else {
         String list = AppUtils.getAllCourse(activityAllCourse.firstCategories.get(index).id);
         // Nothing stored on disk: fetch from the network with the loading animation. Otherwise
         // the stored copy is shown at once while fresh data is still requested.
         if (TextUtils.isEmpty(list)) {
            activityAllCourse.loadSecondCategories(activityAllCourse.firstCategories.get(index).id, index);
            activityAllCourse.popupHelper.startLoading();
         } else {
            activityAllCourse.loadSecondCategories(activityAllCourse.firstCategories.get(index).id, index);
            activityAllCourse.cacheCategory(JSONObject.parseObject(list), activityAllCourse.firstCategories.get(index).id, index);
         }
      }
   }

   private void loadSecondCategories(String cateNo, int index) {
      Call<BaseResult> call = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), StorePieApiService.class).courseCateListById(cateNo);
      // CourseListCallback receives the category number and index so that the reply can be matched
      // to its category.
      doNetRequest(call, new CourseListCallback(this, cateNo, index));
   }

   /**
    * Parses the first-level list, refills the left column and keeps the current selection. A parse
    * failure shows a data error toast, and an empty or unparsable list changes nothing.
    */
   private void handleCategories(String list) {
      ArrayList<FirstCourseCategory> categories = null;
      try {
         categories = (ArrayList<FirstCourseCategory>) JSONObject.parseArray(list, FirstCourseCategory.class);
      } catch (Exception e) {
         e.printStackTrace();
         showToastResource(StringResources.common_data_error, true);
      }
      if (categories == null || categories.size() == 0) {
         return;
      }
      // Only the first category is put in the memory cache here, from the data already in the
      // list.
      categoryCache.put(categories.get(0).id, categories.get(0));
      firstCategories.clear();
      firstCategories.addAll(categories);
      firstAdapter.updateData(firstCategories, selectedIndex);
      // The second-level list is filled from this data only when the first category is the one
      // selected.
      if (selectedIndex == DEFAULT_POSITION) {
         // 通知二级分类列表更新数据
         secondAdapter.setCategory(firstCategories.get(selectedIndex), DEFAULT_POSITION);
      }
   }

   public static final int DEFAULT_POSITION = 0;

   /**
    * Stores a category's second-level data and shows it only if that category is still selected,
    * so a late reply for another category does not replace what is on screen.
    */
   final void cacheCategory(JSONObject jsonObject, String cateno, int index) {
      FirstCourseCategory category = JSONObject.toJavaObject(jsonObject, FirstCourseCategory.class);
      categoryCache.put(cateno, category);
      if (selectedIndex == index) {
         // 通知二级分类列表更新数据
         secondAdapter.setCategory(category, index);
      }
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onReceivedEvent(LoginStateEvent event) {
      // After a login the first-level list is fetched again without a loading indicator.
      if (event.loggedIn) {
         loadCategories(0);
      }
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onReceivedEvent(CourseStudyProcessEvent event) {
      // Progress events are ignored while the visitor check returns true.
      if (com.twitter.sdk.android.core.models.AppHelper.isVisitor()) {
         return;
      }
      if (event.finished) {
         loadCategories(0);
      }
   }

   @Override
   public void onClick(View v) {
      if (v == backView) {
         finish();
      }
   }
}
