/*
 * Refuses to sign a contract. The contract number comes from the contractNo extra and the reason
 * from the base approval screen's input. submitApproval sends both to the refuse endpoint. On
 * success it posts ApprovalRefreshEvent, shows a refused toast and finishes; a failure leaves the
 * screen open.
 */
package com.zenvarix.customer.ui.contracts;

import app.util.ToastUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import app.approval.BaseApprovalActivity;
import org.greenrobot.eventbus.EventBus;
import event.ApprovalRefreshEvent;
import app.res9.StringResources;

@Route(path = "/customer/singercontractrefuse")
public class RejectCommonActivity extends BaseApprovalActivity {

    /**
     * Null after parseIntent when the intent carries no contractNo extra.
     */
    private String contractNo = "";

    @Override
    protected final void parseIntent() {
        contractNo = getIntent().getStringExtra("contractNo");
    }

    @Override
    protected final void initViews() {
        this.middleText.setText(StringResources.customer_sign_refuse);
    }

    @Override
    protected final void submitApproval() {
        // The typed reason from getInputText goes to contractRefuseSign as it is, together with
        // the number.
        CustomerService apiService = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class);
        doNetRequest(apiService.contractRefuseSign(contractNo, getInputText()), StringResources.loading, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(final Object t) {
                JSONObject response = (JSONObject) t;
                // The refresh event is posted before the toast and finish.
                EventBus.getDefault().post(new ApprovalRefreshEvent());
                ToastUtils.showToastResId(RejectCommonActivity.this, StringResources.customer_sign_refused, false);
                finish();
            }

            @Override
            public void onFail(final String errorCode, final String errorMsg, Object ext) {
                JSONObject response = (JSONObject) ext;


            }
        });
    }
}
