/*
 * Shows the user's pass rewards as a paged list with pull-to-refresh. onCreate wires the title
 * bar, a link that routes to a server-provided URL and the RecyclerView, then begins a refresh.
 * loadData fetches the page given by the inherited pageIndex and pageSize. Its callback fills
 * rewardList, stores total and the jump URL, and stops both the refresh and load-more indicators.
 * hasMoreData compares the pages loaded against total, and any RefreshEvent posted on the EventBus
 * starts a new refresh while the activity is registered.
 */
package com.brarofen.abroad.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.network.ApiClient;
import app.base.BaseRefreshActivity;
import app.clicklistener2.SearchClickDispatcher;
import app.core.RouterHelper;
import app.decoration.SpaceItemDecoration;
import com.zenvarix.event.RefreshEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.common.NumberFormatUtil;
import app.util.DensityUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.gyf.immersionbar.ImmersionBar;
import com.brarofen.abroad.R;
import com.brarofen.abroad.adapter.MyPassPrizeAdapter;
import com.brarofen.abroad.model.PassRewardListModel;
import com.brarofen.abroad.model.PassRewardModel;
import com.brarofen.abroad.model.PassRewardRecordModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/pass/prize")
public class MyPassPrizeActivity extends BaseRefreshActivity {

    public static final int DEFAULT_INT = 0;

    /**
     * Accumulates rows across pages; it is cleared only when page 1 arrives.
     */
    private final ArrayList rewardList = new ArrayList<>();
    private MyPassPrizeAdapter rewardAdapter;
    /**
     * Total row count reported by the server; hasMoreData depends on it.
     */
    private int total;
    /**
     * Route target for the see link, taken from the latest response's record. It stays null until
     * a response carries one, and until then the link does nothing.
     */
    private String jumpUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pass_prize;
    }

    @Override
    protected void initImmersionBar() {
        NumberFormatUtil.applyBarColors(ImmersionBar.with(this), R.color.title_bar_bg, R.color.title_bar_bg, true, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so RefreshEvents reach this screen for
        // its whole lifetime, including while it is in the background.
        EventBus.getDefault().register(this);
        ((TextView) this.findViewById(R.id.tv_left)).setOnClickListener(new SearchClickDispatcher(this, 19));
        ((TextView) this.findViewById(R.id.tv_middle)).setText(R.string.str_my_prize_title);
        ((TextView) this.findViewById(R.id.my_pass_to_see)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jumpUrl != null) {
                    try {
                        // Routing failures are reported two ways: onLost covers paths the router
                        // cannot match, and the catch covers exceptions thrown while building or
                        // navigating the postcard. Both show the same toast.
                        RouterHelper.toPostcard(jumpUrl).navigation(MyPassPrizeActivity.this, new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                            }

                            @Override
                            public void onLost(Postcard postcard) {
                                super.onLost(postcard);
                                showToastResource(R.string.route_failed_hint, false);
                            }
                        });
                    } catch (Exception e) {
                        showToastResource(R.string.route_failed_hint, false);
                        e.printStackTrace();
                    }
                }

            }
        });
        final RecyclerView recyclerReward = this.findViewById(R.id.recycle_reward);
        recyclerReward.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemDecoration itemDecoration = new SpaceItemDecoration(DensityUtil.dp2px(this, 10.0F));
        recyclerReward.addItemDecoration(itemDecoration);
        rewardAdapter = new MyPassPrizeAdapter(this, rewardList);
        rewardAdapter.setEmptyView(R.layout.view_empty_reward, recyclerReward);
        recyclerReward.setAdapter(rewardAdapter);
        refreshLayout.beginRefreshing();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected int getRefreshLayoutId() {
        return R.id.bga_reward;
    }

    @Override
    protected void loadData() {
        doNetRequest(ApiClient.getApi().getPagedList(pageIndex, pageSize), new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(Object objData) {
                JSONObject object = (JSONObject) objData;
                // A response arriving after the activity starts finishing is dropped without
                // touching any views.
                if (isFinishing()) {
                    return;
                }
                // Both indicators are stopped because the same callback serves pull-to-refresh and
                // load-more.
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                if (object == null) {
                    return;
                }
                PassRewardListModel rewardList = JSON.toJavaObject(object, PassRewardListModel.class);
                if (rewardList == null) {
                    return;
                }
                PassRewardRecordModel record = rewardList.record;
                if (record != null) {
                    jumpUrl = record.androidJumpUrl;
                }
                List<PassRewardModel> temp = rewardList.list;
                total = rewardList.total;
                // Page 1 replaces the list. With total 0 the cleared list is shown at once so the
                // empty view appears, and the page's own list is ignored.
                if (pageIndex == 1) {
                    MyPassPrizeActivity.this.rewardList.clear();
                    if (total == 0) {
                        rewardAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                // Later pages append; for example, page 2 with pageSize 10 adds rows 11 to 20
                // after the first ten.
                if (temp != null) {
                    MyPassPrizeActivity.this.rewardList.addAll(temp);
                }
                rewardAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String errorCode, String errorMsg, Object objData) {
                JSONObject object = (JSONObject) objData;
                if (isDestroyed() || isFinishing()) return;
                // A failed later page is stepped back so pageIndex counts only pages that arrived,
                // which hasMoreData relies on. A failed first page leaves pageIndex at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
            }
        });

    }

    @Override
    protected boolean hasMoreData() {
        // Example: pageIndex 2, pageSize 10 and total 25 give 20 < 25, so more pages remain. At
        // pageIndex 3 the product is 30 and loading stops.
        return (pageIndex * pageSize) < total;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        refreshLayout.beginRefreshing();
    }
}
