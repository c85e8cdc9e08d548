/*
 * Dialog listener for AddRegularInvoiceFragment: confirming closes the activity that hosts the
 * fragment, and cancelling does nothing here.
 */
package app.invoice;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class FinishOnConfirmListener implements CommonTwoButtonDialog.CommonDialogListener {
    final AddRegularInvoiceFragment owner;

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick() {
        owner.getActivity().finish();
    }

    FinishOnConfirmListener(AddRegularInvoiceFragment owner_) {
        owner = owner_;
    }
}
