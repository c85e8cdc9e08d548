/*
 * Lists the serial numbers of one SKU on the material detail screen, in one of two modes chosen by
 * the "extra_online_tag" argument. In online mode (tag "1"), the first serials and the count come
 * from the arguments and no request is made at creation. Otherwise the fragment fetches page 1
 * itself, using the lot code, year and SKU number from the hosting activity's intent. Further
 * pages load 20 at a time on load-more and are appended to snList; pageIndex is advanced before
 * each request and rolled back when a later page fails.
 */
package app.selvolia;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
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
import com.zenvarix.customer.adapter.SelrevelSelvoliaSnListAdapter;
import com.zenvarix.customer.bean.SkuDetailData;
import com.zenvarix.customer.ui.selrevel.SelvoliaMaterialDetailAct;

import loadmore.CommonLoadMoreView;

import java.util.ArrayList;

import app.res9.LayoutRes;
import app.res9.ResourceIds;

public class SelvoliaSnListFragment extends ImmersiveBaseFragment {
    private RecyclerView recyclerView;
    private NestedScrollView emptyView;

    private SelrevelSelvoliaSnListAdapter snAdapter;
    /**
     * True only when the tag argument equals "1"; it also selects the "1" or "0" flag sent with
     * each request.
     */
    private boolean isOnline;
    private ArrayList<String> snList = new ArrayList<>();
    private SelvoliaMaterialDetailAct detailAct;
    /**
     * Total serial count: set from the arguments in online mode and replaced by each response's
     * count.
     */
    private int onlineCount;
    private int pageIndex = 1;

    /**
     * The tag travels as a string and is compared with "1" in onCreate; any other value, or null,
     * means offline.
     */
    public static SelvoliaSnListFragment newInstance(String isOnline, ArrayList<String> sns,
                int onlineCount) {
        SelvoliaSnListFragment snListFragment = new SelvoliaSnListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_online_tag", isOnline);
        bundle.putStringArrayList("extra_sns", sns);
        bundle.putInt("extra_online_count", onlineCount);
        snListFragment.setArguments(bundle);
        return snListFragment;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Offline loading reads its request extras from this host, so it needs an
        // SelvoliaMaterialDetailAct.
        if (activity instanceof SelvoliaMaterialDetailAct) {
            detailAct = (SelvoliaMaterialDetailAct) activity;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && "1".equals(getArguments().getString("extra_online_tag"))) {
            this.isOnline = true;
        }
        if (this.isOnline) {
            // Read only in online mode; offline it stays 0 until the first response sets it.
            onlineCount = getArguments().getInt("extra_online_count");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.fragment_selvolia_seriallist, null);
        this.snAdapter = new SelrevelSelvoliaSnListAdapter(this.snList);
        this.snAdapter.setEnableLoadMore(true);
        this.snAdapter.setLoadMoreView(new CommonLoadMoreView(getContext()));
        this.snAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                ++pageIndex;
                loadData();
            }
        }, recyclerView);
        this.emptyView = rootView.findViewById(ResourceIds.nested_none);
        this.recyclerView = rootView.findViewById(ResourceIds.recycle_serial);
        // Cleared here because, unlike the SKU list, responses only append and never reset the
        // list.
        snList.clear();
        if (isOnline) {
            // In online mode, a later load-more asks for page 2 with the online flag and appends
            // it after these argument entries.
            snList.addAll(getArguments().getParcelableArrayList("extra_sns"));
            if (onlineCount == 0) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            // Offline loading always starts from page 1 when the view is created.
            pageIndex = 1;
            loadData();
        }
        recyclerView.setAdapter(this.snAdapter);
        return rootView;
    }

    private void loadData() {
        doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(),
                    BaseJavaService.class).getSingleSkuDetail(
                    SessionManager.getInstance().getShopCode(),
                    detailAct.getIntent().getStringExtra("extra_lotcode"),
                    detailAct.getIntent().getStringExtra("extra_year"),
                    detailAct.getIntent().getStringExtra("extra_skuno"),
                    isOnline ? "1" : "0", pageIndex, 20,
                    SessionManager.getInstance().getInitInfo().partnerCode),
                    new OblatixCallBack.IRequestResponse() {
                @Override
                public void onSuccess(Object success) {
                    // Unlike the SKU list, this checks only detachment, not whether an activity is
                    // present.
                    if (success != null && !isDetached()) {
                        SkuDetailData skuDatail = JSON.toJavaObject((JSONObject) success, SkuDetailData.class);
                        onlineCount = skuDatail.dataModel.count;
                        // With 45 serials, page 2 gives 40 < 45 and keeps load-more on, while page
                        // 3 gives 60 >= 45 and ends it.
                        if (pageIndex * 20 >= onlineCount) {
                            snAdapter.loadMoreEnd();
                        } else {
                            snAdapter.loadMoreComplete();
                        }
                        snList.addAll(skuDatail.dataModel.sns);
                        snAdapter.notifyDataSetChanged();
                        // The empty view is only ever shown, never hidden again, anywhere in this
                        // class.
                        if (onlineCount == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onFail(String errorNo, String msg, Object obj) {
                    // A failed later page is requested again on the next load-more; page 1 stays
                    // at 1.
                    if (pageIndex > 1) {
                        --pageIndex;
                    }
                    if (!isDetached()) {
                        snAdapter.loadMoreComplete();
                    }
                }
            });
    }
}
