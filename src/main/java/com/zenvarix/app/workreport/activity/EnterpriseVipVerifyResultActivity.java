/*
 * Shows why an enterprise verification failed, using the "memo" extra, and closes when the left
 * title view is tapped.
 */
package com.zenvarix.app.workreport.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.base.BaseActivity;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;

public class EnterpriseVipVerifyResultActivity extends BaseActivity implements View.OnClickListener {
    private TextView leftView;
    private TextView titleView;
    private TextView contentView;
    private String memo;

    @Override
    public void onClick(View v) {
        if (v == leftView) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_enterprise_vip_verify_result);
        memo = getIntent().getStringExtra("memo");
        leftView = findViewById(ViewIds.tv_left);
        titleView = findViewById(ViewIds.tv_middle);
        contentView = findViewById(ViewIds.tv_verify_content);
        // A missing memo shows a built-in failure hint instead of an empty body.
        if (memo != null) {
            contentView.setText(memo);
        } else {
            contentView.setText(StringIds.enterprise_verify_failed_hint);
        }
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(StringIds.str_verify_failed_reason);
        leftView.setOnClickListener(this);
    }

}
