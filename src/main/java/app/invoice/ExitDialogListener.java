/*
 * Handles the exit confirmation for AddSpecialInvoiceFragment. On confirm, when invoiceType is 8,
 * it first starts EnterpriseVipDetailActivity with enterpriseInfo, then finishes the activity in
 * every case. Cancel does nothing.
 */
package app.invoice;

import com.zenvarix.app.workreport.activity.EnterpriseVipDetailActivity;
import com.zenvarix.dialog.CommonTwoButtonDialog;

final class ExitDialogListener implements CommonTwoButtonDialog.CommonDialogListener {
    final AddSpecialInvoiceFragment owner;

    @Override
    public final void onConfirmClick() {
        if (owner.invoiceType == 8) {
            EnterpriseVipDetailActivity.start(owner.getActivity(), owner.enterpriseInfo);
        }
        owner.getActivity().finish();
    }

    @Override
    public final void onCancelClick() {
    }

    ExitDialogListener(AddSpecialInvoiceFragment addSpecialInvoiceFragment) {
        this.owner = addSpecialInvoiceFragment;
    }
}
