/*
 * Keeps SearchBar's search label in step with the field. Empty or whitespace-only text disables
 * the label and calls onTextEmpty; any other text enables it. The check runs on every edit, so
 * onTextEmpty fires again for each added space.
 */
package com.zenvarix.wedgit;

import app.click.SimpleTextWatcher;

final class SearchBarTextWatcher extends SimpleTextWatcher {
    final SearchBar searchBar;

    SearchBarTextWatcher(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (this.searchBar.searchEditText.getText().toString().trim().length() == 0) {
            if (this.searchBar.searchListener != null) {
                this.searchBar.searchListener.onTextEmpty();
            }
            this.searchBar.disableSearchButton();
            return;
        }
        this.searchBar.enableSearchButton();
    }
}
