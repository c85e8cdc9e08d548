/*
 * Abstract screen for choosing how to add a member: by scanning a code, by searching, or by
 * picking from customers. Subclasses supply the intent handling and the search and customer
 * actions. The scan action asks for camera permission, and withCameraPermission forwards to the
 * subclass's onCameraReady.
 */
package com.zenvarix.chat.oblatix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvarix.basic.SessionManager;

import app.base.BaseActivity;
import res.IdRes;
import res.LayoutRes;
import app.res3.StringIds;

public abstract class InviteTypeSelActivity extends BaseActivity {
    private TextView backButton;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent runs before setContentView, so a subclass cannot use this screen's views
        // inside it.
        handleIntent(getIntent());
        setContentView(LayoutRes.ezvizim_invite_typesel_act);
        backButton = findViewById(IdRes.tv_left);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView titleView = findViewById(IdRes.tv_middle);
        titleView.setText(StringIds.add_member_oblatix);
        // When the session's init info lacks the MyClient menu, the customer row is removed from
        // the layout.
        if (!SessionManager.getInstance().getInitInfo().supportMenu("MyClient")) {
            findViewById(IdRes.lay_mycustomer).setVisibility(View.GONE);
        }
    }

    public void scanClicked(View v) {
        checkCameraPermission(StringIds.str_permission_camera_qrcode);
    }

    public abstract void searchClicked(View v);

    public abstract void selFromCustomerClick(View v);

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void withCameraPermission() {
        onCameraReady();
    }

    public abstract void onCameraReady();

    protected abstract void handleIntent(Intent intent);
}
