/*
 * Text watcher that asks the check-in activity to re-check its check-in button after every edit;
 * the edited text itself is never read here.
 */
package com.brarofen.abroad.ui;

import android.text.Editable;

import app.click.SimpleTextWatcher;

final class CheckInDistanceTextWatcher extends SimpleTextWatcher {
    final PromotionMettingCheckInAct act;

    CheckInDistanceTextWatcher(PromotionMettingCheckInAct promotionMettingCheckInAct) {
        this.act = promotionMettingCheckInAct;
    }

    @Override // app.click.SimpleTextWatcher
    public final void afterTextChanged(Editable editable) {
        this.act.updateCheckInButton();
    }
}
