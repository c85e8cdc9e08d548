/*
 * Base screen that reads the boolean extra "extra_see_detail" once in onCreate and keeps it in
 * seeDetail for subclasses, false when absent.
 */
package com.zenvarix.app.workreport.activity;

import android.os.Bundle;

import app.base.ImmersionActivity;

public class DetailFlagActivity extends ImmersionActivity {

    protected boolean seeDetail;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        seeDetail = getIntent().getBooleanExtra("extra_see_detail", false);
    }
}
