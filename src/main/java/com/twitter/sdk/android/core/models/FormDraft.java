package com.twitter.sdk.android.core.models;

/**
 * The app's own helper under this package: the preference key of the form being written (one
 * per user, template type and name, apart for the check mode).
 */
public final class FormDraft {
    private FormDraft() {
    }

    public static String key(int templateType, String templateName, boolean checkMode) {
        return "sp_form_draft_" + templateType + "_" + templateName + (checkMode ? "_check_" : "_") + AppHelper.getUserId();
    }
}
