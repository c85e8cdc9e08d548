/*
 * Shows the full list of charge men and returns the one picked to the caller under
 * "extra_charge_man_selected". onCreate sets up a read-only search field and requests the list
 * through getCustomerChargeList, with ChargeManListCallback taking the reply; showListView and
 * showEmptyView switch between the list with its tip and the empty message. openSearch starts
 * CrmSearchChargeManActivity with request code 1021, and onActivityResult passes its successful
 * result straight back, so a pick on either screen reaches the caller in the same form.
 */
package com.zenvarix.customer.ui.crm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import com.zenvarix.customer.bean.crm.ChargeManEntity;
import com.zenvarix.dialog.widget.InputEditText;
import app.base.BaseActivity;
import app.clicklistener2.FlowClickListener;
import app.clicklistener2.SearchClickDispatcher;
import app.res9.DimenIds;
import res.LayoutRes;
import app.res9.ResourceIds;
import res.StringResources;
import app.customer.select.ChargeManListAdapter;

import java.util.ArrayList;

public class CrmSelectChargeManActivity extends BaseActivity {
    private TextView leftView;
    private TextView titleView;
    private InputEditText searchInput;
    private TextView emptyView;
    private TextView tipView;

    /**
     * Read from the intent only to be passed on to the search screen in openSearch.
     */
    String chargeName;
    private RecyclerView recyclerView;
    /**
     * Shared with the adapter; selectChargeMan indexes it by the clicked position.
     */
    ArrayList<ChargeManEntity> entities = new ArrayList<>();
    ChargeManListAdapter adapter;

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_crm_select_charge_man);
        this.chargeName = getIntent().getStringExtra("extra_charge_name");
        this.leftView = findViewById(ResourceIds.tv_left);
        this.titleView = findViewById(ResourceIds.tv_middle);
        this.searchInput = findViewById(ResourceIds.et_search);
        this.emptyView = findViewById(ResourceIds.tv_empty_tip);
        this.tipView = findViewById(ResourceIds.tv_tip);
        this.recyclerView = findViewById(ResourceIds.recycler_view);
        this.leftView.setOnClickListener(new FlowClickListener(CrmSelectChargeManActivity.this, 20));
        this.titleView.setText(StringResources.crm_change_charge_man);
        this.leftView.setText(common.StringResources.str_cancel);
        // Removes the left view's compound drawables so it shows only the cancel text.
        this.leftView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setNestedScrollingEnabled(false);
        // Spacing between rows comes from the sperate_line_hight dimension, converted to pixels.
        this.recyclerView.addItemDecoration(new app.decoration.SpaceItemDecoration(getResources().getDimensionPixelSize(DimenIds.sperate_line_hight)));
        this.adapter = new ChargeManListAdapter(this.entities);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new androidx.camera.core.impl.n_2(CrmSelectChargeManActivity.this, 9));
        this.searchInput.setOnClickListener(new SearchClickDispatcher(CrmSelectChargeManActivity.this, 15));
        // Not focusable, so a tap does not place a cursor or accept typing; the field only serves
        // as a tap target.
        this.searchInput.setFocusable(false);
        showMessageDialog(StringResources.loading, false);
        RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class).getCustomerChargeList().enqueue(new ChargeManListCallback(CrmSelectChargeManActivity.this));
    }

    /**
     * The tip is shown and hidden together with the list, while the empty message takes the
     * opposite state.
     */
    static void showListView(CrmSelectChargeManActivity crmSelectChargeManActivity) {
        crmSelectChargeManActivity.tipView.setVisibility(View.VISIBLE);
        crmSelectChargeManActivity.recyclerView.setVisibility(View.VISIBLE);
        crmSelectChargeManActivity.emptyView.setVisibility(View.GONE);
    }

    static void showEmptyView(CrmSelectChargeManActivity crmSelectChargeManActivity) {
        crmSelectChargeManActivity.tipView.setVisibility(View.GONE);
        crmSelectChargeManActivity.recyclerView.setVisibility(View.GONE);
        crmSelectChargeManActivity.emptyView.setVisibility(View.VISIBLE);
    }

    public static void openSearch(CrmSelectChargeManActivity crmSelectChargeManActivity) {
        String str = crmSelectChargeManActivity.chargeName;
        Intent intent = new Intent(crmSelectChargeManActivity, CrmSearchChargeManActivity.class);
        intent.putExtra("extra_charge_name", str);
        // The request code 1021 must match the check in onActivityResult, or the search result is
        // never passed on.
        crmSelectChargeManActivity.startActivityForResult(intent, 1021);
    }

    public static void selectChargeMan(CrmSelectChargeManActivity crmSelectChargeManActivity, int i) {
        ChargeManEntity chargeManEntity = crmSelectChargeManActivity.entities.get(i);
        // Unavailable entries are ignored, leaving the list open; an index outside entities
        // throws.
        if (chargeManEntity.isAvailable) {
            Intent intent = new Intent();
            intent.putExtra("extra_charge_man_selected", chargeManEntity);
            crmSelectChargeManActivity.setResult(Activity.RESULT_OK, intent);
            crmSelectChargeManActivity.finish();
        }
    }

    // Forwards the selection made on the search screen
    @Override
    protected final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 1021) {
            // Only RESULT_OK is forwarded; backing out of search leaves this list open for
            // another pick.
            if (i2 == Activity.RESULT_OK) {
                // The search screen's intent is passed on unchanged, so the caller reads the same
                // extra whichever screen made the pick.
                setResult(i2, intent);
                finish();
            }
        }
    }
}
