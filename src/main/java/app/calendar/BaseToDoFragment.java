/*
 * Base for to-do list screens that hold one RecyclerView inside a BGARefreshLayout, plus no-data
 * image and text views for subclasses to show. onCreateView inflates and binds the views, and
 * onViewCreated configures them before calling the subclass hooks initAdapter and then
 * initContent. Pull-down refresh is disabled, so loading is started only in code:
 * onActivityCreated calls beginRefreshing, and the layout's delegate callback, which is this
 * fragment, runs the subclass's loadData.
 */
package app.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import app.base.BaseNetFragment;
import app.res5.AppResources;
import app.util.DensityUtil;
import app.decoration.SpaceItemDecoration;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;

public abstract class BaseToDoFragment extends BaseNetFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    protected ImageView noDataImage;
    protected TextView noDataText;
    protected BGARefreshLayout refreshLayout;
    protected RecyclerView recyclerView;

    protected abstract void initContent();

    protected abstract void loadData();

    @Override
    public final void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public final boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.beginRefreshing();
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through an inflater built from getContext() rather than the one passed in, and
        // does not attach the view to the container, which the fragment manager does itself.
        LayoutInflater inflater1 = LayoutInflater.from(getContext());
        View root = inflater1.inflate(AppResources.LayoutRes.fragment_to_do, container, false);
        refreshLayout = root.findViewById(AppResources.ViewIds.bga_refresh_layout);
        recyclerView = root.findViewById(AppResources.ViewIds.recycler_view);
        noDataText = root.findViewById(AppResources.ViewIds.tv_no_data);
        noDataImage = root.findViewById(AppResources.ViewIds.img_no_data);
        return root;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header is created with false here, while UnfinishedTaskFragment passes true together
        // with an enabled pull-down.
        RefreshHeaderHolder holder = new RefreshHeaderHolder(getActivity(), false);
        refreshLayout.setRefreshViewHolder(holder);
        refreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setDelegate(this);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        // Spaces items by 10 dp, converted to pixels for the device's density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(getActivity(), 10.0F)));
        // The adapter is set up before initContent, so content code can assume it exists.
        initAdapter();
        initContent();
    }

    protected abstract void initAdapter();
}
