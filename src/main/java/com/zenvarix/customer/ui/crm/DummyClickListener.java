package com.zenvarix.customer.ui.crm;

import android.view.View;

import com.twitter.sdk.android.core.models.n_2;

/**
 * Ignores the clicked view. Every click makes the same call with fixed arguments.
 */
final class DummyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        n_2.z("dasd","dasd");
    }
}
