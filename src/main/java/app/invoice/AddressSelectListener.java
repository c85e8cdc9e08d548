/*
 * Takes a picked address for AddSpecialInvoiceFragment. It marks the form edited and stores the
 * selection on the owner before calling updateAreaText, so that call sees the new value.
 */
package app.invoice;


import com.zenvarix.common.Address.SelectedAddress;

final class AddressSelectListener implements com.zenvarix.common.Address.AddressSelectListener {
    final AddSpecialInvoiceFragment owner;

    @Override
    public final void onAddressSelected(SelectedAddress selectedAddress) {
        owner.editing = true;
        owner.selectedAddress = selectedAddress;
        AddSpecialInvoiceFragment.updateAreaText(owner);
    }

    AddressSelectListener(AddSpecialInvoiceFragment addSpecialInvoiceFragment) {
        this.owner = addSpecialInvoiceFragment;
    }
}
