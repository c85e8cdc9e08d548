/*
 * Shows the locally saved drafts for one template type and drops old ones after a refresh. Drafts
 * are stored as a JSON map in shared preferences under a key derived from the template type, with
 * string keys that parse as numbers. On creation loadDrafts(0) lists every draft, then a pull
 * refresh asks the server for its time through DraftBoxCallback. loadDrafts with a non-zero time
 * removes entries whose key is too far below it and writes the pruned map back. The drafts list is
 * refilled in place and handed to the adapter once, and returning from any started activity
 * triggers another refresh.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.app.workreport.model.VisitItem;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshBase;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshListView;

import app.api.ApiClientManager;
import app.base.BaseActivity;
import app.event.InvoiceSavedEvent;
import app.res5.AppResources;
import app.util.DateFormats;
import app.workreport.adapter.VisitListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityDraftBox extends BaseActivity implements View.OnClickListener {
    private TextView backButton;
    private TextView titleView;
    private ListView listView;
    private TextView emptyView;
    private PullToRefreshListView refreshListView;
    private LinkedHashMap<String, VisitItem> draftMap;
    VisitListAdapter adapter;
    /**
     * Created once in the constructor and only cleared and refilled after that, never replaced.
     */
    ArrayList<VisitItem> drafts;
    /**
     * Default used when the intent carries no template type.
     */
    int templateType = 2;

    public ActivityDraftBox()
    {
        drafts = new ArrayList<VisitItem>();
    }

    // 结束刷新状态
    static void stopRefreshing(ActivityDraftBox box)
    {
        box.refreshListView.onPullDownRefreshComplete();
        box.refreshListView.onPullUpRefreshComplete();
        box.refreshListView.setHasMoreData(false);
        box.refreshListView.setLastUpdatedLabel(DateFormats.currentDateTime());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        refreshListView.setLastUpdatedLabel(DateFormats.currentDateTime());
        refreshListView.doPullRefreshing(500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppResources.LayoutRes.activity_draft);

        templateType = getIntent().getIntExtra("intent_template_type", templateType);

        backButton = findViewById(AppResources.ViewIds.tv_left);
        backButton.setOnClickListener(this);

        titleView = findViewById(AppResources.ViewIds.tv_middle);

        titleView.setText(AppResources.StringIds.str_draft_box);

        refreshListView = findViewById(AppResources.ViewIds.pull_view);
        refreshListView.setOnRefreshListener(refreshListener);
        // Pull-up and scroll loading are off, so only pull-down refresh is used.
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setScrollLoadEnabled(false);

        listView = refreshListView.getRefreshableView();
        // Both views must be found before loadDrafts, which changes their visibility.
        emptyView = findViewById(AppResources.ViewIds.tv_no_draft);

        // The first load uses zero, so nothing is pruned until the server time arrives.
        loadDrafts(0L);

        adapter = new VisitListAdapter(this, drafts);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new DraftItemClickListener(this));

        refreshListView.setLastUpdatedLabel(DateFormats.currentDateTime());
        refreshListView.doPullRefreshing(500);
    }

    // 加载草稿
    final void loadDrafts(long serverTime)
    {
        // An empty or missing value gives an empty map, so an empty list shows the empty view
        // instead of failing to parse.
        String draftJson = SpUtil.getString(InvoiceSavedEvent.draftKey(templateType));

        if(!TextUtils.isEmpty(draftJson))
        {
            draftMap = JSON.parseObject(draftJson, new DraftMapType());
        }
        else
        {
            draftMap = new LinkedHashMap<String, VisitItem>();
        }

        drafts.clear();

        Iterator<Map.Entry<String, VisitItem>> iter = draftMap.entrySet().iterator();

        // Zero means no server time: all entries are listed and none are removed.
        if(serverTime == 0L)
        {
            while (iter.hasNext()) {
                Map.Entry<String, VisitItem> entry = iter.next();
                drafts.add(entry.getValue());
            }
        }
        else
        {
            Map.Entry<String, VisitItem> entry;
            while (iter.hasNext()) {
                entry = iter.next();

                // Each key must parse as a long, because parseLong throws otherwise. With
                // serverTime 100000, key "10000" (difference 90000) is removed, while key "20000"
                // (difference 80000) is kept.
                if(serverTime - Long.parseLong(entry.getKey()) >= 86400L)
                {
                    // Removal goes through the iterator so the map can change during the loop.
                    iter.remove();

                }
                else
                {
                    drafts.add(entry.getValue());
                }
            }

        }

        // Reverses the map's insertion order, so the last-inserted draft is listed first.
        Collections.reverse(drafts);
        // The map is written back on every load, which saves what the loop pruned.
        SpUtil.putString(InvoiceSavedEvent.draftKey(templateType), JSON.toJSONString(draftMap));

        // An empty result hides the whole refresh list and shows only the empty view.
        if(drafts.size() == 0)
        {
            emptyView.setVisibility(View.VISIBLE);
            refreshListView.setVisibility(View.GONE);
        }
        else
        {
            emptyView.setVisibility(View.GONE);
            refreshListView.setVisibility(View.VISIBLE);
        }
    }

    // 从网络获取服务器时间之后在加载数据
    private void getServerTimeThenLoadDrafts()
    {
        doNetRequest(ApiClientManager.getInstance().getServerTime(), 0, new DraftBoxCallback(ActivityDraftBox.this));
    }

    @Override
    public void onClick(View v) {
        if(v == backButton)
        {
            finish();
        }
    }

    private PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {

        @Override
        public void onPullDownToRefresh() {
            getServerTimeThenLoadDrafts();
        }

        // Left empty because pull-up loading is disabled in onCreate.
        @Override
        public void onPullUpToRefresh() {

        }
    };
}
