/*
 * Handles the popup's all row: clears every selection, reports -1 to the listener, which must
 * already be set, and dismisses.
 */
package app.ui.dialog;

import android.view.View;

final class ClearClickListener implements View.OnClickListener {
    final StoreFilterPopup popup;

    @Override
    public void onClick(View view) {
        StoreFilterPopup.clearSelection(this.popup);
        this.popup.listener.onItemSelected(-1);
        this.popup.dismiss();
    }

    ClearClickListener(StoreFilterPopup storeFilterPopup) {
        this.popup = storeFilterPopup;
    }
}
