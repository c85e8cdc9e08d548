/*
 * Shows an agreement page in a web view for area managers and lets the user accept it with a
 * button. onCreate closes the screen for other user types and reads the page address from the
 * launching intent. It then prepares the web view and loads that address, or shows an invalid-link
 * toast and closes when no address was passed. Accepting sends the same address to
 * acceptEmployeeAgreement, and AgreementSignCallback handles the reply.
 */
package com.brarofen.abroad.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvarix.network.ApiClient;

import app.base.ImmersionActivity;

import com.zenvarix.login.UserType;
import com.zenvarix.uicomp.web.OblatixWebView;
import com.brarofen.abroad.R;

/**
 * 协议书签署界面，跟web交互
 */
public class AgreementSigningAct extends ImmersionActivity {

    private TextView tvLeft;
    private TextView tvMiddle;
    ProgressBar probarTitle;
    private OblatixWebView webView;
    private Button btnJoin;
    private String agreementUrl;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_agree_sign);

        if (UserType.AREA_MANAGER != com.twitter.sdk.android.core.models.AppHelper.getUserType()) {
            finish();
        }

        if (getIntent() != null) {
            // Stays null when there is no intent or the extra is missing; TextUtils.isEmpty below
            // treats null and an empty string alike.
            agreementUrl = getIntent().getStringExtra("intent_h5_url");
        }

        initView();
        webView.initSettings();
        if (TextUtils.isEmpty(agreementUrl)) {
            showToastMessage(getString(R.string.str_invalid_link), false);
            finish();
        } else {
            webView.loadUrl(agreementUrl);
        }
    }

    private void initView() {
        tvLeft = findViewById(R.id.tv_left);
        tvMiddle = findViewById(R.id.tv_middle);
        probarTitle = findViewById(R.id.probar_title);
        webView = findViewById(R.id.oblatix_webview);
        btnJoin = findViewById(R.id.btn_join);

        tvLeft.setOnClickListener((View v) -> finish());
        tvLeft.setVisibility(View.GONE);
        tvMiddle.setText(R.string.str_employee_agreement);

        btnJoin.setOnClickListener((View v) -> acceptAgreement());
        webView.setWebChromeClient(new AgreementWebChromeClient(this));
    }

    private void acceptAgreement() {
        doNetRequest(ApiClient.getService().acceptEmployeeAgreement(agreementUrl), R.string.loading, new AgreementSignCallback(this));
    }

    /**
     * The body is empty, so the system back key never closes this screen, and the left title view
     * that would call finish() is hidden in initView.
     */
    @Override
    public final void onBackPressed() {

    }
}
