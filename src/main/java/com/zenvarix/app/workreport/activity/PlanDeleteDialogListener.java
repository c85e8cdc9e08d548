package com.zenvarix.app.workreport.activity;

import android.app.Activity;
import android.content.Intent;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class PlanDeleteDialogListener implements CommonTwoButtonDialog.CommonDialogListener {
	final StockWeekPlanEditAct activity;

	PlanDeleteDialogListener(StockWeekPlanEditAct activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancelClick() {
		activity.deleteDialog.dismiss();
	}

	/**
	 * The deletion itself is left to the caller. The result carries the list position and a delete
	 * flag, with RESULT_OK.
	 */
	@Override
	public final void onConfirmClick() {
		activity.deleteDialog.dismiss();
		if(!activity.isFinishing()) {
			Intent intent = new Intent();
			intent.putExtra("extra_list_position", activity.listPosition);
			intent.putExtra("extra_need_delete", true);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}
