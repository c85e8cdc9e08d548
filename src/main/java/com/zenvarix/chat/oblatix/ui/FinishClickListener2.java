/*
 * Click handler that finishes the scan-to-search screen it was built with.
 */
package com.zenvarix.chat.oblatix.ui;

import android.view.View;

final class FinishClickListener2 implements View.OnClickListener {
    final SearchCaptureActivity outerActivity;

    FinishClickListener2(SearchCaptureActivity scaViar) {
        this.outerActivity = scaViar;
    }

    @Override
    public void onClick(View view) {
        outerActivity.finish();
    }
}
