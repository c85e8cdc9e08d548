/*
 * Applies a year picked in the single-choice dialog on the protocol creation screen. It records
 * the index and the matching template entry, shows the year label, and shows or hides the annual
 * target. Finally it re-runs the selector's validation so its error state reflects the new value.
 */
package com.zenvarix.customer.ui.contracts;

import android.text.TextUtils;
import android.view.View;

import com.zenvarix.dialog.SinglePickerDialog;
import resources.StringResource;

/**
 * 合同年份选择监听
 */
class ContractYearSelectListener implements SinglePickerDialog.OnValueSelectedListener {
    final ProtocolCreateActivity protocolCreateActivity;

    ContractYearSelectListener(ProtocolCreateActivity protocolCreateActivity) {
        this.protocolCreateActivity = protocolCreateActivity;
    }

    @Override
    public void onValueSelected(int pos) {
        protocolCreateActivity.selectedYearIndex = pos;
        // pos indexes template.contractYears, so the template must already be loaded when this
        // dialog is shown.
        protocolCreateActivity.selectedYear = protocolCreateActivity.template.contractYears.get(pos);
        protocolCreateActivity.yearSelector.setText(protocolCreateActivity.selectedYear.contractYear);
        String target = protocolCreateActivity.selectedYear.annualTarget;
        // A target that is null, empty or the literal "0" hides the view. A value such as "50" is
        // passed as the argument of the ten-thousand string resource.
        if (TextUtils.isEmpty(target) || "0".equals(target)) {
            protocolCreateActivity.targetView.setVisibility(View.GONE);
        } else {
            protocolCreateActivity.targetView.setVisibility(View.VISIBLE);
            protocolCreateActivity.targetView.setText(protocolCreateActivity.getString(
                    StringResource.customer_ten_thousand_num, target ));
        }
        protocolCreateActivity.yearSelector.validate();
    }
}
