/*
 * On every click, calls SelreVelApplyCheckAct.previewLicense with the activity given at
 * construction; it holds no other state.
 */
package com.zenvarix.customer.ui.selrevel;

import android.view.View;

final class ApplyCheckSubmitClickListener implements View.OnClickListener {

    final SelreVelApplyCheckAct activity;

    @Override
    public void onClick(View view) {
        SelreVelApplyCheckAct.previewLicense(this.activity);
    }

    ApplyCheckSubmitClickListener(SelreVelApplyCheckAct activity) {
        this.activity = activity;
    }

}
