/*
 * On click, runs the search on SearchSelectAct only if the input holds non-whitespace text, hiding
 * the keyboard first.
 */
package com.zenvarix.app.workreport.activity;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {

    final SearchSelectAct activity;

    SearchClickListener(SearchSelectAct activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Input such as "  " trims to length 0, so the click is ignored.
        if (this.activity.searchInput.getText() != null && this.activity.searchInput.getText().toString().trim().length() != 0) {
            this.activity.hideKeyboard();
            // Open filter popups are closed before refreshList.
            this.activity.filterView.dismissPopups();
            this.activity.refreshList();
        }
    }
}
