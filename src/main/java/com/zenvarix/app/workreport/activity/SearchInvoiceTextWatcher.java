package com.zenvarix.app.workreport.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.res5.ColorResourceIds;

/**
 * Enables the search button of the invoice company search while there is input, and greys it out
 * when the input is empty.
 */
final class SearchInvoiceTextWatcher implements TextWatcher {
    final SearchEnterpriseForInvoiceActivity activity;

    SearchInvoiceTextWatcher(SearchEnterpriseForInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean hasInput = !TextUtils.isEmpty(androidx.room.InputTextHelper.trimmed(activity.searchInput));
        activity.rightButton.setClickable(hasInput);
        activity.rightButton.setTextColor(activity.getResources().getColor(hasInput
                ? ColorResourceIds.common_top_bar_right_string_color : ColorResourceIds.im_bottom_text_disable));
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
