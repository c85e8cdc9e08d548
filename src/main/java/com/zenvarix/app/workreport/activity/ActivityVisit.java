package com.zenvarix.app.workreport.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.app.workreport.model.TemplateData;
import com.zenvarix.app.workreport.model.VisitItem;
import com.zenvarix.app.workreport.model.VisitList;

import java.util.List;
import java.util.Map;

import app.workreport.adapter.VisitItemAdapter;
import app.common.StringUtils;
import app.event.InvoiceSavedEvent;
import app.res5.StringIds;

@Route(path = "/workreport/visit")
public class ActivityVisit extends WorkReportBaseActivity<VisitItem> {

    private VisitList visitList;
    private VisitItemAdapter adapter;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ActivityVisit.class);
        activity.startActivity(intent);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place for anything the base class
        // does while creating.
        reportType = 2;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void initViews() {
        super.initViews();
        titleView.setText(StringIds.str_work_visit);
    }

    @Override
    protected final String getTitle2() {
        return getString(StringIds.str_work_visit_add);
    }

    @Override
    protected final void loadCachedData(String data) {
        visitList = JSON.parseObject(data, VisitList.class);
        if(visitList != null && visitList.list != null && visitList.list.size() != 0){
            typeListHead.showAddRecord(getString(StringIds.str_work_visit_add));
            typeListHead.setShowDraft(false);
            showRightButton();
            dataList.addAll(visitList.list);
            adapter = new VisitItemAdapter(this, dataList);
            listView.setAdapter(adapter);
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // Runs on every resume so the count follows drafts saved or removed while another screen
        // was in front. The key depends on reportType.
        String draftStr = SpUtil.getString(InvoiceSavedEvent.draftKey(reportType));

        if(!TextUtils.isEmpty(draftStr)){
            // Drafts are stored as one JSON object keyed by string; see VisitListTypeReference.
            Map<String, VisitItem> drafts = JSON.parseObject(draftStr, new VisitListTypeReference());
            if(drafts != null && drafts.size() != 0){
                // Three drafts give the label "(3)". A missing, empty or empty-object draft entry
                // clears the label.
                StringBuilder statusStr = StringUtils.newBuilder("(");
                typeListHead.setDraftCount(statusStr.append(drafts.size()).append(")").toString());
            }else{
                typeListHead.setDraftCount("");
            }
        }else{
            typeListHead.setDraftCount("");
        }
    }

    @Override
    protected final void onDataLoaded(JSONObject json) {
        typeListHead.showAddRecord(getString(StringIds.str_work_visit_add));

        // The draft entry is hidden once server data arrives, as it is for cached data.
        typeListHead.setShowDraft(false);
        visitList = JSON.toJavaObject(json, VisitList.class);

        // An empty first page detaches and drops the adapter, so a later first page creates a new
        // one. An empty later page keeps the rows already shown.
        if(visitList == null || visitList.list == null || visitList.list.size() == 0){
            if(pageNum > 1){
                onLoadFinished(false, false);
                return;
            }
            showEmptyState();
            listView.setAdapter(null);
            adapter = null;
            onLoadFinished(false, false);
            return;
        }

        if(pageNum == 1) {
            showRightButton();
            dataList.clear();
            dataList.addAll(visitList.list);
            if(adapter == null){
                adapter = new VisitItemAdapter(this, dataList);
                listView.setAdapter(adapter);
            }else{
                adapter.notifyDataSetChanged();
            }

            onLoadFinished(visitList.still == 1, true);
        }else {
            dataList.addAll(visitList.list);
            adapter.notifyDataSetChanged();
            onLoadFinished(visitList.still == 1, true);
        }
    }

    @Override
    protected final String getDetailId(int position) {
        return dataList.get(position).id;
    }

    @Override
    protected final void startFormWithTemplate(String template) {
        openTemplateEditor(template);
    }

    @Override
    protected final void startSingleTemplate(List<TemplateData> list) {
        // Uses only the first template, so the list must hold at least one entry.
        openTemplateEditor(list.get(0).temp_name);
    }

    private void openTemplateEditor(String template){
        Intent intent = createFormSubmitIntent();
        intent.putExtra("extra_temp_name", template);
        // The title is the notice_send text followed directly by the template name, with no
        // separator.
        intent.putExtra("extra_toptitle", getResources().getString(StringIds.notice_send) + template);
        // Forwarded unchanged from this activity's own launch intent, and null when that intent
        // never set it.
        intent.putExtra("extra_search_selectvalue", getIntent().getStringExtra("extra_search_selectvalue"));
        // 17 is the request code a result handler has to match.
        startActivityForResult(intent, 17);
    }
}
