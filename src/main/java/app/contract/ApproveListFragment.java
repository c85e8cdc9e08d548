/*
 * Paged approval list. Its kind comes from the "type" argument: 1 and 2 choose the adapter and the
 * empty-view hint. Pages come from AbroadService.queryApproveList. A refresh resets to page 1 and
 * replaces the rows, while load-more raises pageIndex and appends, rolling it back if the request
 * fails. For type 1 each refreshed response is cached per user in SpUtil and its total is posted
 * as an ApprovalCountEvent. The cache lets the next start show rows at once. The fragment is
 * registered with EventBus only while its view exists, and a RefreshEvent reloads the list.
 */
package app.contract;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.camera2.internal.TextFieldHelper;
import androidx.camera.core.impl.v_2;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import app.common.StringUtils;
import app.event.ApprovalCountEvent;
import com.zenvarix.event.RefreshEvent;
import app.res9.StringResources;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.customer.ui.contracts.bean.BaseContractListModel;
import com.zenvarix.customer.ui.contracts.bean.ContractBean;
import com.zenvarix.network.AbroadService;
import com.zenvarix.uicomp.widget.OblatixTwoLineEmptyView;
import contracts.BaseContractAdapter;
import contracts.ContractAdapter;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 审批列表
 */
public class ApproveListFragment extends BaseListFragment {
    public static final int DEFAULT_INT = 0;
    /**
     * Read from the "type" argument in onCreate, with 0 when absent; only 1 and 2 create an
     * adapter.
     */
    private int listType;
    /**
     * Latest response, or the cached one until the first response arrives; its total limits
     * paging.
     */
    private BaseContractListModel listModel;
    private BaseContractAdapter adapter;

    @Override
    protected final boolean hasMorePages() {
        // Counts loaded rows rather than pages. With total 45 and 40 rows loaded it returns true;
        // at 45 it returns false. Before any response or cache, listModel is null and it returns
        // false.
        if (listModel != null && adapter.getItemCount() < listModel.total) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Repeats the hasMorePages check and calls loadApprovalList, because loadData is empty
        // here. Returning false tells the layout that no load started.
        if ((this.listModel != null && this.adapter.getItemCount() < this.listModel.total)) {
            this.pageIndex++;
            loadApprovalList(false);
            return true;
        }
        return false;
    }

    @Override
    public final void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // A refresh always asks for page 1, so the cached model is the first page.
        this.pageIndex = 1;
        loadApprovalList(true);
    }

    /**
     * 加载审批列表数据
     *
     * @param z true -刷新；false -加载更多
     */
    protected final void loadApprovalList(final boolean z) {
        RetrofitManager.getInstance().createService(EnvironmentCnf.getInstance().getAbroadUrl(), AbroadService.class)
                .queryApproveList(TextFieldHelper.append(new StringBuilder(), listType, ""), TextFieldHelper.append(new StringBuilder(), pageIndex, ""), "20").enqueue(new OblatixCallBack<BaseContractListModel>() {
            @Override
            public void onSuccess(BaseContractListModel baseContractListModel) {
                // Skipped when the fragment is no longer added, since the views and context may be
                // gone by the time the reply arrives.
                if (isAdded()) {
                    // Stored on both paths, so total reflects the newest reply.
                    listModel = baseContractListModel;
                    if (z) {
                        refreshLayout.endRefreshing();
                        if (listType == 1) {
                            // Keyed by "sp_wait_approval_list" plus the user id, so each user's
                            // waiting list is cached separately.
                            SpUtil.putParcelable(
                                    StringUtils.newBuilder("sp_wait_approval_list")
                                            .append(SessionManager.getInstance().getUserId()).toString(),
                                    baseContractListModel
                            );
                            if (baseContractListModel != null) {
                                org.greenrobot.eventbus.EventBus.getDefault().post(new ApprovalCountEvent(baseContractListModel.total));
                            }
                        }
                        // Cleared only after a successful refresh, so cached or old rows stay
                        // visible until new data comes in.
                        adapter.clearData();
                    } else {
                        refreshLayout.endLoadingMore();
                    }
                    if (!(baseContractListModel == null || baseContractListModel.list == null)) {
                        adapter.addData(baseContractListModel.list);
                    }
                    // The empty view appears when no rows remain after the reply.
                    if (adapter.getItemCount() == 0) {
                        setEmptyViewVisible(true);
                    }
                }
            }

            @Override
            public void onFail(String str, String str2, BaseContractListModel obj) {
                if (z) {
                    refreshLayout.endRefreshing();
                } else {
                    // Undoes the increment made in onBGARefreshLayoutBeginLoadingMore. For
                    // example, a failed request for page 3 sets pageIndex back to 2, so the next
                    // load-more asks for page 3 again.
                    pageIndex--;
                    refreshLayout.endLoadingMore();
                }
            }
        });
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        // Base auto-refresh is off for this class, so this method decides. With a cached waiting
        // list, cached rows show at once and a refresh request follows. Otherwise
        // refreshLayout.beginRefreshing() runs.
        super.onActivityCreated(bundle);
        adapter.setItemClickListener(new v_2(this, 7));
        // Page 1 is set before either the cached path or the refresh starts.
        pageIndex = 1;
        if (listType == 1) {
            listModel = SpUtil.getParcelable(
                    StringUtils.newBuilder("sp_wait_approval_list")
                            .append(SessionManager.getInstance().getUserId()).toString(),
                    BaseContractListModel.class
            );
            BaseContractListModel baseContractListModel = listModel;
            if (baseContractListModel != null) {
                List<ContractBean> list = baseContractListModel.list;
                if (list != null) {
                    adapter.addData(list);
                }
                // A cached model with no rows still shows the empty view while the request runs.
                if (adapter.getItemCount() == 0) {
                    setEmptyViewVisible(true);
                }
                // The refresh that follows clears the cached rows once fresh data succeeds.
                loadApprovalList(true);
                return;
            }
        }
        refreshLayout.beginRefreshing();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // Read here, before onCreateView, because createAdapter and setupViews depend on it.
            listType = getArguments().getInt("type", 0);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Registered with the view and unregistered in onDestroyView, so events reach this
        // fragment only while refreshLayout exists.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public final void onDestroyView() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected final RecyclerView.Adapter createAdapter() {
        // Types 1 and 2 choose different adapter classes; any other value leaves adapter unset.
        if (this.listType == 1) {
            this.adapter = new BaseContractAdapter(getContext());
        } else if (this.listType == 2) {
            this.adapter = new ContractAdapter(getContext());
        }
        return this.adapter;
    }

    @Override
    protected final void loadData() {
    }

    @Override
    protected final void setupViews() {
        OblatixTwoLineEmptyView oblatixTwoLineEmptyView = new OblatixTwoLineEmptyView(getActivity());
        // Type 1 shows the no-waiting hint, type 2 the no-done hint, and other types an empty
        // hint.
        oblatixTwoLineEmptyView.setHint(listType == 1 ? getString(StringResources.customer_no_wait_approval) : listType == 2 ? getString(StringResources.customer_no_done_approval) : "");
        addEmptyView(oblatixTwoLineEmptyView);
    }

    /**
     * Delivered on the main thread because beginRefreshing works on the refresh layout.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent refreshEvent) {
        // Any RefreshEvent triggers the same beginRefreshing() as the initial load.
        this.refreshLayout.beginRefreshing();
    }
}
