/*
 * Search-key handler for BaseOrderSearchActivity that runs doSearch with the activity's current
 * state and content, unless the input is blank.
 */
package app.base;

import android.text.TextUtils;

import com.zenvarix.common.Address.SelectedAddress;
import com.zenvarix.dialog.widget.InputEditText;

final class SearchInputListener implements InputEditText.OnSearchListener {
    final BaseOrderSearchActivity activity;

    SearchInputListener(BaseOrderSearchActivity baseOrderSearchActivity) {
        this.activity = baseOrderSearchActivity;
    }

    @Override
    public final void onSearch() {
        // Text made only of spaces counts as empty after trim, so no search runs.
        if (!TextUtils.isEmpty(this.activity.contentEdit.getText().toString().trim())) {
            BaseOrderSearchActivity baseOrderSearchActivity = this.activity;
            SelectedAddress selectedAddress = baseOrderSearchActivity.selectedAddress;
            baseOrderSearchActivity.doSearch(baseOrderSearchActivity.getState(), this.activity.getContent());
        }
    }
}
