/*
 * Lets the user create a customer, or edit an existing one when the starting Intent carries a
 * DorleRexInfoBean. The overrides below pass that bean's code, extra text and coordinates to the
 * inherited form logic, which also provides checkInput, buildParams and showCustomerInfo. On save,
 * onSubmit validates the form, uploads a pending license image first if there is one, then posts
 * the form as multipart. A successful reply broadcasts refresh events and closes the screen. The
 * back button asks for confirmation before leaving.
 */
package com.zenvarix.customer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.zenvarix.api.SettleInApi;
import app.util.DensityUtil;
import app.util.ToastUtils;
import com.zenvarix.callback.ImageUploadCallback;
import com.zenvarix.customer.CustomerR.CustomerStyle;
import com.zenvarix.customer.CustomerR.CustomerString;
import com.zenvarix.customer.bean.DorleRexInfoBean;
import com.zenvarix.customer.bean.CustomerChangedEvent;
import com.zenvarix.event.RefreshEvent;
import com.zenvarix.uicomp.dialog.ExitConfirmDialog;
import com.zenvarix.uicomp.widget.CustomToast;
import com.zenvarix.upload.ImageUploader;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Map;

public class AbroadAddCustomDetailAct extends BaseCustomerActivity {

    /**
     * Non-null exactly when the screen was opened with an existing customer; isEditMode and every
     * override below depend on this.
     */
    private DorleRexInfoBean customerInfo;

    /**
     * Created on the first back press and reused on later ones.
     */
    ExitConfirmDialog exitDialog;

