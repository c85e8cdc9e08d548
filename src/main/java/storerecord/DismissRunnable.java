package storerecord;

/**
 * Posted with a 100 ms delay by each close path of the scan dialog.
 */
final class DismissRunnable implements Runnable {
	final ManualStoreRecordDialog dialog;

	DismissRunnable(ManualStoreRecordDialog _dialog) {
		dialog = _dialog;
	}

	@Override
	public final void run() {
		dialog.dismiss();
	}
}
