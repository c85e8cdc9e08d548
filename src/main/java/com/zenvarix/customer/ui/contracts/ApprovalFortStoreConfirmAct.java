/*
 * Shows a confirmation page with the customer name, mobile number and web URL that launch passes
 * in as extras. The lock flag replaces the tips text.
 */
package com.zenvarix.customer.ui.contracts;

import app.base.BaseActivity;
import app.res9.LayoutRes;
import app.res9.ResourceIds;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class ApprovalFortStoreConfirmAct extends BaseActivity implements View.OnClickListener {
    private TextView backText;
    private TextView tipsText;

    private TextView customerNameText;
    private TextView customerMobileText;
    private TextView webUrlText;

    private String customerName;
    private String customerMobile;
    private String webUrl;
    private TextView confirmText;

    /**
     * isLock travels as extra_is_apply_lock, and onCreate reads it with a default of false.
     */
    public static void launch(Context context, String customerName, String customerMobile, String
                              approvalUrl, boolean isLock) {
        Intent intent = new Intent(context, ApprovalFortStoreConfirmAct.class);
        intent.putExtra("extra_customer_name", customerName);
        intent.putExtra("extra_customer_mobile", customerMobile);
        intent.putExtra("extra_web_url", approvalUrl);
        intent.putExtra("extra_is_apply_lock", isLock);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Back goes through onBackPressed; confirm finishes directly.
        if (v == backText) {
            onBackPressed();
        } else if (v == confirmText) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_fort_store_approval_confirm);
        customerName = getIntent().getStringExtra("extra_customer_name");
        customerMobile = getIntent().getStringExtra("extra_customer_mobile");
        webUrl = getIntent().getStringExtra("extra_web_url");
        backText = findViewById(ResourceIds.tv_left);
        tipsText = findViewById(ResourceIds.tv_tips);
        customerNameText = findViewById(ResourceIds.tv_customer_name);
        customerMobileText = findViewById(ResourceIds.tv_customer_mobile);
        webUrlText = findViewById(ResourceIds.tv_web_url);
        confirmText = findViewById(ResourceIds.tv_confirm);

        backText.setOnClickListener(this);
        confirmText.setOnClickListener(this);

        // When the flag is absent or false, the tips text set by the layout stays.
        if (getIntent().getBooleanExtra("extra_is_apply_lock", false)) {
            tipsText.setText("请联系客户，让其尽快完善示例锁代理的入驻信息");
        }
        // A null or empty value leaves the layout's own text in place; the same rule applies to
        // the mobile number and URL below.
        if (!TextUtils.isEmpty(customerName)) {
            customerNameText.setText(customerName);
        }
        if (!TextUtils.isEmpty(customerMobile)) {
            customerMobileText.setText(customerMobile);
        }
        if (!TextUtils.isEmpty(webUrl)) {
            webUrlText.setText(webUrl);
        }
    }
}
