/*
 * Makes the given action view of SearchBusinessCrmListAct clickable only while the search field
 * holds non-blank text. It toggles both clickability and text colour on every change.
 */
package com.zenvarix.app.workreport.activity;

import android.text.Editable;
import android.widget.TextView;

import java.util.Objects;

import app.click.SimpleTextWatcher;
import app.res5.ColorResourceIds;

final class SearchInputWatcher extends SimpleTextWatcher {
	final SearchBusinessCrmListAct activity;
	final TextView actionView;

	SearchInputWatcher(SearchBusinessCrmListAct activity, TextView actionView) {
		this.activity = activity;
		this.actionView = actionView;
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
		Editable input = activity.searchEditText.getText();
		Objects.requireNonNull(input);
		// The field is read directly, not taken from the callback's text. After trimming, "  "
		// counts as empty and disables the view.
		if(input.toString().trim().length() == 0) {
			actionView.setClickable(false);
			actionView.setTextColor(activity.getResources().getColor(ColorResourceIds.im_bottom_text_disable));
		} else {
			actionView.setClickable(true);
			actionView.setTextColor(activity.getResources().getColor(ColorResourceIds.common_top_bar_right_string_color));
		}

	}
}
