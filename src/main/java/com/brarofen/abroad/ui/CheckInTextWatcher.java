/*
 * After each text change, refreshes the check-in activity's button state without reading the text,
 * in the same way as the distance watcher.
 */
package com.brarofen.abroad.ui;

import android.text.Editable;

import app.click.SimpleTextWatcher;

final class CheckInTextWatcher extends SimpleTextWatcher {
    final PromotionMettingCheckInAct act;

    CheckInTextWatcher(PromotionMettingCheckInAct promotionMettingCheckInAct) {
        this.act = promotionMettingCheckInAct;
    }

    @Override // app.click.SimpleTextWatcher
    public final void afterTextChanged(Editable editable) {
        this.act.updateCheckInButton();
    }
}
