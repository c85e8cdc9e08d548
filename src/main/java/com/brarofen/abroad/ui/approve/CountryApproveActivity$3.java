package com.brarofen.abroad.ui.approve;

import android.text.Editable;
import android.text.TextUtils;

import app.click.SimpleTextWatcher;
import com.brarofen.abroad.R;

/**
 * Checks the untrimmed text, so spaces alone clear the error highlight while submit's trimmed
 * check still fails.
 */
final class CountryApproveActivity$3 extends SimpleTextWatcher {
    final CountryApproveActivity activity;

    CountryApproveActivity$3(CountryApproveActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        if (!TextUtils.isEmpty(activity.tradeLocationEdit.getText().toString())) {
            activity.tradeLocationEdit.setBackgroundResource(R.drawable.draw_lay_common_r5);
        }
    }
}
