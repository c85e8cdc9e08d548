/*
 * Screen where the user enters a phone number and looks up a member. onCreate wires the title bar
 * and the search button, pre-fills the field from intent extras, and registers for
 * MemberSelectedEvent. The search button sends queryMemberInfo and QueryMemberCallback handles the
 * reply; the right title action opens registration. A member-selected event from a finished
 * registration closes this screen, and the EventBus registration is undone in onDestroy.
 */
package com.zenvarix.app.workreport.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseActivity;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CashCheckService;
import com.zenvarix.app.workreport.event.MemberSelectedEvent;
import com.zenvarix.basic.SessionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.click.SimpleTextWatcher;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;

import org.greenrobot.eventbus.ThreadMode;

public class SearchNormalMemberAct extends BaseActivity implements View.OnClickListener {
    private TextView leftTextView;
    private TextView rightTextView;
    private TextView middleTextView;
    private EditText telEdit;
    private Button searchButton;
    /**
     * Set from the "from_enterprise" extra in onCreate. QueryMemberCallback reads it to choose
     * between returning the member and opening its detail screen.
     */
    boolean fromEnterprise;
    private String account;

    @Override
    public void onClick(View v) {
        if (v == leftTextView) {
            onBackPressed();
        } else if (v == rightTextView) {
            Intent intent = new Intent(this, RegisterMemberAct.class);
            startActivity(intent);

        } else if (v == searchButton) {
            int type;
            // Type 1 applies only to a non-franchisee shop not opened from the enterprise flow. A
            // franchisee shop, or fromEnterprise true, gives 0.
            if (!SessionManager.getInstance().getInitInfo().isFranchiseeShop() && !fromEnterprise) {
                type = 1;
            } else {
                type = 0;
            }
            // The trimmed field text is the query key; the loading string id and the callback go
            // to doNetRequest.
            doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getStoreApiUrl(), CashCheckService.class)
                    .queryMemberInfo(telEdit.getText().toString().trim(), type), StringIds.loading, new QueryMemberCallback(this));
        }
    }


    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_search_normalmember);
        leftTextView = findViewById(ViewIds.tv_left);
        middleTextView = findViewById(ViewIds.tv_middle);
        rightTextView = findViewById(ViewIds.tv_right);
        middleTextView.setText(StringIds.str_vip_info);
        rightTextView.setText(StringIds.enterprise_customer_created);
        leftTextView.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        searchButton = findViewById(ViewIds.btn_member_search);
        searchButton.setOnClickListener(this);
        // Starts disabled and is enabled only while the field holds text, from the prefilled extra
        // or from typing.
        searchButton.setEnabled(false);
        telEdit = findViewById(ViewIds.et_tel);
        telEdit.setText(getIntent().getStringExtra("extra_lastmobile"));
        if (!TextUtils.isEmpty(getIntent().getStringExtra("extra_lastmobile"))) {
            telEdit.setSelection(getIntent().getStringExtra("extra_lastmobile").length());
            searchButton.setEnabled(true);
        }
        telEdit.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                // The check uses the untrimmed length, so spaces alone enable the button.
                if(s.length() > 0) {
                    searchButton.setEnabled(true);
                } else {
                    searchButton.setEnabled(false);
                }
            }
        });
        EventBus.getDefault().register(this);
        fromEnterprise = getIntent().getBooleanExtra("from_enterprise", false);

        account = getIntent().getStringExtra("account");
        if (account != null && !TextUtils.isEmpty(account)) {
            // The "account" extra overrides "extra_lastmobile" when both are present. The watcher
            // is already attached, so this setText also enables the search button.
            telEdit.setText(account);
        }

    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so that events stop reaching a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MemberSelectedEvent event) {
        // RegisterCallback posts this after a successful registration, so this screen closes along
        // with the registration screen.
        finish();
    }
}
