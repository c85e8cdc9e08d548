package app.event;

import com.twitter.sdk.android.core.models.AppHelper;
import com.zenvarix.app.workreport.model.SpecialInvoiceInfo;

/**
 * Posted when an invoice has been saved, with the invoice as filled in. Also names the preference
 * key of a report type's draft box: one JSON map per user and template type, keyed by the draft's
 * time stamp.
 */
public class InvoiceSavedEvent {
    public final SpecialInvoiceInfo invoiceInfo;

    public InvoiceSavedEvent(SpecialInvoiceInfo invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public static String draftKey(int templateType) {
        return "sp_draft_box_" + templateType + "_" + AppHelper.getUserId();
    }
}
