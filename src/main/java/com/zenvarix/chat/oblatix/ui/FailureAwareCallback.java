/*
 * Handles a group search response for GroupSearchActivity. Data that arrives while the activity is
 * live is passed to showSearchResult. Null data, or a finishing activity, shows the
 * unknown-network toast instead. A failure hides the joined view and the result layout and calls
 * showAlreadyInGroup.
 */
package com.zenvarix.chat.oblatix.ui;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import app.res3.StringIds;

final class FailureAwareCallback implements OblatixCallBack.IRequestResponse{
    final GroupSearchActivity activity;

    @Override
    public final void onFail(String s1, String s2, Object obj){
        JSONObject response = (JSONObject)obj;
        activity.joinedView.setVisibility(View.GONE);
        GroupSearchActivity.showAlreadyInGroup(activity);
        // INVISIBLE keeps the result layout's space, while the joined view above is removed with
        // GONE.
        activity.searchedLayout.setVisibility(View.INVISIBLE);
    }

    FailureAwareCallback(GroupSearchActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj){
        JSONObject data = (JSONObject)obj;
        if(activity.isFinishing() || data==null){
            activity.showToastResource(StringIds.str_net_unknown, true);
        }
        else{
            GroupSearchActivity.showSearchResult(activity, data);
        }
    }
}
