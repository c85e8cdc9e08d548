/*
 * Keeps the confirm button in step with the search input. While the trimmed text is non-empty, the
 * button is clickable and uses the top bar's active text colour; otherwise it is disabled and
 * greyed with the disabled colour.
 */
package com.zenvarix.app.workreport.activity;

import app.res5.ColorResourceIds;
import app.click.SimpleTextWatcher;

final class SearchSelectTextWatcher extends SimpleTextWatcher {

    final SearchSelectAct activity;

    SearchSelectTextWatcher(SearchSelectAct activity) {

        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int start, int before, int count) {
        // The whole field is checked rather than the changed slice, so input such as "  " disables
        // the button.
        if (this.activity.searchInput.getText() != null && this.activity.searchInput.getText().toString().trim().length() != 0) {
            this.activity.confirmButton.setClickable(true);
            this.activity.confirmButton.setTextColor(this.activity.getResources().getColor(ColorResourceIds.common_top_bar_right_string_color));
        } else {
            this.activity.confirmButton.setClickable(false);
            this.activity.confirmButton.setTextColor(this.activity.getResources().getColor(ColorResourceIds.im_bottom_text_disable));
        }
    }
}
