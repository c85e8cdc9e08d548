/*
 * Shows a paged list of stock material items for the hosting activity's current year, fetched 20
 * per page from the mall gateway. The adapter is built over materialItems and given that same list
 * after each load, while pageIndex tracks the last page requested. Refresh resets it to 1, a
 * load-more increments it, and a failed later page rolls it back. Nothing here starts the first
 * load: refresh must be called after onCreateView, since the response handler writes to the
 * recycler and empty views. Tapping an item opens the detail screen for its SKU number.
 */
package app.selvolia;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ImmersiveBaseFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.customer.adapter.SelrevelSelvoliaListAdapter;
import com.zenvarix.customer.bean.SelvoliaSkuData;
import com.zenvarix.customer.bean.StockMaterialItem;
import com.zenvarix.customer.ui.selrevel.SelvoliaMaterialDetailAct;
import com.zenvarix.customer.ui.selrevel.SubDeviceSelvoliaAct;

import loadmore.CommonLoadMoreView;

import java.util.ArrayList;

import app.res9.LayoutRes;
import app.res9.ResourceIds;

public class SelvoliaSkuListFragment extends ImmersiveBaseFragment {

    private RecyclerView recyclerView;
    private TextView emptyView;

    private SelrevelSelvoliaListAdapter adapter;
    private int totalCount;
    /**
     * Accumulates all loaded pages in order and is handed to the adapter both at creation and
     * after each successful load.
     */
    private ArrayList<StockMaterialItem> materialItems = new ArrayList<>();
    private SubDeviceSelvoliaAct selvoliaAct;
    /**
     * One-based number of the most recently requested page.
     */
    private int pageIndex = 1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Needs a SubDeviceSelvoliaAct host, because loading and item clicks read its current
        // year.
        if (activity instanceof SubDeviceSelvoliaAct) {
            selvoliaAct = (SubDeviceSelvoliaAct) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.fragment_materiallist, null);
        recyclerView = rootView.findViewById(ResourceIds.recycle_instock);
        adapter = new SelrevelSelvoliaListAdapter(materialItems);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the host's current year, the tapped item's SKU number and an empty last
                // argument.
                SelvoliaMaterialDetailAct.start(getActivity(),
                            selvoliaAct.getCurrentYear(), materialItems.get(position).skuNo, "");
            }
        });
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CommonLoadMoreView(getContext()));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before loading so the request asks for the next page; onFail undoes
                // this if the request fails.
                ++pageIndex;
                loadData();
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        emptyView = rootView.findViewById(ResourceIds.tv_nodata);
        return rootView;
    }

    private void loadData() {
        // Page size is fixed at 20 here and must match the 20 used below to decide when loading
        // ends.
        doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(),
                    BaseJavaService.class).getSelreVelSelvoliaDataBySku(
                    selvoliaAct.getCurrentYear(),
                    SessionManager.getInstance().getShopCode(), pageIndex, 20,
                    SessionManager.getInstance().getInitInfo().partnerCode),
                    new OblatixCallBack.IRequestResponse() {
                @Override
                public void onSuccess(Object success) {
                    // Responses that arrive after the fragment is detached, or while it has no
                    // activity, are dropped.
                    if (success != null && !isDetached() && getActivity() != null) {
                        SelvoliaSkuData data = JSON.toJavaObject((JSONObject) success, SelvoliaSkuData.class);
                        totalCount = data.count;
                        if (pageIndex == 1) {
                            materialItems.clear();
                            // An empty first page shows the empty view and returns before adding
                            // items or touching the load-more state.
                            if (data.count == 0) {
                                recyclerView.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                                return;
                            }
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        }
                        materialItems.addAll(data.dataModel.skuModels);
                        adapter.setNewData(materialItems);
                        // Loading ends once pages times 20 reach the total: with 45 items, page 2
                        // gives 40 < 45 and stays open, while page 3 gives 60 >= 45 and ends.
                        if (pageIndex * 20 >= totalCount) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                }

                @Override
                public void onFail(String errorNo, String msg, Object obj) {
                    // A failed later page is requested again on the next load-more.
                    if (pageIndex > 1) {
                        --pageIndex;
                    }
                    if (!isDetached() && getActivity() != null) {
                        adapter.loadMoreComplete();
                    }
                }
            });
    }

    public final void refresh() {
        if (isDetached()) {
            return;
        }
        // Resetting to 1 makes the next success clear the accumulated items before adding the
        // first page.
        pageIndex = 1;
        loadData();
    }
}
