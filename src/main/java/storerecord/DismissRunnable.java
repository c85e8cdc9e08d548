package storerecord;

import android.app.Dialog;

/**
 * Posted with a 100 ms delay by each close path of the scan dialogs.
 */
final class DismissRunnable implements Runnable {
	final Dialog dialog;

	DismissRunnable(Dialog _dialog) {
		dialog = _dialog;
	}

	@Override
	public final void run() {
		dialog.dismiss();
	}
}
