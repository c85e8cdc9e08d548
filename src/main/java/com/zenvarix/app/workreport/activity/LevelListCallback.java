/*
 * Handles the user-level list response for AddEnterpriseCustomerActivity: parses it into
 * BaseLevelListModel, stores the levels on the activity and opens its level dialog.
 */
package com.zenvarix.app.workreport.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.model.BaseLevelListModel;
import com.zenvarix.app.workreport.model.LevelModel;

import app.res5.StringIds;

import java.util.List;

final class LevelListCallback implements OblatixCallBack.IRequestResponse {
    final AddEnterpriseCustomerActivity activity;

    LevelListCallback(AddEnterpriseCustomerActivity addEnterpriseCustomerActivity) {
        this.activity = addEnterpriseCustomerActivity;
    }

    @Override
    public void onFail(String str, String str2, Object obj) {
        // A failed request shows nothing and leaves levelModels as it was.
        JSONObject jSONObject = (JSONObject) obj;
    }

    @Override
    public void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // No toast or dialog is shown on an activity that is already finishing.
        if (!this.activity.isFinishing()) {
            List<LevelModel> userLevelVOList;
            BaseLevelListModel baseLevelListModel = JSON.toJavaObject(jSONObject, BaseLevelListModel.class);
            // A null model, a null userLevelVOList or an empty one all lead to the data-error
            // toast; otherwise levelModels is set before showLevelDialog is called.
            if (!(baseLevelListModel == null || (userLevelVOList = baseLevelListModel.userLevelVOList) == null || userLevelVOList.size() == 0)) {
                this.activity.levelModels = baseLevelListModel.userLevelVOList;
                this.activity.showLevelDialog();
                return;
            }
            this.activity.showToastResource(StringIds.common_data_error, false);
        }
    }
}
