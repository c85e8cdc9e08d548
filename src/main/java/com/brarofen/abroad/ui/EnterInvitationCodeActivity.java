/*
 * Collects a company invitation code and submits it for checking once the user has also ticked the
 * protocol checkbox. initView wires the views and hands this activity to a text watcher and a
 * checkbox listener. updateSubmitState uses the trimmed code and the checkbox to decide whether
 * the join button is enabled. Pressing join sends the code to checkCode, with InviteInfoCallback
 * handling the reply. The activity registers with the default EventBus in onCreate, unregisters in
 * onDestroy, and closes itself when a JoinCompanyEvent arrives in between.
 */
package com.brarofen.abroad.ui;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenvarix.network.ApiClient;

import app.base.ImmersionActivity;

import com.zenvarix.dialog.widget.InputEditText;
import com.gyf.immersionbar.ImmersionBar;
import com.brarofen.abroad.R;

import event.JoinCompanyEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import workspace.InvitationCheckListener;

/**
 * 输入邀请码主页
 */
public class EnterInvitationCodeActivity extends ImmersionActivity implements View.OnClickListener {

    private TextView tvLeft;
    private TextView tvMiddle;
    private TextView tvRight;
    InputEditText etInvitationCode;
    private TextView btnJoinCompany;
    private CheckBox cbProtocol;
    private TextView tvProtocol;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_abroad_enter_invitation_code);

        // Registration is what lets onMessageEvent receive JoinCompanyEvent; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);

        initView();
    }

    private void initView() {
        tvLeft = findViewById(R.id.tv_left);
        tvMiddle = findViewById(R.id.tv_middle);
        tvRight = findViewById(R.id.tv_right);
        etInvitationCode = findViewById(R.id.et_invitation_code);
        btnJoinCompany = findViewById(R.id.btn_join_company);
        cbProtocol = findViewById(R.id.cb_protocol);
        tvProtocol = findViewById(R.id.tv_protocol);

        tvLeft.setOnClickListener(this);
        tvMiddle.setText(getString(R.string.abroad_company_invitation_code));
        btnJoinCompany.setOnClickListener(this);

        etInvitationCode.addTextChangedListener(new InvitationCodeTextWatcher(this));

        String protocol = getString(R.string.str_read_and_agree);
        String protocolName = getString(R.string.str_english_protocol_name);
        // The prefix and the protocol name are joined into one string so both show in a single
        // TextView, with only the prefix styled separately.
        String fullText = com.alipay.mobile.common.logging.util.monitor.StringHelper.concat(protocol, protocolName);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(fullText);

        final ColorStateList linkColor = ColorStateList.valueOf(getResources().getColor(R.color.C_999999));
        TextAppearanceSpan protocolSpan = new TextAppearanceSpan("sans", Typeface.NORMAL, getResources().getDimensionPixelSize(R.dimen.FONT_12), linkColor, linkColor);
        // The span covers indices 0 to protocol.length() - 1, which is the prefix only. With a
        // 10-character prefix it spans 0–9, and the protocol name starting at index 10 keeps the
        // view's own style.
        spannableString.setSpan(protocolSpan, 0, protocol.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        tvProtocol.setText(spannableString);
        tvProtocol.setOnClickListener((View v) -> {
        });

        cbProtocol.setOnCheckedChangeListener(new InvitationCheckListener(this));
    }

    final void updateSubmitState() {
        // Both conditions are needed. The trimmed code must be non-empty, so input of only spaces
        // keeps the button disabled, and the protocol box must be checked.
        if (!TextUtils.isEmpty(getInvitationCode()) && cbProtocol.isChecked()) {
            btnJoinCompany.setEnabled(true);
        } else {
            btnJoinCompany.setEnabled(false);
        }
    }

    /**
     * Static entry point that re-runs updateSubmitState on the given activity, for callers that
     * hold only the activity reference.
     */
    public static void onInputStateChanged(EnterInvitationCodeActivity activity) {
        activity.updateSubmitState();
    }

    final String getInvitationCode() {
        return androidx.room.InputTextHelper.trimmed(etInvitationCode);
    }

    @Override
    protected final void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.C11);
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarColor(R.color.C11);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.fitsSystemWindows(true);
        // keyboardEnable(true) asks ImmersionBar to adjust the layout for the soft keyboard, which
        // this input screen opens.
        immersionBar.keyboardEnable(true);
        immersionBar.init();
    }

    @Override
    public void onClick(View v) {
        if (v == tvLeft) {
            onBackPressed();
        } else if (v == btnJoinCompany) {
            // The code is read again at click time through getInvitationCode, so the request sends
            // the trimmed text rather than the raw field content.
            doNetRequest(ApiClient.getService().checkCode(getInvitationCode()), R.string.loading, new InviteInfoCallback(this));
        }
    }

    /**
     * Runs on the main thread and closes this screen once the account has joined a company.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JoinCompanyEvent event) {
        finish();
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and could still
        // deliver events to it.
        EventBus.getDefault().unregister(this);
    }

}
