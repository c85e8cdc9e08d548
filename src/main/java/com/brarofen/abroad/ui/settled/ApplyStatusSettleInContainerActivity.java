/*
 * Shows the settle-in application status. On creation it binds the left title to a
 * ResultClickDispatcher and issues the getInvSettIn request with a loading message, leaving
 * response handling to a SettleInStatusCallback that holds this activity.
 */
package com.brarofen.abroad.ui.settled;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.brarofen.abroad.R;

import com.zenvarix.network.ApiClient;
import app.base.ImmersionActivity;
import app.clicklistener2.ResultClickDispatcher;

/**
 * 入驻申请状态
 */
@Route(path = "/abroad/partner/applystatus")
public class ApplyStatusSettleInContainerActivity extends ImmersionActivity {

    public static final int REQUEST_CODE_JOIN_INV = 0;

    private TextView leftTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_status_settle_in_container);

        leftTitleView = findViewById(R.id.tv_left);
        leftTitleView.setOnClickListener(new ResultClickDispatcher(this, 18));

        SettleInStatusCallback callback = new SettleInStatusCallback(this);
        // The request is sent on every onCreate, so a recreated activity fetches the status again.
        doNetRequest(ApiClient.getService().getInvSettIn(), R.string.loading, callback);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.C11).statusBarDarkFont(true)
                .navigationBarColor(R.color.C11).navigationBarDarkIcon(true).fitsSystemWindows(true).keyboardEnable(true).init();
    }
}
