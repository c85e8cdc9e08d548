/*
 * Screen where the user enters an invitation code. onCreate reads where it was opened from and a
 * point value from the intent, and passes the points to InvitationCodeView. It uses the origin to
 * show or hide the back button and the description. The view's listener either submits the code to
 * the server, or opens the main screen and closes this one.
 */
package com.brarofen.abroad.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import app.base.ImmersionActivity;
import app.session.SessionManager;

import com.zenvarix.uicomp.utils.ViewHelper;
import com.brarofen.abroad.R;
import com.brarofen.abroad.widget.InvitationCodeView;
import action.ActionClickListener;

import com.zenvarix.network.ApiClient;

public class AbroadInvitationCodeAct extends ImmersionActivity {

    public static final int DEFAULT_INVITATION_POINT = 0;

    private InvitationCodeView invitationCodeView;
    private ImageView backButton;

    /**
     * Stays 0 when getIntent() is null, which takes the else branch below and hides back; a
     * missing extra defaults to 1, which shows it.
     */
    int invitationFrom;
    private int invitationPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_invitation_code);
        Intent intent = getIntent();
        if (intent != null) {
            invitationFrom = intent.getIntExtra("key_invitation_from", 1);
            invitationPoint = intent.getIntExtra("key_invitation_point", DEFAULT_INVITATION_POINT);
        }
        backButton = findViewById(R.id.invitation_code_back);
        invitationCodeView = findViewById(R.id.invitation_code_view);
        invitationCodeView.setData(invitationPoint);
        if (invitationFrom == 1) {
            ViewHelper.show(backButton);
            invitationCodeView.showDescription();
        } else {
            ViewHelper.setInvisible(backButton);
            invitationCodeView.hideDescription();
        }
        backButton.setOnClickListener(new ActionClickListener(this, 13));
        invitationCodeView.setListener(new InvitationCodeView.InvitationCodeListener() {
            @Override
            public void onSubmit(String code) {
                // A null code is sent as an empty string.
                doNetRequest(ApiClient.getService().fillInvitationCode(code == null ? "" : code),
                        R.string.loading, false, new InvitationCodeCallback(AbroadInvitationCodeAct.this));
            }

            @Override
            public void onEnterHome() {
                SessionManager.getInstance().openAbroadMain(AbroadInvitationCodeAct.this, false);
                // finish runs after the main screen is requested, so this screen is removed from
                // the stack.
                finish();
            }
        });

    }
}
