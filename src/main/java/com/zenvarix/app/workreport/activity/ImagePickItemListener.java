/*
 * Handles the photo source picked in a SelectDialog for AddEnterpriseCustomerActivity. Position 0
 * opens the image grid with the TAKE extra set and position 1 opens it without that extra. Both
 * allow one picture and use request code 16, which the activity's result handling must match.
 * Other positions do nothing.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvarix.dialog.SelectDialog;
import com.lzy.imagepicker.ui.ImageGridActivity;

final class ImagePickItemListener implements SelectDialog.OnItemSelectListener {
	final AddEnterpriseCustomerActivity activity;

	ImagePickItemListener(AddEnterpriseCustomerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(position == 0) {
			com.lzy.imagepicker.ImagePicker.getInstance().setSelectLimit(1);
			Intent intent = new Intent(activity, ImageGridActivity.class);
			intent.putExtra("TAKE", true);
			activity.startActivityForResult(intent, 16);
			// dataChanged is set to the current value of hasCreated, so it becomes true only when
			// hasCreated already is.
			activity.dataChanged = activity.hasCreated;
		} else if(1 == position) {
			activity.dataChanged = activity.hasCreated;
			com.lzy.imagepicker.ImagePicker.getInstance().setSelectLimit(1);
			Intent intent2 = new Intent(activity, ImageGridActivity.class);
			activity.startActivityForResult(intent2, 16);
		}
	}
}
