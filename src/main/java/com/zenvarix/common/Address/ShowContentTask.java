/*
 * Fills the dialog's pager once provinces are ready: a fresh province page when no previous
 * address is set, otherwise tabs rebuilt down to that address.
 */
package com.zenvarix.common.Address;

import androidx.core.util.ObjectsCompat;

final class ShowContentTask implements Runnable {

    final AddressDialogFragment dialog;

    ShowContentTask(AddressDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (ObjectsCompat.equals(dialog.selectedAddress, null)) {
            AddressDialogFragment.resetToProvince(dialog);
        } else {
            AddressDialogFragment.rebuildTabs(dialog);
        }
    }
}
