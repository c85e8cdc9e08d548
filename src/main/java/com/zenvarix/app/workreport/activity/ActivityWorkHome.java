/*
 * Shows a work home screen: a grid of work tiles placed as the header of an expandable list, with
 * badge counts fetched from the server and taps routed to each work screen. onCreate builds tile
 * objects from four index-aligned arrays, drops the enterprise VIP tile for users without cash
 * rights, sizes the grid and sends a work-home request and a template request. loadWorkHomeData
 * parses the reply into workHomeModel, and refreshCounts copies its fields into tile counts by
 * tile type. Some tiles set needReload so that onResume fetches counts again, and once that has
 * happened onBackPressed posts a RefreshEvent on the EventBus.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.activity.reportlist.WorkReportPagerAct;
import com.zenvarix.app.workreport.model.PlanListModel;
import com.zenvarix.app.workreport.model.WorkHomeModel;
import com.zenvarix.basic.SessionManager;
import app.workreport.adapter.PlanListAdapter;
import app.workreport.adapter.WorkHomeAdapter;
import app.api.ApiClientManager;
import app.base.BaseActivity;
import com.zenvarix.event.RefreshEvent;
import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.util3.AppUtils;

import java.util.ArrayList;

public class ActivityWorkHome extends BaseActivity implements View.OnClickListener {

    /**
     * The grid adapter reads this list, and refreshCounts changes its entries in place before
     * notifying that adapter, so the list and adapter must stay the same objects.
     */
    private ArrayList<WorkItem> items = new ArrayList<>();

    private WorkHomeAdapter adapter;
    private GridView workItemGrid;
    private ExpandableListView expandableList;

    /**
     * The four arrays are read by the same index, so each must keep ten entries in matching order;
     * index 3, for example, gives type 4, the daily title and icon, and action 3, which opens
     * ActivityDaily and later shows workHomeModel.day as its count.
     */
    private int[] typeArr = {2, 1, 3, 4, 5, 6, 0, 10, 255, 0};
    private int[] titleArr = {StringIds.str_work_visit, StringIds.str_work_spread, StringIds.str_work_conference,
            StringIds.str_work_daily, StringIds.str_work_weekly, StringIds.str_work_monthly,
            StringIds.str_work_feedback, StringIds.work_type_training, StringIds.work_home_seereport
            , StringIds.str_enterprise_vip
    };
    private int[] imgArr = {DrawableIds.ic_visit, DrawableIds.ic_promotion, DrawableIds.ic_meeting,
            DrawableIds.ic_daily, DrawableIds.ic_week, DrawableIds.ic_monthly,
            DrawableIds.ic_complaint, DrawableIds.ic_training, DrawableIds.ic_report,
            DrawableIds.ic_vip_enterprise
    };
    /**
     * An action is the case used by the click listener and is fixed per array index, not per grid
     * position, so dropping the VIP tile does not shift any route.
     */
    private int[] actionArr = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9
                                };


    private TextView backButton, titleView;
    /**
     * needReload records whether the last opened tile can change the counts; refresh becomes true
     * after any reload in onResume and is not reset here.
     */
    private boolean needReload = false, refresh = false;
    private WorkHomeModel workHomeModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_work_home);

        expandableList = findViewById(ViewIds.expandable_list);
        // Null removes the default expand arrow from groups.
        expandableList.setGroupIndicator(null);
        LayoutInflater inflater = LayoutInflater.from(this);
        View headerView = inflater.inflate(LayoutRes.work_home_header, null);
        // The header is added before setAdapter is called further down, the order ListView
        // requires on older Android versions.
        expandableList.addHeaderView(headerView);


        workItemGrid = headerView.findViewById(ViewIds.workitems_gv);
        backButton = findViewById(ViewIds.tv_left);
        titleView = findViewById(ViewIds.tv_middle);

        backButton.setOnClickListener(this);
        titleView.setText(StringIds.str_work);

        // The request goes out before the tiles are built; counts are applied only when
        // refreshCounts walks items after a successful reply.
        loadWorkHomeData();

        items.clear();
        for (int i = 0; i < typeArr.length; i++) {
            WorkItem item = new WorkItem();
            item.type = typeArr[i];
            item.count = 0;
            item.titleResId = titleArr[i];
            item.iconResId = imgArr[i];
            item.action = actionArr[i];
            // the enterprise VIP entry is only shown to users with cash rights
            if(item.titleResId==StringIds.str_enterprise_vip && !SessionManager.getInstance().getInitInfo().hasCashRight()){
            }else{
                items.add(item);
            }
        }
        adapter = new WorkHomeAdapter(this, items);
        workItemGrid.setAdapter(adapter);
        workItemGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // needReload is set true only for daily, weekly, monthly and the report viewer.
                switch (items.get(position).action) {
                    case 0:
                        needReload = false;
                        ActivityVisit.launch(ActivityWorkHome.this);
                        break;
                    case 1:
                        needReload = false;
                        ActivitySpread.start(ActivityWorkHome.this);
                        break;
                    case 2:
                        needReload = false;
                        ActivityConference.start(ActivityWorkHome.this);
                        break;
                    case 3:
                        needReload = true;
                        startActivity(new Intent(ActivityWorkHome.this, ActivityDaily.class));
                        break;
                    case 4:
                        needReload = true;
                        startActivity(new Intent(ActivityWorkHome.this, ActivityWeekly.class));
                        break;
                    case 5:
                        needReload = true;
                        startActivity(new Intent(ActivityWorkHome.this, ActivityMonthly.class));
                        break;
                    case 6:
                        needReload = false;
                        startActivity(new Intent(ActivityWorkHome.this, ActivityFeedback.class));
                        break;
                    case 7:
                        needReload = false;
                        ActivityTrainRecord.launch(ActivityWorkHome.this);
                        break;
                    case 8:
                        needReload = true;
                        WorkReportPagerAct.start(ActivityWorkHome.this, 0, "", "");
                        break;
                    case 9:
                        needReload = false;
                        startActivity(new Intent(ActivityWorkHome.this, EnterpriseCustomerListActivity.class));
                        break;
                }
            }
        });

        // size the grid to show all rows inside the list header
        GridView gridView = workItemGrid;
        Adapter listAdapter = gridView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            int columnCount = 4;

            // Measuring with spec 0 (UNSPECIFIED) gives the first tile's natural height, which is
            // taken as every row's height; position 0 exists because nine or ten tiles are always
            // added.
            View itemView = listAdapter.getView(0, null, gridView);
            itemView.measure(0, 0);

            // With 10 tiles and 4 columns this is ceil(2.5) = 3 rows; with 9 tiles it is also 3.
            int rows = (int) Math.ceil(listAdapter.getCount() / (double) columnCount);

            totalHeight = itemView.getMeasuredHeight() * rows;
            ViewGroup.LayoutParams params = gridView.getLayoutParams();
            // Spacing is counted rows + 1 times, so 3 rows of height h with spacing s give 3h +
            // 4s; columnCount must match the column count the grid actually uses or rows will be
            // cut off.
            params.height = totalHeight + gridView.getVerticalSpacing() * (rows + 1);
            ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
            gridView.setLayoutParams(params);
        }

        // The plan list starts empty; this local adapter is separate from the grid adapter field.
        ArrayList<PlanListModel> list = new ArrayList<PlanListModel>();
        PlanListAdapter adapter = new PlanListAdapter(this, list);
        expandableList.setAdapter(adapter);

        // Requests template data for key 8 with its default value; the reply is handled by
        // TemplateFetchCallback, which is given this activity.
        doNetRequest(ApiClientManager.getInstance().getTemplateData(8, AppUtils.getTemplateDefault(8)), new TemplateFetchCallback(this));
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            onBackPressed();
        }
    }

    /**
     * One grid tile; count is the badge value, set to 0 when tiles are built and overwritten by
     * refreshCounts.
     */
    public final class WorkItem {
        public int iconResId;
        public int titleResId;
        public int type;
        public int count;
        public int action;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // needReload is not cleared here, so every later resume reloads until a tile that sets it
        // false is tapped.
        if (needReload) {
            refresh = true;
            loadWorkHomeData();
        }
    }

    private void loadWorkHomeData() {
        doNetRequest(ApiClientManager.getInstance().getWorkHomeData(SessionManager.getInstance().getShopType()), new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(Object data) {
                // A finishing activity, a null payload or an unparsable one all leave the current
                // counts as they are.
                if (isFinishing())
                    return;
                JSONObject jsonObject = (JSONObject) data;
                if (jsonObject == null)
                    return;
                try {
                    // If parsing throws, the assignment does not happen and workHomeModel keeps
                    // its previous value.
                    workHomeModel = JSON.toJavaObject(jsonObject, WorkHomeModel.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                if (workHomeModel != null) {
                    refreshCounts(ActivityWorkHome.this);
                }
            }

            @Override
            public void onFail(String errorCode, String megCode, Object data) {
                JSONObject jsonObject = (JSONObject) data;
                if (isFinishing())
                    return;

            }
        });
    }

    /**
     * Static helper that acts on the given activity: type 4 takes day, 5 week, 6 month, 7 perform
     * and 255 unreadStatus, and any other type keeps its current count; workHomeModel and adapter
     * must both be set before it is called.
     */
    static void refreshCounts(ActivityWorkHome activityWorkHome) {
        for (WorkItem item : activityWorkHome.items) {
            if (item.type == 4) {
                item.count = activityWorkHome.workHomeModel.day;
            } else if (item.type == 5) {
                item.count = activityWorkHome.workHomeModel.week;
            } else if (item.type == 6) {
                item.count = activityWorkHome.workHomeModel.month;
            } else if (item.type == 7) {
                item.count = activityWorkHome.workHomeModel.perform;
            }else if(item.type == 255){
                item.count = activityWorkHome.workHomeModel.unreadStatus;
            }
        }
        activityWorkHome.adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        if (refresh) {
            // Other screens are told to refresh only if counts were reloaded during this visit.
            org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshEvent());
        }
        super.onBackPressed();
    }
}
