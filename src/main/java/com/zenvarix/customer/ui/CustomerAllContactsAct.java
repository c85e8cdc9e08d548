package com.zenvarix.customer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarofen.abroad.R;
import com.zenvarix.model.ContactItem;
import com.zenvarix.model.CustomerDetail;

import java.util.Arrays;

import app.customer.search.ContactActionActivity;
import app.res9.LayoutRes;
import app.res9.ResourceIds;

/**
 * Every contact of a shop, each with its mobiles to call and a chat with its account.
 */
public class CustomerAllContactsAct extends ContactActionActivity {

    public static void start(Context context, CustomerDetail customerDetail) {
        Intent intent = new Intent(context, CustomerAllContactsAct.class);
        intent.putExtra("extra_customer_detail", customerDetail);
        context.startActivity(intent);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.customer_all_contacts_act);
        TextView leftText = findViewById(ResourceIds.tv_left);
        TextView middleText = findViewById(ResourceIds.tv_middle);
        LinearLayout contactList = findViewById(ResourceIds.lay_content);
        leftText.setOnClickListener(v -> finish());
        middleText.setText(R.string.a05_all_contacts);
        CustomerDetail customerDetail = getIntent().getParcelableExtra("extra_customer_detail");
        if (customerDetail == null || customerDetail.contacts_list == null) {
            return;
        }
        for (final ContactItem contact : customerDetail.contacts_list) {
            View row = LayoutInflater.from(this).inflate(LayoutRes.item_customer_all_contact, contactList, false);
            ((TextView) row.findViewById(ResourceIds.tv_name)).setText(contact.name);
            View callView = row.findViewById(ResourceIds.tv_call);
            View chatView = row.findViewById(R.id.tv_chat);
            // A contact without mobiles cannot be called, one without an account cannot chat.
            callView.setVisibility(contact.mobile == null || contact.mobile.length == 0 ? View.GONE : View.VISIBLE);
            chatView.setVisibility(contact.user_name == null || contact.nick_name == null ? View.GONE : View.VISIBLE);
            callView.setOnClickListener(v -> showPhoneChooser(Arrays.asList(contact.mobile)));
            chatView.setOnClickListener(v -> addFriendAndChat(contact.user_name, contact.nick_name));
            contactList.addView(row);
        }
    }
}
