/*
 * Shows a shop's question feedback, fetched from the store service and grouped by year, and opens
 * a detail screen or the feedback form from it. handleIntent sets the shop code and an editable
 * flag, which decides whether the add button appears and how the empty placeholder shows.
 * onRefreshData posts a getQuestionList request, stores any template in the reply and flattens the
 * year groups into items. The adapter and the row click handler both index that one list. A
 * successful return from the form under request code 18 brings the list back and refreshes it.
 */
package com.zenvarix.app.workreport.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.brarofen.abroad.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.zenvarix.app.workreport.model.QuesFeedBackHolder;
import com.zenvarix.app.workreport.model.QuesFeedBackItem;
import com.zenvarix.app.workreport.model.QuesFeedBackList;
import com.zenvarix.app.workreport.model.QuesFeedBackYearItem;
import com.zenvarix.app.workreport.model.TemplateData;
import com.zenvarix.baselib.support.ReqHashMap;
import app.workreport.adapter.FeedbackAdapter;
import app.base.BaseListActivity;
import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

@Route(path = "/workreport/feedbacklist")
public class QuesFeedBackListAct extends BaseListActivity {
    private FeedbackAdapter adapter;
    /**
     * From EXTRA_SHOP_EDITABLE, default true. It controls the add button, and whether the empty
     * placeholder is shown or left INVISIBLE, keeping its space but drawing nothing.
     */
    private boolean editable;
    private String shopCode;
    /**
     * Flattened rows: year headers with checked true and feedback rows with checked false. It is
     * cleared and refilled in place before notifyDataSetChanged. The click handler reads rows from
     * it by list position.
     */
    private ArrayList<QuesFeedBackHolder> items = new ArrayList<>();

