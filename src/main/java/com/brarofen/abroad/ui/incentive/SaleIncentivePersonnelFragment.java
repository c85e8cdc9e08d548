/*
 * Lists the partner's staff in a pull-to-refresh list and publishes the tapped person to the
 * activity-scoped SaleIncentiveViewModel. Loading runs only through the refresh layout:
 * beginRefreshing at the end of onViewCreated calls the delegate. The delegate requests the staff
 * list for the session's partnerCode with a PeopleListCallback, which ends the refresh state and
 * calls showPersonnel. Load-more is refused, so each result replaces the list as a whole.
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
import viewmodel.SaleIncentiveViewModel;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zenvarix.app.workreport.model.PeopleItem;
import com.zenvarix.app.workreport.model.PeopleListData;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;
import com.brarofen.abroad.R;
import com.brarofen.abroad.adapter.SaleIncentivePersonnelAdapter;

import java.util.ArrayList;

/**
 * 销售激励人员Fragment
 */
public class SaleIncentivePersonnelFragment extends ImmersiveBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Backing list shared with the adapter; it holds PeopleItem entries, which selectPerson casts.
     */
    private final ArrayList items = new ArrayList<>();
    /**
     * Package-private so that PeopleListCallback can end refreshing and toggle the empty view.
     */
    BGARefreshLayout refreshLayout;
    TextView emptyView;
    private RecyclerView recyclerView;
    private SaleIncentivePersonnelAdapter adapter;
    private ViewModelProvider viewModelProvider;

    public SaleIncentivePersonnelFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_abroad_sale_incentive_personnel, container, false);
        Bundle bundle = getArguments();
        refreshLayout = view.findViewById(R.id.bga_refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyView = view.findViewById(R.id.tv_no_data);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new SaleIncentivePersonnelAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> selectPerson(this, position));

        RefreshHeaderHolder refreshViewHolder = new RefreshHeaderHolder(getActivity(), true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // The delegate receives the layout's begin-refresh and begin-load-more callbacks.
        refreshLayout.setDelegate(this);

        // Built on the host activity so selectPerson reaches the same SaleIncentiveViewModel
        // instance that the other fragments read.
        viewModelProvider = new ViewModelProvider(getActivity());
        // Starts the first load; without it, the list stays empty until the user pulls to refresh.
        refreshLayout.beginRefreshing();
    }

    public static void selectPerson(SaleIncentivePersonnelFragment fragment, int position) {
        SaleIncentiveViewModel model = fragment.viewModelProvider.get(SaleIncentiveViewModel.class);
        // setValue runs on the main thread, as LiveData requires, because this call comes from a
        // click. The statistics and record fragments observe this value and reload for the new
        // username.
        model.peopleLiveData.setValue((PeopleItem) fragment.items.get(position));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load, so no paging request is
        // made.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        doNetRequest(ApiClient.getService().getStaffList(SessionManager.getInstance().getInitInfo().partnerCode), new PeopleListCallback(this));
    }

    /**
     * A null result leaves the current rows and the empty view untouched. Otherwise the rows are
     * replaced, and the empty view shows only when no rows came back.
     */
    static void showPersonnel(final SaleIncentivePersonnelFragment fragment, final PeopleListData data) {
        if (data != null) {
            fragment.items.clear();
            if (!app.common.CollectionUtil.isEmpty(data.list)) {
                fragment.items.addAll(data.list);
            }
            fragment.adapter.notifyDataSetChanged();
            if (fragment.items.size() == 0) {
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyView.setVisibility(View.GONE);
            }
        }
    }
}
