/*
 * Forwards each edit of the serial field to the scan dialog, resetting all boxes first. That way a
 * shorter text hides the boxes it no longer fills; for example, going from "123" to "12" leaves
 * two boxes visible.
 */
package storerecord;

import android.text.Editable;
import android.text.TextWatcher;

final class SerialInputWatcher implements TextWatcher {

    final ManualStoreRecordDialog dialog;

    SerialInputWatcher(ManualStoreRecordDialog _dialog) {
        dialog = _dialog;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        dialog.resetDigits();
        ManualStoreRecordDialog.onSerialChanged(dialog, s);
    }

}
