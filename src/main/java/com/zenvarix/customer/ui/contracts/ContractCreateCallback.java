/*
 * Handles the reply to a contract creation request made from the protocol creation screen. For a
 * non-null reply it reads contractNo, opens that contract's detail screen, and posts update and
 * refresh events on the default EventBus for any subscribers. It then closes the creation screen.
 * A null reply or a failure does nothing, so the user stays on the form.
 */
package com.zenvarix.customer.ui.contracts;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import event.ContractRefreshEvent;
import event.ContractUpdateEvent;

/**
 * 合同创建回调
 */
class ContractCreateCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    final ProtocolCreateActivity protocolCreateActivity;

    ContractCreateCallback(ProtocolCreateActivity activity) {
        protocolCreateActivity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response != null) {
            String contractNo = response.getString("contractNo");
            // The detail screen is opened and both events are posted before
            // finish, so the user lands on the new contract.
            ContractDetailActivity.start(protocolCreateActivity, contractNo);
            org.greenrobot.eventbus.EventBus.getDefault().post(new ContractUpdateEvent());
            org.greenrobot.eventbus.EventBus.getDefault().post(new ContractRefreshEvent());
            protocolCreateActivity.finish();
        }
    }

    @Override
    public void onFail(String s, String s1, JSONObject jsonObject) {

    }
}
