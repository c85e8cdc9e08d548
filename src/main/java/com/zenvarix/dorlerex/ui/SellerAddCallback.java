/*
 * Handles the server answer to adding a seller picked from search results. On success it appends a
 * seller item built from that result to the sales list adapter, refreshes the list, marks the data
 * as changed and shows or hides the footer depending on whether the list is full. The fail branch
 * leaves the list as it is.
 */
package com.zenvarix.dorlerex.ui;

import com.alibaba.fastjson.JSONObject;
import com.sydetro.customer.model.SearchSellData;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dorlerex.bean.DorleRexDetailBean;

final class SellerAddCallback implements OblatixCallBack.IRequestResponse {
    final CustomerSalesListAct salesListAct;
    final SearchSellData.SearchSellItem searchItem;

    @Override
    public void onSuccess(Object response) {
        JSONObject baseResponse = (JSONObject) response;
        if (salesListAct.isFinishing()) {
            return;
        }

        // Only realName and the admin name, stored as oaUsername, are copied from the search item.
        DorleRexDetailBean.SellerItem item = new DorleRexDetailBean.SellerItem();
        item.realName = searchItem.realName;
        item.oaUsername = searchItem.adminName;
        salesListAct.salesAdapter.getData().add(item);

        // With at most one real item after adding, only the insert at the last index is announced,
        // e.g. the first seller gives notifyItemInserted(0); larger lists are redrawn in full.
        if (salesListAct.salesAdapter.getRealItemCount() <= 1) {
            salesListAct.salesAdapter.notifyItemInserted(salesListAct.salesAdapter.getRealItemCount() - 1);
        } else {
            salesListAct.salesAdapter.notifyDataSetChanged();
        }

        // dataChanged records on the activity that the seller list was edited.
        salesListAct.dataChanged = true;
        // A full list loses its footer; otherwise the footer is added only when none is present,
        // so it is never added twice.
        if (CustomerSalesListAct.isSellerListFull(salesListAct)) {
            salesListAct.salesAdapter.removeAllFooterView();
        } else if(salesListAct.salesAdapter.getFooterLayoutCount() < 1){
            salesListAct.addFooterViews();
        }
    }

    SellerAddCallback(CustomerSalesListAct customerSalesListAct, SearchSellData.SearchSellItem item) {
        this.salesListAct = customerSalesListAct;
        this.searchItem = item;
    }

    @Override
    public void onFail(String code, String errorMsg, Object originalData) {
        JSONObject baseResponse = (JSONObject) originalData;

    }
}
