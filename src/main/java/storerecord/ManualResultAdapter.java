/*
 * Relays the edit dialog's submit or cancel to the scan dialog's listener. It then closes the scan
 * dialog 100 ms later, so the scan dialog ends together with the quantity step.
 */
package storerecord;

import com.zenvarix.model.StoreRecord;

final class ManualResultAdapter implements StoreRecordEditDialog.EditListener {
	final ManualStoreRecordDialog dialog;

	ManualResultAdapter(ManualStoreRecordDialog _dialog) {
		dialog = _dialog;
	}

	@Override
	public final void onSubmit(StoreRecord r, String num) {
		dialog.listener.onSubmit(r, num);
		ManualStoreRecordDialog.dismissDelayed(dialog);
	}

	@Override
	public final void onCancelClick() {
		dialog.listener.onCancelClick();
		ManualStoreRecordDialog.dismissDelayed(dialog);
	}

}
