package com.zenvarix.chat.oblatix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarofen.abroad.R;

import app.base.BaseActivity;

/**
 * The menu for adding people: search an account, choose among customers, or scan a QR code.
 * Subclasses say where each row leads; the rows call these methods from the layout's onClick.
 */
public abstract class BaseContactActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_menu);
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        readIntentExtras(getIntent());
    }

    /** Reads what the screen that opened this menu handed on. */
    protected abstract void readIntentExtras(Intent intent);

    /** Opens the QR scanner. */
    public abstract void openScanner();

    public abstract void searchClicked(View view);

    public abstract void selFromCustomerClick(View view);

    public void scanClicked(View view) {
        openScanner();
    }
}
