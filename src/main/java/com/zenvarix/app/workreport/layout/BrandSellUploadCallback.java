/*
 * Finishes a brand-sell submission after its files are uploaded. When the upload succeeds, the
 * returned file info list is merged with the stored form fields into multipart parts and posted
 * through WorkService.createBrandSell, and BrandSellCallback handles the response. Upload start
 * shows the view's loading indicator; a failed upload hides it and shows a failure toast.
 */
package com.zenvarix.app.workreport.layout;

import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.zenvarix.app.workreport.service.WorkService;

import app.api.ApiClientManager;
import app.res5.StringIds;
import app.upload.FileUploadCallback;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Map;

final class BrandSellUploadCallback implements FileUploadCallback {
    final JumpProductBrandActView view;
    final Map formParts;

    BrandSellUploadCallback(JumpProductBrandActView view, Map formParts) {
        this.view = view;
        this.formParts = formParts;
    }

    @Override
    public final void onFilesUploaded(ArrayList<FileUploadManager.FileInfoBean> array) {
        JumpProductBrandActView view = this.view;
        Map formParts2 = this.formParts;
        // The service is built against the current base URL on each call. The loading indicator
        // shown at upload start is not dismissed on this path.
        FileUploadManager.createServiceWithTokenCheck(ApiClientManager.getBaseUrl(), WorkService.class).createBrandSell(MultPartUtil.getParts(formParts2, array)).enqueue(new BrandSellCallback(view));
    }

    @Override
    public final void onUploadFailed() {
        view.dismissLoading();
        ToastUtils.showToastResId(view.getContext(), StringIds.str_common_committed_failed, false);
    }

    @Override
    public final void onUploadStart() {
        view.showLoading();
    }
}
