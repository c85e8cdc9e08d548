/*
 * Handles the server reply to a code lookup made from ManualInputDialog and keeps the code the
 * request was made with. Failures and shown successes close the owner's loading dialog. A success
 * that arrives while the dialog is hidden, or with no data, only shows a network message.
 */
package storerecord;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dialog.CommonTwoButtonDialog;

import res.StringResources;

final class ScanCallback extends OblatixCallBack<JSONObject> {
	final ManualInputDialog owner;
	final String code;

	ScanCallback(ManualInputDialog _owner, String _code) {
		owner = _owner;
		code = _code;
	}

	@Override
	public final void onFail(String status, String errorMsg, JSONObject data) {
		JSONObject dd = data;
		owner.loadingDialog.dismiss();
		// A failure with status "-13600" and a non-empty message shows that message in an OK-only
		// dialog that closes itself on confirm. Any other failure only closes the loading dialog.
		if ("-13600".equals(status) && !TextUtils.isEmpty(errorMsg)) {
			CommonTwoButtonDialog busyDialog = new CommonTwoButtonDialog(owner.context);
			busyDialog.setListener(new DismissOnConfirm(busyDialog));
			busyDialog.setBodyText(errorMsg);
			busyDialog.setOkOnly(true);
			busyDialog.setOkText(StringResources.common_dialog_know);
			busyDialog.show();
		}
	}

	@Override
	public final void onSuccess(JSONObject data) {
		JSONObject dd = data;
		// onResult receives the response and the code captured when the request was made.
		// The dialog is then closed 100 ms later.
		if (owner.isShowing() && dd != null) {
			owner.listener.onResult(dd, code);
			owner.loadingDialog.dismiss();
			new Handler().postDelayed(new DismissRunnable(owner), 100);
		} else {
			owner.showMessage(StringResources.str_net_unknown);
		}
	}
}
