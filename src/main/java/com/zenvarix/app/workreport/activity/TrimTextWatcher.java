/*
 * After each edit, passes the text with outer whitespace removed to
 * StockWeekPlanEditAct.checkAmountInput, so " 12 " arrives as "12".
 */
package com.zenvarix.app.workreport.activity;

import android.text.Editable;

import app.click.SimpleTextWatcher;

final class TrimTextWatcher extends SimpleTextWatcher {
	final StockWeekPlanEditAct activity;

	TrimTextWatcher(StockWeekPlanEditAct activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		StockWeekPlanEditAct.checkAmountInput(activity, editable.toString().trim());
	}
}
