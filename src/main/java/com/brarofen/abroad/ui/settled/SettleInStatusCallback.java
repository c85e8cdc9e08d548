/*
 * Turns the settle-in status response into an AbroadInvSettInBean and shows it by adding a
 * SettleInStatusFragment into the container activity's fl_content frame.
 */
package com.brarofen.abroad.ui.settled;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.AbroadInvSettInBean;

import app.abroad.settlein.SettleInStatusFragment;

final class SettleInStatusCallback implements OblatixCallBack.IRequestResponse<JSONObject> {

    final ApplyStatusSettleInContainerActivity activity;

    SettleInStatusCallback(ApplyStatusSettleInContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject data) {
        // Nothing is added for a finishing activity or a null body, and failures add nothing.
        if(activity.isFinishing() || data == null){
            return;
        }
        FragmentTransaction fg = activity.getSupportFragmentManager().beginTransaction();
        AbroadInvSettInBean inviteBean = JSON.toJavaObject(data, AbroadInvSettInBean.class);
        fg.add(R.id.fl_content, new SettleInStatusFragment(inviteBean));
        // commitAllowingStateLoss lets a response that arrives after the activity saved its state
        // still commit instead of throwing IllegalStateException.
        fg.commitAllowingStateLoss();
    }

    @Override
    public void onFail(String errorCode, String errorMessage, JSONObject errorBean) {
    }
}
