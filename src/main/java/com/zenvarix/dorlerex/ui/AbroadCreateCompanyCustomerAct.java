/*
 * Fills the base company form for creating a company customer or, when applyType is 2, modifying
 * one. applyType comes from parseIntent. In mode 2, initData parses the customer detail from the
 * intent and prefills the inputs; it then calls loadApprovalTags, and onApprovalTagsLoaded turns
 * the result into the identity tag shown in entryStatusInput. submit validates the form, then
 * either verifies an e-mail account or calls compressAndUploadImages. submitApplication sends the
 * given params and files as a multipart create or modify request, and on success posts an enabled
 * ToggleEvent on the default EventBus and closes the page.
 */
package com.zenvarix.dorlerex.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.zenvarix.dorlerex.bean.DorleRexDetailBean;
import com.zenvarix.customer.ui.contracts.bean.AbroadTagBean;
import com.zenvarix.customer.ui.contracts.bean.AbroadTagListBean;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.event.ToggleEvent;
import com.zenvarix.network.AbroadService;
import com.lzy.imagepicker.bean.ImageItem;
import app.core.CommonUtils;
import app.res9.StringResources;
import app.util.InputUtils;
import org.greenrobot.eventbus.EventBus;
import com.zenvarix.network.ApiClient;
import app.common.CollectionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AbroadCreateCompanyCustomerAct extends AbroadCreateCompanyBaseActivity {

    /**
     * Index of the fallback tag; with 0, the first loaded tag is used when no saved tag matches.
     */
    public static final int DEFAULT_CODE = 0;
    /**
     * Set only in mode 2 from the extra_data JSON; it stays null otherwise, which
     * onApprovalTagsLoaded treats as having no saved tag.
     */
    private DorleRexDetailBean customerDetail;

    @Override
    protected Map<String, String> buildRequestParams() {
        Map<String, String> params = super.buildRequestParams();
        // Both page types send the selected tag as a one-element JSON array, e.g. tag T1 gives
        // ["T1"]; other types leave the base params unchanged.
        if ( this.applyType == 1
            || this.applyType == 2) {
            List<Object> strings = Collections.singletonList(entryStatusInput.getTag());
            params.put("tags", JSON.toJSONString(strings));
        }
        return params;
    }

    @Override
    protected void submitApplication(Map<String, String> params, List<FileUploadManager.FileInfoBean> filesList) {
        // Any type other than 2 creates a customer; the account is sent only when it is non-blank
        // after trimming.
        if (applyType != 2) {
            String account = accountInput.getInputText().toString().trim();
            if (!TextUtils.isEmpty(account)) {
                params.put("yspAccount", account);
            }
            showMessageDialog(StringResources.loading,false);
            FileUploadManager.createServiceWithTokenCheck(
                            EnvironmentCnf.getInstance().getAbroadUrl(),
                            AbroadService.class)
                    .createCompanyCustomer(
                            MultPartUtil.getParts(
                            params,
                            filesList))
                    .enqueue(
                            new OblatixCallBack<JSONObject>() {
                                @Override
                                public void onSuccess(JSONObject response) {
                                    dismissDialog();
                                    // The response can arrive after the page is closing; the event
                                    // and finish are then skipped.
                                    if (!AbroadCreateCompanyCustomerAct.this.isFinishing()) {
                                        EventBus eventBus = EventBus.getDefault();
                                        ToggleEvent toggleEvent = new ToggleEvent();
                                        toggleEvent.enable();
                                        eventBus.post(toggleEvent);
                                        finish();
                                    }
                                }

                                // On failure only the loading dialog closes, so the filled form
                                // stays open for another try.
                                @Override
                                public void onFail(String errorCode, String message, JSONObject response) {
                                    dismissDialog();
                                }
                            }
                    );
        } else {
            // Needs customerDetail, which initData sets in mode 2; partnerCode identifies the
            // customer the modify call changes.
            params.put("partnerCode", customerDetail.partnerCode);
            // When the licenceImg file entry has an empty path, licenceImg is sent as an empty
            // string; the loop stops at the first such entry.
            for (FileUploadManager.FileInfoBean fileInfoBean : filesList) {
                if ("licenceImg".equals(fileInfoBean.getTagName())
                    && TextUtils.isEmpty(fileInfoBean.getPathUrl())) {
                    params.put("licenceImg", "");
                    break;
                }
            }
            showMessageDialog(StringResources.loading,false);
            FileUploadManager.createServiceWithTokenCheck(
                    EnvironmentCnf.getInstance().getAbroadUrl(),
                    AbroadService.class)
                    .modifyCompanyCustomer(
                            MultPartUtil.getParts(
                                    params,
                                    filesList))
                    .enqueue(
                            new OblatixCallBack<JSONObject>() {
                                @Override
                                public void onSuccess(JSONObject response) {
                                    dismissDialog();
                                    if (!AbroadCreateCompanyCustomerAct.this.isFinishing()) {
                                        EventBus eventBus = EventBus.getDefault();
                                        ToggleEvent toggleEvent = new ToggleEvent();
                                        toggleEvent.enable();
                                        eventBus.post(toggleEvent);
                                        Intent intent = new Intent();
                                        // Unlike the create path, modifying reports RESULT_OK to
                                        // the caller before closing.
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                }

                                @Override
                                public void onFail(String errorCode, String message, JSONObject response) {
                                    dismissDialog();
                                }
                            }
                    );
        }
    }

    @Override
    protected void initCompanyViews() {
        // Mode 2 hides the account input, since the account is read and sent only on the create
        // path.
        if (applyType != 2) {
            middleTitleView.setText(StringResources.str_create_customer);
        } else {
            middleTitleView.setText(StringResources.str_edit_customer_info);
            accountInput.setVisibility(View.GONE);
        }
        entryStatusInput.setTitle(getString(StringResources.str_abroad_customer_identity_tag));
        // The submit button is enabled from the start, so validity is checked in submit rather
        // than through the button state.
        protocolLayout.setVisibility(View.GONE);
        submitButton.setEnabled(true);
    }

    @Override
    protected void onApprovalTagsLoaded(AbroadTagListBean approvalTagList) {
        // A null or empty tag list leaves the input as it was.
        if (approvalTagList != null && !CollectionUtil.isEmpty(approvalTagList.list)) {

            // 编辑取所有数据中 匹配是否有,否则取所有数据第一个
            if (customerDetail == null
                || CollectionUtil.isEmpty(customerDetail.partnerTags)
                || TextUtils.isEmpty(customerDetail.partnerTags.get(0))) {
                entryStatusInput.setInput(approvalTagList.list.get(DEFAULT_CODE).tagName);
                entryStatusInput.setTag(approvalTagList.list.get(DEFAULT_CODE).tagNo);
                return;
            }

            // Only the first saved tag is compared. E.g. loaded tags T1, T2 with saved ["T2"]
            // select T2, while saved ["T9"] falls back to T1.
            boolean match = false;
            for (AbroadTagBean tagBean : approvalTagList.list) {
                if (customerDetail.partnerTags.get(0).equals(tagBean.tagNo)) {
                    match = true;
                    entryStatusInput.setInput(tagBean.tagName);
                    entryStatusInput.setTag(tagBean.tagNo);
                    break;
                }
            }
            if (!match) {
                entryStatusInput.setInput(approvalTagList.list.get(DEFAULT_CODE).tagName);
                entryStatusInput.setTag(approvalTagList.list.get(DEFAULT_CODE).tagNo);
            }
        }
    }

    @Override
    protected void submit() {
        // A failed check stops here and nothing is sent.
        if (!checkFormValid()) {
            return;
        }
        if (applyType != 2) {
            String yspAccount = accountInput.getInputText().toString().trim();
            if (!TextUtils.isEmpty(yspAccount)) {
                // An e-mail account is first checked by the verifyEmail request, with
                // CreateCompanyRegisterCallBack holding the account. Any other account, a blank
                // one, or mode 2 goes straight to compressAndUploadImages.
                if (InputUtils.isEmail(yspAccount)) {
                    doNetRequest(ApiClient.getInstance().verifyEmail(yspAccount),
                            StringResources.loading,
                            new CreateCompanyRegisterCallBack(AbroadCreateCompanyCustomerAct.this,
                                    yspAccount));
                } else {
                    compressAndUploadImages();
                }
            } else {
                compressAndUploadImages();
            }
        } else {
            compressAndUploadImages();
        }
    }

    @Override
    protected void parseIntent() {
        // A missing extra means type 1, the create page.
        applyType = getIntent().getIntExtra("extra_page_type", 1);
    }

    @Override
    protected void initData() {
        if(applyType == 2) {
            // If the JSON is missing or parses to null, the method returns before
            // loadApprovalTags, so no tag is loaded.
            customerDetail = JSON.parseObject(getIntent().getStringExtra("extra_data"), DorleRexDetailBean.class);
            if (customerDetail == null) {
                return;
            }
            nameInput.setInput(customerDetail.partnerName);
            nameCnInput.setInput(customerDetail.partnerNameCn);
            contactNameInput.setInput(customerDetail.contactName);
            if (customerDetail.address != null) {
                fillAddress(customerDetail.address);
                // The country and province area loads are keyed by the numbers in the saved
                // address.
                loadCountryAreas(customerDetail.address.countryNo);
                loadProvinceAreas(customerDetail.address.provinceNo);
            }
            contactPhoneInput.setInput(customerDetail.contactMobile);
            // email wins over contactEmail; contactEmail is used only when email is empty.
            if (!TextUtils.isEmpty(customerDetail.email)) {
                setContactEmails(customerDetail.email);
            } else {
                setContactEmails(customerDetail.contactEmail);
            }
            websiteInput.setInput(customerDetail.website);
            licenceNoInput.setInput(customerDetail.licenceNo);

            // The saved licence image path is handed to the upload view as its single default
            // item.
            if (!TextUtils.isEmpty(customerDetail.licenceImg)) {
                ArrayList<ImageItem> imageItems = new ArrayList<>();
                ImageItem item = new ImageItem();
                item.path = customerDetail.licenceImg;
                imageItems.add(item);
                proveFileUpload.setDefaultData(imageItems);
            }
            // Both coordinate strings must be non-empty; Double.parseDouble throws
            // NumberFormatException for text that is not a number.
            if (customerDetail.location != null 
                    && !TextUtils.isEmpty(customerDetail.location.longitude) 
                    && !TextUtils.isEmpty(customerDetail.location.latitude)) {
                //地图定位
                if (CommonUtils.isChineseLocale(this)) {
                    // A Chinese locale uses Baidu's LatLng and setBaiduLocation; any other locale
                    // uses Google's LatLng and setGoogleLocation, latitude first in both.
                    LatLng baiduLatLng = new LatLng(Double.parseDouble(customerDetail.location.latitude),
                            Double.parseDouble(customerDetail.location.longitude));
                    setBaiduLocation(baiduLatLng);
                } else {
                    com.google.android.gms.maps.model.LatLng googleLatLng = new com.google.android.gms.maps.model.LatLng(Double.parseDouble(customerDetail.location.latitude),
                            Double.parseDouble(customerDetail.location.longitude));
                    setGoogleLocation(googleLatLng);
                }
            }
        }
        // Runs for both modes once customerDetail is set, so onApprovalTagsLoaded can match the
        // saved tag.
        loadApprovalTags();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the page directly. Mode 2 asks
        // about saving through a dialog built once and reused, and other modes use
        // showExitConfirmDialog.
        if (applyType == 2) {
            if(secondaryDialog==null){
                secondaryDialog = new CommonTwoButtonDialog(this);
                secondaryDialog.setBodyText(getString(StringResources.str_save_edit_hint));
                secondaryDialog.setButtonTexts(getString(StringResources.common_save), getString(StringResources.str_cancel));
                secondaryDialog.setListener(new DialogClickListener(this));
            }
            secondaryDialog.show();
        }else {
            showExitConfirmDialog();
        }
    }

}
