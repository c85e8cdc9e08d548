/*
 * Older approval form whose only extra field is a superior shop picker. The shop chosen in
 * SelectFirstShopActivity comes back under request 18 and is kept in selectedShop. submitApproval
 * refuses to send without a shop. It then calls contractAudit with plain positional arguments,
 * placing the shop's partnerCode as ownerPartnerCode in the extra JSON, and on success posts
 * RefreshEvent and finishes.
 */
package com.zenvarix.customer.ui.contracts;

import app.approval.AbroadApprovalActivity;
import app.clicklistener2.ListClickDispatcher;
import com.zenvarix.event.RefreshEvent;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import app.util.ToastUtils;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import com.zenvarix.customer.bean.FirstShopInfo;
import com.zenvarix.uicomp.widget.SelectChoiceView;

import org.greenrobot.eventbus.EventBus;

@Deprecated
@Route(path = "/approve/approvalpartner")
public class ApprovalPartnerActivity extends AbroadApprovalActivity {

    /**
     * Filled only by a request-18 RESULT_OK result; submitApproval requires it.
     */
    private FirstShopInfo selectedShop;
    private SelectChoiceView shopSelectView;

    @Override
    protected void initViews() {
        super.initViews();
        View view = LayoutInflater.from(this).inflate(LayoutRes.approve_partner, null);
        shopSelectView = view.findViewById(ResourceIds.select_first);
        shopSelectView.setOnClickListener(new ListClickDispatcher(this, 14));
        otherLayout.addView(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code is ignored here.
        if (requestCode == 18 && resultCode == RESULT_OK) {
            selectedShop = data.getParcelableExtra("extra_select_data");
            if (selectedShop != null) {
                shopSelectView.setText(selectedShop.partnerName);
            }
        }
    }

    public static void openSelectFirstShop(ApprovalPartnerActivity mActivity) {
        String retailSubApplyNo = mActivity.getIntent().getStringExtra("retailSubApplyNo");
        // Passes the current selection so the chooser receives it along with retailSubApplyNo.
        SelectFirstShopActivity.start(mActivity, retailSubApplyNo, mActivity.selectedShop);
    }

    @Override
    protected void submitApproval() {
        // Without a chosen shop it shows a hint and sends nothing.
        if (selectedShop == null) {
            ToastUtils.showToastResId(this, StringResources.approval_select_first_hint, false);
            return;
        }
        showMessageDialog(StringResources.loading, false);
        JSONObject object = new JSONObject();
        object.put("ownerPartnerCode", selectedShop.partnerCode);
        // A failed call only closes the loading dialog, so the reviewer can retry.
        RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class)
                .contractAudit(workSn, workNodeId, getInputText(), object.toJSONString(), engineState, musterCode)
                .enqueue(new OblatixCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        dismissLoadingDialog();
                        EventBus.getDefault().post(new RefreshEvent());
                        finish();
                    }

                    @Override
                    public void onFail(String errorCode, String msg, JSONObject data) {
                        dismissLoadingDialog();
                    }
                });

    }
}