    /**
     * Pass null for infoBean to open the create form. A non-null bean is parcelled under the key
     * info_bean, which onCreate reads.
     */
    public static void start(Context context, DorleRexInfoBean infoBean) {
        Intent intent = new Intent(context , AbroadAddCustomDetailAct.class);
        intent.putExtra("info_bean" , infoBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rightTextView.setText(CustomerString.str_save_custom);
        // Assigned before initViews runs, so isEditMode already gives the right answer during view
        // setup.
        customerInfo = getIntent().getParcelableExtra("info_bean");
        if ( customerInfo != null ) {
            titleTextView.setText(CustomerString.customer_info);
            // 设置标题最大宽度
            titleTextView.setMaxWidth((int) DensityUtil.dp2px(this, 180));
            titleTextView.setEllipsize(TextUtils.TruncateAt.END);
            showCustomerInfo(customerInfo);
        } else {
            titleTextView.setText(CustomerString.str_create);
        }

        initViews();
    }

    @Override
    protected final boolean isEditMode() {
        return customerInfo != null;
    }

    @Override
    protected final double getInitLatitude() {
        // Returns 0 in create mode, or when the stored latitude is null or not a number. For
        // example, "31.2" yields 31.2, while null or "" makes parseDouble throw and the 0 stays.
        double l = 0;
        if (!isEditMode()) {
            return l;
        }

        try {
            l = Double.parseDouble(customerInfo.latitude);
        } catch (Exception ignore) {

        }

        return l;
    }

    @Override
    protected final double getInitLongitude() {
        // Same fallback as latitude: any parse failure, including a null value, leaves 0.
        double l = 0;
        if (!isEditMode()) {
            return l;
        }

        try {
            l = Double.parseDouble(customerInfo.longitude);
        } catch (Exception ignore) {

        }

        return l;
    }

    @Override
    protected final String getPartnerCode() {
        // Create mode returns an empty string rather than null. In edit mode the bean's value is
        // returned as is, even when it is null.
        if (customerInfo == null) {
            return "";
        }

        return customerInfo.partner_code;
    }

    @Override
    protected final String getPartnerExt() {
        if (customerInfo == null) {
            return "";
        }

        return customerInfo.partner_ext;
    }

    @Override
    protected final void onSubmit() {
        // Stops without sending anything when validation fails. Otherwise the keyboard is hidden
        // before progress is shown.
        if (!checkInput()){
            return;
        }

        hideSoftInput();
        final ArrayList<FileUploadManager.FileInfoBean> fileBeans = new ArrayList<>();
        // The image is queued only if it has not already been uploaded and a local image exists.
        // It goes up under the field name bizfile_tax_license.
        if (!licenseUploaded) {
            if (licenseImage != null) {
                fileBeans.add(new FileUploadManager.FileInfoBean("bizfile_tax_license", licenseImage.path));
            }
        }

        // The parameters are built once, before any upload, so both paths below send the same map.
        final Map<String, String> map = buildParams();

        // With no file pending, the customer is saved at once with no file parts. Otherwise saving
        // waits for the upload callback and uses the file list that callback returns.
        if (fileBeans.isEmpty()) {
            showLoadingDialog(false);
            uploadCustomer(map, null);
        } else {
            ImageUploader.upload(fileBeans, new ImageUploadCallback() {
                @Override
                public void onStart() {
                    showLoadingDialog(false);
                }

                @Override
                public void onFail() {
                    // After an upload failure the save request is never sent; the user sees the
                    // failure message and the form stays open for another try.
                    showToast(CustomerString.str_common_committed_failed, false);
                    dismissLoadingDialog();
                }

                @Override
                public void onSuccess(ArrayList<FileUploadManager.FileInfoBean> fileList) {
                    uploadCustomer(map, fileList);
                }
            });
        }
    }

    /**
     * Sends the form fields and any uploaded file entries as multipart parts to saveCustomer on
     * the configured server host. The reply arrives in submitCallback.
     */
    private void uploadCustomer(Map<String, String> map, ArrayList<FileUploadManager.FileInfoBean> fileList) {
        FileUploadManager.createServiceWithTokenCheck(EnvironmentCnf.getInstance().getServerHost(), SettleInApi.class).saveCustomer(MultPartUtil.getParts(map, fileList)).enqueue(submitCallback);
    }

    private OblatixCallBack<JSONObject> submitCallback = new OblatixCallBack<JSONObject>() {
        @Override
        public void onSuccess(JSONObject response) {
            // Progress is dismissed first on both outcomes. A null body counts as failure and
            // keeps the screen open.
            dismissLoadingDialog();
            if (response != null) {
                if (isEditMode()) {
                    ToastUtils.show(AbroadAddCustomDetailAct.this, CustomerString.customer_contact_editsucc, false);
                    // Only an edit posts a CustomerChangedEvent. Both create and edit then post a
                    // RefreshEvent marked for the customer list before the screen finishes.
                    EventBus.getDefault().post(new CustomerChangedEvent());
                } else {
                    CustomToast.show(AbroadAddCustomDetailAct.this, getString(CustomerString.customer_contact_addsucc), Toast.LENGTH_SHORT);
                }
                RefreshEvent event=new RefreshEvent(true);
                event.markCustomerList();
                EventBus.getDefault().post(event);
                finish();
            } else {
                ToastUtils.show(AbroadAddCustomDetailAct.this, CustomerString.str_common_committed_failed, false);
            }
        }

        @Override
        public void onFail(String errCode, String msg, JSONObject response) {
            // A failed request only hides progress and shows no message, leaving the filled form
            // in place so it can be submitted again.
            dismissLoadingDialog();
        }
    };

    @Override
    public void onBackPressed() {
        hideSoftInput();
        if (exitDialog == null) {
            exitDialog = new ExitConfirmDialog(AbroadAddCustomDetailAct.this, CustomerStyle.dialog_untran);
            exitDialog.setTitle(CustomerString.str_exit_alert);
            exitDialog.hideContent();
            exitDialog.setButtonText(CustomerString.str_exit, CustomerString.str_cancel);
            exitDialog.setExitListener(new ExitConfirmDialog.ExitListener() {
                @Override
                public void onConfirmClick() {
                    exitDialog.dismiss();
                    // Hides the keyboard only when a focused view with a window token exists,
                    // which avoids a null dereference, then closes the screen.
                    if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
                        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    finish();
                }

                @Override
                public void onCancelClick() {
                }
            });
        }
        // Shown on every back press. Because super.onBackPressed is never called, the screen
        // closes only through the dialog's confirm button.
        exitDialog.show();
    }
}
