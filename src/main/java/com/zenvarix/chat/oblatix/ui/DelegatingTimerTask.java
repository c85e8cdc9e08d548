/*
 * Listener whose onConfirm asks the SetPwdActivity it holds to show its forget fragment.
 */
package com.zenvarix.chat.oblatix.ui;

final class DelegatingTimerTask extends BaseTextListener {
    final SetPwdActivity outer;
    DelegatingTimerTask(SetPwdActivity setPwdActivity) {
        super();
        outer = setPwdActivity;
    }

    @Override
    public final void onConfirm() {
        outer.showForgetFragment();
    }
}
