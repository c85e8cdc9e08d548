package com.zenvarix.common.saleorg;

/**
 * Receives the sales organisation picked in SalOrgDialogFragment (all three levels).
 */
public interface OnSelectListener {
    void onSelect(SelectOrganization item);
}
