/*
 * Reacts to edits of the customer search field once they are applied, first stripping an invalid
 * last character. With fromType 8 it searches live on each non-blank keyword and clears the
 * results when the field is blank. Other types only enable or disable the right search button.
 */
package com.zenvarix.app.workreport.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.res5.ColorResourceIds;
import app.util.InputUtils;

final class SearchTextWatcher implements TextWatcher {
	final EnterpriseCustomerSearchActivity activity;

	SearchTextWatcher(EnterpriseCustomerSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		InputUtils.stripLastInvalidChar(activity.getSearchEdit(), editable);
		String keyword = androidx.room.InputTextHelper.trimmed(activity.getSearchEdit());
		// The keyword is stored only when it is non-blank, so clearing the field keeps the last
		// keyword on the activity.
		if(!TextUtils.isEmpty(keyword)) {
			activity.setKeyword(keyword);
			if(activity.getFromType() == 8) {
				activity.doSearch();
			} else {
				activity.getRightSearchButton().setTextColor(activity.getResources()
						.getColor(ColorResourceIds.common_top_bar_right_string_color));
				activity.getRightSearchButton().setEnabled(true);
			}

		} else if(activity.getFromType() == 8) {
			// The list is cleared and the adapter notified, so the RecyclerView stays in step with
			// its data before the result views are hidden.
			activity.getSearchResults().clear();
			activity.getAdapter().notifyDataSetChanged();
			activity.getSearchRefreshLayout().setVisibility(View.GONE);
			activity.getNoDataView().setVisibility(View.GONE);
			activity.getSearchCountView().setVisibility(View.GONE);
		} else {
			activity.getRightSearchButton().setEnabled(false);
			activity.getRightSearchButton()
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
