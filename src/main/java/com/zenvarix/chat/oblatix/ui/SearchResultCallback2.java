/*
 * Applies the response of a red-packet user search to SpecialRedPacketSearchAct. The JSON "list"
 * is parsed into RedUserInfo objects stored in act.users, the result adapter is refilled from
 * them, and then either the list or the no-result view is shown. SearchItemClickListener reads
 * act.users by tapped position, so act.users and the adapter must hold the same order.
 */
package com.zenvarix.chat.oblatix.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.chat.oblatix.model.RedUserInfo;

import java.util.ArrayList;
import java.util.List;

final class SearchResultCallback2 implements OblatixCallBack.IRequestResponse {

    @Override
    public final void onSuccess(Object object) {
        JSONObject result = (JSONObject)object;

        // A null response leaves the screen unchanged.
        if (result != null) {

            String listResult = result.getString("list");
            // A missing or empty "list" string and an empty array both show the no-result view.
            // The early return leaves act.users and the adapter as they were.
            if (!TextUtils.isEmpty(listResult)) {
                if (result.getJSONArray("list").size() == 0) {
                    act.noResultView.setVisibility(View.VISIBLE);
                    act.resultList.setVisibility(View.GONE);
                    return;
                }

                // act.users is replaced before the adapter is refilled, so taps map positions onto
                // the new results.
                act.users = (ArrayList<RedUserInfo>)JSON.parseArray(listResult, RedUserInfo.class);
                ArrayAdapter<RedUserInfo> adapter = act.resultAdapter;
                List<RedUserInfo> data = act.users;
                // The adapter is cleared first so results of an earlier search do not stay in the
                // list.
                adapter.clear();
                if (data != null) {
                    adapter.addAll(data);
                }

                adapter.notifyDataSetChanged();
                act.noResultView.setVisibility(View.GONE);
                act.resultList.setVisibility(View.VISIBLE);
            } else {
                act.noResultView.setVisibility(View.VISIBLE);
                act.resultList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onFail(String errcode, String errMsg, Object object) {
        JSONObject result = (JSONObject)object;
    }

    SearchResultCallback2(final SpecialRedPacketSearchAct act) {
        this.act = act;
    }

    final SpecialRedPacketSearchAct act;

}
