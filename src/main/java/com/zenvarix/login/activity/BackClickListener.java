/*
 * Routes taps on the set-password screen's cancel view to the activity's back handling, which
 * shows the exit confirmation dialog instead of closing at once.
 */
package com.zenvarix.login.activity;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final SetAccPasswdAct setPasswdActivity;

    BackClickListener(SetAccPasswdAct setAccPasswdAct) {
        this.setPasswdActivity = setAccPasswdAct;
    }

    @Override
    public void onClick(View view) {
        this.setPasswdActivity.onBackPressed();
    }
}
