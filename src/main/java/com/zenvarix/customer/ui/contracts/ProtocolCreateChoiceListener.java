/*
 * Handles taps on the year selector of the protocol creation screen. With no template loaded, it
 * asks the activity to load one, passing 24. Otherwise it opens the year dialog directly.
 */
package com.zenvarix.customer.ui.contracts;

import com.zenvarix.uicomp.widget.SelectChoiceView;

/**
 * 年份选择框点击监听，没有模板时先获取模板
 */
class ProtocolCreateChoiceListener implements SelectChoiceView.OnViewClickListener {
    final ProtocolCreateActivity protocolCreateActivity;

    ProtocolCreateChoiceListener(ProtocolCreateActivity activity) {
        protocolCreateActivity = activity;
    }

    @Override
    public void onViewClick() {
        if (protocolCreateActivity.template == null) {
            protocolCreateActivity.loadTemplate(24);
        } else {
            ProtocolCreateActivity.showYearDialog(protocolCreateActivity);
        }
    }
}
