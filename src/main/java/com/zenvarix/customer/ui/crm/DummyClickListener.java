/*
 * Click listener that only writes a fixed debug log line.
 */
package com.zenvarix.customer.ui.crm;

import android.view.View;

import com.twitter.sdk.android.core.models.AppHelper;

final class DummyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        AppHelper.logD("dasd","dasd");
    }
}
