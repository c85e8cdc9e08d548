/*
 * Shows scan records for one activity uuid in pages of 20, filtered by the date range and person
 * in the activity-scoped SaleIncentiveViewModel. pageNo is the one page whose reply may be
 * applied. A date or person change, or a SaleRecordRefreshEvent, resets it to 1; scrolling to the
 * end advances it while hasMore is set. loadRecords snapshots pageNo so that replies for a
 * superseded page are dropped, and a failed or empty reply steps pageNo back so the same page is
 * asked for again.
 */
package com.brarofen.abroad.ui.incentive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.network.ApiClient;
import app.base.ImmersiveBaseFragment;
import event.SaleRecordRefreshEvent;
import loadmore.CommonLoadMoreView;
import viewmodel.SaleIncentiveViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brarofen.abroad.R;
import com.brarofen.abroad.adapter.SaleScanRecordAdapter;
import com.brarofen.abroad.model.SaleScanRecordBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleScanRecordFragment extends ImmersiveBaseFragment {
    private final ArrayList items = new ArrayList<>();
    private RecyclerView recyclerView;
    private SaleScanRecordAdapter adapter;
    private String activityUuid;
    /**
     * 1-based number of the page last requested; page 1 replaces the list, and later pages append
     * to it.
     */
    private int pageNo = 1;
    /**
     * Set from the reply's total in showRecords; it is false until the first reply, so an early
     * load-more ends the list.
     */
    private boolean hasMore;
    private SaleIncentiveViewModel viewModel;

    public SaleScanRecordFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_abroad_sale_scan_record, container, false);
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            activityUuid = getArguments().getString("extra_activity_uuid");
        }
        recyclerView = view.findViewById(R.id.recycler_view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new SaleScanRecordAdapter(items);
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> openRecordDetail(this, position));
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CommonLoadMoreView(getActivity()));
        adapter.setOnLoadMoreListener(() -> loadNextPage(this), recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty_sale_incentive, recyclerView);
        adapter.getEmptyView().setVisibility(View.GONE);

        viewModel = new ViewModelProvider(requireActivity()).get(SaleIncentiveViewModel.class);
        viewModel.dateRangeLiveData.observe(getViewLifecycleOwner(), value -> restartRecords(this));
        viewModel.peopleLiveData.observe(getViewLifecycleOwner(), value -> refreshRecords(this));
        loadRecords();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SaleRecordRefreshEvent event) {
        // A posted refresh, such as the one sent after a voucher upload, restarts at page 1 so the
        // list is rebuilt.
        pageNo = 1;
        loadRecords();
    }

    public static void restartRecords(SaleScanRecordFragment fragment) {
        fragment.pageNo = 1;
        fragment.loadRecords();
    }

    public static void loadNextPage(SaleScanRecordFragment fragment) {
        if (fragment.hasMore) {
            // pageNo moves before the request so that the reply, which is checked against it, is
            // accepted; a failed reply steps it back.
            fragment.pageNo++;
            fragment.loadRecords();
        } else {
            // There are no further pages, so the adapter shows its end state instead of making a
            // request.
            fragment.adapter.loadMoreEnd();
        }
    }

    public static void refreshRecords(SaleScanRecordFragment fragment) {
        fragment.pageNo = 1;
        fragment.loadRecords();
    }

    private void loadRecords() {
        // Example: page 2 is in flight when the date range changes and pageNo becomes 1. The page
        // 2 reply then sees requestedPage 2 against pageNo 1 and is dropped, so it cannot append
        // to the new list.
        final int requestedPage = pageNo;
        doNetRequest(ApiClient.getService().getScanProductsRecords(pageNo, 20,
                viewModel.dateRangeLiveData.getValue() == null ? null : viewModel.dateRangeLiveData.getValue().start,
                viewModel.dateRangeLiveData.getValue() == null ? null : viewModel.dateRangeLiveData.getValue().end,
                viewModel.peopleLiveData.getValue() == null ? null : viewModel.peopleLiveData.getValue().username, activityUuid
        ), new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || isDetached())
                    return;
                if (requestedPage != pageNo) return;
                // The empty layout is revealed on the first reply of any kind, so it stays hidden
                // during the initial load.
                adapter.getEmptyView().setVisibility(View.VISIBLE);
                if (response == null) {
                    // Stepping back lets the next load-more ask for the same page again: after
                    // page 3 fails, pageNo returns to 2 and the next scroll requests page 3. Page
                    // 1 stays at 1.
                    if (pageNo > 1) pageNo--;
                    adapter.loadMoreFail();
                    return;
                }
                SaleScanRecordBean data = JSON.toJavaObject(response, SaleScanRecordBean.class);
                if (data == null) {
                    if (pageNo > 1) pageNo--;
                    adapter.loadMoreFail();
                    return;
                }
                showRecords(SaleScanRecordFragment.this, data);
            }

            @Override
            public void onFail(String code, String msg, JSONObject errorT) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || isDetached())
                    return;
                if (requestedPage != pageNo) return;
                if (pageNo > 1) pageNo--;
                adapter.loadMoreFail();
                adapter.getEmptyView().setVisibility(View.VISIBLE);
            }
        });
    }

    static void showRecords(final SaleScanRecordFragment fragment, final SaleScanRecordBean data) {
        // Example with a total of 45: on page 2, 45 > 40 keeps hasMore true; on page 3, 45 > 60 is
        // false, so the next loadNextPage ends the list.
        fragment.hasMore = data.total > fragment.pageNo * 20;
        if (fragment.pageNo == 1) {
            fragment.items.clear();
        }
        if (!app.common.CollectionUtil.isEmpty(data.list)) {
            fragment.items.addAll(data.list);
        }
        fragment.adapter.notifyDataSetChanged();
        fragment.adapter.loadMoreComplete();
    }

    public static void openRecordDetail(final SaleScanRecordFragment fragment, int position) {
        // Rows are ScanRecordBean entries taken from data.list; the record id and activityUuid
        // open the detail screen.
        String id = ((SaleScanRecordBean.ScanRecordBean) fragment.items.get(position)).id;
        SaleRecordDetailAct.launch(fragment.getActivity(), fragment.activityUuid, id);
    }
}
