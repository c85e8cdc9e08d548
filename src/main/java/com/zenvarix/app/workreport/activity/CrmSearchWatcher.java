/*
 * Keeps the search button of SearchCrmFinalCustomerAct in step with the search field. On every
 * text change it reads the field again and makes the button clickable only when the text is not
 * blank.
 */
package com.zenvarix.app.workreport.activity;

import android.text.Editable;

import androidx.core.content.ContextCompat;

import java.util.Objects;

import app.click.SimpleTextWatcher;
import app.res5.ColorResourceIds;

final class CrmSearchWatcher extends SimpleTextWatcher {
	final SearchCrmFinalCustomerAct activity;

	CrmSearchWatcher(SearchCrmFinalCustomerAct activity) {
		this.activity = activity;
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
		Editable input = activity.searchEditText.getText();
		Objects.requireNonNull(input);
		// Whitespace-only input counts as empty, so "   " leaves the button unclickable and in the
		// disabled colour.
		if(input.toString().trim().length() == 0) {
			activity.searchButton.setClickable(false);
			activity.searchButton
					.setTextColor(ContextCompat.getColor(activity, ColorResourceIds.im_bottom_text_disable));
		} else {
			activity.searchButton.setClickable(true);
			activity.searchButton
					.setTextColor(ContextCompat.getColor(activity, ColorResourceIds.common_top_bar_right_string_color));
		}

	}
}
