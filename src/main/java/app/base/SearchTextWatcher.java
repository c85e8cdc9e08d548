/*
 * Text watcher for BaseOrderSearchActivity that switches the label on its search button to match
 * the input.
 */
package app.base;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.res2.StringResources;

final class SearchTextWatcher implements TextWatcher {
    final BaseOrderSearchActivity activity;

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    SearchTextWatcher(BaseOrderSearchActivity baseOrderSearchActivity) {
        this.activity = baseOrderSearchActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Blank or whitespace-only input makes the button read as cancel; any other text makes it
        // read as search.
        if (TextUtils.isEmpty(editable.toString().trim())) {
            this.activity.searchText.setText(StringResources.str_cancel);
        } else {
            this.activity.searchText.setText(StringResources.commmon_search);
        }
    }
}
