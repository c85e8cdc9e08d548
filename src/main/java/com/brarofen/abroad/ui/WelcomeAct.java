/*
 * Entry screen that records the privacy-consent flag, then routes the user onward. When the
 * session holds user info it opens AbroadMainAct, and otherwise it starts the NorvoDexAct flow. It
 * finishes itself in both cases.
 */
package com.brarofen.abroad.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.basic.SessionManager;
import com.brarofen.abroad.R;
import com.brarofen.abroad.ui.login.NorvoDexAct;

import app.base.BaseActivity;
import app.manager.ActivityStackManager;

import java.util.Objects;

public class WelcomeAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Devices below API 24 (Android N) get the _720 layout variant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.setContentView(R.layout.activity_abroad_welcome);
        } else {
            this.setContentView(R.layout.activity_abroad_welcome_720);
        }

        SpUtil.putBoolean("sp_has_agree_userprivacy", true);
        this.init();
    }

    private void init() {
        Objects.requireNonNull(ActivityStackManager.getInstance());
        boolean isSessionExist = SessionManager.getInstance().getUserInfo() != null;
        if (isSessionExist) {
            Intent intent = new Intent(this, AbroadMainAct.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing main activity in the task and clears
            // anything above it, rather than stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            this.startActivity(intent);
            this.finish();
        } else {
            NorvoDexAct.launch(this);
            this.finish();
        }
    }
}
