/*
 * A company settle-in application form built on the hook methods of
 * `AbroadCreateCompanyBaseActivity`. The integer page type from the intent selects the variant:
 * type 5 is the installer application, while types 3 and 4 make the name required and show a
 * chosen entry-status tag. The form is prefilled either from a previous application or from the
 * session's phone and email. Submission shows a loading dialog and sends multipart parts to one of
 * three endpoints, chosen by the type and by whether previous data exists. Success then either
 * goes on to installer follow-up steps or posts a login-visibility event and closes.
 */
package com.zenvarix.dorlerex.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.zenvarix.network.ApiClient;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.zenvarix.dorlerex.bean.AbroadApplySettleInDetailBean;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.customer.ui.contracts.bean.AbroadTagBean;
import com.zenvarix.customer.ui.contracts.bean.AbroadTagListBean;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.event.LoginVisibleEvent;
import com.zenvarix.network.AbroadService;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.lzy.imagepicker.bean.ImageItem;
import app.config.UserConfigFetcher;
import org.greenrobot.eventbus.EventBus;
import app.res9.LayoutRes;
import app.res9.StringResources;
import app.router.RouterManager;
import app.common.CollectionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 申请成为安装商时复用此界面
 */
public class ApplyCompanySettleInActivity extends AbroadCreateCompanyBaseActivity {

    @Override
    protected final void parseIntent() {
        // Type 3 is the default when the extra is absent, while `start` always passes 4.
        applyType = getIntent().getIntExtra("extra_page_type", 3);
        // A non-null previous application prefills the form and, for non-installer types, sends
        // the submission to the re-apply endpoint.
        lastApplyData = getIntent().getParcelableExtra("last_apply_data");
    }

    /**
     * Launches as type 4. Passing null for the previous data leads to the first-time create
     * endpoint.
     */
    public static void start(Context context, AbroadApplySettleInDetailBean lastApplySettleInData) {
        Intent intent = new Intent(context, ApplyCompanySettleInActivity.class);
        intent.putExtra("extra_page_type", 4);
        intent.putExtra("last_apply_data", lastApplySettleInData);
        context.startActivity(intent);
    }

    @Override
    protected final void initCompanyViews() {
        protocolCheckBox.setOnCheckedChangeListener(new ApplyCompanySettleInCheckListener(this));

        // The account field is hidden for every page type.
        accountInput.setVisibility(View.GONE);

        // Types other than 3, 4 and 5 leave the required flag and the entry-status visibility as
        // the base class set them.
        if (applyType == 5) {
            nameInput.setRequired(false);// 申请成为安装商，不强制经销商名称
            entryStatusInput.setVisibility(View.GONE);// 申请成为安装商，不显示“入驻状态”
        } else if (applyType == 3
                || applyType == 4) {
            nameInput.setRequired(true);// 申请入驻经销商强制输入经销商名称
            entryStatusInput.setVisibility(View.VISIBLE);// 申请入驻经销商显示“入驻状态”
        }
    }

    public static final int defaultCode = 0;

    private AbroadApplySettleInDetailBean lastApplyData;

