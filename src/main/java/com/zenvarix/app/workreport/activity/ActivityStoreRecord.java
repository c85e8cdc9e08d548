/*
 * Lists store visit records as report type 9 and is reachable by the route "/workreport/store".
 * Before super.onCreate it reads an optional search keyword from "selectedStore" and a StoreBean
 * from "extra_store_bean"; that store is later put on every form intent it starts. onResume counts
 * the drafts saved in SpUtil under draftKey(reportType), parsing them with VisitMapTypeReference.
 * Paging follows the same first-page-replaces, later-pages-append pattern as the other record
 * lists.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.workreport.adapter.VisitListAdapter2;
import app.res5.StringIds;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sydetro.customer.model.StoreBean;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.app.workreport.model.TemplateData;
import com.zenvarix.app.workreport.model.VisitItem;
import com.zenvarix.app.workreport.model.VisitList;

import java.util.LinkedHashMap;
import java.util.List;

@Route(path = "/workreport/store")
public class ActivityStoreRecord extends WorkReportBaseActivity<VisitItem> {
    public static final int DEFAULT_TYPE;
    private VisitListAdapter2 adapter;
    private StoreBean store;
    private VisitList visitList;

    static {
        DEFAULT_TYPE = 0;
    }

    @Override
    protected final void onDataLoaded(JSONObject response) {
        // The add and draft entries are shown on every response, even when it has no rows.
        this.typeListHead.showAddRecord(getString(StringIds.str_work_store_add));
        this.typeListHead.showDraftLayout();
        this.visitList = JSON.toJavaObject(response, VisitList.class);
        if (this.visitList != null && this.visitList.list != null && this.visitList.list.size() != 0) {
            if (this.pageNum == 1) {
                showRightButton();
                this.dataList.clear();
                this.dataList.addAll(this.visitList.list);
                if (this.adapter == null) {
                    this.adapter = new VisitListAdapter2(this, this.dataList);
                    this.listView.setAdapter(this.adapter);
                } else {
                    this.adapter.notifyDataSetChanged();
                }
            } else {
                this.dataList.addAll(this.visitList.list);
                this.adapter.notifyDataSetChanged();
            }
            // A single onLoadFinished call covers both the first-page and the appended-page paths;
            // only a still value of exactly 1 sets the first flag.
            onLoadFinished(this.visitList.still == 1, true);
            return;
        }
        if (this.pageNum > 1) {
            onLoadFinished(false, false);
            return;
        }
        showEmptyState();
        this.listView.setAdapter(null);
        this.adapter = null;
        onLoadFinished(false, false);
    }

    @Override
    protected final void initViews() {
        super.initViews();
        this.titleView.setText(getString(StringIds.str_run_shop_record));
    }

    @Override
    protected final void loadCachedData(String result) {
        // Cached rows are appended without clearing and always get a new adapter. An empty cache
        // changes nothing.
        this.visitList = JSON.parseObject(result, VisitList.class);
        if (this.visitList != null && this.visitList.list != null && this.visitList.list.size() != 0) {
            this.typeListHead.showAddRecord(getString(StringIds.str_work_store_add));
            this.typeListHead.showDraftLayout();
            showRightButton();
            this.dataList.addAll(this.visitList.list);
            this.adapter = new VisitListAdapter2(this, this.dataList);
            this.listView.setAdapter(this.adapter);
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        String keywordsExtra = getIntent().getStringExtra("selectedStore");
        this.store = (StoreBean) getIntent().getParcelableExtra("extra_store_bean");
        // The keyword is overwritten only when the extra is non-empty, so the base class's value
        // stays otherwise.
        if (!TextUtils.isEmpty(keywordsExtra)) {
            this.keyword = keywordsExtra;
        }
        this.reportType = 9;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void onResume() {
        // The draft count is re-read on each resume so it reflects drafts saved or removed while
        // another screen was open.
        super.onResume();
        // Show the number of locally saved drafts for this report type.
        String drafts = SpUtil.getString(app.event.InvoiceSavedEvent.draftKey(this.reportType));
        if (TextUtils.isEmpty(drafts)) {
            this.typeListHead.setDraftCount("");
            return;
        }
        LinkedHashMap<String, VisitItem> map = JSON.parseObject(drafts, new VisitMapTypeReference());
        // A blank value, a null parse or an empty map all clear the count label.
        if (map == null || map.size() == 0) {
            this.typeListHead.setDraftCount("");
        } else {
            // The count is wrapped in parentheses; for example, three saved drafts show "(3)".
            this.typeListHead.setDraftCount(new StringBuilder().append("(").append(map.size()).append(")").toString());
        }
    }

    @Override
    protected final String getDetailId(int position) {
        return this.dataList.get(position).id;
    }

    @Override
    protected final String getTitle2() {
        return getString(StringIds.str_work_store_add);
    }

    @Override
    protected final void startSingleTemplate(List<TemplateData> list) {
        // Only the first template is used; the title is the notice_send text followed by its
        // temp_name. The store may be null and is forwarded as it is.
        Intent intent = createFormSubmitIntent();
        intent.putExtra("extra_temp_name", list.get(0).temp_name);
        intent.putExtra("extra_toptitle", getResources().getString(StringIds.notice_send) + list.get(0).temp_name);
        intent.putExtra("extra_select_store_id", this.store);
        startActivityForResult(intent, 17);
    }

    @Override
    protected final void startFormWithTemplate(String tempName) {
        // Same as the single-template case but with a chosen template name; the store is put on
        // the intent before the title.
        Intent intent = createFormSubmitIntent();
        intent.putExtra("extra_temp_name", tempName);
        intent.putExtra("extra_select_store_id", this.store);
        intent.putExtra("extra_toptitle", getResources().getString(StringIds.notice_send) + tempName);
        startActivityForResult(intent, 17);
    }
}
