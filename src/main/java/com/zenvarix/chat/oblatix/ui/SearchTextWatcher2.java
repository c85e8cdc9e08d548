/*
 * Enables the search button only while the search field holds text other than whitespace, checking
 * again on every change.
 */
package com.zenvarix.chat.oblatix.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher2 implements TextWatcher {

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Reads the field itself rather than s, and trims it, so spaces alone count as empty: "  "
        // gives length 0 and disables the button.
        int len = act.searchInput.getText().toString().trim().length();

        if (len == 0) {
            act.disableSearchButton();
        } else {
            SpecialRedPacketSearchAct.enableSearchButton(act);
        }
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public final void afterTextChanged(final Editable s) {
    }

    SearchTextWatcher2(final SpecialRedPacketSearchAct act) {
        this.act = act;
    }

    final SpecialRedPacketSearchAct act;

}