    @Override
    protected final void showExitConfirmDialog() {
        // The dialog is built once and reused on later back attempts. Only the confirm button
        // closes the screen.
        if (exitDialog == null) {
            exitDialog = new CommonTwoButtonDialog(this);
            exitDialog.setBodyText(StringResources.str_apply_exithint);
            exitDialog.setBodyGravity(Gravity.CENTER);
            exitDialog.setButtonTexts(StringResources.str_exit, StringResources.str_common_no);
            exitDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                @Override
                public void onConfirmClick() {
                    exitDialog.dismiss();
                    finish();
                }

                @Override
                public void onCancelClick() {
                }
            });
        }
        exitDialog.show();
    }

    @Override
    protected final void initCompanyNameView() {
        if (applyType == 5) {
            // Type 5 inflates the optional-name layout into its container and hides the
            // required-name container. Every other type keeps the base layout.
            LayoutInflater.from(this).inflate(LayoutRes.view_create_company_name, companyNameOptionalContainer, true);
            ViewHelper.show(companyNameOptionalContainer);
            ViewHelper.hide(companyNameNecessaryContainer);
        } else {
            super.initCompanyNameView();
        }
    }

    @Override
    protected final void initData() {
        // Tags are fetched only for the types that show the entry-status field. Their result
        // arrives in `onApprovalTagsLoaded`.
        if (applyType == 3
                || applyType == 4) {
            loadApprovalTags();
        }

        if (lastApplyData == null) {
            String phone = SessionManager.getInstance().getInitInfo().localPhone;
            contactPhoneInput.setInput(phone);
            String email = SessionManager.getInstance().getInitInfo().email;
            contactEmailInput.setInput(email);
        } else {
            nameInput.setInput(lastApplyData.partnerName);
            nameCnInput.setInput(lastApplyData.partnerNameCn);
            contactNameInput.setInput(lastApplyData.contactName);
            fillAddress(lastApplyData.address);
            contactPhoneInput.setInput(lastApplyData.contactPhone);
            setContactEmails(lastApplyData.contactEmail);
            websiteInput.setInput(lastApplyData.website);
            licenceNoInput.setInput(lastApplyData.licenceNo);
            // The stored licence image is wrapped as a single `ImageItem` whose path is the stored
            // value, so the upload view starts showing it.
            if (!TextUtils.isEmpty(lastApplyData.licenceImg)) {
                ArrayList<ImageItem> list = new ArrayList<>();
                ImageItem imageItem = new ImageItem();
                imageItem.path = lastApplyData.licenceImg;
                list.add(imageItem);
                proveFileUpload.setDefaultData(list);
            }

            // The country and province area lists load from the previous address, so the location
            // pickers match the restored values.
            loadCountryAreas(lastApplyData.address.countryNo);
            loadProvinceAreas(lastApplyData.address.provinceNo);
        }
    }

    @Override
    protected final Map<String, String> buildRequestParams() {
        Map<String, String> params = super.buildRequestParams();

        if (applyType == 3
                || applyType == 4) {
            // The entry-status tag, which holds the chosen `tagNo`, is sent as a one-element JSON
            // array. For example, a tag of "T1" becomes ["T1"].
            params.put("userSelectedTags", JSON.toJSONString(Collections.singletonList(entryStatusInput.getTag())));
        }

        return params;
    }

    @Override
    protected final void submitApplication(Map<String, String> requestParams, List<FileUploadManager.FileInfoBean> beans) {
        // `applyType` is sent as "2" for every page type.
        requestParams.put("applyType", "2");
        OblatixCallBack oblatixCallBack = new OblatixCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject dataJson) {
                // The loading dialog is dismissed before the finishing check, so it closes even
                // when the activity is already leaving.
                dismissDialog();
                if (isFinishing()) return;
                androidx.camera.core.impl.utils.a_2.showSuccessToast(ApplyCompanySettleInActivity.this,
                        getResources().getString(StringResources.str_common_committed), Toast.LENGTH_SHORT);
                // An installer success refreshes the version info and the user config. It then
                // shows either a dialog or the Flutter route, depending on the response flag.
                if (applyType == 5) {
                    doNetRequest(ApiClient.getInstance().getVersion("android", "phone", "1"),
                            new VersionInfoCallback());
                    new UserConfigFetcher().fetchUserConfig();

                    // `getBooleanValue` yields false when the key is missing, which leads to the
                    // route branch.
                    if (dataJson != null && dataJson.getBooleanValue("isAchievementConditions")) {
                        CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(ApplyCompanySettleInActivity.this);
                        dialog.setBodyText(StringResources.apply_success_tips);
                        dialog.setOkText(StringResources.str_i_know);
                        dialog.setOkOnly(false);
                        dialog.setListener(new ApplyCompanyExitListener(ApplyCompanySettleInActivity.this, dialog));
                        dialog.show();
                    } else {
                        // The route extra is the JSON text {"path":"pointsInstallActivity"},
                        // handed to the "/flutter/enter" destination.
                        JSONObject param = new JSONObject();
                        param.put("path", "pointsInstallActivity");
                        RouterManager.getInstance()
                                .build("/flutter/enter")
                                .withString("route", param.toJSONString())
                                .navigation();
                        finish();
                    }
                } else {
                    EventBus.getDefault().post(new LoginVisibleEvent(true));
                    finish();
                }
            }

            @Override
            public void onFail(String s, String s1, JSONObject dataJson) {
                // A failure only closes the loading dialog, so the form stays filled for another
                // attempt.
                dismissDialog();
            }
        };
        showMessageDialog(StringResources.loading, false);

        // Type 5 is checked first, so an installer application always uses its own endpoint even
        // when previous data exists.
        if (applyType == 5) {
            FileUploadManager.createServiceWithTokenCheck(
                    EnvironmentCnf.getInstance().getAbroadUrl(), AbroadService.class)
                    .applyBecomeInstaller(MultPartUtil.getParts(requestParams, beans))
                    .enqueue(oblatixCallBack);
        } else if (lastApplyData != null) {
            FileUploadManager.createServiceWithTokenCheck(
                    EnvironmentCnf.getInstance().getAbroadUrl(), AbroadService.class)
                    .reApplySubmit(MultPartUtil.getParts(requestParams, beans))
                    .enqueue(oblatixCallBack);
        } else {
            FileUploadManager.createServiceWithTokenCheck(
                    EnvironmentCnf.getInstance().getAbroadUrl(), AbroadService.class)
                    .applyCreateSubmit(MultPartUtil.getParts(requestParams, beans))
                    .enqueue(oblatixCallBack);
        }
    }

    @Override
    protected final void onApprovalTagsLoaded(AbroadTagListBean data) {
        // With no tags the entry-status field is left as it is.
        if (data == null || CollectionUtil.isEmpty(data.list)) {
            return;
        }
        // Without a usable previous selection, the first offered tag is chosen.
        if (lastApplyData == null || CollectionUtil.isEmpty(lastApplyData.userSelectedTags) || TextUtils.isEmpty(lastApplyData.userSelectedTags.get(0))) {
            entryStatusInput.setInput(data.list.get(0).tagName);
            entryStatusInput.setTag(data.list.get(0).tagNo);
            return;
        }
        // The previous selection is matched by `tagNo`. If it is no longer offered, the first tag
        // is used instead: a previous "B" against the list [A, C] selects A.
        boolean isContained = false;
        for (AbroadTagBean tag : data.list) {
            if (lastApplyData.userSelectedTags.get(0).equals(tag.tagNo)) {
                isContained = true;
                entryStatusInput.setInput(tag.tagName);
                entryStatusInput.setTag(tag.tagNo);
                break;
            }
        }
        if (!isContained) {
            entryStatusInput.setInput(data.list.get(0).tagName);
            entryStatusInput.setTag(data.list.get(0).tagNo);
        }
    }
}
