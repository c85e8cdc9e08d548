/*
 * Switches the forward-search button between cancel and search as the query changes, then passes
 * each edit to InputUtils.stripLastInvalidChar.
 */
package com.zenvarix.app.workreport.activity;

import android.text.Editable;
import android.text.TextUtils;

import app.res5.StringIds;
import app.click.SimpleTextWatcher;
import app.util.InputUtils;

final class SearchTextWatcher2 extends SimpleTextWatcher {
    final ForwardSearchActivity activity;

    SearchTextWatcher2(ForwardSearchActivity forwardSearchActivity) {
        this.activity = forwardSearchActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Trim makes whitespace-only input count as empty, so the button offers cancel.
        if (TextUtils.isEmpty(editable.toString().trim())) {
            this.activity.searchButton.setText(StringIds.str_cancel);
        } else {
            this.activity.searchButton.setText(StringIds.commmon_search);
        }
        InputUtils.stripLastInvalidChar(this.activity.searchInput, editable);
    }
}
