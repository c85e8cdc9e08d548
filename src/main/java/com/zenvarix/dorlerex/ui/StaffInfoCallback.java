/*
 * Handles the staff user lookup started from a committed phone number on CustomerHomePageAct. A
 * parsed StaffUserInfoBean closes the set-admin fragment's dialog if it is showing, then opens the
 * confirm dialog for that user and phone. A failure shows the server message inside the
 * still-visible fragment instead.
 */
package com.zenvarix.dorlerex.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dorlerex.bean.StaffUserInfoBean;

final class StaffInfoCallback implements OblatixCallBack.IRequestResponse {

    final CustomerHomePageAct activity;
    final String phone;

    StaffInfoCallback(CustomerHomePageAct act, String num) {
        this.activity = act;
        this.phone = num;
    }

    @Override
    public final void onSuccess(Object response) {
        JSONObject data = (JSONObject)response;
        // A null body or a finishing activity skips everything, so no dialog is opened.
        if (!this.activity.isFinishing() && data != null) {
            StaffUserInfoBean info = JSON.toJavaObject(data, StaffUserInfoBean.class);
            if (info != null) {
                // Each link is checked because the fragment or its dialog may not exist. Closing
                // the fragment's dialog first leaves only the confirm dialog on screen.
                if (activity.setAdminFragment != null && activity.setAdminFragment.getDialog() != null && activity.setAdminFragment.getDialog().isShowing()) {
                    activity.setAdminFragment.getDialog().dismiss();
                }
                CustomerHomePageAct.showSetAdminConfirmDialog(activity, info, phone);
            }
        }
    }

    @Override
    public final void onFail(String res, String errMsg, Object response) {
        JSONObject obj = (JSONObject)response;
        // If the fragment's dialog is not showing, the error message is dropped.
        if (!activity.isFinishing() && activity.setAdminFragment != null && activity.setAdminFragment.getDialog() != null && activity.setAdminFragment.getDialog().isShowing()) {
            activity.setAdminFragment.showError(errMsg);
        }
    }
}
