/*
 * Shows an invitation link for joining the company and lets the user copy or share it. initView
 * binds the views and immediately requests the invite code, passing this activity to
 * InviteUrlCallback for the reply. Copying puts the link view's trimmed text on the clipboard and
 * confirms with a toast. Sharing builds a LormeRiaLinkBean from the link view and hands it to the
 * ShareService found at the router path "/lormeria/shareservice".
 */
package com.brarofen.abroad.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvarix.network.ApiClient;

import app.base.ImmersionActivity;

import com.sydetro.share.model.LormeRiaLinkBean;
import com.sydetro.share.service.ShareService;
import com.brarofen.abroad.R;

import app.core.CommonUtils;

/**
 * 邀请加入企业的界面
 */
public class InviteJoinCompanyActivity extends ImmersionActivity implements View.OnClickListener {

    private TextView tvLeft;
    private TextView tvMiddle;
    private TextView tvContent;
    /**
     * Package-private, unlike the other views, so classes in this package can reach the link view
     * directly.
     */
    TextView tvLink;
    private TextView tvCopy;
    private TextView tvShare;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_abroad_invite_join_company);

        initView();
    }

    private void initView() {
        tvLeft = findViewById(R.id.tv_left);
        tvMiddle = findViewById(R.id.tv_middle);
        tvContent = findViewById(R.id.tv_content);
        tvLink = findViewById(R.id.tv_link);
        tvCopy = findViewById(R.id.tv_copy);
        tvShare = findViewById(R.id.tv_share);

        tvMiddle.setText(R.string.abroad_invite_join_company_dialog_title);

        tvLeft.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        tvShare.setOnClickListener(this);

        doNetRequest(ApiClient.getService().getInviteCode(), R.string.loading, new InviteUrlCallback(this));
    }

    @Override
    public void onClick(View v) {
        if (v == tvLeft) {
            onBackPressed();
        } else if (v == tvCopy) {
            // Reads the link view's text at tap time and trims surrounding whitespace before
            // copying.
            CommonUtils.copyToClipboard(tvLink.getText().toString().trim(), this);
            showToastResource(R.string.customer_employee_detail_copy_to_clipboard, false);
        } else if (v == tvShare) {
            final LormeRiaLinkBean shareLinkBean = new LormeRiaLinkBean();
            shareLinkBean.contentUrl = com.airbnb.lottie.parser.moshi.FieldText.of(tvLink);

            ((ShareService) android.support.v4.media.RouterTextHelper.navigation("/lormeria/shareservice")).shareToSystem(this, shareLinkBean);
        }
    }
}
