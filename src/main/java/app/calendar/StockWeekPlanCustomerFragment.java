/*
 * Shows a paged list of customers (pageType 1) or partners (pageType 0) so the user can pick one
 * entry. onCreate reads the page type and the previously chosen number from the arguments.
 * onCreateView then builds the adapter over the shared dataList and loads the first page. Each
 * load-more gesture fetches the next page of 20. A response replaces the list on page 1 and is
 * appended on later pages, and the row matching oldCustomerNo is marked checked. Row taps go to
 * CustomerItemClickListener, and startSearch opens StockWeekPlanCustomerSearchAct for the same
 * page type.
 */
package app.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.activity.StockWeekPlanCustomerSearchAct;
import com.zenvarix.app.workreport.activity.StockWeekPlanCustomerSelectAct;
import com.zenvarix.app.workreport.adapter.StockWeekPlanCustomerAdapter;
import com.zenvarix.app.workreport.model.CustomerData;
import com.zenvarix.app.workreport.model.PartnerData;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;

import java.util.ArrayList;

import api.ApiServiceManager;
import app.base.BaseNetFragment;
import app.clicklistener2.ListClickDispatcher;
import app.res5.AppResources;

public class StockWeekPlanCustomerFragment<T> extends BaseNetFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private StockWeekPlanCustomerAdapter<T> adapter;
    private TextView searchView;

    /**
     * Package-visible so CustomerItemClickListener can read the tapped row. It is created once in
     * onCreate and handed to the adapter, so loads clear and refill this instance instead of
     * replacing it.
     */
    ArrayList dataList;
    /**
     * 1 loads customers and 0 loads partners; any other value makes loadData send nothing. It
     * stays 0 when the argument or the whole arguments bundle is missing.
     */
    private int pageType;
    /**
     * 1-based page index. It is raised before a load-more request and lowered again if that
     * request fails, so the next attempt asks for the same page.
     */
    private int pageNo = 1;
    /**
     * Total count from the last successful response, used by load-more to decide whether another
     * page exists.
     */
    private int total;
    StockWeekPlanCustomerSelectAct selectActivity;
    /**
     * Number of the entry chosen earlier, taken from the arguments. When it is null or empty, no
     * row is pre-checked and startSearch leaves it out.
     */
    private String oldCustomerNo;


    public interface SelectActivityHost<T> {
    }


    /**
     * Passes the loading string id only for page 1 and 0 for later pages. Each request asks for 20
     * rows.
     */
    private void loadData() {
        if (pageType == 1) {
            doNetRequest(ApiServiceManager.getInstance().getCrmService()
                            .getCustomerInfo("", pageNo, 20),
                    (pageNo == 1 ? AppResources.StringIds.loading : 0), new OblatixCallBack.IRequestResponse() {
                        @Override
                        public void onFail(String errorCode, String errorDesc, Object response) {
                            JSONObject json = (JSONObject) response ;
                            // Undoes the increment made in onBGARefreshLayoutBeginLoadingMore; on
                            // page 1 there was no increment, so nothing is undone.
                            if (pageNo > 1) pageNo--;
                            refreshLayout.endLoadingMore();
                        }

                        @Override
                        public void onSuccess(Object response) {
                            JSONObject json = (JSONObject) response ;
                            // Drops a response that arrives after the fragment is detached or its
                            // activity is finishing.
                            if (isDetached() || getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            if (json == null) {
                                return;
                            }
                            CustomerData data = JSON.toJavaObject(json,CustomerData.class);
                            total = data.total;
                            // Page 1 replaces the rows and later pages append; for example, total
                            // 45 arrives as pages of 20, 20 and 5.
                            if (pageNo == 1) {
                                ((ArrayList<T>) dataList).clear();
                            }
                            // Checks at most one row, the first on this page whose customer number
                            // equals oldCustomerNo. A match on a later page is checked when that
                            // page arrives.
                            if (!TextUtils.isEmpty(oldCustomerNo) && data.list != null) {
                                for(int i = 0; i<data.list.size();i++) {
                                    if(oldCustomerNo.equals(data.list.get(i).getCustomerNo())){
                                        data.list.get(i).setChecked(true);
                                        break;
                                    }
                                }
                            }
                            if (data.list != null) {
                                ((ArrayList<T>) dataList).addAll((ArrayList<T>) data.list);

                            }
                            // The adapter holds dataList itself, so one notifyDataSetChanged
                            // covers both the clear and the append.
                            adapter.notifyDataSetChanged();
                            refreshLayout.endLoadingMore();
                        }
                    });
        }else if (pageType == 0) {
            doNetRequest(ApiServiceManager.getInstance().getCrmService()
                            .getPartnerInfo("", pageNo, 20),
                    (pageNo == 1 ? AppResources.StringIds.loading : 0), new OblatixCallBack.IRequestResponse() {
                        @Override
                        public void onFail(String errorCode, String errorDesc, Object response) {
                            JSONObject json = (JSONObject) response ;
                            if (pageNo > 1) pageNo--;
                            refreshLayout.endLoadingMore();
                        }

                        @Override
                        public void onSuccess(Object response) {
                            JSONObject json = (JSONObject) response ;
                            if (isDetached() || getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            if (json == null) {
                                return;
                            }
                            PartnerData data = JSON.toJavaObject(json,PartnerData.class);
                            total = data.total;
                            if (pageNo == 1) {
                                ((ArrayList<T>) dataList).clear();
                            }
                            // Same marking as the customer branch, but it matches on the partner
                            // number.
                            if (!TextUtils.isEmpty(oldCustomerNo) && data.list != null) {
                                for(int i = 0; i<data.list.size();i++) {
                                    if(oldCustomerNo.equals(data.list.get(i).getPartnerNo())){
                                        data.list.get(i).setChecked(true);
                                        break;
                                    }
                                }
                            }
                            if (data.list != null) {
                                ((ArrayList<T>) dataList).addAll((ArrayList<T>) data.list);

                            }
                            adapter.notifyDataSetChanged();
                            refreshLayout.endLoadingMore();
                        }
                    });
        }
    }

    /**
     * Opens the search activity for a result with request code 16. It passes the page type, and
     * also oldCustomerNo when that is non-empty. The call goes through the activity, so the result
     * comes back to the host activity rather than to this fragment.
     */
    public static void startSearch(StockWeekPlanCustomerFragment fragment) {
        if (TextUtils.isEmpty(fragment.oldCustomerNo)) {
            ComponentActivity activity = fragment.getActivity();
            Intent intent = new Intent(activity, StockWeekPlanCustomerSearchAct.class);
            intent.putExtra("extra_search_type", fragment.pageType);
            activity.startActivityForResult(intent, 16);
        }else {
            ComponentActivity activity = fragment.getActivity();
            Intent intent = new Intent(activity, StockWeekPlanCustomerSearchAct.class);
            intent.putExtra("extra_search_type", fragment.pageType);
            intent.putExtra("extra_old_customer_no", fragment.oldCustomerNo);
            activity.startActivityForResult(intent, 16);
        }
    }

    @Override
    public final boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Another page exists only while the pages loaded so far cover fewer rows than total. With
        // total 45, pageNo 2 gives 40 < 45, so page 3 loads. pageNo 3 gives 60, so the method
        // returns false.
        if (pageNo * 20 < total) {
            pageNo++;
            loadData();
            return true;
        }
        return false;
    }

    /**
     * Pull-down refresh is disabled in onCreateView, so nothing needs to happen here.
     */
    @Override
    public final void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof StockWeekPlanCustomerSelectAct)
            selectActivity = (StockWeekPlanCustomerSelectAct) activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            BaseBundle arguments = getArguments();
            pageType = arguments.getInt("extra_page_type", 0);
            oldCustomerNo = arguments.getString("extra_old_customer_no");
        }
        // Must exist before onCreateView, which builds the adapter around it.
        dataList = new ArrayList<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(AppResources.LayoutRes.fragment_stock_week_plan_customer_select, container, false);
        searchView = contentView.findViewById(AppResources.ViewIds.tv_search);
        searchView.setOnClickListener(new ListClickDispatcher(this, 11));
        refreshLayout = contentView.findViewById(AppResources.ViewIds.bga_refresh_layout);
        recyclerView = contentView.findViewById(AppResources.ViewIds.recycler_view);
        RefreshHeaderHolder refreshHeaderHolder = new RefreshHeaderHolder(getActivity(), true);
        refreshLayout.setRefreshViewHolder(refreshHeaderHolder);
        refreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setDelegate(this);
        adapter = new StockWeekPlanCustomerAdapter<>(dataList);
        adapter.setOnItemClickListener(new CustomerItemClickListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        loadData();
        return contentView;
    }

}
