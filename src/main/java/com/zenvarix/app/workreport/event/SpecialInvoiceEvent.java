/*
 * Pairs a SpecialInvoiceInfo with an integer type code; isSpecialInvoice is true only when the
 * code is 1, so a code of 0 or 2 reads as not special.
 */
package com.zenvarix.app.workreport.event;

import com.zenvarix.app.workreport.model.SpecialInvoiceInfo;

public final class SpecialInvoiceEvent {
    private SpecialInvoiceInfo specialInvoiceInfo;
    private int type;

    public SpecialInvoiceEvent(int type, SpecialInvoiceInfo specialInvoiceInfo) {
        this.type = type;
        this.specialInvoiceInfo = specialInvoiceInfo;
    }

    public final SpecialInvoiceInfo getSpecialInvoiceInfo() {
        return specialInvoiceInfo;
    }

    public final boolean isSpecialInvoice() {
        return type == 1;
    }
}
