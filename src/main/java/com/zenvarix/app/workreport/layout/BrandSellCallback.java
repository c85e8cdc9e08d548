/*
 * Handles the network reply for a brand sale request made from JumpProductBrandActView. On success
 * it hides the loading state, parses the JSON into a BrandSellModel on the view and closes an open
 * brand picker dialog. Then, if the model has a manage-sell number and at least one brief sell
 * item, it refreshes the brands and opens BrandManagerActivity for a result. On failure it only
 * hides the loading state.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.activity.BrandManagerActivity;
import com.zenvarix.app.workreport.model.BrandSellModel;

import app.result.ActivityResultHelper;

final class BrandSellCallback extends OblatixCallBack<JSONObject> {
    final JumpProductBrandActView activity;

    BrandSellCallback(JumpProductBrandActView jumpProductBrandActView) {
        this.activity = jumpProductBrandActView;
    }

    @Override
    public final void onSuccess(JSONObject result) {
        JSONObject json = result;
        this.activity.dismissLoading();
        if (json != null) {
            JumpProductBrandActView brandView = this.activity;
            // The parsed model replaces the view's previous one before any check, so even a reply
            // that lacks the required fields overwrites it.
            brandView.brandSellModel = JSON.toJavaObject(json, BrandSellModel.class);
            // Any open add-brand dialog is closed before the brand screen is launched.
            if (this.activity.brandPickerDialog != null && this.activity.brandPickerDialog.isShowing()) {
                this.activity.brandPickerDialog.dismiss();
            }
            if (this.activity.brandSellModel != null && !TextUtils.isEmpty(this.activity.brandSellModel.manageSellNo)
                    && (this.activity.brandSellModel.briefSellItems != null && this.activity.brandSellModel.briefSellItems.size() != 0)) {
                this.activity.refreshBrands();
                Intent intent = new Intent(this.activity.getContext(), BrandManagerActivity.class);
                intent.putExtra("extra_managesell_no", this.activity.brandSellModel.manageSellNo);
                // Passes the id of the last brief sell item: with items a, b and c this is the
                // sellItemId of c.
                intent.putExtra("extra_sellitem_id", this.activity.brandSellModel.briefSellItems.get(this.activity.brandSellModel.briefSellItems.size() - 1).sellItemId);
                // Request code 150; the result comes back to an ActivityResultHandler of type 0
                // that holds this callback. The view's context must be a FragmentActivity, or the
                // cast throws.
                ActivityResultHelper.with((FragmentActivity) this.activity.getContext()).startForResult(intent, 150, new ActivityResultHandler(this, 0));
            }
        }
    }

    @Override
    public final void onFail(String errorCode, String errorMsg, JSONObject result) {
        JSONObject json = result;
        // Failure only clears the loading indicator, and the error code and message are not shown
        // here.
        this.activity.dismissLoading();
    }
}
