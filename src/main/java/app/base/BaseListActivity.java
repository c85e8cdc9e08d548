/*
 * Base screen for a pull-to-refresh list. onCreate reads the intent, inflates the subclass layout
 * and binds the title bar and list, then lets the subclass attach its adapter before starting a
 * refresh. Pull-down and pull-up gestures both end in onRefreshData, where subclasses fetch data;
 * onLoadComplete then closes the refresh state and stamps the last-updated label.
 * resetRefreshState repeats the opening refresh on demand.
 */
package app.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvarix.uicomp.pullrefresh.PullToRefreshBase;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshListView;

import app.res2.ResourceIds;
import app.util.DateFormats;

public abstract class BaseListActivity extends BaseActivity {
    protected TextView leftText;
    protected TextView middleText;
    protected TextView rightText;
    protected PullToRefreshListView pullListView;
    protected ListView contentListView;

    /**
     * Both gesture directions call the same hook, so a subclass cannot tell a pull-down from a
     * pull-up here.
     */
    private PullToRefreshBase.OnRefreshListener<ListView> mRefreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
        @Override
        public final void onPullDownToRefresh() {
            onRefreshData();
        }

        @Override
        public final void onPullUpToRefresh() {
            onRefreshData();
        }
    };

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent runs before the layout is set, so overrides can only read the intent, not
        // touch views; initViews must precede initAdapter because it assigns contentListView.
        handleIntent(getIntent());
        setContentView(getLayoutId());
        initViews();
        initAdapter();
        pullListView.setLastUpdatedLabel(DateFormats.currentDateTime());
        // Starts a refresh from code after a 500 ms delay; it reaches onRefreshData through
        // mRefreshListener.
        pullListView.doPullRefreshing(500L);
    }

    protected abstract int getLayoutId();

    protected abstract void initAdapter();

    protected void handleIntent(Intent intent) {

    }

    protected void initViews() {
        leftText = findViewById(ResourceIds.tv_left);
        middleText = findViewById(ResourceIds.tv_middle);
        rightText = findViewById(ResourceIds.tv_right);
        pullListView = findViewById(ResourceIds.pulllist_view);
        // The inner ListView, not the wrapper, is what the adapter and item clicks attach to.
        contentListView = pullListView.getRefreshableView();
        pullListView.setOnRefreshListener(mRefreshListener);
        // Pull-up loading is turned off, and scroll loading too unless the enableScrollLoad hook
        // turns it back on.
        pullListView.setPullLoadEnabled(false);
        PullToRefreshListView listView = pullListView;
        listView.setScrollLoadEnabled(false);
        enableScrollLoad();
        contentListView.setOnItemClickListener(new HeaderAwareItemClickListener(this));

        leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Called while the list view is set up, after scroll loading is turned off, so an override may
     * turn it on with pullListView.setScrollLoadEnabled(true).
     */
    protected abstract void enableScrollLoad();

    /**
     * 设置ListView发送请求
     */
    protected abstract void onRefreshData();

    /**
     * Same steps as the end of onCreate, for subclasses that need to reload the list from scratch.
     */
    protected final void resetRefreshState() {
        pullListView.setLastUpdatedLabel(DateFormats.currentDateTime());
        pullListView.doPullRefreshing(500L);
    }

    /**
     * Ends the pull-down animation, resets the widget and stamps the current time as the last
     * update; subclasses call it when a fetch started in onRefreshData finishes.
     */
    protected final void onLoadComplete(boolean hasNext, boolean isSuccess) {
        pullListView.onPullDownRefreshComplete();
        pullListView.reset();
        pullListView.setLastUpdatedLabel(DateFormats.currentDateTime());
    }
}
