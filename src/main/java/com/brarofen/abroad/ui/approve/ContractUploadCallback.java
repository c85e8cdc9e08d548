/*
 * Handles the image upload that CountryApproveActivity starts on submit. On start it shows the
 * progress dialog. On success it sends the form and the uploaded file list as multipart parts to
 * the examine endpoint, and the activity's submitCallback handles the reply. On failure it shows a
 * toast and closes the dialog.
 */
package com.brarofen.abroad.ui.approve;

import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.zenvarix.callback.UploadCallback;
import com.zenvarix.network.AbroadService;
import com.brarofen.abroad.R;

import java.util.ArrayList;
import java.util.Map;

final class ContractUploadCallback
        implements UploadCallback {
    final CountryApproveActivity activity;
    final Map form;

    ContractUploadCallback(CountryApproveActivity activity, Map form) {
        this.activity = activity;
        this.form = form;
    }

    @Override
    public final void onStart() {
        activity.showProgressDialog(false);
    }

    @Override
    public final void onSuccess(ArrayList<FileUploadManager.FileInfoBean> files) {
        EnvironmentCnf.getInstance();
        // The progress dialog opened in onStart stays up here, and submitCallback dismisses it.
        FileUploadManager.createServiceWithTokenCheck(EnvironmentCnf.getInstance().getBaseUrl(), AbroadService.class).examine(MultPartUtil.getParts(form, files)).enqueue(activity.submitCallback);
    }

    @Override
    public final void onFail() {
        activity.showToastResource(R.string.str_common_committed_failed, false);
        activity.dismissProgressDialog();
    }
}
