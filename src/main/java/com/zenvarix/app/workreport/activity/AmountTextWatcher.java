package com.zenvarix.app.workreport.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Checks every edit of the plan's sales amount: StockWeekPlanEditAct.checkAmountInput keeps the
 * last valid amount or puts it back.
 */
final class AmountTextWatcher implements TextWatcher {
    final StockWeekPlanEditAct activity;

    AmountTextWatcher(StockWeekPlanEditAct activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        StockWeekPlanEditAct.checkAmountInput(activity, s.toString());
    }
}
