/*
 * Single-method callback that receives a chosen SelectedAddress.
 */
package com.zenvarix.common.Address;

public interface AddressSelectListener {

    void onAddressSelected(SelectedAddress selectedAddress);
}
