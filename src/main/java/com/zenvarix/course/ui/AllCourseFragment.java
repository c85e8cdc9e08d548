/*
 * Shows a course category browser: a first-level category list and, when the response marks the
 * data as three-level, a second list with the selected category's subcategories; otherwise one
 * flat list. onCreateView builds the three RecyclerViews and loads the top categories for catId.
 * Any JSON cached by AppUtils for catId is rendered at once and then refreshed through
 * CateTopCallback. Picking a first-level entry renders that category's cached data or fetches it
 * through CateListByIdCallback, and cateNoTimestamps limits how often a cached category is fetched
 * again. cateBean is overwritten by both render methods, and the static open and select methods
 * read it to start AbroadActivityCategory.
 */
package com.zenvarix.course.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ImmersionFragment;
import app.res8.LayoutRes;
import app.res8.StringResources;
import app.res8.ViewIds;
import app.util.DateFormats;
import app.util3.AppUtils;
import app.clicklistener2.FlowClickListener;
import app.clicklistener2.WorkReportClickDispatcher;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvarix.course.adapter.CourseCateAdapter2;
import com.zenvarix.course.adapter.SecondCategoryAdapter2;
import com.zenvarix.course.adapter.ThirdLevelAdapter;
import com.zenvarix.course.model.CourseCateBean;

import java.util.ArrayList;
import java.util.HashMap;

import com.zenvarix.network.ApiClient;
import app.flutter.bridge.SelectionForwarder;
import app.flutter.bridge.ActionForwarder;

public class AllCourseFragment extends ImmersionFragment {
    public static final int defaultBusinessType = 0;
    /**
     * The same list object backs firstLevelAdapter and noThirdLevelAdapter. It is refilled in
     * place and never reassigned, so both adapters keep seeing its current contents.
     */
    private final ArrayList cateList = new ArrayList<>();
    /**
     * Set from getIshaveThree() == 1 in renderCateData. It picks which layout is shown and is
     * passed on to AbroadActivityCategory.
     */
    boolean hasThreeLevels;
    private LinearLayout thirdLevelLayout;
    private ConstraintLayout emptyLayout;
    private CourseCateBean cateBean;
    private TextView titleView;
    private SecondCategoryAdapter2 firstLevelAdapter;
    private ThirdLevelAdapter secondLevelAdapter;
    private CourseCateAdapter2 noThirdLevelAdapter;
    /**
     * Category number of the first entry of the latest rendered response; openAllCategory passes
     * it on.
     */
    private String cateNo;
    /**
     * The first-level category picked last. CateListByIdCallback renders a response only when its
     * category number equals this value.
     */
    String selectedCateNo;
    private String cateName;
    String catId;
    /**
     * Maps a category number to the DateFormats.currentTimestamp() string of its last successful
     * fetch. It must hold numeric strings because onFirstLevelSelected parses them with
     * Long.parseLong.
     */
    HashMap<String, String> cateNoTimestamps = new HashMap<>();
    /**
     * Index of the last first-level entry for which a fetch was started; openAllCategory passes it
     * as the position.
     */
    private int selectedPosition;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; values are
     * supplied through newInstance.
     */
    public AllCourseFragment() {
        HashMap<String, String> hashMap = new HashMap<>();
    }

