/*
 * Scrolls the dialog's tab strip right by its measured width, so the newest tab comes into view.
 */
package com.zenvarix.common.Address;

final class ScrollToEndTask implements Runnable {
    final AddressDialogFragment dialog;

    ScrollToEndTask(AddressDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.tabLayout.smoothScrollTo(dialog.tabLayout.getMeasuredWidth(), 0);
    }
}
