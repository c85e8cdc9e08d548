/*
 * Event carrying one EnterpriseCreditInvoice in a public field, set by its constructor.
 */
package com.zenvarix.event;

import com.zenvarix.model.EnterpriseCreditInvoice;

public final class InvoiceEvent {
    public EnterpriseCreditInvoice invoice;

    public InvoiceEvent(EnterpriseCreditInvoice invoice) {
        this.invoice = invoice;
    }
}
