/*
 * Turns the staff-list response into PeopleListData for SaleIncentivePersonnelFragment, reading
 * and writing that fragment's package-private refreshLayout and emptyView directly.
 */
package com.brarofen.abroad.ui.incentive;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.model.PeopleListData;

/**
 * Delivers the staff list to the personnel fragment. Both outcomes end the refresh layout's refreshing and
 * loading more before updating any view.
 */
final class PeopleListCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    final SaleIncentivePersonnelFragment fragment;

    PeopleListCallback(SaleIncentivePersonnelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A reply can arrive after the fragment has left its activity; returning here skips every
        // view call, including ending the refresh animation.
        if (fragment.isDetached() || fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.getActivity().isDestroyed())
            return;
        fragment.refreshLayout.endRefreshing();
        fragment.refreshLayout.endLoadingMore();
        if (response != null) {
            // fastjson maps the body onto PeopleListData; showPersonnel ignores a null result and
            // otherwise swaps in the new rows.
            PeopleListData peopleListData = JSON.toJavaObject(response, PeopleListData.class);
            SaleIncentivePersonnelFragment.showPersonnel(fragment, peopleListData);
        }
    }

    @Override
    public void onFail(String code, String msg, JSONObject errorT) {
        if (fragment.isDetached() || fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.getActivity().isDestroyed())
            return;
        fragment.refreshLayout.endRefreshing();
        fragment.refreshLayout.endLoadingMore();
        // A failure only reveals the empty view; rows already in the list stay as they were.
        fragment.emptyView.setVisibility(View.VISIBLE);
    }
}
