package app.contract;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zenvarix.customer.ui.contracts.ContractDetailActivity;
import com.zenvarix.customer.ui.contracts.bean.BaseContractListModel;
import com.zenvarix.customer.ui.contracts.bean.ContractBean;
import com.zenvarix.uicomp.widget.OblatixTwoLineEmptyView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import contracts.ContractAdapter;
import event.ContractRefreshEvent;

/**
 * One tab of the tripartite agreements the user created: the list-by-creator rows of one tag, 20 a
 * page with pull-down refresh and loading more; a row opens the agreement's detail.
 */
public abstract class CreatorContractListFragment extends BaseListFragment {
    private BaseContractListModel listModel;
    private ContractAdapter adapter;

    /** The list's tag on the server: 1 in process, 2 signed. */
    protected abstract int getContractTag();

    /** The hint shown while the list is empty. */
    protected abstract int getEmptyHint();

    @Override
    protected final boolean hasMorePages() {
        return listModel != null && adapter.getItemCount() < listModel.total;
    }

    @Override
    public final void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        pageIndex = 1;
        loadContracts(true);
    }

    @Override
    public final boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (hasMorePages()) {
            pageIndex++;
            loadContracts(false);
            return true;
        }
        return false;
    }

    private void loadContracts(final boolean refresh) {
        RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class)
                .contractListByCreator(getContractTag(), "tripartite", pageIndex, 20).enqueue(new OblatixCallBack<BaseContractListModel>() {
            @Override
            public void onSuccess(BaseContractListModel model) {
                if (!isAdded()) {
                    return;
                }
                listModel = model;
                if (refresh) {
                    refreshLayout.endRefreshing();
                    adapter.clearData();
                } else {
                    refreshLayout.endLoadingMore();
                }
                if (model != null && model.list != null) {
                    adapter.addData(model.list);
                }
                setEmptyViewVisible(adapter.getItemCount() == 0);
            }

            @Override
            public void onFail(String code, String message, BaseContractListModel model) {
                if (!isAdded()) {
                    return;
                }
                if (refresh) {
                    refreshLayout.endRefreshing();
                } else {
                    pageIndex--;
                    refreshLayout.endLoadingMore();
                }
            }
        });
    }

    @Override
    protected final void initData() {
        adapter.setItemClickListener(this::openContractDetail);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroyView() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void openContractDetail(ContractBean contractBean) {
        ContractDetailActivity.start(getContext(), contractBean.valueAttr);
    }

    @Override
    protected final RecyclerView.Adapter createAdapter() {
        adapter = new ContractAdapter(getContext());
        return adapter;
    }

    @Override
    protected final void loadData() {
    }

    @Override
    protected final void setupViews() {
        OblatixTwoLineEmptyView emptyView = new OblatixTwoLineEmptyView(getActivity());
        emptyView.setHint(getString(getEmptyHint()));
        addEmptyView(emptyView);
    }

    /** A newly created agreement reloads the list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContractRefreshEvent event) {
        refreshLayout.beginRefreshing();
    }
}