    /**
     * Values go into the argument bundle so they survive recreation. onCreate reads arg_cat_id,
     * and onCreateView reads cateName and extra_business_type.
     */
    public static AllCourseFragment newInstance(String catId, String cateName, int businessType) {
        AllCourseFragment fragment = new AllCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_cat_id", catId);
        bundle.putString("cateName", cateName);
        bundle.putInt("extra_business_type", businessType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments catId stays null, and the top-category request in onCreateView is sent
        // with null.
        if (this.getArguments() == null) {
        } else {
            this.catId = this.getArguments().getString("arg_cat_id");
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.fragment_all_course_activity , container , false);
        this.emptyLayout = rootView.findViewById(ViewIds.lay_no_course);
        this.thirdLevelLayout = rootView.findViewById(ViewIds.line_has_third);
        this.titleView = rootView.findViewById(ViewIds.txt_second_title);
        ((RelativeLayout)rootView.findViewById(ViewIds.rl_second_title)).setOnClickListener(new WorkReportClickDispatcher(this, 8));
        RecyclerView rv = rootView.findViewById(ViewIds.first_rv_view);
        this.firstLevelAdapter = new SecondCategoryAdapter2(this.getContext(), this.cateList);
        rv.setAdapter(this.firstLevelAdapter);
        // Created here but attached to no_third_rv_view further down; it shares cateList with
        // firstLevelAdapter.
        this.noThirdLevelAdapter = new CourseCateAdapter2(this.getContext(), this.cateList);
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed; the other two lists use the
        // same setting.
        rv.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
        this.firstLevelAdapter.setListener(new SelectionForwarder(this, 5));
        rv = (RecyclerView)rootView.findViewById(ViewIds.second_rv_view);
        this.secondLevelAdapter = new ThirdLevelAdapter(this.getContext());
        rv.setAdapter(this.secondLevelAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
        this.secondLevelAdapter.setListener(new ActionForwarder(this, 5));
        rv = (RecyclerView)rootView.findViewById(ViewIds.no_third_rv_view);
        rv.setAdapter(this.noThirdLevelAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
        this.noThirdLevelAdapter.setListener(new com.baidu.flutter_bmflocation.handlers.ScreenListenerForwarder(this, 7));
        TextView leftTv = rootView.findViewById(ViewIds.tv_left);
        // Only business type 1 makes the left button clickable. Any other value, or missing
        // arguments, hides it.
        if (this.getArguments() != null && this.getArguments().getInt("extra_business_type") == 1) {
            leftTv.setOnClickListener(new FlowClickListener(this, 14));
        } else {
            leftTv.setVisibility(View.GONE);
        }
        TextView rightTv = rootView.findViewById(ViewIds.tv_middle);
        if (this.getArguments() != null) {
            rightTv.setText(this.getArguments().getString("cateName"));
        }

        // Cache written by CateTopCallback under this catId. On a miss the request shows the
        // loading text; on a hit the cache is drawn at once and the refresh passes 0 in place of
        // that text.
        String abroadCourse = AppUtils.getAbroadCourse(this.catId);
        if (TextUtils.isEmpty(abroadCourse)) {
            int loading = StringResources.loading;
            this.doNetRequest(ApiClient.getService().courseCateListGetTop(this.catId), loading, new CateTopCallback(this));
        } else {
            this.renderCateData(JSON.parseObject(abroadCourse));
            this.doNetRequest(ApiClient.getService().courseCateListGetTop(this.catId), 0, new CateTopCallback(this));
        }
        return rootView;
    }

    /**
     * Opens the category screen for the current cateNo with the "all" label, selectedPosition and
     * a second index of 0.
     */
    public static void openAllCategory(AllCourseFragment fragment) {
        AbroadActivityCategory.start(fragment.getActivity() , fragment.catId , fragment.cateNo , fragment.hasThreeLevels , fragment.getString(StringResources.str_all) , fragment.selectedPosition , 0);
    }

    final void renderCateData(JSONObject jsonObject) {
        this.cateBean = JSON.toJavaObject(jsonObject, CourseCateBean.class);
        // A null bean or null list leaves every view and field unchanged.
        if (this.cateBean != null && this.cateBean.getCateList() != null) {
            this.cateList.clear();
            this.cateList.addAll(this.cateBean.getCateList());
            // Example: getIshaveThree() 1 shows the third-level layout; 0 or any other value
            // selects the flat list.
            this.hasThreeLevels = this.cateBean.getIshaveThree() == 1;
            this.thirdLevelLayout.setVisibility(this.hasThreeLevels ? View.VISIBLE : View.GONE);
            if (this.hasThreeLevels) {
                this.firstLevelAdapter.notifyDataSetChanged();
                // In three-level mode the first entry is preselected: cateNo and selectedCateNo
                // take its number, the title shows its name and the second-level adapter gets it
                // at index 0. An empty list shows the empty layout and keeps the previous cateNo.
                if (this.cateBean.getCateList() != null && this.cateBean.getCateList().size() > 0) {
                    this.emptyLayout.setVisibility(View.GONE);
                    CourseCateBean.CateListDTO cateListInner = this.cateBean.getCateList().get(0);
                    this.cateNo = cateListInner.getCateNo();
                    this.selectedCateNo = this.cateNo;
                    this.titleView.setText(cateListInner.getCateName());
                    this.secondLevelAdapter.setCategory(cateListInner, 0);
                } else {
                    this.emptyLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Flat mode only toggles the empty layout and refreshes the flat adapter;
                // selectedCateNo is not changed.
                this.emptyLayout.setVisibility(this.cateList.size() > 0 ? View.GONE : View.VISIBLE);
                this.noThirdLevelAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Renders one category's detail response. Unlike renderCateData it leaves cateList and
     * selectedCateNo alone, but it replaces cateBean, so later select calls index into this
     * response. It sets cateNo and the title from the first entry and passes index to the
     * second-level adapter.
     */
    final void renderSecondLevel(JSONObject jsonObject, int index, boolean hasThirdLevel) {
        this.cateBean = JSON.toJavaObject(jsonObject, CourseCateBean.class);
        this.thirdLevelLayout.setVisibility(hasThirdLevel ? View.VISIBLE : View.GONE);
        // The layout visibility above is already applied even when parsing gives null.
        if (this.cateBean == null) {

        } else {
            if (hasThirdLevel) {
                this.firstLevelAdapter.notifyDataSetChanged();
                if (this.cateBean.getCateList()!=null&&this.cateBean.getCateList().size()>0) {
                    CourseCateBean.CateListDTO  cateListInner = this.cateBean.getCateList().get(0);
                    this.cateNo = cateListInner.getCateNo();
                    this.titleView.setText(cateListInner.getCateName());
                    this.secondLevelAdapter.setCategory(cateListInner , index);
                }
            } else {
                this.noThirdLevelAdapter.notifyDataSetChanged();
            }

        }
    }

    public static void onFirstLevelSelected(AllCourseFragment fragment, int index) {
        // An index outside cateList is ignored.
        if (index >= fragment.cateList.size() || index < 0) {

        } else {
            fragment.titleView.setText(((CourseCateBean.CateListDTO)fragment.cateList.get(index)).getCateName());
            String abroadCourse = AppUtils.getAbroadCourse(((CourseCateBean.CateListDTO)fragment.cateList.get(index)).getCateNo());
            // selectedCateNo changes before any response arrives, so a late response for an
            // earlier pick is cached but not drawn.
            fragment.selectedCateNo = ((CourseCateBean.CateListDTO)fragment.cateList.get(index)).getCateNo();
            if (TextUtils.isEmpty(abroadCourse)) {
                String cateNo = ((CourseCateBean.CateListDTO)fragment.cateList.get(index)).getCateNo();
                int loading = StringResources.loading;
                fragment.selectedPosition = index;
                fragment.doNetRequest(ApiClient.getService().courseCateListById(cateNo), loading, new CateListByIdCallback(fragment , cateNo, index));
            } else {
                // Cache hit: the cached data is shown at once, and the refresh below may be
                // skipped.
                fragment.renderSecondLevel(JSON.parseObject(abroadCourse) , index, fragment.hasThreeLevels);
                // skip the background refresh when this category was fetched less than 600 time units ago
                boolean shouldRequest = true;
                String string = fragment.selectedCateNo;
                HashMap<String, String> stringStringHashMap = fragment.cateNoTimestamps;
                if (stringStringHashMap == null) {
                    fragment.cateNoTimestamps = new HashMap<>();
                } else if (stringStringHashMap.get(string) != null && (Long.parseLong(DateFormats.currentTimestamp()) - Long.parseLong(fragment.cateNoTimestamps.get(string))) < 600L) {
                    shouldRequest = false;
                }

                if (shouldRequest) {
                    // The same category number just stored in selectedCateNo.
                    string = ((CourseCateBean.CateListDTO)fragment.cateList.get(index)).getCateNo();
                    fragment.selectedPosition = index;
                    fragment.doNetRequest(ApiClient.getService().courseCateListById(string), 0 , new CateListByIdCallback(fragment , string, index));
                }
            }
        }
    }

    /**
     * Always reads the subcategory from the first entry of cateBean's list, the entry the
     * second-level adapter shows. It throws if cateBean is null or has no subcategory at
     * secondIndex. The index is passed plus one because openAllCategory passes 0 with the "all"
     * label.
     */
    public static void onSubCateSelected(AllCourseFragment fragment, int firstIndex, int secondIndex) {
        CourseCateBean.CateListDTO.SubCateListDTO secondCategory = fragment.cateBean.getCateList().get(0).getSubCateList().get(secondIndex);
        AbroadActivityCategory.start(fragment.getActivity() , fragment.catId , secondCategory.getCateNo() , fragment.hasThreeLevels , secondCategory.getCateName() , firstIndex , secondIndex + 1);
    }

    /**
     * Reads entry index from cateBean's list, which matches cateList after renderCateData. It
     * passes index as the position and 0 as the second index.
     */
    public static void onThirdCateSelected(AllCourseFragment fragment, int index) {
        AbroadActivityCategory.start(fragment.getActivity() , fragment.catId , fragment.cateBean.getCateList().get(index).getCateNo() , fragment.hasThreeLevels , fragment.cateBean.getCateList().get(index).getCateName() , index , 0);
    }
}
