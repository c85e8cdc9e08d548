package com.zenvarix.app.workreport.activity;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.InputUtils;

/**
 * The optional contact name field drops a trailing invalid character on each edit.
 */
final class EnterpriseCustomerFieldWatcher implements TextWatcher {
	final AddEnterpriseCustomerActivity activity;

	EnterpriseCustomerFieldWatcher(AddEnterpriseCustomerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		InputUtils.stripLastInvalidChar(activity.contractNameEdit, editable);
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
	}
}
