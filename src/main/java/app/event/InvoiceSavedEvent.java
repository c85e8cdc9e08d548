package app.event;

import com.twitter.sdk.android.core.models.AppHelper;

/**
 * Posted when an invoice has been saved. Also names the preference key of a report type's draft
 * box: one JSON map per user and template type, keyed by the draft's time stamp.
 */
public class InvoiceSavedEvent {

    public static String draftKey(int templateType) {
        return "sp_draft_box_" + templateType + "_" + AppHelper.getUserId();
    }
}
