/*
 * Handles the keyboard search action for SearchBar. It passes the trimmed field text to the bar's
 * listener only when that text is non-empty and a listener is set.
 */
package com.zenvarix.wedgit;

import android.text.TextUtils;

import com.zenvarix.dialog.widget.InputEditText;

final class SearchBarEditorActionListener implements InputEditText.OnSearchListener {
    final SearchBar searchBar;

    SearchBarEditorActionListener(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onSearch() {
        String text = androidx.room.InputTextHelper.trimmed(this.searchBar.searchEditText);
        if (!TextUtils.isEmpty(text) && this.searchBar.searchListener != null) {
            this.searchBar.searchListener.onSearch(text);
        }
    }
}
