/*
 * Confirm handling for either an OK-only dialog or the add-customer submit dialog; the constructor
 * used decides which. Submitting first closes the submit dialog. It then either sends the stored
 * licence path at once, or compresses the chosen licence image and lets ImageUploadCallback
 * continue once compression ends.
 */
package com.zenvarix.app.workreport.activity;

import android.graphics.Bitmap;

import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.EnterpriseVipNetService;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.lzy.imagepicker.bean.ImageItem;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.core.BatchFileCompressEngine;

import app.res5.StringIds;
import app.util.AppDirs;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * Listener for an OK-only dialog, where only confirm does anything; and, made with the
 * add-customer screen, the confirm handler of that screen's submit dialog.
 */
final class ConfirmDialogListener implements CommonTwoButtonDialog.CommonDialogListener {

    /**
     * Set only in OK-only mode; it is null whenever activity is set.
     */
    final CommonTwoButtonDialog dialog;
    /**
     * Set only in submit mode. Whether it is null picks the branch in onConfirmClick.
     */
    final AddEnterpriseCustomerActivity activity;

    ConfirmDialogListener(CommonTwoButtonDialog dialog) {

        this.dialog = dialog;
        this.activity = null;
    }

    ConfirmDialogListener(AddEnterpriseCustomerActivity addEnterpriseCustomerActivity) {
        this.dialog = null;
        this.activity = addEnterpriseCustomerActivity;
    }

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick() {
        if (this.activity == null) {
            this.dialog.dismiss();
            return;
        }
        submit();
    }

    private void submit() {
        // The submit dialog closes first, whichever path follows.
        this.activity.submitDialog.dismiss();
        // an unchanged licence image is submitted by path, otherwise it is compressed and uploaded first
        if ((this.activity.isEditing() && this.activity.selectedImages != null) && this.activity.selectedImages.get(0).path.equals(this.activity.customerInfo.businessLicense)) {
            this.activity.showMessageDialog(StringIds.str_common_committing, false);
            // The form parameters plus businessLicense are sent as multipart parts to the mall
            // gateway's modify call, and submitCallback receives the reply.
            Map params = this.activity.buildParams();
            params.put("businessLicense", this.activity.customerInfo.businessLicense);
            FileUploadManager.createService(ServerUrlConfig.getMallGatewayUrl(), EnterpriseVipNetService.class).uploadModifyMulti(MultPartUtil.getParts(params, null)).enqueue(this.activity.submitCallback);
            return;
        }
        AddEnterpriseCustomerActivity addEnterpriseCustomerActivity = this.activity;
        ArrayList arrayList = addEnterpriseCustomerActivity.selectedImages;
        ArrayList arrayList2 = new ArrayList();
        // When selectedImages is null or empty, confirming only dismisses the submit dialog.
        if (arrayList != null && !arrayList.isEmpty()) {
            // Only the first selected image is compressed, written as businessLicenseFile.jpg
            // under the app temp directory.
            File[] fileArr = new File[1];
            String[] strArr = new String[1];
            fileArr[0] = new File(((ImageItem) arrayList.get(0)).path);
            strArr[0] = AppDirs.tempDir + "/businessLicenseFile.jpg";
            Tiny.BatchFileCompressOptions options = new Tiny.BatchFileCompressOptions();
            // RGB_565 stores 2 bytes per pixel with no alpha; 500 is the target size handed to
            // Tiny.
            options.config = Bitmap.Config.RGB_565;
            options.outfiles = strArr;
            options.size = 500.0f;
            // The committing dialog shows before compression starts. ImageUploadCallback receives
            // the activity and a new empty list.
            addEnterpriseCustomerActivity.showMessageDialog(StringIds.str_common_committing, false);
            BatchFileCompressEngine compressEngine = Tiny.getInstance().source(fileArr).batchAsFile();
            compressEngine.withOptions(options);
            compressEngine.batchCompress(new ImageUploadCallback(addEnterpriseCustomerActivity, arrayList2));
        }
    }
}
