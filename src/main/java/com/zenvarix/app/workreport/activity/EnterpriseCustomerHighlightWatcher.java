package com.zenvarix.app.workreport.activity;

import android.text.Editable;
import android.text.TextWatcher;

import app.res5.DrawableIds;
import app.util.InputUtils;

/**
 * Licence number edits re-check the submit state, drop a trailing invalid character and take the
 * error highlight off the row.
 */
final class EnterpriseCustomerHighlightWatcher implements TextWatcher {
	final AddEnterpriseCustomerActivity activity;

	EnterpriseCustomerHighlightWatcher(AddEnterpriseCustomerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		AddEnterpriseCustomerActivity.checkCommitEnabled(activity);
		InputUtils.stripLastInvalidChar(activity.licenseNumberEdit, editable);
		activity.licenseNumberLayout.setBackgroundResource(DrawableIds.draw_lay_common);
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
	}
}
