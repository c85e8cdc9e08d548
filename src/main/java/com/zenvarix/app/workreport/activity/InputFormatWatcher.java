/*
 * Keeps the company-name field of AddEnterpriseCustomerActivity to the text
 * InputUtils.filterNonAlphanumeric returns. After each change it rechecks whether commit is
 * allowed, strips a trailing invalid character and resets the field background.
 */
package com.zenvarix.app.workreport.activity;

import android.text.Editable;
import android.text.TextWatcher;

import app.res5.DrawableIds;
import app.util.InputUtils;

final class InputFormatWatcher implements TextWatcher {
	final AddEnterpriseCustomerActivity activity;

	InputFormatWatcher(AddEnterpriseCustomerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		AddEnterpriseCustomerActivity.checkCommitEnabled(activity);
		InputUtils.stripLastInvalidChar(activity.companyNameEdit, editable);
		activity.companyNameLayout.setBackgroundResource(DrawableIds.draw_lay_common);
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
		String input = activity.companyNameEdit.getText().toString();
		String filtered = InputUtils.filterNonAlphanumeric(input);
		// setText fires this watcher again. The second pass finds the text already filtered, so
		// this check ends the loop. The cursor then moves to the end.
		if(!input.equals(filtered)) {
			activity.companyNameEdit.setText(filtered);
			activity.companyNameEdit.setSelection(filtered.length());
		}

	}
}
