package com.zenvarix.app.workreport.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.res5.ColorResourceIds;
import app.util.InputUtils;

/**
 * Reacts to search input. With fromType 8 every non-empty change searches; other modes only enable
 * or disable the confirm button.
 */
final class SearchTextWatcher implements TextWatcher {
	final EnterpriseCustomerSearchActivity activity;

	SearchTextWatcher(EnterpriseCustomerSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		InputUtils.stripLastInvalidChar(activity.searchEdit, editable);
		// This read comes after the trailing character is stripped, so the keyword reflects the
		// stripped text.
		String keyword = androidx.room.g_2.b(activity.searchEdit);
		if(!TextUtils.isEmpty(keyword)) {
			activity.keyword = keyword;
			if(activity.fromType == 8) {
				activity.search();
			} else {
				activity.confirmButton.setTextColor(activity.getResources()
						.getColor(ColorResourceIds.common_top_bar_right_string_color));
				activity.confirmButton.setEnabled(true);
			}

		} else if(activity.fromType == 8) {
			EnterpriseCustomerSearchActivity.getCustomerList(activity).clear();
			activity.adapter.notifyDataSetChanged();
			activity.resultView.setVisibility(8);
			activity.emptyView.setVisibility(8);
			activity.tipView.setVisibility(8);
		} else {
			activity.confirmButton.setEnabled(false);
			activity.confirmButton
					.setTextColor(activity.getResources().getColor(ColorResourceIds.im_bottom_text_disable));
		}

	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
	}
}
