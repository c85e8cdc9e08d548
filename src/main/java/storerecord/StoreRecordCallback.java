/*
 * Handles the store server's answer to a serial sent from ManualStoreRecordDialog.
 */
package storerecord;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.model.StoreRecord;

import res.StringResources;

final class StoreRecordCallback extends OblatixCallBack<JSONObject> {
	final ManualStoreRecordDialog dialog;

	StoreRecordCallback(ManualStoreRecordDialog _dialog) {
		dialog = _dialog;
	}
	@Override
	public final void onFail(String status, String errorMsg, JSONObject dd) {
		// On failure the boxes and input are cleared for a new scan; the cleared text is empty, so
		// no new query is sent.
		dialog.resetDigits();
		dialog.serialInput.setText("");
		dialog.loadingDialog.dismiss();
	}

	@Override
	public final void onSuccess(JSONObject dd) {
		if (dialog.isShowing() && dd != null) {
			// fastjson maps the reply onto StoreRecord. Mode 1 opens quantity editing, while mode
			// 2 submits with the trimmed serial and closes the dialog 100 ms later; any other mode
			// only closes the loading dialog.
			dialog.record = JSON.toJavaObject(dd, StoreRecord.class);
			if (dialog.mode == 1) {
				ManualStoreRecordDialog.showEditDialog(dialog); //入库：编辑数量
			} else if (dialog.mode == 2) {
				dialog.listener.onSubmit(dialog.record, dialog.serialInput.getText().toString().trim()); //出库：直接提交
				ManualStoreRecordDialog.dismissDelayed(dialog);
			}
			dialog.loadingDialog.dismiss();
		} else {
			// A reply that arrives after the dialog closed, or with no data, shows a message and
			// leaves the loading dialog as it is.
			dialog.showMessage(StringResources.str_net_unknown);
		}
	}
}
