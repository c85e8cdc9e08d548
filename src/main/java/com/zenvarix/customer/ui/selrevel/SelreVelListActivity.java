/*
 * Shows the sub-retailer customers of one owner in an IndexableLayout ordered by
 * SortKeyComparator. onCreate binds a single customers list to the adapter, shows a loading dialog
 * and requests every customer of type SUB_RETAILER for ownerNo. SelreVelListCallback then appends
 * the results to that list, dismisses the dialog and, using the static helpers here, shows the
 * empty view or rebuilds the footer section. resetHeader builds a section sized to the current
 * count and posts a delayed task. applyHeader adds the built section to the layout.
 */
package com.zenvarix.customer.ui.selrevel;

import android.content.Intent;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;
import app.clicklistener2.NavigationClickDispatcher2;
import app.core.SortKeyComparator;
import app.customer.select.IndexFooterAdapter;
import app.customer.select.ShopCustomerAdapter;
import app.decoration.SpaceItemDecoration;
import app.res9.ColorRes;
import app.res9.DimenIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import camera.control.ViewCallbackHandler;

import com.sydetro.customer.constant.CustomerTypeEnum;
import com.sydetro.customer.model.CustomerBean;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import com.zenvarix.baselib.support.ReqHashMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableLayout;
import androidx.camera.core.RunnableDispatcher;

public class SelreVelListActivity extends BaseActivity {

    public static final int INITIAL_FLAG = 0;
    /**
     * Replaced in onCreate by the owner_no extra, which is null when the intent carries no such
     * extra.
     */
    private String ownerNo = "";
    private TextView leftView;
    private TextView middleView;
    private IndexableLayout indexLayout;
    private TextView emptyView;
    ShopCustomerAdapter adapter;
    /**
     * Filled only by appending in SelreVelListCallback. Its size is also the count given to the
     * footer section in resetHeader.
     */
    ArrayList<CustomerBean> customers = new ArrayList<>();
    /**
     * Section currently attached to the layout, or null before the first resetHeader; it is kept
     * so the next reset can remove it first.
     */
    private IndexFooterAdapter headerSection;

    /** Lists the sub-shops of the shop owned by ownerNo. */
    public static void start(Context context, String ownerNo) {
        // The owner number travels as the owner_no extra, which onCreate reads back.
        Intent intent = new Intent(context, SelreVelListActivity.class);
        intent.putExtra("owner_no", ownerNo);
        context.startActivity(intent);
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(LayoutRes.activity_sub_shop_list);
        this.ownerNo = this.getIntent().getStringExtra("owner_no");
        this.leftView = this.findViewById(ResourceIds.tv_left);
        this.middleView = this.findViewById(ResourceIds.tv_middle);
        this.indexLayout = this.findViewById(ResourceIds.indexLayout);
        this.emptyView = this.findViewById(ResourceIds.tv_empty);
        this.middleView.setText(StringResources.str_second_o_shop);
        this.leftView.setOnClickListener(new NavigationClickDispatcher2(this, 18));
        this.indexLayout.setLayoutManager(new LinearLayoutManager(this));
        this.indexLayout.setOverlayStyle_MaterialDesign(this.getResources()
                .getColor(ColorRes.C5));
        this.indexLayout.setComparator(new SortKeyComparator<>());
        this.indexLayout.setOverlayStyle_Center();
        this.indexLayout.setStickyEnable(false);
        // The separator height is read in pixels from a dimension and passed to
        // SpaceItemDecoration for every row.
        int seperateLineHight = this.getResources().getDimensionPixelSize(DimenIds.sperate_line_hight);
        this.indexLayout.getRecyclerView().addItemDecoration(new SpaceItemDecoration(seperateLineHight));

        // customers goes to the adapter before any data arrives. SelreVelListCallback appends to
        // this same list instead of replacing it.
        this.adapter = new ShopCustomerAdapter();
        adapter.setDatas(customers);
        this.indexLayout.setAdapter(adapter);
        adapter.setOnItemContentClickListener(new ViewCallbackHandler(this, 11));
        // SelreVelListCallback dismisses this dialog when the request returns.
        this.showMessageDialog(StringResources.loading, false);
        Map<String, String> params = new ReqHashMap<>();
        // ownerType is sent as the string "1" and ownerNo as received. customerTypes is the
        // Arrays.toString form of a one-element array, a bracketed string such as "[n]" holding
        // SUB_RETAILER's value.
        params.put("ownerType", "1");
        params.put("ownerNo", this.ownerNo);
        params.put("customerTypes", Arrays.toString(new int[]{CustomerTypeEnum.SUB_RETAILER.getValue()}));
        // The service is created against the store API base URL, and SelreVelListCallback receives
        // the parsed CustomerListData.
        RetrofitManager
                .getInstance()
                .createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class)
                .getAllCustomer(params)
                .enqueue(new SelreVelListCallback(this));
    }

    // Replaces the header section with one built for the current customer count.
    static void resetHeader(SelreVelListActivity activity) {
        // Removing the old section first keeps a second one from stacking when resetHeader runs
        // again.
        if (activity.headerSection != null) {
            activity.indexLayout.removeFooterAdapter(activity.headerSection);
        }

        ArrayList<String> titles = new ArrayList<>();
        titles.add("");
        // The section gets a single empty title and the current size: with 25 customers it is
        // built from ([""], 25). The delayed task is posted 200 ms later.
        activity.headerSection = new IndexFooterAdapter(titles, activity.customers.size());
        (new Handler()).postDelayed(new RunnableDispatcher(activity, 4), 200L);
    }

    /**
     * Adds whatever section resetHeader last built; before resetHeader has run, headerSection is
     * still null.
     */
    public static void applyHeader(SelreVelListActivity activity) {
        activity.indexLayout.addFooterAdapter(activity.headerSection);
    }

    static void hideEmptyView(SelreVelListActivity activity) {
        // The hidden empty view is GONE, so it takes no layout space.
        activity.emptyView.setVisibility(View.GONE);
    }

    /**
     * Used by SelreVelListCallback when customers is still empty after a successful response.
     */
    static void showEmptyView(SelreVelListActivity activity) {
        activity.emptyView.setVisibility(View.VISIBLE);
    }

}
