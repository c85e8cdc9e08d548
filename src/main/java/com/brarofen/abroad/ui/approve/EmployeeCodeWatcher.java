/*
 * After each edit of the employee code field, restores the field's normal background if it holds
 * any text, clearing the submit error mark. Format is not checked here.
 */
package com.brarofen.abroad.ui.approve;

import android.text.Editable;
import android.text.TextUtils;

import app.click.SimpleTextWatcher;
import com.brarofen.abroad.R;

final class EmployeeCodeWatcher extends SimpleTextWatcher {
    final CountryApproveActivity activity;

    EmployeeCodeWatcher(CountryApproveActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        if (!TextUtils.isEmpty(activity.employeeCodeEdit1.getText().toString())) {
            activity.employeeCodeEdit1.setBackgroundResource(R.drawable.draw_lay_common_r5);
        }
    }
}
