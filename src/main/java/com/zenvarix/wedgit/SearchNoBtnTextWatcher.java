/*
 * Forwards the field's trimmed text to SearchBarWithNoSearchBtn's listener after every change.
 * Clearing the field therefore delivers an empty string, not a separate event.
 */
package com.zenvarix.wedgit;

import app.click.SimpleTextWatcher;

final class SearchNoBtnTextWatcher extends SimpleTextWatcher {
    final SearchBarWithNoSearchBtn searchBar;

    SearchNoBtnTextWatcher(SearchBarWithNoSearchBtn searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (this.searchBar.searchListener != null) {
            this.searchBar.searchListener.onSearch(this.searchBar.searchEditText.getText().toString().trim());
        }
    }
}
