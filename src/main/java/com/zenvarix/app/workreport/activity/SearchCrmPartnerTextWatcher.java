package com.zenvarix.app.workreport.activity;

import android.text.Editable;

import app.click.SimpleTextWatcher;
import app.res5.ColorResourceIds;

/**
 * Searches the partners as the text changes; the search action is clickable and highlighted only
 * while the field holds non-whitespace text.
 */
final class SearchCrmPartnerTextWatcher extends SimpleTextWatcher {
    final SearchCrmPartnerAct activity;

    SearchCrmPartnerTextWatcher(SearchCrmPartnerAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        Editable input = activity.searchEditText.getText();
        boolean hasText = input != null && input.toString().trim().length() > 0;
        activity.searchButton.setClickable(hasText);
        activity.searchButton.setTextColor(activity.getResources().getColor(hasText
                ? ColorResourceIds.common_top_bar_right_string_color : ColorResourceIds.im_bottom_text_disable));
        SearchCrmPartnerAct.onSearchTextChange(activity);
    }
}
