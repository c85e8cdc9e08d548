/*
 * Routes the sub-protocol screen's back button click to onBackPressed, so it behaves the same as
 * the system back key.
 */
package com.zenvarix.customer.ui.contracts;

import android.view.View;

/**
 * 子协议返回点击监听
 */
class SubProtocolBackClickListener implements View.OnClickListener {
    final SubProtocolActivity subProtocolActivity;

    SubProtocolBackClickListener(SubProtocolActivity subProtocolActivity) {
        this.subProtocolActivity = subProtocolActivity;
    }

    @Override
    public void onClick(View v) {
        subProtocolActivity.onBackPressed();
    }
}
