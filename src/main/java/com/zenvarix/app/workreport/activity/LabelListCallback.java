/*
 * Handles the industry-label list response for AddEnterpriseCustomerActivity: parses it into
 * BaseLabelListModel, stores the labels on the activity and opens its industry dialog.
 */
package com.zenvarix.app.workreport.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.model.BaseLabelListModel;
import com.zenvarix.app.workreport.model.IndustryTypeInfo;

import app.res5.StringIds;

import java.util.List;

final class LabelListCallback implements OblatixCallBack.IRequestResponse {
    final AddEnterpriseCustomerActivity activity;

    LabelListCallback(AddEnterpriseCustomerActivity addEnterpriseCustomerActivity) {
        this.activity = addEnterpriseCustomerActivity;
    }

    @Override
    public void onFail(String str, String str2, Object obj) {
        // A failed request shows nothing and leaves industryTypes as it was.
        JSONObject jSONObject = (JSONObject) obj;
    }

    @Override
    public void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // Nothing is shown once the activity is finishing.
        if (!this.activity.isFinishing()) {
            List<IndustryTypeInfo> labelVOList;
            BaseLabelListModel baseLabelListModel = JSON.toJavaObject(jSONObject, BaseLabelListModel.class);
            // A null model, a null list or an empty list all end in the data-error toast;
            // otherwise industryTypes is set before the dialog opens.
            if (!(baseLabelListModel == null || (labelVOList = baseLabelListModel.labelVOList) == null || labelVOList.size() == 0)) {
                this.activity.industryTypes = baseLabelListModel.labelVOList;
                this.activity.showIndustryDialog();
                return;
            }
            this.activity.showToastResource(StringIds.common_data_error, false);
        }
    }
}
