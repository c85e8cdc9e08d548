/*
 * Shows per-activity sales statistics: a header with the total device count above a list of
 * entries. The data is fetched for the current activity uuid and filtered by the date range and
 * person held in the activity-scoped SaleIncentiveViewModel. Every trigger runs the same
 * loadStatistics request: first view creation, a change to either LiveData, or a
 * SaleRecordRefreshEvent on the main thread. Its callback fills the shared items list through
 * updateStatistics, and each load replaces the whole list because there is no paging.
 */
package com.brarofen.abroad.ui.incentive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.network.ApiClient;
import app.base.ImmersiveBaseFragment;
import event.SaleRecordRefreshEvent;
import viewmodel.SaleIncentiveViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brarofen.abroad.R;
import com.brarofen.abroad.adapter.SaleActStatisticAdapter;
import com.brarofen.abroad.model.SaleActStatisticBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleActStatisticFragment extends ImmersiveBaseFragment {
    /**
     * This is the same list instance the adapter was built with, so updateStatistics mutates it in
     * place and then notifies the adapter.
     */
    private final ArrayList items = new ArrayList<>();
    private String activityUuid;
    private RecyclerView recyclerView;
    private TextView headerCountText;
    private SaleActStatisticAdapter adapter;
    private SaleIncentiveViewModel viewModel;

    public SaleActStatisticFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_abroad_sale_act_statistic, container, false);
        // Registration is paired with the unregister in onDestroyView, so each created view
        // registers once; greenrobot EventBus throws if the same subscriber is registered twice.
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
        adapter = new SaleActStatisticAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty_sale_incentive, recyclerView);
        // The empty layout and the header below stay hidden until the first response, so neither
        // shows during the initial load; both callbacks make them visible.
        adapter.getEmptyView().setVisibility(View.GONE);

        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_abroad_sale_act_statistic, null);
        headerCountText = header.findViewById(R.id.tv_header);
        adapter.setHeaderView(header);
        adapter.getHeaderLayout().setVisibility(View.GONE);

        // The ViewModel is scoped to the activity, so the person chosen in the personnel fragment
        // and the date filter reach this fragment. An observer on a LiveData that already holds a
        // value fires when the view starts, which issues another load besides the one below.
        viewModel = new ViewModelProvider(requireActivity()).get(SaleIncentiveViewModel.class);
        viewModel.dateRangeLiveData.observe(getViewLifecycleOwner(), value -> reloadData(this));
        viewModel.peopleLiveData.observe(getViewLifecycleOwner(), value -> refreshData(this));
        loadStatistics();
    }

    public static void reloadData(SaleActStatisticFragment fragment) {
        fragment.loadStatistics();
    }

    private void loadStatistics() {
        // Unset filters go out as null: with no date range, start and end are null, and with no
        // chosen person, username is null.
        doNetRequest(ApiClient.getService().getScanProductsStatistics(viewModel.dateRangeLiveData.getValue() == null ? null : viewModel.dateRangeLiveData.getValue().start,
                viewModel.dateRangeLiveData.getValue() == null ? null : viewModel.dateRangeLiveData.getValue().end,
                viewModel.peopleLiveData.getValue() == null ? null : viewModel.peopleLiveData.getValue().username, activityUuid
        ), new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || isDetached())
                    return;
                adapter.getEmptyView().setVisibility(View.VISIBLE);
                adapter.getHeaderLayout().setVisibility(View.VISIBLE);
                // A null body, or a body that fastjson cannot turn into a bean, marks the
                // adapter's load as failed and leaves the list unchanged.
                if (response == null) {
                    adapter.loadMoreFail();
                    return;
                }
                SaleActStatisticBean bean = JSON.toJavaObject(response, SaleActStatisticBean.class);
                if (bean == null) {
                    adapter.loadMoreFail();
                    return;
                }
                updateStatistics(SaleActStatisticFragment.this, bean);
            }

            @Override
            public void onFail(String code, String msg, JSONObject errorT) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || isDetached())
                    return;
                // Same outcome as an empty body: the old rows stay, and the empty layout and
                // header become visible.
                adapter.loadMoreFail();
                adapter.getEmptyView().setVisibility(View.VISIBLE);
                adapter.getHeaderLayout().setVisibility(View.VISIBLE);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SaleRecordRefreshEvent event) {
        loadStatistics();
    }

    public static void refreshData(SaleActStatisticFragment fragment) {
        fragment.loadStatistics();
    }

    static void updateStatistics(final SaleActStatisticFragment fragment,
                                 final SaleActStatisticBean data) {
        // The header reads as the label string, a colon and the count; for example, a deviceCount
        // of 12 gives "<label>: 12".
        fragment.headerCountText.setText(fragment.getString(R.string.sale_incentive_device_total_count) + ": " + data.deviceCount);

        fragment.items.clear();
        // A null or empty list leaves items empty after the clear above, so the previous rows
        // disappear.
        if (!app.common.CollectionUtil.isEmpty(data.list)) {
            fragment.items.addAll(data.list);
        }
        fragment.adapter.notifyDataSetChanged();
        fragment.adapter.loadMoreComplete();
    }
}
