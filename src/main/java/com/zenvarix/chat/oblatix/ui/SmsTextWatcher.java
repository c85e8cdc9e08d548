/*
 * Mirrors the SMS code field into SmsCheckFragment's six digit boxes after every edit.
 */
package com.zenvarix.chat.oblatix.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class SmsTextWatcher implements TextWatcher {

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Resetting first hides boxes for deleted characters. Going from "1234" to "123" hides all
        // six boxes, then fillDigits shows three again.
        fragment.resetDigits();
        SmsCheckFragment.fillDigits(fragment, s);
    }

    SmsTextWatcher(final SmsCheckFragment fragment) {
        this.fragment = fragment;
    }

    final SmsCheckFragment fragment;

}
