/*
 * Receives the result of a batch file operation for AddEnterpriseCustomerActivity. On success it
 * appends the returned paths to the shared list and submits the form with the first entry. On
 * failure it shows a toast and hides loading, unless the activity is finishing.
 */
package com.zenvarix.app.workreport.activity;

import java.util.ArrayList;
import java.util.Collections;

import com.zxy.tiny.callback.FileBatchCallback;
import app.res5.StringIds;

final class ImageUploadCallback implements FileBatchCallback {
	final AddEnterpriseCustomerActivity activity;
	final ArrayList imagePaths;

	ImageUploadCallback(AddEnterpriseCustomerActivity activity, ArrayList imagePaths) {
		this.activity = activity;
		this.imagePaths = imagePaths;
	}

	@Override
	public final void callback(boolean success, String[] paths, Throwable error) {
		if(success) {
			Collections.addAll(imagePaths, paths);
			// Index 0 is taken from the whole list, so any entry already in imagePaths comes
			// before the new paths.
			AddEnterpriseCustomerActivity.submitEnterpriseInfo(activity, (String)imagePaths.get(0));
		} else if(!activity.isFinishing()) {
			activity.showToastResource(StringIds.str_common_committed_failed, false);
			activity.dismissLoadingDialog();
		}

	}
}
