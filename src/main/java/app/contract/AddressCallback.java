package app.contract;

import com.zenvarix.common.Address.AddressInfo;

import java.util.List;

/**
 * The host of the area lists: a tapped top-level area with its sub-regions, and the number of
 * sub-regions now checked.
 */
public interface AddressCallback {
    void onAddressChanged(AddressInfo address, List<AddressInfo> children);

    void onIndexChanged(int checkedCount);
}
