/*
 * Lists the sellers bound to one customer, received as a parcelable list in the launching intent,
 * and lets the user unbind sellers or add one. Unbinding goes through showDeleteConfirmDialog and
 * unbindSeller. Adding goes through openSearchSell, which starts SearchSellAct under request code
 * 291, and then onActivityResult, which sends bindOneSeller. Separate callback classes given the
 * activity handle the server replies. onSellerRemoved sets dataChanged, which onBackPressed
 * returns so the home page can reload.
 */
package com.zenvarix.dorlerex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydetro.customer.model.SearchSellData;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dorlerex.bean.DorleRexDetailBean;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.customer.ui.contracts.SearchSellAct;
import com.zenvarix.dialog.CommonTwoButtonDialog;

import com.zenvarix.network.ApiClient;
import app.base.ImmersionActivity;
import app.clicklistener2.ActionClickDispatcher;
import app.clicklistener2.ActivityClickListener;
import app.util.DensityUtil;
import app.res9.ColorRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import retrofit2.Call;

import java.util.ArrayList;

public class CustomerSalesListAct extends ImmersionActivity {

    public static final int DEFAULT_FLAG = 0x00000000;

    private TextView backText;
    private TextView titleText;
    private RecyclerView salesRecyclerView;
    private String partnerCode;
    private ArrayList<DorleRexDetailBean.SellerItem> sellerList;
    /**
     * Returned to the caller as key_has_data_change on back. It stays false until onSellerRemoved
     * sets it.
     */
    boolean dataChanged;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_abroad_customer_sales_list);
        if (getIntent() != null) {
            partnerCode = getIntent().getStringExtra("partner_code");
            // If the list extra is missing, sellerList stays null and the adapter below gets null
            // data.
            sellerList = getIntent().getParcelableArrayListExtra("key_sales_data_list");
        }
        backText = findViewById(ResourceIds.tv_left);
        backText.setOnClickListener(new ActionClickDispatcher(this, 5));
        titleText = findViewById(ResourceIds.tv_middle);
        titleText.setText(StringResources.str_associated_sale);
        salesRecyclerView = findViewById(ResourceIds.rv_sales_info);
        salesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        salesAdapter = new SalesInfoAdapter(sellerList);
        // The add footer is added only when fewer than 20 sellers are bound and canEditSellers is
        // false; 20 sellers, for example, give no footer. Both checks run once here and are not
        // repeated when the list changes.
        if (!isSellerListFull(this) && !canEditSellers()) {
            addFooterViews();
        }
        salesRecyclerView.setAdapter(salesAdapter);
    }

    CommonTwoButtonDialog deleteDialog;
    SalesInfoAdapter salesAdapter;

    final class SalesInfoAdapter extends BaseQuickAdapter<DorleRexDetailBean.SellerItem, BaseViewHolder> {
        final CustomerSalesListAct salesListAct = CustomerSalesListAct.this;

        public SalesInfoAdapter(ArrayList<DorleRexDetailBean.SellerItem> data) {
            super(LayoutRes.item_abroad_sales_info, data);
        }

        @Override
        protected final void convert(BaseViewHolder helper, DorleRexDetailBean.SellerItem item) {
            helper.setText(ResourceIds.tv_name, item.realName);
            helper.setOnClickListener(ResourceIds.iv_delete, new SalesItemClickListener(this,helper));
            // The delete icon shows when canEditSellers is false and isSingleSeller is false,
            // meaning the list holds two or more sellers or is null. A lone remaining seller
            // therefore has no delete icon.
            helper.getView(ResourceIds.iv_delete).setVisibility(!canEditSellers() && !isSingleSeller(CustomerSalesListAct.this) ? View.VISIBLE : View.GONE);
        }

        /**
         * Counts only seller rows. With 3 sellers and the two footer views, getItemCount is 5 and
         * this returns 3.
         */
        public final int getRealItemCount() {
            return getItemCount() - getHeaderLayoutCount() - getFooterLayoutCount();
        }

    }

    final void addFooterViews() {
        // Clears old footers first so repeated calls do not stack them, then adds a 10 dp spacer
        // followed by the add row.
        salesAdapter.removeAllFooterView();
        View footerView1 = new View(this);
        // The spacer spans the full width.
        footerView1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 10.0F)));
        footerView1.setBackgroundColor(ContextCompat.getColor(this, ColorRes.C6));
        salesAdapter.addFooterView(footerView1);
        View footerView = LayoutInflater.from(this).inflate(LayoutRes.item_abroad_sales_info_footer, null);
        footerView.setOnClickListener(new ActivityClickListener(this, 5));
        salesAdapter.addFooterView(footerView);
    }


    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 291 matches openSearchSell. The chosen seller's adminName is bound to partnerCode, and
        // SellerAddCallback receives the chosen item to handle the response.
        if (requestCode == 291 && resultCode == Activity.RESULT_OK) {
            SearchSellData.SearchSellItem searchSellItem = data.getParcelableExtra("extra_sell");
            Call<BaseResult> call = ApiClient.getService().bindOneSeller(partnerCode, searchSellItem.adminName);
            OblatixCallBack.IRequestResponse callBack = new SellerAddCallback(this,searchSellItem);
            doNetRequest(call, StringResources.loading, callBack);
        }
    }

    static void unbindSeller(CustomerSalesListAct act,int position) {
        // Positions at or beyond the real seller count, such as footer rows, send nothing.
        if (position < act.salesAdapter.getRealItemCount()) {
            Call<BaseResult> call = ApiClient.getService().unbindOneSeller(act.partnerCode, act.salesAdapter.getItem(position).oaUsername);
            OblatixCallBack.IRequestResponse callBack = new CustomerSalesDeleteCallback(act,position);
            act.doNetRequest(call, StringResources.loading, callBack);
        }

    }


    @Override
    public final void onBackPressed() {
        // Always returns RESULT_OK so the caller can read the flag. CustomerHomePageAct reloads
        // only when the flag is true.
        Intent intent = new Intent();
        intent.putExtra("key_has_data_change", dataChanged);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected final void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        super.onDestroy();
    }

    private boolean canEditSellers() {
        // True only for an abroad login whose init info has an adminUserType other than 2. The
        // delete icons and add footer appear only when this is false.
        return com.twitter.sdk.android.core.models.AppHelper.isAbroadLoggedIn() && SessionManager.getInstance().getInitInfo().adminUserType != 2;
    }

    static void onSellerRemoved(CustomerSalesListAct act) {
        act.dataChanged = true;
    }

    static boolean isSingleSeller(CustomerSalesListAct act) {
        return act.sellerList != null && act.sellerList.size() <= 1;
    }

    static boolean isSellerListFull(CustomerSalesListAct act) {
        // At 20 or more bound sellers the list counts as full and the add footer is left out.
        return act.sellerList != null && act.sellerList.size() >= 20;
    }

    static void showDeleteConfirmDialog(CustomerSalesListAct act, int position) {
        // Built once with its body, centred gravity, red confirm text and button labels. The
        // listener is replaced on every call so the confirmation acts on the tapped position.
        if (act.deleteDialog == null) {
            act.deleteDialog = new CommonTwoButtonDialog(act);
            act.deleteDialog.setBodyText(StringResources.str_delete_responsible_for_sales_or_not);
            act.deleteDialog.setBodyGravity(Gravity.CENTER);
            act.deleteDialog.setOkTextRed();
            act.deleteDialog.setButtonTexts(StringResources.str_delete, StringResources.str_cancel);
        }
        act.deleteDialog.setListener(new CustomerSalesDeleteConfirmListener(act,position));
        act.deleteDialog.show();
    }

    public static void openSearchSell(CustomerSalesListAct act) {
        // Converts the bound sellers into the preselected list for the search screen, mapping
        // oaUsername to adminName and copying realName. With no sellers an empty list is passed,
        // and both branches launch with request code 291.
        ArrayList<SearchSellData.SearchSellItem> selectedList = new ArrayList<>();
        if (act.sellerList != null && !act.sellerList.isEmpty()) {
            for (DorleRexDetailBean.SellerItem sellerItem : act.sellerList) {
                SearchSellData.SearchSellItem item = new SearchSellData.SearchSellItem();
                item.adminName = sellerItem.oaUsername;
                item.realName = sellerItem.realName;
                selectedList.add(item);
            }
            Intent searchIntent = new Intent(act, SearchSellAct.class);
            searchIntent.putParcelableArrayListExtra("extra_selected", selectedList);
            act.startActivityForResult(searchIntent, 291);
        } else {
            Intent searchIntent = new Intent(act, SearchSellAct.class);
            searchIntent.putParcelableArrayListExtra("extra_selected", selectedList);
            act.startActivityForResult(searchIntent, 291);
        }
    }


}
