/*
 * Shows a read-only list of report receivers passed in the launching intent, with a hint when
 * there are none. Everything happens in onCreate: the list is read, the adapter is built from it,
 * and the hint is shown for an empty list.
 */
package com.zenvarix.app.workreport.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.app.workreport.adapter.reportlist.PeopleListAdapter;
import com.zenvarix.app.workreport.model.PeopleItem;

import java.util.Collections;
import java.util.List;

import app.base.BaseActivity;
import app.clicklistener2.ResultClickDispatcher;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;

public class DefaultReceiverAct extends BaseActivity {
    public static final int defaultValue = 0;
    private List<PeopleItem> receivers;
    private RecyclerView recyclerView;
    private TextView backView;
    private TextView titleView;
    private TextView emptyHintView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(LayoutRes.activity_default_receiver);
        // A missing extra yields null. It is replaced with an immutable empty list so the adapter
        // and the isEmpty check never see null.
        this.receivers = this.getIntent().getParcelableArrayListExtra("extra_peoples");
        if (this.receivers == null) {
            this.receivers = Collections.emptyList();
        }

        this.backView = this.findViewById(ViewIds.tv_left);
        this.backView.setOnClickListener(new ResultClickDispatcher(this, 5));
        this.titleView = this.findViewById(ViewIds.tv_middle);
        this.titleView.setText(StringIds.report_receiver);
        this.emptyHintView = this.findViewById(ViewIds.tv_none_hint);
        this.recyclerView = this.findViewById(ViewIds.recyclerView_people);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);
        PeopleListAdapter peopleAdapter = new PeopleListAdapter(this.receivers);
        this.recyclerView.setAdapter(peopleAdapter);
        // The hint is only ever made visible here and never hidden, so for a non-empty list its
        // visibility comes from the layout.
        if (this.receivers.isEmpty()) {
            this.emptyHintView.setVisibility(View.VISIBLE);
        }
    }
}
