/*
 * Shows a paged list of contacts filtered by the partner and customer numbers taken from the
 * launching intent, and returns the picked contact's name as the activity result. parseIntent
 * stores the tag and both numbers. loadData asks the presenter for the current page using them.
 * Responses arrive in onDataLoaded, which turns the JSON into ContactData, resets or extends the
 * shared contacts list and refreshes the adapter. hasMoreData compares the rows requested so far
 * with the reported total, and dismissLoading stops both refresh indicators.
 */
package com.zenvarix.app.workreport.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvarix.app.workreport.adapter.CrmContactListAdapter;
import com.zenvarix.app.workreport.model.ContactData;
import com.zenvarix.app.workreport.model.ContactInfo;

import java.util.ArrayList;

import app.base.BaseRefreshActivity;
import app.clicklistener.ViewClickListener;
import app.callback.CrmContactView;
import app.workreport.presenter.CrmContactPresenter;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.flutter.bridge.ListenerForwarder;

@Route(
        path = "/workreport/contact"
)
public class CrmContactAct extends BaseRefreshActivity implements CrmContactView {
    public static final int defaultValue = 0;
    private String searchTag;
    /**
     * Final and only changed in place: it is cleared when page 1 arrives and appended to for later
     * pages. The adapter is built from it in onCreate and notified after each change.
     */
    private final ArrayList<ContactInfo> contacts = new ArrayList();
    private CrmContactListAdapter adapter;
    private RecyclerView recyclerView;
    private TextView emptyView;
    /**
     * Total count from the latest response. It is read only by hasMoreData.
     */
    private int totalCount;
    private CrmContactPresenter presenter;
    private String customerNo;
    private String partnerNo;

    // Returns the chosen contact to the caller.
    public static void selectContact(CrmContactAct act, int position) {
        // position indexes the contacts list directly, so a position past the loaded rows throws
        // IndexOutOfBoundsException.
        ContactInfo info = act.contacts.get(position);
        Intent intent = new Intent();
        intent.putExtra("extra_search_tag", act.searchTag);
        // Only the person's name is returned. Unlike the customer and partner pickers, no
        // selected-number extra is added.
        intent.putExtra("extra_search_selectvalue", info.getContactPersonName());
        // The tag is echoed back so the caller can tell which field the chosen value belongs to.
        act.setResult(Activity.RESULT_OK, intent);
        // The result must be set before finish so the caller receives it.
        act.finish();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.activity_contact_crm;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The presenter has to exist before loadData can run, so it is created ahead of any
        // refresh.
        this.presenter = new CrmContactPresenter(this, this);
        this.emptyView = this.findViewById(ViewIds.tv_nodata);
        this.recyclerView = this.findViewById(ViewIds.recycler_view);
        TextView leftView = this.findViewById(ViewIds.tv_left);
        leftView.setText(StringIds.str_cancel);
        leftView.setOnClickListener(new ViewClickListener(this, 8));
        ((TextView)this.findViewById(ViewIds.tv_middle)).setText(StringIds.str_choose_partner);
        this.adapter = new CrmContactListAdapter(this.contacts);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new ListenerForwarder(this, 4));
        // onCreate makes no direct presenter call and begins a refresh instead, unlike the other
        // pickers, which request their first page themselves.
        this.refreshLayout.beginRefreshing();
    }

    @Override
    protected void parseIntent() {
        this.searchTag = this.getIntent().getStringExtra("extra_search_tag");
        this.partnerNo = this.getIntent().getStringExtra("extra_crm_partner_no");
        // getStringExtra gives null for a missing extra. Either number may be null and is passed
        // to the presenter unchanged.
        this.customerNo = this.getIntent().getStringExtra("customerno");
    }

    @Override
    protected void loadData() {
        this.presenter.loadCrmContacts(this.partnerNo, this.customerNo, this.pageIndex, this.pageSize);
    }

    @Override
    protected int getRefreshLayoutId() {
        return ViewIds.refresh_layout;
    }

    @Override
    protected boolean hasMoreData() {
        // pageIndex times pageSize is the number of rows requested so far. With pageSize 20 and
        // pageIndex 2 that is 40: a total of 45 gives 40 < 45, so another page exists, while a
        // total of 40 stops paging.
        return this.pageIndex * this.pageSize < this.totalCount;
    }

    @Override
    public void dismissLoading() {
        // Touching the refresh views is skipped once the activity is finishing.
        if (!this.isFinishing()) {
            this.refreshLayout.endRefreshing();
            this.refreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onDataLoaded(JSONObject data) {
        if (!this.isFinishing()) {
            if (data != null) {
                // fastjson maps the response onto ContactData. A null payload is ignored, and a
                // null conversion result skips the list update.
                ContactData contactData = JSON.toJavaObject(data, ContactData.class);
                this.refreshLayout.endRefreshing();
                this.refreshLayout.endLoadingMore();
                if (contactData != null) {
                    this.totalCount = contactData.total;
                    // Page 1 means a fresh load. Old rows are dropped and the empty label shows
                    // only for a zero total. Later pages only append.
                    if (this.pageIndex == 1) {
                        this.contacts.clear();
                        if (this.totalCount == 0) {
                            this.emptyView.setVisibility(View.VISIBLE);
                            this.emptyView.setText(StringIds.str_no_partner);
                        } else {
                            this.emptyView.setVisibility(View.GONE);
                        }
                    }

                    // A null list adds nothing, but the adapter is still notified.
                    if (contactData.list != null) {
                        this.contacts.addAll(contactData.list);
                    }

                    this.adapter.notifyDataSetChanged();
                }

            }
        }
    }
}
