/*
 * After each edit of the employee name field, restores the field's normal background if it holds
 * any text, clearing the error mark set by the submit check.
 */
package com.brarofen.abroad.ui.approve;

import android.text.Editable;
import android.text.TextUtils;

import app.click.SimpleTextWatcher;
import com.brarofen.abroad.R;

final class EmployeeNameWatcher extends SimpleTextWatcher {
    final CountryApproveActivity activity;

    EmployeeNameWatcher(CountryApproveActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        if (!TextUtils.isEmpty(activity.employeeNameEdit.getText().toString())) {
            activity.employeeNameEdit.setBackgroundResource(R.drawable.draw_lay_common_r5);
        }
    }
}
