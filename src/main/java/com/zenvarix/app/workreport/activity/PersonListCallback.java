/*
 * Fills PersonActivity's employee list from the server reply. A non-empty list replaces the
 * current employees and refreshes the adapter. An empty or missing list instead hides the
 * all-accounts row and the list and shows the no-data text.
 */
package com.zenvarix.app.workreport.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.model.BaseLevelEmployeeModel;

final class PersonListCallback  implements OblatixCallBack.IRequestResponse {

    final PersonActivity activity;

    PersonListCallback(PersonActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object object) {
        JSONObject resultJson = (JSONObject) object;
        // A null reply changes nothing, and this callback does not check whether the screen is
        // finishing.
        if (resultJson != null) {
            BaseLevelEmployeeModel data = JSON.toJavaObject(resultJson, BaseLevelEmployeeModel.class);
            if (data != null && data.list != null && !data.list.isEmpty()) {
                // clear plus addAll replaces the contents of the same list object instead of
                // assigning a new list.
                this.activity.employees.clear();
                this.activity.employees.addAll(data.list);
                this.activity.adapter.notifyDataSetChanged();
                // Returning here skips the no-data branch below.
                return;
            }

            this.activity.allAccountLayout.setVisibility(View.GONE);
            this.activity.recyclerView.setVisibility(View.GONE);
            this.activity.noDataText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onFail(String errorCode, String errorMsg, Object object) {
        JSONObject resultJson = (JSONObject) object;
    }
}
