package com.zenvarix.app.workreport.activity;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.InputUtils;

/**
 * The optional contact job field drops a trailing invalid character on each edit.
 */
final class EnterpriseCustomerSecondFieldWatcher implements TextWatcher {
	final AddEnterpriseCustomerActivity activity;

	EnterpriseCustomerSecondFieldWatcher(AddEnterpriseCustomerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		InputUtils.stripLastInvalidChar(activity.contractJobEdit, editable);
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
	}
}
