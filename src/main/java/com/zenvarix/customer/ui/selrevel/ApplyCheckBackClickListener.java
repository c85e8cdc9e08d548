/*
 * Click handler that keeps only the SelreVelApplyCheckAct passed to its constructor and closes
 * that activity on every click.
 */
package com.zenvarix.customer.ui.selrevel;

import android.view.View;

/**
 * The back button only finishes SelreVelApplyCheckAct.
 */
final class ApplyCheckBackClickListener implements View.OnClickListener {

    final SelreVelApplyCheckAct activity;

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }

    ApplyCheckBackClickListener(SelreVelApplyCheckAct activity) {
        this.activity = activity;
    }

}
