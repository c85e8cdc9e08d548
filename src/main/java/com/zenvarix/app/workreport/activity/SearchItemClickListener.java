/*
 * Returns the tapped shop from SearchSelectAct's list to the caller as RESULT_OK and closes the
 * screen. The shop goes into one '&'-joined string under extra_search_selectvalue, sent with the
 * search tag. For non-partner users the shop's partner code and user name are also sent.
 */
package com.zenvarix.app.workreport.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvarix.app.workreport.constant.VisitObjType;
import com.zenvarix.app.workreport.model.VisitShopInfo;

import app.config.AppConfigUtils;

final class SearchItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final SearchSelectAct activity;

    SearchItemClickListener(SearchSelectAct activity) {

        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        activity.hideKeyboard();
        // position indexes shopList directly, so the list must match what the adapter shows.
        VisitShopInfo data = activity.shopList.get(position);
        Intent intent = new Intent();
        intent.putExtra("extra_search_tag", activity.searchTag);
        // Second-level objects add topShopName as a third field: code&name&top&customerNo instead
        // of code&name&customerNo. The field count therefore depends on the visit type.
        if (activity.visitObjType == VisitObjType.SECOND_LEVEL) {
            intent.putExtra("extra_search_selectvalue", data.shopCode + "&" + data.shopName + "&" + data.topShopName + "&" + data.customerNo);
        } else {
            intent.putExtra("extra_search_selectvalue", data.shopCode + "&" + data.shopName + "&" + data.customerNo);
        }

        if (!AppConfigUtils.isPartnerUser()) {
            intent.putExtra("extra_user_partnercode", data.partnerCode);
            intent.putExtra("extra_user_name", data.username);
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