    /**
     * Runs when a load yields nothing. It hides the pull-to-refresh list and shows the no-data
     * layout, but only when editable.
     */
    static void updateEmptyView(QuesFeedBackListAct quesFeedBackListAct) {
        quesFeedBackListAct.pullListView.setVisibility(View.GONE);
        View findViewById = quesFeedBackListAct.findViewById(ViewIds.lay_no_data);
        if (quesFeedBackListAct.editable) {
            findViewById.setVisibility(View.VISIBLE);
        } else {
            findViewById.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected final void initAdapter() {
        FeedbackAdapter feedbackAdapter = new FeedbackAdapter(this, this.items);
        this.adapter = feedbackAdapter;
        this.contentListView.setAdapter(feedbackAdapter);
    }

    /**
     * editable is false until handleIntent sets it, so the add button here relies on handleIntent
     * having run first.
     */
    @Override
    protected final void initViews() {
        super.initViews();
        this.middleText.setText(StringIds.str_problem_feedback);
        if (this.editable) {
            this.rightText.setVisibility(View.VISIBLE);
            this.rightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.btn_nav_add, 0);
            this.rightText.setText(R.string.tap_add);
            this.rightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QuesFeedBackListAct quesFeedBackListAct = QuesFeedBackListAct.this;
                    // Opens the feedback form for this shop with request code 18, the code
                    // onActivityResult checks before reloading.
                    ActivityFormSubmit.startProblemFeedback(quesFeedBackListAct, quesFeedBackListAct.shopCode, 18);
                }
            });
        } else {
            this.rightText.setVisibility(View.GONE);
        }
        this.contentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // List positions count header views first, so taps on them are ignored and the
                // rest map to items after subtracting that count. For example, with one header,
                // position 3 reads items index 2.
                if (position - QuesFeedBackListAct.this.contentListView.getHeaderViewsCount() < 0) {
                    return;
                }
                QuesFeedBackHolder quesFeedBackHolder = QuesFeedBackListAct.this.items.get(position - QuesFeedBackListAct.this.contentListView.getHeaderViewsCount());
                // Year header rows carry checked true and no feedBackItem, so tapping them opens
                // nothing.
                if (quesFeedBackHolder.checked) {
                    return;
                }
                QuesFeedBackListAct quesFeedBackListAct = QuesFeedBackListAct.this;
                StringBuilder sb = new StringBuilder();
                sb.append(quesFeedBackHolder.feedBackItem.id);
                ActivityWorkDetail.start(quesFeedBackListAct, sb.toString());
            }
        });
    }

    @Override
    protected final int getLayoutId() {
        return LayoutRes.quesfeedback_list_act;
    }

    @Override
    protected final void handleIntent(Intent intent) {
        this.shopCode = intent.getStringExtra("extra_shop_code");
        this.editable = intent.getBooleanExtra("EXTRA_SHOP_EDITABLE", true);
    }

    /**
     * Only RESULT_OK under request 18 reloads. If an empty load had hidden the list, the list is
     * shown again and the no-data layout removed before resetRefreshState, so refreshed rows are
     * visible.
     */
    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK && requestCode == 18) {
            if (this.pullListView.getVisibility() == View.GONE) {
                this.pullListView.setVisibility(View.VISIBLE);
                findViewById(ViewIds.lay_no_data).setVisibility(View.GONE);
            }
            resetRefreshState();
        }
    }

    /**
     * Posts getQuestionList for shopCode, sending as temp_version the value
     * AppUtils.getTemplateDefault(8) returns. Both callbacks stop once the activity is finishing
     * and otherwise end the refresh with onLoadComplete(false, false).
     */
    @Override
    protected final void onRefreshData() {
        ApiService service = RetrofitManager.getInstance().createService(ServerUrlConfig.getStoreUrl(), ApiService.class);
        Map<String, String> map = new ReqHashMap<>();
        map.put("action", "getQuestionList");
        map.put("temp_version", AppUtils.getTemplateDefault(8));
        map.put("shop_code", this.shopCode);
        doNetRequest(service.post(map), new OblatixCallBack.IRequestResponse<JSONObject>() {
            // A failure only ends the loading state; the rows already in items stay on screen.
            @Override
            public final void onFail(String code, String message, JSONObject data) {
                if (QuesFeedBackListAct.this.isFinishing()) {
                    return;
                }
                QuesFeedBackListAct.this.onLoadComplete(false, false);
            }

            @Override
            public final void onSuccess(JSONObject result) {
                if (QuesFeedBackListAct.this.isFinishing()) {
                    return;
                }
                QuesFeedBackListAct.this.onLoadComplete(false, false);
                // A null body is treated the same as an empty list.
                if (result == null) {
                    QuesFeedBackListAct.updateEmptyView(QuesFeedBackListAct.this);
                    return;
                }
                String string = result.getString("temp");
                // When the reply carries a temp string, it is stored for slot 8 together with the
                // temp_version parsed from it as TemplateData.
                if (!TextUtils.isEmpty(string)) {
                    AppUtils.saveTemplateDefault(8, string);
                    AppUtils.saveTemplateVersionDefault(8, JSON.parseObject(string, TemplateData.class).temp_version);
                }
                QuesFeedBackList quesFeedBackList = JSON.toJavaObject(result, QuesFeedBackList.class);
                ArrayList<QuesFeedBackYearItem> yearList = quesFeedBackList.list;
                // Rows are replaced only when at least one year group arrives. An empty or missing
                // list shows the empty view and leaves the old rows in items.
                if (yearList != null && !yearList.isEmpty()) {
                    QuesFeedBackListAct.this.items.clear();
                    ArrayList targetList = QuesFeedBackListAct.this.items;
                    QuesFeedBackListAct quesFeedBackListAct = QuesFeedBackListAct.this;
                    ArrayList<QuesFeedBackYearItem> yearItems = quesFeedBackList.list;
                    Objects.requireNonNull(quesFeedBackListAct);
                    // flatten into a header row per year followed by its feedback rows
                    ArrayList flattened = new ArrayList();
                    Iterator<QuesFeedBackYearItem> yearIterator = yearItems.iterator();
                    while (yearIterator.hasNext()) {
                        QuesFeedBackYearItem yearItem = yearIterator.next();
                        // A year with an empty time string gets no header, so its rows follow
                        // straight after the previous year's rows.
                        if (!TextUtils.isEmpty(yearItem.time)) {
                            QuesFeedBackHolder headerHolder = new QuesFeedBackHolder();
                            headerHolder.remark = yearItem.time;
                            headerHolder.checked = true;
                            flattened.add(headerHolder);
                        }
                        ArrayList<QuesFeedBackItem> feedBackItems = yearItem.list;
                        // A year whose list is null contributes at most its header.
                        if (feedBackItems != null) {
                            Iterator<QuesFeedBackItem> itemIterator = feedBackItems.iterator();
                            while (itemIterator.hasNext()) {
                                QuesFeedBackHolder itemHolder = new QuesFeedBackHolder();
                                itemHolder.feedBackItem = itemIterator.next();
                                itemHolder.checked = false;
                                flattened.add(itemHolder);
                            }
                        }
                    }
                    // For example, years {time "T1", two items} and {time "", one item} flatten to
                    // header, item, item, item.
                    targetList.addAll(flattened);
                    QuesFeedBackListAct.this.adapter.notifyDataSetChanged();
                    return;
                }
                QuesFeedBackListAct.updateEmptyView(QuesFeedBackListAct.this);
            }
        });
    }

    /**
     * Overrides the base hook with an empty body, so nothing for scroll loading is set up here.
     */
    @Override
    protected final void enableScrollLoad() {
    }
}
