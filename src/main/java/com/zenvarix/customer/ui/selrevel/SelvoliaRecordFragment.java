/*
 * Flattens lists of SelvoliaBatchItem into header and SKU entries in a list shared with
 * SubStockRecordListAdapter. The first rows come from the fragment arguments; later pages come
 * from requestData, which uses the host activity's current year. setData replaces everything and
 * resets paging. updateLoadMoreState compares page times 10 with total to end or continue
 * load-more and to show or hide the footer date hint. Tapping a header row opens the lot detail,
 * and tapping a SKU row opens the material detail.
 */
package com.zenvarix.customer.ui.selrevel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ImmersiveBaseFragment;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import loadmore.CommonLoadMoreView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.customer.adapter.SubStockRecordListAdapter;
import com.zenvarix.customer.bean.SelvoliaBatchItem;
import com.zenvarix.customer.bean.StockMaterialItem;

import app.common.CollectionUtil;

import java.util.ArrayList;

/**
 * Shows selvolia batches as sections: one header row per lot, followed by that lot's SKU rows.
 * Further pages of 10 load on scroll.
 */
public class SelvoliaRecordFragment extends ImmersiveBaseFragment {

    private TextView footerHintView;
    private TextView timeHintView;
    private TextView noDataView;
    /**
     * Set only when the host is a SubDeviceSelvoliaAct; requestData and SKU-row clicks call it.
     */
    private SubDeviceSelvoliaAct activity;

    private RecyclerView recyclerView;
    SubStockRecordListAdapter adapter;
    /**
     * Counted from 1; each page holds 10 batches, the size both requestData and
     * updateLoadMoreState use.
     */
    private int page = 1;
    int total;
    private ArrayList<StockRecordSectionEntry> entries = new ArrayList<>();

    public void setData(ArrayList<SelvoliaBatchItem> list, int total) {
        // Calls on a detached fragment are ignored.
        if (isDetached()) return;
        // Resets paging, so the next load-more requests page 2.
        page = 1;
        this.total = total;
        if (CollectionUtil.isEmpty(list)) {
            // An empty list only switches to the empty view; entries and load-more state are left
            // as they were.
            showEmpty();
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            timeHintView.setVisibility(View.GONE);
            // Cleared first because buildEntries only appends.
            entries.clear();
            buildEntries(list);
            updateLoadMoreState();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SubDeviceSelvoliaAct) {
            this.activity = (SubDeviceSelvoliaAct)activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments; the initial total and the models are read from them before any
        // request.
        total = getArguments().getInt("extra_total_num");
        View view = inflater.inflate(LayoutRes.fragment_instock_record, null);
        recyclerView = view.findViewById(ResourceIds.recycle_instock);
        noDataView = view.findViewById(ResourceIds.tv_nodata);
        timeHintView = view.findViewById(ResourceIds.tv_record_timehint);
        View footer = LayoutInflater.from(getContext()).inflate(LayoutRes.selvolia_record_footer, null);
        footerHintView = footer.findViewById(ResourceIds.tv_time_hint);
        // The footer shows the active-time hint once no more pages remain.
        footerHintView.setText(
            getString(StringResources.selvolia_date_hint_normal, getArguments().getString("extra_active_time")));
        if (CollectionUtil.isEmpty(getArguments().getParcelableArrayList("extra_models"))) {
            showEmpty();
        } else {
            buildEntries(getArguments().getParcelableArrayList("extra_models"));
        }
        // The adapter shares the entries list, so later buildEntries calls followed by
        // notifyDataSetChanged reach the screen.
        adapter = new SubStockRecordListAdapter(entries);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows open the lot detail by lot code; SKU rows open the material detail
                // with the row's own SKU and lot code.
                if (entries.get(position).isHeader) {
                    Context context = getContext();
                    Intent intent = new Intent(context, SelvoliaRecordDetailAct.class);
                    intent.putExtra("extra_lotcode", entries.get(position).lotCode);
                    context.startActivity(intent);
                } else {
                    SelvoliaMaterialDetailAct.start(getContext(),
                            activity.getCurrentYear(), entries.get(position).t.skuNo, entries.get(position).lotCode);
                }
            }
        });
        // Runs after the adapter exists, since it calls loadMoreEnd or loadMoreComplete on it.
        updateLoadMoreState();
        adapter.addFooterView(footer);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so requestData sends the new page
                // number.
                page += 1;
                requestData(SelvoliaRecordFragment.this);
            }
        }, recyclerView);
        adapter.setLoadMoreView(new CommonLoadMoreView(getContext()));
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        return view;
    }

    final void updateLoadMoreState() {
        // Example: with total 25, page 1 gives 10 < 25 and load-more continues; page 3 gives 30 ≥
        // 25, so load-more ends and the footer hint shows. A total of 0 ends it at once.
        if (page * 10 >= total) {
            footerHintView.setVisibility(View.VISIBLE);
            adapter.loadMoreEnd();
        } else {
            footerHintView.setVisibility(View.GONE);
            adapter.loadMoreComplete();
        }
    }

    final void buildEntries(ArrayList<SelvoliaBatchItem> list) {
        // A null list adds nothing.
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            SelvoliaBatchItem record = list.get(i);
            StockRecordSectionEntry header =
                new StockRecordSectionEntry(true, record.lotCode, record.date, record.sourceType, record.numModel);
            entries.add(header);
            // Each SKU row records whether it is its lot's last one: with three SKUs, only j = 2
            // gets true.
            for (int j = 0; j < record.skuModels.size(); j++) {
                StockRecordSectionEntry e =
                    new StockRecordSectionEntry(record.lotCode, j == record.skuModels.size() - 1, record.skuModels.get(j));
                entries.add(e);
            }
        }
    }

    private void showEmpty() {
        recyclerView.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
        timeHintView.setText(
            getString(StringResources.selvolia_date_hint, getArguments().getString("extra_active_time")));
        timeHintView.setVisibility(View.VISIBLE);
        // The footer hint stays hidden in the empty state, where the separate time hint is shown.
        footerHintView.setVisibility(View.GONE);
    }

    /**
     * Requests the page currently held in the fragment's page field for the host activity's year;
     * SelvoliaRecordCallback handles the response.
     */
    static void requestData(final SelvoliaRecordFragment fragment) {

        BaseJavaService service = RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class);

        fragment.doNetRequest(service.getSelreVelSelvoliaData(
            fragment.activity.getCurrentYear(), SessionManager.getInstance().getShopCode(),
            fragment.page, 10, SessionManager.getInstance().getInitInfo().partnerCode
        ), new SelvoliaRecordCallback(fragment));

    }

    /**
     * A header entry carries the lot code, the date as its header text, the source type and the
     * counts; an item entry carries the lot code, the last-in-section flag and the SKU item.
     */
    public static class StockRecordSectionEntry extends SectionEntity<StockMaterialItem> {

        public String lotCode;
        public String sourceType;
        public SelvoliaBatchItem.NumModelBean numModelBean;
        public boolean isLastItemInSection;

        public StockRecordSectionEntry(boolean isHeader, String lotCode, String header, String sourceType,
                                       SelvoliaBatchItem.NumModelBean numModelBean) {
            // The date string becomes the section's header text; isLastItemInSection stays false
            // for header entries.
            super(isHeader, header);
            this.lotCode = lotCode;
            this.sourceType = sourceType;
            this.numModelBean = numModelBean;
        }

        public StockRecordSectionEntry(String lotCode, boolean isLastItemInSection, StockMaterialItem item) {
            super(item);
            this.lotCode = lotCode;
            this.isLastItemInSection = isLastItemInSection;
        }
    }
}
