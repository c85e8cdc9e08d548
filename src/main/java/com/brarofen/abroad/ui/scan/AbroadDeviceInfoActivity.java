/*
 * Shows the result of a serial-number search as a sectioned list. onCreate flattens the
 * AbroadSnSearchBean passed under extra_sn_search into one list: a header entry for each primary
 * item, followed by entries for its secondary items. That list goes to AbroadDeviceInfoAdapter in
 * a vertical RecyclerView.
 */
package com.brarofen.abroad.ui.scan;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.adapter.AbroadDeviceInfoAdapter;
import com.brarofen.abroad.model.AbroadSnSearchBean;
import com.brarofen.abroad.model.AbroadSnSearchSectionEntity;

import java.util.ArrayList;

import app.base.ImmersionActivity;
import app.clicklistener2.WorkReportClickDispatcher;
import app.common.CollectionUtil;

public class AbroadDeviceInfoActivity extends ImmersionActivity {
    public static final int DEFAULT_VALUE = 0;
    private TextView leftView;
    private TextView middleTitleView;
    private RecyclerView recyclerView;
    /**
     * Raw list, filled once in onCreate before the adapter is built; it mixes header entities
     * (flag true plus a title) with item entities.
     */
    private final ArrayList sectionList = new ArrayList();

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_device_info);
        // A missing extra or an empty bean list leaves sectionList empty, so the list area shows
        // nothing under the title.
        if (this.getIntent() != null) {
            AbroadSnSearchBean abroadSnSearchBean = this.getIntent().getParcelableExtra("extra_sn_search");
            if (abroadSnSearchBean != null && !CollectionUtil.isEmpty(abroadSnSearchBean.list)) {
                for (AbroadSnSearchBean.PrimaryBean primaryBean : abroadSnSearchBean.list) {
                    this.sectionList.add(new AbroadSnSearchSectionEntity(true, primaryBean.title));
                    // A primary item with no children still gets its header, e.g. primaries A with
                    // a1 and a2 and B with none give A, a1, a2, B.
                    if (CollectionUtil.isEmpty(primaryBean.list)) continue;
                    for (AbroadSnSearchBean.SecondaryBean secondaryBean : primaryBean.list) {
                        this.sectionList.add(new AbroadSnSearchSectionEntity(secondaryBean));
                    }
                }
            }
        }
        this.leftView = this.findViewById(R.id.tv_left);
        this.leftView.setOnClickListener(new WorkReportClickDispatcher(this, 17));
        this.middleTitleView = this.findViewById(R.id.tv_middle);
        this.middleTitleView.setText(R.string.str_device_info);
        this.recyclerView = this.findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AbroadDeviceInfoAdapter abroadDeviceInfoAdapter = new AbroadDeviceInfoAdapter(this.sectionList);
        this.recyclerView.setAdapter(abroadDeviceInfoAdapter);
    }
}
