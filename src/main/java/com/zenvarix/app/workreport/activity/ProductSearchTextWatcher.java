/*
 * Re-runs the product search on ProductSearchAct after every edit of the search text, including
 * edits that clear it.
 */
package com.zenvarix.app.workreport.activity;

import android.text.Editable;

import app.click.SimpleTextWatcher;

final class ProductSearchTextWatcher extends SimpleTextWatcher {

    final ProductSearchAct activity;

    ProductSearchTextWatcher(ProductSearchAct activity) {

        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable text) {
        this.activity.runSearch();
    }
}
