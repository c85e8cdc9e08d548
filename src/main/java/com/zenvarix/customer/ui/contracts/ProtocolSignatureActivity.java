/*
 * Signature step for a contract identified by the contractNo extra. The base activity handles
 * drawing and saving the image. onImageSaved then uploads the image as a multipart request
 * together with the contract number. On success it dismisses the dialog, posts
 * ApprovalRefreshEvent, shows a success toast and finishes. On failure it only dismisses the
 * dialog and stays open.
 */
package com.zenvarix.customer.ui.contracts;

import app.util.ToastUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import com.zenvarix.baselib.support.ReqHashMap;
import app.base3.SignatureBaseActivity;
import org.greenrobot.eventbus.EventBus;
import event.ApprovalRefreshEvent;
import app.res9.StringResources;

import java.util.ArrayList;
import java.util.Map;

@Route(path = "/customer/singercontractsign")
public class ProtocolSignatureActivity extends SignatureBaseActivity {

    /**
     * Null after parseIntent when the intent carries no contractNo extra.
     */
    private String contractNo = "";

    @Override
    protected final void parseIntent() {
        contractNo = getIntent().getStringExtra("contractNo");
    }

    /**
     * Only sets the title and the hint shown in the signing area; no listeners are attached here.
     */
    @Override
    protected final void initListeners() {
        middleText.setText(StringResources.customer_contract_signed);
        signHintText.setText(StringResources.customer_signed_here);
    }

    /**
     * contractNo goes as a text part, and the saved image at location goes as a file part named
     * signatureUrl. The service is created through the token-checking upload manager.
     */
    @Override
    protected final void onImageSaved(String location) {
        Map<String, String> map = new ReqHashMap<>();
        map.put("contractNo", contractNo);
        ArrayList<FileUploadManager.FileInfoBean> fileInfoBeans = new ArrayList<>();
        fileInfoBeans.add(new FileUploadManager.FileInfoBean("signatureUrl", location));
        FileUploadManager.createServiceWithTokenCheck(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class)
                .contractSign(MultPartUtil.getParts(map, fileInfoBeans))
                .enqueue(new OblatixCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // Both outcomes dismiss the dialog before anything else.
                        dismissDialog2();
                        EventBus.getDefault().post(new ApprovalRefreshEvent());
                        ToastUtils.showToastResId(ProtocolSignatureActivity.this, StringResources.customer_sign_success, false);
                        finish();
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg, JSONObject response) {
                        dismissDialog2();
                    }
                });
    }
}
